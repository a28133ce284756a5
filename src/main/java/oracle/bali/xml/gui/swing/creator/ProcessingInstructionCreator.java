/*
 * Maps processing instructions onto two dialog fields, index 0 the target and 1 the data; the data
 * is the PropertyEditor value and the only multi-line field. Creation passes both to the DOM,
 * while editing writes back the data alone, so the target field is read-only unless creating.
 */
package oracle.bali.xml.gui.swing.creator;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;

/**
 * Creates and edits processing instructions.  The target must not be
 * empty, any case of "xml", or contain white space; it cannot be changed
 * on an existing instruction (DOM keeps it read-only), only the data.
 */
public class ProcessingInstructionCreator extends XmlElementCreator
{
  public ProcessingInstructionCreator()
  {
  }

  protected String getTitleKey()
  {
    return "PROCESSINGINSTRUCTION_CREATOR_TITLE";
  }

  protected String[] getLabelKeys()
  {
    return new String[] { "PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL",
                          "PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL" };
  }

  protected String[] getValues(Node node)
  {
    ProcessingInstruction pi = (ProcessingInstruction)node;
    return new String[] { nonNull(pi.getTarget()),
                          nonNull(pi.getData()) };
  }

  protected Node createNode(Document document, String[] values)
  {
    // Values follow the label order, so values[_TARGET] is the target and values[_DATA] the data.
    return document.createProcessingInstruction(values[_TARGET], values[_DATA]);
  }

  protected void updateNode(Node node, String[] values)
  {
    ((ProcessingInstruction)node).setData(values[_DATA]);
  }

  protected String checkField(int field, String value)
  {
    if (field != _TARGET)
      return null;
    if (value.length() == 0)
      return "PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY";
    // Compared without case, so "XML" and "Xml" are refused like "xml", while a longer target such
    // as "xml-stylesheet" passes.
    if (value.equalsIgnoreCase("xml"))
      return "PROCESSINGINSTRUCTION_CREATOR_ERROR_XML";
    for (int i = 0; i < value.length(); i++)
    {
      if (Character.isWhitespace(value.charAt(i)))
        return "PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE";
    }
    return null;
  }

  protected int getValueField()
  {
    return _DATA;
  }

  protected boolean isMultiLine(int field)
  {
    return field == _DATA;
  }

  protected boolean isEditable(int field, boolean creating)
  {
    // When editing, only the target is locked, matching updateNode, which never touches it.
    return creating || field != _TARGET;
  }

  private static final int _TARGET = 0;
  private static final int _DATA = 1;
}
