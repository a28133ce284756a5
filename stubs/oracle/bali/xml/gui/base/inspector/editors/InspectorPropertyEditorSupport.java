/* Stand-in for oracle.bali.xml.gui.base.inspector.editors.InspectorPropertyEditorSupport (base of the inspector's contextual property editors). */
package oracle.bali.xml.gui.base.inspector.editors;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.ContextualPropertyEditor;
import oracle.bali.xml.model.metadata.PropertyEditorContext;

/**
 * Base of property editors that need the XML context of the value they
 * edit: the inspector gives it with {@link #setContext(PropertyEditorContext)}
 * before use and takes it back with {@link #clearContext()}. Provides the
 * listener plumbing and plain defaults of the PropertyEditor methods.
 */
public abstract class InspectorPropertyEditorSupport
  implements PropertyEditor, ContextualPropertyEditor
{
  /** Creates the editor. */
  public InspectorPropertyEditorSupport()
  {
  }

  /** Keeps the editing context. */
  public void setContext(PropertyEditorContext context)
  {
    _context = context;
  }

  /** Forgets the editing context. */
  public void clearContext()
  {
    _context = null;
  }

  /** Returns the XML context of the value being edited, or null. */
  public XmlContext getXmlContext()
  {
    return (_context == null) ? null : _context.getXmlContext();
  }

  /** Adds a listener of "value" changes. */
  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    _support.addPropertyChangeListener(l);
  }

  /** Removes a listener. */
  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    _support.removePropertyChangeListener(l);
  }

  /** Tells the listeners of a property change. */
  public void firePropertyChange(String name, Object oldValue, Object newValue)
  {
    _support.firePropertyChange(name, oldValue, newValue);
  }

  /** Not paintable. */
  public boolean isPaintable()
  {
    return false;
  }

  /** Paints nothing. */
  public void paintValue(Graphics g, Rectangle box)
  {
  }

  /** No fixed choices. */
  public String[] getTags()
  {
    return null;
  }

  /** No custom editor. */
  public Component getCustomEditor()
  {
    return null;
  }

  /** No custom editor. */
  public boolean supportsCustomEditor()
  {
    return false;
  }

  private final PropertyChangeSupport _support = new PropertyChangeSupport(this);
  private PropertyEditorContext _context;
}
