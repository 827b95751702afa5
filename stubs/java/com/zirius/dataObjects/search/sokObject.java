package com.zirius.dataObjects.search;

import com.jgoodies.binding.value.ValueModel;
import com.zirius.db.DBService;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the ERP's search: F4 in a field lists the rows of its table in a modal dialog;
 * double-click or Enter on one sets the field's value model, and the field, to its id.
 */
public class sokObject {

    public static void addSearch(final DBService service, final JTextField field, final String name, final ValueModel valueModel) {
        field.getInputMap().put(KeyStroke.getKeyStroke("F4"), "sok");
        field.getActionMap().put("sok", new AbstractAction(name) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                final List<String[]> rows;
                try {
                    rows = service.list();
                } catch (final SQLException ex) {
                    JOptionPane.showMessageDialog(field, ex.getMessage(), name, JOptionPane.ERROR_MESSAGE);
                    return;
                }
                final JList<String> list = new JList<>(rows.stream().map(row -> row[0] + "  " + row[1]).toArray(String[]::new));
                final JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(field), "Søk: " + name);
                dialog.setModal(true);
                final AbstractAction choose = new AbstractAction() {
                    @Override
                    public void actionPerformed(final ActionEvent event) {
                        final int index = list.getSelectedIndex();
                        if (index >= 0) {
                            final String id = rows.get(index)[0];
                            valueModel.setValue(valueModel.getValue() instanceof Integer ? (Object) Integer.valueOf(id) : id);
                            // a bound field holds typed text back from its model until focus leaves it
                            field.setText(id);
                            dialog.dispose();
                        }
                    }
                };
                list.getInputMap().put(KeyStroke.getKeyStroke("ENTER"), "choose");
                list.getActionMap().put("choose", choose);
                list.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(final MouseEvent event) {
                        if (event.getClickCount() == 2) {
                            choose.actionPerformed(null);
                        }
                    }
                });
                dialog.add(new JScrollPane(list));
                dialog.setSize(300, 300);
                dialog.setLocationRelativeTo(field);
                dialog.setVisible(true);
            }
        });
    }
}
