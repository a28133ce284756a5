package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.base.inspector.editors.BooleanEditor;
import oracle.bali.xml.gui.base.xmlComponent.AbstractXmlPropertyEditorDecorator;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentLayoutOption;

/**
 * A check box editor.
 */
public class XmlCheckBoxEditor 
  extends AbstractXmlPropertyEditorDecorator<Boolean>
{
  /**
   * Create an instance of this editor.
   */
  public XmlCheckBoxEditor()
  {
    super(new BooleanEditor());
  }
  
  /*
   * PropertyEditorAdapter
   */
  
  @Override
  public Component getXmlComponent()
  { 
    // Keep the item listener from calling handleItemStateChanged()
    // while the component is being set up
    setXmlComponentFlag(true);        

    // 
    // Create the component and set the values
    //
    boolean addItemListener = false;
    // The button is built once. The radio or check box choice is fixed at that point, so calling
    // setRenderAsRadioButton afterwards does not change an existing button.
    if (_jToggleButton == null)
    {
      // Create the component
      if (getRenderAsRadioButton())
      {
        _jToggleButton = new JRadioButton();
      }
      else
      {
        _jToggleButton = new JCheckBox();
      }
      
      // Set mnemonic and label
      if (showLabel())
      {
        // The display name may carry a mnemonic marker. It is stripped for the visible text, and
        // its key becomes the mnemonic.
        String labelText = 
          getXmlComponentWrapper().getXmlComponentModel().getShortDisplayName();
        _jToggleButton.setText(StringUtils.stripMnemonic(labelText));
        _jToggleButton.setMnemonic(StringUtils.getMnemonicKeyCode(labelText));
      }

      // See if we need to listen for editor changes
      if (getXmlComponentWrapper().addFocusTracker())
      {
        addItemListener = true;
      }
      
    }
    
    
    // This runs under the flag, so setting the initial state fires nothing into
    // handleItemStateChanged.
    updateXmlComponentFromPropertyValue();
    
    setXmlComponentFlag(false);          
    
    if (addItemListener)
    {
      _jToggleButton.addItemListener(new ItemListener()
      {
        @Override
        public void itemStateChanged(ItemEvent event)
        {
          if (!getXmlComponentFlag())
          {
            handleItemStateChanged(event);
          }
        }
      });
    }

    return _jToggleButton;
  }
  
  @Override
  public void updateXmlComponentFromPropertyValue()
  {
    // Only the exact text "true" selects the button. Null, "TRUE" or any other text clears it.
    if ("true".equals(getAsText()))
    {
      _jToggleButton.setSelected(true);
    }
    else
    {
      _jToggleButton.setSelected(false);
    }

  }
  
  @Override
  public void updatePropertyValueFromXmlComponent()
  {    
    // The value is always written as the text "true" or "false", never as a Boolean.
    setValue((_jToggleButton.isSelected() ? "true" : "false"));
  }

  /**
   * Getter for <code>_showLabel</code>.
   */
  public boolean showLabel()
  {
    return _showLabel;
  }

  /**
   * Setter for <code>_showLabel</code>.
   * @param showLabel New value for <code>_showLabel</code>.
   */
  public XmlCheckBoxEditor setShowLabel(boolean showLabel)
  {
    // Returns this so setters can be chained.
    _showLabel = showLabel;
    return this;
  }
  
  /**
   * Getter for <code>_renderAsRadioButton</code>.
   */
  public boolean getRenderAsRadioButton()
  {
    return _renderAsRadioButton;
  }

  /**
   * Setter for <code>_renderAsRadioButton</code>.
   * @param renderAsRadioButton New value for <code>_renderAsRadioButton</code>.
   */
  public XmlCheckBoxEditor setRenderAsRadioButton(boolean renderAsRadioButton)
  {
    _renderAsRadioButton = renderAsRadioButton;
    return this;
  }

  public XmlComponentLayoutOption getXmlComponentLayoutOption()
  {
    // No separate label is added because the button shows its own text. growX(0) keeps it at its
    // preferred width while it spans the row.
    XmlLayoutOption layoutOption =  new XmlLayoutOption().
      setAddLabel(false).
      setGrowRow(false).setPushRow(false);
    
    layoutOption.getComponentConstraint().spanX().growX(0.0f);
    
    return layoutOption;
  }

  public void dispose()
  {
    // After dispose, the next getXmlComponent builds a new button and attaches a new listener.
    _jToggleButton = null;
  }
  
  /**
   * Getter for <code>_xmlComponentFlag</code>.
   */
  public boolean getXmlComponentFlag()
  {
    return _xmlComponentFlag;
  }

  /**
   * Setter for <code>_xmlComponentFlag</code>.
   * @param xmlComponentFlag New value for <code>_xmlComponentFlag</code>.
   */
  public void setXmlComponentFlag(boolean xmlComponentFlag)
  {
    _xmlComponentFlag = xmlComponentFlag;
  }

  
  /*
   * Instance variables
   */
  
  private boolean _xmlComponentFlag = false;
  private JToggleButton _jToggleButton;
  private boolean _showLabel = true;
  private boolean _renderAsRadioButton = false;

}
