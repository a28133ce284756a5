/* Stand-in for oracle.bali.xml.dom.DomModel: a DOM parsed from a text document, with text offsets, kept in step with the text. */
package oracle.bali.xml.dom;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.BadLocationException;

import oracle.bali.xml.dom.buffer.BufferDomModelPluginFactory;
import oracle.bali.xml.dom.impl.DomMerger;
import oracle.bali.xml.dom.impl.DomTreeBuilder;
import oracle.bali.xml.dom.impl.ModelLock;
import oracle.bali.xml.dom.impl.MutationTracker;
import oracle.bali.xml.dom.impl.SourceSerializer;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.model.XmlContext;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferListener;
import oracle.javatools.editor.BasicDocument;

import oracle.xml.parser.v2.XMLDOMImplementation;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A DOM parsed (with the tolerant DocumentScanner) from the XML text of a Swing text document, with
 * the text offsets of every node. Text edits made outside the model mark it
 * {@link #needsReparse()} at once and fire a {@link DomModelEvent#TEXT_BUFFER_MODIFIED}
 * event; {@link #reparse()} then merges the new parse into the live DOM,
 * keeping nodes whose structure did not change. Model transactions write
 * their DOM changes back with {@link #commit}, replacing only the changed
 * range of text. Offsets: elements start at '&lt;' and end after their end
 * tag; end offsets are exclusive.
 */
public class DomModel
{
  /** Creates the model over the context's source document and parses it. */
  public DomModel(XmlContext context, BufferDomModelPluginFactory factory)
  {
    _context = context;
    _factory = factory;
    _source = (BasicDocument) context.getSourceDocument();
    _impl = factory.getDomImplementation();
    _document = _impl.createEmptyDocument();
    _text = getSourceText();
    _offsets = DomTreeBuilder.build(_document, _text, _scannerFactory());
    _topNodes = _children(_document);
    synchronized (_REGISTRY)
    {
      _REGISTRY.put(_document, new WeakReference<DomModel>(this));
    }
    _source.addDocumentListener(_docListener);
    _source.addUndoableEditListener(_undoListener);
    // mark dirty before any document listener hears of an edit: the text
    // buffer tells its listeners first, of every change (undo and redo too)
    _source.getTextBuffer().addTextBufferListener(_bufferListener);
  }

  /** The DomModel whose document holds the node, or null. */
  public static DomModel getDomModel(Node node)
  {
    if (node == null)
      return null;
    Document doc = (node.getNodeType() == Node.DOCUMENT_NODE) ? (Document) node :
      node.getOwnerDocument();
    synchronized (_REGISTRY)
    {
      WeakReference<DomModel> ref = _REGISTRY.get(doc);
      return (ref == null) ? null : ref.get();
    }
  }

  /** The context the model belongs to. */
  public XmlContext getContext()
  {
    return _context;
  }

  /** The lock shared with the XmlModel over this DOM. */
  public ModelLock getLock()
  {
    return _lock;
  }

  /** The live DOM document. */
  public Document getDocument()
  {
    return _document;
  }

  /** The text the current offsets refer to (the text of the last parse or commit). */
  public String getText()
  {
    return _text;
  }

  /** The current text of the source document. */
  public String getSourceText()
  {
    try
    {
      return _source.getText(0, _source.getLength());
    }
    catch (BadLocationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** True when the text changed since the DOM was last brought in line with it. */
  public boolean needsReparse()
  {
    return _needsReparse;
  }

  /** Takes a read lock without bringing the DOM up to date. */
  public void acquireStaleDataLock()
  {
    _lock.readLock();
  }

  /** Releases the lock of {@link #acquireStaleDataLock()}. */
  public void releaseStaleDataLock()
  {
    _lock.readUnlock();
  }

  /** Adds a listener. */
  public void addDomChangeListener(DomModelListener l)
  {
    _listeners.add(l);
  }

  /** Removes a listener. */
  public void removeDomChangeListener(DomModelListener l)
  {
    _listeners.remove(l);
  }

  /**
   * Brings the DOM in line with the source text (caller holds the write lock).
   * @return what changed
   */
  public Change reparse()
  {
    _needsReparse = false;
    String oldText = _text;
    String newText = getSourceText();
    Change change = _mergeText(newText);
    if (!change.isChanged() && !newText.equals(oldText))
    {
      // only text positions moved (say, spaces inside a tag): still a change
      // of the element around the edit, so that users of offsets refresh
      int p = 0;
      int max = Math.min(oldText.length(), newText.length());
      while (p < max && oldText.charAt(p) == newText.charAt(p))
        p++;
      Node around = getNodeAtOffset(p);
      while (around != null && around.getNodeType() != Node.ELEMENT_NODE)
        around = (around instanceof Attr) ? ((Attr) around).getOwnerElement() : around.getParentNode();
      change = new Change(true, around != null ? around : _document, Collections.<Node>emptySet());
      _lastChange = change;
    }
    _fire(new DomModelEvent(this, DomModelEvent.DOCUMENT_REPARSED));
    return change;
  }

  /** Starts recording DOM mutations for a transaction. */
  public MutationTracker startTracking()
  {
    return new MutationTracker(_document);
  }

  /**
   * Writes a transaction's DOM changes into the source document as one
   * replacement of the changed range, then re-derives the offsets (caller
   * holds the write lock).
   * @return the undoable edit of the text change (named), or null when the text did not change
   * @throws IllegalStateException when the source document refuses the change
   */
  public DomTransactionEdit commit(MutationTracker tracker, String name)
  {
    _lastChange = null;
    String oldText = _text;
    String newText = new SourceSerializer(_text, _offsets, _topNodes, tracker).serialize(_document);
    if (newText.equals(oldText))
    {
      if (tracker.hasMutations())
        _mergeText(oldText);
      return null;
    }
    int p = 0;
    int max = Math.min(oldText.length(), newText.length());
    while (p < max && oldText.charAt(p) == newText.charAt(p))
      p++;
    int s = 0;
    while (s < max - p &&
           oldText.charAt(oldText.length() - 1 - s) == newText.charAt(newText.length() - 1 - s))
      s++;
    String insert = newText.substring(p, newText.length() - s);
    int removeLen = oldText.length() - s - p;
    DomTransactionEdit edit = new DomTransactionEdit(name, tracker.getCode());
    _pendingEdit = edit;
    _selfEdit = true;
    try
    {
      _source.replace(p, removeLen, insert, null);
    }
    catch (BadLocationException e)
    {
      throw new IllegalStateException(e);
    }
    finally
    {
      _selfEdit = false;
      _pendingEdit = null;
      edit.end();
    }
    String actual = getSourceText();
    if (!actual.equals(newText))
    {
      _mergeText(actual);
      throw new IllegalStateException("the source document refused the change");
    }
    _needsReparse = false;
    _mergeText(actual);
    return edit;
  }

  /** What the last reparse (or the offset update after a commit) changed, or null. */
  public Change getLastChange()
  {
    return _lastChange;
  }

  /** The node that replaced a node removed by a reparse, or null. */
  public Node getReplacement(Node node)
  {
    Node n = node;
    for (int i = 0; i < 50 && n != null; i++)
    {
      Node r = _replacements.get(n);
      if (r == null)
        break;
      if (r.getOwnerDocument() == _document && _isInDocument(r))
        return r;
      n = r;
    }
    return null;
  }

  /** Start and end offsets of a node into result[0], result[1] (-1 when unknown). */
  public void getTextOffsets(Node node, int[] result)
  {
    if (node != null && node.getNodeType() == Node.DOCUMENT_NODE)
    {
      result[0] = 0;
      result[1] = _text.length();
      return;
    }
    int[] off = (node == null) ? null : _offsets.get(node);
    result[0] = (off == null) ? -1 : (node.getNodeType() == Node.ATTRIBUTE_NODE ? off[2] : off[0]);
    result[1] = (off == null) ? -1 : off[1];
  }

  /**
   * Offsets {start, end, startTagEnd, endTagStart} of an element,
   * {start, end} of other nodes, or null.
   */
  public int[] getNodeOffsets(Node node)
  {
    int[] off = _offsets.get(node);
    return (off == null) ? null : off.clone();
  }

  /**
   * The text offset of a position: before = the target's start, after = its
   * end, inside = where a new last child would go (-1 when unknown).
   */
  public int getTextOffset(DomPosition pos)
  {
    if (pos == null)
      return -1;
    Node target = pos.getTargetNode();
    if (target.getNodeType() == Node.DOCUMENT_NODE)
    {
      if (pos.isInside())
        return _text.length();
      return 0;
    }
    int[] off = _offsets.get(target);
    if (off == null)
      return -1;
    if (pos.isBefore())
      return off[0];
    if (pos.isAfter())
      return off[1];
    if (target.getNodeType() != Node.ELEMENT_NODE)
      return off[0];
    if (off[3] >= 0)
      return off[3];
    if (off[1] == off[2] && _text.startsWith("/>", off[2] - 2))
      return off[2] - 2;
    return off[1];
  }

  /** The deepest node (not attribute) whose text contains the offset, or null. */
  public Node getNodeAtOffset(int offset)
  {
    Node found = null;
    Node parent = _document;
    outer:
    while (true)
    {
      for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling())
      {
        int[] off = _offsets.get(c);
        if (off != null && off[0] <= offset && offset < off[1])
        {
          found = c;
          parent = c;
          continue outer;
        }
      }
      return found;
    }
  }

  /**
   * The DOM position at a text offset: before a node starting there, inside
   * an element whose start tag holds it, after an element whose end tag holds
   * it, inside the leaf holding it; null when the offset is outside the DOM.
   */
  public DomPosition getDomPosition(int offset)
  {
    Node node = getNodeAtOffset(offset);
    if (node == null)
    {
      Element root = _rootElement();
      if (root == null)
        return DomPositionFactory.inside(_document);
      int[] off = _offsets.get(root);
      if (off != null && offset <= off[0])
        return DomPositionFactory.before(root);
      return DomPositionFactory.after(root);
    }
    int[] off = _offsets.get(node);
    if (offset == off[0])
      return DomPositionFactory.before(node);
    if (node.getNodeType() != Node.ELEMENT_NODE)
      return DomPositionFactory.inside(node);
    if (offset < off[2])
      return DomPositionFactory.inside(node);
    if (off[3] >= 0 && offset >= off[3])
      return DomPositionFactory.after(node);
    for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
    {
      int[] co = _offsets.get(c);
      if (co != null && co[0] >= offset)
        return DomPositionFactory.before(c);
    }
    return DomPositionFactory.inside(node);
  }

  /** Stops listening to the source document. */
  public void dispose()
  {
    _source.removeDocumentListener(_docListener);
    _source.removeUndoableEditListener(_undoListener);
    _source.getTextBuffer().removeTextBufferListener(_bufferListener);
    _listeners.clear();
  }

  /** What a reparse changed. */
  public static final class Change
  {
    Change(boolean changed, Node changeRoot, java.util.Set<Node> removed)
    {
      _changed = changed;
      _changeRoot = changeRoot;
      _removed = removed;
    }

    /** True when the DOM changed. */
    public boolean isChanged()
    {
      return _changed;
    }

    /** The deepest node containing the changes (null if none). */
    public Node getChangeRoot()
    {
      return _changeRoot;
    }

    /** Live nodes taken out of the document. */
    public java.util.Set<Node> getRemovedNodes()
    {
      return _removed;
    }

    private final boolean _changed;
    private final Node _changeRoot;
    private final java.util.Set<Node> _removed;
  }

  private Change _mergeText(String newText)
  {
    Document parsed = _impl.createEmptyDocument();
    Map<Node, int[]> newOffsets = DomTreeBuilder.build(parsed, newText, _scannerFactory());
    DomMerger merger = new DomMerger(_text, _offsets, newText, newOffsets);
    merger.merge(_document, parsed);
    _offsets = merger.getOffsets();
    _text = newText;
    _topNodes = _children(_document);
    _replacements.putAll(merger.getReplacements());
    _lastChange = new Change(merger.isChanged(), merger.getChangeRoot(), merger.getRemovedNodes());
    return _lastChange;
  }

  private oracle.bali.xml.dom.buffer.DocumentScannerFactory _scannerFactory()
  {
    return _factory.getDocumentScannerFactory();
  }

  private Element _rootElement()
  {
    return _document.getDocumentElement();
  }

  private boolean _isInDocument(Node n)
  {
    for (Node p = n; p != null; p = (p instanceof Attr) ? ((Attr) p).getOwnerElement() : p.getParentNode())
    {
      if (p == _document)
        return true;
    }
    return false;
  }

  private void _markDirty()
  {
    if (!_selfEdit)
      _needsReparse = true;
  }

  private void _fire(DomModelEvent e)
  {
    for (DomModelListener l : _listeners)
      l.modelChanged(e);
  }

  private static List<Node> _children(Node parent)
  {
    List<Node> list = new ArrayList<Node>();
    for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling())
      list.add(c);
    return list;
  }


  private final TextBufferListener _bufferListener = new TextBufferListener()
  {
    public void textInserted(TextBuffer buffer, int offset, int length)
    {
      _markDirty();
    }

    public void textRemoved(TextBuffer buffer, int offset, int length)
    {
      _markDirty();
    }
  };

  private final DocumentListener _docListener = new DocumentListener()
  {
    public void insertUpdate(DocumentEvent e)
    {
      _textChanged();
    }

    public void removeUpdate(DocumentEvent e)
    {
      _textChanged();
    }

    public void changedUpdate(DocumentEvent e)
    {
    }
  };

  private void _textChanged()
  {
    if (_selfEdit)
      return;
    _needsReparse = true;
    _fire(new DomModelEvent(this, DomModelEvent.TEXT_BUFFER_MODIFIED));
  }

  private final UndoableEditListener _undoListener = new UndoableEditListener()
  {
    public void undoableEditHappened(UndoableEditEvent e)
    {
      if (_selfEdit && _pendingEdit != null)
        _pendingEdit.addEdit(e.getEdit());
      else
        _context.fireUndoableEditHappened(e.getEdit());
    }
  };

  private static final Map<Document, WeakReference<DomModel>> _REGISTRY =
    new WeakHashMap<Document, WeakReference<DomModel>>();

  private final XmlContext _context;
  private final BufferDomModelPluginFactory _factory;
  private final BasicDocument _source;
  private final XMLDOMImplementation _impl;
  private final ModelLock _lock = new ModelLock();
  private final Document _document;
  private final List<DomModelListener> _listeners = new CopyOnWriteArrayList<DomModelListener>();
  private final Map<Node, Node> _replacements = Collections.synchronizedMap(new WeakHashMap<Node, Node>());
  private Map<Node, int[]> _offsets = new IdentityHashMap<Node, int[]>();
  private String _text;
  private List<Node> _topNodes;
  private volatile boolean _needsReparse;
  private boolean _selfEdit;
  private DomTransactionEdit _pendingEdit;
  private Change _lastChange;
}
