package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyEditor;

import javax.swing.JComboBox;

import oracle.bali.xml.gui.base.xmlComponent.AbstractXmlPropertyEditorDecorator;
import oracle.javatools.controls.SimpleComboBoxModel;

/**
 * Abstract base class for XML combo box editors.
 */
public abstract class AbstractXmlComboBoxEditor<T> 
  extends AbstractXmlPropertyEditorDecorator<T>
{
  /**
   * Create an instance of the combo box editor.
   * 
   * @param pe Used as a basis for getLabel, isOffToOneDecorator, etc.
   */
  public AbstractXmlComboBoxEditor(PropertyEditor pe)
  {
    super(pe);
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
    // The combo box is built only on the first call. Later calls reuse it and only refresh its
    // selection, so the item listener is attached once and never stacked.
    if (getComboBox() == null)
    {
      setComboBox(new JComboBox<T>());
      setComboBoxModel(new SimpleComboBoxModel<T>());
      // addItems runs after the model is stored on this editor but before the model is installed
      // in the combo box.
      addItems();
      getComboBox().setEditable(false);
      getComboBox().setModel(getComboBoxModel());
      
      addItemListener = true;
    }

    // This runs while the flag is set, so a selection change made here never reaches
    // handleItemStateChanged, even once the listener exists.
    updateXmlComponentFromPropertyValue();
    
    setXmlComponentFlag(false);          
    
    // Listen for selection changes on a newly created combo box
    if (addItemListener)
    {
      // The listener is attached after the initial selection is made, and it ignores events
      // whenever the flag is set, such as during later refreshes.
      getComboBox().addItemListener(new ItemListener()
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
    
    
    return getComboBox();
  }
  
  /**
   * Updates items shown in combo box.
   */
  public abstract void addItems();

  @Override
  public void updateXmlComponentFromPropertyValue()
  {
    // The selection is matched against the text form of the value, so items need to equal
    // getAsText(). The box is not editable, so a text that matches no item leaves the current
    // selection as it is.
    getComboBox().setSelectedItem(getAsText());
  }
  
  @Override
  public void updatePropertyValueFromXmlComponent()
  {
    // A null selection, for example on an empty model, leaves the property value unchanged.
    if (getComboBox().getSelectedItem() != null)
    {
      setValue(getComboBox().getSelectedItem());
    }
  }
  
  /**
   * Getter for <code>_comboBoxModel</code>.
   */
  public SimpleComboBoxModel<T> getComboBoxModel()
  {
    return _comboBoxModel;
  }

  /**
   * Setter for <code>_comboBoxModel</code>.
   * @param comboBoxModel New value for <code>_comboBoxModel</code>.
   */
  protected void setComboBoxModel(SimpleComboBoxModel<T> comboBoxModel)
  {
    _comboBoxModel = comboBoxModel;
  }
  
  /**
   * Getter for <code>_jComboBox</code>.
   */
  protected JComboBox getComboBox()
  {
    return _jComboBox;
  }

  /**
   * Setter for <code>_jComboBox</code>.
   * @param comboBox New value for <code>_jComboBox</code>.
   */
  protected void setComboBox(JComboBox comboBox)
  {
    _jComboBox = comboBox;
  }

  /**
   * Getter for <code>_selectedItem</code>.
   */
  public T getSelectedItem()
  {
    return _selectedItem;
  }

  /**
   * Setter for <code>_selectedItem</code>.
   * @param selectedItem New value for <code>_selectedItem</code>.
   */
  protected void setSelectedItem(T selectedItem)
  {
    _selectedItem = selectedItem;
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
  private JComboBox _jComboBox;
  private SimpleComboBoxModel<T> _comboBoxModel;
  private T _selectedItem;
  
}
