/* Stand-in for oracle.bali.xml.model.metadata.PropertyEditorContext: what a property editor edits (context, key, node, owner). */
package oracle.bali.xml.model.metadata;

import java.beans.PropertyEditor;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

/**
 * What a property editor edits: the XML context, the key and node of the
 * value (e.g. an attribute, possibly absent), its owner node and key, the
 * nearest existing ancestor and the node the value will be set on.
 */
public final class PropertyEditorContext implements Cloneable
{
  private PropertyEditorContext(XmlContext context, XmlKey key, Node node, Node ownerNode,
                                XmlKey ownerKey, Node nearestAncestor, Node targetNode)
  {
    _context = context;
    _key = key;
    _node = node;
    _ownerNode = ownerNode;
    _ownerKey = ownerKey;
    _nearestAncestor = nearestAncestor;
    _targetNode = targetNode;
  }

  /** Creates a context. */
  public static PropertyEditorContext create(XmlContext context, XmlKey key, Node node,
                                             Node ownerNode, XmlKey ownerKey,
                                             Node nearestAncestor, Node targetNode)
  {
    return new PropertyEditorContext(context, key, node, ownerNode, ownerKey,
                                     nearestAncestor, targetNode);
  }

  /** Gives a context to a ContextualPropertyEditor (others are left alone). */
  public static void setContext(PropertyEditor editor, PropertyEditorContext context)
  {
    if (editor instanceof ContextualPropertyEditor)
      ((ContextualPropertyEditor) editor).setContext(context);
  }

  /** Gives a context made of a key, node and owner node to a ContextualPropertyEditor. */
  public static void setContext(PropertyEditor editor, XmlContext context, XmlKey key,
                                Node node, Node ownerNode)
  {
    setContext(editor, create(context, key, node, ownerNode, null,
                              ownerNode != null ? ownerNode : node, ownerNode));
  }

  /** Clears the context of a ContextualPropertyEditor. */
  public static void clearContext(PropertyEditor editor)
  {
    if (editor instanceof ContextualPropertyEditor)
      ((ContextualPropertyEditor) editor).clearContext();
  }

  /** The XML context. */
  public XmlContext getXmlContext()
  {
    return _context;
  }

  /** The key of the edited value. */
  public XmlKey getKey()
  {
    return _key;
  }

  /** The node of the edited value, or null when it does not exist yet. */
  public Node getNode()
  {
    return _node;
  }

  /** The owner node (the element of an attribute). */
  public Node getOwnerNode()
  {
    return _ownerNode;
  }

  /** The owner's key. */
  public XmlKey getOwnerKey()
  {
    return _ownerKey;
  }

  /** The nearest existing ancestor of the value. */
  public Node getNearestAncestor()
  {
    return _nearestAncestor;
  }

  /** The node the value is set on. */
  public Node getTargetNode()
  {
    return _targetNode;
  }

  @Override
  public PropertyEditorContext clone()
  {
    return new PropertyEditorContext(_context, _key, _node, _ownerNode, _ownerKey,
                                     _nearestAncestor, _targetNode);
  }

  private final XmlContext _context;
  private final XmlKey _key;
  private final Node _node;
  private final Node _ownerNode;
  private final XmlKey _ownerKey;
  private final Node _nearestAncestor;
  private final Node _targetNode;
}
