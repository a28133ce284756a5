/* Part of the stand-in XML model framework: small painted icons per node type (no image files needed). */
package oracle.bali.xml.model;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

import org.w3c.dom.Node;

/** A 16x16 icon: a coloured rounded square with a one or two letter mark. */
final class NodeIcon implements Icon
{
  private NodeIcon(String mark, Color color)
  {
    _mark = mark;
    _color = color;
  }

  /** The icon of a node type (XmlKey.NAMESPACE_KEY = -1 gives the namespace icon). */
  static Icon forNodeType(short type)
  {
    switch (type)
    {
      case Node.ELEMENT_NODE:
        return ELEMENT;
      case Node.ATTRIBUTE_NODE:
        return ATTRIBUTE;
      case Node.TEXT_NODE:
        return TEXT;
      case Node.CDATA_SECTION_NODE:
        return CDATA;
      case Node.COMMENT_NODE:
        return COMMENT;
      case Node.PROCESSING_INSTRUCTION_NODE:
        return PI;
      case Node.DOCUMENT_NODE:
        return DOCUMENT;
      default:
        return NAMESPACE;
    }
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    Graphics2D g2 = (Graphics2D) g.create();
    try
    {
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2.setColor(_color);
      g2.fillRoundRect(x + 1, y + 1, 14, 14, 4, 4);
      g2.setColor(Color.WHITE);
      g2.setFont(new Font(Font.SANS_SERIF, Font.BOLD, _mark.length() > 1 ? 8 : 10));
      FontMetrics fm = g2.getFontMetrics();
      int w = fm.stringWidth(_mark);
      g2.drawString(_mark, x + 8 - w / 2, y + 8 + (fm.getAscent() - fm.getDescent()) / 2);
    }
    finally
    {
      g2.dispose();
    }
  }

  @Override
  public int getIconWidth()
  {
    return 16;
  }

  @Override
  public int getIconHeight()
  {
    return 16;
  }

  static final Icon ELEMENT = new NodeIcon("<>", new Color(0x3465a4));
  static final Icon ATTRIBUTE = new NodeIcon("@", new Color(0x4e9a06));
  static final Icon TEXT = new NodeIcon("T", new Color(0x555753));
  static final Icon CDATA = new NodeIcon("C", new Color(0x75507b));
  static final Icon COMMENT = new NodeIcon("!", new Color(0x8f8f8f));
  static final Icon PI = new NodeIcon("?", new Color(0xc17d11));
  static final Icon DOCUMENT = new NodeIcon("D", new Color(0x204a87));
  static final Icon NAMESPACE = new NodeIcon("ns", new Color(0x5c3566));

  private final String _mark;
  private final Color _color;
}
