package oracle.bali.xml.gui.swing.binding;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * Wrapper for text fields.
 * This class maintains a document listener, to report
 * when the user changes the value of the text field.
 *
 */
public class TextFieldComponentWrapper extends DatabindingComponentWrapper
{
  /**
   * Constructor.
   */
  public TextFieldComponentWrapper(JTextField c)
  {
    super(c);

    // when the underlying document changes, or the document itself is
    // changed, fire events.
    Listener listener = new Listener();
    // The document listener reports edits. The property change listener moves the document
    // listener whenever the field's document is replaced.
    c.getDocument().addDocumentListener(listener);
    c.addPropertyChangeListener(listener);
  }
  /**
   * Accessor for wrapped component.
   */
  public JTextField getTextField()
  {
    return (JTextField) getWrappedComponent();
  }
  /**
   * Returns text field value.
   */
  protected final Object getValue()
  {
    // An empty field gives an empty string.
    return getTextField().getText();
  }
  /**
   * Sets value. If the value is non-null and not a string, the value 
   * is converted to a string prior to display. 
   */
  public final void setValue(Object o)
  {
    String s = (o == null) ? null : o.toString();
    // setText fires document events that already call valueChanged through the listener, so a
    // single setValue may report more than once.
    getTextField().setText(s);

    // report the new value
    valueChanged();
  }
  private class Listener implements DocumentListener, PropertyChangeListener
  {
    public void insertUpdate(DocumentEvent e) 
    {
      TextFieldComponentWrapper.this.valueChanged();
    }
    public void removeUpdate(DocumentEvent e) 
    {
      TextFieldComponentWrapper.this.valueChanged();
    }
    public void changedUpdate(DocumentEvent e) 
    {
      TextFieldComponentWrapper.this.valueChanged();
    }
    /**
     * This method maintains the document listener.
     */  
    public void propertyChange(PropertyChangeEvent e) 
    {
      // The old document is unhooked so it no longer reports to this wrapper, and the new document
      // is hooked so edits keep being reported.
      if ("document".equals(e.getPropertyName()))
      {
        Document d = (Document) e.getOldValue();
        if (d != null)
        {
          d.removeDocumentListener(this);
        }
        Document d2 = (Document) e.getNewValue();
        if (d2 != null)
        {
          d2.addDocumentListener(this);
        }
      }
    }
  }
}
