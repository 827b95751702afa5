/*
 * Builds a Swing panel with one row of input fields, two buttons and a version label across the
 * top, and a large result label filling the space below. The constructor runs a single setup pass
 * that creates every component, sets its text, tooltip and component name, and wires Enter-key
 * actions to per-field handler methods. A GroupLayout then places the row left to right and
 * stretches the result label to fill whatever width and height remain. The eight text fields form
 * four pairs whose component names differ only by a trailing 2.
 */
package com.pelnera.report.ui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

/**
 * Holds no state besides the sixteen components created in initComponents.
 */
public class ReportView extends JPanel {

    /**
     * All widgets exist and are laid out once this returns, so code holding a ReportView can add
     * it to a container straight away.
     */
    public ReportView() {
        initComponents();
    }

    /**
     * Every component is created first because the listeners and both layout groups refer to the
     * fields, and a field still null at that point would be added as null.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jButton1 = new JButton();
        jLabel2 = new JLabel();
        jTextField2 = new JTextField();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jTextField3 = new JTextField();
        jButton2 = new JButton();
        jTextField4 = new JTextField();
        jLabel5 = new JLabel();
        jTextField5 = new JTextField();
        jTextField6 = new JTextField();
        jTextField7 = new JTextField();
        jTextField8 = new JTextField();
        jLabel6 = new JLabel();

        // setName sets the value later returned by getName(), which gives each widget a lookup key
        // independent of its displayed text.
        jLabel1.setText("table");
        jLabel1.setToolTipText("Analyze result");
        jLabel1.setName("table");

        // Each id field starts with the text "0"; nothing here parses or checks what the user
        // types.
        jTextField1.setText("0");
        jTextField1.setToolTipText("Varegruppe");
        jTextField1.setName("varegruppeId");
        // A JTextField fires its ActionListener when the user presses Enter inside it, and this
        // anonymous listener only forwards the event to the matching private method.
        jTextField1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });

        jButton1.setText("generateList");
        jButton1.setToolTipText("generateList");
        jButton1.setName("generateList");
        // The button's action fires on click or keyboard activation and goes to
        // jButton1ActionPerformed.
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jLabel2.setText("VgrID");

        jTextField2.setText("0");
        jTextField2.setToolTipText("MerkeId fra");
        jTextField2.setName("merkeId");
        jTextField2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextField2ActionPerformed(evt);
            }
        });

        jLabel3.setText("MerkeID");

        jLabel4.setText("VareID");

        jTextField3.setText("0");
        jTextField3.setToolTipText("VareID");
        jTextField3.setName("vareId");
        jTextField3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextField3ActionPerformed(evt);
            }
        });

        // jButton2 gets text and a name here but no listener is attached in this method.
        jButton2.setText("toXls");
        jButton2.setName("toXls");

        jTextField4.setText("0");
        jTextField4.setToolTipText("VareID");
        jTextField4.setName("levId");
        jTextField4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextField4ActionPerformed(evt);
            }
        });

        jLabel5.setText("LevID");

        jTextField5.setText("0");
        jTextField5.setToolTipText("VareID til");
        // Together with vareId, this gives the vareId/vareId2 pair; the merkeId, levId and
        // varegruppeId fields are paired the same way.
        jTextField5.setName("vareId2");
        jTextField5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextField5ActionPerformed(evt);
            }
        });

        jTextField6.setText("0");
        jTextField6.setToolTipText("MerkeId til");
        jTextField6.setName("merkeId2");
        jTextField6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextField6ActionPerformed(evt);
            }
        });

        jTextField7.setText("0");
        jTextField7.setToolTipText("LevIId til");
        jTextField7.setName("levId2");
        jTextField7.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextField7ActionPerformed(evt);
            }
        });

        jTextField8.setText("0");
        jTextField8.setToolTipText("Varegruppe til");
        jTextField8.setName("varegruppeId2");
        jTextField8.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextField8ActionPerformed(evt);
            }
        });

        jLabel6.setText("labelVersion");
        jLabel6.setName("labelVersion");

        // The GroupLayout is built for this panel and installed as its layout, since a GroupLayout
        // instance may only lay out the container it was created with.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The horizontal axis is a parallel group of two children: the result label on its own,
        // and the whole input row as one sequential group. Both share the panel's width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel4)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jTextField5, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jLabel3)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jTextField6, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jLabel2)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jTextField8, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jLabel5)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jTextField4, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jTextField7, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jButton1)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jButton2)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jLabel6)
                        .addContainerGap())
        );

        // The three linked labels all take the width of the widest of them, so their fields start
        // at evenly spaced offsets even though the label texts differ in length.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{jLabel2, jLabel3, jLabel4});

        // The vertical axis stacks the input row above the result label, separated by a
        // related-size gap.
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.CENTER)
                                .addComponent(jLabel4)
                                .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jTextField5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel3)
                                .addComponent(jTextField6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jTextField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel5)
                                        .addComponent(jTextField7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jButton1)
                                        .addComponent(jButton2)
                                        .addComponent(jLabel6))
                                .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel2)
                                .addComponent(jTextField8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 439, Short.MAX_VALUE)
                )
        );

        // Accessible names and descriptions are what screen readers announce, and they are set
        // separately from the tooltips and component names above.
        jTextField1.getAccessibleContext().setAccessibleName("varegruppeid");
        jTextField3.getAccessibleContext().setAccessibleDescription("VareID fra");
        jTextField5.getAccessibleContext().setAccessibleDescription("VareID2");
        jTextField6.getAccessibleContext().setAccessibleDescription("MerkeId2");
        jLabel6.getAccessibleContext().setAccessibleName("labelVersion");
    }

    private void jTextField1ActionPerformed(ActionEvent evt) {
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
    }

    private void jTextField2ActionPerformed(ActionEvent evt) {
    }

    private void jTextField3ActionPerformed(ActionEvent evt) {
    }

    private void jTextField4ActionPerformed(ActionEvent evt) {
    }

    private void jTextField5ActionPerformed(ActionEvent evt) {
    }

    private void jTextField6ActionPerformed(ActionEvent evt) {
    }

    private void jTextField7ActionPerformed(ActionEvent evt) {
    }

    private void jTextField8ActionPerformed(ActionEvent evt) {
    }
    // Variables declaration - do not modify
    private JButton jButton1;
    /**
     * jButton2 is the second button in the row, placed between jButton1 and the version label.
     */
    private JButton jButton2;
    /**
     * jLabel1 is the large result label that spans the full width and takes the rest of the height
     * under the row.
     */
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    /**
     * jLabel4, jLabel3 and jLabel2 are the three width-linked labels in the row.
     */
    private JLabel jLabel4;
    private JLabel jLabel5;
    /**
     * jLabel6 is the last component in the row, set with its own name and accessible name.
     */
    private JLabel jLabel6;
    /**
     * jTextField1 and jTextField8 sit side by side after jLabel2, each fixed at 55 pixels wide.
     */
    private JTextField jTextField1;
    private JTextField jTextField2;
    /**
     * jTextField3 and jTextField5 follow jLabel4 and are the widest pair, each fixed at 89 pixels.
     */
    private JTextField jTextField3;
    private JTextField jTextField4;
    /**
     * With PREFERRED_SIZE as minimum and maximum, every field is fixed at its given pixel width
     * and never stretches. The eight widths add up to 89+89+34+31+55+55+47+47 = 447 pixels, before
     * labels, buttons and gaps are counted.
     */
    private JTextField jTextField5;
    /**
     * jTextField6 is 31 pixels wide, while its partner jTextField2 is 34.
     */
    private JTextField jTextField6;
    /**
     * jTextField7 and jTextField4 follow jLabel5 and are each 47 pixels wide, set off by an
     * UNRELATED gap rather than the usual RELATED one.
     */
    private JTextField jTextField7;
    private JTextField jTextField8;
    // End of variables declaration
}
