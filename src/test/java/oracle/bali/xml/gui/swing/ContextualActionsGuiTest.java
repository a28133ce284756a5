/*
 * Checks the contextual actions GUI on a copied shop document. The first test selects the shop
 * root and expects one action whose name contains Property, with one button for it in the scroll
 * pane; selecting an item then leaves neither. The second test fetches that action on the event
 * thread and runs it on another thread through later, so that its dialog can be answered from the
 * test thread. It enters a refused name, then a valid one, and checks the written attribute, its
 * namespace declaration and the recorded undoable edits.
 */
package oracle.bali.xml.gui.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JScrollPane;
import javax.swing.undo.UndoableEdit;

import oracle.bali.xml.gui.demo.DemoXmlContext;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The contextual actions follow the selected node: "Add Property" for an element with an attribute wildcard. */
public class ContextualActionsGuiTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void actionsFollowTheSelection() throws Exception
  {
    final DemoXmlContext context = GuiTestSupport.open(tmp.getRoot(), "shop.xml");
    GuiTestSupport.onEdt(() ->
    {
      SwingContextualActionsGui gui = (SwingContextualActionsGui)context.getGui(XmlUsage.CONTEXTUAL_ACTIONS);
      JScrollPane pane = (JScrollPane)gui.getComponent();
      XmlView view = gui.getView();
      Element shop = view.getDocument().getDocumentElement();
      GuiTestSupport.select(view, shop);
      List<?> actions = gui.getContextualActions();
      assertEquals(1, actions.size());
      String name = (String)((Action)actions.get(0)).getValue(Action.NAME);
      assertTrue(name, name.contains("Property"));
      // Buttons are counted through the viewport's whole component tree, so the panel must show
      // exactly one button per listed action.
      assertEquals(1, _buttons(pane.getViewport()));

      GuiTestSupport.select(view, shop.getElementsByTagName("item").item(0));
      assertTrue(gui.getContextualActions().isEmpty());
      assertEquals(0, _buttons(pane.getViewport()));
    });
  }

  @Test
  public void addPropertyChecksTheNameThenSetsTheAttributeAsOneEdit() throws Exception
  {
    final DemoXmlContext context = GuiTestSupport.open(tmp.getRoot(), "shop.xml");
    final List<UndoableEdit> edits = new ArrayList<UndoableEdit>();
    context.addUndoableEditListener(e -> edits.add(e.getEdit()));
    final Action[] add = new Action[1];
    GuiTestSupport.onEdt(() ->
    {
      SwingContextualActionsGui gui = (SwingContextualActionsGui)context.getGui(XmlUsage.CONTEXTUAL_ACTIONS);
      GuiTestSupport.select(gui.getView(), gui.getView().getDocument().getDocumentElement());
      add[0] = (Action)gui.getContextualActions().get(0);
    });
    // The action shows a dialog that blocks it, so it runs away from this thread while press
    // answers the dialog here; run.get waits up to ten seconds for the action to end.
    FutureTask<Object> run = GuiTestSupport.later(() ->
    {
      add[0].actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
      return null;
    });
    // The test expects press to return the dialog's error text for a refused answer: the name 1st
    // must be refused with a message naming it. For the accepted answer with color it expects
    // null.
    String error = GuiTestSupport.press("Add Property", "OK", "urn:tags", "t", "1st", "red");
    assertTrue(error, error.contains("1st"));
    assertNull(GuiTestSupport.press("Add Property", "OK", "urn:tags", "t", "color", "red"));
    run.get(10, TimeUnit.SECONDS);
    String text = GuiTestSupport.text(context);
    assertTrue(text, text.contains(" xmlns:t=\"urn:tags\"") && text.contains(" t:color=\"red\""));
    // Declaring the t prefix and setting t:color are recorded as a single undoable edit named
    // after the property.
    assertEquals(1, edits.size());
    assertEquals("Add Property color", edits.get(0).getPresentationName());
  }

  /**
   * Counts AbstractButtons at any depth, without descending into a button's own children.
   */
  private static int _buttons(Container c)
  {
    int n = 0;
    for (Component child : c.getComponents())
    {
      if (child instanceof AbstractButton)
        n++;
      else if (child instanceof Container)
        n += _buttons((Container)child);
    }
    return n;
  }
}
