/* Stand-in for oracle.bali.xml.util.XmlNameUtils: checks XML names and namespace URIs. */
package oracle.bali.xml.util;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.xerces.util.XMLChar;

/** Checks of XML names (NCNames) and namespace URIs. */
public final class XmlNameUtils
{
  private XmlNameUtils()
  {
  }

  /** True for a valid NCName (an XML name without ':'). */
  public static boolean isValidName(String name)
  {
    return name != null && XMLChar.isValidNCName(name);
  }

  /**
   * Checks an NCName.
   * @throws IllegalArgumentException with a message naming the problem
   */
  public static void validateName(String name)
  {
    if (name == null || name.length() == 0)
      throw new IllegalArgumentException("The name is empty.");
    if (!XMLChar.isNameStart(name.charAt(0)) || name.charAt(0) == ':')
      throw new IllegalArgumentException("\"" + name + "\" does not start with a letter or '_'.");
    for (int i = 1; i < name.length(); i++)
    {
      char c = name.charAt(i);
      if (!XMLChar.isName(c) || c == ':')
        throw new IllegalArgumentException("\"" + name + "\" contains the character '" + c +
                                           "', which is not allowed in a name.");
    }
  }

  /**
   * Checks a namespace URI.
   * @throws IllegalArgumentException when it is not a URI reference
   */
  public static void validateNamespace(String namespace)
  {
    if (namespace == null || namespace.length() == 0)
      return;
    try
    {
      new URI(namespace);
    }
    catch (URISyntaxException e)
    {
      throw new IllegalArgumentException("\"" + namespace + "\" is not a valid namespace URI.", e);
    }
  }
}
