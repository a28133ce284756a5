/*
 * Holds the name of an element end tag offered as a list entry, with no icon.
 */
package oracle.bali.xml.editor.insight.data;

import javax.swing.Icon;

public class ElementEndTagItem extends BaseItem
{
  public ElementEndTagItem(
    String namespacePrefix,
    String elementName)
  {
    // A prefix gives a qualified name, so prefix "xs" with element "schema" yields "xs:schema"; a
    // null prefix leaves the plain element name.
    if (namespacePrefix != null)
    {
      StringBuffer buffer = new StringBuffer(namespacePrefix);
      buffer.append(":");
      buffer.append(elementName);
      _endTagItem = buffer.toString();
    }
    else
    {
      _endTagItem = elementName;
    }
  }

  
  public Icon getIcon()
  {
    return null;
  }


  public String getName()
  {
    return _endTagItem;
  }


  public String getTypeName()
  {
    return "end element";
  }
  
  
  private String _endTagItem = null;
}
