/*
 * Drives XMLEditorDemo as a user would: it writes documents into a JUnit temporary folder, builds
 * the demo on the event thread, finds menu items by label and runs them. Actions that open a modal
 * dialog are posted with invokeLater so that the test thread stays free to find and operate the
 * dialog. Empty onEdt calls flush queued events before assertions. After each test, every window
 * is disposed.
 */
package oracle.bali.xml.editor.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import oracle.bali.xml.gui.demo.DemoContextFixture;
import oracle.bali.xml.editor.XMLLanguageSupport;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.gutter.LineGutterPlugin;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * XMLEditorDemo driven through its menus and dialogs.
 */
public class XMLEditorDemoTest
{
  @Rule
  public TemporaryFolder _tmp = new TemporaryFolder();

  /**
   * Without disposing, frames and dialogs from earlier tests would stay in Window.getWindows and
   * Frame.getFrames, and the window searches in later tests would see them.
   */
  @After
  public void closeFrames() throws Exception
  {
    SwingUtilities.invokeAndWait(() ->
    {
      for (Window w : Window.getWindows())
      {
        w.dispose();
      }
    });
  }

  @Test
  public void startsOnTheFileWithColouringLineNumbersAndStatus() throws Exception
  {
    File file = _file("<r>\n  <c x='1'/>\n</r>\n");
    XMLEditorDemo demo = _open(file);
    BasicDocument doc = (BasicDocument)demo.getEditorPane().getDocument();
    assertEquals("XML Editor Demo - " + file.getCanonicalPath(), demo.getMainFrame().getTitle());
    assertEquals("<r>\n  <c x='1'/>\n</r>\n", doc.getText(0, doc.getLength()));
    assertTrue(doc.getLanguageSupport() instanceof XMLLanguageSupport);
    JScrollPane scroll = (JScrollPane)SwingUtilities.getAncestorOfClass(JScrollPane.class, demo.getEditorPane());
    assertTrue(scroll.getRowHeader().getView() instanceof LineGutterPlugin);
    // Scans every label in the main frame for the caret status text of a freshly opened document.
    assertTrue(DemoContextFixture.find(demo.getMainFrame(), JLabel.class).stream().anyMatch(l -> "Line 1, Column 1".equals(l.getText())));
  }

  @Test
  public void undoRedoAndSaveWriteTheOpenedFileAndNewStartsAnUnsavedDocument() throws Exception
  {
    File file = _file("<r/>");
    XMLEditorDemo demo = _open(file);
    JMenuItem save = _item(demo, "Save");
    assertFalse(save.isEnabled());
    // Inserting at offset 2 of "<r/>" puts the attribute after "<r", giving "<r a='1'/>", which is
    // the text the save later writes.
    DemoContextFixture.onEdt(() -> demo.getEditorPane().getDocument().insertString(2, " a='1'", null));
    DemoContextFixture.onEdt(_item(demo, "Undo")::doClick);
    assertEquals("<r/>", demo.getEditorPane().getText());
    DemoContextFixture.onEdt(_item(demo, "Redo")::doClick);
    assertTrue(save.isEnabled());
    DemoContextFixture.onEdt(save::doClick);
    assertEquals("<r a='1'/>", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    assertFalse(save.isEnabled());
    // Once the document is saved, New replaces it with an untitled document that is not yet saved.
    DemoContextFixture.onEdt(_item(demo, "New")::doClick);
    assertTrue(demo.getMainFrame().getTitle().endsWith("untitled.xml"));
    assertFalse(demo.isSaved());
  }

  @Test
  public void closingTheSaveChangesPromptKeepsTheEditedDocument() throws Exception
  {
    File file = _file("<r/>");
    XMLEditorDemo demo = _open(file);
    DemoContextFixture.onEdt(() -> demo.getEditorPane().getDocument().insertString(2, " a='1'", null));
    // New is posted with invokeLater because the unsaved edit brings up a modal prompt, and
    // calling it inside onEdt would block until that prompt closed.
    SwingUtilities.invokeLater(_item(demo, "New")::doClick);
    JDialog prompt = null;
    // Polls up to 400 times at 25 ms (about 10 s) for a showing window that contains a
    // JOptionPane. If several match, the last one found is kept.
    for (int i = 0; i < 400 && prompt == null; i++)
    {
      Thread.sleep(25);
      for (Window w : Window.getWindows())
      {
        prompt = w.isShowing() && !DemoContextFixture.find(w, JOptionPane.class).isEmpty() ? (JDialog)w : prompt;
      }
    }
    JDialog closed = prompt;
    // Closes the prompt through its window, not one of its buttons; the assertions below expect
    // this to cancel New and leave the edited text and the file title in place.
    DemoContextFixture.onEdt(() -> closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING)));
    // The empty task runs after the events queued by the close, so the New action has finished
    // before the checks.
    DemoContextFixture.onEdt(() -> { });
    assertEquals("<r a='1'/>", demo.getEditorPane().getText());
    assertEquals("XML Editor Demo - " + file.getCanonicalPath(), demo.getMainFrame().getTitle());
  }

  @Test
  public void findSelectsTheFirstMatchAndFindAgainTheNext() throws Exception
  {
    XMLEditorDemo demo = _open(_file("<r>\n<Name/>\n<x>the name</x>\n</r>"));
    BasicEditorPane pane = demo.getEditorPane();
    String text = pane.getText();
    // With match-case and whole-word cleared, "name" first matches "Name" at index 5. Find Again
    // then moves to the lowercase "name" at index 19.
    SwingUtilities.invokeLater(() -> _run(demo, "Find...", pane));
    JDialog dialog = DemoContextFixture.awaitDialog("Find");
    DemoContextFixture.onEdt(() ->
    {
      DemoContextFixture.find(dialog, JTextField.class).get(0).setText("name");
      for (JCheckBox box : DemoContextFixture.find(dialog, JCheckBox.class))
      {
        // Checkboxes labelled from "Match" or "Whole" are cleared and every other checkbox is
        // checked.
        box.setSelected(!box.getText().startsWith("Match") && !box.getText().startsWith("Whole"));
      }
      DemoContextFixture.button(dialog, "OK").doClick();
    });
    DemoContextFixture.onEdt(() -> { });
    assertEquals(text.indexOf("Name"), pane.getSelectionStart());
    assertEquals("Name", pane.getSelectedText());
    // Find Again opens no dialog, so it can run directly inside onEdt.
    DemoContextFixture.onEdt(() -> _run(demo, "Find Again", pane));
    assertEquals(text.indexOf("name"), pane.getSelectionStart());
  }

  @Test
  public void manageSchemasListsTheSchemaGivenOnTheCommandLine() throws Exception
  {
    String xsd = new File(getClass().getResource("common.xsd").toURI()).getPath();
    File file = _file("<note/>");
    // main returns no demo object, so its frame is found afterwards as a showing frame whose title
    // ends with the file's canonical path.
    DemoContextFixture.onEdt(() -> XMLEditorDemo.main(new String[] { "-schema", xsd, file.getPath() }));
    Frame frame = null;
    for (Frame f : Frame.getFrames())
    {
      frame = f.isShowing() && f.getTitle().endsWith(file.getCanonicalPath()) ? f : frame;
    }
    // Looks in the fourth top-level menu only.
    JMenuItem manage = _item(((JFrame)frame).getJMenuBar().getMenu(3), "Manage Schemas...");
    SwingUtilities.invokeLater(manage::doClick);
    JDialog dialog = DemoContextFixture.awaitDialog("Manage Schemas");
    List<Object> namespaces = new ArrayList<Object>();
    DemoContextFixture.onEdt(() ->
    {
      JTable table = DemoContextFixture.find(dialog, JTable.class).get(0);
      for (int row = 0; row < table.getRowCount(); row++)
      {
        // Column 0 of the schema table is read as the namespace of each row.
        namespaces.add(table.getValueAt(row, 0));
      }
      DemoContextFixture.button(dialog, "Cancel").doClick();
    });
    assertTrue(namespaces.toString(), namespaces.contains("http://example.com/common"));
  }

  private File _file(String text) throws Exception
  {
    // The name is fixed, so each test may call this only once: TemporaryFolder.newFile refuses a
    // file that already exists.
    File file = _tmp.newFile("doc.xml");
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return file;
  }

  private static XMLEditorDemo _open(File file) throws Exception
  {
    // A one-element array carries the result out of the lambda, since a lambda cannot assign a
    // local variable.
    XMLEditorDemo[] demo = new XMLEditorDemo[1];
    DemoContextFixture.onEdt(() -> demo[0] = new XMLEditorDemo(file.getPath()));
    return demo[0];
  }

  /** Runs the action of a menu item with the pane as the event source. */
  private static void _run(XMLEditorDemo demo, String label, BasicEditorPane pane)
  {
    // The listeners are called directly instead of doClick, so each one receives the pane, not the
    // menu item, as the event source.
    for (ActionListener l : _item(demo, label).getActionListeners())
    {
      l.actionPerformed(new ActionEvent(pane, ActionEvent.ACTION_PERFORMED, label));
    }
  }

  private static JMenuItem _item(XMLEditorDemo demo, String label)
  {
    // Menus are searched left to right and the first item with the label wins. An unknown label
    // fails the test with an AssertionError.
    for (int i = 0; i < demo.getMainFrame().getJMenuBar().getMenuCount(); i++)
    {
      JMenuItem item = _item(demo.getMainFrame().getJMenuBar().getMenu(i), label);
      if (item != null)
      {
        return item;
      }
    }
    throw new AssertionError("no menu item " + label);
  }

  private static JMenuItem _item(JMenu menu, String label)
  {
    // Only the menu's direct components are checked, so items inside a submenu are not found.
    // Returns null when nothing matches.
    for (Component c : menu.getMenuComponents())
    {
      if (c instanceof JMenuItem && label.equals(((JMenuItem)c).getText()))
      {
        return (JMenuItem)c;
      }
    }
    return null;
  }
}
