/*
 * Number editor for Float values parsed with Float.valueOf, where a value of 2.5 produces the
 * initialization string new Float(2.5).
 */
package oracle.bali.xml.gui.swing.inspector.editors;

/**
 * A property editor for editing floats.
 */
public class FloatEditor
  extends NumberEditor
{
  public FloatEditor()
  {
    super();
  }

  public String getJavaInitializationString()
  {
    return "new Float(" +
           getNumber().floatValue() +
           ")";
  }

  public Number convertToNumber(String string) throws NumberFormatException
  {
    return Float.valueOf(string);
  }

  public Class getDatatype()
  {
    return Float.class;
  }
}
