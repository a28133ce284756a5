/*
 * Lists a namespace prefix as an entry whose name is the prefix followed by a colon, such as
 * "xsl:", with the namespace URI kept alongside.
 */
package oracle.bali.xml.editor.insight.data;

import javax.swing.Icon;

public class NamespaceItem extends BaseItem
{
  private static final String NAMESPACE_ICON = "images/ns.gif";
  
  
  public NamespaceItem(
    String namespace,
    String prefix)
  {
    this(namespace, prefix, false);
  }


  public NamespaceItem(
    String  namespace,
    String  prefix,
    boolean showIcon)
  {
    _namespace = namespace;
    _prefix = prefix;
    _showIcon = showIcon;
    
    // The icon is loaded only when an instance that shows it is built, and is cached in a static
    // field shared by every instance; getIcon returns null whenever showIcon is false.
    if (_showIcon && (_icon) == null)
    {
      _icon = _loadIcon(NamespaceItem.class, NAMESPACE_ICON);
    }
  }
  
  
  public Icon getIcon()
  {
    if (!_showIcon)
    {
      return null;
    }
    
    return _icon;
  }
  

  public String getName()
  {
    // A null prefix produces "null:", because string concatenation renders null as text.
    return _prefix + ":";
  }
  

  public String getTypeName()
  {
    return "namespace";
  }

  
  private static Icon    _icon      = null;
  
  private String         _namespace = null;
  private String         _prefix    = null;
  private boolean        _showIcon  = false;
}
