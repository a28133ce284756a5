/* Part of the stand-in XML model framework: plain XML serialization of DOM nodes. */
package oracle.bali.xml.dom.impl;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;

/** Writes DOM nodes as XML text. */
public final class XmlWriter
{
  private XmlWriter()
  {
  }

  /** The XML text of a node. */
  public static String toXml(Node node)
  {
    StringBuilder b = new StringBuilder();
    write(node, b);
    return b.toString();
  }

  /** Appends the XML text of a node. */
  public static void write(Node node, StringBuilder b)
  {
    switch (node.getNodeType())
    {
      case Node.ELEMENT_NODE:
        b.append('<').append(node.getNodeName());
        NamedNodeMap attrs = node.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++)
          writeAttribute((Attr) attrs.item(i), b);
        if (!node.hasChildNodes())
        {
          b.append("/>");
          return;
        }
        b.append('>');
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
          write(c, b);
        b.append("</").append(node.getNodeName()).append('>');
        break;
      case Node.TEXT_NODE:
        escapeText(node.getNodeValue(), b);
        break;
      case Node.CDATA_SECTION_NODE:
        b.append("<![CDATA[").append(node.getNodeValue()).append("]]>");
        break;
      case Node.COMMENT_NODE:
        b.append("<!--").append(node.getNodeValue()).append("-->");
        break;
      case Node.PROCESSING_INSTRUCTION_NODE:
        ProcessingInstruction pi = (ProcessingInstruction) node;
        b.append("<?").append(pi.getTarget());
        if (pi.getData() != null && pi.getData().length() > 0)
          b.append(' ').append(pi.getData());
        b.append("?>");
        break;
      case Node.ENTITY_REFERENCE_NODE:
        b.append('&').append(node.getNodeName()).append(';');
        break;
      case Node.DOCUMENT_NODE:
      case Node.DOCUMENT_FRAGMENT_NODE:
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
          write(c, b);
        break;
      case Node.ATTRIBUTE_NODE:
        writeAttribute((Attr) node, b);
        break;
      default:
        break;
    }
  }

  /** Appends " name=\"value\"". */
  public static void writeAttribute(Attr attr, StringBuilder b)
  {
    b.append(' ').append(attr.getName()).append("=\"");
    _escape(attr.getValue(), '"', b);
    b.append('"');
  }

  /** Appends character data with &amp;, &lt; and &gt; escaped. */
  public static void escapeText(String s, StringBuilder b)
  {
    _escape(s, '>', b);
  }

  /** Appends s with '&amp;', '&lt;' and the given third character ('"' or '&gt;') escaped. */
  private static void _escape(String s, char third, StringBuilder b)
  {
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '&')
        b.append("&amp;");
      else if (c == '<')
        b.append("&lt;");
      else if (c == third)
        b.append(c == '"' ? "&quot;" : "&gt;");
      else
        b.append(c);
    }
  }
}
