package com.zirius.gui.actions;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/** Stand-in for the ERP's FileChooserAction: a save or open JFileChooser over the source's window. */
public class FileChooserAction extends AbstractAction {

    private boolean saveDialog;
    private int selectionMode = JFileChooser.FILES_ONLY;
    private int result = JFileChooser.CANCEL_OPTION;
    private File selectedFile;

    public FileChooserAction(final String name) {
        super(name);
    }

    public void setSaveDialog(final boolean saveDialog) {
        this.saveDialog = saveDialog;
    }

    public void setSelectionMode(final int selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        final JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(selectionMode);
        final Component parent = e.getSource() instanceof Component source ? SwingUtilities.getWindowAncestor(source) : null;
        result = saveDialog ? chooser.showSaveDialog(parent) : chooser.showOpenDialog(parent);
        selectedFile = chooser.getSelectedFile();
    }

    public boolean isResultApproved() {
        return result == JFileChooser.APPROVE_OPTION;
    }

    public File getSelectedFile() {
        return selectedFile;
    }
}
