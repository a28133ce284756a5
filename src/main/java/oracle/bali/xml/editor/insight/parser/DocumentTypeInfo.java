/*
 * Holds a document type declaration found while scanning: the resolved root name, the public and
 * system identifiers, and a locator for its position in the buffer.
 */
package oracle.bali.xml.editor.insight.parser;

import oracle.bali.xml.dom.buffer.locator.SimpleLocator;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;

/**
 * Values are set only by the constructor, since there are no setters; the parser keeps only the
 * first declaration it meets.
 */
public class DocumentTypeInfo
{
  public DocumentTypeInfo(
    ResolvedName  root,
    String        publicID,
    String        systemID,
    SimpleLocator locator)
  {
    _root     = root;
    _publicID = publicID;
    _systemID = systemID;
    _locator  = locator;
  }


  public ResolvedName getRoot()
  {
    return _root;
  }


  public String getPublicID()
  {
    return _publicID;
  }


  public String getSystemID()
  {
    return _systemID;
  }


  public SimpleLocator getLocator()
  {
    return _locator;
  }


  private ResolvedName _root     = null;
  private String       _publicID = null;
  private String       _systemID = null;

  private SimpleLocator _locator = null;
}
