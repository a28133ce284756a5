/* Stand-in for oracle.bali.xml.model.XmlMetadataUtils: metadata questions built on the resolver (creatable children, surrounds). */
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.category.CategoryDefinition;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Helpers over the metadata resolver. */
public final class XmlMetadataUtils
{
  private XmlMetadataUtils()
  {
  }

  /**
   * The element keys creatable at a position, grouped by the display name of
   * their first category (a mutable map of mutable collections).
   */
  public static Map<String, Collection<XmlKey>> getCreatableChildrenMap(AbstractModel model,
                                                                       DomPosition pos)
  {
    Map<String, Collection<XmlKey>> map = new TreeMap<String, Collection<XmlKey>>();
    XmlMetadataResolver r = model.getXmlMetadataResolver();
    for (XmlKey key : r.getCreateableChildrenXmlKeys(pos))
    {
      if (key.getNodeType() != Node.ELEMENT_NODE)
        continue;
      List<CategoryDefinition> cats = r.getCategoryDefinition(key);
      String name = cats.isEmpty() ? "" : cats.get(0).getDisplayName();
      Collection<XmlKey> keys = map.get(name);
      if (keys == null)
      {
        keys = new ArrayList<XmlKey>();
        map.put(name, keys);
      }
      keys.add(key);
    }
    return map;
  }

  /**
   * True when an element of the key may surround the nodes: it may stand
   * where the first node is and, when it has a grammar, hold each element.
   */
  public static boolean isPossibleSurround(AbstractModel model, Node[] nodes, XmlKey key)
  {
    if (nodes == null || nodes.length == 0 || key == null || key.getNodeType() != Node.ELEMENT_NODE)
      return false;
    XmlMetadataResolver r = model.getXmlMetadataResolver();
    if (!r.canInsertKey(DomPositionFactory.before(nodes[0]), key))
      return false;
    GrammarComponent gc = r.getGrammarComponent(key);
    if (!(gc instanceof ElementDef))
      return true;
    ElementDef def = (ElementDef) gc;
    for (Node n : nodes)
    {
      if (!(n instanceof Element))
        continue;
      try
      {
        if (def.getElementDefByName(n.getNamespaceURI(), oracle.bali.xml.dom.util.DomUtils.getLocalName(n)) == null)
          return false;
      }
      catch (RuntimeException e)
      {
        return true;
      }
    }
    return true;
  }
}
