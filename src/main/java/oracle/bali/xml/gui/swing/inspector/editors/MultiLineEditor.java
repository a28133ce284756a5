/*
 * Property editor for plain string values that offers a multi-line text area as its custom editor.
 * The string is its own value, so conversion between text and value leaves it unchanged. The inner
 * panel is built once and reused, and each getCustomEditor call refreshes its text from the
 * current value. The panel writes its text back through the outer editor when it receives a
 * dialog-closing vetoable event. Its label text comes from the XmlContext held through setContext,
 * with a built-in label when no context is set.
 */
package oracle.bali.xml.gui.swing.inspector.editors;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.base.inspector.editors.AbstractSimplePropretyEditor;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.ContextualPropertyEditor;
import oracle.bali.xml.model.metadata.PropertyEditorContext;

/**
 * Editor for values that have multiple allowed lines.
 */
public class MultiLineEditor extends AbstractSimplePropretyEditor<String> 
  implements ContextualPropertyEditor
{  
  public MultiLineEditor()
  {
    super(String.class);
  } 
  
  public Component getCustomEditor()
  {
    // Built lazily on first request, so the label reflects the context present at that moment;
    // later context changes do not relabel the panel.
    if (_editor == null)
    {
      _editor = new ActualMultiLineEditor();   
    }
    // Refreshed on every call, so a reused panel shows the current value rather than the text last
    // typed into it.
    _editor._text.setText(getAsText());
    return _editor;
  }
  
  public boolean supportsCustomEditor()
  {
    return true;
  }  
  
  public void clearContext()
  {
    // Panels built after this call fall back to the built-in label.
    _context = null;
  }
  
  
  public void setContext(PropertyEditorContext context)
  {
    // Only the XmlContext is kept from the supplied context.
    _context = context.getXmlContext();
  }
  
  
  
  @Override
  protected String getValueForString(String string) throws  IllegalArgumentException
  {
    return string;
  }
  
  
  @Override
  protected String getStringForValue(String value) throws IllegalArgumentException
  {
    return value;
  }
  
  public XmlContext getContext()
  {
    return _context;
  }
  
  /**
   *   <p><b>INTERNAL USE ONLY. CODE MAY BE ALTERED OR REMOVED TOTALLY AT ANY TIME.</b></p>
   */
  class ActualMultiLineEditor extends JPanel 
  implements VetoableChangeListener
  {       
    ActualMultiLineEditor()
    {
      _init(); 
    }
    
    private void _init()
    {
      setLayout(new BorderLayout(3,3));
      _text = new JTextArea();
      JScrollPane scrollPane = new JScrollPane(_text);

      scrollPane.setPreferredSize(new Dimension(100, 150));
      add("Center", scrollPane); 
      
      // Without a context the label falls back to a fixed text that carries its own mnemonic
      // marker.
      String valueString = (getContext() != null)
      ? getContext().getTranslatedString("VALUE_LABEL")
      : "&Value:";
      
      JLabel label = new JLabel(StringUtils.stripMnemonic(valueString));
      label.setLabelFor(_text);
      label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(valueString));
      
      add("North", label);

      HelpUtils.setHelpID(this, "f1_multieditor_html");

      // fill the view with the current value from the editor
      _text.setText(MultiLineEditor.this.getAsText());
    }
    
    
    public void vetoableChange(PropertyChangeEvent evt)
    throws PropertyVetoException
    {
      // Other vetoable changes are ignored. setValue here resolves to the enclosing editor's
      // method, because JPanel has no setValue.
      if (JEWTDialog.isDialogClosingEvent(evt))
      {
        // store the edited text when the dialog closes
        setValue(_text.getText());
      }
    }
    
    /**
     * Also written by getCustomEditor in the enclosing editor.
     */
    private JTextArea _text;
    
  }
  
  private ActualMultiLineEditor _editor;
  
  private XmlContext _context;
}
