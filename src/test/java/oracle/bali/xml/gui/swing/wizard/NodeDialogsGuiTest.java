/*
 * Tests drive the node creator, the customizer and the processing-instruction, text and comment
 * editors the way a user would. Each dialog test starts a model call with GuiTestSupport.later and
 * keeps the returned FutureTask. It then answers the dialog that call opens with
 * GuiTestSupport.press, giving the dialog title, a button and field values. Finally it waits up to
 * ten seconds for the task's result. The undo listener added in open collects every undoable edit,
 * so tests check the edit count to see how many changes a dialog made.
 */
package oracle.bali.xml.gui.swing.wizard;

import java.awt.event.ActionEvent;
import java.beans.PropertyEditor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import javax.swing.undo.UndoableEdit;

import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.gui.demo.DemoXmlContext;
import oracle.bali.xml.gui.swing.GuiTestSupport;
import oracle.bali.xml.gui.swing.SwingGlobalNodeTypeGui;
import oracle.bali.xml.gui.swing.explorer.SwingExplorerGui;
import oracle.bali.xml.metadata.GlobalNodeTypeKey;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The node creator, the node customizer and the text, comment, CDATA and
 * PI dialogs, driven as their user does.
 */
public class NodeDialogsGuiTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Before
  public void open() throws Exception
  {
    // Each test gets a fresh context opened under its own temporary folder, so no edits carry over
    // from an earlier test.
    _context = GuiTestSupport.open(tmp.getRoot(), "shop.xml");
    // Records every undoable edit the context reports; the edit counts asserted below depend on
    // this listener being in place before any dialog runs.
    _context.addUndoableEditListener(e -> _edits.add(e.getEdit()));
  }

  @Test
  public void creatorInsertsNothingOnCancelAndStaysOpenOnABadValue() throws Exception
  {
    final XmlView view = _context.getGui(XmlUsage.NODE_CREATOR).getView();
    final Element shop = view.getDocument().getDocumentElement();
    String before = GuiTestSupport.text(_context);
    // The insert is started through later rather than called directly, because it waits on the
    // dialog that press must then answer.
    FutureTask<Node> insert = GuiTestSupport.later(
      () -> view.insertXmlKey(_key("item"), DomPositionFactory.inside(shop)));
    // Cancel must make insertXmlKey return null, leave the document text unchanged and record no
    // edit.
    assertNull(GuiTestSupport.press("Insert item", "Cancel"));
    assertNull(insert.get(10, TimeUnit.SECONDS));
    assertEquals(before, GuiTestSupport.text(_context));
    assertTrue(_edits.isEmpty());

    FutureTask<Node> create = GuiTestSupport.later(() ->
    {
      SwingNodeCreatorGui gui = (SwingNodeCreatorGui)_context.getGui(XmlUsage.NODE_CREATOR);
      return gui.getDefaultNodeCreator(_key("shop")).createNode(
        _context, _key("shop"), DomPositionFactory.inside(shop), null);
    });
    // "many" is refused, so press returns an error naming that value and the dialog stays open.
    // The next press answers the same dialog: null leaves the first field as typed, which the name
    // check below confirms.
    String error = GuiTestSupport.press("Insert shop", "OK", "second", "many");
    assertTrue(error, error.contains("many"));
    assertNull(GuiTestSupport.press("Insert shop", "OK", null, "4"));
    Element created = (Element)create.get(10, TimeUnit.SECONDS);
    assertEquals("second", created.getAttribute("name"));
    assertEquals("4", created.getAttribute("rating"));
  }

  @Test
  public void customizerFromTheExplorerAppliesTheFormAsOneEdit() throws Exception
  {
    FutureTask<Object> customize =
      _customize(_context.getGui(XmlUsage.EXPLORER).getView().getDocument().getDocumentElement());
    assertNull(GuiTestSupport.press("shop Properties", "OK", null, "5"));
    customize.get(10, TimeUnit.SECONDS);
    assertTrue(GuiTestSupport.text(_context).contains(" rating=\"5\""));
    // The form, here only the rating, must arrive as exactly one undoable edit.
    assertEquals(1, _edits.size());
  }

  @Test
  public void processingInstructionDialogChecksTheTargetThenInsertsAndEdits() throws Exception
  {
    final XmlView view = _context.getGui(XmlUsage.GLOBAL_NODE_TYPE).getView();
    final Element shop = view.getDocument().getDocumentElement();
    FutureTask<Node> insert = GuiTestSupport.later(() -> view.insertXmlKey(
      GlobalNodeTypeKey.PROCESSING_INSTRUCTION, DomPositionFactory.inside(shop)));
    String title = "Insert Processing Instruction";
    // An empty target is refused. The data "go" typed here stays in its field through the later
    // presses, which set only the target, as the final text shows.
    assertEquals("Target must not be empty.", GuiTestSupport.press(title, "OK", "", "go"));
    // The reserved target is refused whatever its letter case, with a message quoting "xml".
    assertTrue(GuiTestSupport.press(title, "OK", "XmL").contains("\"xml\""));
    // A space in the target is refused with a message quoting the space.
    assertTrue(GuiTestSupport.press(title, "OK", "my pi").contains("\" \""));
    assertNull(GuiTestSupport.press(title, "OK", "app"));
    Node pi = insert.get(10, TimeUnit.SECONDS);
    assertTrue(GuiTestSupport.text(_context).contains("<?app go?>"));

    FutureTask<Object> customize = _customize(pi);
    assertNull(GuiTestSupport.press("Edit Processing Instruction", "OK", "stop"));
    customize.get(10, TimeUnit.SECONDS);
    assertTrue(GuiTestSupport.text(_context).contains("<?app stop?>"));
    // One edit for the insert and one for the customize.
    assertEquals(2, _edits.size());
  }

  @Test
  public void textAndCommentEditorsCheckTheirValues() throws Exception
  {
    // The property editors are Swing objects, so they are used on the event dispatch thread.
    GuiTestSupport.onEdt(() ->
    {
      SwingGlobalNodeTypeGui gui = (SwingGlobalNodeTypeGui)_context.getGui(XmlUsage.GLOBAL_NODE_TYPE);
      PropertyEditor text = gui.getPropertyEditor(GlobalNodeTypeKey.TEXT);
      text.setAsText("two words");
      assertEquals("two words", text.getAsText());
      _refused("Text must not be empty.", () -> text.setAsText(""));
      PropertyEditor comment = gui.getPropertyEditor(GlobalNodeTypeKey.COMMENT);
      // A single hyphen is accepted; only a double hyphen is refused.
      comment.setAsText("a - b");
      _refused("Comment must not contain \"--\".", () -> comment.setAsText("a -- b"));
    });
  }

  /** Selects the node and runs the explorer's "customizeNode" action (Enter or double-click). */
  private FutureTask<Object> _customize(final Node node) throws Exception
  {
    // Runs through later because the action opens a dialog; the caller presses that dialog and
    // then waits on the returned task.
    return GuiTestSupport.later(() ->
    {
      SwingExplorerGui explorer = (SwingExplorerGui)_context.getGui(XmlUsage.EXPLORER);
      GuiTestSupport.select(explorer.getView(), node);
      explorer.getAction("customizeNode").actionPerformed(
        new ActionEvent(node, ActionEvent.ACTION_FIRST, "customizeNode"));
      return null;
    });
  }

  /**
   * Passes only when the call throws IllegalArgumentException with exactly this message; any other
   * exception propagates and fails the test.
   */
  private static void _refused(String message, GuiTestSupport.Body call) throws Exception
  {
    try
    {
      call.run();
      fail("accepted; expected " + message);
    }
    catch (IllegalArgumentException e)
    {
      assertEquals(message, e.getMessage());
    }
  }

  private static XmlKey _key(String name)
  {
    return ImmutableXmlKey.createElementKey(null, name);
  }

  private DemoXmlContext _context;
  /**
   * JUnit creates a new instance for each test method, so the list starts empty in every test.
   */
  private final List<UndoableEdit> _edits = new ArrayList<UndoableEdit>();
}
