package oracle.bali.xml.gui.swing.xmlComponent;

import javax.swing.Action;

import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;

/**
 * When provided, you can use this context information to figure things out
 * about this dropdown like...which XML component wrapper
 * do I have a relationship with etc.
 */
public final class XmlContextualActionContext
{
  /**
   * Returns null if no context was stored on the action. Any other object stored under the key
   * causes a ClassCastException.
   */
  public static XmlContextualActionContext contextFrom(Action action)
  {
    return (XmlContextualActionContext)
      action.getValue(ACTION_CONTEXT_PROPERTY);
  }
  
  /**
   * Returns the same action so the call can be used inline.
   */
  public static Action updateContextIn(
    Action action, XmlContextualActionContext context)
  {
    action.putValue(ACTION_CONTEXT_PROPERTY, context);
    return action;
  }
  
  public XmlContextualActionContext(
    XmlComponentWrapper xmlComponentWrapper, Object xmlTableCellEditor)
  {
    _xmlComponentWrapper = xmlComponentWrapper;
    _xmlTableCellEditor = xmlTableCellEditor;
  }
  
  /**
   * After dispose, both getters return null.
   */
  public void dispose()
  {
    _xmlComponentWrapper = null;
    _xmlTableCellEditor = null;
  }
  
  public XmlComponentWrapper getXmlComponentWrapper()
  {
    return _xmlComponentWrapper;
  }
  
  /**
   * Returns the table cell editor the dropdown was triggered from, if any.
   * <p>
   * You should check for <code>null</code> before using it.
   */
  public Object getXmlTableCellEditor()
  {
    return _xmlTableCellEditor;
  }
  
  /**
   * The class name is used as the property key so it does not collide with other values stored on
   * the action.
   */
  private static final String ACTION_CONTEXT_PROPERTY =
    XmlContextualActionContext.class.getName();
  
  private XmlComponentWrapper _xmlComponentWrapper;
  private Object _xmlTableCellEditor;

}
