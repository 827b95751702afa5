package com.zirius.gui.utilities;

import java.awt.Component;
import java.awt.Container;

import javax.swing.GroupLayout;

/** Stand-in for the ERP's GroupUtil: finds components by name and swaps them within a GroupLayout. */
public class GroupUtil {

    /** The first component in the container's tree whose getName() is the name, or null. */
    public static Component getComponentByName(final Container container, final String name) {
        for (final Component child : container.getComponents()) {
            if (name.equals(child.getName())) {
                return child;
            }
            if (child instanceof Container inner) {
                final Component found = getComponentByName(inner, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void replaceComponent(final Container container, final String name, final Component replacement) {
        final Component existing = getComponentByName(container, name);
        ((GroupLayout) existing.getParent().getLayout()).replace(existing, replacement);
    }
}
