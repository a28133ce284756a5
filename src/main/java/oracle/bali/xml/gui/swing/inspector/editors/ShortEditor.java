/*
 * Number editor for short values, parsed with Short.valueOf, so text such as "40000" fails.
 */
package oracle.bali.xml.gui.swing.inspector.editors;

/**
 * PropertyEditor to handle Java-esque short types ...
 */
public class ShortEditor
  extends NumberEditor
  
{ 
  public String getJavaInitializationString()
  {
    // Gives for example "new Short((short)-5)"; needs a non-null value.
    return "new Short((short)" + getNumber().shortValue() + ")";
  }
  
  public Number convertToNumber(String text)
    throws NumberFormatException
  {
    return Short.valueOf(text);
  }

  public Class getDatatype()
  {
    return Short.class;
  }
}
