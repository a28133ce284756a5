/* Stand-in (skeleton): oracle.bali.xml.model.metadata.PropertyEditorContext, written from how this project calls it. */
package oracle.bali.xml.model.metadata;

import java.beans.PropertyEditor;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import org.w3c.dom.Node;

public class PropertyEditorContext
{
  public PropertyEditorContext()
  {
  }
  public static void clearContext(PropertyEditor a0)
  {
    throw new UnsupportedOperationException("PropertyEditorContext.clearContext");
  }
  public PropertyEditorContext clone()
  {
    throw new UnsupportedOperationException("PropertyEditorContext.clone");
  }
  public static PropertyEditorContext create(XmlContext a0, XmlKey a1, Node a2, Node a3, XmlKey a4, Node a5, Node a6)
  {
    throw new UnsupportedOperationException("PropertyEditorContext.create");
  }
  public XmlKey getKey()
  {
    throw new UnsupportedOperationException("PropertyEditorContext.getKey");
  }
  public Node getNearestAncestor()
  {
    throw new UnsupportedOperationException("PropertyEditorContext.getNearestAncestor");
  }
  public Node getNode()
  {
    throw new UnsupportedOperationException("PropertyEditorContext.getNode");
  }
  public XmlKey getOwnerKey()
  {
    throw new UnsupportedOperationException("PropertyEditorContext.getOwnerKey");
  }
  public Node getOwnerNode()
  {
    throw new UnsupportedOperationException("PropertyEditorContext.getOwnerNode");
  }
  public Node getTargetNode()
  {
    throw new UnsupportedOperationException("PropertyEditorContext.getTargetNode");
  }
  public XmlContext getXmlContext()
  {
    throw new UnsupportedOperationException("PropertyEditorContext.getXmlContext");
  }
  public static void setContext(PropertyEditor a0, XmlContext a1, XmlKey a2, Node a3, Node a4)
  {
    throw new UnsupportedOperationException("PropertyEditorContext.setContext");
  }
  public static void setContext(PropertyEditor a0, PropertyEditorContext a1)
  {
    throw new UnsupportedOperationException("PropertyEditorContext.setContext");
  }
}
