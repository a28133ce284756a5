/*
 * Number editor for Double values parsed with Double.valueOf, which accepts forms like 1e3, and
 * that value yields the initialization string new Double(1000.0).
 */
package oracle.bali.xml.gui.swing.inspector.editors;

/**
 * A property editor for editing double values.
 */
public class DoubleEditor
  extends NumberEditor
{
  public DoubleEditor()
  {
    super();
  }

  public String getJavaInitializationString()
  {
    return "new Double(" +
           getNumber().doubleValue() +
           ")";
  }

  public Number convertToNumber(String string) throws NumberFormatException
  {
    return Double.valueOf(string);
  }

  public Class getDatatype()
  {
    return Double.class;
  }
}
