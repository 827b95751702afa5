/*
 * Builds the purchase-analysis screen by swapping eight bound ID fields, a version label and a
 * table wrapper into ReportView by component name. Pressing Kjør runs setModel, which parses the
 * fields into from/to ranges and locks the inputs. It then puts a ProgressPanel in the wrapper;
 * that panel's initializeContent asks PurchaseAnalyzeFactory for the rows, wraps them in a
 * ReportTableModel and unlocks the inputs. Once a table exists, bindXLS shows the Excel button and
 * points it at that table. Kjør disables the Excel button, and the setAction call in bindXLS
 * enables it again, since Swing takes the button's enabled state from the new action.
 */
package com.pelnera.report.ui;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;
import com.pelnera.report.analyze.PurchaseAnalyzeFactory;
import com.jidesoft.grid.CellRendererManager;
import com.jidesoft.grid.SortableTable;
import com.jidesoft.grid.TableUtils;
import com.jidesoft.hssf.HssfTableUtils;
import com.zirius.dataObjects.leverandorObject;
import com.zirius.dataObjects.merkeObject;
import com.zirius.dataObjects.search.sokObject;
import com.zirius.dataObjects.utils.CustomComponentFactory;
import com.zirius.dataObjects.varegruppeObject;
import com.zirius.dataObjects.varerObject;
import com.zirius.db.DBService;
import com.zirius.gui.actions.FileChooserAction;
import com.zirius.gui.components.progress.ProgressPanel;
import com.zirius.gui.components.scrollpane.ScrollPane;
import com.zirius.gui.components.zalert.SimpleAlert;
import com.zirius.gui.icons.ZiriusIcons;
import com.zirius.gui.utilities.GroupUtil;
import com.zirius.gui.utilities.UiUtils;
import com.zirius.olfi.modules.varer.formVarer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

public class ReportController {

	private static final JLabel labelVersion = new JLabel("ver. 17.10.2013");
	private final ReportView view = new ReportView();

	private JButton generateButton;
	private JButton toXls;

	//varegruppe
	private final ValueModel varegruppeidVH = new ValueHolder("0");
	/**
	 * Each filter has a from-holder and a to-holder (suffix 2); the varegruppe and vare holders
	 * start as the string "0" and the merke and lev holders as the integer 0, matching the text
	 * and integer fields built from them.
	 */
	private final ValueModel varegruppeidVH2 = new ValueHolder("0");

	//merkeId
	private final ValueModel merkeIdVH = new ValueHolder(0);
	private final ValueModel merkeIdVH2 = new ValueHolder(0);

	//vareId
	private final ValueModel vareIdVH = new ValueHolder("0");
	private final ValueModel vareIdVH2 = new ValueHolder("0");

	//levId
	private final ValueModel levIdVH = new ValueHolder(0);
	private final ValueModel levIdVH2 = new ValueHolder(0);

	//varegruppeId
	private final JTextField varegruppeId;
	/**
	 * Built in the constructor from the holders above; setModel reads their text directly rather
	 * than the holder values.
	 */
	private final JTextField varegruppeId2;

	//merkeId
	private final JTextField merkeId;
	private final JTextField merkeId2;

	//vareId
	private final JTextField vareId;
	private final JTextField vareId2;

	//levId
	private final JTextField levId;
	private final JTextField levId2;

	/**
	 * Stands in for the view's component named "table"; every run of setModel empties it and adds
	 * a new ProgressPanel.
	 */
	private final JPanel wrapper = new JPanel(new BorderLayout());

	//render tabell
	static {
		// Runs once when the class loads; the renderers are registered under
		// ReportTableRenderer.context, the same context ReportTableModel.getEditorContextAt
		// returns for every cell, so JIDE uses ReportTableRenderer for these cell classes.
		CellRendererManager.registerRenderer(Object.class, new ReportTableRenderer(), ReportTableRenderer.context);
		CellRendererManager.registerRenderer(BigDecimal.class, new ReportTableRenderer(), ReportTableRenderer.context);
		CellRendererManager.registerRenderer(String.class, new ReportTableRenderer(), ReportTableRenderer.context);
	}

	/**
	 * Fields and buttons must be created and swapped into the view before init runs, because init
	 * attaches actions, Enter handling and database lookups to them.
	 */
	public ReportController() {
		//set table
		GroupUtil.replaceComponent(view,"table", wrapper);

		//felt
		varegruppeId = CustomComponentFactory.createTextField(varegruppeidVH);
		varegruppeId2 = CustomComponentFactory.createTextField(varegruppeidVH2);

		vareId = CustomComponentFactory.createTextField(vareIdVH);
		vareId2 = CustomComponentFactory.createTextField(vareIdVH2);

		merkeId = CustomComponentFactory.createIntegerField(merkeIdVH);
		merkeId2 = CustomComponentFactory.createIntegerField(merkeIdVH2);

		levId = CustomComponentFactory.createIntegerField(levIdVH);
		levId2 = CustomComponentFactory.createIntegerField(levIdVH2);

		//knapper
		generateButton = (JButton)GroupUtil.getComponentByName(view, "generateList");
		toXls = (JButton)GroupUtil.getComponentByName(view, "toXls");

		//replace
		GroupUtil.replaceComponent(view, "varegruppeId", varegruppeId);
		GroupUtil.replaceComponent(view, "varegruppeId2", varegruppeId2);

		GroupUtil.replaceComponent(view, "merkeId", merkeId);
		GroupUtil.replaceComponent(view, "merkeId2", merkeId2);

		GroupUtil.replaceComponent(view, "vareId", vareId);
		GroupUtil.replaceComponent(view, "vareId2", vareId2);

		GroupUtil.replaceComponent(view, "levId", levId);
		GroupUtil.replaceComponent(view, "levId2", levId2);

		//label
		GroupUtil.replaceComponent(view, "labelVersion", labelVersion);

		//finish
		init();
	}

	/**
	 * Returns the same view on every call; MainDialog uses it as its content pane.
	 */
	public ReportView getView() {
		return view;
	}

	private void init() {
		// The action replaces whatever the button had, and its name, tooltip and icon come from
		// the initializer block below.
		generateButton.setAction( new AbstractAction() {
			{
				putValue(Action.NAME, "Kjør"); // NOI18N
				putValue(Action.SHORT_DESCRIPTION, "Trykk her for å lage liste");
				putValue(Action.SMALL_ICON, ZiriusIcons.getIcon("images/16/check_e.png"));
			}

			@Override
			public void actionPerformed(ActionEvent e) {
				// Disabled first so the old table cannot be exported while a new one is being
				// built.
				toXls.setEnabled(false);
				setModel();
			}
		});

		// Stays hidden until bindXLS runs after the first table is built.
		toXls.setVisible(false);

		//key navigation
		UiUtils.enterNextFocus(new Component[] {
			varegruppeId,
			merkeId,
			vareId,
			levId
		});

		//enter presses the button
		UiUtils.enterPressesWhenFocused(generateButton);

		//binding
		sokObject.addSearch(new DBService(varegruppeObject.class), varegruppeId, "varegruppe", varegruppeidVH);
		sokObject.addSearch(new DBService(varegruppeObject.class), varegruppeId2, "varegruppe2", varegruppeidVH2);
		sokObject.addSearch(new DBService(merkeObject.class), merkeId, "merke", merkeIdVH);
		sokObject.addSearch(new DBService(merkeObject.class), merkeId2, "merke", merkeIdVH2);
		sokObject.addSearch(new DBService(varerObject.class), vareId, "varer", vareIdVH);
		sokObject.addSearch(new DBService(varerObject.class), vareId2, "varer", vareIdVH2);
		sokObject.addSearch(new DBService(leverandorObject.class), levId, "leverandor", levIdVH);
		sokObject.addSearch(new DBService(leverandorObject.class), levId2, "leverandor2", levIdVH2);
	}

	//generate the model for table !
	private void setModel() {
		// Each of the six numeric fields must parse as an int. The first that fails shows an alert
		// at that field and aborts before anything is locked, so an empty merkeId2 stops the run.
		// The vare fields are passed on as raw text and are never parsed.
		final int vgrId;
		try {
			vgrId = Integer.parseInt(varegruppeId.getText());
		} catch (final NumberFormatException nfe) {
			SimpleAlert.showAlert("Du må skrive inn ett tall.", varegruppeId);
			return;
		}

		final int vgrId2;
		try {
			vgrId2 = Integer.parseInt(varegruppeId2.getText());
		} catch (final NumberFormatException nfe) {
			SimpleAlert.showAlert("Du må skrive inn ett tall.", varegruppeId2);
			return;
		}

		final int mrkId;
		try {
			mrkId = Integer.parseInt(merkeId.getText());
		} catch (final NumberFormatException nfe) {
			SimpleAlert.showAlert("Du må skrive inn ett tall.", merkeId);
			return;
		}

		final int mrkId2;
		try {
			mrkId2 = Integer.parseInt(merkeId2.getText());
		} catch (final NumberFormatException nfe) {
			SimpleAlert.showAlert("Du må skrive inn ett tall.", merkeId2);
			return;
		}

		final int leverandorId;
		try {
			leverandorId = Integer.parseInt(levId.getText());
		} catch (final NumberFormatException nfe) {
			SimpleAlert.showAlert("Du må skrive inn ett tall.", levId);
			return;
		}

		final int leverandorId2;
		try {
			leverandorId2 = Integer.parseInt(levId2.getText());
		} catch (final NumberFormatException nfe) {
			SimpleAlert.showAlert("Du må skrive inn ett tall.", levId2);
			return;
		}

		// At least one from-filter must be set. With merke, varegruppe and leverandor all 0 and
		// vare empty or "0", the run is refused. Only the from-fields are tested, so a range
		// entered only in the to-fields counts as no selection.
		if (mrkId==0 && vgrId==0 && (vareId.getText().equals("0") || vareId.getText().isEmpty()) && leverandorId==0) {
			SimpleAlert.showAlert("Du må gjøre ett utvalg.", generateButton);
			return;
		}

		//remove all from panel
		wrapper.removeAll();
		varegruppeId.setEnabled(false);
		varegruppeId2.setEnabled(false);
		merkeId.setEnabled(false);
		merkeId2.setEnabled(false);
		vareId.setEnabled(false);
		vareId2.setEnabled(false);
		levId.setEnabled(false);
		levId2.setEnabled(false);
		generateButton.setEnabled(false);

		// ProgressPanel calls initializeContent to make the component it shows. The parsed ids are
		// captured as final locals, but the vare text is read from the fields again at that point.
		final ProgressPanel panel = new ProgressPanel() {

			@Override
			public Component initializeContent() {

				final SortableTable table = createTable();
				// Fetches every row at once; the model turns each returned item into five display
				// rows.
				final ReportTableModel reportTableModel = new ReportTableModel(PurchaseAnalyzeFactory.generateListe(vgrId, vgrId2, mrkId, mrkId2, vareId.getText(), vareId2.getText(), leverandorId, leverandorId2));
				table.setModel(reportTableModel);

				final JPopupMenu jPopupMenu = new JPopupMenu();
				table.setComponentPopupMenu(jPopupMenu);
				// Each run builds a new popup with a single entry that opens the selected item's
				// product form.
				jPopupMenu.add(new AbstractAction("Åpne vare", ZiriusIcons.getIcon("images/16/package.png")) {

					public void actionPerformed(final ActionEvent e) {
						// Column 0 holds the product id on all five sub-rows of an item, so any of
						// them opens the same product. The selected row is mapped to the model's row,
						// as the table may be sorted.
						final int sRow = table.getActualRowAt(table.getSelectedRow());
						final String value = (String)reportTableModel.getValueAt(sRow, 0);

						System.out.println(value);
						formVarer.openMerchandise(value);
					}

				});

				merkeId.setEnabled(true);
				merkeId2.setEnabled(true);
				varegruppeId.setEnabled(true);
				varegruppeId2.setEnabled(true);
				vareId.setEnabled(true);
				vareId2.setEnabled(true);
				levId.setEnabled(true);
				levId2.setEnabled(true);
				generateButton.setEnabled(true);

				// Auto-resize is off so columns keep the widths that fit their contents, and the
				// many month columns scroll sideways instead of being squeezed.
				table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				TableUtils.autoResizeAllColumns(table);

				// Rebinds the Excel button to this table on every run, replacing the action that
				// pointed at the previous table.
				bindXLS(table);
				return new ScrollPane(table);
			}
		};

		wrapper.add(panel);
		// Refreshes the wrapper so that the newly added panel is laid out and painted.
		wrapper.updateUI();
	}

	/**
	 * Draws no grid and leaves no cell spacing, so the five-row bands show only through the
	 * renderer's backgrounds; single selection gives the popup one row to open.
	 */
	private SortableTable createTable() {
		final SortableTable table = new SortableTable();
		table.setShowGrid(false);
		table.setShowVerticalLines(false);
		table.setShowHorizontalLines(false);
		table.setIntercellSpacing(new Dimension(0,0));
		table.setFillsViewportHeight(true);
		table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		return table;
	}

	/**
	 * Asks for a directory and writes the table there as purchaseAnalyze.xls, replacing any file
	 * of that name; a write failure is logged and shown in an alert at the button.
	 */
	private void bindXLS(final JTable table) {
		toXls.setVisible(true);
		toXls.setAction( new AbstractAction("Til Excel") {
            {
                putValue(Action.SHORT_DESCRIPTION, "Trykk her for å generere xls fil");
                putValue(Action.SMALL_ICON, ZiriusIcons.getExternalFileTypeIcon("xls", false));
            }

            /** {@inheritDoc}*/
            public void actionPerformed(final ActionEvent e) {
                final FileChooserAction fileChooserAction = new FileChooserAction("jgroupFileAction");
                fileChooserAction.setSaveDialog(true);
                fileChooserAction.setSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                fileChooserAction.actionPerformed(e);
                if(fileChooserAction.isResultApproved()) {
		    		// Only a directory is chosen, so the file name is fixed here: for a chosen
		    		// folder D the file is D/purchaseAnalyze.xls.
		    		final File file = new File(fileChooserAction.getSelectedFile(), "purchaseAnalyze.xls");
		    		// The try-with-resources closes the stream even when export throws, and false
		    		// means an existing file is overwritten, not appended to.
		    		try (final FileOutputStream fileOutputStream = new FileOutputStream(file, false)) {
		    			HssfTableUtils.export(table, fileOutputStream, "purchaseAnalyze");
		    		} catch (IOException ex) {
		    			Logger.getLogger(ReportController.class.getName()).log(Level.SEVERE, null, ex);
		    			SimpleAlert.showAlert("Kan ikke skrive " + file + ": " + ex.getMessage(), toXls);
		    		}
		    	}
            }
        });
	}

}
