/*
 * Holds the text pattern and display format that DateFieldEditorFactory hands to each new
 * DateFieldEditor, and is the config type that factory matches on.
 */
package oracle.bali.xml.gui.swing.inspector.editorFactories;

import java.text.DateFormat;

/**
 * Config information for formatting and editing/parsing
 * a Date property.
 */
public class DateFieldEditorConfig
{

  public static DateFieldEditorConfig createDateFieldEditorConfig(String datePattern, DateFormat displayDateFormat)
  {
    return new DateFieldEditorConfig(datePattern, displayDateFormat);
  }


  private DateFieldEditorConfig(String datePattern, DateFormat displayDateFormat)
  {
    _datePattern = datePattern;
    _displayDateFormat = displayDateFormat;
  }


  /**
   * Pattern for the text exchanged with the property, not the format shown to the user.
   */
  public String getDatePattern()
  {
    return _datePattern;
  }


  public DateFormat getDisplayDateFormat()
  {
    return _displayDateFormat;
  }

  private String     _datePattern;
  private DateFormat _displayDateFormat;
}
