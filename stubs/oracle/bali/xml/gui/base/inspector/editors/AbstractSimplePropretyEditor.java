/* Stand-in for oracle.bali.xml.gui.base.inspector.editors.AbstractSimplePropretyEditor (PropertyEditor base converting one value type to and from text). */
package oracle.bali.xml.gui.base.inspector.editors;

import java.beans.PropertyEditorSupport;

/**
 * A PropertyEditor for values of one type T that subclasses convert to and
 * from text. {@link #setAsText(String)} and a String given to
 * {@link #setValue(Object)} go through {@link #getValueForString(String)}
 * (an IllegalArgumentException rejects the text); {@link #getAsText()}
 * goes through {@link #getStringForValue(Object)}.
 * @param <T> the value type
 */
public abstract class AbstractSimplePropretyEditor<T> extends PropertyEditorSupport
{
  /**
   * Creates an editor.
   * @param valueClass the class of the values (T)
   */
  public AbstractSimplePropretyEditor(Class<?> valueClass)
  {
    _valueClass = valueClass;
  }

  /**
   * Sets the value: null, a T, or a String converted by
   * {@link #getValueForString(String)}.
   * @throws IllegalArgumentException for a value of another type or text
   *         that does not convert
   */
  @Override
  public void setValue(Object value)
  {
    if (value != null && !_valueClass.isInstance(value))
    {
      if (!(value instanceof String))
        throw new IllegalArgumentException("Not a " + _valueClass.getName() + ": " + value);
      value = getValueForString((String)value);
    }
    super.setValue(value);
  }

  /** Returns the value as text, or null for no value. */
  @Override
  @SuppressWarnings("unchecked")
  public String getAsText()
  {
    Object value = getValue();
    return (value == null) ? null : getStringForValue((T)value);
  }

  /**
   * Sets the value from text (null clears it).
   * @throws IllegalArgumentException when the text does not convert
   */
  @Override
  public void setAsText(String text) throws IllegalArgumentException
  {
    super.setValue((text == null) ? null : getValueForString(text));
  }

  /** Returns the Java expression of the value ("null" for none). */
  @Override
  @SuppressWarnings("unchecked")
  public String getJavaInitializationString()
  {
    Object value = getValue();
    return (value == null) ? "null" : getJavaInitializationStringImpl((T)value);
  }

  /** Returns the Java expression of a value; by default its text as a string literal. */
  protected String getJavaInitializationStringImpl(T value)
  {
    String text = getStringForValue(value);
    if (text == null)
      return "null";
    return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
  }

  /** Converts text to a value; throws IllegalArgumentException when it cannot. */
  protected abstract T getValueForString(String text) throws IllegalArgumentException;

  /** Converts a value to text. */
  protected abstract String getStringForValue(T value) throws IllegalArgumentException;

  private final Class<?> _valueClass;
}
