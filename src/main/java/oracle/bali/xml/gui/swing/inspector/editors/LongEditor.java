/*
 * Number editor for long values: text is parsed with Long.valueOf, and the value is written as
 * Java source that builds a Long.
 */
package oracle.bali.xml.gui.swing.inspector.editors;

/**
 * Editor for a long value.
 */
public class LongEditor extends NumberEditor
{

  public LongEditor()
  {
    super();
  } 

  //overriding
  public String getJavaInitializationString()
  {
    // For example, 42 gives new Long(42L).
    return "new Long(" + getNumber().longValue() + "L)";
  }

  //overriding
  public Number convertToNumber(String text) throws NumberFormatException
  {
    return Long.valueOf(text);
  }

  //overriding
  public Class getDatatype()
  {
    return Long.class;
  }
}
