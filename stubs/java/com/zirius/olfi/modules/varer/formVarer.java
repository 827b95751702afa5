package com.zirius.olfi.modules.varer;

import com.zirius.db.DBService;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/** Stand-in for the ERP's product form: a window titled with the product id that shows its row of varer. */
public class formVarer {

    public static void openMerchandise(final String vareId) {
        final DefaultTableModel model = new DefaultTableModel(new Object[] {"Felt", "Verdi"}, 0);
        try (PreparedStatement ps = DBService.getConnection().prepareStatement("SELECT * FROM varer WHERE id = ?")) {
            ps.setString(1, vareId);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                        model.addRow(new Object[] {rs.getMetaData().getColumnLabel(i), rs.getObject(i)});
                    }
                }
            }
        } catch (final SQLException e) {
            model.addRow(new Object[] {"Feil", e.getMessage()});
        }
        final JFrame frame = new JFrame(vareId);
        frame.add(new JScrollPane(new JTable(model)));
        frame.setSize(400, 260);
        frame.setVisible(true);
    }
}
