package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;

/** Stand-in for the grid library's DefaultSpanTableModel: a DefaultTableModel that keeps its cell spans. */
public class DefaultSpanTableModel extends DefaultTableModel {

    private final List<CellSpan> cellSpans = new ArrayList<>();

    public void addCellSpan(final CellSpan span) {
        // Spans are only collected here; nothing reads them back, unlike the library's model,
        // whose spans a span table uses to merge cells.
        cellSpans.add(span);
    }
}
