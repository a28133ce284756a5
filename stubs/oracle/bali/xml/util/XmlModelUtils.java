/* Stand-in for oracle.bali.xml.util.XmlModelUtils: model edits built on the resolver (convert a node into another key). */
package oracle.bali.xml.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/** Model edits used by actions. */
public final class XmlModelUtils
{
  private XmlModelUtils()
  {
  }

  /**
   * Replaces an element by a new element of the key (call inside a
   * transaction), moving its attributes and children over; attributes and
   * child elements the new element's grammar does not allow are added to
   * invalidNodes (they stay, for the caller to remove).
   * @return the new element, or null when the node is not an element
   */
  public static Node convert(XmlModel model, Node node, XmlKey key, Set invalidNodes)
  {
    if (!(node instanceof Element) || key == null || key.getNodeType() != Node.ELEMENT_NODE)
      return null;
    Element old = (Element) node;
    DomPosition pos = DomPositionFactory.before(old);
    Node created = model.createNodeForKey(key, pos);
    if (!(created instanceof Element))
      return null;
    Element el = (Element) created;
    old.getParentNode().insertBefore(el, old);
    NamedNodeMap attrs = old.getAttributes();
    List<Attr> list = new ArrayList<Attr>();
    for (int i = 0; i < attrs.getLength(); i++)
      list.add((Attr) attrs.item(i));
    for (Attr a : list)
    {
      old.removeAttributeNode(a);
      if (a.getLocalName() != null)
        el.setAttributeNodeNS(a);
      else
        el.setAttributeNode(a);
    }
    while (old.getFirstChild() != null)
      el.appendChild(old.getFirstChild());
    old.getParentNode().removeChild(old);
    ElementDef def = model.getXmlMetadataResolver().getElementDef(el);
    if (def != null && invalidNodes != null)
    {
      try
      {
        for (Attr a : list)
        {
          if (a.getName().startsWith("xmlns") || a.getOwnerElement() != el)
            continue;
          if (def.getAttributeDefByName(a.getNamespaceURI(), DomUtils.getLocalName(a)) == null &&
              !"http://www.w3.org/2001/XMLSchema-instance".equals(a.getNamespaceURI()))
            invalidNodes.add(a);
        }
        for (Node c = el.getFirstChild(); c != null; c = c.getNextSibling())
        {
          if (c instanceof Element &&
              def.getElementDefByName(c.getNamespaceURI(), DomUtils.getLocalName(c)) == null)
            invalidNodes.add(c);
        }
      }
      catch (RuntimeException e)
      {
        // grammar not available: nothing is reported invalid
      }
    }
    return el;
  }

  /** Says whether a modal dialog of the model is up; nothing in this stand-in asks, so it keeps nothing. */
  public static void setModalDialogRunning(boolean running)
  {
  }
}
