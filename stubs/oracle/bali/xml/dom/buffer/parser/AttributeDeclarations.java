/* Stand-in for oracle.bali.xml.dom.buffer.parser.AttributeDeclarations (the attributes of one scanned tag). */
package oracle.bali.xml.dom.buffer.parser;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.buffer.locator.AttributeLocator;

/**
 * The attributes of a tag, in document order: resolved name, value (entity
 * and character references replaced, whitespace normalised, without quotes;
 * null when there is no value) and locator.
 */
public class AttributeDeclarations
{
  /**
   * Creates an empty list.
   */
  public AttributeDeclarations()
  {
  }

  /**
   * Returns the number of attributes.
   */
  public int getLength()
  {
    return _names.size();
  }

  /**
   * Returns the name of attribute i.
   */
  public ResolvedName getResolvedName(int i)
  {
    return _names.get(i);
  }

  /**
   * Returns the unquoted value of attribute i, or null if it has none.
   */
  public String getValue(int i)
  {
    return _values.get(i);
  }

  /**
   * Returns the locator of attribute i.
   */
  public AttributeLocator getLocator(int i)
  {
    return _locators.get(i);
  }

  /**
   * Appends an attribute.
   */
  public void add(ResolvedName name, String value, AttributeLocator locator)
  {
    _names.add(name);
    _values.add(value);
    _locators.add(locator);
  }

  /**
   * Replaces the name of attribute i (used once namespaces are resolved).
   */
  public void setResolvedName(int i, ResolvedName name)
  {
    _names.set(i, name);
  }

  /**
   * Removes all attributes.
   */
  public void clear()
  {
    _names.clear();
    _values.clear();
    _locators.clear();
  }

  private final List<ResolvedName> _names = new ArrayList<ResolvedName>();
  private final List<String> _values = new ArrayList<String>();
  private final List<AttributeLocator> _locators =
    new ArrayList<AttributeLocator>();
}
