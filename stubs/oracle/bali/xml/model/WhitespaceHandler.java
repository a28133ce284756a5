/* Part of the stand-in XML model framework: formats nodes inserted by transactions (indentation whitespace). */
package oracle.bali.xml.model;

import java.util.List;

import oracle.bali.xml.dom.DomModel;

import org.w3c.dom.Node;

/**
 * Indents nodes that transactions insert, so the written text stays tidy:
 * a newly created element, comment or PI placed among indented siblings gets
 * a newline and its parent's indentation plus one unit before it, and the
 * parent's end tag goes back on its own line.
 */
public class WhitespaceHandler
{
  /** Creates a handler indenting by two spaces. */
  public WhitespaceHandler()
  {
  }

  /** The indentation unit. */
  public String getIndentUnit()
  {
    return "  ";
  }

  /** Formats the newly created nodes among the inserted ones (inside the transaction). */
  public void formatInsertedNodes(List<Node> inserted, DomModel dom)
  {
    for (Node n : inserted)
    {
      // a node already in the text keeps its layout, unless it was moved next to another node
      boolean laidOut = dom.getNodeOffsets(n) != null &&
        (n.getPreviousSibling() == null || _isWhitespace(n.getPreviousSibling())) &&
        (n.getNextSibling() == null || _isWhitespace(n.getNextSibling()));
      if (laidOut || !_isBlock(n) || n.getParentNode() == null)
        continue;
      Node parent = n.getParentNode();
      if (parent.getNodeType() == Node.DOCUMENT_NODE)
        continue;
      if (!_isIndented(parent))
        continue;
      String indent = _indentOf(parent);
      String own = indent + getIndentUnit();
      Node prev = n.getPreviousSibling();
      if (prev == null || !_isWhitespace(prev))
        parent.insertBefore(n.getOwnerDocument().createTextNode("\n" + indent + getIndentUnit()), n);
      else if (prev.getNodeValue().indexOf('\n') < 0)
        parent.insertBefore(n.getOwnerDocument().createTextNode("\n" + indent + getIndentUnit()), n);
      else if (!prev.getNodeValue().endsWith("\n" + indent + getIndentUnit()))
      {
        // e.g. the end tag's indentation, when appended last: indent the node instead
        String v = prev.getNodeValue();
        prev.setNodeValue(v.substring(0, v.lastIndexOf('\n')) + "\n" + indent + getIndentUnit());
      }
      _reindentContent(n, own);
      Node next = n.getNextSibling();
      if (next == null)
        parent.appendChild(n.getOwnerDocument().createTextNode("\n" + indent));
      else if (_isBlock(next))
        parent.insertBefore(n.getOwnerDocument().createTextNode("\n" + indent + getIndentUnit()), next);
    }
  }

  // shifts the indentation inside a copied element to its new depth; the
  // whitespace before its end tag tells the old one
  private static void _reindentContent(Node n, String own)
  {
    Node last = n.getLastChild();
    if (last == null || !_isWhitespace(last) || last.getNodeValue().indexOf('\n') < 0)
      return;
    String v = last.getNodeValue();
    String old = v.substring(v.lastIndexOf('\n') + 1);
    if (!old.equals(own))
      _replaceIndent(n, "\n" + old, "\n" + own);
  }

  private static void _replaceIndent(Node n, String from, String to)
  {
    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (_isWhitespace(c))
        c.setNodeValue(c.getNodeValue().replace(from, to));
      else if (c.getNodeType() == Node.ELEMENT_NODE)
        _replaceIndent(c, from, to);
    }
  }

  /** Removes the indentation before a node about to be deleted (inside the transaction). */
  public void removeIndentationBefore(Node n)
  {
    Node prev = n.getPreviousSibling();
    if (prev != null && _isWhitespace(prev) && prev.getNodeValue().indexOf('\n') >= 0)
    {
      Node next = n.getNextSibling();
      if (next == null || _isWhitespace(next) || _isBlock(next))
        prev.getParentNode().removeChild(prev);
    }
  }

  private boolean _isIndented(Node parent)
  {
    for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (_isWhitespace(c) && c.getNodeValue().indexOf('\n') >= 0)
        return true;
      if (c.getNodeType() == Node.TEXT_NODE && !_isWhitespace(c))
        return false;
    }
    for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c.getNodeType() == Node.TEXT_NODE || c.getNodeType() == Node.CDATA_SECTION_NODE)
        return false;
    }
    return true;
  }

  /** The whitespace after the last newline before the node (its indentation). */
  private String _indentOf(Node node)
  {
    Node prev = node.getPreviousSibling();
    if (prev != null && _isWhitespace(prev))
    {
      String v = prev.getNodeValue();
      int nl = v.lastIndexOf('\n');
      if (nl >= 0)
        return v.substring(nl + 1);
    }
    Node parent = node.getParentNode();
    if (parent == null || parent.getNodeType() == Node.DOCUMENT_NODE)
      return "";
    return _indentOf(parent) + getIndentUnit();
  }

  private static boolean _isBlock(Node n)
  {
    short t = n.getNodeType();
    return t == Node.ELEMENT_NODE || t == Node.COMMENT_NODE ||
           t == Node.PROCESSING_INSTRUCTION_NODE;
  }

  static boolean _isWhitespace(Node n)
  {
    return n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().trim().isEmpty();
  }
}
