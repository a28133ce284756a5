/*
 * Number editor for Integer values, where Integer.valueOf throws NumberFormatException for text
 * outside the int range and 42 yields the initialization string new Integer(42).
 */
package oracle.bali.xml.gui.swing.inspector.editors;

/**
 * A property editor for editing integers.
 */
public class IntegerEditor
  extends NumberEditor
{
  public IntegerEditor()
  {
    super();
  }

  public String getJavaInitializationString()
  {
    return "new Integer(" +
           getNumber().intValue() +
           ")";
  }

  public Number convertToNumber(String string) throws NumberFormatException
  {
    return Integer.valueOf(string);
  }

  public Class getDatatype()
  {
    return Integer.class;
  }
}
