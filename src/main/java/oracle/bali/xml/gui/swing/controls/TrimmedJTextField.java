package oracle.bali.xml.gui.swing.controls;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * A modified text field that trims spaces when getText() is
 * called, and when text is set.
 */
public class TrimmedJTextField extends JTextField
{
  // Constructor
  public TrimmedJTextField(
  )
  {
    this(null, null, 0);
  }


  public TrimmedJTextField(
    String text
  )
  {
    this(null, text, 0);
  }


  public TrimmedJTextField(
    int columns
  )
  {
    this(null, null, columns);
  }


  public TrimmedJTextField(
    String text,
    int    columns
  )
  {
    this(null, text, columns);
  }


  public TrimmedJTextField(
    Document doc,
    String   text,
    int      columns
  )
  {
    super(doc, text, columns);
  }


  /**
   * Callers always get the text without leading or trailing whitespace.
   */
  public String getText(
  )
  {
    return super.getText().trim();
  }


  public void setText(
    String t
  )
  {
    // A null value is passed through without being trimmed.
    super.setText((t == null) ? null : t.trim());
  }

}
