/*
 * Table model that shows each purchase-analysis item as a band of five rows. Columns 0 to 6 hold
 * the item's fixed data and are merged down the band with cell spans, column 7 names the row's
 * measure, and every later column is one period. Row r maps to item r / 5 and measure r % 5, so
 * row 12 is item 2, measure 2, Beholdning. Cells are read-only, and every cell reports the context
 * under which ReportController registered its renderer.
 */
package com.pelnera.report.ui;

import com.pelnera.report.analyze.PurchaseAnalyzeObject;
import com.pelnera.report.analyze.PurchaseAnalyzePeriod;
import com.jidesoft.converter.ConverterContext;
import com.jidesoft.grid.CellSpan;
import com.jidesoft.grid.ContextSensitiveTableModel;
import com.jidesoft.grid.DefaultSpanTableModel;
import com.jidesoft.grid.EditorContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ReportTableModel extends DefaultSpanTableModel implements ContextSensitiveTableModel  {

	private final List<PurchaseAnalyzeObject> rows;
	/**
	 * Eight fixed headers; the last one, which is blank, belongs to the measure-name column 7, so
	 * the period columns start at index 8.
	 */
	private String[] initalColumns = new String[] { "Produktid", "Produktnavn", "Søkenavn", "På lager", "Leverings dager", "Bestill senest", "Est. Bestill senest ", "" };
	private ArrayList<String> columnNames = new ArrayList<>();

	public ReportTableModel(final List<PurchaseAnalyzeObject> rows) {
		this.rows = rows;

		//add inital
		columnNames.addAll(Arrays.asList(initalColumns));

		//add the columns months
		if (rows.size() > 0) {
			// Period headers come only from the first item, while getValueAt reads every item's
			// periods at the same offset. The month is shown plus one, so a stored month of 0 in
			// year Y is shown as "Y - 1". An empty list gives only the fixed columns.
			for (final PurchaseAnalyzePeriod periode : rows.get(0).getPurchaseAnalyzePeriod()) {
				columnNames.add(periode.getYear() + " - " + (periode.getMonth()+1));
			}
		}

		final int size = rows.size();
		for (int i = 0; i < size; i++) {
			//rows is by 5
			addCellSpan(new CellSpan(i * 5, 0, 5, 1));
			addCellSpan(new CellSpan(i * 5, 1, 5, 1));
			addCellSpan(new CellSpan(i * 5, 2, 5, 1));
			addCellSpan(new CellSpan(i * 5, 3, 5, 1));
			addCellSpan(new CellSpan(i * 5, 4, 5, 1));
			addCellSpan(new CellSpan(i * 5, 5, 5, 1));
			addCellSpan(new CellSpan(i * 5, 6, 5, 1));
		}
	}

	@Override
	public boolean isCellEditable(final int rowIndex, final int columnIndex) {
		return false;
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		// Classes follow the column layout: columns 0 to 2 are text, 3 and 4 are numbers, 5 and 6
		// are dates, 7 is the measure label, and every column from 8 on holds period numbers.
		if (columnIndex < 3) {
			return String.class;
		} else if (columnIndex < 5) {
			return BigDecimal.class;
		} else if (columnIndex == 5) {
			return Date.class;
		} else if (columnIndex == 6) {
			return Date.class;
		} else if (columnIndex == 7) {
			return String.class;
		}
		return BigDecimal.class;
	}

	@Override
	public String getColumnName(final int column) {
		return columnNames.get(column);
	}

	@Override
	public int getRowCount() {
		if (rows == null) {
			return 0;
		}
		//rows is by 5
		// Five rows per item: 3 items give 15 rows.
		return rows.size() * 5;
	}

	@Override
	public int getColumnCount() {
		return columnNames.size();
	}


	@Override
	public Object getValueAt(final int rowIndex, final int columnIndex) {
		int row = rowIndex / 5;
		int internalRow = rowIndex%5; //get 5 rows pr each
		// 0 = Forbruk / Order
		// 1 = Innkjøp
		// 2 = Beholdning
		// 3 = Forbruk forrige år
		// 4 = Beholdning estimert

		PurchaseAnalyzeObject tableFor = rows.get(row);

		// Columns 0 to 6 return the item's data on all five rows of the band; the spans show it
		// only once.
		if (columnIndex<7) {
			switch (columnIndex) {
				case 0 : return tableFor.getVareId();
				case 1 : return tableFor.getProductName();
				case 2 : return tableFor.getProductName2();
				case 3 : return tableFor.getInStock();
				case 4 : return tableFor.getDeliveryDays();
				case 5 : return tableFor.getLastPurchaseDate();
				case 6 : return tableFor.getLastPurchaseDateEstimated();
				default : return "";
			}
		} else if (columnIndex == 7) {
			if (internalRow == 0) {
				return "Forbruk/Ordre";
			} else if (internalRow == 1) {
				return "I innkjøp";
			} else if (internalRow == 2) {
				return "Beholdning";
			}  else if (internalRow == 3) {
				return "Forb. forrige år";
			}  else if (internalRow == 4) {
				return "Beholdning estimert";
			}
		} else if (columnIndex>7 && columnIndex<21) {
			try {
				PurchaseAnalyzePeriod thisPeriode = tableFor.getPurchaseAnalyzePeriod().get(columnIndex-8);

				if (internalRow == 0) {
					return thisPeriode.getSoldItems();
				} else if (internalRow == 1) {
					return thisPeriode.getPurchasedItems();
				} else if (internalRow == 2) {
					return thisPeriode.getInitItems();
				}  else if (internalRow == 3) {
					return thisPeriode.getEstimatedSoldItems();
				}  else if (internalRow == 4) {
					return thisPeriode.getEstimatedInitItems();
				}
			} catch (Exception ex) {
				return BigDecimal.ZERO;
			}
		}
		return null;
	}

	@Override
	public ConverterContext getConverterContextAt(int rowIndex, int columnIndex) {
		return null;
	}

	@Override
	public EditorContext getEditorContextAt(int rowIndex, int columnIndex) {
		// Gives every cell the same context, so cell rendering goes through the renderer
		// registered under it.
		return ReportTableRenderer.context;
	}

	@Override
	public Class<?> getCellClassAt(int rowIndex, int columnIndex) {
		return getColumnClass(columnIndex);
	}

}
