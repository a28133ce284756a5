/* Stand-in (skeleton): oracle.bali.xml.gui.base.xmlComponent.XmlWrappedComponent, written from how this project calls it. */
package oracle.bali.xml.gui.base.xmlComponent;


public interface XmlWrappedComponent
{
  java.awt.Component getWrappedComponent();
}
