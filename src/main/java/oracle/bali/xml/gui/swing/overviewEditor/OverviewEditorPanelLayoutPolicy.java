package oracle.bali.xml.gui.swing.overviewEditor;

import oracle.bali.xml.gui.swing.xmlComponent.AbstractSwingXmlPanelWrapper;
import oracle.bali.xml.gui.swing.xmlComponent.AbstractXmlPanelLayoutPolicy;
import oracle.bali.xml.gui.swing.xmlComponent.XmlPanelLayoutPolicy;

/**
 * OverviewEditorPanelLayoutPolicy is a layout delegate for instances that are used to instrument
 * a javax.swing.Component with XML components for presentation and modification.
 *
 */
public class OverviewEditorPanelLayoutPolicy extends AbstractXmlPanelLayoutPolicy 
  implements XmlPanelLayoutPolicy
{

  /**
   * Only forwards the wrapper to the base policy; this class adds no layout behaviour of its own.
   */
  public OverviewEditorPanelLayoutPolicy(AbstractSwingXmlPanelWrapper xmlPanelWrapper)
  {
    super(xmlPanelWrapper);
  }
}
