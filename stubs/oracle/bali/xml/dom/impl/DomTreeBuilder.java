/* Part of the stand-in XML model framework: builds a DOM (with text offsets per node) from the DocumentScanner's callbacks. */
package oracle.bali.xml.dom.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.dom.buffer.DefaultDocumentScannerFactory;
import oracle.bali.xml.dom.buffer.DocumentScannerFactory;
import oracle.bali.xml.dom.buffer.locator.AttributeLocator;
import oracle.bali.xml.dom.buffer.locator.DeclarationLocator;
import oracle.bali.xml.dom.buffer.locator.DocumentTypeLocator;
import oracle.bali.xml.dom.buffer.locator.ElementLocator;
import oracle.bali.xml.dom.buffer.locator.LocatorManager;
import oracle.bali.xml.dom.buffer.locator.SimpleLocator;
import oracle.bali.xml.dom.buffer.locator.TextLocator;
import oracle.bali.xml.dom.buffer.parser.AttributeDeclarations;
import oracle.bali.xml.dom.buffer.parser.DocumentHandler;
import oracle.bali.xml.dom.buffer.parser.DocumentScanner;
import oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds a namespace-aware DOM from the tolerant {@link DocumentScanner}'s
 * callbacks, recording
 * text offsets: elements {start, end, startTagEnd, endTagStart (-1 = none)},
 * attributes {sliceStart, end, nameStart}, other nodes {start, end}.
 * Mismatched end tags close the nearest open element of that name (or become
 * text); a second root element and text outside the root are left out of the
 * DOM (they stay as text between top-level nodes).
 */
public final class DomTreeBuilder implements DocumentHandler
{
  /** Creates a builder filling an empty document. */
  public DomTreeBuilder(Document doc, String text)
  {
    _doc = doc;
    _text = text;
  }

  /** Builds the DOM of a text into an empty document; returns the node offsets. */
  public static Map<Node, int[]> build(Document doc, String text)
  {
    return build(doc, text, null);
  }

  /**
   * Builds the DOM of a text into an empty document with a scanner of the
   * factory (null: the default factory); returns the node offsets.
   */
  public static Map<Node, int[]> build(Document doc, String text, DocumentScannerFactory factory)
  {
    DomTreeBuilder b = new DomTreeBuilder(doc, text);
    DocumentScanner scanner = ((factory != null) ? factory : new DefaultDocumentScannerFactory())
      .createDocumentScanner();
    scanner.setReuseAttributeDeclarations(true);
    scanner.scanDocument(text.toCharArray(), b, new LocatorManager(), new NamespaceDeclarations(), -1);
    b.finish(text.length());
    return b.getOffsets();
  }

  /** The recorded offsets. */
  public Map<Node, int[]> getOffsets()
  {
    return _offsets;
  }

  /** Closes the elements still open at the end of the text. */
  public void finish(int length)
  {
    while (!_stack.isEmpty())
    {
      Frame f = _stack.remove(_stack.size() - 1);
      f.off[1] = length;
    }
  }

  @Override
  public void handleXMLDeclaration(String version, String encoding, String standalone,
                                   DeclarationLocator locator)
  {
  }

  @Override
  public void handleDocumentType(ResolvedName name, String publicID, String systemID,
                                 SimpleLocator locator, DocumentTypeLocator docTypeLocator)
  {
  }

  @Override
  public void handleStartElement(ResolvedName name, AttributeDeclarations attributes,
                                 ElementLocator locator)
  {
    _start(name, attributes, locator, false);
  }

  @Override
  public void handleEmptyElement(ResolvedName name, AttributeDeclarations attributes,
                                 ElementLocator locator)
  {
    _start(name, attributes, locator, true);
  }

  @Override
  public void handleEndElement(ResolvedName name, SimpleLocator locator, boolean complete)
  {
    _end(name.getQualifiedName(), locator.getStartOffset(), locator.getEndOffset());
  }

  @Override
  public void handleText(String characters, TextLocator locator)
  {
    if (_ignoreDepth == 0 && !_stack.isEmpty())
      _addLeaf(_doc.createTextNode(characters), locator.getStartOffset(), locator.getEndOffset());
  }

  @Override
  public void handleCDATASection(String characters, SimpleLocator locator)
  {
    if (_ignoreDepth == 0 && !_stack.isEmpty())
      _addLeaf(_doc.createCDATASection(characters), locator.getStartOffset(), locator.getEndOffset());
  }

  @Override
  public void handleComment(String text, SimpleLocator locator)
  {
    if (_ignoreDepth == 0)
      _addLeaf(_doc.createComment(text), locator.getStartOffset(), locator.getEndOffset());
  }

  @Override
  public void handleProcessingInstruction(String target, String data, SimpleLocator locator)
  {
    if (_ignoreDepth != 0)
      return;
    int start = locator.getStartOffset();
    int end = locator.getEndOffset();
    try
    {
      _addLeaf(_doc.createProcessingInstruction(target, data), start, end);
    }
    catch (DOMException e)
    {
      if (!_stack.isEmpty())
        _addLeaf(_doc.createTextNode(_text.substring(start, end)), start, end);
    }
  }

  private void _start(ResolvedName name, AttributeDeclarations attributes,
                      ElementLocator locator, boolean empty)
  {
    String qname = name.getQualifiedName();
    int start = locator.getStartOffset();
    int startTagEnd = locator.getEndOffset();
    List<Attribute> attrs = new ArrayList<Attribute>();
    int prevEnd = locator.getNameLocator().getEndOffset();
    for (int i = 0; i < attributes.getLength(); i++)
    {
      AttributeLocator al = attributes.getLocator(i);
      attrs.add(new Attribute(attributes.getResolvedName(i).getQualifiedName(),
                              attributes.getValue(i), prevEnd, al.getStartOffset(),
                              al.getEndOffset()));
      prevEnd = al.getEndOffset();
    }
    if (_ignoreDepth > 0)
    {
      if (!empty)
        _ignoreDepth++;
      return;
    }
    if (_stack.isEmpty() && _doc.getDocumentElement() != null)
    {
      if (!empty)
        _ignoreDepth = 1;
      return;
    }
    Map<String, String> ns = new HashMap<String, String>(
      _stack.isEmpty() ? _ROOT_NS : _stack.get(_stack.size() - 1).ns);
    for (Attribute a : attrs)
    {
      if (a.qname.equals("xmlns"))
        ns.put("", a.value);
      else if (a.qname.startsWith("xmlns:"))
        ns.put(a.qname.substring(6), a.value);
    }
    Element el = _createElement(qname, ns);
    if (el == null)
    {
      // not a usable element name (e.g. while it is being typed): keep the tag as text
      if (!_stack.isEmpty())
        _addLeaf(_doc.createTextNode(_text.substring(start, startTagEnd)), start, startTagEnd);
      return;
    }
    for (Attribute a : attrs)
    {
      Attr attr = _createAttribute(a.qname, ns);
      if (attr == null)
        continue;
      attr.setValue(a.value);
      if (attr.getNamespaceURI() != null || attr.getLocalName() != null)
      {
        if (el.getAttributeNodeNS(attr.getNamespaceURI(), DomUtils.getLocalName(attr)) != null)
          continue;
        el.setAttributeNodeNS(attr);
      }
      else
      {
        if (el.getAttributeNode(attr.getName()) != null)
          continue;
        el.setAttributeNode(attr);
      }
      _offsets.put(attr, new int[] { a.sliceStart, a.end, a.nameStart });
    }
    _parent().appendChild(el);
    int[] off = { start, empty ? startTagEnd : -1, startTagEnd, -1 };
    _offsets.put(el, off);
    if (!empty)
    {
      Frame f = new Frame();
      f.el = el;
      f.qname = qname;
      f.ns = ns;
      f.off = off;
      _stack.add(f);
    }
  }

  private void _end(String qname, int start, int end)
  {
    if (_ignoreDepth > 0)
    {
      _ignoreDepth--;
      return;
    }
    for (int i = _stack.size() - 1; i >= 0; i--)
    {
      if (_stack.get(i).qname.equals(qname))
      {
        while (_stack.size() > i + 1)
        {
          Frame f = _stack.remove(_stack.size() - 1);
          f.off[1] = start;
        }
        Frame f = _stack.remove(i);
        f.off[1] = end;
        f.off[3] = start;
        return;
      }
    }
    if (!_stack.isEmpty())
      _addLeaf(_doc.createTextNode(_text.substring(start, end)), start, end);
  }

  private void _addLeaf(Node node, int start, int end)
  {
    _parent().appendChild(node);
    _offsets.put(node, new int[] { start, end });
  }

  private Node _parent()
  {
    return _stack.isEmpty() ? _doc : _stack.get(_stack.size() - 1).el;
  }

  private Element _createElement(String qname, Map<String, String> ns)
  {
    int colon = qname.indexOf(':');
    String prefix = (colon > 0) ? qname.substring(0, colon) : "";
    String uri = ns.get(prefix);
    if (uri != null && uri.length() == 0)
      uri = null;
    try
    {
      if (colon > 0 && uri == null)
        return _doc.createElement(qname);
      return _doc.createElementNS(uri, qname);
    }
    catch (DOMException e)
    {
      try
      {
        return _doc.createElement(qname);
      }
      catch (DOMException e2)
      {
        return null;
      }
    }
  }

  private Attr _createAttribute(String qname, Map<String, String> ns)
  {
    try
    {
      if (qname.equals("xmlns") || qname.startsWith("xmlns:"))
        return _doc.createAttributeNS(DomUtils.XMLNS_NS, qname);
      int colon = qname.indexOf(':');
      if (colon <= 0)
        return _doc.createAttributeNS(null, qname);
      String uri = ns.get(qname.substring(0, colon));
      if (uri == null || uri.length() == 0)
        return _doc.createAttribute(qname);
      return _doc.createAttributeNS(uri, qname);
    }
    catch (DOMException e)
    {
      return null;
    }
  }

  /** An attribute of a start tag: name, value, leading-whitespace start, name start, end. */
  private static final class Attribute
  {
    Attribute(String qname, String value, int sliceStart, int nameStart, int end)
    {
      this.qname = qname;
      this.value = value;
      this.sliceStart = sliceStart;
      this.nameStart = nameStart;
      this.end = end;
    }

    final String qname;
    final String value;
    final int sliceStart;
    final int nameStart;
    final int end;
  }

  private static final class Frame
  {
    Element el;
    String qname;
    Map<String, String> ns;
    int[] off;
  }

  private static final Map<String, String> _ROOT_NS = new HashMap<String, String>();
  static
  {
    _ROOT_NS.put("xml", "http://www.w3.org/XML/1998/namespace");
  }

  private final Document _doc;
  private final String _text;
  private final Map<Node, int[]> _offsets = new IdentityHashMap<Node, int[]>();
  private final List<Frame> _stack = new ArrayList<Frame>();
  private int _ignoreDepth;
}
