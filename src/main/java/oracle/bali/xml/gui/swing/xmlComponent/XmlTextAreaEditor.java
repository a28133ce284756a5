/*
 * Edits a String property in a wrapping multi-line text area inside a scrollable panel, using a
 * string conversion that leaves the value unchanged. getXmlComponent builds the panel once and
 * reloads the text from the property on every call, and updatePropertyValueFromXmlComponent writes
 * the whole text back. Methods that reach the text area, such as setEnabled and the focus listener
 * methods, need the panel, so they must follow the first getXmlComponent call.
 */
package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.FocusListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Scrollable;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import net.miginfocom.swing.MigLayout;

import oracle.bali.xml.gui.base.inspector.editors.AbstractSimplePropretyEditor;
import oracle.bali.xml.gui.base.xmlComponent.AbstractXmlPropertyEditorDecorator;

public class XmlTextAreaEditor
  extends AbstractXmlPropertyEditorDecorator<String>
  {
  private TextAreaPanel _textAreaPanel;
  
  public XmlTextAreaEditor()
    {
    // The wrapped editor converts strings both ways unchanged, so the property value is the text
    // exactly as typed.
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
    if (_textAreaPanel == null)
      {
      _textAreaPanel = new TextAreaPanel();
      }
    updateXmlComponentFromPropertyValue();
    return _textAreaPanel;
    }

  @Override
  public void updateXmlComponentFromPropertyValue()
    {
    getTextArea().setText(getAsText());
    }

  @Override
  public void updatePropertyValueFromXmlComponent()
    {
    Document document = getTextArea().getDocument();
    String value;
    try
      {
      value = document.getText(0, document.getLength());
      }
    catch (BadLocationException e)
      {
      // this should never happen.
      throw new IllegalStateException(e);
      }
    setValue(value);
    }

  @Override
  public void addChildFocusListener(FocusListener focusListener)
    {
    getTextArea().addFocusListener(focusListener);
    }

  @Override
  public void removeChildFocusListener(FocusListener focusListener)
    {
    getTextArea().removeFocusListener(focusListener);
    }

  public JTextArea getTextArea()
    {
    return _textAreaPanel.getTextArea();
    }

  @Override
  public XmlTextAreaEditor setEnabled(boolean enabled)
    {
    getTextArea().setEnabled(enabled);
    _textAreaPanel.setEnabled(enabled);
    return this;
    }
  
  /**
   * The row count is read only when the panel is built, so it must be set before the first
   * getXmlComponent call to have any effect.
   */
  public XmlTextAreaEditor setNumRows(int numRows)
    {
    _numRows = numRows;
    return this;
    }

  public class TextAreaPanel extends JPanel implements Scrollable
    {
    private JTextArea _jTextArea = new JTextArea();
    private JScrollPane _textAreaScrollPane;

    public TextAreaPanel()
      {
      // One growing, filling column with no insets, so the scroll pane takes the full panel width.
      super(new MigLayout("insets 0 0 0 0 wrap", "[grow,fill]", "[]"));
      
      _jTextArea.setRows(_numRows);
      // Long lines wrap at word boundaries instead of widening the area.
      _jTextArea.setWrapStyleWord(true);
      _jTextArea.setLineWrap(true);
      // Add the key listener shared by the XML text components
      _jTextArea.addKeyListener(new XmlTextComponentKeyAdapter(_jTextArea, getXmlComponentWrapper()));

      _textAreaScrollPane = new JScrollPane(_jTextArea);
      add(_textAreaScrollPane, "width 10:50");
      }
    
    @Override
    public Dimension getPreferredScrollableViewportSize()
      {
      return getPreferredSize();
      }
    
    @Override
    public int getScrollableBlockIncrement(Rectangle visibleRect, int oriention, int direction)
      {
      return 100;
      }
    
    @Override
    public boolean getScrollableTracksViewportHeight()
      {
      return false;
      }
    
    /**
     * Tracking the viewport width but not its height makes the panel follow the width of an
     * enclosing scroll pane while growing taller than it as needed.
     */
    @Override
    public boolean getScrollableTracksViewportWidth()
      {
      return true;
      }
    
    @Override
    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction)
      {
      return 10;
      }

    public JTextArea getTextArea()
      {
      return _jTextArea;
      }

    /**
     * Tool tips set on the panel go to the text area, which covers the panel.
     */
    public void setToolTipText(String text)
      {
      _jTextArea.setToolTipText(text);
      }
    }

  private int _numRows = 5;
  }
