/*
 * Drives the explorer GUI of a demo context on the event thread. It checks that tree and view
 * selections follow each other, the tree's key bindings, copying a selected message, the context
 * menus for inserting what the schema allows, drag and drop onto a row, and painting after a text
 * edit. Tests that show menus or drop nodes put the tree in a visible frame through _show and
 * dispose of it in finally. Undoable edit listeners collect the edits so a test can check that
 * each user action records exactly one.
 */
package oracle.bali.xml.gui.swing.explorer;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.MenuSelectionManager;
import javax.swing.undo.UndoableEdit;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.XmlGuiFactory;
import oracle.bali.xml.gui.swing.dnd.DropMenuInvoker;
import oracle.bali.xml.gui.swing.dnd.ModelDragHandler;
import oracle.bali.xml.model.datatransfer.operation.OperationProcessor;
import oracle.javatools.datatransfer.ExtendedTransferable;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.Action;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import oracle.bali.xml.gui.base.explorer.XmlTreeModel;
import oracle.bali.xml.gui.demo.DemoContextFixture;
import oracle.bali.xml.gui.demo.DemoXmlContext;
import oracle.bali.xml.gui.swing.GuiTestSupport;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.javatools.status.Issue;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The explorer's tree shows the document, its messages, and keeps its selection in step with the view. */
public class ExplorerGuiTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void treeSelectionAndViewSelectionFollowEachOther() throws Exception
  {
    final DemoXmlContext context = GuiTestSupport.open(tmp.getRoot(), "shop.xml");
    GuiTestSupport.onEdt(() ->
    {
      SwingExplorerGui gui = (SwingExplorerGui)context.getGui(XmlUsage.EXPLORER);
      XmlView view = gui.getView();
      XmlTreeModel model = gui.getTreeModel();
      JTree tree = gui.getJTree();
      Element shop = view.getDocument().getDocumentElement();
      Node item = shop.getElementsByTagName("item").item(0);

      // Selecting a tree path puts that node alone into the view selection and makes this GUI the
      // context's active one.
      tree.setSelectionPath(model.getPathForDomElement(item));
      assertTrue(view.getSelection().contains(item));
      assertEquals(1, view.getSelection().getSelectedNodesCount());
      assertSame(gui, context.getActiveGui());

      // The other way round: a view selection change moves the tree selection to the shop row
      // alone.
      GuiTestSupport.select(view, shop);
      TreePath shopPath = model.getPathForDomElement(shop);
      assertEquals(shopPath, tree.getSelectionPath());
      assertEquals(1, tree.getSelectionCount());

      // _press runs each binding's action directly, so no focus or real key events are needed:
      // ctrl SUBTRACT collapses shop, ctrl ADD expands it, DELETE removes the selected item, and
      // alt HOME leaves shop selected.
      _press(tree, "ctrl SUBTRACT");
      assertTrue(tree.isCollapsed(shopPath));
      _press(tree, "ctrl ADD");
      assertTrue(tree.isExpanded(shopPath));

      GuiTestSupport.select(view, item);
      _press(tree, "DELETE");
      assertEquals(0, shop.getElementsByTagName("item").getLength());
      _press(tree, "alt HOME");
      assertTrue(view.getSelection().contains(shop));
    });
  }

  // runs what the tree's key bindings map a key stroke to
  private static void _press(JTree tree, String keyStroke)
  {
    // getInputMap returns the map used while the tree has focus; a null command means the stroke
    // is not bound there, and the assertion message names the stroke.
    Object command = tree.getInputMap().get(KeyStroke.getKeyStroke(keyStroke));
    assertNotNull(keyStroke, command);
    tree.getActionMap().get(command).actionPerformed(new ActionEvent(tree, ActionEvent.ACTION_PERFORMED, null));
  }

  @Test
  public void copyOfSelectedMessagesPutsTheirTextOnTheClipboard() throws Exception
  {
    final DemoXmlContext context = GuiTestSupport.open(tmp.getRoot(), "invalid.xml");
    GuiTestSupport.onEdt(() ->
    {
      SwingExplorerGui gui = (SwingExplorerGui)context.getGui(XmlUsage.EXPLORER);
      JTree tree = gui.getJTree();
      XmlTreeModel model = gui.getTreeModel();
      // invalid.xml produces an errors folder in the tree, and its first child is taken as an
      // Issue.
      TreePath folder = model.getErrorsFolderTreePathIfVisible();
      Issue issue = (Issue)model.getChild(folder.getLastPathComponent(), 0);
      tree.expandPath(folder);
      tree.setSelectionPath(folder.pathByAddingChild(issue));
      // A message row maps to no DOM node, so the view selection is empty, yet copy stays enabled
      // and places the message text on the context's clipboard manager.
      assertTrue(gui.getView().getSelection().isEmpty());
      Action copy = gui.getAction("copy");
      assertTrue(copy.isEnabled());
      copy.actionPerformed(new ActionEvent(tree, ActionEvent.ACTION_PERFORMED, "copy"));
      Transferable contents = context.getClipboardManager().getContents();
      assertEquals(issue.getMessage(), contents.getTransferData(DataFlavor.stringFlavor));
    });
  }

  @Test
  public void contextMenuInsertsWhatTheSchemaAllowsAsOneEdit() throws Exception
  {
    // The plain node creator from _openPlain lets choosing item insert a bare element at once.
    final DemoXmlContext context = _openPlain("shop.xml");
    final List<UndoableEdit> edits = new ArrayList<UndoableEdit>();
    context.addUndoableEditListener(e -> edits.add(e.getEdit()));
    GuiTestSupport.onEdt(() ->
    {
      SwingExplorerGui gui = (SwingExplorerGui)context.getGui(XmlUsage.EXPLORER);
      JTree tree = gui.getJTree();
      JFrame frame = _show(tree);
      try
      {
        Element shop = gui.getView().getDocument().getDocumentElement();
        Node item = shop.getElementsByTagName("item").item(0);
        JPopupMenu menu = _popup(tree, gui.getTreeModel().getPathForDomElement(shop));
        List<String> texts = _texts(menu);
        // The four entries before Clear are the three insert submenus and a separator, which
        // _texts reports as a dash.
        int clear = texts.indexOf("Clear");
        assertEquals(Arrays.asList("Insert Inside shop", "Insert Before shop", "Insert After shop", "-"),
                     texts.subList(clear - 4, clear));
        assertFalse(texts.toString(), texts.contains("Convert"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Paste Special...", "Surround With...")));
        // The submenu's popup is made visible before its items are read; its last item is
        // Browse...
        JMenu inside = (JMenu)menu.getComponent(_indexOf(menu, "Insert Inside shop"));
        inside.setPopupMenuVisible(true);
        List<String> creatables = _texts(inside.getPopupMenu());
        assertTrue(creatables.toString(), creatables.contains("item"));
        assertEquals("Browse...", creatables.get(creatables.size() - 1));
        ((JMenuItem)inside.getPopupMenu().getComponent(creatables.indexOf("item"))).doClick(0);
        menu.setVisible(false);
        // The click adds one bare item after i1 as a single edit named Insert item, and the source
        // shows it on its own indented line before the closing tag.
        assertEquals(2, shop.getElementsByTagName("item").getLength());
        assertEquals(1, edits.size());
        assertEquals("Insert item", edits.get(0).getPresentationName());
        assertTrue(GuiTestSupport.text(context).endsWith("<item id=\"i1\"/>\n  <item/>\n</shop>\n"));

        // the schema allows no element inside an item: only comments and PIs
        menu = _popup(tree, gui.getTreeModel().getPathForDomElement(item));
        // The same check on an item: its Insert Inside submenu must not offer item.
        inside = (JMenu)menu.getComponent(_indexOf(menu, "Insert Inside item"));
        inside.setPopupMenuVisible(true);
        assertFalse(_texts(inside.getPopupMenu()).contains("item"));
        menu.setVisible(false);
      }
      finally
      {
        frame.dispose();
      }
    });
  }

  @Test
  public void insertMenusFollowTheOrderOfTheContentModel() throws Exception
  {
    // The order schema is copied with the fixture's own class as the resource base, unlike the
    // shop documents opened through GuiTestSupport.
    final DemoXmlContext context =
      DemoContextFixture.open(DemoContextFixture.copy(DemoContextFixture.class, tmp.getRoot(), "order.xml", "order.xsd"));
    GuiTestSupport.onEdt(() ->
    {
      SwingExplorerGui gui = (SwingExplorerGui)context.getGui(XmlUsage.EXPLORER);
      JTree tree = gui.getJTree();
      JFrame frame = _show(tree);
      try
      {
        Node note = gui.getView().getDocument().getElementsByTagName("note").item(0);
        JPopupMenu menu = _popup(tree, gui.getTreeModel().getPathForDomElement((Element)note));
        // the sequence puts item after note, never before it
        JMenu before = (JMenu)menu.getComponent(_indexOf(menu, "Insert Before note"));
        before.setPopupMenuVisible(true);
        assertFalse(_texts(before.getPopupMenu()).contains("item"));
        JMenu after = (JMenu)menu.getComponent(_indexOf(menu, "Insert After note"));
        after.setPopupMenuVisible(true);
        assertTrue(_texts(after.getPopupMenu()).contains("item"));
        menu.setVisible(false);
      }
      finally
      {
        frame.dispose();
      }
    });
  }

  @Test
  public void dropMovesOrCopiesToTheClosestAllowedPositionAsOneEdit() throws Exception
  {
    final DemoXmlContext context = _openPlain("shop.xml");
    final List<UndoableEdit> edits = new ArrayList<UndoableEdit>();
    GuiTestSupport.onEdt(() ->
    {
      String text = GuiTestSupport.text(context);
      // The second item is inserted into the source before the listener is added, so edits counts
      // only the three drop actions below.
      context.getSourceDocument().insertString(text.indexOf("</shop>"), "  <item id=\"i2\"/>\n", null);
      context.addUndoableEditListener(e -> edits.add(e.getEdit()));
      SwingExplorerGui gui = (SwingExplorerGui)context.getGui(XmlUsage.EXPLORER);
      XmlView view = gui.getView();
      // The read lock is taken and released after the text edit and before any node of the view is
      // read.
      view.acquireReadLock();
      view.releaseReadLock();
      JTree tree = gui.getJTree();
      JFrame frame = _show(tree);
      try
      {
        Element shop = view.getDocument().getDocumentElement();
        Node i1 = shop.getElementsByTagName("item").item(0);
        Node i2 = shop.getElementsByTagName("item").item(1);
        GuiTestSupport.select(view, i2);
        // An anonymous ModelDragHandler subclass calls createTransferable to build the dragged
        // data for i2 alone.
        ExtendedTransferable dragged = new ModelDragHandler(gui, null, null)
        {
          ExtendedTransferable nodes(Node n)
          {
            return createTransferable(java.util.Collections.singletonList(n), null);
          }
        }.nodes(i2);

        // nothing may go inside i1: the drop goes before it, the closest allowed place
        Rectangle row = tree.getPathBounds(gui.getTreeModel().getPathForDomElement(i1));
        // The point is one pixel above the vertical middle of i1's row; for example, a row at y 20
        // with height 18 gives y 20 + 9 - 1 = 28.
        Point p = new Point(row.x + row.width / 2, row.y + row.height / 2 - 1);
        DropTarget target = tree.getDropTarget();
        // The context is given the dragged data before each synthetic drag or drop event.
        context.setDropTransferable(dragged);
        target.dragOver(new DropTargetDragEvent(target.getDropTargetContext(), p,
                                                DnDConstants.ACTION_MOVE, DnDConstants.ACTION_COPY_OR_MOVE));
        assertSame(gui, context.getDropTargetGui());
        // dragOver marks this GUI as the drop target and sets the drop location before i1, because
        // nothing may go inside i1.
        assertEquals(DomPositionFactory.before(i1), view.getSelection().getDropLocation());
        // A drop with ACTION_MOVE moves i2 before i1, still two items, as one edit named Move, and
        // clears both the drop location and the drop target GUI.
        target.drop(new DropTargetDropEvent(target.getDropTargetContext(), p,
                                            DnDConstants.ACTION_MOVE, DnDConstants.ACTION_COPY_OR_MOVE));
        assertSame(i1, view.getTreeTraversal().getNextSibling(shop.getElementsByTagName("item").item(0)));
        assertEquals(2, shop.getElementsByTagName("item").getLength());
        assertEquals(1, edits.size());
        assertEquals("Move", edits.get(0).getPresentationName());
        assertNull(view.getSelection().getDropLocation());
        assertNull(context.getDropTargetGui());
        assertTrue(GuiTestSupport.text(context).contains("\n  <item id=\"i2\"/>\n  <item id=\"i1\"/>\n</shop>"));

        // with the copy modifier the dragged node stays
        context.setDropTransferable(dragged);
        // ACTION_COPY as the drop action adds a copy, so the count goes from 2 to 3 with one more
        // edit.
        target.drop(new DropTargetDropEvent(target.getDropTargetContext(), p,
                                            DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY_OR_MOVE));
        assertEquals(3, shop.getElementsByTagName("item").getLength());
        assertEquals(2, edits.size());

        // a popup drop lists the operations; the chosen one is one more edit
        OperationProcessor ops = new OperationProcessor(view);
        ops.setTransferable(dragged);
        // A mask of -1 has every bit set, so no action is filtered out; the single position before
        // i1 is where the operations apply.
        ops.setActionMask(-1);
        ops.update(Arrays.asList(DomPositionFactory.before(i1)));
        new DropMenuInvoker(new DropTargetDropEvent(target.getDropTargetContext(), p, DnDConstants.ACTION_MOVE,
                                                    DnDConstants.ACTION_COPY_OR_MOVE),
                            view, ops, () -> { }).invoke();
        // invoke shows the drop menu as the first element of the MenuSelectionManager's selected
        // path; Copy Here then makes the fourth item and the third edit.
        JPopupMenu menu = (JPopupMenu)MenuSelectionManager.defaultManager().getSelectedPath()[0];
        List<String> texts = _texts(menu);
        assertTrue(texts.toString(), texts.contains("Move Here") && texts.contains("Copy Here"));
        ((JMenuItem)menu.getComponent(texts.indexOf("Copy Here"))).doClick(0);
        assertEquals(4, shop.getElementsByTagName("item").getLength());
        assertEquals(3, edits.size());
      }
      finally
      {
        frame.dispose();
      }
    });
  }

  @Test
  public void treePaintsATextEditNotYetReparsed() throws Exception
  {
    final DemoXmlContext context = GuiTestSupport.open(tmp.getRoot(), "shop.xml");
    GuiTestSupport.onEdt(() ->
    {
      SwingExplorerGui gui = (SwingExplorerGui)context.getGui(XmlUsage.EXPLORER);
      JTree tree = gui.getJTree();
      JFrame frame = _show(tree);
      try
      {
        javax.swing.text.Document doc = context.getSourceDocument();
        doc.insertString(GuiTestSupport.text(context).indexOf("</shop>"), "  <item id=\"i2\"/>\n", null);
        java.awt.image.BufferedImage image =
          new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        tree.paint(image.getGraphics());
        // A row count of 3 after painting shows the tree took in the inserted item when it
        // painted.
        assertEquals(3, tree.getRowCount());
        // as after an undo: the text changes, and the tree paints before the re-parse
        doc.insertString(GuiTestSupport.text(context).indexOf("<item"), "<!--", null);
        tree.paint(image.getGraphics());
        // After an unclosed comment opener is put before the first item, the painted tree must
        // show row 1 as a Comment node.
        assertTrue(tree.getPathForRow(1).getLastPathComponent() instanceof org.w3c.dom.Comment);
      }
      finally
      {
        frame.dispose();
      }
    });
  }

  // a context whose node creator makes plain nodes (no wizard dialog)
  private DemoXmlContext _openPlain(String document) throws Exception
  {
    DemoXmlContext context = GuiTestSupport.open(tmp.getRoot(), document);
    context.registerGuiFactory(new XmlGuiFactory()
    {
      public XmlGui createGui(XmlView view, XmlUsage usage)
      {
        // Only NODE_CREATOR gets a GUI from this factory; every other usage returns null.
        return XmlUsage.NODE_CREATOR.equals(usage) ? new XmlGui(view) : null;
      }
    });
    return context;
  }

  private static JFrame _show(JTree tree)
  {
    // A context menu can only be shown for a component on screen, so the tree is put in a visible
    // 400 by 300 frame; each caller disposes of it in finally.
    JFrame frame = new JFrame();
    frame.add(new JScrollPane(tree));
    frame.setSize(400, 300);
    frame.setVisible(true);
    return frame;
  }

  // right-presses a row (the popup trigger here) and returns the context menu shown
  private static JPopupMenu _popup(JTree tree, TreePath path)
  {
    Rectangle r = tree.getPathBounds(path);
    // The press is a button 3 event with popupTrigger true and a click count of 1, five pixels
    // into the row at its vertical middle; the menu shown is the first element of the selected
    // path.
    tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK,
                                      r.x + 5, r.y + r.height / 2, 1, true, MouseEvent.BUTTON3));
    return (JPopupMenu)MenuSelectionManager.defaultManager().getSelectedPath()[0];
  }

  private static List<String> _texts(JPopupMenu menu)
  {
    // Components that are not menu items, such as separators, are recorded as a dash, so list
    // indexes match menu.getComponent.
    List<String> texts = new ArrayList<String>();
    for (Component c : menu.getComponents())
      texts.add(c instanceof JMenuItem ? ((JMenuItem)c).getText() : "-");
    return texts;
  }

  private static int _indexOf(JPopupMenu menu, String text)
  {
    // Returns -1 when no item has the text, and getComponent then fails on that index.
    return _texts(menu).indexOf(text);
  }
}
