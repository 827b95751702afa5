package com.zirius.gui.components.progress;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.concurrent.ExecutionException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingWorker;

/**
 * Stand-in for the ERP's ProgressPanel: shows a busy bar while initializeContent() runs off the
 * event thread, then the component it returned, or the message of what it threw.
 */
public abstract class ProgressPanel extends JPanel {

    public ProgressPanel() {
        super(new BorderLayout());
        final JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        add(bar, BorderLayout.NORTH);
        new SwingWorker<Component, Void>() {
            @Override
            protected Component doInBackground() {
                return initializeContent();
            }

            @Override
            protected void done() {
                removeAll();
                try {
                    add(get());
                } catch (final InterruptedException | ExecutionException e) {
                    add(new JLabel(e.getCause() == null ? e.toString() : e.getCause().getMessage()), BorderLayout.NORTH);
                }
                revalidate();
                repaint();
            }
        }.execute();
    }

    public abstract Component initializeContent();
}
