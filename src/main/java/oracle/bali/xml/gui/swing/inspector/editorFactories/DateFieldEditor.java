/*
 * Date picker used as the inspector's inline editor, showing a date in one format while exchanging
 * it as text in another. getText and setText convert between the picked date and strings using a
 * SimpleDateFormat built from the given pattern. The display format only controls what the user
 * sees. It also carries a dirty flag and a value applier that DateFieldEditorSetup's listener uses
 * to decide when and how to write the value back.
 */
package oracle.bali.xml.gui.swing.inspector.editorFactories;

import java.awt.Color;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

import oracle.bali.ewt.dateEditor.DateEditor;
import oracle.bali.inspector.editor.PropertyValueApplier;

public class DateFieldEditor extends DateEditor
{
  public DateFieldEditor(String datePattern, DateFormat displayDateFormat)
  {
    super();
    setDateFormat(displayDateFormat);
    // The editor starts with no date, so getText returns the empty string until a date is set.
    setDate(null);
    Border b = BorderFactory.createLineBorder(Color.GRAY);
    setBorder(b);
    _returnDateFormat = new SimpleDateFormat(datePattern);
  }


  public String getText()
  {
    Date date = getDate();
    if (date == null)
      return "";
    return _returnDateFormat.format(date);
  }


  /**
   * Null or unparseable text leaves the current date as it is instead of clearing it.
   */
  public void setText(String t)
  {
    Date parsedDate = null;
    try
    {
      if (t != null)
        parsedDate = _returnDateFormat.parse(t);
    }
    catch (ParseException e)
    {
      parsedDate = null;
    }
    if (parsedDate != null)
      setDate(parsedDate);
  }


  public void setPropertyValueApplier(PropertyValueApplier newpropertyValueApplier)
  {
    this._propertyValueApplier = newpropertyValueApplier;
  }


  public PropertyValueApplier getPropertyValueApplier()
  {
    return _propertyValueApplier;
  }

  public final void setDirty(boolean newdirty)
  {
    _dirty = newdirty;
  }


  public final boolean isDirty()
  {
    return _dirty;
  }


  /**
   * Set to true by DateFieldEditorSetup's listener on key presses and date changes.
   */
  private boolean             _dirty;
  private PropertyValueApplier _propertyValueApplier;
  private final DateFormat         _returnDateFormat;

}
