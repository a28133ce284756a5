/*
 * Tests the library example's overview form on its sample document. Before each test, open copies
 * the sample to a temporary folder, opens it through DemoContextFixture, registers the example GUI
 * factory and builds the layout editor GUI on the event thread, keeping the form and its first
 * panel wrapper. Tests reach widgets through that panel by XmlKey, act as a user does (set text
 * and send Enter to the key listeners, click buttons, run actions), then read the source text with
 * _text. _flush runs empty event-thread turns so the model events and reparses an edit posts have
 * run before the asserts.
 */
package oracle.bali.xml.gui.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;
import oracle.bali.xml.gui.swing.xmlComponent.AbstractSwingXmlPanelWrapper;
import oracle.bali.xml.gui.swing.xmlComponent.XmlContextualActionButton;
import oracle.bali.xml.gui.swing.xmlComponent.XmlTableEditor;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlUsage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The library example's overview form on its sample: fields, the member
 * table and the contextual actions work on the document.
 */
public class OverviewEditorExampleTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Before
  public void open() throws Exception
  {
    _context = DemoContextFixture.open(OverviewEditorExample.copySample(tmp.getRoot()));
    // The example's factory supplies the LAYOUT_EDITOR GUI used below.
    _context.registerGuiFactory(new OverviewEditorExample.ExampleGuiFactory());
    SwingUtilities.invokeAndWait(() ->
    {
      OverviewEditorExample.ProjectOverview gui =
        (OverviewEditorExample.ProjectOverview)_context.getGui(XmlUsage.LAYOUT_EDITOR);
      _form = (Container)gui.getComponent();
      // shown() is called before the panel wrappers are read.
      gui.shown();
      _panel = (AbstractSwingXmlPanelWrapper)gui.getPanelWrapperList().get(0);
    });
  }

  @Test
  public void fieldWritesTheDocumentAndFollowsTheSource() throws Exception
  {
    JTextField version = (JTextField)_component(OverviewEditorExample.projectAttribute("version"));
    // Enter commits the field's text to the document.
    SwingUtilities.invokeAndWait(() -> _enter(version, "2.0"));
    assertTrue(_text().contains("version=\"2.0\""));

    SwingUtilities.invokeAndWait(() ->
    {
      try
      {
        Document source = _context.getSourceDocument();
        int at = _text().indexOf("2.0");
        // Replacing the value in the source must flow back into the field once the posted events
        // have run.
        source.remove(at, 3);
        source.insertString(at, "3.0", null);
      }
      catch (Exception e)
      {
        throw new AssertionError(e);
      }
    });
    _flush();
    assertEquals("3.0", version.getText());

    // the check box reads and writes xsd:boolean text
    JCheckBox open = (JCheckBox)_component(OverviewEditorExample.projectAttribute("public"));
    // The sample's public attribute starts as true.
    assertTrue(open.isSelected());
    SwingUtilities.invokeAndWait(open::doClick);
    assertTrue(_text().contains("public=\"false\""));

    // a missing element typed in goes where the schema puts it, before the members
    JTextArea description = (JTextArea)_component(OverviewEditorExample.DESCRIPTION);
    // Entering empty text leaves the description missing, so entering "Again" must create the
    // element again.
    SwingUtilities.invokeAndWait(() -> _enter(description, ""));
    SwingUtilities.invokeAndWait(() -> _enter(description, "Again"));
    _flush();
    assertTrue(_text().contains("<description>Again</description>\n  <member name=\"Ann\""));
    // The new value is not marked as an error.
    assertFalse(_wrapper(OverviewEditorExample.DESCRIPTION).getXmlComponentModel().modelValueContainsError());
  }

  @Test
  public void tableAddsDeletesAndReordersMembers() throws Exception
  {
    XmlTableEditor members =
      (XmlTableEditor)_wrapper(OverviewEditorExample.MEMBER).getPropertyEditor();
    JTable table = members.getTable();
    SwingUtilities.invokeAndWait(() -> _button("Add").doClick());
    _flush();
    // The sample has three members; Add appends a fourth and starts editing its row, index 3.
    assertEquals(4, table.getRowCount());
    assertEquals(3, table.getEditingRow());
    SwingUtilities.invokeAndWait(() ->
    {
      ((JTextField)((Container)table.getEditorComponent()).getComponent(0)).setText("Dee");
      // Stopping the edit writes the name typed into the editor's first child field as the new
      // member's name.
      table.getCellEditor().stopCellEditing();
    });
    assertTrue(_text().contains("<member name=\"Dee\"/>\n</project>"));

    SwingUtilities.invokeAndWait(() ->
    {
      // Move Up on row 3 puts Dee before Cy, in the document and in the table.
      table.setRowSelectionInterval(3, 3);
      _button("Move Up").doClick();
    });
    assertTrue(_text().contains("\"developer\"/>\n  <member name=\"Dee\"/>\n  <member name=\"Cy\"/>"));
    assertEquals("Dee", table.getValueAt(2, 0));

    SwingUtilities.invokeAndWait(() ->
    {
      // After the move Dee is on row 2.
      table.setRowSelectionInterval(2, 2);
      _button("Delete").doClick();
    });
    assertFalse(_text().contains("Dee"));
    assertEquals(3, table.getRowCount());
  }

  @Test
  public void contextualActionsResetAndEdit() throws Exception
  {
    XmlComponentWrapper version = _wrapper(OverviewEditorExample.projectAttribute("version"));
    XmlComponentWrapper description = _wrapper(OverviewEditorExample.DESCRIPTION);
    XmlComponentWrapper name = _wrapper(OverviewEditorExample.projectAttribute("name"));
    List<String> found = new ArrayList<String>();
    Action[][] actions = new Action[3][];
    SwingUtilities.invokeAndWait(() ->
    {
      // Each XmlContextualActionButton is built only to read the actions offered for its field; no
      // button is shown.
      actions[0] = new XmlContextualActionButton(version, null).getContextualActions();
      actions[1] = new XmlContextualActionButton(description, null).getContextualActions();
      actions[2] = new XmlContextualActionButton(name, null).getContextualActions();
    });
    // One list of action names per field: version, description, name, in that order.
    for (Action[] list : actions)
      found.add(_names(list));
    // a required field gets no reset; only the multi-line editor has a custom editor
    assertEquals("[Reset to Default]|[Edit..., Reset to Default]|[]", String.join("|", found));

    // The first version action is Reset to Default; it removes the attribute, so no " version="
    // follows another attribute's closing quote.
    SwingUtilities.invokeAndWait(() -> actions[0][0].actionPerformed(null));
    assertFalse(_text().contains("\" version="));

    // invokeLater, since Edit opens a modal dialog that would block invokeAndWait; the test thread
    // then waits for the dialog by its title.
    SwingUtilities.invokeLater(() -> actions[1][0].actionPerformed(null));
    JDialog dialog = DemoContextFixture.awaitDialog("Edit Property - description");
    SwingUtilities.invokeAndWait(() ->
    {
      // The dialog's first text area holds the value; OK writes it to the document and the form.
      DemoContextFixture.find(dialog, JTextArea.class).get(0).setText("One\nTwo");
      DemoContextFixture.button(dialog, "OK").doClick();
    });
    _flush();
    assertTrue(_text().contains("<description>One\nTwo</description>"));
    assertEquals("One\nTwo", ((JTextArea)_component(OverviewEditorExample.DESCRIPTION)).getText());
  }

  @Test
  public void requiredFieldLeftEmptyIsMarked() throws Exception
  {
    JTextField name = (JTextField)_component(OverviewEditorExample.projectAttribute("name"));
    SwingUtilities.invokeAndWait(() -> _enter(name, ""));
    _flush();
    assertFalse(_text().contains(" name=\"Bali\""));
    // An empty required field gets a red line as the outer part of its compound border, and a
    // tooltip naming the missing attribute.
    Color line = ((LineBorder)((CompoundBorder)name.getBorder()).getOutsideBorder()).getLineColor();
    assertEquals(new Color(0xCC, 0, 0), line);
    assertEquals("Required attribute name missing from element project", name.getToolTipText());
  }

  //--------------------------------------------------------------------------

  private XmlComponentWrapper _wrapper(XmlKey key)
  {
    // The wrapper for key in the first panel wrapper, the one open keeps.
    return _panel.get(key);
  }

  private Component _component(XmlKey key)
  {
    // The Swing widget inside the wrapper, which tests cast to the type they expect.
    return _wrapper(key).getXmlWrappedComponent().getWrappedComponent();
  }

  // types a value and presses Enter, as the user does
  private static void _enter(JTextComponent field, String value)
  {
    field.setText(value);
    KeyEvent enter = new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
    // The event goes straight to each key listener rather than through the event queue, so only
    // keyPressed handling runs.
    for (KeyListener l : field.getKeyListeners())
      l.keyPressed(enter);
  }

  private AbstractButton _button(String toolTip)
  {
    for (AbstractButton b : DemoContextFixture.find(_form, AbstractButton.class))
    {
      // The button is found by its tooltip; hidden buttons are skipped.
      if (toolTip.equals(b.getToolTipText()) && b.isVisible())
        return b;
    }
    throw new AssertionError("no button " + toolTip);
  }

  private static String _names(Action[] actions)
  {
    List<String> names = new ArrayList<String>();
    for (Action a : actions)
      names.add(String.valueOf(a.getValue(Action.NAME)));
    return names.toString();
  }

  private String _text() throws Exception
  {
    return DemoContextFixture.text(_context);
  }

  // lets the posted model events and re-parses run
  private static void _flush() throws Exception
  {
    // Work run in one empty turn can post more; three turns let chains up to that depth finish.
    for (int i = 0; i < 3; i++)
      SwingUtilities.invokeAndWait(() -> { });
  }

  /**
   * Set by open before each test.
   */
  private DemoXmlContext _context;
  private Container _form;
  private AbstractSwingXmlPanelWrapper _panel;
}
