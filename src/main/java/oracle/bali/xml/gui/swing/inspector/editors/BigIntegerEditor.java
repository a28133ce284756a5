/*
 * Number editor for BigInteger values that parses text as a base-ten integer and quotes the value
 * in its initialization string, so 12 gives new BigInteger("12").
 */
package oracle.bali.xml.gui.swing.inspector.editors;

import java.math.BigInteger;

/**
 * A property editor for editing big integers.
 */
public class BigIntegerEditor
  extends NumberEditor
{
  public BigIntegerEditor()
  {
    super();
  }

  public String getJavaInitializationString()
  {
    return "new BigInteger(\"" +
           getNumber().toString() +
           "\")";
  }

  public Number convertToNumber(String string) throws NumberFormatException
  {
    return new BigInteger(string);
  }

  public Class getDatatype()
  {
    return BigInteger.class;
  }
}
