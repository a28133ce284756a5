/*
 * Wraps a grammar attribute definition as a list entry named after it, with one of two icons
 * chosen by whether the attribute is required. Each icon is loaded lazily into a static field
 * shared by all instances.
 */
package oracle.bali.xml.editor.insight.data;

import javax.swing.Icon;

import oracle.bali.xml.grammar.AttributeDef;

public class AttributeItem extends BaseItem
{
  private static final String REQUIRED_ICON = "images/required.gif";
  private static final String EMPTY_ICON    = "images/attr.gif";


  public AttributeItem(
    AttributeDef    attributeDef)
  {
    _attributeDef = attributeDef;
    // The required flag is read once here, so isRequired and the icon both reflect the definition
    // as it was at construction.
    _required = _attributeDef.isRequired();
    
    if (_required)
    {
      // A null cache means either not yet loaded or the image was not found; in the latter case
      // every new required item tries the load again.
      if (_requiredIcon == null)
      {
        _requiredIcon = _loadIcon(AttributeItem.class, REQUIRED_ICON);
      }
      
      _icon = _requiredIcon;
    }
    else
    {
      if (_emptyIcon == null)
      {
        _emptyIcon = _loadIcon(AttributeItem.class, EMPTY_ICON);
      }
      
      _icon = _emptyIcon;
    }
  }
  

  public Icon getIcon()
  {
    return _icon;
  }
  

  public String getName()
  {
    return _attributeDef.getName();
  }
  

  public boolean isRequired()
  {
    return _required;
  }


  public String getTypeName()
  {
    return "attribute";
  }


  private static Icon _requiredIcon    = null;
  private static Icon _emptyIcon       = null;

  private AttributeDef _attributeDef   = null;
  private boolean      _required       = false;
  private Icon         _icon           = null;
}
