/* Stand-in for oracle.bali.xml.dom.traversal.TreeTraversal: walks a DOM tree, optionally filtered by acceptNode. */
package oracle.bali.xml.dom.traversal;

import org.w3c.dom.Node;

/**
 * Walks a DOM tree like a TreeWalker. Subclasses filter nodes with
 * {@link #acceptNode}: 1 accept, 2 reject the node and its subtree, 3 skip
 * the node but show its children. The Document is always accepted.
 */
public class TreeTraversal
{
  /** Accept the node. */
  public static final short FILTER_ACCEPT = 1;
  /** Reject the node and its subtree. */
  public static final short FILTER_REJECT = 2;
  /** Skip the node, keeping its children. */
  public static final short FILTER_SKIP = 3;

  /** Creates a traversal that accepts every node. */
  public TreeTraversal()
  {
  }

  /** 1 accept, 2 reject subtree, 3 skip node; this one accepts all. */
  protected short acceptNode(Node node)
  {
    return FILTER_ACCEPT;
  }

  /** The nearest visible ancestor, or null. */
  public Node getParentNode(Node node)
  {
    if (node == null)
      return null;
    Node p = (node.getNodeType() == Node.ATTRIBUTE_NODE) ?
      ((org.w3c.dom.Attr) node).getOwnerElement() : node.getParentNode();
    while (p != null && p.getNodeType() != Node.DOCUMENT_NODE &&
           _accept(p) != FILTER_ACCEPT)
    {
      p = p.getParentNode();
    }
    return p;
  }

  /** The first visible child, or null. */
  public Node getFirstChild(Node node)
  {
    return (node == null) ? null : _scan(node.getFirstChild(), true);
  }

  /** The next visible sibling, or null. */
  public Node getNextSibling(Node node)
  {
    return _sibling(node, true);
  }

  /** The previous visible sibling, or null. */
  public Node getPreviousSibling(Node node)
  {
    return _sibling(node, false);
  }

  /** The next visible node in document order, or null. */
  public Node getNextNode(Node node)
  {
    Node c = getFirstChild(node);
    if (c != null)
      return c;
    for (Node n = node; n != null; n = getParentNode(n))
    {
      Node s = getNextSibling(n);
      if (s != null)
        return s;
    }
    return null;
  }

  /** True when the node is visible in this traversal (all its ancestors accepted or skipped). */
  public boolean isVisible(Node node)
  {
    if (node == null)
      return false;
    if (node.getNodeType() == Node.DOCUMENT_NODE)
      return true;
    if (_accept(node) != FILTER_ACCEPT)
      return false;
    for (Node p = node.getParentNode(); p != null; p = p.getParentNode())
    {
      if (p.getNodeType() == Node.DOCUMENT_NODE)
        return true;
      if (_accept(p) == FILTER_REJECT)
        return false;
    }
    return false;
  }

  /**
   * The first visible node from {@code c} on, walking siblings forward or
   * backward and looking into skipped nodes; null if none.
   */
  private Node _scan(Node c, boolean forward)
  {
    for (; c != null; c = forward ? c.getNextSibling() : c.getPreviousSibling())
    {
      short r = _accept(c);
      if (r == FILTER_ACCEPT)
        return c;
      if (r == FILTER_SKIP)
      {
        Node d = _scan(forward ? c.getFirstChild() : c.getLastChild(), forward);
        if (d != null)
          return d;
      }
    }
    return null;
  }

  /** The next or previous visible sibling, leaving skipped parents; null if none. */
  private Node _sibling(Node node, boolean forward)
  {
    for (Node n = node; n != null; n = n.getParentNode())
    {
      Node s = _scan(forward ? n.getNextSibling() : n.getPreviousSibling(), forward);
      if (s != null)
        return s;
      Node p = n.getParentNode();
      if (p == null || p.getNodeType() == Node.DOCUMENT_NODE ||
          _accept(p) != FILTER_SKIP)
        return null;
    }
    return null;
  }

  private short _accept(Node node)
  {
    return (node.getNodeType() == Node.DOCUMENT_NODE) ? FILTER_ACCEPT : acceptNode(node);
  }
}
