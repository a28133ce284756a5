package oracle.bali.xml.gui.demo;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.undo.UndoableEdit;

import oracle.bali.xml.dom.MakeTestCaseUndoableEditListener;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;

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
    File file = DemoContextFixture.copy(tmp.getRoot(), "order.xml", "order.xsd");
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
    _model.getSelection().set(_model.getDocument().getElementsByTagName("note").item(0));
    _context.getAction("clear").actionPerformed(new ActionEvent(this, 0, "clear"));
    String cleared = _original.replace("\n  <note>rush &amp; wrap</note>", "");
    assertEquals(cleared, DemoContextFixture.text(_context));
    assertEquals(0, _model.getDocument().getElementsByTagName("note").getLength());
    assertEquals(1, _edits.size());
    UndoableEdit edit = _edits.get(0);
    assertTrue(edit.getUndoPresentationName().endsWith("Clear"));
    edit.undo();
    assertEquals(_original, DemoContextFixture.text(_context));
    _model.acquireReadLock();
    _model.releaseReadLock();
    assertEquals("rush & wrap", _model.getDocument().getElementsByTagName("note").item(0).getTextContent());
    edit.redo();
    assertEquals(cleared, DemoContextFixture.text(_context));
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
