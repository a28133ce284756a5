/*
 * Shows a fixed piece of text as an icon-less list entry whose name is the text itself.
 */
package oracle.bali.xml.editor.insight.data;

import javax.swing.Icon;

/**
 * Represents an item of simple text.
 */
public class TextItem extends BaseItem
{
  public TextItem(
    String text)
  {
    _text = text;
  }
  
  
  public Icon getIcon()
  {
    return null;
  }
  

  public String getName()
  {
    return _text;
  }
  

  public String getTypeName()
  {
    return "text";
  }
  
  
  private String _text = null;
}
