package oracle.bali.xml.gui.swing.xmlComponent;

import javax.swing.JPanel;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.metadata.XmlKey;

/**
 * A container for XmlComponents.
 * 
 * XmlPanels generally correspond to either design time idioms (e.g. tabs) or run-time idioms
 * (e.g. top trunk elements, etc.).
 */
public interface XmlPanelWrapper
{

    public void createXmlComponents();

    public void updateXmlComponentsFromModel();

    public void updateModelFromXmlComponents();

    public void invalidateXmlComponents();

    /**
     * Choice wrappers in ChoiceRadioComponent are built with this GUI, not with getParentXmlGui.
     */
    public SwingXmlPanelGui getXmlGui();

    public boolean handleSelectionChanged(Object source);

    public int getDisplayOrder();
    
    public String getLabel();

    /**
     * Return the root xmlKey for this panel.  This allows the panel to create a map
     * of xmlKeys and xmlComponents.
     */
    public XmlKey getXmlPanelRootXmlKey();
    
    public XmlComponentWrapperMap getXmlComponentWrapperMap();

    public JPanel getPanel();

    public XmlGui getParentXmlGui();

    /**
     * Must be set before a ChoiceRadioComponent in this panel has a choice deselected, since it
     * reads its translated undo label from the parent GUI.
     */
    public void setParentXmlGui(XmlGui parentXmlGui);

    public XmlPanelLayoutPolicy getLayoutPolicy();

    public XmlPanelLayoutPolicy createLayoutPolicy();

    public void dispose();

}
