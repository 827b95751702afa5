package com.jidesoft.grid;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/** Stand-in for the grid library's SortableTable: a JTable that sorts by a header click and renders by each cell's class and context. */
public class SortableTable extends JTable {

    public SortableTable() {
        setAutoCreateRowSorter(true);
    }

    /** The model row shown at a view row. */
    public int getActualRowAt(final int row) {
        return convertRowIndexToModel(row);
    }

    @Override
    public TableCellRenderer getCellRenderer(final int row, final int column) {
        if (getModel() instanceof ContextSensitiveTableModel model) {
            final int modelRow = convertRowIndexToModel(row);
            final int modelColumn = convertColumnIndexToModel(column);
            final TableCellRenderer renderer = CellRendererManager.getRenderer(model.getCellClassAt(modelRow, modelColumn),
                    model.getEditorContextAt(modelRow, modelColumn));
            if (renderer != null) {
                return renderer;
            }
        }
        return super.getCellRenderer(row, column);
    }
}
