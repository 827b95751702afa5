/*
 * Checks ReportTableModel and ReportTableRenderer without a window, on two products whose periods
 * item builds with known figures and whose order dates lie a set number of days from now. A plain
 * JTable over the model is passed to the renderer, which is called directly for each cell.
 */
package com.pelnera.report.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.pelnera.report.analyze.PurchaseAnalyzeObject;
import com.pelnera.report.analyze.PurchaseAnalyzePeriod;
import com.zirius.gui.constants.ColorConstants;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class ReportTableModelTest {

	private static final long DAY = 24 * 60 * 60 * 1000L;

	/**
	 * A1 has stock 5 and an order date 40 days in the past; A2 has stock 0 and an order date 10
	 * days ahead.
	 */
	private final ReportTableModel model = new ReportTableModel(List.of(item("A1", 5, -40), item("A2", 0, 10)));
	private final JTable table = new JTable(model);

	@Test
	void eachProductFillsFiveRowsAndEachPeriodAColumn() {
		assertEquals(10, model.getRowCount());
		// 8 fixed columns plus one column for each of the two periods.
		assertEquals(10, model.getColumnCount());
		// Period months are stored 0-based, so month 11 shows as 12 and month 0 as 1.
		assertEquals("2026 - 12", model.getColumnName(8));
		assertEquals("2027 - 1", model.getColumnName(9));
		// Each of a product's five rows repeats its id in column 0, so row 4 is A1's last row and
		// row 5 is A2's first.
		assertEquals("A1", model.getValueAt(4, 0));
		assertEquals("A2", model.getValueAt(5, 0));
		assertEquals(List.of("Forbruk/Ordre", "I innkjøp", "Beholdning", "Forb. forrige år", "Beholdning estimert"),
				List.of(model.getValueAt(5, 7), model.getValueAt(6, 7), model.getValueAt(7, 7), model.getValueAt(8, 7), model.getValueAt(9, 7)));
		// sold, purchased, stock, last year's sold and estimated stock of A2's second period
		assertEquals(List.of(21, 22, 23, 24, 25), List.of(number(5, 9), number(6, 9), number(7, 9), number(8, 9), number(9, 9)));
	}

	@Test
	void rendererBandsByProductAndFlagsStockAndDates() {
		// Background alternates by product, not by row: all of A1's rows get the plain colour and
		// all of A2's the odd one.
		assertEquals(ColorConstants.TABLE_BACKGROUND_COLOR, background(4, 1));
		assertEquals(ColorConstants.TABLE_ROW_ODD_BACKGROUND_COLOR, background(5, 1));
		// stock at or below zero
		assertEquals(ColorConstants.TABLE_BACKGROUND_COLOR, background(0, 3));
		// Column 3 holds stock: A1's 5 keeps the band colour, while A2's 0 turns red.
		assertEquals(Color.red, background(5, 3));
		// order dates: past, within 30 days, later
		assertEquals(Color.red, background(0, 5));
		// Column 5 holds the order date: -40 days gives red and +10 days gives yellow. Column 6,
		// 60 days ahead, keeps A2's band colour.
		assertEquals(Color.yellow, background(5, 5));
		assertEquals(ColorConstants.TABLE_ROW_ODD_BACKGROUND_COLOR, background(5, 6));
		// no date: an empty cell, not today's
		assertEquals("", ((JLabel) new ReportTableRenderer().getTableCellRendererComponent(table, null, false, false, 0, 5)).getText());
	}

	private int number(final int row, final int column) {
		return ((BigDecimal) model.getValueAt(row, column)).intValue();
	}

	private Color background(final int row, final int column) {
		return new ReportTableRenderer().getTableCellRendererComponent(table, model.getValueAt(row, column), false, false, row, column)
				.getBackground();
	}

	/** Two periods from December 2026; the second's figures are 21 to 25. */
	private static PurchaseAnalyzeObject item(final String id, final int stock, final int orderInDays) {
		// orderInDays * DAY is computed as a long because DAY is one, so it cannot overflow int.
		final Date orderBy = new Date(System.currentTimeMillis() + orderInDays * DAY);
		return new PurchaseAnalyzeObject(id, "navn", "søk", new BigDecimal(stock), BigDecimal.ONE, orderBy,
				new Date(System.currentTimeMillis() + 60 * DAY), List.of(period(2026, 11, 10), period(2027, 0, 20)));
	}

	private static PurchaseAnalyzePeriod period(final int year, final int month, final int base) {
		return new PurchaseAnalyzePeriod(year, month, new BigDecimal(base + 1), new BigDecimal(base + 2), new BigDecimal(base + 3),
				new BigDecimal(base + 4), new BigDecimal(base + 5));
	}

}
