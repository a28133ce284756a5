/*
 * Holds the GUI, XML context, key, node and parent node that a databound text field needs, and is
 * the config type DataboundFieldEditorFactory matches on.
 */
package oracle.bali.xml.gui.swing.inspector.editorFactories;

import oracle.bali.xml.gui.swing.binding.SwingDatabindingEditorGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public class DataboundFieldEditorConfig
{

  /**
   * Any argument may be null; the factory checks only the GUI and the context before using them.
   */
  public static DataboundFieldEditorConfig createDataboundFieldEditorConfig(SwingDatabindingEditorGui gui, XmlContext context, XmlKey nodeKey, Node node, Node parentNode)
  {
    return new DataboundFieldEditorConfig(gui, context, nodeKey, node, parentNode);
  }

  /**
   * Private, so instances come only from the static factory method.
   */
  private DataboundFieldEditorConfig(SwingDatabindingEditorGui gui, XmlContext context, XmlKey nodeKey, Node node, Node parentNode)
  {
    _gui = gui;
    _context = context;
    _nodeKey = nodeKey;
    _node = node;
    _parentNode = parentNode;
  }

  public SwingDatabindingEditorGui getGui()
  {
    return _gui;
  }

  public XmlContext getXmlContext()
  {
    return _context;
  }

  public XmlKey getNodeKey()
  {
    return _nodeKey;
  }

  public Node getNode()
  {
    return _node;
  }

  public Node getParentNode()  {
    return _parentNode;
  }

  private SwingDatabindingEditorGui _gui;
  private XmlContext                _context;
  private XmlKey                    _nodeKey;
  private Node                      _node;
  private Node                      _parentNode;
}
