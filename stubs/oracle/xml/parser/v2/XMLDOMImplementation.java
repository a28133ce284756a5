/* Stand-in for oracle.xml.parser.v2.XMLDOMImplementation (Oracle XML parser DOM implementation), built on the Xerces DOM. */
package oracle.xml.parser.v2;

import org.apache.xerces.dom.AttrNSImpl;
import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.DOMImplementationImpl;
import org.apache.xerces.dom.DocumentImpl;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

/**
 * A DOM implementation whose documents are Xerces documents with mutation
 * events enabled and attributes implementing {@link XMLAttr}.
 */
public class XMLDOMImplementation extends DOMImplementationImpl
{
  /** Creates the implementation. */
  public XMLDOMImplementation()
  {
  }

  /** A new empty document (no document element). */
  public Document createEmptyDocument()
  {
    return new XMLDocument(this);
  }

  @Override
  protected CoreDocumentImpl createDocument(DocumentType doctype)
  {
    XMLDocument doc = new XMLDocument(this);
    if (doctype != null)
      doc.appendChild(doc.adoptNode(doctype));
    return doc;
  }

  /** A Xerces document whose attributes are XMLAttrs. */
  private static final class XMLDocument extends DocumentImpl
  {
    XMLDocument(XMLDOMImplementation impl)
    {
      super();
      _impl = impl;
      mutationEvents = true;
    }

    @Override
    public org.w3c.dom.DOMImplementation getImplementation()
    {
      return _impl;
    }

    @Override
    public Attr createAttribute(String name) throws DOMException
    {
      if (name.indexOf(':') >= 0)
        return super.createAttribute(name);
      return new Attribute(this, null, name);
    }

    @Override
    public Attr createAttributeNS(String namespaceURI, String qualifiedName)
      throws DOMException
    {
      return new Attribute(this, namespaceURI, qualifiedName);
    }

    @Override
    public Attr createAttributeNS(String namespaceURI, String qualifiedName,
                                  String localpart)
      throws DOMException
    {
      return new Attribute(this, namespaceURI, qualifiedName);
    }

    private final XMLDOMImplementation _impl;
  }

  /** A Xerces attribute that is an XMLAttr. */
  private static final class Attribute extends AttrNSImpl implements XMLAttr
  {
    Attribute(CoreDocumentImpl doc, String namespaceURI, String qualifiedName)
    {
      super(doc, namespaceURI, qualifiedName);
    }
  }
}
