package com.zirius.gui.utilities;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/** Stand-in for the ERP's UiUtils: Enter-key focus moves and Enter on buttons. */
public class UiUtils {

    /** Enter in each component moves focus to the next; from the last, on as Tab would. */
    public static void enterNextFocus(final Component[] components) {
        for (int i = 0; i < components.length; i++) {
            final Component next = i + 1 < components.length ? components[i + 1] : null;
            components[i].addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(final KeyEvent e) {
                    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        if (next != null) {
                            next.requestFocusInWindow();
                        } else {
                            e.getComponent().transferFocus();
                        }
                    }
                }
            });
        }
    }

    /** Enter on the focused button clicks it, as the space bar does. */
    public static void enterPressesWhenFocused(final JButton button) {
        button.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke("ENTER"), "pressed");
        button.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke("released ENTER"), "released");
    }
}
