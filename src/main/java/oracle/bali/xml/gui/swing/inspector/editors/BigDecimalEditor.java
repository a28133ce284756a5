/*
 * Number editor for BigDecimal values that parses text with the BigDecimal string constructor and
 * emits source text such as new BigDecimal("1.50").
 */
package oracle.bali.xml.gui.swing.inspector.editors;

import java.math.BigDecimal;

public class BigDecimalEditor
  extends NumberEditor
{
  public BigDecimalEditor()
  {
    super();
  }

  public String getJavaInitializationString()
  {
    return "new BigDecimal(\"" +
           getNumber().toString() +
           "\")";
  }

  public Number convertToNumber(String string) throws NumberFormatException
  {
    return new BigDecimal(string);
  }

  public Class getDatatype()
  {
    return BigDecimal.class;
  }
}
