/*
 * Edits a date property whose value is kept as text by a wrapped String property editor, and
 * offers a date-picker cell editor for in-place table editing. The constructor's pattern parses
 * stored text into a Date for the picker and formats the picker's Date back into text, while a
 * MEDIUM locale format controls only what the picker shows. Most PropertyEditor calls delegate
 * straight to the wrapped editor. One DateTableCellEditor is created per instance and reused, and
 * each getInPlaceEditor call resets its date.
 */
package oracle.bali.xml.gui.swing.inspector.editors;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellEditor;

import oracle.bali.ewt.dateEditor.DateEditor;
import oracle.bali.inspector.PropertyEditorAdapter;
import oracle.bali.inspector.editor.EditorComponentInfo;
import oracle.bali.inspector.editor.MappedEditorFactoryInfo;
import oracle.bali.xml.gui.base.inspector.editors.EditorUtils;
import oracle.bali.xml.gui.swing.inspector.editorFactories.DateFieldEditorConfig;
import oracle.bali.xml.gui.swing.inspector.editorFactories.DateFieldEditorFactory;

public class InlineDateEditor
  extends PropertyEditorAdapter
  implements PropertyEditor
{
  public InlineDateEditor(String datePattern)
  {
    // The property value itself is plain text, so a String editor holds it, and dates exist only
    // inside the cell editor.
    super(PropertyEditorManager.findEditor(String.class));
    _datePattern = datePattern;
    _componentDateFormat = new SimpleDateFormat(datePattern);
    // _displayDateFormat is a field initializer, which runs after super() but before this body, so
    // it is already set here.
    _dateTableCellEditor = new DateTableCellEditor(_componentDateFormat,
                                                   _displayDateFormat);
  }

  public boolean hasInPlaceEditor()
  {
    return true;
  }

  public TableCellEditor getInPlaceEditor(Locale locale)
  {
    Date date;
    try
    {
      // With pattern yyyy-MM-dd, text that does not follow that layout throws ParseException and
      // leads to the branch below.
      date = _componentDateFormat.parse(getAsText());
    }
    catch (ParseException ex)
    {
      // Non-empty text that fails to parse, such as "abc", keeps the plain text editor from the
      // superclass so the user can still correct it.
      if (!"".equals(getAsText()))
        return super.getInPlaceEditor(locale);

      // if string is empty then start with todays date
      date = new Date();
    }

    // The shared cell editor is reused, so its date must be reset for each editing session.
    _dateTableCellEditor.setValue(date);
    return _dateTableCellEditor;
  }

  public Object getValue()
  {
    return getPropertyEditor().getValue();
  }

  public String getAsText()
  {
    return getPropertyEditor().getAsText();
  }

  public Component getCustomEditor()
  {
    return getAdvancedEditor();
  }

  public String getJavaInitializationString()
  {
    return getPropertyEditor().getJavaInitializationString();
  }

  public String[] getTags()
  {
    return getPropertyEditor().getTags();
  }

  public boolean isPaintable()
  {
    return getPropertyEditor().isPaintable();
  }

  public void paintValue(Graphics gfx, Rectangle box)
  {
    getPropertyEditor().paintValue(gfx, box);
  }

  public void setAsText(String text) throws IllegalArgumentException
  {
    getPropertyEditor().setAsText(text);
  }

  public void setValue(Object value)
  {
    // Null becomes the empty string, which getInPlaceEditor treats as no date and opens on today.
    if (value == null)
      value = "";
    getPropertyEditor().setValue(value);
  }

  public boolean supportsCustomEditor()
  {
    return false;
  }

  /**
   * If a {@link #getFieldEditorFactory() date editor factory} is
   * set, this returns an editor component info for a date field
   * component. If no date editor factory is set, this returns
   * {@code null}.
   */
  public EditorComponentInfo getEditorComponentInfo()
  {
    if (getFieldEditorFactory() == null)
      return null;
    // The config pairs the storage pattern with the display format and is wrapped under the
    // "DATE_FIELD" key.
    DateFieldEditorConfig dfec = DateFieldEditorConfig.createDateFieldEditorConfig(
      _datePattern,
      _displayDateFormat);
    return EditorUtils.createEditorComponentInfo(
      "DATE_FIELD",
      MappedEditorFactoryInfo.COMPONENT_CONFIG_INFO,
      dfec);
  }
  
  /**
   * The date format used by this editor
   * @return date format
  **/
  public DateFormat getDateFormat()
  {
    return _componentDateFormat;
  }

  class DateEditorFocusListener
    implements FocusListener
  {
    public void focusGained(FocusEvent evt)
    { }

    /**
     * Commits the picker's text only when it is non-empty and differs from the current text. A
     * null or empty string leaves the value unchanged, and an equal one skips a redundant
     * setAsText.
     */
    public void focusLost(FocusEvent evt)
    {
      String dateString = _dateEditor.getDateString();
      if (dateString != null && dateString.length() > 0)
      {
        String prevValue = getAsText();
        if (prevValue == null)
          InlineDateEditor.this.setAsText(dateString);
        else if (!dateString.equals(prevValue))
          InlineDateEditor.this.setAsText(dateString);
      }
    }
  }
  
  private class DateTableCellEditor
    extends AbstractCellEditor
    implements TableCellEditor
  {
    DateTableCellEditor(DateFormat returnFormat, DateFormat displayFormat)
    {
      // The picker shows dates in the MEDIUM display format, while getCellEditorValue converts
      // back with the storage pattern.
      _dateEditor.setDateFormat(displayFormat);
      _returnFormat = returnFormat;
      Border b = BorderFactory.createEmptyBorder();
      _dateEditor.setBorder(b);
    }

    public void setValue(Date date)
    {
      _dateEditor.setDate(date);
    }

    public Object getCellEditorValue()
    {
      Date date = _dateEditor.getDate();
      // The table receives text in the storage pattern, not a Date, which matches what the wrapped
      // String editor stores.
      return _returnFormat.format(date);
    }

    public Component getTableCellEditorComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 int row,
                                                 int column)
    {
      // The value argument is ignored because the date was already pushed in through setValue
      // before this editor was handed out.
      return _dateEditor;
    }

    private final DateEditor _dateEditor = new DateEditor();
    private final DateFormat _returnFormat;
  }

  /**
   * Returns a singleton editor factory used by all {@code InlineDateEditor}s
   * to obtain date field editor components.
   */
  public static DateFieldEditorFactory getFieldEditorFactory()
  {
    return DateFieldEditorFactorySingleton.instance;
  }

  private final DateTableCellEditor _dateTableCellEditor;
  private final DateFormat          _componentDateFormat;
  private String                    _datePattern;

  private final DateFormat _displayDateFormat = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM);

  private DateEditor _dateEditor;

  /**
   * Lazy initialization-on-demand holder class idiom
   * for the {@link #getFieldEditorFactory()} singleton.
   */
  private static class DateFieldEditorFactorySingleton
  {
    /**
     * The JVM creates this once, on the first getFieldEditorFactory call, when it initializes this
     * holder class.
     */
    private static final DateFieldEditorFactory instance =
      new DateFieldEditorFactory();
  }
}
