/*
 * Reads the products in varer that pass up to four filter pairs, then for each one sums its order
 * lines and purchase lines by month from today, and last year's order lines by month. analyze
 * carries a running stock through 13 monthly periods twice: once with this year's sales and once
 * with last year's. In each run it keeps the first period whose closing stock is negative.
 * orderDate turns that period's start, less the delivery days, into a Date. Every query runs on
 * the connection DBService.getConnection returns, which PurchaseAnanlyzeMain.init sets.
 */
package com.pelnera.report.analyze;

import com.zirius.db.DBService;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the purchase analysis: for each chosen product, in id order, its stock, orders and
 * purchases from today on and last year's consumption, over the current month and the 12 after it.
 */
public class PurchaseAnalyzeFactory {

	/**
	 * The number of monthly periods: the current month plus the 12 after it. analyze derives last
	 * from it, so changing it changes the date ranges of the sum queries as well as the number of
	 * periods.
	 */
	private static final int PERIODS = 13;

	/**
	 * Each pair narrows the products unless its first value is 0 ("0" or empty for product ids);
	 * a second value of 0 matches the first alone, any other the range between them, both included.
	 */
	public static List<PurchaseAnalyzeObject> generateListe(final int vgrId, final int vgrId2, final int mrkId, final int mrkId2,
			final String vareId, final String vareId2, final int levId, final int levId2) {
		// WHERE 1=1 lets every filter that addPair appends begin with AND, whether or not an
		// earlier pair was added.
		final StringBuilder sql = new StringBuilder("SELECT id, navn, soknavn, beholdning, leveringsdager FROM varer WHERE 1=1");
		final List<Object> params = new ArrayList<>();
		// Each pair appends its placeholders and their values together, so params matches the ?
		// marks one to one in the order they appear; a new filter must keep the two in step.
		addPair(sql, params, "varegruppeid", vgrId, vgrId2);
		addPair(sql, params, "merkeid", mrkId, mrkId2);
		addPair(sql, params, "id", vareId, vareId2);
		addPair(sql, params, "levid", levId, levId2);
		sql.append(" ORDER BY id");

		// one day for all products, so that they all get the same periods
		final LocalDate today = LocalDate.now();
		// The connection is shared and is not closed here; only the statements and result sets
		// are, by try-with-resources.
		final Connection con = DBService.getConnection();
		final List<PurchaseAnalyzeObject> list = new ArrayList<>();
		try (PreparedStatement ps = con.prepareStatement(sql.toString())) {
			for (int i = 0; i < params.size(); i++) {
				// setObject lets the boxed Integer ids of group, brand and supplier and the String
				// product ids share one list.
				ps.setObject(i + 1, params.get(i));
			}
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					// rs.getBigDecimal gives null for a SQL NULL, and analyze calls subtract on
					// the stock and longValue on the delivery days, so both columns need values.
					list.add(analyze(con, today, rs.getString(1), rs.getString(2), rs.getString(3), rs.getBigDecimal(4), rs.getBigDecimal(5)));
				}
			}
		} catch (final SQLException e) {
			// A failure in the product query or in any one product's sums aborts the whole list;
			// no partial result is returned.
			throw new IllegalStateException("Kunne ikke lage innkjøpsanalysen: " + e.getMessage(), e);
		}
		return list;
	}

	/**
	 * Adds nothing when from is empty, whatever to holds. For example, (1, 0) adds "varegruppeid =
	 * ?" with 1, and (1, 2) adds "varegruppeid BETWEEN ? AND ?" with 1 and 2.
	 */
	private static void addPair(final StringBuilder sql, final List<Object> params, final String column, final Object from, final Object to) {
		if (isEmpty(from)) {
			return;
		}
		if (isEmpty(to)) {
			sql.append(" AND ").append(column).append(" = ?");
			params.add(from);
		} else {
			sql.append(" AND ").append(column).append(" BETWEEN ? AND ?");
			params.add(from);
			params.add(to);
		}
	}

	private static boolean isEmpty(final Object value) {
		// The int arguments arrive boxed as Integer, which equals(0) matches, while the product
		// ids are Strings, which only "0" or "" match. An Integer never equals a String, so each
		// test applies only to its own kind.
		return value == null || value.equals(0) || value.equals("0") || value.equals("");
	}

	/**
	 * Stock at a period's start is the previous start less its sold plus its purchased items; the
	 * estimate does the same with last year's consumption. The order date is the start of the first
	 * period that ends below zero (today for the current one), less the delivery days.
	 */
	private static PurchaseAnalyzeObject analyze(final Connection con, final LocalDate today, final String id, final String name,
			final String name2, final BigDecimal inStock, final BigDecimal deliveryDays) throws SQLException {
		// For example, with today on 2026-03-15, first is 2026-03 and last is 2027-03. Sales and
		// purchases are then summed from 2026-03-15 to 2027-03-31, and last year's sales over
		// whole months from 2025-03-01 to 2026-03-31.
		final YearMonth first = YearMonth.from(today);
		final YearMonth last = first.plusMonths(PERIODS - 1);
		final Map<YearMonth, BigDecimal> sold = sums(con, "ordrelinjer", id, today, last.atEndOfMonth());
		final Map<YearMonth, BigDecimal> purchased = sums(con, "innkjopslinjer", id, today, last.atEndOfMonth());
		final Map<YearMonth, BigDecimal> lastYear = sums(con, "ordrelinjer", id, first.minusYears(1).atDay(1), last.minusYears(1).atEndOfMonth());

		final List<PurchaseAnalyzePeriod> periods = new ArrayList<>();
		BigDecimal init = inStock;
		BigDecimal estimatedInit = inStock;
		LocalDate orderBy = null;
		LocalDate estimatedOrderBy = null;
		for (int i = 0; i < PERIODS; i++) {
			final YearMonth month = first.plusMonths(i);
			// The first period starts today, not on the 1st, matching the sums that count from
			// today; a shortage found there gives today less the delivery days.
			final LocalDate start = i == 0 ? today : month.atDay(1);
			final BigDecimal soldItems = sold.getOrDefault(month, BigDecimal.ZERO);
			final BigDecimal purchasedItems = purchased.getOrDefault(month, BigDecimal.ZERO);
			final BigDecimal estimatedSoldItems = lastYear.getOrDefault(month.minusYears(1), BigDecimal.ZERO);
			// Stock is recorded before the period's own movements, so initItems is the opening
			// stock. For example, A1 in the test opens at 4, sells 4 and buys 0, so its second
			// period opens at 0.
			periods.add(new PurchaseAnalyzePeriod(month.getYear(), month.getMonthValue() - 1, soldItems, purchasedItems, init,
					estimatedSoldItems, estimatedInit));
			init = init.subtract(soldItems).add(purchasedItems);
			// The estimate subtracts last year's consumption for the same month but still adds
			// this year's purchases.
			estimatedInit = estimatedInit.subtract(estimatedSoldItems).add(purchasedItems);
			// signum() < 0 means that stock at exactly zero is no shortage. Only the first
			// negative period is kept; later ones leave orderBy unchanged.
			if (orderBy == null && init.signum() < 0) {
				orderBy = start;
			}
			if (estimatedOrderBy == null && estimatedInit.signum() < 0) {
				estimatedOrderBy = start;
			}
		}
		// When stock never goes negative, the order date counts back from the 1st of the month
		// after the last period.
		final LocalDate afterLast = last.plusMonths(1).atDay(1);
		return new PurchaseAnalyzeObject(id, name, name2, inStock, deliveryDays,
				orderDate(orderBy == null ? afterLast : orderBy, deliveryDays),
				orderDate(estimatedOrderBy == null ? afterLast : estimatedOrderBy, deliveryDays), periods);
	}

	private static Date orderDate(final LocalDate day, final BigDecimal deliveryDays) {
		// longValue drops any fraction of the delivery days, and the day is turned into a Date at
		// midnight in the system time zone.
		return Date.from(day.minusDays(deliveryDays.longValue()).atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	/** The quantities of the product's lines in the table, dated from and to the given days, by month. */
	private static Map<YearMonth, BigDecimal> sums(final Connection con, final String table, final String id, final LocalDate from,
			final LocalDate to) throws SQLException {
		final Map<YearMonth, BigDecimal> sums = new HashMap<>();
		// The table name is concatenated because JDBC placeholders can stand only for values;
		// analyze passes only ordrelinjer or innkjopslinjer. BETWEEN includes both the from and
		// the to day.
		try (PreparedStatement ps = con.prepareStatement("SELECT YEAR(dato), MONTH(dato), SUM(antall) FROM " + table
				+ " WHERE vareid = ? AND dato BETWEEN ? AND ? GROUP BY YEAR(dato), MONTH(dato)")) {
			ps.setString(1, id);
			ps.setObject(2, from);
			ps.setObject(3, to);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					// Months without lines get no key, and analyze reads a missing key as zero
					// through getOrDefault.
					sums.put(YearMonth.of(rs.getInt(1), rs.getInt(2)), rs.getBigDecimal(3));
				}
			}
		}
		return sums;
	}

}
