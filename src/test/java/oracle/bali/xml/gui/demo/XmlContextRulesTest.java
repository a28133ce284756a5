package oracle.bali.xml.gui.demo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.SwingUtilities;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.XmlGuiFactory;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.task.FixedNameTransactionTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Rules of the context: bundle lookups, GUI factories, rollback, context menus. */
public class XmlContextRulesTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void missingBundleKeyGivesTheKey() throws Exception
  {
    DemoXmlContext c = _open();
    assertEquals("NO.SUCH.KEY", c.getTranslatedString("NO.SUCH.KEY"));
    assertEquals("Insert item", c.getTranslatedString("INSERT_TRANSACTION_NAME", "item"));
  }

  @Test
  public void laterFactoryWinsAndEventsComeOnTheEventThread() throws Exception
  {
    DemoXmlContext c = _open();
    final List<XmlModelEvent> events = new ArrayList<XmlModelEvent>();
    final boolean[] onEdt = { true };
    final int[] asked = { 0 };
    final XmlGui[] made = new XmlGui[1];
    c.registerGuiFactory(new XmlGuiFactory()
    {
      public XmlGui createGui(XmlView view, XmlUsage usage)
      {
        asked[0]++;
        if (!XmlUsage.EXPLORER.equals(usage))
          return null;
        return made[0] = new XmlGui(view)
        {
          protected void handleModelChangeEvent(XmlModelEvent e)
          {
            onEdt[0] &= SwingUtilities.isEventDispatchThread();
            events.add(e);
          }
        };
      }
    });
    XmlGui mine = c.getGui(XmlUsage.EXPLORER);
    assertSame(mine, c.getGui(XmlUsage.EXPLORER));
    assertSame(made[0], mine);
    assertNull(c.getGui(new XmlUsage("NOBODY")));
    assertNull(c.getGui(new XmlUsage("NOBODY")));
    assertEquals(2, asked[0]);
    Node item = c.getModel().getDocument().getElementsByTagName("item").item(0);
    c.getModel().getSelection().set(item);
    SwingUtilities.invokeAndWait(() -> { });
    assertTrue(onEdt[0]);
    assertEquals(1, events.size());
    assertTrue(events.get(0).getSelectionsAdded().contains(item));
  }

  @Test
  public void cancelledTaskLeavesTextAndDomAlone() throws Exception
  {
    DemoXmlContext c = _open();
    XmlModel model = c.getModel();
    String before = DemoContextFixture.text(c);
    final Node note = model.getDocument().getElementsByTagName("note").item(0);
    boolean kept = new FixedNameTransactionTask("Remove")
    {
      protected void performTask(AbstractModel m)
      {
        note.getParentNode().removeChild(note);
        cancelTask();
      }
    }.run(model);
    assertFalse(kept);
    assertTrue(model.isInModelDocumentHierarchy(note));
    assertEquals(before, DemoContextFixture.text(c));
  }

  @Test
  public void contextMenuHasClearAndNamedContextActions() throws Exception
  {
    DemoXmlContext c = _open();
    XmlGui gui = new XmlGui(c.getView(XmlUsage.EXPLORER));
    List<String> commands = new ArrayList<String>();
    for (Action a : gui.getContextActions())
      commands.add((String) a.getValue(Action.ACTION_COMMAND_KEY));
    assertTrue(commands.toString(), commands.containsAll(
      java.util.Arrays.asList("cut", "copy", "paste", "paste_special", "surroundNode", "clear")));
    assertEquals("Paste Special...", c.getAction("paste_special").getValue(Action.NAME));
  }

  @Test
  public void viewsHideWhitespace() throws Exception
  {
    DemoXmlContext c = _open();
    org.w3c.dom.Document doc = c.getModel().getDocument();
    Node note = doc.getElementsByTagName("note").item(0);
    Node item = doc.getElementsByTagName("item").item(0);
    TreeTraversal view = c.getView(XmlUsage.EXPLORER).getTreeTraversal();
    assertSame(item, view.getNextSibling(note));
    assertSame(note, view.getFirstChild(doc.getDocumentElement()));
  }

  private DemoXmlContext _open() throws Exception
  {
    File file = DemoContextFixture.copy(getClass(), tmp.getRoot(), "order.xml", "order.xsd");
    return DemoContextFixture.open(file);
  }
}
