/*
 * Number editor for Byte values, where Byte.valueOf rejects text outside -128 to 127 with
 * NumberFormatException and a value of 7 yields new Byte((byte)7).
 */
package oracle.bali.xml.gui.swing.inspector.editors;

/**
 * A property editor for editing bytes.
 */
public class ByteEditor
  extends NumberEditor
{
  public ByteEditor()
  {
    super();
  }

  public String getJavaInitializationString()
  {
    return "new Byte((byte)" +
           getNumber().byteValue() +
           ")";
  }

  public Number convertToNumber(String string) throws NumberFormatException
  {
    return Byte.valueOf(string);
  }

  public Class getDatatype()
  {
    return Byte.class;
  }
}
