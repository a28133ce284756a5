/*
 * Declares a header that owns a Swing container and builds that container, its layout and its
 * constraint from an XmlHeaderOption. It also keeps a list of child objects and reacts to
 * selection either by object or by index.
 */
package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Container;
import java.awt.LayoutManager;
import java.util.List;

import javax.swing.JComponent;

/**
 * Defines the interface of the Xml Header object.
 */
public interface XmlHeader
{
  public Container getHeaderContainer();
  
  public void setHeaderContainer(JComponent headerContainer);
  
  public XmlHeader addHeader(Container parentContainer, 
                             XmlHeaderOption xmlHeaderOption);
  public void add(Object newChild);
  
  public Container createHeaderContainer(XmlHeaderOption xmlHeaderOption);
  
  public Object createHeaderConstraint(XmlHeaderOption xmlHeaderOption);
  
  public LayoutManager createHeaderLayout(XmlHeaderOption xmlHeaderOption);  
  
  public List<Object> getChildList();
  
  public boolean handleSelectionChanged(Object selectedNode);
  
  public void selectObject(int index);
}
