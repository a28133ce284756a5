/*
 * Presents an XML DOM as code-folding blocks for a Swing editor: the document node and each node
 * whose text spans more than one line are blocks, reached through a filtered traversal that hides
 * all other nodes. Collapsed state is kept as a set of DOM nodes. While the DOM awaits a reparse,
 * each insert or remove passed to __preNotify is recorded as an offset shift and applied to the
 * DOM's stale offsets so they match the current text. When the text buffer is marked modified, the
 * offsets of collapsed nodes are recorded. After the reparse, collapsed nodes that left the
 * document are remapped through those shifted offsets to matching new nodes, the shifts are
 * discarded and listeners are told the structure changed.
 */
package oracle.bali.xml.gui.swing.ceditor.folding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.event.DocumentEvent;
import javax.swing.text.BadLocationException;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.dom.DomModelEvent;
import oracle.bali.xml.dom.DomModelListener;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.traversal.DocumentTreeTraversal;
import oracle.bali.xml.dom.traversal.FilteredTreeTraversal;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.swing.ceditor.SwingXmlCodeEditorGui;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.folding.CodeFoldingModel;
import oracle.javatools.editor.folding.CodeFoldingModelEvent;
import oracle.javatools.editor.folding.CodeFoldingModelListener;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class XmlCodeFoldingModel
  implements CodeFoldingModel
{
  public XmlCodeFoldingModel(
    SwingXmlCodeEditorGui gui,
    BasicDocument doc)
  {
    _gui           = gui;
    _basicDocument = doc;

    // The DOM model comes from the GUI's view, so folding follows whatever document that view
    // parses.
    XmlView view  = _gui.getView();

    _domModel = view.getDomModel();

    // The model listener handles rebuilt trees, and the DOM listener records offsets before a
    // reparse; together they carry collapsed state across reparses.
    view.addModelListener(new ModelListener());
    _domModel.addDomChangeListener(new DomListener());
  }

  //---------- BEGIN: CodeFoldingModel implementation ----------

  /**
    * Locks the folding model for access.
    */
  public void readLock()
  {
    // Delegates to the DOM model's stale-data lock, so each readLock must be paired with
    // readUnlock.
    _lock();
  }

  /**
    * Unlocks the folding model for access.
    */
  public void readUnlock()
  {
    _unlock();
  }

  /**
    * returns the root object, which is the first Node used for
    * some of the CodeFoldingModel operations.
    */
  public Object getRoot()
  {
    return _domModel.getDocument();
  }

  /**
    * returns the children of the given parent fold block
    * @param parentObj the parent fold block.
    * @return returns an iterator
    * which is never null.
    */
  public Iterator getChildren(Object parentObj)
  {
    // A non-Node argument is logged and yields an empty iterator rather than an exception.
    Node parent = _requireNodeParam(parentObj);

    if (parent == null)
    {
      return _EMPTY_ITERATOR;
    }

    // The filtered traversal lists only folding-block children, so single-line nodes never appear
    // as children.
    Node child = _traversal.getFirstChild(parent);

    if (child == null)
    {
      return _EMPTY_ITERATOR;
    }

    List children = new LinkedList();

    do
    {
      children.add(child);

      child = _traversal.getNextSibling(child);
    }
    while (child != null);

    return children.iterator();
  }

  /**
    * returns the parent of the given fold block including
    * the root node.
    * @param blockObj the fold block.
    */
  public Object getParent(Object blockObj)
  {
    Node block = _requireNodeParam(blockObj);

    if (block == null)
    {
      return null;
    }

    // Goes through the filtered traversal, so the parent returned is the nearest ancestor that is
    // itself a block.
    return _traversal.getParentNode(block);
  }

  public synchronized boolean isExpanded(Object blockObj)
  {
    // Any object not in the collapsed set counts as expanded, including non-Node arguments.
    return !_collapsedNodes.contains(blockObj);
  }

  public synchronized void setExpanded(Object blockObj, boolean isExpanded)
  {
    Node block = _requireNodeParam(blockObj);

    if (block == null)
    {
      return;
    }

    if (isExpanded)
    {
      _collapsedNodes.remove(block);

      _LOGGER.log(Level.FINER, "expanded: {0}", block);
    }
    else  // collapse
    {
      _collapsedNodes.add(block);

      _LOGGER.log(Level.FINER, "collapsed: {0}", block);
    }
  }

  /**
   * Reuses the caller's array when given, else allocates a two-slot one; a non-Node block yields
   * -1 in both slots.
   */
  public int[] getTextOffsets(Object blockObj, int[] offsets)
  {
    if (offsets == null)
    {
      offsets = new int[2];
    }

    Node block = _requireNodeParam(blockObj);

    if (block == null)
    {
      offsets[1] = offsets[0] = -1;
    }
    else
    {
      _getTextOffsets(block, offsets);
    }

    return offsets;
  }

  public Object getSmallestEnclosingBlock(int offset)
  {
    // An offset with no node, such as one past the parsed text, falls back to the whole document.
    Node node = _domModel.getNodeAtOffset(offset);

    if (node == null)
    {
      return _domModel.getDocument();
    }

    // Terminates because the document node always counts as a folding block.
    while (!_isNodeAFoldingBlock(node))
    {
      // walk up the ancestors until a folding block (one that encloses
      // the offset) is found
      node = _traversal.getParentNode(node);
    }

    // A block that starts exactly at the offset does not enclose it, so its parent is used; e.g. a
    // block starting at 40 queried at offset 40 returns its parent block.
    if (!DomUtils.isDocument(node) && _getStartOffsetDirectly(node) == offset)
    {
      node = _traversal.getParentNode(node);
    }

    return node;
  }

  /**
    @param lineNumber zero-based
  */
  public Object getFirstBlockAtLine(int lineNumber)
  {
    // Offsets of the line's bounds; a block belongs to this line if its shifted start lies in
    // [start, end).
    int firstLineOffset = _basicDocument.getLineStartOffset(lineNumber);
    int lastLineOffset  = _basicDocument.getLineEndOffset(lineNumber);

    Node node = _domModel.getNodeAtOffset(firstLineOffset);

    if (node == null)
    {
      return null;
    }

    // Fast path: the node at the line start is itself a block beginning exactly there.
    if (_isNodeAFoldingBlock(node) &&
      _getStartOffsetDirectly(node) == firstLineOffset)
    {
      return node;
    }

    node = _traversal.getNextNode(node);

    // scan forward for a block starting on this line
    while (node != null)
    {
      int startOffset = _getStartOffsetDirectly(node);

      // Nodes come in document order, so the first start at or past the line end means no later
      // node can start on this line; e.g. for a line spanning 100 to 140, a block at 120 is
      // returned and one at 140 ends the search.
      if (startOffset >= lastLineOffset)
      {
        return null;
      }
      else if (startOffset >= firstLineOffset)
      {
        return node;
      }

      node = _traversal.getNextNode(node);
    }

    return null;
  }

  /**
    * Returns the collapsed folding blocks of the model, reduced to the
    * minimal set of parent nodes.
    */
  public Object[] getCollapsedBlocks()
  {
    // reduce the collection to the minimal parent nodes
    synchronized (this)
    {
      // Collapsed descendants of a collapsed ancestor are dropped by the rationalization, using
      // the unfiltered document traversal.
      Collection c =
        DomUtils.rationalizeCollectionOfNodes(
          DocumentTreeTraversal.INSTANCE,
          _collapsedNodes);
  
      return c.toArray();
    }
  }

  public String getToolTipText(Object blockObj)
  {
    Node block = _requireNodeParam(blockObj);

    if (block == null)
    {
      return null;
    }

    int offset;
    int endOffset;

    // The scratch array is shared by several methods, so it is filled and read inside one lock on
    // the array itself.
    synchronized (_TEMP_TEXTOFFSET_RESULTS)
    {
      _getTextOffsets(block, _TEMP_TEXTOFFSET_RESULTS);

      offset    = _TEMP_TEXTOFFSET_RESULTS[0];
      endOffset = _TEMP_TEXTOFFSET_RESULTS[1];
    }

    // Caps the tooltip at 100 characters from the block's start.
    int toolTipLength = Math.min(endOffset - offset, _MAX_TOOLTIP_LENGTH);

    return _getText(offset, toolTipLength);
  }

  public String getAbbreviatedText(Object blockObj)
  {
    Node block = _requireNodeParam(blockObj);

    if (block == null)
    {
      return null;
    }

    // Cached per node until the next DOM tree change clears the cache.
    String abbrevText = _abbrevTextCache.get(blockObj);

    if (abbrevText != null)
    {
      return abbrevText;
    }

    int offset;
    int endOffset;

    synchronized (_TEMP_TEXTOFFSET_RESULTS)
    {
      _getTextOffsets(block, _TEMP_TEXTOFFSET_RESULTS);

      offset    = _TEMP_TEXTOFFSET_RESULTS[0];
      endOffset = _TEMP_TEXTOFFSET_RESULTS[1];
    }

    int length = endOffset - offset;

    String middleText = _getText(offset, length);

    // Collapses each whitespace run, newlines included, into one space so the fold label fits on
    // one line.
    middleText = middleText.replaceAll("\\s+", " ");

    final int totalLen = middleText.length();

    if (totalLen <= _MAX_ABBREV_LENGTH)
    {
      abbrevText = middleText;
    }
    else
    {
      // With 45 and a five-character separator each side keeps 20 characters, so a long block
      // becomes its first 20 chars, " ... ", and its last 20, 45 characters in all.
      final int eachSideLen =
        (_MAX_ABBREV_LENGTH - _ABBREV_INBETWEEN_TEXT.length()) / 2;

      StringBuffer buf = new StringBuffer(_MAX_ABBREV_LENGTH);

      buf.append(middleText.substring(0, eachSideLen));
      buf.append(_ABBREV_INBETWEEN_TEXT);
      buf.append(
        middleText.substring(
          totalLen - eachSideLen,
          totalLen));

      abbrevText = buf.toString();
    }

    _abbrevTextCache.put(block, abbrevText);

    return abbrevText;
  }

  //---------- END: CodeFoldingModel implementation ----------

  public void addCodeFoldingModelListener(
    CodeFoldingModelListener l)
  {
    _listeners.add(l);
  }

  public void removeCodeFoldingModelListener(
    CodeFoldingModelListener l)
  {
    _listeners.remove(l);
  }

  /**
    * We need to catch the edit event EARLY so we can do trickery to update our
    * offsets.
    */
  void __preNotify(DocumentEvent event)
  {
    // When the DOM does not need a reparse, no shift is recorded.
    if (!_domModel.needsReparse())
    {
      return;
    }

    long start = System.currentTimeMillis();

    int length = event.getLength();

    if (length <= 0)
    {
      return;
    }

    // Shift pair: [0] is the edit offset, [1] the signed size; e.g. inserting 5 characters at 10
    // gives [10, 5], removing 3 there gives [10, -3].
    int[] adjustment = new int[2];

    adjustment[0] = event.getOffset();

    if (event.getType() == DocumentEvent.EventType.INSERT)
    {
      adjustment[1] = length;
    }
    else if (event.getType() == DocumentEvent.EventType.REMOVE)
    {
      adjustment[1] = -length;
    }
    else
    {
      adjustment[1] = 0;
    }

    // text attribute changes don't shift any offsets
    if (adjustment[1] != 0)
    {
      synchronized (this)
      {
        // Guarded by this, since _adjustOffset and the model listener read and clear the list
        // under the same lock.
        _offsetAdjustments.add(adjustment);
      }

      // Listeners re-query offsets on the root, which now come back shifted by this edit.
      if (!_listeners.isEmpty())
      {
        CodeFoldingModelEvent cfEvent =
          new CodeFoldingModelEvent(this, getRoot());

        for (CodeFoldingModelListener l : _listeners)
        {
          l.structureChanged(cfEvent);
        }
      }
    }

    long afterEvent = System.currentTimeMillis();

    if (_LOGGER.isLoggable(Level.FINER))
    {
      _LOGGER.log(Level.FINER, "__preNotify: @{0}, #{1}; {2}ms",
        new Object []
        {
          String.valueOf(adjustment[0]),
          String.valueOf(adjustment[1]),
          String.valueOf(afterEvent - start)
        });
    }
  }

  private Node _requireNodeParam(Object o)
  {
    if (o instanceof Node)
    {
      return (Node)o;
    }

    // else, something's wrong, but we should just gracefully return null
    _LOGGER.log(
      Level.WARNING,
      "called with non-Node block: {0}",
      o);

    return null;
  }

  /**
   * Records offsets from the DOM as parsed before the coming reparse; nodes with negative offsets
   * are left out, so _remapNode later drops them.
   */
  private synchronized void _aboutToReparse()
  {
    long start = System.currentTimeMillis();

    _collapsedNodeFormerOffsets.clear();

    // gather all former offsets
    for (Node node : _collapsedNodes)
    {
      int[] nodeOffsets = new int[2];

      _domModel.getTextOffsets(node, nodeOffsets);

      if (nodeOffsets[0] >= 0 && nodeOffsets[1] >= 0)
      {
        _collapsedNodeFormerOffsets.put(node, nodeOffsets);
      }
    }

    long afterEvent = System.currentTimeMillis();

    if (_LOGGER.isLoggable(Level.FINER))
    {
      _LOGGER.log(Level.FINER, "_aboutToReparse: {0} ms",
        String.valueOf(afterEvent - start));
    }
  }

  // fills in the first 2 indices of offsets[] 
  private void _getTextOffsets(Node block, int[] offsets)
  {
    // The document block always covers the whole buffer, 0 to its current length, without any
    // shifting.
    if (DomUtils.isDocument(block))
    {
      offsets[0] = 0;
      offsets[1] = _basicDocument.getLength();
    }
    else
    {
      // DOM offsets may be stale, so the pending edit shifts are applied on top.
      _domModel.getTextOffsets(block, offsets);
      _adjustOffsets(offsets);
    }
  }

  private void _adjustOffsets(int[] offsets)
  {
    offsets[0] = _adjustOffset(offsets[0]);
    offsets[1] = _adjustOffset(offsets[1]);
  }

  /**
   * Asks only for the position before the node, then shifts it like the full offsets.
   */
  private int _getStartOffsetDirectly(Node block)
  {
    if (DomUtils.isDocument(block))
    {
      return 0;
    }

    int startOffset = _domModel.getTextOffset(DomPositionFactory.before(block));
    startOffset = _adjustOffset(startOffset);

    return startOffset;
  }

  private String _getText(int offset, int length)
  {
    try
    {
      int totalLength = _basicDocument.getLength();

      // Clamps to the buffer; e.g. with length 80, offset 70 and length 100 the read becomes 10
      // characters.
      offset = Math.min(offset, totalLength);

      if (offset + length > totalLength)
      {
        length = totalLength - offset;
      }

      return _basicDocument.getText(offset, length);
    }
    catch (BadLocationException e)
    {
      // A failed read is logged and yields an empty string, so tooltips and labels degrade rather
      // than throw.
      _LOGGER.log(Level.SEVERE, "exception tooltip text", e);
      return "";
    }
  }

  private boolean _spansMultipleLines(Node block)
  {
    int start;
    int end;

    synchronized (_TEMP_TEXTOFFSET_RESULTS)
    {
      // Uses the DOM's offsets without edit shifts, since the result only feeds the cached block
      // test.
      _domModel.getTextOffsets(block, _TEMP_TEXTOFFSET_RESULTS);

      start = _TEMP_TEXTOFFSET_RESULTS[0];
      end   = _TEMP_TEXTOFFSET_RESULTS[1];
    }

    // eat invalid nodes
    if (start < 0 || end < 0)
    {
      return false;
    }

    // A block must end on a later line than it starts; a node on one line never folds.
    return (_getLine(start) < _getLine(end));
  }

  private int _getLine(int offset)
  {
    return _basicDocument.getLineFromOffset(offset);
  }

  private void _lock()
  {
    _domModel.acquireStaleDataLock();
  }

  private void _unlock()
  {
    _domModel.releaseStaleDataLock();
  }

  /**
   * Creates the list lazily so no list is allocated when nothing is remapped.
   */
  private List<Node> _add(List<Node> in, Node o)
  {
    if (in == null)
    {
      in = new LinkedList<Node>();
    }

    in.add(o);

    return in;
  }

  private boolean _isNodeAFoldingBlock(Node node)
  {
    // Cache entries last until the next DOM tree change, when nodes and offsets may differ.
    Boolean cached = _isBlockCache.get(node);

    if (cached != null)
    {
      return cached;
    }

    // only the document itself and nodes spanning multiple lines
    // are folding blocks
    boolean isBlock = DomUtils.isDocument(node) || _spansMultipleLines(node);

    _isBlockCache.put(node, isBlock);

    return isBlock;
  }

  /**
   * Applies each recorded edit in order. Offsets before an edit stay put. A delete covering the
   * offset snaps it to the delete point; e.g. 35 with [32, -4] becomes 32, while 40 with [32, -4]
   * becomes 36. An insert at exactly the offset pushes it forward.
   */
  private synchronized int _adjustOffset(int origOffset)
  {
    int offset = origOffset;

    for (int[] adj : _offsetAdjustments)
    {
      int adjOffset = adj[0];
      int adjDelta  = adj[1];

      if (offset >= adjOffset)
      {
        if (adjDelta < 0)
        {
          // only adjust to the backwards delete offset if it's large enough
          // to span across the _offset point
          if (adjOffset + (-adjDelta) > offset)
          {
            offset = adjOffset;
            continue;
          }
        }
      
        offset += adj[1];
      }
    }

    return offset;
  }

  private boolean _areNodesSimilar(Node one, Node two)
  {
    // Null-safe test that both nodes have the same node type and name.
    return one != null && two != null &&
      one.getNodeType() == two.getNodeType() &&
      DomUtils.isSameName(one, two);
  }

  private synchronized Node _remapNode(
    Node oldNode,
    Document newDoc)
  {
    if (DomUtils.isDocument(oldNode))
    {
      return newDoc;
    }

    // Only nodes recorded by _aboutToReparse can be remapped.
    int[] oldOffsets = _collapsedNodeFormerOffsets.get(oldNode);

    if (oldOffsets == null)
    {
      return null;
    }

    int start = _adjustOffset(oldOffsets[0]);
    int end   = _adjustOffset(oldOffsets[1]);

    // we bail out if the offsets would no longer span the same text
    // per the previous parsing
    if (oldOffsets[1] - oldOffsets[0] != end - start)
    {
      return null;
    }

    if (end <= start)
    {
      return null;
    }

    if (start > _basicDocument.getLength())
    {
      return null;
    }

    // The new node must start at the shifted offset, match the old type and name and still span
    // lines.
    Node newNode = _domModel.getNodeAtOffset(start);

    if (_areNodesSimilar(oldNode, newNode) &&
      _isNodeAFoldingBlock(newNode))
    {
      return newNode;
    }
    else
    {
      return null;
    }
  }

  private class ModelListener extends XmlModelAdapter
  {
    public void modelChanged(XmlModelEvent event)
    {
      // Only DOM tree changes can replace nodes, so other model events are ignored.
      if (!event.isDomTreeChanged())
      {
        return;
      }

      // Caches are keyed by nodes that may have been replaced, so they are emptied before
      // remapping tests new nodes.
      _isBlockCache.clear();
      _abbrevTextCache.clear();

      AbstractModel model = event.getModel();
      Node changeRoot = event.getChangeRoot();

      List<Node> toAdd = null;

      synchronized (XmlCodeFoldingModel.this)
      {
        for (Iterator<Node> it = _collapsedNodes.iterator(); it.hasNext(); )
        {
          Node node = it.next();

          // Nodes still in the current document keep their collapsed state unchanged.
          if (model.isInModelDocumentHierarchy(node))
          {
            continue;
          }

          // Removed through the iterator; remapped nodes go into a side list and are added after
          // the loop, since adding to the set while iterating it would throw
          // ConcurrentModificationException.
          it.remove();

          Node newNode =
            _remapNode(node, _domModel.getDocument());

          if (newNode != null)
          {
            toAdd = _add(toAdd, newNode);
          }
        }

        if (toAdd != null)
        {
          _collapsedNodes.addAll(toAdd);
        }

        // After the reparse DOM offsets match the text, so the shifts must be cleared only after
        // remapping has used them.
        _offsetAdjustments.clear();
      }

      // Listeners are notified outside the lock, with the event's change root as the changed
      // subtree.
      if (!_listeners.isEmpty())
      {
        CodeFoldingModelEvent cfEvent =
          new CodeFoldingModelEvent(
            XmlCodeFoldingModel.this,
            changeRoot);

        for (CodeFoldingModelListener l : _listeners)
        {
          l.structureChanged(cfEvent);
        }
      }
    }
  }

  private class DomListener implements DomModelListener
  {
    public void modelChanged(DomModelEvent event)
    {
      // a modified text buffer means a reparse is coming
      if (event.containsPropertyChange("textBufferModified"))
      {
        _aboutToReparse();
      }
    }
  }

  private class Traversal extends FilteredTreeTraversal
  {
    // accept only folding blocks
    protected short acceptNode(Node node)
    {
      // Returns 1 for folding blocks and 2 for every other node; all parent, child and sibling
      // lookups in this class go through this filter.
      if (_isNodeAFoldingBlock(node))
      {
        return 1;
      }
      else
      {
        return 2;
      }
    }
  }

  // this is ordered for displays
  private final LinkedHashSet<Node> _collapsedNodes =
    new LinkedHashSet<Node>(16);

  /**
   * Offsets of collapsed nodes as last parsed, read by _remapNode after a reparse.
   */
  private final Map<Node, int[]> _collapsedNodeFormerOffsets =
    new HashMap<Node, int[]>(16);

  /**
   * Copy-on-write lets listeners be notified without locking while others add or remove
   * themselves.
   */
  private final List<CodeFoldingModelListener> _listeners =
    new CopyOnWriteArrayList<CodeFoldingModelListener>();

  // used for speeding up _isNodeAFoldingBlock() calls 
  private final Map<Node, Boolean> _isBlockCache = new HashMap<Node, Boolean>();
  /**
   * Abbreviated fold labels per node, cleared on each DOM tree change.
   */
  private final Map<Node, String> _abbrevTextCache = new HashMap<Node, String>();

  /**
   * Scratch buffer for offset pairs; every use must synchronize on it.
   */
  private final int[] _TEMP_TEXTOFFSET_RESULTS = new int[2];

  private final DomModel _domModel;

  private final SwingXmlCodeEditorGui _gui;

  private final BasicDocument _basicDocument;

  private final TreeTraversal _traversal = this.new Traversal();

  /**
   * Pending edit shifts as [offset, delta] pairs in edit order, guarded by this and cleared after
   * each DOM tree change.
   */
  private final List<int[]> _offsetAdjustments = new ArrayList<int[]>();

  private static final int _MAX_TOOLTIP_LENGTH = 100;
  private static final int _MAX_ABBREV_LENGTH  = 45;

  private static final String _ABBREV_INBETWEEN_TEXT = " ... ";

  private static final Iterator _EMPTY_ITERATOR = 
    Collections.emptyList().iterator();

  private static final Logger _LOGGER =
    Logger.getLogger(XmlCodeFoldingModel.class.getName());
}
