/*
 * Unsigned 32-bit editor: text is parsed as a long and kept as a Long, since values up to
 * 4294967295 do not fit in an int.
 */
package oracle.bali.xml.gui.swing.inspector.editors;

public class UnsignedIntEditor
  extends IntegerEditor
{
  public boolean isSigned()
  {
    return false;
  }

  public Number convertToNumber(String string) throws NumberFormatException
  {
    long value = Long.parseLong(string);
    // Text such as "-1" or "4294967296" fails here.
    if (value < 0 || value > 0xFFFFFFFFL)
      throw new NumberFormatException("Value out of range. Value:\"" + string + "\"");
    return Long.valueOf(value);
  }

  public Class getDatatype()
  {
    return Long.class;
  }
}
