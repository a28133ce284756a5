package oracle.bali.xml.gui.swing.overviewEditor;

import java.awt.Component;
import java.util.Map;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.xmlComponent.SwingXmlPanelGui;
import oracle.bali.xml.gui.swing.xmlComponent.XmlPanelWrapper;
import oracle.bali.xml.model.XmlUsage;

/**
 * AbstractXmlPanelWrapperFactory is the abstract Factory class responsible for creating one or 
 * more javax.swing.Component to XmlPanelWrapper pairs. The Component shall be instrumented with 
 * XML components for presentation and modification.
 * 
 * All derived factories should create the Component to XmlPanelWrapper by instantiating an 
 * implementation of the SwingXmlPanelGui.  The XmlUsage type within the implementation of this method
 * describes the specific panel to be instrumented with XML components, and effectively defines the 
 * javax.swing.Component specific XmlPanelWrapper implementation.
 *
 */
public abstract class AbstractXmlPanelWrapperFactory implements XmlPanelWrapperFactory
{
  protected void createXmlPanelWrapper(XmlGui xmlGui, 
      XmlUsage usage,
      Map<Component, XmlPanelWrapper> xmlPanelWrapperMap)
  {
    // Both casts throw ClassCastException unless the usage maps to a SwingXmlPanelGui and xmlGui
    // is an AbstractSwingOverviewEditorXmlGui.
    SwingXmlPanelGui panelGui = (SwingXmlPanelGui) xmlGui.getGuiContext().getGui(usage);
    panelGui.setOverviewEditorXmlGui((AbstractSwingOverviewEditorXmlGui) xmlGui);
    // Keyed by the gui's component, so an entry for a component already in the map is replaced.
    xmlPanelWrapperMap.put(panelGui.getComponent(),panelGui.getPanelWrapper());
  }

  
  public abstract void createXmlPanelWrappers(XmlGui xmlGui, 
      Map<Component,XmlPanelWrapper> xmlPanelWrapperMap);
}
