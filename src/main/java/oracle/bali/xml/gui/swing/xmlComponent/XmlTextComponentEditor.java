/*
 * Edits a String property in a single-line text field, using a string conversion that leaves the
 * value unchanged. getXmlComponent creates the field once and reloads its text on each call, and
 * updatePropertyValueFromXmlComponent stores the full field text back. Both update methods need
 * the field, so they must follow the first getXmlComponent call.
 */
package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Component;

import javax.swing.JTextField;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import oracle.bali.xml.gui.base.inspector.editors.AbstractSimplePropretyEditor;
import oracle.bali.xml.gui.base.xmlComponent.AbstractXmlPropertyEditorDecorator;

public class XmlTextComponentEditor
  extends AbstractXmlPropertyEditorDecorator<String>
  {
  private JTextField _jTextField;
  
  public XmlTextComponentEditor()
    {
      super(new AbstractSimplePropretyEditor<String>(String.class)
      {
    
      @Override
      protected String getValueForString(String string)
        {
        return string;
        }

      @Override
      protected String getStringForValue(String value)
        {
        return value;
        }
      });
    }

  @Override
  public Component getXmlComponent()
    {
    if (_jTextField == null)
      {
      _jTextField = new JTextField();
      }
    updateXmlComponentFromPropertyValue();
    return _jTextField;
    }

  @Override
  public void updateXmlComponentFromPropertyValue()
    {
    _jTextField.setText(getAsText());
    }

  @Override
  public void updatePropertyValueFromXmlComponent()
    {
    Document document = _jTextField.getDocument();
    String value;
    try
      {
      // Reads the whole document, from offset 0 through its length.
      value = document.getText(0, document.getLength());
      }
    catch (BadLocationException e)
      {
      // this should never happen.
      throw new IllegalStateException(e);
      }
    setValue(value);
    }

  }
