/* Part of the stand-in XML model framework: records the DOM mutations of a transaction (dirty nodes, undo log, test code). */
package oracle.bali.xml.dom.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.events.MutationEvent;

/**
 * Listens to the DOM mutation events of a document while a transaction runs
 * and records: the nodes whose text must be regenerated, an undo log (to roll
 * back keeping node identity), the inserted nodes, and Java statements
 * replaying the mutations.
 */
public final class MutationTracker implements EventListener
{
  /** Starts tracking the document. */
  public MutationTracker(Document doc)
  {
    _doc = doc;
    EventTarget t = (EventTarget) doc;
    for (String type : _TYPES)
      t.addEventListener(type, this, true);
  }

  /** Stops tracking. */
  public void stop()
  {
    if (_stopped)
      return;
    _stopped = true;
    EventTarget t = (EventTarget) _doc;
    for (String type : _TYPES)
      t.removeEventListener(type, this, true);
  }

  /** True when a mutation was recorded. */
  public boolean hasMutations()
  {
    return !_undo.isEmpty();
  }

  /** Nodes whose own content changed (children, or character data). */
  public Set<Node> getDirtyNodes()
  {
    return _dirtyNodes;
  }

  /** Elements whose start tag changed. */
  public Set<Node> getDirtyTags()
  {
    return _dirtyTags;
  }

  /** Attributes added or modified. */
  public Set<Node> getDirtyAttributes()
  {
    return _dirtyAttrs;
  }

  /** Nodes inserted (in order), some perhaps removed again. */
  public List<Node> getInsertedNodes()
  {
    return _inserted;
  }

  /** Nodes removed from the tree. */
  public Set<Node> getRemovedNodes()
  {
    return _removed;
  }

  /** The Java statements replaying the mutations. */
  public List<String> getCode()
  {
    return Collections.unmodifiableList(_code);
  }

  /** The deepest node containing every change (null if none). */
  public Node getChangeRoot()
  {
    Node root = null;
    for (Node n : _changed)
    {
      if (n.getParentNode() == null && n.getNodeType() != Node.DOCUMENT_NODE)
        continue;
      root = (root == null) ? n : DomUtils.getCommonAncestor(root, n);
    }
    return (root == null && !_changed.isEmpty()) ? _doc : root;
  }

  /** A mark for {@link #rollbackTo}: the number of mutations so far. */
  public int getMarkCount()
  {
    return _undo.size();
  }

  /** Undoes the mutations recorded after a mark (newest first). */
  public void rollbackTo(int mark)
  {
    boolean wasPaused = _paused;
    _paused = true;
    try
    {
      for (int i = _undo.size() - 1; i >= mark; i--)
      {
        _undo.remove(i).run();
        _code.remove(i);
      }
    }
    finally
    {
      _paused = wasPaused;
    }
  }

  /** Undoes the recorded mutations (newest first), keeping node identity. */
  public void rollback()
  {
    boolean wasPaused = _paused;
    _paused = true;
    try
    {
      for (int i = _undo.size() - 1; i >= 0; i--)
        _undo.get(i).run();
    }
    finally
    {
      _paused = wasPaused;
    }
  }

  @Override
  public void handleEvent(Event evt)
  {
    if (_paused || !(evt instanceof MutationEvent))
      return;
    MutationEvent me = (MutationEvent) evt;
    String type = me.getType();
    Node target = (Node) me.getTarget();
    if ("DOMNodeInserted".equals(type))
    {
      final Node node = target;
      final Node parent = me.getRelatedNode();
      _inserted.add(node);
      _removed.remove(node);
      _dirtyNodes.add(parent);
      _changed.add(parent);
      _undo.add(() -> parent.removeChild(node));
      _code.add("node(doc" + _path(parent) + ").insertBefore(fragment(doc, " +
                javaLiteral(XmlWriter.toXml(node)) + "), node(doc" + _path(parent) +
                ").getChildNodes().item(" + _index(node) + "));");
    }
    else if ("DOMNodeRemoved".equals(type))
    {
      final Node node = target;
      final Node parent = me.getRelatedNode();
      final Node next = node.getNextSibling();
      _code.add("node(doc" + _path(parent) + ").removeChild(node(doc" + _path(node) + "));");
      _removed.add(node);
      _dirtyNodes.add(parent);
      _changed.add(parent);
      _undo.add(() -> parent.insertBefore(node, (next != null && next.getParentNode() == parent) ? next : null));
    }
    else if ("DOMAttrModified".equals(type))
    {
      final Element el = (Element) target;
      final Attr attr = (Attr) me.getRelatedNode();
      final String prev = me.getPrevValue();
      String ns = attr.getNamespaceURI();
      String nsLit = (ns == null) ? "null" : javaLiteral(ns);
      _dirtyTags.add(el);
      _changed.add(el);
      switch (me.getAttrChange())
      {
        case MutationEvent.ADDITION:
          _dirtyAttrs.add(attr);
          _undo.add(() -> el.removeAttributeNode(attr));
          _code.add("((Element) node(doc" + _path(el) + ")).setAttributeNS(" + nsLit + ", " +
                    javaLiteral(attr.getName()) + ", " + javaLiteral(attr.getValue()) + ");");
          break;
        case MutationEvent.REMOVAL:
          _undo.add(() -> {
            if (attr.getLocalName() != null)
              el.setAttributeNodeNS(attr);
            else
              el.setAttributeNode(attr);
          });
          _code.add("((Element) node(doc" + _path(el) + ")).removeAttributeNS(" + nsLit + ", " +
                    javaLiteral(DomUtils.getLocalName(attr)) + ");");
          break;
        default:
          _dirtyAttrs.add(attr);
          _undo.add(() -> attr.setValue(prev));
          _code.add("((Element) node(doc" + _path(el) + ")).setAttributeNS(" + nsLit + ", " +
                    javaLiteral(attr.getName()) + ", " + javaLiteral(me.getNewValue()) + ");");
          break;
      }
    }
    else if ("DOMCharacterDataModified".equals(type))
    {
      // text, comment, CDATA or processing instruction (not a CharacterData)
      final Node node = target;
      final String prev = me.getPrevValue();
      _dirtyNodes.add(node);
      _changed.add(node);
      _undo.add(() -> node.setNodeValue(prev));
      _code.add("node(doc" + _path(node) + ").setNodeValue(" +
                javaLiteral(me.getNewValue()) + ");");
    }
  }

  /** ", i, j, ..." child indexes from the document down to the node. */
  private static String _path(Node node)
  {
    List<Integer> idx = new ArrayList<Integer>();
    for (Node n = node; n != null && n.getParentNode() != null; n = n.getParentNode())
      idx.add(0, _index(n));
    StringBuilder b = new StringBuilder();
    for (Integer i : idx)
      b.append(", ").append(i);
    return b.toString();
  }

  private static int _index(Node node)
  {
    int i = 0;
    for (Node s = node.getPreviousSibling(); s != null; s = s.getPreviousSibling())
      i++;
    return i;
  }

  /** A Java string literal. */
  public static String javaLiteral(String s)
  {
    if (s == null)
      return "null";
    StringBuilder b = new StringBuilder("\"");
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        case '"':
          b.append("\\\"");
          break;
        case '\\':
          b.append("\\\\");
          break;
        case '\n':
          b.append("\\n");
          break;
        case '\r':
          b.append("\\r");
          break;
        case '\t':
          b.append("\\t");
          break;
        default:
          if (c < 0x20)
            b.append(String.format("\\u%04x", (int) c));
          else
            b.append(c);
      }
    }
    return b.append('"').toString();
  }

  private static final String[] _TYPES = {
    "DOMNodeInserted", "DOMNodeRemoved", "DOMAttrModified", "DOMCharacterDataModified"
  };

  private final Document _doc;
  private final List<Runnable> _undo = new ArrayList<Runnable>();
  private final List<String> _code = new ArrayList<String>();
  private final List<Node> _inserted = new ArrayList<Node>();
  private final Set<Node> _removed = Collections.newSetFromMap(new IdentityHashMap<Node, Boolean>());
  private final Set<Node> _dirtyNodes = Collections.newSetFromMap(new IdentityHashMap<Node, Boolean>());
  private final Set<Node> _dirtyTags = Collections.newSetFromMap(new IdentityHashMap<Node, Boolean>());
  private final Set<Node> _dirtyAttrs = Collections.newSetFromMap(new IdentityHashMap<Node, Boolean>());
  private final Set<Node> _changed = new LinkedHashSet<Node>();
  private boolean _paused;
  private boolean _stopped;
}
