package com.jidesoft.hssf;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import javax.swing.JTable;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/** Stand-in for the grid library's HssfTableUtils: writes a table, header row first, to an .xls sheet through POI. */
public class HssfTableUtils {

    public static void export(final JTable table, final OutputStream out, final String sheetName) throws IOException {
        try (HSSFWorkbook workbook = new HSSFWorkbook()) {
            final HSSFSheet sheet = workbook.createSheet(sheetName);
            final HSSFCellStyle dateStyle = workbook.createCellStyle();
            dateStyle.setDataFormat(workbook.createDataFormat().getFormat("dd.mm.yyyy"));
            final HSSFRow header = sheet.createRow(0);
            for (int column = 0; column < table.getColumnCount(); column++) {
                header.createCell(column).setCellValue(table.getColumnName(column));
            }
            for (int row = 0; row < table.getRowCount(); row++) {
                final HSSFRow sheetRow = sheet.createRow(row + 1);
                for (int column = 0; column < table.getColumnCount(); column++) {
                    final Object value = table.getValueAt(row, column);
                    if (value instanceof Number number) {
                        sheetRow.createCell(column).setCellValue(number.doubleValue());
                    } else if (value instanceof Date date) {
                        sheetRow.createCell(column).setCellValue(date);
                        sheetRow.getCell(column).setCellStyle(dateStyle);
                    } else if (value != null) {
                        sheetRow.createCell(column).setCellValue(value.toString());
                    }
                }
            }
            workbook.write(out);
        }
    }
}
