package oracle.bali.xml.gui.demo;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.undo.UndoableEdit;

import oracle.bali.xml.dom.MakeTestCaseUndoableEditListener;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.javatools.editor.BasicEditorPane;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The text and the DOM of a DemoXmlContext follow each other; model edits are named undoable edits. */
public class XmlModelSyncTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Before
  public void open() throws Exception
  {
    File file = DemoContextFixture.copy(getClass(), tmp.getRoot(), "order.xml", "order.xsd");
    _context = DemoContextFixture.open(file);
    _context.addUndoableEditListener(e -> _edits.add(e.getEdit()));
    _model = _context.getModel();
    _model.addModelListener(e -> _events.add(e));
    _original = DemoContextFixture.text(_context);
  }

  @Test
  public void sourceEditReparsesKeepingUnchangedNodes() throws Exception
  {
    // on the event thread, as typing is: the re-parse cannot race the checks
    SwingUtilities.invokeAndWait(() -> {
      try
      {
        Element root = _model.getDocument().getDocumentElement();
        Element item = (Element) root.getElementsByTagName("item").item(0);
        _context.getSourceDocument().insertString(_original.indexOf("qty"), "code=\"7\" ", null);
        assertTrue(_model.getDomModel().needsReparse());
        _model.acquireReadLock();
        _model.releaseReadLock();
        assertSame(root, _model.getDocument().getDocumentElement());
        assertSame(item, root.getElementsByTagName("item").item(0));
        assertEquals("7", item.getAttribute("code"));
        assertTrue(_events.get(_events.size() - 1).isDomTreeChanged());
      }
      catch (BadLocationException e)
      {
        throw new AssertionError(e);
      }
    });
  }

  @Test
  public void clearIsOneNamedEditThatUndoesAndRedoes() throws Exception
  {
    DemoUndoHandler undo = new DemoUndoHandler();
    _context.addUndoableEditListener(undo);
    _model.getSelection().set(_model.getDocument().getElementsByTagName("note").item(0));
    _context.getAction("clear").actionPerformed(new ActionEvent(this, 0, "clear"));
    String cleared = _original.replace("\n  <note>rush &amp; wrap</note>", "");
    assertEquals(cleared, DemoContextFixture.text(_context));
    assertEquals(0, _model.getDocument().getElementsByTagName("note").getLength());
    assertEquals(1, _edits.size());
    assertEquals("Undo Clear", undo.getUndoAction().getValue(Action.NAME));
    undo.getUndoAction().actionPerformed(null);
    assertEquals(_original, DemoContextFixture.text(_context));
    _model.acquireReadLock();
    _model.releaseReadLock();
    assertEquals("rush & wrap", _model.getDocument().getElementsByTagName("note").item(0).getTextContent());
    assertEquals("Redo Clear", undo.getRedoAction().getValue(Action.NAME));
    undo.getRedoAction().actionPerformed(null);
    assertEquals(cleared, DemoContextFixture.text(_context));
  }

  @Test
  public void registeredSchemaRevalidatesTheDocument() throws Exception
  {
    File xml = new File(tmp.getRoot(), "box.xml");
    Files.write(xml.toPath(), "<box xmlns='urn:visual:box'><bogus/></box>".getBytes(StandardCharsets.UTF_8));
    DemoXmlContext context = DemoContextFixture.open(xml);
    XmlModel model = context.getModel();
    List<XmlModelEvent> events = new ArrayList<XmlModelEvent>();
    model.addModelListener(e -> events.add(e));
    assertFalse(model.getMessages().toString().contains("bogus"));
    // what File > Register schema does
    // (a class-path schema: the shared provider outlives this test)
    DemoXmlContext.getSharedGrammarProvider().addSchema(getClass().getResource("box.xsd"));
    SwingUtilities.invokeAndWait(() -> { });
    assertTrue(model.getMessages().toString().contains("bogus"));
    assertTrue(events.get(events.size() - 1).getIssueListPropertyChange() != null);
  }

  @Test
  public void selectedNodesTextIsSelectedInTheSourcePane() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      BasicEditorPane pane = new BasicEditorPane();
      pane.setDocument(_context.getSourceDocument());
      _model.addModelListener(new DemoTextSelectionSynchronizer(pane));
      Node item = _model.getDocument().getElementsByTagName("item").item(0);
      _model.getSelection().set(item);
      assertEquals("<item sku='a1' qty=\"2\"/>", pane.getSelectedText());
    });
  }

  @Test
  public void copiedNodeIsPastedAtTheCursor() throws Exception
  {
    Node item = _model.getDocument().getElementsByTagName("item").item(0);
    _model.getSelection().set(item);
    _context.getAction("copy").actionPerformed(new ActionEvent(this, 0, "copy"));
    _model.getSelection().setCursorLocation(DomPositionFactory.after(item));
    assertTrue(_context.getAction("paste").isEnabled());
    _context.getAction("paste").actionPerformed(new ActionEvent(this, 0, "paste"));
    String text = DemoContextFixture.text(_context);
    assertTrue(text, text.contains("<item sku='a1' qty=\"2\"/>\n  <item qty=\"2\" sku=\"a1\"/>\n  <!--"));
    assertTrue(_edits.get(_edits.size() - 1).getPresentationName().equals("Paste"));
  }

  @Test
  public void recordedTransactionReplaysTheRemoval() throws Exception
  {
    MakeTestCaseUndoableEditListener recorder = new MakeTestCaseUndoableEditListener();
    _context.addUndoableEditListener(recorder);
    _model.getSelection().set(_model.getDocument().getElementsByTagName("item").item(0));
    _context.getAction("clear").actionPerformed(new ActionEvent(this, 0, "clear"));
    String out = recorder.getOutput().toString();
    assertTrue(out, out.contains("// Clear\n  public void testTransaction1()"));
    assertTrue(out, out.contains("node(doc, 0).removeChild(node(doc, 0, 2));"));
    assertFalse(out, out.contains("testTransaction2"));
  }

  private DemoXmlContext _context;
  private XmlModel _model;
  private String _original;
  private final List<UndoableEdit> _edits = new ArrayList<UndoableEdit>();
  private final List<XmlModelEvent> _events = new ArrayList<XmlModelEvent>();
}
