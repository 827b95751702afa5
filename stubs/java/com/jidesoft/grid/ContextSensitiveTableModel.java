package com.jidesoft.grid;

import com.jidesoft.converter.ConverterContext;

import javax.swing.table.TableModel;

/** Stand-in for the grid library's ContextSensitiveTableModel: a table model that names each cell's class and contexts. */
public interface ContextSensitiveTableModel extends TableModel {

    ConverterContext getConverterContextAt(int rowIndex, int columnIndex);

    EditorContext getEditorContextAt(int rowIndex, int columnIndex);

    Class<?> getCellClassAt(int rowIndex, int columnIndex);
}
