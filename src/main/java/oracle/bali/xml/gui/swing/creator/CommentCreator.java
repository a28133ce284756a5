/*
 * Supplies one multi-line field for comment nodes: the node value (empty for null) prefills it, OK
 * creates a detached comment, and checkField blocks OK on bad text.
 */
package oracle.bali.xml.gui.swing.creator;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Creates and edits comments; a comment must not contain "--".
 */
public class CommentCreator extends XmlElementCreator
{
  public CommentCreator()
  {
  }

  protected String getTitleKey()
  {
    return "COMMENT_CREATOR_TITLE";
  }

  protected String[] getLabelKeys()
  {
    return new String[] { "COMMENT_CREATOR_LABEL" };
  }

  protected String[] getValues(Node node)
  {
    return new String[] { nonNull(node.getNodeValue()) };
  }

  protected Node createNode(Document document, String[] values)
  {
    return document.createComment(values[0]);
  }

  protected String checkField(int field, String value)
  {
    // One check covers the only field: "a--b" returns the dash error key, and so does a trailing
    // "--".
    return value.contains("--") ? "COMMENT_CREATOR_ERROR_DASH" : null;
  }
}
