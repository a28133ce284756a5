/* Stand-in for oracle.bali.xml.gui.base.inspector.editors.BooleanEditor (editor of xsd:boolean values). */
package oracle.bali.xml.gui.base.inspector.editors;

/**
 * Editor of xsd:boolean values. Its text is "true" or "false" in lower case,
 * as XML writes them; it reads "true", "false", "1", "0" (any case, trimmed)
 * and a Boolean or one of these strings as value. Its tags are "true" and
 * "false".
 */
public class BooleanEditor extends AbstractSimplePropretyEditor<Boolean>
{
  /** Creates the editor. */
  public BooleanEditor()
  {
    super(Boolean.class);
  }

  /** Returns "true" and "false". */
  @Override
  public String[] getTags()
  {
    return new String[] { "true", "false" };
  }

  /** Reads "true"/"1" or "false"/"0". */
  @Override
  protected Boolean getValueForString(String text) throws IllegalArgumentException
  {
    String t = text.trim();
    if ("true".equalsIgnoreCase(t) || "1".equals(t))
      return Boolean.TRUE;
    if ("false".equalsIgnoreCase(t) || "0".equals(t))
      return Boolean.FALSE;
    throw new IllegalArgumentException("Not a boolean: " + text);
  }

  /** Writes "true" or "false". */
  @Override
  protected String getStringForValue(Boolean value)
  {
    return value.booleanValue() ? "true" : "false";
  }

  /** Returns "Boolean.TRUE" or "Boolean.FALSE". */
  @Override
  protected String getJavaInitializationStringImpl(Boolean value)
  {
    return value.booleanValue() ? "Boolean.TRUE" : "Boolean.FALSE";
  }
}
