package com.jidesoft.grid;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

/** Stand-in for the grid library's TableUtils: sizes each column to its widest header or cell. */
public class TableUtils {

    public static void autoResizeAllColumns(final JTable table) {
        for (int column = 0; column < table.getColumnCount(); column++) {
            final TableColumn tableColumn = table.getColumnModel().getColumn(column);
            int width = table.getTableHeader().getDefaultRenderer()
                    .getTableCellRendererComponent(table, tableColumn.getHeaderValue(), false, false, -1, column).getPreferredSize().width;
            for (int row = 0; row < table.getRowCount(); row++) {
                width = Math.max(width, table.prepareRenderer(table.getCellRenderer(row, column), row, column).getPreferredSize().width);
            }
            tableColumn.setPreferredWidth(width + table.getIntercellSpacing().width + 4);
        }
    }
}
