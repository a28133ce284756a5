/* Stand-in for oracle.bali.xml.metadata.GlobalNodeTypeKey: the keys of nodes without names (text, CDATA, comment, PI). */
package oracle.bali.xml.metadata;

import org.w3c.dom.Node;

/** The key of a name-less node type: text, CDATA section, comment, processing instruction. */
public final class GlobalNodeTypeKey extends XmlKey
{
  /** Text nodes. */
  public static final GlobalNodeTypeKey TEXT = new GlobalNodeTypeKey(Node.TEXT_NODE);
  /** CDATA sections. */
  public static final GlobalNodeTypeKey CDATA = new GlobalNodeTypeKey(Node.CDATA_SECTION_NODE);
  /** Comments. */
  public static final GlobalNodeTypeKey COMMENT = new GlobalNodeTypeKey(Node.COMMENT_NODE);
  /** Processing instructions. */
  public static final GlobalNodeTypeKey PROCESSING_INSTRUCTION =
    new GlobalNodeTypeKey(Node.PROCESSING_INSTRUCTION_NODE);

  private GlobalNodeTypeKey(short type)
  {
    super(type, null, null, null);
  }

  /** The key of a node type, or null when the type has names. */
  public static GlobalNodeTypeKey getKey(short nodeType)
  {
    switch (nodeType)
    {
      case Node.TEXT_NODE:
        return TEXT;
      case Node.CDATA_SECTION_NODE:
        return CDATA;
      case Node.COMMENT_NODE:
        return COMMENT;
      case Node.PROCESSING_INSTRUCTION_NODE:
        return PROCESSING_INSTRUCTION;
      default:
        return null;
    }
  }
}
