/*
 * Common base for insight list entries. Display text comes from getDisplayTextImpl, which defaults
 * to getName, and is computed once and then cached. toString returns that text, and subclasses
 * load icons from classpath resources through _loadIcon.
 */
package oracle.bali.xml.editor.insight.data;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.javatools.editor.insight.ListDataItem;

public abstract class BaseItem extends ListDataItem
{
  public abstract String getTypeName();
  
  
  protected String getDisplayTextImpl()
  {
    return getName();
  }
  
  
  public String getDisplayText()
  {
    // Since the cache is filled on first call, a subclass's name must be ready by then; a null
    // result is recomputed on each call.
    if (displayText == null)
    {
      displayText = getDisplayTextImpl();
    }
    
    return displayText;
  }
  

  public String toString()
  {
    return getDisplayText();
  }


  protected static Icon _loadIcon(
    Class  aClass,
    String imageName)
  {
    Icon theIcon = null;

    try
    {
      // A missing resource or any exception leaves the result null.
      URL imageURL = aClass.getResource(imageName);
  
      if (imageURL != null)
      {
        theIcon = new ImageIcon(imageURL);
      }
    }
    catch(Exception e)
    {
      theIcon = null;
    }
    
    return theIcon;
  }


  private String displayText;
}
