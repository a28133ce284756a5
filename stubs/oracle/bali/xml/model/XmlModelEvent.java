/* Stand-in for oracle.bali.xml.model.XmlModelEvent: what one committed transaction or re-parse changed in a model. */
package oracle.bali.xml.model;

import java.util.Collections;
import java.util.EventObject;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import oracle.bali.xml.dom.NodeChangeDetails;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.share.PropertyChange;

import org.w3c.dom.Node;

/**
 * The changes of one transaction (or re-parse) of a model: DOM tree change
 * (with the deepest node containing it, and removed nodes), selection nodes
 * added and removed, and property changes (cursor location, drop location,
 * document, document validity, messages, read-only).
 */
public class XmlModelEvent extends EventObject implements Cloneable
{
  /** Property: the selection's cursor location (a DomPosition). */
  public static final String CURSOR_LOCATION = "cursorLocation";
  /** Property: the selection's drop location (a DomPosition). */
  public static final String DROP_LOCATION = "dropLocation";
  /** Property: the DOM document object. */
  public static final String DOM_DOCUMENT = "domDocument";
  /** Property: whether the document text is well-formed (Boolean). */
  public static final String DOM_DOCUMENT_VALID = "domDocumentValid";
  /** Property: the model's messages (List of XmlModelMessage). */
  public static final String ISSUE_LIST = "issueList";
  /** Property: whether the model is read-only (Boolean). */
  public static final String READ_ONLY = "readOnly";

  /** Creates an empty event of a model. */
  public XmlModelEvent(AbstractModel model)
  {
    super(model);
  }

  /** The model (or view) the event is delivered for. */
  public AbstractModel getModel()
  {
    return (AbstractModel) getSource();
  }

  /** True when the DOM tree changed. */
  public boolean isDomTreeChanged()
  {
    return _domTreeChanged;
  }

  /** The deepest node containing all DOM changes (null when the tree did not change). */
  public Node getChangeRoot()
  {
    return _changeRoot;
  }

  /** The removed nodes of the DOM change. */
  public NodeChangeDetails getNodeChangeDetails()
  {
    if (!_domTreeChanged)
      return NodeChangeDetails.NO_DETAILS_AVAILABLE;
    return new NodeChangeDetails(_identitySet(_removed));
  }

  /** True when the selection's node set changed. */
  public boolean isSelectionChanged()
  {
    return !_selAdded.isEmpty() || !_selRemoved.isEmpty();
  }

  /** Nodes added to the selection. */
  public Set<Node> getSelectionsAdded()
  {
    return Collections.unmodifiableSet(_selAdded.keySet());
  }

  /** True when any property changed. */
  public boolean isPropertyChanged()
  {
    return !_props.isEmpty();
  }

  /** The cursor location change, or null. */
  public PropertyChange getCursorLocationPropertyChange()
  {
    return _props.get(CURSOR_LOCATION);
  }

  /** The drop location change, or null. */
  public PropertyChange getDropLocationPropertyChange()
  {
    return _props.get(DROP_LOCATION);
  }

  /** The document object change, or null. */
  public PropertyChange getDomDocumentPropertyChange()
  {
    return _props.get(DOM_DOCUMENT);
  }

  /** True when the document object changed. */
  public boolean isDomDocumentChanged()
  {
    return _props.containsKey(DOM_DOCUMENT);
  }

  /** The document validity change (Boolean values), or null. */
  public PropertyChange getDomDocumentValidPropertyChange()
  {
    return _props.get(DOM_DOCUMENT_VALID);
  }

  /** The message list change, or null. */
  public PropertyChange getIssueListPropertyChange()
  {
    return _props.get(ISSUE_LIST);
  }

  /** The read-only change, or null. */
  public PropertyChange getReadOnlyPropertyChange()
  {
    return _props.get(READ_ONLY);
  }

  /** True when nothing changed. */
  public boolean isEmpty()
  {
    return !_domTreeChanged && !isSelectionChanged() && _props.isEmpty();
  }

  /** True when the event comes from re-parsing edited text (not from a model transaction). */
  public boolean isTextEdit()
  {
    return _textEdit;
  }

  /** Marks the event as coming from re-parsing edited text. */
  public void setTextEdit(boolean textEdit)
  {
    _textEdit = textEdit;
  }

  /** Records a DOM change. */
  public void addDomChange(Node changeRoot, Set<Node> removed)
  {
    if (changeRoot == null)
      return;
    _changeRoot = _domTreeChanged ? DomUtils.getCommonAncestor(_changeRoot, changeRoot) : changeRoot;
    if (_changeRoot == null)
      _changeRoot = changeRoot.getOwnerDocument();
    _domTreeChanged = true;
    if (removed != null)
    {
      for (Node n : removed)
        _removed.put(n, Boolean.TRUE);
    }
  }

  /** Records nodes added to and removed from the selection. */
  public void addSelectionChange(Set<Node> added, Set<Node> removed)
  {
    for (Node n : removed)
    {
      if (_selAdded.remove(n) == null)
        _selRemoved.put(n, Boolean.TRUE);
    }
    for (Node n : added)
    {
      if (_selRemoved.remove(n) == null)
        _selAdded.put(n, Boolean.TRUE);
    }
  }

  /** Records a property change (merged with an earlier change of the same property). */
  public void addPropertyChange(PropertyChange change)
  {
    PropertyChange old = _props.get(change.getName());
    PropertyChange merged = (old == null) ? change : old.merge(change);
    if (_same(merged.getOldValue(), merged.getNewValue()))
      _props.remove(change.getName());
    else
      _props.put(change.getName(), merged);
  }

  /** Merges a later event into this one. */
  public void addModelEvent(XmlModelEvent later)
  {
    if (later == null || later == this)
      return;
    _textEdit = _textEdit && later._textEdit;
    if (later._domTreeChanged)
      addDomChange(later._changeRoot, later._removed.keySet());
    addSelectionChange(later._selAdded.keySet(), later._selRemoved.keySet());
    for (PropertyChange pc : later._props.values())
      addPropertyChange(pc);
  }

  /** A copy of this event for another model (or view). */
  public XmlModelEvent copyFor(AbstractModel model)
  {
    XmlModelEvent e = new XmlModelEvent(model);
    e._textEdit = true;
    e.addModelEvent(this);
    return e;
  }

  @Override
  public Object clone()
  {
    return copyFor(getModel());
  }

  /** Called on the delivering thread before a queued event is delivered; nothing to do here. */
  public void prepareForDelivery()
  {
  }

  @Override
  public String toString()
  {
    return "XmlModelEvent[tree=" + _domTreeChanged + " root=" +
      (_changeRoot == null ? null : _changeRoot.getNodeName()) + " added=" +
      _selAdded.size() + " removed=" + _selRemoved.size() + " props=" + _props.values() + "]";
  }

  private static boolean _same(Object a, Object b)
  {
    return (a == null) ? b == null : a.equals(b);
  }

  private static Set<Node> _identitySet(Map<Node, Boolean> map)
  {
    Set<Node> set = Collections.newSetFromMap(new IdentityHashMap<Node, Boolean>());
    set.addAll(map.keySet());
    return set;
  }

  private boolean _textEdit;
  private boolean _domTreeChanged;
  private Node _changeRoot;
  private final Map<Node, Boolean> _removed = new IdentityHashMap<Node, Boolean>();
  private final Map<Node, Boolean> _selAdded = new IdentityLinkedMap();
  private final Map<Node, Boolean> _selRemoved = new IdentityLinkedMap();
  private final Map<String, PropertyChange> _props = new LinkedHashMap<String, PropertyChange>();

  /** Insertion-ordered map; DOM nodes use identity equality anyway. */
  private static final class IdentityLinkedMap extends LinkedHashMap<Node, Boolean>
  {
  }
}
