/* Part of the stand-in XML model framework: serializes a changed DOM reusing the original text of unchanged parts. */
package oracle.bali.xml.dom.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Writes a document after a transaction: nodes that did not change (and whose
 * subtree did not change) are copied from the original text, so formatting,
 * quotes and entity references survive; changed parts are written anew.
 */
public final class SourceSerializer
{
  /**
   * @param text the text the offsets refer to
   * @param offsets node offsets of the last parse
   * @param topNodes the document's children at the last parse
   * @param tracker the transaction's mutations
   */
  public SourceSerializer(String text, Map<Node, int[]> offsets,
                          List<Node> topNodes, MutationTracker tracker)
  {
    _text = text;
    _offsets = offsets;
    _topNodes = topNodes;
    _tracker = tracker;
    _markDirty(tracker.getDirtyNodes());
    _markDirty(tracker.getDirtyTags());
    for (Node a : tracker.getDirtyAttributes())
      _markDirty(Collections.singleton(((Attr) a).getOwnerElement()));
  }

  /** The new text of the document. */
  public String serialize(Document doc)
  {
    if (_dirty.isEmpty())
      return _text;
    StringBuilder b = new StringBuilder(_text.length() + 64);
    int prevEnd = 0;
    for (Node c = doc.getFirstChild(); c != null; c = c.getNextSibling())
    {
      int[] off = _offsets.get(c);
      if (off != null && off[0] >= prevEnd)
      {
        _appendGap(b, prevEnd, off[0], doc);
        _write(c, b);
        prevEnd = off[1];
      }
      else
      {
        if (b.length() > 0 && b.charAt(b.length() - 1) != '\n')
          b.append('\n');
        _write(c, b);
      }
    }
    _appendGap(b, prevEnd, _text.length(), doc);
    return b.toString();
  }

  /** Appends text[from, to) without the original top-level nodes no longer in the document. */
  private void _appendGap(StringBuilder b, int from, int to, Document doc)
  {
    int p = from;
    for (Node n : _topNodes)
    {
      int[] off = _offsets.get(n);
      if (off == null || off[0] < p || off[1] > to || n.getParentNode() == doc)
        continue;
      b.append(_text, p, off[0]);
      p = off[1];
    }
    if (p < to)
      b.append(_text, p, to);
  }

  private void _write(Node n, StringBuilder b)
  {
    int[] off = _offsets.get(n);
    if (off != null && !_dirty.containsKey(n))
    {
      b.append(_text, off[0], off[1]);
      return;
    }
    if (n.getNodeType() != Node.ELEMENT_NODE)
    {
      if (n.getNodeType() == Node.TEXT_NODE)
        XmlWriter.escapeText(n.getNodeValue(), b);
      else
        XmlWriter.write(n, b);
      return;
    }
    boolean hasKids = n.hasChildNodes();
    boolean tagDirty = (off == null) || _tracker.getDirtyTags().contains(n);
    boolean wasEmpty = (off != null) && off[3] < 0 && off[1] == off[2] &&
      _text.startsWith("/>", off[2] - 2);
    if (!tagDirty)
    {
      if (wasEmpty && !hasKids)
      {
        b.append(_text, off[0], off[2]);
        return;
      }
      if (wasEmpty)
      {
        int e = off[2] - 2;
        while (e > off[0] && Character.isWhitespace(_text.charAt(e - 1)))
          e--;
        b.append(_text, off[0], e).append('>');
      }
      else
        b.append(_text, off[0], off[2]);
    }
    else
    {
      b.append('<').append(n.getNodeName());
      for (Attr a : _sortedAttributes(n))
      {
        int[] ao = _offsets.get(a);
        if (ao != null && !_tracker.getDirtyAttributes().contains(a))
          b.append(_text, ao[0], ao[1]);
        else
          XmlWriter.writeAttribute(a, b);
      }
      if (!hasKids && (off == null || off[3] < 0))
      {
        b.append("/>");
        return;
      }
      b.append('>');
    }
    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
      _write(c, b);
    if (off != null && off[3] >= 0 && !tagDirty)
      b.append(_text, off[3], off[1]);
    else
      b.append("</").append(n.getNodeName()).append('>');
  }

  /** The attributes in original text order, new ones last. */
  private List<Attr> _sortedAttributes(Node el)
  {
    NamedNodeMap map = el.getAttributes();
    List<Attr> list = new ArrayList<Attr>();
    for (int i = 0; i < map.getLength(); i++)
      list.add((Attr) map.item(i));
    list.sort((a, c) -> Integer.compare(_attrPos(a), _attrPos(c)));
    return list;
  }

  private int _attrPos(Attr a)
  {
    int[] o = _offsets.get(a);
    return (o == null) ? Integer.MAX_VALUE : o[0];
  }

  private void _markDirty(Set<Node> nodes)
  {
    for (Node n : nodes)
    {
      for (Node p = n; p != null; p = p.getParentNode())
      {
        if (_dirty.put(p, Boolean.TRUE) != null)
          break;
      }
    }
  }

  private final String _text;
  private final Map<Node, int[]> _offsets;
  private final List<Node> _topNodes;
  private final MutationTracker _tracker;
  private final Map<Node, Boolean> _dirty = new IdentityHashMap<Node, Boolean>();
}
