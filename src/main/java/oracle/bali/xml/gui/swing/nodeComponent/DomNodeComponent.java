package oracle.bali.xml.gui.swing.nodeComponent;

import java.awt.Component;

import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Node;

/**
 * Base for an editor of one property, bound to a GUI, a DOM node and the XmlKey naming the
 * property. Subclasses supply the Swing component and its validation.
 */
public abstract class DomNodeComponent
{
  /**
   * Create a new property.
   *
   * @param gui the GUI with which this property is associated.
   * @param node the object from which the property values will be
   * gotten.
   * @param key the XmlKey identifying the property.
   */
  public DomNodeComponent(
    SwingDomNodeComponentGui gui,
    Node node,
    XmlKey key)
  {
    _gui = gui;
    _node = node;
    _key = key;
  }

  /**
   * Get the component for this property.
   */
  public abstract Component getComponent();

  /**
   * Validate the current state of this property.
   *
   * @return true if the value is deemed valid, false otherwise.
   */
  public abstract boolean validate();

  /**
   * Dispose of the state of this object.  The view component is not
   * automatically removed from any parent component.
   */
  public void dispose()
  {
    // After dispose, getGui, getNode and getKey return null. Subclasses must not rely on them once
    // disposed.
    _gui = null;
    _node = null;
    _key = null;
  }

  /**
   * Get the <code>Node</code> associated with this
   * <code>DomNodeComponent</code>.
   *
   * @return the <code>Node</code>.
   */
  protected Node getNode()
  {
    return _node;
  }

  /**
   * Get the <code>XmlKey</code> that was used to create this <code>DomNodeComponent</code>.
   *
   * @return the <code>XmlKey</code> used to create this <code>DomNodeComponent</code>.
   */
  protected XmlKey getKey()
  {
    return _key;
  }

  /**
   * Get the <code>GUI</code> associated with this property.
   *
   * @return the <code>GUI</code> associated with this property.
   */
  protected SwingDomNodeComponentGui getGui()
  {
    return _gui;
  }

  private XmlKey _key;
  private Node _node;
  private SwingDomNodeComponentGui _gui;
}
