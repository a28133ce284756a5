/* Stand-in for oracle.bali.ewt.text.NumberTextField (a text field that only accepts numbers), on JTextField with a DocumentFilter. */
package oracle.bali.ewt.text;

import java.math.BigDecimal;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * A text field that rejects characters that cannot be part of a number of
 * its data type: digits only for integral types, plus a decimal point and an
 * exponent for Float, Double and BigDecimal, and a leading sign when signed.
 * Like any JTextField it fires an ActionEvent when Enter is pressed.
 */
public class NumberTextField extends JTextField
{
  /**
   * Creates a field for signed Integer values.
   */
  public NumberTextField()
  {
    ((AbstractDocument)getDocument()).setDocumentFilter(new NumberFilter());
  }

  /**
   * Sets the number class the field accepts (Integer, Long, Short, Byte,
   * BigInteger, Float, Double or BigDecimal).
   */
  public void setDataType(Class dataType)
  {
    _dataType = (dataType != null) ? dataType : Integer.class;
  }

  /**
   * Sets whether a leading minus sign is accepted.
   */
  public void setSigned(boolean signed)
  {
    _signed = signed;
  }

  private boolean _isDecimal()
  {
    return _dataType == Float.class || _dataType == Double.class ||
           _dataType == BigDecimal.class;
  }

  // true when text could be the start of (or is) a number of the data type
  private boolean _acceptable(String text)
  {
    boolean decimal = _isDecimal();
    boolean seenDot = false;
    boolean seenExp = false;
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (c >= '0' && c <= '9')
        continue;
      boolean signPos = (i == 0) ||
        (decimal && seenExp && (text.charAt(i - 1) == 'e' || text.charAt(i - 1) == 'E'));
      if ((c == '-' || c == '+') && signPos)
      {
        if (i == 0 && c == '-' && !_signed)
          return false;
        continue;
      }
      if (decimal && c == '.' && !seenDot && !seenExp)
      {
        seenDot = true;
        continue;
      }
      if (decimal && (c == 'e' || c == 'E') && !seenExp && i > 0)
      {
        seenExp = true;
        continue;
      }
      return false;
    }
    return true;
  }

  private class NumberFilter extends DocumentFilter
  {
    public void insertString(FilterBypass fb, int offset, String string,
                             AttributeSet attr) throws BadLocationException
    {
      replace(fb, offset, 0, string, attr);
    }

    public void replace(FilterBypass fb, int offset, int length, String text,
                        AttributeSet attrs) throws BadLocationException
    {
      String current = fb.getDocument().getText(0, fb.getDocument().getLength());
      String insert = (text == null) ? "" : text.trim();
      String result = current.substring(0, offset) + insert +
                      current.substring(offset + length);
      if (_acceptable(result))
        fb.replace(offset, length, insert, attrs);
      else
        java.awt.Toolkit.getDefaultToolkit().beep();
    }
  }

  private Class _dataType = Integer.class;
  private boolean _signed = true;
}
