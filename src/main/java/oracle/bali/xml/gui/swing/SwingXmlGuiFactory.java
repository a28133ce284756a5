/*
 * Chooses a Swing gui class for each XmlUsage and builds a new instance bound to the given view on
 * every call. Some usages share one class: the code variants of the inspector and explorer map to
 * the same classes as the plain ones. Usages not matched here go to the base factory. One shared
 * instance, created when the class loads, is returned by the static getter. The constructor is
 * protected, so subclasses can add usages.
 */
package oracle.bali.xml.gui.swing;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.XmlGuiFactory;
import oracle.bali.xml.gui.base.BaseXmlGuiFactory;
import oracle.bali.xml.gui.swing.binding.SwingDatabindingEditorGui;
import oracle.bali.xml.gui.swing.ceditor.SwingXmlCodeEditorGui;
import oracle.bali.xml.gui.swing.explorer.SwingExplorerGui;
import oracle.bali.xml.gui.swing.inspector.SwingInspectorGui;
import oracle.bali.xml.gui.swing.nodeComponent.SwingDomNodeComponentGui;
import oracle.bali.xml.gui.swing.palette.SwingPaletteGui;
import oracle.bali.xml.gui.swing.wizard.SwingNodeCreatorGui;
import oracle.bali.xml.gui.swing.wizard.SwingNodeCustomizerGui;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

/**
 * XmlGuiFactory implementation for {@link XmlGui}s that target a Swing user interface.
 */
public class SwingXmlGuiFactory extends BaseXmlGuiFactory
{
  /**
   * Always returns the instance created at class load, never an instance of a subclass.
   */
  public static XmlGuiFactory getSwingGuiFactory()
  {
    return _sInstance;
  }

  protected SwingXmlGuiFactory()
  {
  }

  /**
   * Each test calls equals on a usage constant, so a null usage matches no branch and goes to the
   * base factory.
   */
  public XmlGui createGui(XmlView view, XmlUsage usage)
  {
    // The property inspector and the code property inspector both get SwingInspectorGui.
    if (XmlUsage.PROPERTY_INSPECTOR.equals(usage) || XmlUsage.XML_CODE_PROPERTY_INSPECTOR.equals(usage))
    {
      return new SwingInspectorGui(view);
    }
    else if (XmlUsage.EXPLORER.equals(usage) || XmlUsage.XML_CODE_EXPLORER.equals(usage))
    {
      return new SwingExplorerGui(view);
    }
    else if (XmlUsage.COMPONENT_PALETTE.equals(usage))
    {
      return new SwingPaletteGui(view);
    }
    else if (XmlUsage.STATUS_BAR.equals(usage))
    {
      return new SwingStatusBarGui(view);
    }
    else if (XmlUsage.NODE_CREATOR.equals(usage))
    {
      return new SwingNodeCreatorGui(view);
    }
    else if (XmlUsage.NODE_CUSTOMIZER.equals(usage))
    {
      return new SwingNodeCustomizerGui(view);
    }
    else if (XmlUsage.CONTEXTUAL_ACTIONS.equals(usage))
    {
      return new SwingContextualActionsGui(view);
    }
    else if (XmlUsage.DATABINDING_PROPERTY_EDITOR.equals(usage))
    {
      return new SwingDatabindingEditorGui(view);
    }
    else if (XmlUsage.GLOBAL_NODE_TYPE.equals(usage))
    {
      return new SwingGlobalNodeTypeGui(view);
    }
    else if (XmlUsage.DOM_NODE_COMPONENT.equals(usage))
    {
      return new SwingDomNodeComponentGui(view);
    }
    else if (XmlUsage.XML_CODE_EDITOR.equals(usage))
    {
      return new SwingXmlCodeEditorGui(view);
    }

    // Reached for any usage not listed above, including null.
    return super.createGui(view, usage);
  }

  // singleton
  private static final XmlGuiFactory _sInstance = new SwingXmlGuiFactory();
}
