/* Stand-in for oracle.bali.xml.dom.util.DomUtils: small DOM helpers (node kinds, names, prefixes, attributes). */
package oracle.bali.xml.dom.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.dom.traversal.TreeTraversal;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/** Static DOM helpers. */
public final class DomUtils
{
  /** The namespace of xmlns attributes. */
  public static final String XMLNS_NS = "http://www.w3.org/2000/xmlns/";

  private DomUtils()
  {
  }

  /** True for a Document node. */
  public static boolean isDocument(Node node)
  {
    return node != null && node.getNodeType() == Node.DOCUMENT_NODE;
  }

  /** True for an Element node. */
  public static boolean isElement(Node node)
  {
    return node != null && node.getNodeType() == Node.ELEMENT_NODE;
  }

  /** The local name of a node, falling back to the node name without prefix. */
  public static String getLocalName(Node node)
  {
    String local = node.getLocalName();
    if (local == null)
    {
      local = node.getNodeName();
      int colon = local.indexOf(':');
      if (colon >= 0)
        local = local.substring(colon + 1);
    }
    return local;
  }

  /** The local name of an attribute. */
  public static String getLocalName(Attr attr)
  {
    return getLocalName((Node) attr);
  }

  /** True when both nodes have the same type, namespace and local name. */
  public static boolean isSameName(Node one, Node two)
  {
    if (one == null || two == null)
      return one == two;
    if (one.getNodeType() != two.getNodeType())
      return false;
    short t = one.getNodeType();
    if (t != Node.ELEMENT_NODE && t != Node.ATTRIBUTE_NODE &&
        t != Node.PROCESSING_INSTRUCTION_NODE)
      return true;
    return _eq(one.getNamespaceURI(), two.getNamespaceURI()) &&
           _eq(getLocalName(one), getLocalName(two));
  }

  /** The prefix bound to a namespace in scope at the element ("" for the default namespace), or null. */
  public static String lookupPrefix(String namespace, Element element)
  {
    String ns = (namespace == null) ? "" : namespace;
    for (Node n = element; n != null && n.getNodeType() == Node.ELEMENT_NODE;
         n = n.getParentNode())
    {
      NamedNodeMap attrs = n.getAttributes();
      for (int i = 0; i < attrs.getLength(); i++)
      {
        Attr a = (Attr) attrs.item(i);
        String name = a.getName();
        if (!ns.equals(a.getValue()))
          continue;
        if (name.startsWith("xmlns:"))
        {
          String prefix = name.substring(6);
          if (_eq(lookupNamespace(prefix, element), namespace))
            return prefix;
        }
        else if (name.equals("xmlns") && _eq(lookupNamespace("", element), ns))
        {
          return "";
        }
      }
    }
    return null;
  }

  /** The namespace bound to a prefix ("" = default) in scope at the element, or null. */
  public static String lookupNamespace(String prefix, Element element)
  {
    String attrName = (prefix == null || prefix.length() == 0) ? "xmlns" : "xmlns:" + prefix;
    for (Node n = element; n != null && n.getNodeType() == Node.ELEMENT_NODE;
         n = n.getParentNode())
    {
      Attr a = ((Element) n).getAttributeNode(attrName);
      if (a != null)
        return (a.getValue().length() == 0) ? null : a.getValue();
    }
    if ("xml".equals(prefix))
      return "http://www.w3.org/XML/1998/namespace";
    return null;
  }

  /**
   * Sets an attribute, choosing a prefix already bound to the namespace or
   * declaring a new one.
   */
  public static void setAttribute(Element element, String namespace,
                                  String localName, String value)
  {
    setAttribute(element, namespace, localName, value, null);
  }

  /**
   * Sets an attribute with the given prefix (declared on the element when the
   * prefix is not yet bound to the namespace).
   */
  public static void setAttribute(Element element, String namespace,
                                  String localName, String value, String prefix)
  {
    if (namespace == null || namespace.length() == 0)
    {
      element.setAttributeNS(null, localName, value);
      return;
    }
    if (prefix == null || prefix.length() == 0)
    {
      prefix = lookupPrefix(namespace, element);
      if (prefix == null || prefix.length() == 0)
      {
        int i = 0;
        do
        {
          prefix = "ns" + i++;
        }
        while (lookupNamespace(prefix, element) != null);
      }
    }
    if (!_eq(lookupNamespace(prefix, element), namespace))
      element.setAttributeNS(XMLNS_NS, "xmlns:" + prefix, namespace);
    element.setAttributeNS(namespace, prefix + ":" + localName, value);
  }

  /** True when the ancestor is the node or one of its ancestors. */
  public static boolean isAncestorOrSelf(Node ancestor, Node node)
  {
    for (Node n = node; n != null; n = _parent(n))
    {
      if (n == ancestor)
        return true;
    }
    return false;
  }

  /**
   * Reduces a collection of nodes to those none of whose ancestors (in the
   * traversal) are in it, in the collection's order.
   */
  public static Collection<Node> rationalizeCollectionOfNodes(TreeTraversal traversal,
                                                              Collection<? extends Node> nodes)
  {
    Map<Node, Boolean> set = new IdentityHashMap<Node, Boolean>();
    for (Node n : nodes)
      set.put(n, Boolean.TRUE);
    List<Node> result = new ArrayList<Node>();
    for (Node n : nodes)
    {
      boolean covered = false;
      for (Node p = traversal.getParentNode(n); p != null; p = traversal.getParentNode(p))
      {
        if (set.containsKey(p))
        {
          covered = true;
          break;
        }
      }
      if (!covered && !result.contains(n))
        result.add(n);
    }
    return result;
  }

  /** The deepest common ancestor (or self) of two nodes, or null. */
  public static Node getCommonAncestor(Node a, Node b)
  {
    if (a == null)
      return b;
    if (b == null)
      return a;
    for (Node n = a; n != null; n = _parent(n))
    {
      if (isAncestorOrSelf(n, b))
        return n;
    }
    return null;
  }

  private static Node _parent(Node n)
  {
    return (n.getNodeType() == Node.ATTRIBUTE_NODE) ?
      ((Attr) n).getOwnerElement() : n.getParentNode();
  }

  private static boolean _eq(String a, String b)
  {
    if (a != null && a.length() == 0)
      a = null;
    if (b != null && b.length() == 0)
      b = null;
    return (a == null) ? b == null : a.equals(b);
  }
}
