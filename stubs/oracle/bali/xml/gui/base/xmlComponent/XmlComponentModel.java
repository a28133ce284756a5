/* Stand-in (skeleton): oracle.bali.xml.gui.base.xmlComponent.XmlComponentModel, written from how this project calls it. */
package oracle.bali.xml.gui.base.xmlComponent;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import org.w3c.dom.Node;

public class XmlComponentModel
{
  public XmlComponentModel()
  {
  }
  public void checkForErrorsAndWarnings()
  {
    throw new UnsupportedOperationException("XmlComponentModel.checkForErrorsAndWarnings");
  }
  public void deleteNode(Node a0)
  {
    throw new UnsupportedOperationException("XmlComponentModel.deleteNode");
  }
  public Object getChild(Node a0, int a1)
  {
    throw new UnsupportedOperationException("XmlComponentModel.getChild");
  }
  public int getChildCount(Node a0)
  {
    throw new UnsupportedOperationException("XmlComponentModel.getChildCount");
  }
  public String getCurrentErrorMessage()
  {
    throw new UnsupportedOperationException("XmlComponentModel.getCurrentErrorMessage");
  }
  public String getCurrentWarningMessage()
  {
    throw new UnsupportedOperationException("XmlComponentModel.getCurrentWarningMessage");
  }
  public Object getModelValue()
  {
    throw new UnsupportedOperationException("XmlComponentModel.getModelValue");
  }
  public Node getNode()
  {
    throw new UnsupportedOperationException("XmlComponentModel.getNode");
  }
  public org.w3c.dom.Node getParentAttrNode()
  {
    throw new UnsupportedOperationException("XmlComponentModel.getParentAttrNode");
  }
  public Node getParentNode()
  {
    throw new UnsupportedOperationException("XmlComponentModel.getParentNode");
  }
  public Node getPrecreatedNode()
  {
    throw new UnsupportedOperationException("XmlComponentModel.getPrecreatedNode");
  }
  public String getShortDisplayName()
  {
    throw new UnsupportedOperationException("XmlComponentModel.getShortDisplayName");
  }
  public XmlView getView()
  {
    throw new UnsupportedOperationException("XmlComponentModel.getView");
  }
  public XmlGui getXmlGui()
  {
    throw new UnsupportedOperationException("XmlComponentModel.getXmlGui");
  }
  public XmlKey getXmlKey()
  {
    throw new UnsupportedOperationException("XmlComponentModel.getXmlKey");
  }
  public boolean isNodeOrDescendant(Node a0)
  {
    throw new UnsupportedOperationException("XmlComponentModel.isNodeOrDescendant");
  }
  public boolean isReadOnly()
  {
    throw new UnsupportedOperationException("XmlComponentModel.isReadOnly");
  }
  public boolean isRequired()
  {
    throw new UnsupportedOperationException("XmlComponentModel.isRequired");
  }
  public boolean modelValueContainsError()
  {
    throw new UnsupportedOperationException("XmlComponentModel.modelValueContainsError");
  }
  public boolean modelValueContainsWarning()
  {
    throw new UnsupportedOperationException("XmlComponentModel.modelValueContainsWarning");
  }
  public void setParentXmlComponentModel(Object a0)
  {
    throw new UnsupportedOperationException("XmlComponentModel.setParentXmlComponentModel");
  }
  public void setSelection()
  {
    throw new UnsupportedOperationException("XmlComponentModel.setSelection");
  }
}
