/*
 * Opens the report window: main runs PurchaseAnanlyzeMain.init first, then shows a 640 by 480
 * frame whose content is the ReportController's view and which is disposed when closed.
 */
package com.pelnera.report.ui;

import com.pelnera.report.analyze.PurchaseAnanlyzeMain;

import java.awt.Dimension;
import java.awt.HeadlessException;

import javax.swing.JFrame;

public class MainDialog extends JFrame {

    public MainDialog() throws HeadlessException {
    	super("Sindres klasse");
        final ReportController controller = new ReportController();
        setContentPane(controller.getView());
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setSize(new Dimension(640, 480));
    }

    public static void main(String[] args) {
    	PurchaseAnanlyzeMain.init();
		new MainDialog().setVisible(true);
    }

}
