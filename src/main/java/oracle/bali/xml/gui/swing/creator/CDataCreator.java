/*
 * Gives the shared creator dialogs a single multi-line field for a CDATA section: an existing
 * node's value, or empty for null, fills it, and OK builds a detached section.
 */
package oracle.bali.xml.gui.swing.creator;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Creates and edits CDATA sections.
 */
public class CDataCreator extends XmlElementCreator
{
  public CDataCreator()
  {
  }

  protected String getTitleKey()
  {
    return "CDATA_CREATOR_TITLE";
  }

  protected String[] getLabelKeys()
  {
    return new String[] { "CDATA_CREATOR_LABEL" };
  }

  protected String[] getValues(Node node)
  {
    return new String[] { nonNull(node.getNodeValue()) };
  }

  protected Node createNode(Document document, String[] values)
  {
    return document.createCDATASection(values[0]);
  }
}
