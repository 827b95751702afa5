package com.zirius.gui.components.scrollpane;

import java.awt.Component;

import javax.swing.JScrollPane;

/** Stand-in for the ERP's ScrollPane: a plain JScrollPane. */
public class ScrollPane extends JScrollPane {

    public ScrollPane(final Component view) {
        super(view);
    }
}
