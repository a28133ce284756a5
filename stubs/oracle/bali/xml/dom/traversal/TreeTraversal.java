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
    if (node == null)
      return null;
    for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
    {
      short r = _accept(c);
      if (r == FILTER_ACCEPT)
        return c;
      if (r == FILTER_SKIP)
      {
        Node fc = getFirstChild(c);
        if (fc != null)
          return fc;
      }
    }
    return null;
  }

  /** The last visible child, or null. */
  public Node getLastChild(Node node)
  {
    if (node == null)
      return null;
    for (Node c = node.getLastChild(); c != null; c = c.getPreviousSibling())
    {
      short r = _accept(c);
      if (r == FILTER_ACCEPT)
        return c;
      if (r == FILTER_SKIP)
      {
        Node lc = getLastChild(c);
        if (lc != null)
          return lc;
      }
    }
    return null;
  }

  /** The next visible sibling, or null. */
  public Node getNextSibling(Node node)
  {
    Node n = node;
    while (n != null)
    {
      for (Node s = n.getNextSibling(); s != null; s = s.getNextSibling())
      {
        short r = _accept(s);
        if (r == FILTER_ACCEPT)
          return s;
        if (r == FILTER_SKIP)
        {
          Node c = getFirstChild(s);
          if (c != null)
            return c;
        }
      }
      Node p = n.getParentNode();
      if (p == null || p.getNodeType() == Node.DOCUMENT_NODE ||
          _accept(p) != FILTER_SKIP)
        return null;
      n = p;
    }
    return null;
  }

  /** The previous visible sibling, or null. */
  public Node getPreviousSibling(Node node)
  {
    Node n = node;
    while (n != null)
    {
      for (Node s = n.getPreviousSibling(); s != null; s = s.getPreviousSibling())
      {
        short r = _accept(s);
        if (r == FILTER_ACCEPT)
          return s;
        if (r == FILTER_SKIP)
        {
          Node c = getLastChild(s);
          if (c != null)
            return c;
        }
      }
      Node p = n.getParentNode();
      if (p == null || p.getNodeType() == Node.DOCUMENT_NODE ||
          _accept(p) != FILTER_SKIP)
        return null;
      n = p;
    }
    return null;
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

  /** The previous visible node in document order (reverse document order), or null. */
  public Node getPreviousNode(Node node)
  {
    Node s = getPreviousSibling(node);
    if (s == null)
      return getParentNode(node);
    for (Node c = getLastChild(s); c != null; c = getLastChild(s))
      s = c;
    return s;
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

  private short _accept(Node node)
  {
    return (node.getNodeType() == Node.DOCUMENT_NODE) ? FILTER_ACCEPT : acceptNode(node);
  }
}
