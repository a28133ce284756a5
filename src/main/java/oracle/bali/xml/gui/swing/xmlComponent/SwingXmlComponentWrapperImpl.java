package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyEditor;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentModel;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentPropertyEditor;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;
import oracle.bali.xml.gui.base.xmlComponent.XmlWrappedComponent;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.bali.xml.model.task.NonDomMutationTransactionTask;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The Swing XML component wrapper: binds one Swing component to one
 * attribute or child element (an XmlKey) of the panel's root element.
 * The component shows the node's value; Enter, focus loss, or a change of
 * a check box or combo box writes it back in one transaction (an empty
 * value removes an attribute).  The component is the key's
 * {@link XmlComponentPropertyEditor} component when the metadata gives
 * one, otherwise the default component.
 */
public class SwingXmlComponentWrapperImpl extends XmlComponentWrapper
{
  /**
   * Creates a wrapper whose default component suits the key: a combo box
   * when the key's property editor offers tags, a check box when the tags
   * are "true" and "false", a text field otherwise.
   * @param xmlKey the attribute or element key
   * @param xmlGui the panel GUI
   * @param xmlPanelWrapper the panel wrapper the component goes into
   * @param rootXmlKey the key of the panel's root element
   * @return the wrapper
   */
  public static SwingXmlComponentWrapperImpl create(XmlKey xmlKey,
                                                    SwingXmlPanelGui xmlGui,
                                                    AbstractSwingXmlPanelWrapper xmlPanelWrapper,
                                                    XmlKey rootXmlKey)
  {
    String[] tags = null;
    XmlView view = xmlGui.getView();
    view.acquireReadLock();
    try
    {
      PropertyEditor editor = view.getXmlMetadataResolver().getPropertyEditor(xmlKey);
      if (editor != null && !(editor instanceof XmlComponentPropertyEditor))
        tags = editor.getTags();
    }
    finally
    {
      view.releaseReadLock();
    }

    Component component;
    if (tags != null && tags.length == 2 &&
        _contains(tags, "true") && _contains(tags, "false"))
    {
      component = new JCheckBox();
    }
    else if (tags != null && tags.length > 0)
    {
      JComboBox combo = new JComboBox();
      combo.addItem("");
      for (String tag : tags)
        combo.addItem(tag);
      component = combo;
    }
    else
    {
      component = new JTextField();
    }

    return new SwingXmlComponentWrapperImpl(component, xmlKey, xmlGui,
                                            xmlPanelWrapper, rootXmlKey);
  }

  /**
   * @param defaultComponent the component used when the key has no
   *  XmlComponentPropertyEditor
   * @param xmlKey the attribute or element key
   * @param xmlGui the panel GUI
   * @param xmlPanelWrapper the panel wrapper the component goes into
   *  (unused: the panel adds the component itself)
   * @param rootXmlKey the key of the panel's root element
   */
  public SwingXmlComponentWrapperImpl(Component defaultComponent,
                                      XmlKey xmlKey,
                                      SwingXmlPanelGui xmlGui,
                                      AbstractSwingXmlPanelWrapper xmlPanelWrapper,
                                      XmlKey rootXmlKey)
  {
    _model = new KeyModel(xmlKey, xmlGui, rootXmlKey, null);

    XmlView view = xmlGui.getView();
    view.acquireReadLock();
    try
    {
      PropertyEditor editor = view.getXmlMetadataResolver().getPropertyEditor(xmlKey);
      if (editor instanceof XmlComponentPropertyEditor)
        _propertyEditor = (XmlComponentPropertyEditor)editor;
    }
    finally
    {
      view.releaseReadLock();
    }

    _wrapped = new XmlWrappedComponentImpl(this, defaultComponent);

    // combo boxes and toggle buttons commit on change, not on focus loss
    if (defaultComponent instanceof JComboBox ||
        defaultComponent instanceof AbstractButton)
    {
      ItemListener listener = new ItemListener()
      {
        public void itemStateChanged(ItemEvent e)
        {
          if (!_updating)
            updateModelFromXmlComponent();
        }
      };
      if (defaultComponent instanceof JComboBox)
        ((JComboBox)defaultComponent).addItemListener(listener);
      else
        ((AbstractButton)defaultComponent).addItemListener(listener);
    }
  }

  @Override
  public XmlComponentModel getXmlComponentModel()
  {
    return _model;
  }

  @Override
  public XmlComponentPropertyEditor getPropertyEditor()
  {
    return _propertyEditor;
  }

  @Override
  public XmlWrappedComponent getXmlWrappedComponent()
  {
    return _wrapped;
  }

  /**
   * Returns null: panel components have no parent wrapper.
   */
  @Override
  public XmlComponentWrapper getParent()
  {
    return null;
  }

  @Override
  public boolean addFocusTracker()
  {
    return true;
  }

  @Override
  public boolean alwaysUpdateXmlComponentFromModel()
  {
    return false;
  }

  @Override
  public boolean isEditable()
  {
    return !_model.isReadOnly();
  }

  @Override
  public void setEnabled(boolean enabled)
  {
    _wrapped.setEnabled(enabled);
  }

  /**
   * Shows the model's value in the component, and enables the child
   * header only when the node exists.
   */
  @Override
  public void updateXmlComponentFromModel()
  {
    XmlView view = _model.getView();
    String value;
    boolean exists;
    view.acquireReadLock();
    try
    {
      Object modelValue = _model.getModelValue();
      value = (modelValue == null) ? "" : modelValue.toString();
      exists = _model.getNode() != null;
    }
    finally
    {
      view.releaseReadLock();
    }

    setXmlComponentValue(value);
    if (_childHeader != null)
      _childHeader.setEnabled(exists);
  }

  /**
   * Writes the component's value into the model if it changed.
   */
  @Override
  public void updateModelFromXmlComponent()
  {
    if (_updating || !isEditable())
      return;

    final String value = getXmlComponentValue();
    XmlView view = _model.getView();
    view.acquireReadLock();
    try
    {
      Object old = _model.getModelValue();
      if (value.equals((old == null) ? "" : old.toString()))
        return;
      if (_model.getParentNode() == null)
        return;
    }
    finally
    {
      view.releaseReadLock();
    }

    new FixedNameTransactionTask(_model.getShortDisplayName())
    {
      protected void performTask(AbstractModel model)
      {
        _model.setModelValue(value);
      }
    }.run(view);
  }

  /**
   * Returns the component's value as text.
   */
  @Override
  public String getXmlComponentValue()
  {
    if (_propertyEditor instanceof PropertyEditor)
    {
      _propertyEditor.updatePropertyValueFromXmlComponent();
      String text = ((PropertyEditor)_propertyEditor).getAsText();
      return (text == null) ? "" : text;
    }

    Component c = _wrapped.getWrappedComponent();
    if (c instanceof JTextComponent)
      return ((JTextComponent)c).getText();
    if (c instanceof JComboBox)
    {
      Object item = ((JComboBox)c).getSelectedItem();
      return (item == null) ? "" : item.toString();
    }
    if (c instanceof AbstractButton)
      return ((AbstractButton)c).isSelected() ? "true" : "false";
    return "";
  }

  /**
   * Shows the text in the component, without writing the model.
   */
  @Override
  public void setXmlComponentValue(String value)
  {
    _updating = true;
    try
    {
      if (_propertyEditor instanceof PropertyEditor)
      {
        ((PropertyEditor)_propertyEditor).setAsText(value);
        _propertyEditor.updateXmlComponentFromPropertyValue();
        return;
      }

      Component c = _wrapped.getWrappedComponent();
      if (c instanceof JTextComponent)
        ((JTextComponent)c).setText(value);
      else if (c instanceof JComboBox)
        ((JComboBox)c).setSelectedItem(value);
      else if (c instanceof AbstractButton)
        ((AbstractButton)c).setSelected("true".equals(value));
    }
    finally
    {
      _updating = false;
    }
  }

  /**
   * True if the selected node is this component's node or inside it.
   */
  @Override
  public boolean handleSelectionChanged(Object selectedObject)
  {
    if (!(selectedObject instanceof Node))
      return false;
    Node node = _model.getNode();
    return node != null && _isAncestorOrSelf(node, (Node)selectedObject);
  }

  /**
   * Marks the component's value as stale: re-read on the next update.
   */
  @Override
  public void invalidateXmlComponent()
  {
    _model.clearMessages();
  }

  /**
   * Shows an error or warning border, or the required-value border.
   */
  @Override
  public void highlightErrorOrWarning()
  {
    _model.checkForErrorsAndWarnings();
    if (!_model.modelValueContainsError() && !_model.modelValueContainsWarning() &&
        _model.isRequired() && _model.getNode() == null)
    {
      _wrapped.highlightRequiredValue();
      return;
    }
    _wrapped.highlightErrorOrWarning();
  }

  @Override
  public void setChildHeaderComponent(Container childHeader)
  {
    _childHeader = childHeader;
  }

  @Override
  public void setChildHeaderComponent(JTabbedPane childHeader)
  {
    _childHeader = childHeader;
  }

  @Override
  public void dispose()
  {
    _wrapped.dispose();
    _childHeader = null;
  }

  private static boolean _contains(String[] tags, String text)
  {
    for (String tag : tags)
    {
      if (text.equals(tag))
        return true;
    }
    return false;
  }

  static boolean _isAncestorOrSelf(Node ancestor, Node node)
  {
    for (Node n = node; n != null; n = n.getParentNode())
    {
      if (n == ancestor)
        return true;
    }
    return false;
  }

  /**
   * The model of one key: an attribute or the child elements of a parent
   * element.  The parent is, in order: the fixed parent (a table row),
   * the parent model's element, or the document element when it matches
   * the root key.
   */
  static class KeyModel extends XmlComponentModel
  {
    KeyModel(XmlKey key, XmlGui gui, XmlKey rootKey, Node fixedParent)
    {
      _key = key;
      _gui = gui;
      _rootKey = rootKey;
      _fixedParent = fixedParent;
    }

    @Override
    public XmlKey getXmlKey()
    {
      return _key;
    }

    @Override
    public XmlGui getXmlGui()
    {
      return _gui;
    }

    @Override
    public XmlView getView()
    {
      return _gui.getView();
    }

    @Override
    public void setParentXmlComponentModel(Object parentModel)
    {
      _parentModel = (parentModel instanceof XmlComponentModel) ?
                     (XmlComponentModel)parentModel : null;
    }

    @Override
    public Node getParentNode()
    {
      if (_fixedParent != null)
        return _fixedParent;
      if (_parentModel != null)
      {
        Node node = _parentModel.getNode();
        return (node instanceof Element) ? node : null;
      }

      Document doc = getView().getDocument();
      Element root = (doc == null) ? null : doc.getDocumentElement();
      if (root == null || _rootKey == null)
        return root;
      return _matches(root, _rootKey.getElementQName()) ? root : null;
    }

    @Override
    public Node getParentAttrNode()
    {
      return _isAttribute() ? getParentNode() : null;
    }

    @Override
    public Node getNode()
    {
      Node parent = getParentNode();
      if (!(parent instanceof Element))
        return null;
      if (_isAttribute())
      {
        QualifiedName qName = _key.getAttributeQName();
        return ((Element)parent).getAttributeNodeNS(_ns(qName), qName.getName());
      }
      return (getChildCount(parent) > 0) ? (Node)getChild(parent, 0) : null;
    }

    @Override
    public Node getPrecreatedNode()
    {
      return null;
    }

    @Override
    public Object getModelValue()
    {
      Node node = getNode();
      if (node == null)
        return null;
      return (node instanceof Attr) ? ((Attr)node).getValue() : node.getTextContent();
    }

    /**
     * Writes the value; call inside a transaction.  An empty value removes
     * an attribute; an element is created when missing.
     */
    void setModelValue(String value)
    {
      Element parent = (Element)getParentNode();
      if (_isAttribute())
      {
        QualifiedName qName = _key.getAttributeQName();
        String ns = _ns(qName);
        if (value.length() == 0)
          parent.removeAttributeNS(ns, qName.getName());
        else
          parent.setAttributeNS(ns, _qualify(parent, ns, qName.getName()), value);
        return;
      }

      Node node = getNode();
      if (node == null)
      {
        node = createElement(parent);
        parent.appendChild(node);
      }
      node.setTextContent(value);
    }

    @Override
    public String getShortDisplayName()
    {
      String name = getView().getXmlMetadataResolver().getShortDisplayName(_key);
      return (name == null) ? _key.getLocalName() : name;
    }

    @Override
    public boolean isRequired()
    {
      if (!_isAttribute())
        return false;
      Node parent = getParentNode();
      if (parent == null)
        return false;
      Object def = getView().getXmlMetadataResolver().getGrammarComponent(parent);
      if (!(def instanceof ElementDef))
        return false;
      AttributeDef attrDef = ((ElementDef)def).getAttributeDefByName(_key.getAttributeQName());
      return attrDef != null && attrDef.isRequired();
    }

    @Override
    public boolean isReadOnly()
    {
      Node parent = getParentNode();
      return parent != null && getView().getXmlMetadataResolver().isImmutable(parent);
    }

    /**
     * True if the changed node holds this model's node or lies inside it.
     */
    @Override
    public boolean isNodeOrDescendant(Node changeRoot)
    {
      if (changeRoot == null)
        return false;
      Node parent = getParentNode();
      if (parent != null && _isAncestorOrSelf(changeRoot, parent))
        return true;
      Node node = getNode();
      return node != null && _isAncestorOrSelf(node, changeRoot);
    }

    /**
     * Validates the value against the grammar; the message of a refusal
     * becomes the current error.
     */
    @Override
    public void checkForErrorsAndWarnings()
    {
      _error = null;
      Node parent = getParentNode();
      Object value = getModelValue();
      if (!(parent instanceof Element) || value == null)
        return;
      try
      {
        getView().getXmlMetadataResolver().validateValue(_key, (Element)parent,
                                                         value.toString());
      }
      catch (Exception e)
      {
        _error = e.getLocalizedMessage();
        if (_error == null)
          _error = e.toString();
      }
    }

    @Override
    public boolean modelValueContainsError()
    {
      return _error != null;
    }

    @Override
    public boolean modelValueContainsWarning()
    {
      return false;
    }

    @Override
    public String getCurrentErrorMessage()
    {
      return _error;
    }

    @Override
    public String getCurrentWarningMessage()
    {
      return null;
    }

    /**
     * Selects the node (or its parent element when it does not exist).
     */
    @Override
    public void setSelection()
    {
      Node node = getNode();
      if (node instanceof Attr)
        node = ((Attr)node).getOwnerElement();
      if (node == null)
        node = getParentNode();
      if (node == null)
        return;

      final Node selected = node;
      new NonDomMutationTransactionTask()
      {
        protected void performTask(AbstractModel model)
        {
          model.getSelection().set(selected);
        }
      }.run(getView());
    }

    /**
     * Returns the number of the parent's child elements of this key.
     */
    @Override
    public int getChildCount(Node parent)
    {
      return _getChildren(parent).size();
    }

    /**
     * Returns the parent's index-th child element of this key.
     */
    @Override
    public Object getChild(Node parent, int index)
    {
      List<Node> children = _getChildren(parent);
      return (index >= 0 && index < children.size()) ? children.get(index) : null;
    }

    /**
     * Removes the node; call inside a transaction.
     */
    @Override
    public void deleteNode(Node node)
    {
      if (node instanceof Attr)
      {
        Attr attr = (Attr)node;
        attr.getOwnerElement().removeAttributeNode(attr);
      }
      else if (node != null && node.getParentNode() != null)
      {
        node.getParentNode().removeChild(node);
      }
    }

    void clearMessages()
    {
      _error = null;
    }

    private List<Node> _getChildren(Node parent)
    {
      List<Node> children = new ArrayList<Node>();
      if (parent == null || _isAttribute())
        return children;
      QualifiedName qName = _key.getElementQName();
      for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      {
        if (n.getNodeType() == Node.ELEMENT_NODE && _matches(n, qName))
          children.add(n);
      }
      return children;
    }

    private boolean _isAttribute()
    {
      return _key.getNodeType() == Node.ATTRIBUTE_NODE;
    }

    private static boolean _matches(Node node, QualifiedName qName)
    {
      if (qName == null)
        return false;
      String local = node.getLocalName();
      if (local == null)
        local = node.getNodeName();
      String ns = node.getNamespaceURI();
      return qName.getName().equals(local) &&
             (ns == null ? _ns(qName) == null : ns.equals(_ns(qName)));
    }

    private static String _ns(QualifiedName qName)
    {
      String ns = qName.getNamespace();
      return (ns == null || ns.length() == 0) ? null : ns;
    }

    /**
     * Creates an element of this key for the parent (not inserted).
     */
    Element createElement(Element parent)
    {
      QualifiedName qName = _key.getElementQName();
      String ns = _ns(qName);
      return parent.getOwnerDocument().createElementNS(
               ns, _qualify(parent, ns, qName.getName()));
    }

    private String _qualify(Element parent, String ns, String localName)
    {
      if (ns == null)
        return localName;
      if (ns.equals(parent.getNamespaceURI()) && !_isAttribute())
      {
        String prefix = parent.getPrefix();
        return (prefix == null) ? localName : prefix + ":" + localName;
      }
      String prefix = parent.lookupPrefix(ns);
      if (prefix == null)
        prefix = getView().getXmlMetadataResolver().getPreferredPrefix(_key);
      return (prefix == null || prefix.length() == 0) ? localName
                                                      : prefix + ":" + localName;
    }

    private final XmlKey _key;
    private final XmlGui _gui;
    private final XmlKey _rootKey;
    private final Node _fixedParent;
    private XmlComponentModel _parentModel;
    private String _error;
  }

  private final KeyModel _model;
  private final XmlWrappedComponentImpl _wrapped;
  private XmlComponentPropertyEditor _propertyEditor;
  private Container _childHeader;
  private boolean _updating;
}
