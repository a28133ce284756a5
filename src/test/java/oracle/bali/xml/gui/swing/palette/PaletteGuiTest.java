/*
 * Tests the component palette on shop.xml, each test opening its own copy. The insert test selects
 * the root in the explorer so that the explorer is the active gui whose cursor the palette uses.
 * It posts the button click because the insert opens a modal dialog, drives that dialog from the
 * test thread, then checks the source, the explorer and the undo. The other tests check that the
 * palette's buttons follow the parse state of the source, and that its page list grows when a
 * schema is registered.
 */
package oracle.bali.xml.gui.swing.palette;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTree;
import javax.swing.undo.UndoableEdit;

import oracle.bali.xml.gui.demo.DemoXmlContext;
import oracle.bali.xml.gui.swing.GuiTestSupport;
import oracle.bali.xml.gui.swing.explorer.SwingExplorerGui;
import oracle.bali.xml.model.XmlUsage;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The palette inserts at the cursor, follows the document's validity and shows a page per grammar. */
public class PaletteGuiTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void paletteClickInsertsAtTheCursorOfTheGuiTheUserWorkedIn() throws Exception
  {
    final DemoXmlContext context = GuiTestSupport.open(tmp.getRoot(), "shop.xml");
    final List<UndoableEdit> edits = new ArrayList<UndoableEdit>();
    context.addUndoableEditListener(e -> edits.add(e.getEdit()));
    // The single-slot array carries the button out of the EDT lambda.
    final JButton[] item = new JButton[1];
    GuiTestSupport.onEdt(() ->
    {
      SwingPaletteGui palette = (SwingPaletteGui)context.getGui(XmlUsage.COMPONENT_PALETTE);
      Container panel = (Container)palette.getComponent();
      SwingExplorerGui explorer = (SwingExplorerGui)context.getGui(XmlUsage.EXPLORER);
      JTree tree = explorer.getJTree();
      Element shop = explorer.getView().getDocument().getDocumentElement();
      // Selecting shop in the explorer makes the explorer the active gui, so the palette inserts
      // inside shop.
      tree.setSelectionPath(explorer.getTreeModel().getPathForDomElement(shop));
      assertSame(explorer, context.getActiveGui());
      // the "Preferred Components" page follows the cursor
      item[0] = (JButton)GuiTestSupport.button(panel, "item");
    });
    assertNotNull(item[0]);
    assertNotNull(item[0].getIcon());
    assertNotNull(item[0].getToolTipText());
    // The click opens a modal Insert item dialog, so it is posted for later, while press enters i2
    // and presses OK from this thread.
    FutureTask<Object> click = GuiTestSupport.later(() ->
    {
      item[0].doClick();
      return null;
    });
    assertEquals(null, GuiTestSupport.press("Insert item", "OK", "i2"));
    click.get(10, TimeUnit.SECONDS);
    String text = GuiTestSupport.text(context);
    // The new item follows the existing i1 inside shop, in a single edit.
    assertTrue(text, text.contains("<item id=\"i1\"/>\n  <item id=\"i2\"/>"));
    assertEquals(1, edits.size());
    GuiTestSupport.onEdt(() ->
    {
      SwingExplorerGui explorer = (SwingExplorerGui)context.getGui(XmlUsage.EXPLORER);
      Element shop = explorer.getView().getDocument().getDocumentElement();
      assertEquals(2, explorer.getTreeModel().getChildCount(shop));
      // Undoing the one edit on the EDT removes the inserted i2 from the source.
      edits.get(0).undo();
    });
    assertFalse(GuiTestSupport.text(context).contains("i2"));
  }

  @Test
  public void paletteIsDisabledWhileTheDocumentIsMalformed() throws Exception
  {
    final DemoXmlContext context = GuiTestSupport.open(tmp.getRoot(), "shop.xml");
    final Component[] palette = new Component[1];
    GuiTestSupport.onEdt(() ->
    {
      palette[0] = ((SwingPaletteGui)context.getGui(XmlUsage.COMPONENT_PALETTE)).getComponent();
      assertTrue(GuiTestSupport.button((Container)palette[0], "shop").isEnabled());
      // A stray < at offset 0 makes the source malformed. Once the re-parse settles, the palette's
      // buttons are disabled; removing it enables them again.
      context.getSourceDocument().insertString(0, "<", null);
    });
    _settle();
    GuiTestSupport.onEdt(() -> assertFalse(GuiTestSupport.button((Container)palette[0], "shop").isEnabled()));
    GuiTestSupport.onEdt(() -> context.getSourceDocument().remove(0, 1));
    _settle();
    GuiTestSupport.onEdt(() -> assertTrue(GuiTestSupport.button((Container)palette[0], "shop").isEnabled()));
  }

  @Test
  public void registeringASchemaAddsItsPage() throws Exception
  {
    final DemoXmlContext context = GuiTestSupport.open(tmp.getRoot(), "shop.xml");
    GuiTestSupport.onEdt(() ->
    {
      Container panel = (Container)((SwingPaletteGui)context.getGui(XmlUsage.COMPONENT_PALETTE)).getComponent();
      assertFalse(_pages(panel).contains("urn:stickers"));
      // Registering the schema adds the urn:stickers page and its sticker button within the same
      // EDT task.
      DemoXmlContext.getSharedGrammarProvider().addSchema(GuiTestSupport.class.getResource("stickers.xsd"));
      assertTrue(_pages(panel).toString(), _pages(panel).contains("urn:stickers"));
      assertNotNull(GuiTestSupport.button(panel, "sticker"));
    });
  }

  /** Lets the re-parse and the event deliveries it posts run. */
  private static void _settle() throws Exception
  {
    // Each empty task waits for the queue ahead of it. Three rounds let the re-parse and the
    // deliveries it posts in turn finish.
    for (int i = 0; i < 3; i++)
      GuiTestSupport.onEdt(() -> { });
  }

  private static List<Object> _pages(Container palette)
  {
    // The pages are the items of the first combo box in the palette.
    List<JComboBox> boxes = GuiTestSupport.find(palette, JComboBox.class);
    List<Object> pages = new ArrayList<Object>();
    for (int i = 0; i < boxes.get(0).getItemCount(); i++)
      pages.add(boxes.get(0).getItemAt(i));
    return pages;
  }
}
