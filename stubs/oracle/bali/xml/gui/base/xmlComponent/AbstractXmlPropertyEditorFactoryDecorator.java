/* Stand-in (skeleton): oracle.bali.xml.gui.base.xmlComponent.AbstractXmlPropertyEditorFactoryDecorator, written from how this project calls it. */
package oracle.bali.xml.gui.base.xmlComponent;


public class AbstractXmlPropertyEditorFactoryDecorator extends XmlComponentPropertyEditor
{
  public AbstractXmlPropertyEditorFactoryDecorator()
  {
  }
  public void setSuppressUpdatingXmlComponent(boolean a0)
  {
    throw new UnsupportedOperationException("AbstractXmlPropertyEditorFactoryDecorator.setSuppressUpdatingXmlComponent");
  }
}
