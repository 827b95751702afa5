/*
 * Checks generateListe against the rows that TestDb.load puts in purchase_test. It covers the
 * periods and order dates of group 1's two products, and which products each filter pair lets
 * through. Expected dates go through the same start-of-day conversion as orderDate, so they
 * compare equal as Dates.
 */
package com.pelnera.report.analyze;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PurchaseAnalyzeFactoryTest {

	private static final LocalDate TODAY = LocalDate.now();

	@BeforeAll
	static void load() throws Exception {
		TestDb.load();
	}

	@Test
	void analysesTheChosenProductsOverThirteenMonths() {
		final List<PurchaseAnalyzeObject> list = PurchaseAnalyzeFactory.generateListe(1, 0, 0, 0, "0", "0", 0, 0);
		assertEquals(List.of("A1", "A2"), list.stream().map(PurchaseAnalyzeObject::getVareId).toList());

		final PurchaseAnalyzeObject a1 = list.get(0);
		assertEquals(13, a1.getPurchaseAnalyzePeriod().size());
		assertEquals(TODAY.getYear(), a1.getPurchaseAnalyzePeriod().get(0).getYear());
		// Period months are 0-based, hence the minus 1.
		assertEquals(TODAY.getMonthValue() - 1, a1.getPurchaseAnalyzePeriod().get(0).getMonth());
		// sold, purchased, stock, last year's sold, estimated stock; yesterday's lines do not count
		assertEquals(List.of(4, 0, 4, 6, 4), figures(a1, 0));
		assertEquals(List.of(3, 2, 0, 7, -2), figures(a1, 1));
		assertEquals(List.of(8, 0, -1, 0, -7), figures(a1, 2));
		assertEquals(List.of(0, 0, -9, 0, -7), figures(a1, 3));
		// stock at zero is no shortage: it ends below zero in month 1, the estimate already in the
		// current month, which counts from today; 5 delivery days
		assertEquals(day(TODAY.withDayOfMonth(1).plusMonths(1).minusDays(5)), a1.getLastPurchaseDate());
		assertEquals(day(TODAY.minusDays(5)), a1.getLastPurchaseDateEstimated());

		// never below zero (today's order, last year for the last month, is met by a purchase): the day
		// after the last month
		final PurchaseAnalyzeObject a2 = list.get(1);
		assertEquals(day(TODAY.minusDays(2)), a2.getLastPurchaseDate());
		// There is no shortage, so the date is 13 months after this month's 1st, which is the day
		// after the last period, less 2 delivery days.
		assertEquals(day(TODAY.withDayOfMonth(1).plusMonths(13).minusDays(2)), a2.getLastPurchaseDateEstimated());
	}

	@Test
	void eachPairFiltersByItsFirstValueAloneOrAsARange() {
		// a first value of 0 leaves its pair out even where the second is set
		assertEquals(List.of("B1"), ids(0, 1, 0, 0, "0", "0", 2, 0));
		// (1, 2) is a range, so group 2's B1 joins group 1's products.
		assertEquals(List.of("A1", "A2", "B1"), ids(1, 2, 0, 0, "0", "0", 0, 0));
		assertEquals(List.of("A2", "B1"), ids(0, 0, 2, 0, "", "", 0, 0));
		assertEquals(List.of("A1"), ids(0, 0, 0, 0, "A1", "", 0, 0));
		// product ids compare as text: "B1" sorts after "B"
		assertEquals(List.of("A1", "A2"), ids(0, 0, 0, 0, "A", "B", 0, 0));
		// Pairs combine with AND, and no product of group 1 has supplier 2.
		assertEquals(List.of(), ids(1, 0, 0, 0, "0", "0", 2, 0));
	}

	private static List<String> ids(final int vgrId, final int vgrId2, final int mrkId, final int mrkId2, final String vareId,
			final String vareId2, final int levId, final int levId2) {
		return PurchaseAnalyzeFactory.generateListe(vgrId, vgrId2, mrkId, mrkId2, vareId, vareId2, levId, levId2).stream()
				.map(PurchaseAnalyzeObject::getVareId).toList();
	}

	private static List<Integer> figures(final PurchaseAnalyzeObject item, final int period) {
		final PurchaseAnalyzePeriod p = item.getPurchaseAnalyzePeriod().get(period);
		return List.of(p.getSoldItems().intValue(), p.getPurchasedItems().intValue(), p.getInitItems().intValue(),
				p.getEstimatedSoldItems().intValue(), p.getEstimatedInitItems().intValue());
	}

	/**
	 * Uses the same zone and start-of-day conversion as orderDate, so the same day gives equal
	 * Dates.
	 */
	private static Date day(final LocalDate day) {
		return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

}
