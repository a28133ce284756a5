/* Stand-in (skeleton): oracle.bali.xml.dom.util.DomUtils, written from how this project calls it. */
package oracle.bali.xml.dom.util;

import java.util.Collection;
import java.util.LinkedHashSet;
import oracle.bali.xml.dom.traversal.DocumentTreeTraversal;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DomUtils
{
  public DomUtils()
  {
  }
  public static String getLocalName(Attr a0)
  {
    throw new UnsupportedOperationException("DomUtils.getLocalName");
  }
  public static boolean isDocument(Node a0)
  {
    throw new UnsupportedOperationException("DomUtils.isDocument");
  }
  public static boolean isElement(Node a0)
  {
    throw new UnsupportedOperationException("DomUtils.isElement");
  }
  public static boolean isSameName(Node a0, Node a1)
  {
    throw new UnsupportedOperationException("DomUtils.isSameName");
  }
  public static String lookupPrefix(String a0, Element a1)
  {
    throw new UnsupportedOperationException("DomUtils.lookupPrefix");
  }
  public static Collection rationalizeCollectionOfNodes(DocumentTreeTraversal a0, LinkedHashSet<Node> a1)
  {
    throw new UnsupportedOperationException("DomUtils.rationalizeCollectionOfNodes");
  }
  public static void setAttribute(Element a0, String a1, String a2, String a3)
  {
    throw new UnsupportedOperationException("DomUtils.setAttribute");
  }
  public static void setAttribute(Element a0, String a1, String a2, String a3, String a4)
  {
    throw new UnsupportedOperationException("DomUtils.setAttribute");
  }
}
