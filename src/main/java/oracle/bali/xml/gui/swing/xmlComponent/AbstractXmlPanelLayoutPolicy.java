package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.LayoutManager;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentLayoutOption;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;

public class AbstractXmlPanelLayoutPolicy implements XmlPanelLayoutPolicy
{
  public AbstractXmlPanelLayoutPolicy()
  {
  }
  public AbstractXmlPanelLayoutPolicy(AbstractSwingXmlPanelWrapper a0)
  {
  }
  public void add(JPanel a0, XmlComponentWrapper a1)
  {
    throw new UnsupportedOperationException("AbstractXmlPanelLayoutPolicy.add");
  }
  public void add(JPanel a0, XmlComponentWrapper a1, XmlComponentLayoutOption a2)
  {
    throw new UnsupportedOperationException("AbstractXmlPanelLayoutPolicy.add");
  }
  public void addComponent(JPanel a0, XmlComponentWrapper a1, XmlComponentLayoutOption a2)
  {
    throw new UnsupportedOperationException("AbstractXmlPanelLayoutPolicy.addComponent");
  }
  public void addComponentWithContextualAction(JPanel a0, XmlComponentWrapper a1, XmlComponentLayoutOption a2)
  {
    throw new UnsupportedOperationException("AbstractXmlPanelLayoutPolicy.addComponentWithContextualAction");
  }
  public void addLabel(JPanel a0, XmlComponentWrapper a1, XmlComponentLayoutOption a2)
  {
    throw new UnsupportedOperationException("AbstractXmlPanelLayoutPolicy.addLabel");
  }
  public void addLabeledComponent(JPanel a0, XmlComponentWrapper a1, XmlComponentLayoutOption a2)
  {
    throw new UnsupportedOperationException("AbstractXmlPanelLayoutPolicy.addLabeledComponent");
  }
  public void addNonLabeledComponent(JPanel a0, XmlComponentWrapper a1, XmlComponentLayoutOption a2)
  {
    throw new UnsupportedOperationException("AbstractXmlPanelLayoutPolicy.addNonLabeledComponent");
  }
  public JPanel addPageHeader(JPanel a0, XmlHeaderOption a1)
  {
    throw new UnsupportedOperationException("AbstractXmlPanelLayoutPolicy.addPageHeader");
  }
  public XmlHeader addSectionHeader(JPanel a0, XmlHeaderOption a1)
  {
    throw new UnsupportedOperationException("AbstractXmlPanelLayoutPolicy.addSectionHeader");
  }
  public XmlHeader addTabHeader(JPanel a0, XmlHeaderOption a1)
  {
    throw new UnsupportedOperationException("AbstractXmlPanelLayoutPolicy.addTabHeader");
  }
  public LayoutManager createLayout()
  {
    throw new UnsupportedOperationException("AbstractXmlPanelLayoutPolicy.createLayout");
  }
  public LayoutManager getLayout()
  {
    throw new UnsupportedOperationException("AbstractXmlPanelLayoutPolicy.getLayout");
  }
  public JTabbedPane getTabHeaderTabbedPane()
  {
    throw new UnsupportedOperationException("AbstractXmlPanelLayoutPolicy.getTabHeaderTabbedPane");
  }
  public void setLabeledComponentAfterPaddingOverride(int a0)
  {
    throw new UnsupportedOperationException("AbstractXmlPanelLayoutPolicy.setLabeledComponentAfterPaddingOverride");
  }
  public void setLayout(LayoutManager a0)
  {
    throw new UnsupportedOperationException("AbstractXmlPanelLayoutPolicy.setLayout");
  }
  public void setTabHeader(XmlTabHeader a0)
  {
    throw new UnsupportedOperationException("AbstractXmlPanelLayoutPolicy.setTabHeader");
  }
}
