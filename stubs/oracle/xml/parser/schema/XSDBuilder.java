/* Stand-in for oracle.xml.parser.schema.XSDBuilder (the XDK's XML Schema builder), built on Xerces' XMLSchemaLoader. */
package oracle.xml.parser.schema;

import java.net.URL;

import oracle.xml.parser.v2.XMLError;

import org.apache.xerces.impl.xs.XMLSchemaLoader;
import org.apache.xerces.xni.XNIException;
import org.apache.xerces.xni.grammars.Grammar;
import org.apache.xerces.xni.grammars.XSGrammar;
import org.apache.xerces.xni.parser.XMLErrorHandler;
import org.apache.xerces.xni.parser.XMLInputSource;
import org.apache.xerces.xni.parser.XMLParseException;
import org.apache.xerces.xs.XSModel;

/**
 * Builds an XML Schema (with its includes, imports and redefines) from a URL
 * and reports the problems found to an XMLError.
 */
public class XSDBuilder
{
  /**
   * In debug mode the builder applies the full schema constraint checks
   * (particle restriction, unique particle attribution, ...).
   */
  public void setDebugMode(boolean debug)
  {
    _debug = debug;
  }

  /**
   * Sets where warnings, errors and fatal errors go. Without one, the first
   * error or fatal error is thrown by build.
   */
  public void setError(XMLError error)
  {
    _error = error;
  }

  /**
   * Loads the schema at the URL.
   * @return the schema's XSModel, or null when it could not be read or a
   *   fatal error (reported to the XMLError) stopped the build
   * @throws Exception on an I/O failure, or on an error when no XMLError is set
   */
  public XSModel build(URL url) throws Exception
  {
    // The XDK's XSDBuilder.build returns the XDK's own XMLSchema. This stub loads the schema with
    // Xerces and returns Xerces' XSModel instead.
    XMLSchemaLoader loader = new XMLSchemaLoader();
    loader.setFeature(_FULL_CHECKING, _debug);
    loader.setFeature(_HONOUR_ALL_LOCATIONS, true);
    Reporter reporter = new Reporter();
    loader.setErrorHandler(reporter);

    Grammar grammar;
    try
    {
      grammar = loader.loadGrammar(new XMLInputSource(null, url.toExternalForm(), null));
    }
    catch (XMLParseException e)
    {
      if (reporter._reported)
        return null;
      throw new Exception(_describe(e), e);
    }
    catch (XNIException e)
    {
      if (reporter._reported)
        return null;
      Exception cause = e.getException();
      throw cause != null ? cause : e;
    }

    if (grammar == null)
    {
      if (reporter._reported)
        return null;
      throw new Exception("Could not read the schema " + url);
    }
    return ((XSGrammar)grammar).toXSModel();
  }

  private static String _describe(XMLParseException e)
  {
    String where = e.getExpandedSystemId();
    if (e.getLineNumber() >= 0)
      where = where + ":" + e.getLineNumber() + ":" + e.getColumnNumber();
    return where + ": " + e.getMessage();
  }

  /**
   * Hands Xerces' messages on to the XMLError, or throws them when there is none.
   */
  private final class Reporter implements XMLErrorHandler
  {
    public void warning(String domain, String key, XMLParseException e)
    {
      _report(XMLError.WARNING, e);
    }

    public void error(String domain, String key, XMLParseException e)
    {
      _report(XMLError.ERROR, e);
    }

    public void fatalError(String domain, String key, XMLParseException e)
    {
      _report(XMLError.FATAL_ERROR, e);
    }

    private void _report(int type, XMLParseException e)
    {
      if (_error == null)
      {
        if (type != XMLError.WARNING)
          throw e;
        return;
      }
      _error.error(type, e.getMessage(), e.getExpandedSystemId(),
                   e.getLineNumber(), e.getColumnNumber());
      if (type != XMLError.WARNING)
        _reported = true;
    }

    private boolean _reported;
  }

  private static final String _FULL_CHECKING =
    "http://apache.org/xml/features/validation/schema-full-checking";
  private static final String _HONOUR_ALL_LOCATIONS =
    "http://apache.org/xml/features/honour-all-schemaLocations";

  private boolean _debug;
  private XMLError _error;
}
