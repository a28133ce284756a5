/*
 * For GlobalNodeTypeKey keys, the property editor, node creator and node customizer all come from
 * one private switch on the key's DOM node type. That switch builds a new creator for text, CDATA,
 * processing-instruction and comment nodes, and sets its help topic from an overridable hook.
 * Other keys go to the base class. Each call builds a new object, so the three lookups never share
 * an instance.
 */
package oracle.bali.xml.gui.swing;

import java.beans.PropertyEditor;

import oracle.bali.xml.gui.base.BaseGlobalNodeTypeGui;
import oracle.bali.xml.gui.swing.creator.CDataCreator;
import oracle.bali.xml.gui.swing.creator.CommentCreator;
import oracle.bali.xml.gui.swing.creator.ProcessingInstructionCreator;
import oracle.bali.xml.gui.swing.creator.TextCreator;
import oracle.bali.xml.gui.swing.creator.XmlElementCreator;
import oracle.bali.xml.metadata.GlobalNodeTypeKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;

import org.w3c.dom.Node;

/**
 * GlobalNodeTypeGui for swing
 *
 */
public class SwingGlobalNodeTypeGui extends BaseGlobalNodeTypeGui
{

  public SwingGlobalNodeTypeGui(XmlView view)
  {
    super(view);
  }

  @Override
  public PropertyEditor getPropertyEditor(XmlKey key)
  {
    if (key instanceof GlobalNodeTypeKey)
    {
      // Can be null for a global key whose node type is not one of the four handled; the base
      // class is not consulted then.
      XmlElementCreator creator = _getElementCreator(key);
      return creator;
    }
    else
    {
      return super.getPropertyEditor(key);
    }
  }

  @Override
  public NodeCreator getNodeCreator(XmlKey key)
  {
    if (key instanceof GlobalNodeTypeKey)
    {
      XmlElementCreator creator = _getElementCreator(key);
      return creator;
    }
    else
    {
      return super.getNodeCreator(key);
    }
  }

  @Override
  public NodeCustomizer getNodeCustomizer(XmlKey key)
  {
    if (key instanceof GlobalNodeTypeKey)
    {
      XmlElementCreator creator = _getElementCreator(key);
      return creator;
    }
    else
    {
      return super.getNodeCustomizer(key);
    }
  }

  /**
   * Child override point for providing unique help topic per text nodes. <br>
   * By default text nodes' help topic is <code>null</code>.
   *
   * @param key text nodes' key
   * @return <code>null</code>
   */
  protected String getHelpTopic(XmlKey key)
  {
    // Subclasses return a topic per key; null leaves the creator with no help topic.
    return null;
  }

  private XmlElementCreator _getElementCreator(final XmlKey key)
  {
    XmlElementCreator creator;
    switch (key.getNodeType())
    {
      case Node.TEXT_NODE:
        creator = new TextCreator();
        break;
      case Node.CDATA_SECTION_NODE:
        creator = new CDataCreator();
        break;
      case Node.PROCESSING_INSTRUCTION_NODE:
        creator = new ProcessingInstructionCreator();
        break;
      case Node.COMMENT_NODE:
        creator = new CommentCreator();
        break;
      // For example, an ELEMENT_NODE key reaches here and yields null.
      default:
        return null;
    }
    // Applied after the switch, so every creator returned gets the hook's topic.
    creator.setHelpTopic(getHelpTopic(key));
    return creator;
  }

}
