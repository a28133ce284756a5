package oracle.bali.xml.gui.base;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.Action;
import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import oracle.bali.xml.gui.base.explorer.XmlTreeModel;
import oracle.bali.xml.gui.demo.DemoXmlContext;
import oracle.bali.xml.gui.swing.explorer.SwingExplorerGui;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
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
  public void treeShowsDocumentAndErrorsFolderUntilFixed() throws Exception
  {
    final DemoXmlContext context = GuiTestSupport.open(tmp.getRoot(), "invalid.xml");
    GuiTestSupport.onEdt(() ->
    {
      assertNull(context.getGui(XmlUsage.LAYOUT_EDITOR));
      SwingExplorerGui gui = (SwingExplorerGui)context.getGui(XmlUsage.EXPLORER);
      JTree tree = gui.getJTree();
      XmlTreeModel model = gui.getTreeModel();
      assertSame(model, tree.getModel());
      XmlView view = gui.getView();
      Element shop = view.getDocument().getDocumentElement();
      assertSame(view.getDocument(), model.getRoot());
      assertSame(shop, model.getChild(model.getRoot(), 0));
      TreePath folderPath = model.getErrorsFolderTreePathIfVisible();
      assertNotNull(folderPath);
      Object folder = folderPath.getLastPathComponent();
      assertTrue(folder instanceof XmlTreeModel.ErrorsFolder);
      assertTrue(model.getChildCount(folder) > 0);
      Issue issue = (Issue)model.getChild(folder, 0);
      assertFalse(issue.getMessage().isEmpty());
      assertNull(model.pathToSourceDom(folderPath));
      assertSame(shop, model.pathToSourceDom(model.getPathForDomElement(shop)));

      final List<TreeModelEvent> removed = new ArrayList<TreeModelEvent>();
      model.addTreeModelListener(new Recorder(removed));
      new FixedNameTransactionTask("fix")
      {
        protected void performTask(AbstractModel m)
        {
          Element root = m.getDocument().getDocumentElement();
          root.setAttribute("name", "fixed");
          Node bogus = root.getElementsByTagName("bogus").item(0);
          root.removeChild(bogus);
        }
      }.run(view);
      assertTrue(view.getMessages().isEmpty());
      assertNull(model.getErrorsFolderTreePathIfVisible());
      assertFalse(removed.isEmpty());
      assertEquals(1, model.getChildCount(model.getRoot()));
      assertEquals(0, model.getChildCount(shop));
    });
  }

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

      tree.setSelectionPath(model.getPathForDomElement(item));
      assertTrue(view.getSelection().contains(item));
      assertEquals(1, view.getSelection().getSelectedNodesCount());
      assertSame(gui, context.getActiveGui());

      GuiTestSupport.select(view, shop);
      TreePath shopPath = model.getPathForDomElement(shop);
      assertEquals(shopPath, tree.getSelectionPath());
      assertEquals(1, tree.getSelectionCount());

      gui.getAction("collapseAllBelow").actionPerformed(new ActionEvent(tree, 0, null));
      assertTrue(tree.isCollapsed(shopPath));
      gui.getAction("expandAllBelow").actionPerformed(new ActionEvent(tree, 0, null));
      assertTrue(tree.isExpanded(shopPath));
    });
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
      TreePath folder = model.getErrorsFolderTreePathIfVisible();
      Issue issue = (Issue)model.getChild(folder.getLastPathComponent(), 0);
      tree.expandPath(folder);
      tree.setSelectionPath(folder.pathByAddingChild(issue));
      assertTrue(gui.getView().getSelection().isEmpty());
      Action copy = gui.getAction("copy");
      assertTrue(copy.isEnabled());
      copy.actionPerformed(new ActionEvent(tree, ActionEvent.ACTION_PERFORMED, "copy"));
      Transferable contents = context.getClipboardManager().getContents();
      assertEquals(issue.getMessage(), contents.getTransferData(DataFlavor.stringFlavor));
    });
  }

  private static class Recorder implements TreeModelListener
  {
    Recorder(List<TreeModelEvent> events)
    {
      _events = events;
    }

    public void treeNodesChanged(TreeModelEvent e)
    {
    }

    public void treeNodesInserted(TreeModelEvent e)
    {
    }

    public void treeNodesRemoved(TreeModelEvent e)
    {
      _events.add(e);
    }

    public void treeStructureChanged(TreeModelEvent e)
    {
      _events.add(e);
    }

    private final List<TreeModelEvent> _events;
  }
}
