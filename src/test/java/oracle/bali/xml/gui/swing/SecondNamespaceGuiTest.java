/*
 * Writes a schema for urn:m that imports a second schema for urn:a, opens a document using both,
 * and selects its root in the explorer. One test picks urn:a in the palette's first combo box,
 * clicks the extra button off the event thread and answers the insert dialog, expecting an
 * a-prefixed element with its level attribute. The other drives Add Property from the contextual
 * actions, choosing the namespace before the fields are filled, and checks that the int type of
 * the global priority attribute refuses abc and takes 7. Extending DemoContextFixture lets its
 * helpers be called unqualified.
 */
package oracle.bali.xml.gui.swing;

import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JScrollPane;

import oracle.bali.xml.gui.demo.DemoContextFixture;
import oracle.bali.xml.gui.demo.DemoXmlContext;
import oracle.bali.xml.gui.swing.explorer.SwingExplorerGui;
import oracle.bali.xml.gui.swing.palette.SwingPaletteGui;
import oracle.bali.xml.model.XmlUsage;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A document whose schema imports a second namespace: its elements and wildcard attributes. */
public class SecondNamespaceGuiTest extends DemoContextFixture
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void paletteInsertsAnElementOfTheSecondNamespaceWithItsPrefix() throws Exception
  {
    final DemoXmlContext context = _open();
    final AbstractButton[] extra = new AbstractButton[1];
    onEdt(() ->
    {
      Container palette = (Container)((SwingPaletteGui)context.getGui(XmlUsage.COMPONENT_PALETTE)).getComponent();
      // The namespace is chosen in the palette's first combo box before the extra button is looked
      // up.
      find(palette, JComboBox.class).get(0).setSelectedItem("urn:a");
      extra[0] = button(palette, "extra");
    });
    // doClick opens a dialog that blocks, so it runs through later while press answers it here;
    // click.get waits up to ten seconds for the click to return.
    FutureTask<Object> click = later(() ->
    {
      extra[0].doClick();
      return null;
    });
    // level is declared xs:int in a.xsd, so 9 is accepted and press returns null.
    assertNull(press("Insert extra", "OK", "9"));
    click.get(10, TimeUnit.SECONDS);
    String text = text(context);
    assertTrue(text, text.contains("<a:extra level=\"9\"/>"));
  }

  @Test
  public void addPropertyRefusesAValueTheGlobalAttributesTypeRefuses() throws Exception
  {
    final DemoXmlContext context = _open();
    final AbstractButton[] add = new AbstractButton[1];
    onEdt(() ->
    {
      SwingContextualActionsGui gui = (SwingContextualActionsGui)context.getGui(XmlUsage.CONTEXTUAL_ACTIONS);
      // Takes the first button in the actions viewport; with the root selected by _open, it opens
      // the Add Property dialog awaited below.
      add[0] = find(((JScrollPane)gui.getComponent()).getViewport(), AbstractButton.class).get(0);
    });
    FutureTask<Object> click = later(() ->
    {
      add[0].doClick();
      return null;
    });
    // the namespace first: the fields press fills depend on it (a prefix in the file makes the prefix field read-only)
    final JDialog dialog = awaitDialog("Add Property");
    onEdt(() -> find(dialog, JComboBox.class).get(0).setSelectedItem("urn:a"));
    // priority is a global attribute of type xs:int in a.xsd, so abc is refused with an error
    // naming the value, and 7 is then accepted.
    String error = press("Add Property", "OK", "urn:a", "priority", "abc");
    assertTrue(error, error.contains("abc"));
    assertNull(press("Add Property", "OK", "urn:a", "priority", "7"));
    click.get(10, TimeUnit.SECONDS);
    String text = text(context);
    assertTrue(text, text.contains(" a:priority=\"7\""));
  }

  /** Writes the document and its two schemas, opens it and selects its root in the explorer. */
  private DemoXmlContext _open() throws Exception
  {
    String xs = "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" elementFormDefault=\"qualified\" ";
    // The root's anyAttribute with namespace ##other admits attributes from urn:a such as
    // a:priority; processContents lax validates such an attribute when a declaration is found, as
    // it is for priority.
    _write("m.xsd", xs + "targetNamespace=\"urn:m\" xmlns:a=\"urn:a\">" +
           "<xs:import namespace=\"urn:a\" schemaLocation=\"a.xsd\"/>" +
           "<xs:element name=\"root\"><xs:complexType><xs:sequence>" +
           "<xs:element ref=\"a:extra\" minOccurs=\"0\" maxOccurs=\"unbounded\"/></xs:sequence>" +
           "<xs:anyAttribute namespace=\"##other\" processContents=\"lax\"/></xs:complexType></xs:element>" +
           "</xs:schema>");
    _write("a.xsd", xs + "targetNamespace=\"urn:a\">" +
           "<xs:element name=\"extra\"><xs:complexType><xs:attribute name=\"level\" type=\"xs:int\"/>" +
           "</xs:complexType></xs:element><xs:attribute name=\"priority\" type=\"xs:int\"/></xs:schema>");
    // xsi:schemaLocation pairs each namespace with its schema file; the relative names point to
    // the files written beside doc.xml in the temporary folder.
    final DemoXmlContext context = open(_write("doc.xml",
      "<root xmlns=\"urn:m\" xmlns:a=\"urn:a\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" +
      " xsi:schemaLocation=\"urn:m m.xsd urn:a a.xsd\">\n</root>\n"));
    onEdt(() ->
    {
      SwingExplorerGui explorer = (SwingExplorerGui)context.getGui(XmlUsage.EXPLORER);
      Element root = explorer.getView().getDocument().getDocumentElement();
      // Both tests start from this root selection, made through the tree so that the view follows
      // it.
      explorer.getJTree().setSelectionPath(explorer.getTreeModel().getPathForDomElement(root));
    });
    return context;
  }

  private File _write(String name, String text) throws Exception
  {
    File f = new File(tmp.getRoot(), name);
    // Writes the text as UTF-8, replacing any earlier file of that name.
    Files.write(f.toPath(), text.getBytes("UTF-8"));
    return f;
  }
}
