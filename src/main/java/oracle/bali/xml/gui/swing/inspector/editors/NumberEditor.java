package oracle.bali.xml.gui.swing.inspector.editors;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.util.Locale;

import javax.swing.DefaultCellEditor;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import oracle.bali.ewt.text.NumberTextField;
import oracle.bali.inspector.DisplayValueRenderer;
import oracle.bali.inspector.PropertyEditorFactory;
import oracle.bali.inspector.editor.EditorComponentInfo;
import oracle.bali.inspector.editor.MappedEditorFactoryInfo;
import oracle.bali.inspector.editor.NumberTextFieldConfig;
import oracle.bali.xml.gui.base.inspector.editors.EditorUtils;
import oracle.bali.xml.gui.base.inspector.editors.InspectorPropertyEditorSupport;
import oracle.bali.xml.model.XmlContext;

/**
 * An abstract base class for property editors to work with number types.
 * Subclasses only need to implement a few methods.
 */
public abstract class NumberEditor
  extends InspectorPropertyEditorSupport
  implements PropertyEditor, PropertyEditorFactory
{  
  public abstract String getJavaInitializationString();
  
  /** 
   * Returns the class this PropertyEditor supports
   * @return the appropriate Class for this PropertyEditor
   */ 
  public abstract Class getDatatype();
  
  /**
   * Converts a String to the appropriate number type for this PropertyEditor.
   * 
   * @param   text   the String to be converted
   * @return  the converted value
   * @throws  NumberFormatException  if the String is not a valid number
   */ 
  public abstract Number convertToNumber(String text) 
    throws NumberFormatException;
  
  /** 
   * Returns true if the number type is signed.  The default is <code>true</code>.
   */
  public boolean isSigned()
  {
    // Passed to the in-place text field and to NumberTextFieldConfig, so subclasses that override
    // it change what those fields accept.
    return true;
  }

  /** 
   * Sets the value for this editor
   * @param   value    the new value
   * @throws  IllegalArgumentException  if the value is not an appropriate
   *  object for this editor.  (This includes any object that is neither
   *  a String nor the appropriate Number)
   */ 
  public void setValue(Object value)
  {
    // A String goes through setAsText, which parses it and calls back in here with a Number.
    // Listeners therefore get the event from that nested call and then the one below.
    if (value == null)
    {
      _value = null;
    }
    else if (value instanceof String)
    {
      setAsText(value.toString());
    }
    else if (value instanceof Number)
    {
      _value = (Number)value;
    }
    else
    {
      throw new IllegalArgumentException("invalid value " + value);
    }
    
    // The old value is always null, so PropertyChangeSupport never drops this event as unchanged.
    // Every call notifies listeners, even when the value is the same.
    firePropertyChange("value", null, _value);
  }

  /** 
   * Returns the current value for this editor
   * @return the current value for this editor
   */
  public Object getValue() 
  {
    return _value;
  }

  /**
   * This editor does not provide a paintable representation of the value
   * @return false
   */
  public boolean isPaintable()
  {
    return false;
  }
  
  /**
   * This editor does not provide a paintable representation of the value
   */
  public void paintValue(Graphics gfx, Rectangle box) 
  {
  }
  
  /**
   * Returns a string version of the value for this editor, uses Number.toString()
   */
  public String getAsText()
  {
    // With no value this returns null, not an empty string.
    return _value != null ? _value.toString() : null;
  }

  /** 
   * Sets the value for this editor
   * @param   text  the string to be set
   * @throws  IllegalArgumentException  if the string can not be represented by this editor
   */ 
  public final void setAsText(String text) 
    throws IllegalArgumentException
  {
    // Empty text clears the value instead of failing to parse. Null text also clears it, through
    // the conversion below.
    if ("".equals(text))
    {
      this.setValue(null);
      return;
    }
    
    try
    {
      Number num = text == null ? null : convertToNumber(text);
      this.setValue(num);
    }
    catch (NumberFormatException nfe) 
    {
      // NumberFormatException is rethrown as a plain IllegalArgumentException that carries only
      // its localized message.
      throw new IllegalArgumentException(nfe.getLocalizedMessage());
    }
  }

  /**
   * @return null
   */
  public String[] getTags()
  {
    return null;
  }
     
  /** 
   * @return null
   */
  public Component getCustomEditor() 
  {
    return null;
  }

  /** 
   * @return <code>false</code>
   */
  public boolean supportsCustomEditor() 
  {
    return false;
  }

  /**
   * Adds a PropertyChangeListener to the listener list.
   * @param l  the PropertyChangeListener to be added
   */
  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    // Support is created on the first add. Until then firePropertyChange does nothing.
    if (_support == null)
    {
      _support = new PropertyChangeSupport(this);
    }
    
    _support.addPropertyChangeListener(l);
  }

  /**
   * Removes a PropertyChangeListener from the listener list.
   * @param l the PropertyChangeListener to be removed
   */
  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    // Removing a listener before any was added is ignored.
    if (_support != null)
      _support.removePropertyChangeListener(l);
  }
  
  /**
   * This method is just "value", e.g. a Number object that 
   * is the type for this editor, or <code>null</code>
   */
  public Object getEditorValue()
  {
    return getValue();
  }

  /**
   * This method is just "value", e.g. a Number object that is
   * the type for this editor, or <code>null</code>
   * 
   * @throws  IllegalArgumentException  if the value is not an appropriate
   *  object for this editor.
   */
  public void setEditorValue(Object value)
  {
    setValue(value);
  }

  public boolean hasValueRenderer()
  {
    return true;
  }
  
  /**
   * Returns the standard DisplayValueRenderer used to represent the
   * value for this editor.
   */
  public TableCellRenderer getValueRenderer()
  {
    // technically we could figure out what the user has set the 
    // locale to and create a specific one, but for performance
    // applications should just use the static version.
    return DisplayValueRenderer.getTableCellRenderer();
  }

  public boolean hasInPlaceEditor()
  {
    return true;
  }
  
  public TableCellEditor getInPlaceEditor(Locale editorLocale)
  {
    // The field and cell editor are built once per editor and reused. Datatype and signedness are
    // read only on this first call.
    if (_textField == null)
    {
      // make a new text field w/ a custom border 
      _textField = new NumberTextField() {
        @Override
        public Border getBorder()
        {
          // Always returns the shared empty border with a 2-pixel bottom inset, whatever border is
          // set on the field.
          return _sBorder;
        }
      };
      _textField.setLocale(editorLocale);
      _textField.setDataType(getDatatype());
      _textField.setSigned(isSigned());
      
      _editor = new TextFieldEditor(_textField);
    }
    
    // Reapplied on every call so a reused field follows the locale the caller passes this time.
    _textField.setLocale(editorLocale);
        
    return _editor;
  }
  
  public boolean hasTearOffEditor()
  {
    return false;
  }
  
  public Component getTearOffEditor()
  {
    return null;
  }
  
  public boolean hasAdvancedEditor()
  {
    return false;
  }
  
  public Component getAdvancedEditor()
  {
    return null;
  }
  
  public EditorComponentInfo getEditorComponentInfo()
  {
    // Locale stays null when there is no XmlContext.
    Locale locale = null;
    XmlContext xmlContext = getXmlContext();
    if (xmlContext != null)
      locale = xmlContext.getLocale();
    
    NumberTextFieldConfig ntfc = new NumberTextFieldConfig();
    ntfc.setLocale(locale);
    ntfc.setDataType(getDatatype());
    ntfc.setSigned(isSigned());
    
    return EditorUtils.createEditorComponentInfo(MappedEditorFactoryInfo.COMPONENT_CONFIG_INFO, ntfc);
  }
  
  /**
   * Returns the underlying value of this editor, or null.
   */
  protected Number getNumber()
  {
    return _value;
  }
  
  /**
  * Call the firePropertyChange method on the underlying support object.
  */
  public void firePropertyChange(String name, Object oldValue, Object newValue) 
  {
    if (_support != null)
      _support.firePropertyChange(name, oldValue, newValue);
  }
  

  /**
   * A custom DefaultCellEditor impl that lets the editing component
   * manage its text.  Usually there is a join of string values
   * b/w the model values and the editor values, which doesn't work for
   * this particular case.
   * <br><br>
   * TODO - consider whether a slightly better solution would be to use the super, 
   *        and override getCellEditorValue, which so far seems to be the
   *        only place the editing value is updated.  callers *seems* to treat
   *        the edit delegate's value as null-op though, so that might be broken.
   */
  private class TextFieldEditor
    extends DefaultCellEditor
  {
    /**
     * DefaultCellEditor installs its own delegate as the field's action listener. It is removed
     * first so that only the replacement reacts to Enter.
     */
    private TextFieldEditor(final NumberTextField field)
    {
      super(field);
      
      field.removeActionListener(delegate);
      delegate = new EditorDelegate() {
        @Override
        public void setValue(Object value)
        {
          // Null becomes null text; the field itself decides what to show.
          field.setText(value != null ? value.toString() : null);
        }
        
        @Override
        public Object getCellEditorValue()
        {
          // The editor value is the raw text, not a Number. Parsing is left to whoever receives
          // it.
          return field.getText();
        }
      };
      
      field.addActionListener(delegate);
    }
  }
  
  /**
   * One border instance is shared by every editor's text field.
   */
  private static final Border _sBorder = new EmptyBorder(0,0,2,0);

  private PropertyChangeSupport _support;
  private Number _value;
  private NumberTextField _textField;
  
  private TextFieldEditor _editor;
}
