/*
 * Tests the two contextual editors against a schema in which every w carries an xs:ID attribute
 * named id, and a document whose root binds the prefix a to urn:a. The creator test runs the
 * blocking insertXmlKey as a FutureTask on the EDT. The test thread then drives its modal dialog
 * and the error dialog that follows. The namespace test selects the root in the explorer and opens
 * the inspector's value cell for xmlns:a. Both tests count the undoable edits that the listener
 * registered in open collects.
 */
package oracle.bali.xml.gui.swing.inspector;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.undo.UndoableEdit;

import oracle.bali.inspector.PropertyInspector;
import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.gui.demo.DemoContextFixture;
import oracle.bali.xml.gui.demo.DemoXmlContext;
import oracle.bali.xml.gui.swing.explorer.SwingExplorerGui;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.util.AttributeValueItem;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The contextual editors of xsd:ID and xmlns:* values, in the node creator and the inspector. */
public class ContextualEditorsGuiTest
{
  /**
   * Each test gets a fresh folder, and the schema and document are written side by side in it, so
   * the relative schema location t.xsd in the document names the schema beside it.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Before
  public void open() throws Exception
  {
    // r holds an unbounded sequence of w, and id is typed xs:ID, so two w elements may not share
    // an id value.
    Files.writeString(tmp.newFile("t.xsd").toPath(),
      "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='urn:t'" +
      " xmlns='urn:t' elementFormDefault='qualified'><xs:element name='r'><xs:complexType>" +
      "<xs:sequence maxOccurs='unbounded'><xs:element ref='w'/></xs:sequence></xs:complexType>" +
      "</xs:element><xs:element name='w'><xs:complexType><xs:attribute name='id' type='xs:ID'/>" +
      "</xs:complexType></xs:element></xs:schema>");
    File doc = tmp.newFile("t.xml");
    // The single existing w already has id w1, which makes w1 the duplicate offered first in the
    // creator test.
    Files.writeString(doc.toPath(),
      "<r xmlns='urn:t' xmlns:a='urn:a' xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'" +
      " xsi:schemaLocation='urn:t t.xsd'><w id='w1'/></r>");
    _context = DemoContextFixture.open(doc);
    // JUnit builds a new instance per test, so _edits starts empty and holds only the edits made
    // by the running test.
    _context.addUndoableEditListener(e -> _edits.add(e.getEdit()));
  }

  @Test
  public void creatorRefusesADuplicateIdAndInsertsAUniqueOne() throws Exception
  {
    final XmlView view = _context.getGui(XmlUsage.NODE_CREATOR).getView();
    final Element r = view.getDocument().getDocumentElement();
    // insertXmlKey opens a modal dialog and does not return until it closes. It is therefore
    // posted with invokeLater, and the test thread stays free to fill the dialog and later collect
    // the result with get.
    FutureTask<Node> insert = new FutureTask<Node>(() -> view.insertXmlKey(
      ImmutableXmlKey.createElementKey("urn:t", "w"), DomPositionFactory.inside(r)));
    SwingUtilities.invokeLater(insert);
    JDialog dialog = DemoContextFixture.awaitDialog("Insert w");

    // w1 clashes with the existing w, so OK brings up an Error dialog and leaves the Insert w
    // dialog open for a second try.
    _ok(dialog, "w1");
    final JDialog error = DemoContextFixture.awaitDialog("Error");
    assertEquals("Duplicate value specified for attribute of type xsd:ID",
      DemoContextFixture.find(error, JOptionPane.class).get(0).getMessage());
    // Only after the error is dismissed can the creator dialog take the next id.
    DemoContextFixture.onEdt(() -> DemoContextFixture.button(error, "OK").doClick());

    _ok(dialog, "w2");
    // w2 is unique, so the dialog closes and insertXmlKey returns. The 10 second limit makes the
    // test fail instead of hanging if it never does.
    insert.get(10, TimeUnit.SECONDS);
    assertTrue(DemoContextFixture.text(_context).contains("<w id=\"w2\"/>"));
    // The refused w1 left no edit; only the successful insert counts.
    assertEquals(1, _edits.size());
  }

  @Test
  public void namespacePickedForAnXmlnsAttributeIsSetAsOneEdit() throws Exception
  {
    // A lambda cannot assign a local variable, so the combo found on the EDT is passed out through
    // this list.
    final List<JComboBox> combo = new ArrayList<JComboBox>();
    DemoContextFixture.onEdt(() ->
    {
      // Selecting the root in the explorer makes the inspector list r's attributes, with xmlns:a
      // shown under the display name a.
      SwingExplorerGui explorer = (SwingExplorerGui)_context.getGui(XmlUsage.EXPLORER);
      explorer.getJTree().setSelectionPath(explorer.getTreeModel().getPathForDomElement(
        explorer.getView().getDocument().getDocumentElement()));
      PropertyInspector inspector = (PropertyInspector)
        ((SwingInspectorGui)_context.getGui(XmlUsage.PROPERTY_INSPECTOR)).getComponent();
      PropertyModel pm = inspector.getPropertyModel();
      JTable table = inspector.getPropertyTable();
      int row = 0;
      // The loop stops at the first row whose display name is a.
      while (!"a".equals(pm.getValueAt(row, pm.getColumnIndex(PropertyModel.COLUMN_DISPLAY_NAME))))
        row++;
      // Column 1 holds the values. editCellAt returns true once the cell editor is installed, and
      // that editor component contains the namespace combo box.
      assertTrue(table.editCellAt(row, 1));
      combo.addAll(DemoContextFixture.find(table.getEditorComponent(), JComboBox.class));
    });
    // a pick commits, as a click does (later: a refusal opens a modal error)
    SwingUtilities.invokeLater(() ->
    {
      // Every item is checked, so when several show urn:t the last one is selected, and when none
      // does nothing is selected.
      for (int i = 0; i < combo.get(0).getItemCount(); i++)
      {
        if ("urn:t".equals(((AttributeValueItem)combo.get(0).getItemAt(i)).getDisplayText()))
          combo.get(0).setSelectedIndex(i);
      }
    });
    // The empty task runs after the posted pick, so the reads below see the document after the
    // commit.
    DemoContextFixture.onEdt(() -> { });
    // The prefix a is rebound from urn:a to urn:t in exactly one edit.
    assertTrue(DemoContextFixture.text(_context).contains("xmlns:a=\"urn:t\""));
    assertEquals(1, _edits.size());
  }

  /** Types the id into the creator's field and presses OK (later: it may open a modal error). */
  private static void _ok(final JDialog dialog, final String id) throws Exception
  {
    // The text is set on the EDT before the OK click is posted, so the click commits the new id.
    DemoContextFixture.onEdt(() ->
      DemoContextFixture.find(dialog, JTextField.class).get(0).setText(id));
    SwingUtilities.invokeLater(() -> DemoContextFixture.button(dialog, "OK").doClick());
  }

  /**
   * The context opened from t.xml in open, before each test.
   */
  private DemoXmlContext _context;
  /**
   * Every undoable edit reported by the context during the current test, in the order reported.
   */
  private final List<UndoableEdit> _edits = new ArrayList<UndoableEdit>();
}
