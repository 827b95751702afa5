package com.zirius.gui.components.zalert;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/** Stand-in for the ERP's SimpleAlert: the message in a non-modal alert by the component. */
public class SimpleAlert {

    public static void showAlert(final String message, final Component component) {
        final JDialog dialog = new JOptionPane(message, JOptionPane.WARNING_MESSAGE).createDialog(component, "Melding");
        dialog.setModal(false);
        dialog.setVisible(true);
    }
}
