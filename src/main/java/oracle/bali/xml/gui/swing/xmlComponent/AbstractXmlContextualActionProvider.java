package oracle.bali.xml.gui.swing.xmlComponent;

import oracle.bali.xml.util.ContextualActionProvider2;

/**
 * This is the subclass of ContextualActionProvider2
 * that clients of the XmlComponent class should subclass
 *
 */
public abstract class AbstractXmlContextualActionProvider extends ContextualActionProvider2 
implements XmlContextualActionProvider
{
  /*
   * XmlContextualActionProvider
   */
  
  /**
   * @see XmlContextualActionProvider#getContextualActionContext
   */
  public XmlContextualActionContext getContextualActionContext()
  {
    return _xmlContextualActionContext;
  }
  
  /**
   * @see XmlContextualActionProvider#setContextualActionContext
   */
  public void setContextualActionContext(
    XmlContextualActionContext xmlContextualActionContext)
  {
    _xmlContextualActionContext = xmlContextualActionContext;
  }
  
  /**
   * Null until XmlContextualActionButton sets it. One provider instance can serve several buttons,
   * so this holds only the most recently set context.
   */
  private XmlContextualActionContext _xmlContextualActionContext;
}
