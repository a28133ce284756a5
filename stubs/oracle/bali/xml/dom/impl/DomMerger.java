/* Part of the stand-in XML model framework: merges a freshly parsed DOM into the live one, keeping node identity. */
package oracle.bali.xml.dom.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Attr;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;

/**
 * Makes a live document equal to a newly parsed one while keeping the live
 * nodes wherever the structure allows: children are matched by identical
 * text (longest common subsequence), then in order by kind and name; matched
 * nodes get the new attributes, data and offsets; the rest is replaced.
 */
public final class DomMerger
{
  /**
   * @param oldText text of the live document's offsets
   * @param oldOffsets live node offsets
   * @param newText the new text
   * @param newOffsets offsets of the parsed nodes
   */
  public DomMerger(String oldText, Map<Node, int[]> oldOffsets,
                   String newText, Map<Node, int[]> newOffsets)
  {
    _oldText = oldText;
    _oldOffsets = oldOffsets;
    _newText = newText;
    _newOffsets = newOffsets;
  }

  /** Merges the parsed document's children into the live document. */
  public void merge(Document live, Document parsed)
  {
    _live = live;
    _mergeChildren(live, parsed);
  }

  /** The offsets of the live nodes after the merge. */
  public Map<Node, int[]> getOffsets()
  {
    return _mergedOffsets;
  }

  /** True when the live document changed. */
  public boolean isChanged()
  {
    return !_changed.isEmpty();
  }

  /** The deepest node containing every change, or null. */
  public Node getChangeRoot()
  {
    Node root = null;
    for (Node n : _changed)
      root = (root == null) ? n : DomUtils.getCommonAncestor(root, n);
    return root;
  }

  /** Live nodes taken out of the document. */
  public Set<Node> getRemovedNodes()
  {
    return _removed;
  }

  /** Removed live nodes and the parsed nodes that took their place. */
  public Map<Node, Node> getReplacements()
  {
    return _replacements;
  }

  private void _mergeChildren(Node oldParent, Node newParent)
  {
    List<Node> olds = _children(oldParent);
    List<Node> news = _children(newParent);
    int n = olds.size();
    int m = news.size();
    if (n == m && _parallel(olds, news))
    {
      for (int k = 0; k < n; k++)
      {
        if (_same(olds.get(k), news.get(k)))
          _takeOffsets(olds.get(k), news.get(k));
        else
          _update(olds.get(k), news.get(k));
      }
      return;
    }
    Node[] match = new Node[m];
    int[] anchors = _lcs(olds, news);
    // anchors[j] = index in olds matched to news[j], or -1
    int oi = 0;
    int j = 0;
    while (j < m)
    {
      if (anchors[j] >= 0)
      {
        Node o = olds.get(anchors[j]);
        match[j] = o;
        _takeOffsets(o, news.get(j));
        oi = anchors[j] + 1;
        j++;
        continue;
      }
      int runEnd = j;
      while (runEnd < m && anchors[runEnd] < 0)
        runEnd++;
      int oldLimit = (runEnd < m) ? anchors[runEnd] : n;
      for (int k = j; k < runEnd; k++)
      {
        Node nn = news.get(k);
        for (int q = oi; q < oldLimit; q++)
        {
          Node o = olds.get(q);
          if (_compatible(o, nn))
          {
            match[k] = o;
            oi = q + 1;
            _update(o, nn);
            break;
          }
        }
      }
      j = runEnd;
    }
    Map<Node, Boolean> used = new IdentityHashMap<Node, Boolean>();
    List<Node> desired = new ArrayList<Node>(m);
    List<Node> fresh = new ArrayList<Node>();
    for (int k = 0; k < m; k++)
    {
      Node d = match[k];
      if (d == null)
      {
        d = news.get(k);
        _adopt(d);
        fresh.add(d);
      }
      else
        used.put(d, Boolean.TRUE);
      desired.add(d);
    }
    List<Node> gone = new ArrayList<Node>();
    for (Node o : olds)
    {
      if (!used.containsKey(o))
        gone.add(o);
    }
    List<Node> unpaired = new ArrayList<Node>(fresh);
    for (Node g : gone)
    {
      for (Node f : unpaired)
      {
        if (_compatible(g, f))
        {
          _replacements.put(g, f);
          unpaired.remove(f);
          break;
        }
      }
    }
    _removed.addAll(gone);
    boolean reordered = !gone.isEmpty() || !fresh.isEmpty();
    Node cur = oldParent.getFirstChild();
    for (Node d : desired)
    {
      if (cur == d)
      {
        cur = cur.getNextSibling();
        continue;
      }
      reordered = true;
      oldParent.insertBefore(d, cur);
    }
    while (cur != null)
    {
      Node next = cur.getNextSibling();
      oldParent.removeChild(cur);
      cur = next;
    }
    if (reordered)
      _changed.add(oldParent);
  }

  private void _adopt(Node parsed)
  {
    if (parsed.getParentNode() != null)
      parsed.getParentNode().removeChild(parsed);
    _live.adoptNode(parsed);
    _copyOffsets(parsed);
  }

  private void _copyOffsets(Node parsed)
  {
    int[] off = _newOffsets.get(parsed);
    if (off != null)
      _mergedOffsets.put(parsed, off);
    NamedNodeMap attrs = parsed.getAttributes();
    if (attrs != null)
    {
      for (int i = 0; i < attrs.getLength(); i++)
      {
        int[] ao = _newOffsets.get(attrs.item(i));
        if (ao != null)
          _mergedOffsets.put(attrs.item(i), ao);
      }
    }
    for (Node c = parsed.getFirstChild(); c != null; c = c.getNextSibling())
      _copyOffsets(c);
  }

  /** Old and new subtrees are textually identical: copy offsets pairwise. */
  private void _takeOffsets(Node old, Node parsed)
  {
    int[] off = _newOffsets.get(parsed);
    if (off != null)
      _mergedOffsets.put(old, off);
    if (old.getNodeType() == Node.ELEMENT_NODE)
      _updateAttributes((Element) old, (Element) parsed);
    Node oc = old.getFirstChild();
    Node nc = parsed.getFirstChild();
    while (oc != null && nc != null)
    {
      _takeOffsets(oc, nc);
      oc = oc.getNextSibling();
      nc = nc.getNextSibling();
    }
    if (oc != null || nc != null)
      _mergeChildren(old, parsed);
  }

  /** Compatible nodes: update data/attributes and merge children. */
  private void _update(Node old, Node parsed)
  {
    int[] off = _newOffsets.get(parsed);
    if (off != null)
      _mergedOffsets.put(old, off);
    switch (old.getNodeType())
    {
      case Node.ELEMENT_NODE:
        _updateAttributes((Element) old, (Element) parsed);
        _mergeChildren(old, parsed);
        break;
      case Node.PROCESSING_INSTRUCTION_NODE:
        String data = ((ProcessingInstruction) parsed).getData();
        if (!data.equals(((ProcessingInstruction) old).getData()))
        {
          ((ProcessingInstruction) old).setData(data);
          _changed.add(old);
        }
        break;
      default:
        if (old instanceof CharacterData)
        {
          String d = ((CharacterData) parsed).getData();
          if (!d.equals(((CharacterData) old).getData()))
          {
            ((CharacterData) old).setData(d);
            _changed.add(old);
          }
        }
        break;
    }
  }

  private void _updateAttributes(Element old, Element parsed)
  {
    NamedNodeMap na = parsed.getAttributes();
    List<Attr> newAttrs = new ArrayList<Attr>();
    for (int i = 0; i < na.getLength(); i++)
      newAttrs.add((Attr) na.item(i));
    Map<Attr, Boolean> keep = new IdentityHashMap<Attr, Boolean>();
    for (Attr a : newAttrs)
    {
      Attr o = _findAttribute(old, a);
      if (o != null)
      {
        keep.put(o, Boolean.TRUE);
        if (!o.getValue().equals(a.getValue()))
        {
          o.setValue(a.getValue());
          _changed.add(old);
        }
        int[] ao = _newOffsets.get(a);
        if (ao != null)
          _mergedOffsets.put(o, ao);
      }
      else
      {
        int[] ao = _newOffsets.get(a);
        parsed.removeAttributeNode(a);
        _live.adoptNode(a);
        if (a.getLocalName() != null)
          old.setAttributeNodeNS(a);
        else
          old.setAttributeNode(a);
        keep.put(a, Boolean.TRUE);
        if (ao != null)
          _mergedOffsets.put(a, ao);
        _changed.add(old);
      }
    }
    NamedNodeMap oa = old.getAttributes();
    for (int i = oa.getLength() - 1; i >= 0; i--)
    {
      Attr o = (Attr) oa.item(i);
      if (!keep.containsKey(o))
      {
        old.removeAttributeNode(o);
        _changed.add(old);
      }
    }
  }

  private static Attr _findAttribute(Element el, Attr a)
  {
    NamedNodeMap map = el.getAttributes();
    for (int i = 0; i < map.getLength(); i++)
    {
      Attr o = (Attr) map.item(i);
      if (o.getName().equals(a.getName()) && _eq(o.getNamespaceURI(), a.getNamespaceURI()))
        return o;
    }
    return null;
  }

  /** True when the children pair up one to one by kind and name. */
  private static boolean _parallel(List<Node> olds, List<Node> news)
  {
    for (int k = 0; k < olds.size(); k++)
    {
      if (!_compatible(olds.get(k), news.get(k)))
        return false;
    }
    return true;
  }

  private static boolean _compatible(Node o, Node n)
  {
    if (o.getNodeType() != n.getNodeType())
      return false;
    switch (o.getNodeType())
    {
      case Node.ELEMENT_NODE:
        return o.getNodeName().equals(n.getNodeName()) &&
               _eq(o.getNamespaceURI(), n.getNamespaceURI());
      case Node.PROCESSING_INSTRUCTION_NODE:
        return o.getNodeName().equals(n.getNodeName());
      default:
        return true;
    }
  }

  /** For each new child, the index of the textually identical old child (LCS), or -1. */
  private int[] _lcs(List<Node> olds, List<Node> news)
  {
    int n = olds.size();
    int m = news.size();
    int[] res = new int[m];
    java.util.Arrays.fill(res, -1);
    if (n == 0 || m == 0)
      return res;
    if ((long) n * m > 400000L)
    {
      int k = 0;
      while (k < n && k < m && _same(olds.get(k), news.get(k)))
      {
        res[k] = k;
        k++;
      }
      int a = n - 1;
      int b = m - 1;
      while (a >= k && b >= k && _same(olds.get(a), news.get(b)))
        res[b--] = a--;
      return res;
    }
    int[][] len = new int[n + 1][m + 1];
    for (int i = n - 1; i >= 0; i--)
    {
      for (int j = m - 1; j >= 0; j--)
      {
        len[i][j] = _same(olds.get(i), news.get(j)) ? len[i + 1][j + 1] + 1 :
          Math.max(len[i + 1][j], len[i][j + 1]);
      }
    }
    int i = 0;
    int j = 0;
    while (i < n && j < m)
    {
      if (_same(olds.get(i), news.get(j)))
      {
        res[j] = i;
        i++;
        j++;
      }
      else if (len[i + 1][j] >= len[i][j + 1])
        i++;
      else
        j++;
    }
    return res;
  }

  /** Same kind, name and text. */
  private boolean _same(Node o, Node n)
  {
    if (!_compatible(o, n))
      return false;
    int[] oo = _oldOffsets.get(o);
    int[] no = _newOffsets.get(n);
    if (oo == null || no == null)
      return false;
    int len = oo[1] - oo[0];
    if (len != no[1] - no[0] || oo[1] > _oldText.length())
      return false;
    return _oldText.regionMatches(oo[0], _newText, no[0], len);
  }

  private static List<Node> _children(Node parent)
  {
    List<Node> list = new ArrayList<Node>();
    for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c.getNodeType() != Node.DOCUMENT_TYPE_NODE)
        list.add(c);
    }
    return list;
  }

  private static boolean _eq(String a, String b)
  {
    return (a == null) ? b == null : a.equals(b);
  }

  private final String _oldText;
  private final Map<Node, int[]> _oldOffsets;
  private final String _newText;
  private final Map<Node, int[]> _newOffsets;
  private final Map<Node, int[]> _mergedOffsets = new IdentityHashMap<Node, int[]>();
  private final List<Node> _changed = new ArrayList<Node>();
  private final Set<Node> _removed = Collections.newSetFromMap(new IdentityHashMap<Node, Boolean>());
  private final Map<Node, Node> _replacements = new IdentityHashMap<Node, Node>();
  private Document _live;
}
