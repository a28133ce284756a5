package oracle.bali.xml.gui.swing.nodeComponent;

import java.awt.Container;

import javax.swing.Icon;

import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.base.inspector.BaseInspectorGui;
import oracle.bali.xml.gui.base.inspector.XmlDomPropertyModel;
import oracle.bali.xml.gui.swing.inspector.SwingInspectorGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Node;

public class SwingDomNodeComponentGui extends XmlGui
{
  public SwingDomNodeComponentGui (XmlView view)
  {
    super (view);
  }

  /**
   * The default factory gives every node/key pair a DefaultDomNodeComponent. Override to supply
   * other editors.
   */
  public DomNodeComponent createPropertyComponent (Node picoNode, XmlKey xmlKey)
  {
    return new DefaultDomNodeComponent(this, picoNode, xmlKey);
  }

  /**
   * Returns one status icon per row. Precedence is error, then warning, then databound, then set.
   * Otherwise a spacer icon is returned.
   */
  public Icon getIcon(PropertyModel propertyModel, int row)
  {
    // The finally block pairs every startRead with a stopRead, including the early returns and any
    // exception.
    propertyModel.startRead();
    try
    {
      Object messages = propertyModel.getData(PropertyModel.COLUMN_VALIDATION_ISSUES, row);
      // Assumes the property-inspector GUI in the context is a SwingInspectorGui. Any other kind
      // throws ClassCastException here.
      SwingInspectorGui swingInspectorGui = (SwingInspectorGui)getInspectorGui();
      if (swingInspectorGui.containsErrorMessage(messages))
        return swingInspectorGui.getErrorIcon();
      if (swingInspectorGui.containsWarningMessage(messages))
        return swingInspectorGui.getWarningIcon();
      if (propertyModel.getBooleanData(XmlDomPropertyModel.COLUMN_IS_DATABOUND, row))
        return swingInspectorGui.getDataboundIcon();
      if (propertyModel.getBooleanData(XmlDomPropertyModel.COLUMN_IS_SET, row))
        return swingInspectorGui.getAttributeSetIcon();
      return swingInspectorGui.getSpacerIcon();
    }
    finally
    {
      propertyModel.stopRead();
    }
  }

  /**
   * Resolve the mnemonics in any components that need their mnemonics
   * resolved.  The default implementation does nothing.
   *
   * @param container the container to resolve mnemonics within.
   */
  public void resolveMnemonics(Container container)
  {
  }

  /**
   * Get the BaseInspectorGui associated with this GUI.  The inspector GUI is used in determining
   * appropriate icons.
   *
   * @return the inspector GUI.
   */
  protected BaseInspectorGui getInspectorGui()
  {
    // Looks the inspector up from the context on each call; nothing is cached.
    return (BaseInspectorGui)getGuiContext().getGui(XmlUsage.PROPERTY_INSPECTOR);
  }
}
