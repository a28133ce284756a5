package oracle.bali.xml.gui.swing.xmlComponent;

/**
 * Implement this interface if you are writing classes that provide 
 * contextual actions for the {@link XmlContextualActionButton} based
 * on more information.
 * <p>
 * The class that implements this should be a subclass of
 * of ContextualActionProvider2, but if you don't
 * implement this interface you won't be able to get the
 * XmlComponentWrapper that "asked" for this action.
 * <p>
 * The implementation adapter for this
 * interface is {@link AbstractXmlContextualActionProvider}
 */
public interface XmlContextualActionProvider
{
  /**
   * Returns the XML component information for which this
   * class was invoked.
   */
  public XmlContextualActionContext getContextualActionContext();
  
  /**
   * XmlContextualActionButton calls this before invoking the global providers, so the context
   * always belongs to the button that collected actions most recently.
   */
  public void setContextualActionContext(
    XmlContextualActionContext xmlContextualActionContext);

}
