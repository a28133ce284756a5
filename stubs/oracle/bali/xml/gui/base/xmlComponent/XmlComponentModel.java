/* Stand-in for oracle.bali.xml.gui.base.xmlComponent.XmlComponentModel (the model side of an XML form field: one key under a parent element). */
package oracle.bali.xml.gui.base.xmlComponent;

import java.util.ArrayList;
import java.util.List;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.base.BaseGuiUtils;
import oracle.bali.xml.gui.resource.GuiBundleConstants;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.bali.xml.model.task.NonDomMutationTransactionTask;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The model of a form field: the attribute, or the (first) child element,
 * named by a key under a parent element. The parent is fixed, or the node
 * of a parent field model, or the element of the panel's root key. Reads
 * are done under the view's read lock, writes in one transaction each.
 */
public class XmlComponentModel
{
  /**
   * Creates the model of a field of a panel.
   * @param gui the GUI of the panel
   * @param key the attribute or element key of the field
   * @param rootKey the key of the panel's root element (null: the document element)
   */
  public XmlComponentModel(XmlGui gui, XmlKey key, XmlKey rootKey)
  {
    _gui = gui;
    _key = key;
    _rootKey = rootKey;
  }

  /**
   * Creates a model whose subclass supplies the key, GUI and nodes by
   * overriding the accessors.
   */
  protected XmlComponentModel()
  {
    this(null, null, (XmlKey)null);
  }

  /**
   * Creates the model of a key under a given parent element (a table cell).
   */
  public XmlComponentModel(XmlGui gui, XmlKey key, Node parentNode)
  {
    this(gui, key, (XmlKey)null);
    _fixedParent = parentNode;
  }

  /** Returns the key of the field. */
  public XmlKey getXmlKey()
  {
    return _key;
  }

  /** Returns the GUI of the field. */
  public XmlGui getXmlGui()
  {
    return _gui;
  }

  /** Returns the GUI's view. */
  public XmlView getView()
  {
    return getXmlGui().getView();
  }

  /** Makes the node of another field model the parent of this field (null: the panel root). */
  public void setParentXmlComponentModel(Object parent)
  {
    _parentModel = (XmlComponentModel)parent;
  }

  /** Returns the element under which the field's node lives, or null. */
  public Node getParentNode()
  {
    XmlView view = getView();
    view.acquireReadLock();
    try
    {
      if (_fixedParent != null)
        return view.isInModelDocumentHierarchy(_fixedParent) ? _fixedParent :
               view.remapNode(_fixedParent);
      if (_parentModel != null)
        return _parentModel.getNode();
      return _findRoot(view);
    }
    finally
    {
      view.releaseReadLock();
    }
  }

  /** Returns the owning element of an attribute field (the parent node). */
  public Node getParentAttrNode()
  {
    return getParentNode();
  }

  /** Returns the field's node (attribute or child element), or null when absent. */
  public Node getNode()
  {
    Node parent = getParentNode();
    if (!(parent instanceof Element))
      return null;
    XmlView view = getView();
    view.acquireReadLock();
    try
    {
      if (_isAttribute())
        return ((Element)parent).getAttributeNodeNS(_ns(), _localName());
      return getChildCount(parent) > 0 ? (Node)getChild(parent, 0) : null;
    }
    finally
    {
      view.releaseReadLock();
    }
  }

  /**
   * Returns a node for the key, made in the document but not inserted, for
   * actions that need a node while the field's node does not exist.
   */
  public Node getPrecreatedNode()
  {
    Node node = getNode();
    if (node != null)
      return node;
    if (_precreated == null)
    {
      Document doc = getView().getDocument();
      if (doc != null)
      {
        _precreated = _isAttribute() ? doc.createAttributeNS(_ns(), _localName()) :
                                       doc.createElementNS(_ns(), _localName());
      }
    }
    return _precreated;
  }

  /**
   * Returns true when a changed node concerns this field: it is the field's
   * node or inside it, or it contains the field's parent.
   */
  public boolean isNodeOrDescendant(Node changed)
  {
    if (changed == null)
      return false;
    Node node = getNode();
    if (node != null && _isInside(changed, node))
      return true;
    Node parent = getParentNode();
    return parent != null && _isInside(parent, changed);
  }

  /** Returns the short display name of the key. */
  public String getShortDisplayName()
  {
    String name = getView().getXmlMetadataResolver().getShortDisplayName(getXmlKey());
    return (name == null) ? _localName() : name;
  }

  /** Returns the value: the attribute value, the element's text, or null when absent. */
  public Object getModelValue()
  {
    XmlView view = getView();
    view.acquireReadLock();
    try
    {
      Node node = getNode();
      if (node == null)
        return null;
      return _isAttribute() ? ((Attr)node).getValue() : node.getTextContent();
    }
    finally
    {
      view.releaseReadLock();
    }
  }

  /**
   * Sets the value in one transaction: null or "" removes the attribute or
   * element, otherwise the attribute is set or the element created and its
   * text set.
   */
  public void commitModelValue(final String value)
  {
    final Node parent = getParentNode();
    if (!(parent instanceof Element))
      return;
    String name = _format(GuiBundleConstants.INSPECTOR_SET_VALUE_FORMAT_KEY);
    new FixedNameTransactionTask(name)
    {
      protected void performTask(AbstractModel model)
      {
        Element owner = (Element)parent;
        Node node = getNode();
        boolean remove = (value == null || value.length() == 0);
        if (_isAttribute())
        {
          if (remove)
            owner.removeAttributeNS(_ns(), _localName());
          else if (node != null)
            ((Attr)node).setValue(value);
          else
            owner.setAttributeNS(_ns(), _qualifiedName(owner), value);
        }
        else if (remove)
        {
          if (node != null)
            owner.removeChild(node);
        }
        else
        {
          if (node == null)
          {
            node = owner.getOwnerDocument().createElementNS(_ns(), _qualifiedName(owner));
            // before the first element the grammar lets it precede, else at the end
            Node before = owner.getFirstChild();
            while (before != null && !(before instanceof Element && getView().getXmlMetadataResolver().
                   canInsertKey(DomPositionFactory.before(before), getXmlKey())))
              before = before.getNextSibling();
            owner.insertBefore(node, before);
          }
          node.setTextContent(value);
        }
      }
    }.run(getView());
  }

  /** Re-reads the messages about the field's node. */
  public void checkForErrorsAndWarnings()
  {
    _error = null;
    _warning = null;
    XmlView view = getView();
    view.acquireReadLock();
    try
    {
      Node node = getNode();
      if (node == null)
        return;
      for (Object m : BaseGuiUtils.getMessages(view, node))
      {
        if (_error == null && BaseGuiUtils.isError(m))
          _error = BaseGuiUtils.getMessageText(m);
        else if (_warning == null && BaseGuiUtils.isWarning(m))
          _warning = BaseGuiUtils.getMessageText(m);
      }
    }
    finally
    {
      view.releaseReadLock();
    }
  }

  /** True when the last check found an error. */
  public boolean modelValueContainsError()
  {
    return _error != null;
  }

  /** True when the last check found a warning. */
  public boolean modelValueContainsWarning()
  {
    return _warning != null;
  }

  /** Returns the error found by the last check, or null. */
  public String getCurrentErrorMessage()
  {
    return _error;
  }

  /** Returns the warning found by the last check, or null. */
  public String getCurrentWarningMessage()
  {
    return _warning;
  }

  /** True when the grammar requires the attribute. */
  public boolean isRequired()
  {
    if (!_isAttribute())
      return false;
    Node parent = getParentNode();
    if (parent == null)
      return false;
    XmlView view = getView();
    view.acquireReadLock();
    try
    {
      Object def = view.getXmlMetadataResolver().getGrammarComponent(parent);
      if (!(def instanceof ElementDef))
        return false;
      AttributeDef attr = ((ElementDef)def).getAttributeDefByName(_ns(), _localName());
      return attr != null && attr.isRequired();
    }
    finally
    {
      view.releaseReadLock();
    }
  }

  /** True when the field may not be changed. */
  public boolean isReadOnly()
  {
    Node parent = getParentNode();
    return !getXmlGui().isUserEditable() || parent == null ||
           getView().getXmlMetadataResolver().isImmutable(parent);
  }

  /** Selects the field's node (or its parent when absent) in the view. */
  public void setSelection()
  {
    Node node = getNode();
    if (node == null || _isAttribute())
      node = getParentNode();
    final Node target = node;
    if (target == null)
      return;
    new NonDomMutationTransactionTask()
    {
      protected void performTask(AbstractModel model)
      {
        model.getSelection().set(target);
      }
    }.run(getView());
  }

  /** Returns the number of child elements of a parent that match the key. */
  public int getChildCount(Node parent)
  {
    return _children(parent).size();
  }

  /** Returns the index-th child element of a parent that matches the key. */
  public Object getChild(Node parent, int index)
  {
    List<Node> children = _children(parent);
    return (index >= 0 && index < children.size()) ? children.get(index) : null;
  }

  /** Removes a node (and the indentation before it) from the document, in a transaction. */
  public void deleteNode(Node node)
  {
    if (node == null)
      return;
    try
    {
      getView().deleteNodes(_format(GuiBundleConstants.INSPECTOR_REMOVE_VALUE_FORMAT_KEY),
                            java.util.Collections.singletonList(node), false);
    }
    catch (oracle.bali.xml.model.XmlCommitException e)
    {
      throw new IllegalStateException(e);
    }
  }

  // ------------------------------------------------------------------

  private Node _findRoot(XmlView view)
  {
    Document doc = view.getDocument();
    Element root = (doc == null) ? null : doc.getDocumentElement();
    if (root == null || _rootKey == null)
      return root;
    return _findElement(view, root);
  }

  private Element _findElement(XmlView view, Element e)
  {
    if (_rootKey.equals(view.getNodeXmlKey(e)))
      return e;
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c instanceof Element)
      {
        Element found = _findElement(view, (Element)c);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  private List<Node> _children(Node parent)
  {
    List<Node> list = new ArrayList<Node>();
    if (parent == null || _isAttribute())
      return list;
    XmlView view = getView();
    view.acquireReadLock();
    try
    {
      for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling())
      {
        if (c.getNodeType() == Node.ELEMENT_NODE && _localName().equals(c.getLocalName()) &&
            _eq(_ns(), c.getNamespaceURI()))
          list.add(c);
      }
    }
    finally
    {
      view.releaseReadLock();
    }
    return list;
  }

  private String _qualifiedName(Element owner)
  {
    String ns = _ns();
    if (ns == null)
      return _localName();
    String prefix = owner.lookupPrefix(ns);
    if (prefix == null)
      prefix = getView().getXmlMetadataResolver().getPreferredPrefix(getXmlKey());
    return (prefix == null || prefix.length() == 0) ? _localName() : prefix + ":" + _localName();
  }

  private boolean _isAttribute()
  {
    return getXmlKey().getNodeType() == Node.ATTRIBUTE_NODE;
  }

  private QualifiedName _qname()
  {
    XmlKey key = getXmlKey();
    return _isAttribute() ? key.getAttributeQName() : key.getElementQName();
  }

  private String _ns()
  {
    QualifiedName q = _qname();
    String ns = (q == null) ? getXmlKey().getNamespace() : q.getNamespace();
    return (ns == null || ns.length() == 0) ? null : ns;
  }

  private String _localName()
  {
    QualifiedName q = _qname();
    return (q == null) ? getXmlKey().getLocalName() : q.getName();
  }

  private String _format(String key)
  {
    return java.text.MessageFormat.format(getXmlGui().getTranslatedString(key), getShortDisplayName());
  }

  private static boolean _isInside(Node node, Node ancestor)
  {
    for (Node n = node; n != null; )
    {
      if (n == ancestor)
        return true;
      n = (n.getNodeType() == Node.ATTRIBUTE_NODE) ? ((Attr)n).getOwnerElement() : n.getParentNode();
    }
    return false;
  }

  private static boolean _eq(String a, String b)
  {
    if (a == null || a.length() == 0)
      return b == null || b.length() == 0;
    return a.equals(b);
  }

  private final XmlGui _gui;
  private final XmlKey _key;
  private final XmlKey _rootKey;
  private Node _fixedParent;
  private XmlComponentModel _parentModel;
  private Node _precreated;
  private String _error;
  private String _warning;
}
