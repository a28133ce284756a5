package oracle.bali.xml.gui.swing.overviewEditor;

import java.awt.Component;
import java.util.Map;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.xmlComponent.XmlPanelWrapper;

/**
 * The XmlPanelWrapperFactory is the interface responsible for creating one or more 
 * javax.swing.Component to XmlPanelWrapper pairs. The Component shall be instrumented with 
 * XML components for presentation and modification.
 * 
 * All derived factories should create the Component to XmlPanelWrapper by instantiating an 
 * implementation of the SwingXmlPanelGui.  The XmlUsage type within the implementation of this method
 * describes the specific panel to be instrumented with XML components, and effectively defines the 
 * javax.swing.Component specific XmlPanelWrapper implementation.
 *
 */
public interface XmlPanelWrapperFactory
{
  /**
   * Creates the javax.swing.Component instances to be instrumented with 
   * XML components for presentation and modification.  The method results in one or more 
   * javax.swing.Component to XmlPanelWrapper pairs which are added to the specified map.
   * @param xmlGui the AbstractSwingOverviewEditorXmlGui instance
   * @param xmlPanelWrapperMap the Map of Component to xmlPanelWrapper pairs that 
   *        should be added to
   */
  public void createXmlPanelWrappers(XmlGui xmlGui, 
      Map<Component, XmlPanelWrapper> xmlPanelWrapperMap);
}
