/*
 * Renders report cells: numbers are grouped and shown without decimals, dates appear as
 * day.month.year, and colours depend on the value. Unselected cells change background with each
 * five-row band, matching the model's grouping. Column 3 turns red at zero or below, and date
 * columns 5 and 6 turn yellow within 30 days and red once the date has passed.
 */
package com.pelnera.report.ui;

import com.jidesoft.grid.EditorContext;
import com.zirius.gui.constants.ColorConstants;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class ReportTableRenderer extends DefaultTableCellRenderer {

    /**
     * Shared key that links the registration in ReportController with the model's
     * getEditorContextAt.
     */
    public static EditorContext context = new EditorContext("SindresRendrerer");
    private final static DecimalFormatSymbols symbols;
    private final static DecimalFormat decimalFormatter;
    private final static DecimalFormat integerFormatter;
    private final static SimpleDateFormat sdf;

    static {
        // Symbols from the "NO" locale give the grouping separator. The pattern groups by
        // thousands and rounds to whole numbers, so 12345.6 shows as 12346 with that locale's
        // separator after the 12.
        symbols = new DecimalFormatSymbols(new Locale("NO"));
        decimalFormatter = new DecimalFormat("###,##0", symbols);
        integerFormatter = new DecimalFormat("###,##0", symbols);
        sdf = new SimpleDateFormat("dd.MM.yyyy");
    }

    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
        // super sets the default text and colours. The same label is reused for every cell, so the
        // foreground is reset to black unless the cell is selected.
        final JLabel dl = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        if (!isSelected) {
            dl.setForeground(Color.black);
        }

        double initValue;
        if (value instanceof Number) {
            dl.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

            final Number number = (Number) value;
            if (value instanceof BigDecimal) {
                dl.setText(decimalFormatter.format(value));
            } else {
                dl.setText(integerFormatter.format(value));
            }

            initValue = number.doubleValue();

            if (initValue < 0) {
                dl.setForeground(Color.red);
                dl.setFont(dl.getFont().deriveFont(Font.BOLD)); //HACK
                dl.setForeground(Color.black);
            }

            // Any non-zero number is bold and zero is plain; the font is set on every call because
            // the reused label would otherwise keep the previous cell's font.
            if (initValue > 0 || initValue < 0) {
                dl.setFont(dl.getFont().deriveFont(Font.BOLD)); //HACK
            } else {
                dl.setFont(dl.getFont().deriveFont(Font.PLAIN)); //HACK
            }

        } else if (value instanceof Date) {
            dl.setText(sdf.format(value));
            dl.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        } else {
            dl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        }

        // If not selected
        if (!isSelected && !hasFocus) {
            if (row / 5 % 2 == 1) {
                dl.setBackground(ColorConstants.TABLE_ROW_ODD_BACKGROUND_COLOR);
            } else {
                dl.setBackground(ColorConstants.TABLE_BACKGROUND_COLOR);
            }


        }

        // Column 3 turns red when its value is zero or below; a null or non-number value fails the
        // cast or call and the catch skips it.
        if (column == 3) { //RED color for only 3
            try {
                Number number = (Number) value;
                initValue = number.doubleValue();
                if (initValue <= 0) {
                    dl.setFont(dl.getFont().deriveFont(Font.BOLD)); //HACK
                    dl.setBackground(Color.red);
                    dl.setForeground(Color.black);
                }
            } catch (Exception e) {
            }
        }

        // The checks run in order and the last match wins: a date within 30 days from now turns
        // yellow, and a date already past is then turned red, so a date 10 days ago ends up red.
        if (column == 5 || column == 6) {
            try {
                Date date = (Date) value;

                //30 days from now
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_MONTH, 30);
                Date thirtyDaysFromNow = cal.getTime();

                //very short date text
                if (value.toString().length() < 5) {
                    dl.setBackground(Color.green);
                    dl.setForeground(Color.black);
                }

                //less than 30 days
                if (date.compareTo(thirtyDaysFromNow) < 0) {
                    dl.setBackground(Color.yellow);
                    dl.setForeground(Color.black);
                }

                //its past
                if (date.compareTo(new Date()) < 0) {
                    dl.setBackground(Color.red);
                    dl.setForeground(Color.black);
                }

            } catch (Exception e) {
                // A null or non-date value in these columns is shown as it is, with no date made up.
            }
        }

        return dl;

    }

}
