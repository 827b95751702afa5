/*
 * Drives the real window from the test thread. start launches MainDialog.main on the test data and
 * keeps the dialog and its ReportView for every test. Each read or change of a component goes
 * through onEdt. Anything that opens a dialog is posted with invokeLater, and the dialog is then
 * polled for with await, since the window's reactions arrive later on the event thread. All tests
 * share one window, so clickKjor sets every field to 0 before it sets the group.
 */
package com.pelnera.report.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jidesoft.grid.SortableTable;
import com.pelnera.report.analyze.TestDb;
import com.zirius.gui.components.progress.ProgressPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/** The jobs of the window, started as main starts it, on the rows of test-data.sql. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MainDialogTest {

	private static MainDialog dialog;
	private static ReportView view;

	@BeforeAll
	static void start() throws Exception {
		TestDb.load();
		// main runs on the event thread, and invokeAndWait returns only after main has returned,
		// so the frame search below can find the window.
		SwingUtilities.invokeAndWait(() -> MainDialog.main(new String[0]));
		// The dialog is looked up among Frame.getFrames because main returns nothing; get fails
		// the whole class if no MainDialog is there.
		dialog = (MainDialog) Arrays.stream(Frame.getFrames()).filter(MainDialog.class::isInstance).findFirst().get();
		view = (ReportView) dialog.getContentPane();
	}

	@Test
	@Order(1)
	void startShowsTheFilterRowWithExportHidden() throws Exception {
		onEdt(() -> {
			assertEquals("Sindres klasse", dialog.getTitle());
			assertEquals(new Dimension(640, 480), dialog.getSize());
			assertEquals(8, fields().size());
			assertNotNull(button("Kjør").getIcon());
			assertTrue(Arrays.stream(view.getComponents()).anyMatch(c -> c instanceof JLabel l && l.getText().equals("ver. 17.10.2013")));
			// button accepts any of the texts it is given, so the hidden button matches under
			// either text.
			assertFalse(button("Til Excel", "toXls").isVisible());
			return null;
		});
	}

	@Test
	void f4PutsTheChosenGroupInTheField() throws Exception {
		final JTextField group = onEdt(() -> fields().get(0));
		// typed, not yet committed to the field's model
		onEdt(() -> {
			group.setText("1");
			return null;
		});
		// Posted with invokeLater rather than onEdt so the test thread stays free to poll for the
		// list's dialog. If the key opens a modal dialog, invokeAndWait would not return while
		// that dialog is up.
		SwingUtilities.invokeLater(() -> group.dispatchEvent(
				new KeyEvent(group, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_F4, KeyEvent.CHAR_UNDEFINED)));
		final JList<?> list = await(() -> dialogWith(JList.class));
		onEdt(() -> {
			// Two groups are listed; Enter on the second puts "2" in the field, replacing the
			// typed "1".
			assertEquals(2, list.getModel().getSize());
			list.setSelectedIndex(1);
			list.dispatchEvent(new KeyEvent(list, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED));
			assertEquals("2", group.getText());
			return null;
		});
	}

	@Test
	void runShowsFiveRowsAProductAndTheExport() throws Exception {
		final SortableTable table = run("1");
		onEdt(() -> {
			// Five rows for each of A1 and A2. The 21 columns are 8 fixed ones plus 13 periods,
			// and row 5 is A2's first row.
			assertEquals(10, table.getRowCount());
			assertEquals(21, table.getColumnCount());
			assertEquals("A2", table.getValueAt(5, 0));
			assertEquals("Beholdning estimert", table.getValueAt(9, 7));
			assertInstanceOf(ReportTableRenderer.class, table.getCellRenderer(0, 5));
			// After the run, the export button shows and is enabled, and the first filter field
			// and Kjør are enabled again.
			assertTrue(button("Til Excel").isVisible() && button("Til Excel").isEnabled());
			assertTrue(fields().get(0).isEnabled() && button("Kjør").isEnabled());
			return null;
		});
	}

	@Test
	void runRefusesANonNumberAndAnEmptySelection() throws Exception {
		assertRefused("x", "Du må skrive inn ett tall.");
		assertRefused("0", "Du må gjøre ett utvalg.");
	}

	@Test
	void popupOpensTheSelectedProductAlsoWhenSorted() throws Exception {
		final SortableTable table = run("1");
		onEdt(() -> {
			// product id descending puts A2 on the first five rows
			table.getRowSorter().setSortKeys(List.of(new RowSorter.SortKey(0, SortOrder.DESCENDING)));
			// View row 2 belongs to A2 while model row 2 belongs to A1, so a frame titled A2 shows
			// that the popup opened the product of the sorted row.
			table.setRowSelectionInterval(2, 2);
			final JMenuItem open = (JMenuItem) table.getComponentPopupMenu().getComponent(0);
			assertEquals("Åpne vare", open.getText());
			open.doClick();
			return null;
		});
		// The product opens in a showing frame titled with its id.
		await(() -> Arrays.stream(Frame.getFrames()).filter(f -> f.isShowing() && f.getTitle().equals("A2")).findFirst().orElse(null));
	}

	@Test
	void exportWritesTheTableIntoTheChosenFolder(@TempDir final File folder) throws Exception {
		run("1");
		final File file = new File(folder, "purchaseAnalyze.xls");
		// A file already at the target path is written over; the checks below read the sheet,
		// which the old text could not supply.
		Files.writeString(file.toPath(), "an older file");
		// Posted, not waited on, because Swing's file chooser dialogs are modal and block until
		// they close.
		SwingUtilities.invokeLater(() -> button("Til Excel").doClick());
		final JFileChooser chooser = await(() -> dialogWith(JFileChooser.class));
		onEdt(() -> {
			// The chooser is given the folder, not a file; the export puts purchaseAnalyze.xls
			// inside it.
			chooser.setSelectedFile(folder);
			chooser.approveSelection();
			return null;
		});
		// An empty task on the event thread completes only after everything queued before it, so
		// an export run on that thread from approveSelection has finished writing.
		onEdt(() -> null);
		try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(file))) {
			final HSSFSheet sheet = workbook.getSheet("purchaseAnalyze");
			assertEquals("Produktid", sheet.getRow(0).getCell(0).getStringCellValue());
			// getLastRowNum is 0-based, so 10 means a header row plus the table's 10 rows. Sheet
			// row 6 is table row 5, A2's first row, and cell 8 of row 1 is A1's first-period sold
			// figure, 4.
			assertEquals(10, sheet.getLastRowNum());
			assertEquals("A2", sheet.getRow(6).getCell(0).getStringCellValue());
			assertEquals(4, sheet.getRow(1).getCell(8).getNumericCellValue());
		}
	}

	private static SortableTable run(final String group) throws Exception {
		clickKjor(group);
		return await(() -> find(view, SortableTable.class));
	}

	private static void assertRefused(final String group, final String alert) throws Exception {
		// Keeping the panel found before the click lets the check below prove that the refused run
		// left it in place.
		final ProgressPanel before = onEdt(() -> find(view, ProgressPanel.class));
		clickKjor(group);
		final JOptionPane pane = await(() -> dialogWith(JOptionPane.class));
		onEdt(() -> {
			assertEquals(alert, pane.getMessage());
			assertSame(before, find(view, ProgressPanel.class));
			// Closing the alert's window stops it from being found by a later test.
			SwingUtilities.getWindowAncestor(pane).dispose();
			return null;
		});
	}

	/** Kjør with the group field set and every other field at 0. */
	private static void clickKjor(final String group) throws Exception {
		onEdt(() -> {
			fields().forEach(field -> field.setText("0"));
			fields().get(0).setText(group);
			button("Kjør").doClick();
			return null;
		});
	}

	/** The group, brand, product and supplier fields, each from-field before its to-field, in the order the controller put them in. */
	private static List<JTextField> fields() {
		// Only direct children of the view are counted, in the view's component order.
		return Arrays.stream(view.getComponents()).filter(JTextField.class::isInstance).map(JTextField.class::cast).toList();
	}

	private static JButton button(final String... texts) {
		return Arrays.stream(view.getComponents()).filter(c -> c instanceof JButton b && Arrays.asList(texts).contains(b.getText()))
				.map(JButton.class::cast).findFirst().get();
	}

	private static <T> T find(final Container container, final Class<T> type) {
		for (final Component child : container.getComponents()) {
			// Depth-first: a child of the wanted type wins over anything inside it, and the first
			// match in component order is returned.
			final T found = type.isInstance(child) ? type.cast(child) : child instanceof Container inner ? find(inner, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static <T> T dialogWith(final Class<T> type) {
		// Only showing JDialogs are searched, so an alert or chooser that an earlier test closed
		// is not found again.
		return Arrays.stream(Window.getWindows()).filter(w -> w instanceof JDialog && w.isShowing()).map(w -> find(w, type))
				.filter(Objects::nonNull).findFirst().orElse(null);
	}

	private static <T> T onEdt(final Callable<T> work) throws Exception {
		final FutureTask<T> task = new FutureTask<>(work);
		// FutureTask catches whatever work throws, so an assertion that fails on the event thread
		// reaches the test through get as an ExecutionException.
		SwingUtilities.invokeAndWait(task);
		return task.get();
	}

	private static <T> T await(final Callable<T> probe) throws Exception {
		// 200 tries 50 ms apart give about the 10 s named in the error; each probe runs on the
		// event thread.
		for (int i = 0; i < 200; i++) {
			final T found = onEdt(probe);
			if (found != null) {
				return found;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("nothing came within 10 s");
	}

}
