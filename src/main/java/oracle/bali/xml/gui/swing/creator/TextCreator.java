/*
 * Supplies one multi-line field for text nodes, prefilled from the node value (empty for null),
 * and creates a detached text node on OK.
 */
package oracle.bali.xml.gui.swing.creator;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Creates and edits text nodes; the text must not be empty.
 */
public class TextCreator extends XmlElementCreator
{
  public TextCreator()
  {
  }

  protected String getTitleKey()
  {
    return "TEXT_CREATOR_TITLE";
  }

  protected String[] getLabelKeys()
  {
    return new String[] { "TEXT_CREATOR_LABEL" };
  }

  protected String[] getValues(Node node)
  {
    return new String[] { nonNull(node.getNodeValue()) };
  }

  protected Node createNode(Document document, String[] values)
  {
    return document.createTextNode(values[0]);
  }

  protected String checkField(int field, String value)
  {
    // Only the empty string fails; whitespace such as " " is accepted.
    return (value.length() == 0) ? "TEXT_CREATOR_ERROR" : null;
  }
}
