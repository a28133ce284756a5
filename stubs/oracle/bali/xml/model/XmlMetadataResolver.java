/* Stand-in for oracle.bali.xml.model.XmlMetadataResolver: answers metadata questions about nodes and keys, computed from the grammars. */
package oracle.bali.xml.model;

import java.beans.PropertyEditor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;
import oracle.bali.xml.grammar.util.AttributeValueUtils;
import oracle.bali.xml.grammar.util.TypeUtils;
import oracle.bali.xml.metadata.GlobalNodeTypeKey;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.category.CategoryDefinition;
import oracle.bali.xml.model.convert.ConvertPlugin;
import oracle.bali.xml.model.creatable.XmlCreatable;
import oracle.bali.xml.model.creatable.XmlCreationContext;
import oracle.bali.xml.util.ContextualActionProvider;
import oracle.bali.xml.util.SimpleTypePropertyEditorManager;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Metadata of a model's nodes and keys. With no metadata files, every answer
 * comes from the document and the context's grammars: display names are node
 * names, categories are namespaces, creatable children come from the
 * element's content model (child element definitions, element wildcards,
 * text when the type allows it), attributes from its attribute definitions.
 * Elements without a grammar accept any element of the known grammars.
 */
public class XmlMetadataResolver
{
  /** Creates the resolver of a model. */
  public XmlMetadataResolver(AbstractModel model)
  {
    _model = model;
  }

  //-------------------------------------------------------------------------
  // keys and grammar components

  /** The key of a node (document: a document key; null for null). */
  public XmlKey getNodeXmlKey(Node node)
  {
    if (node == null)
      return null;
    switch (node.getNodeType())
    {
      case Node.ELEMENT_NODE:
        return ImmutableXmlKey.createElementKey(node.getNamespaceURI(), DomUtils.getLocalName(node));
      case Node.ATTRIBUTE_NODE:
        Element owner = ((Attr) node).getOwnerElement();
        XmlKey ownerKey = (owner == null) ? null : getNodeXmlKey(owner);
        return ImmutableXmlKey.createAttributeKey(ownerKey == null ? null : ownerKey.getElementQName(),
                                                  node.getNamespaceURI(), DomUtils.getLocalName(node));
      case Node.DOCUMENT_NODE:
        return ImmutableXmlKey.createDocumentKey();
      default:
        return GlobalNodeTypeKey.getKey(node.getNodeType());
    }
  }

  /** The grammar of a namespace, or null. */
  public Grammar getGrammar(String namespace)
  {
    GrammarProvider p = _provider();
    if (p == null)
      return null;
    try
    {
      Grammar g = p.getGrammarForNamespace(_ns(namespace));
      if (g == null && namespace == null)
        g = p.getGrammarForNamespace("");
      return g;
    }
    catch (RuntimeException e)
    {
      return null;
    }
  }

  /** All grammars of the context. */
  public Collection<Grammar> getGrammars()
  {
    GrammarProvider p = _provider();
    if (p == null)
      return Collections.emptyList();
    try
    {
      Collection c = p.getGrammars();
      List<Grammar> list = new ArrayList<Grammar>();
      if (c != null)
      {
        for (Object o : c)
        {
          if (o instanceof Grammar)
            list.add((Grammar) o);
        }
      }
      return list;
    }
    catch (RuntimeException e)
    {
      return Collections.emptyList();
    }
  }

  /** The element definition of an element (through its ancestors' definitions and xsi:type), or null. */
  public ElementDef getElementDef(Element element)
  {
    if (element == null)
      return null;
    XmlContext c = _model.getContext();
    if (c == null)
      return null;
    try
    {
      Node parent = element.getParentNode();
      ElementDef pd = (parent instanceof Element) ? getElementDef((Element) parent) : null;
      return c.getGrammarResolver().getElementDef(pd, element);
    }
    catch (RuntimeException e)
    {
      return null;
    }
  }

  /** The definition of a node: an ElementDef for elements, an AttributeDef for attributes, else null. */
  public Object getGrammarComponent(Node node)
  {
    if (node instanceof Element)
      return getElementDef((Element) node);
    if (node instanceof Attr)
      return getAttributeDef((Attr) node);
    return null;
  }

  /** The attribute definition of an attribute, or null. */
  public AttributeDef getAttributeDef(Attr attr)
  {
    ElementDef d = getElementDef(attr.getOwnerElement());
    if (d == null)
      return null;
    try
    {
      return d.getAttributeDefByName(attr.getNamespaceURI(), DomUtils.getLocalName(attr));
    }
    catch (RuntimeException e)
    {
      return null;
    }
  }

  /** The global element definition of an element key (or an attribute key's owner), or null. */
  public GrammarComponent getGrammarComponent(XmlKey key)
  {
    if (key == null || (key.getNodeType() != Node.ELEMENT_NODE))
      return null;
    return _globalElementDef(key.getNamespace(), key.getLocalName());
  }

  //-------------------------------------------------------------------------
  // names, descriptions, icons

  /** A short name: the local name of elements and attributes, the kind of other nodes. */
  public String getShortDisplayName(Node node)
  {
    if (node == null)
      return "";
    switch (node.getNodeType())
    {
      case Node.ELEMENT_NODE:
      case Node.ATTRIBUTE_NODE:
        return DomUtils.getLocalName(node);
      case Node.PROCESSING_INSTRUCTION_NODE:
        return node.getNodeName();
      default:
        return getShortDisplayName(getNodeXmlKey(node));
    }
  }

  /** The name shown in trees: qualified names, and a text or comment snippet. */
  public String getMediumDisplayName(Node node)
  {
    if (node == null)
      return "";
    switch (node.getNodeType())
    {
      case Node.ELEMENT_NODE:
      case Node.ATTRIBUTE_NODE:
        return node.getNodeName();
      case Node.TEXT_NODE:
      case Node.CDATA_SECTION_NODE:
      case Node.COMMENT_NODE:
        String v = node.getNodeValue().trim().replaceAll("\\s+", " ");
        if (v.length() > 40)
          v = v.substring(0, 37) + "...";
        return v.isEmpty() ? getShortDisplayName(node) : v;
      case Node.PROCESSING_INSTRUCTION_NODE:
        return "<?" + node.getNodeName() + "?>";
      default:
        return getShortDisplayName(node);
    }
  }

  /** The tooltip name: the qualified name and namespace, or the full text. */
  public String getLongDisplayName(Node node)
  {
    if (node == null)
      return "";
    if (node instanceof Element || node instanceof Attr)
    {
      String ns = node.getNamespaceURI();
      return node.getNodeName() + (ns == null ? "" : " (" + ns + ")");
    }
    if (node.getNodeValue() != null)
      return node.getNodeValue().trim();
    return getShortDisplayName(node);
  }

  /** A short name of a key. */
  public String getShortDisplayName(XmlKey key)
  {
    if (key == null)
      return "";
    switch (key.getNodeType())
    {
      case Node.ELEMENT_NODE:
      case Node.ATTRIBUTE_NODE:
        return key.getLocalName();
      case Node.TEXT_NODE:
        return _t("NODE.TEXT");
      case Node.CDATA_SECTION_NODE:
        return _t("NODE.CDATA");
      case Node.COMMENT_NODE:
        return _t("NODE.COMMENT");
      case Node.PROCESSING_INSTRUCTION_NODE:
        return _t("NODE.PI");
      case Node.DOCUMENT_NODE:
        return _t("NODE.DOCUMENT");
      default:
        return _namespaceName(key.getNamespace());
    }
  }

  /** A description of a key: its kind, name and namespace. */
  public String getShortDescription(XmlKey key)
  {
    if (key == null)
      return "";
    String name = getShortDisplayName(key);
    String ns = key.getNamespace();
    switch (key.getNodeType())
    {
      case Node.ELEMENT_NODE:
        return "<" + name + ">" + (ns == null ? "" : " (" + ns + ")");
      case Node.ATTRIBUTE_NODE:
        return name + (ns == null ? "" : " (" + ns + ")");
      default:
        return name;
    }
  }

  /** The icon of a node's type. */
  public Icon getSmallIcon(Node node)
  {
    return NodeIcon.forNodeType(node == null ? Node.ELEMENT_NODE : node.getNodeType());
  }

  /** The icon of a key's node type. */
  public Icon getSmallIcon(XmlKey key)
  {
    return NodeIcon.forNodeType(key == null ? Node.ELEMENT_NODE : key.getNodeType());
  }

  /** The categories of a key: its namespace (global node types: "General"). */
  public List<CategoryDefinition> getCategoryDefinition(XmlKey key)
  {
    if (key == null || key.getNodeType() == Node.DOCUMENT_NODE)
      return Collections.emptyList();
    if (key instanceof GlobalNodeTypeKey)
      return Collections.singletonList(new CategoryDefinition("#general", _t("CATEGORY.GENERAL")));
    String ns = key.getNamespace();
    return Collections.singletonList(new CategoryDefinition(ns == null ? "" : ns, _namespaceName(ns)));
  }

  /** The categories of a node's key. */
  public List<CategoryDefinition> getCategoryDefinition(Node node)
  {
    return getCategoryDefinition(getNodeXmlKey(node));
  }

  /** The prefix to use for a key's namespace: one already used in the document, or null. */
  public String getPreferredPrefix(XmlKey key)
  {
    if (key == null || key.getNamespace() == null)
      return null;
    Element root = (_model.getDocument() == null) ? null : _model.getDocument().getDocumentElement();
    return (root == null) ? null : _findPrefix(root, key.getNamespace());
  }

  //-------------------------------------------------------------------------
  // structure

  /** True when the node is the document, outside the document, or the model is read-only. */
  public boolean isImmutable(Node node)
  {
    if (node == null || node.getNodeType() == Node.DOCUMENT_NODE)
      return true;
    return _model.isReadOnly() || !_model.isInModelDocumentHierarchy(node);
  }

  /** True for elements and the document. */
  public boolean allowsChildren(Node node)
  {
    return node != null && (node.getNodeType() == Node.ELEMENT_NODE ||
                            node.getNodeType() == Node.DOCUMENT_NODE);
  }

  /** True when something can be created at the position (its container is mutable and has creatable children). */
  public boolean canAddChild(DomPosition pos)
  {
    if (pos == null)
      return false;
    Node container = pos.getContainerNode(_model.getTreeTraversal());
    if (container == null || !allowsChildren(container) || _model.isReadOnly())
      return false;
    return !getCreateableChildrenXmlKeys(pos).isEmpty();
  }

  /** Inside (when the target allows children), before and after the cursor's target. */
  public Collection<DomPosition> getPotentialInsertionPositions(DomPosition cursor)
  {
    List<DomPosition> list = new ArrayList<DomPosition>();
    if (cursor == null)
      return list;
    Node target = cursor.getTargetNode();
    if (allowsChildren(target))
      list.add(DomPositionFactory.inside(target));
    if (target.getNodeType() != Node.DOCUMENT_NODE && target.getNodeType() != Node.ATTRIBUTE_NODE &&
        target.getParentNode() != null)
    {
      list.add(DomPositionFactory.before(target));
      list.add(DomPositionFactory.after(target));
    }
    return list;
  }

  /**
   * The keys that can be created at a position: the container's child
   * elements by its grammar (minus those at their maximum count and those
   * whose content model order the siblings around the position break), elements
   * its wildcards allow, text when its type allows text, comments and PIs.
   */
  public Collection<XmlKey> getCreateableChildrenXmlKeys(DomPosition pos)
  {
    Set<XmlKey> keys = new LinkedHashSet<XmlKey>();
    if (pos == null)
      return keys;
    Node container = pos.getDomParent();
    if (container == null)
      return keys;
    if (container.getNodeType() == Node.DOCUMENT_NODE)
    {
      if (((org.w3c.dom.Document) container).getDocumentElement() == null)
        keys.addAll(_globalElementKeys(null));
      keys.add(GlobalNodeTypeKey.COMMENT);
      keys.add(GlobalNodeTypeKey.PROCESSING_INSTRUCTION);
      return keys;
    }
    if (!(container instanceof Element))
      return keys;
    Element el = (Element) container;
    ElementDef def = getElementDef(el);
    boolean text = true;
    if (def != null)
    {
      try
      {
        for (ElementDef child : _childDefs(def))
        {
          int max = child.getMaxOccurs();
          if (max > 0 && _count(el, child) >= max || !_inOrder(def, child, pos))
            continue;
          keys.add(ImmutableXmlKey.createElementKey(child.getTargetNamespace(), child.getName()));
        }
        List wildcards = TypeUtils.getElementWildcards(def);
        if (wildcards != null)
        {
          for (Object w : wildcards)
            keys.addAll(_globalElementKeys((Wildcard) w));
        }
        text = TypeUtils.isSimpleTypeOrComplexTextOnlyElement(def) ||
          def.getType() instanceof ComplexType && ((ComplexType) def.getType()).isMixed() ||
          _childDefs(def).isEmpty() &&
          (wildcards == null || wildcards.isEmpty()) && def.getType() instanceof SimpleType;
      }
      catch (RuntimeException e)
      {
        text = true;
      }
    }
    else
      keys.addAll(_globalElementKeys(null));
    if (text || def == null)
    {
      keys.add(GlobalNodeTypeKey.TEXT);
      keys.add(GlobalNodeTypeKey.CDATA);
    }
    keys.add(GlobalNodeTypeKey.COMMENT);
    keys.add(GlobalNodeTypeKey.PROCESSING_INSTRUCTION);
    return keys;
  }

  /** The creatable element keys the container does not hold yet (in content model order). */
  public Collection<XmlKey> getCreatablePreferredXmlKeys(DomPosition pos)
  {
    List<XmlKey> list = new ArrayList<XmlKey>();
    if (pos == null || !(pos.getDomParent() instanceof Element))
      return list;
    Element el = (Element) pos.getDomParent();
    if (getElementDef(el) == null)
      return list;
    for (XmlKey k : getCreateableChildrenXmlKeys(pos))
    {
      if (k.getNodeType() != Node.ELEMENT_NODE)
        continue;
      boolean present = false;
      for (Node c = el.getFirstChild(); c != null && !present; c = c.getNextSibling())
        present = k.equals(getNodeXmlKey(c));
      if (!present)
        list.add(k);
    }
    return list;
  }

  /** The creatables at a creation context's position. */
  public Iterator<XmlCreatable> getXmlCreatables(XmlCreationContext context)
  {
    List<XmlCreatable> list = new ArrayList<XmlCreatable>();
    for (XmlKey k : getCreateableChildrenXmlKeys(context.getDomPosition()))
      list.add(new XmlCreatable(k));
    return list.iterator();
  }

  /** The preferred creatables at a creation context's position. */
  public Iterator<XmlCreatable> getPreferredXmlCreatables(XmlCreationContext context)
  {
    List<XmlCreatable> list = new ArrayList<XmlCreatable>();
    for (XmlKey k : getCreatablePreferredXmlKeys(context.getDomPosition()))
      list.add(new XmlCreatable(k));
    return list.iterator();
  }

  /** True when a node of the key can be inserted at the position. */
  public boolean canInsertKey(DomPosition pos, XmlKey key)
  {
    if (pos == null || key == null || _model.isReadOnly())
      return false;
    return getCreateableChildrenXmlKeys(pos).contains(key);
  }

  /** True when all the nodes can be inserted at the position. */
  public boolean canInsertNodes(DomPosition pos, List<Node> nodes)
  {
    if (pos == null || nodes.isEmpty() || _model.isReadOnly())
      return false;
    Collection<XmlKey> allowed = getCreateableChildrenXmlKeys(pos);
    int elements = 0;
    for (Node n : nodes)
    {
      if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().trim().isEmpty())
        continue;
      XmlKey k = getNodeXmlKey(n);
      if (k == null || !allowed.contains(k))
        return false;
      if (n.getNodeType() == Node.ELEMENT_NODE)
        elements++;
    }
    return !(pos.getDomParent() instanceof org.w3c.dom.Document) || elements <= 1;
  }

  /** True when the nodes are element or text siblings under a mutable element. */
  public boolean isSurroundable(Node[] nodes, Object unused)
  {
    if (nodes == null || nodes.length == 0)
      return false;
    Node parent = nodes[0].getParentNode();
    if (!(parent instanceof Element) || isImmutable(parent))
      return false;
    for (Node n : nodes)
    {
      if (n.getParentNode() != parent || isImmutable(n))
        return false;
      short t = n.getNodeType();
      if (t != Node.ELEMENT_NODE && t != Node.TEXT_NODE && t != Node.CDATA_SECTION_NODE &&
          t != Node.COMMENT_NODE)
        return false;
    }
    return true;
  }

  /** Conversions offered for a node: none without metadata. */
  public List<ConvertPlugin> getConvertPlugins(Node node)
  {
    return Collections.emptyList();
  }

  /** The metadata's contextual action provider of a node: none. */
  public ContextualActionProvider getContextualActionProvider(Node node)
  {
    return null;
  }

  //-------------------------------------------------------------------------
  // values and types

  /** Adds an element's required attributes (first enumerated value, else empty). */
  public void addRequiredAttributes(Element element)
  {
    ElementDef def = getElementDef(element);
    if (def == null)
      def = (ElementDef) _globalElementDef(element.getNamespaceURI(), DomUtils.getLocalName(element));
    if (def == null)
      return;
    try
    {
      Collection attrs = def.getAttributeDefs();
      if (attrs == null)
        return;
      for (Object o : attrs)
      {
        AttributeDef a = (AttributeDef) o;
        if (!a.isRequired() || element.hasAttributeNS(_ns(a.getTargetNamespace()), a.getName()))
          continue;
        String value = "";
        Set values = AttributeValueUtils.getAttributeValues(a);
        if (values != null && !values.isEmpty())
          value = String.valueOf(values.iterator().next());
        DomUtils.setAttribute(element, _ns(a.getTargetNamespace()), a.getName(), value);
      }
    }
    catch (RuntimeException e)
    {
      // grammar not available: no attributes added
    }
  }

  /**
   * Checks a value for an attribute key on an element against the attribute's
   * simple type (enumerations, numbers, booleans).
   * @throws IllegalArgumentException when the value is not allowed
   */
  public void validateValue(XmlKey key, Element element, String value)
  {
    SimpleType type = getModifiedSimpleType(element, key, value);
    if (type == null || value == null)
      return;
    try
    {
      Set values = AttributeValueUtils.getAttributeValues(type);
      if (values != null && !values.isEmpty() && type.getVariety() != Type.VARIETY_LIST &&
          !values.contains(value))
        throw new IllegalArgumentException("\"" + value + "\" is not one of " + values);
      String name = _baseTypeName(type);
      if (name == null)
        return;
      String v = value.trim();
      switch (name)
      {
        case "boolean":
          if (!v.matches("true|false|1|0"))
            throw new IllegalArgumentException("\"" + value + "\" is not a boolean");
          break;
        case "integer": case "int": case "long": case "short": case "byte":
        case "nonNegativeInteger": case "positiveInteger": case "unsignedInt":
        case "unsignedLong": case "unsignedShort": case "unsignedByte":
        case "negativeInteger": case "nonPositiveInteger":
          if (!v.matches("[+-]?\\d+"))
            throw new IllegalArgumentException("\"" + value + "\" is not an integer");
          break;
        case "decimal": case "float": case "double":
          if (!v.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?|INF|-INF|NaN"))
            throw new IllegalArgumentException("\"" + value + "\" is not a number");
          break;
        default:
          break;
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      // grammar not available: accept
    }
  }

  /**
   * The simple type of a value: of the attribute of the key (node = the
   * element or the attribute), or of an element's text.
   */
  public SimpleType getModifiedSimpleType(Node node, XmlKey key, Object value)
  {
    try
    {
      if (node instanceof Attr)
      {
        AttributeDef a = getAttributeDef((Attr) node);
        return (a == null) ? null : a.getType();
      }
      if (!(node instanceof Element))
        return null;
      ElementDef def = getElementDef((Element) node);
      if (def == null)
        return null;
      if (key != null && key.getNodeType() == Node.ATTRIBUTE_NODE)
      {
        AttributeDef a = def.getAttributeDefByName(_ns(key.getNamespace()), key.getLocalName());
        if (a == null && def.getType() instanceof ComplexType)
          a = _wildcardAttributeDef(((ComplexType) def.getType()).getAttributeWildcard(), key);
        return (a == null) ? null : a.getType();
      }
      Type t = def.getType();
      return (t instanceof SimpleType) ? (SimpleType) t : TypeUtils.getSimpleTypeAncestor(t);
    }
    catch (RuntimeException e)
    {
      return null;
    }
  }

  /** The editor of an attribute key's simple type from the SimpleTypePropertyEditorManager, or null. */
  public PropertyEditor getPropertyEditor(XmlKey key)
  {
    if (key == null || key.getNodeType() != Node.ATTRIBUTE_NODE || key.getElementQName() == null)
      return null;
    try
    {
      GrammarComponent gc = _globalElementDef(key.getElementQName().getNamespace(),
                                              key.getElementQName().getName());
      if (!(gc instanceof ElementDef))
        return null;
      AttributeDef a = ((ElementDef) gc).getAttributeDefByName(_ns(key.getNamespace()), key.getLocalName());
      if (a == null || a.getType() == null)
        return null;
      return SimpleTypePropertyEditorManager.getInstance().getPropertyEditor(a.getType());
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /** Databinding of a key: not supported. */
  public boolean getSupportsDatabinding(XmlKey key)
  {
    return false;
  }

  /** Databinding: not supported (no DatabindingHandler exists). */
  public boolean isDatabindingSupported()
  {
    return false;
  }

  //-------------------------------------------------------------------------

  private GrammarProvider _provider()
  {
    XmlContext c = _model.getContext();
    if (c == null)
      return null;
    try
    {
      return c.getGrammarProvider();
    }
    catch (RuntimeException e)
    {
      return null;
    }
  }

  private List<ElementDef> _childDefs(ElementDef def)
  {
    List<ElementDef> list = new ArrayList<ElementDef>();
    Collection c = def.getElementDefs();
    if (c != null)
    {
      for (Object o : c)
      {
        if (o instanceof ElementDef)
          list.add((ElementDef) o);
      }
    }
    return list;
  }

  /** False when an element before the position comes after the child in the content model, or one after it before. */
  private boolean _inOrder(ElementDef def, ElementDef child, DomPosition pos)
  {
    int mine = child.getContentOrder();
    boolean after = false;
    for (Node c = pos.getDomParent().getFirstChild(); c != null; c = c.getNextSibling())
    {
      after |= c == pos.getInsertBeforeNode();
      ElementDef d = (c instanceof Element) ?
        def.getElementDefByName(c.getNamespaceURI(), DomUtils.getLocalName(c)) : null;
      int order = (d == null || mine < 0) ? -1 : d.getContentOrder();
      if (order >= 0 && (after ? order < mine : order > mine))
        return false;
    }
    return true;
  }

  private int _count(Element parent, ElementDef def)
  {
    int n = 0;
    String ns = _ns(def.getTargetNamespace());
    for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c instanceof Element && def.getName().equals(DomUtils.getLocalName(c)) &&
          _eq(ns, c.getNamespaceURI()))
        n++;
    }
    return n;
  }

  /**
   * The global attribute definition of an attribute key whose namespace an
   * attribute wildcard admits (and does not skip), or null.
   */
  private AttributeDef _wildcardAttributeDef(Wildcard w, XmlKey key)
  {
    if (!TypeUtils.wildcardAllowsNamespace(w, key.getNamespace()) ||
        w.getProcessingRule() == Wildcard.PROCESS_SKIP)
      return null;
    Grammar g = getGrammar(key.getNamespace());
    if (g == null)
      return null;
    for (AttributeDef a : g.getAttributeDefs())
    {
      if (a.getName().equals(key.getLocalName()))
        return a;
    }
    return null;
  }

  /** Element keys of the global elements of all grammars (allowed by a wildcard when given). */
  private List<XmlKey> _globalElementKeys(Wildcard w)
  {
    List<XmlKey> list = new ArrayList<XmlKey>();
    for (Grammar g : getGrammars())
    {
      try
      {
        String ns = _ns(g.getTargetNamespace());
        if (w != null && !TypeUtils.wildcardAllowsNamespace(w, ns))
          continue;
        Collection defs = g.getElementDefs();
        if (defs == null)
          continue;
        for (Object o : defs)
        {
          ElementDef d = (ElementDef) o;
          list.add(ImmutableXmlKey.createElementKey(ns, d.getName()));
        }
      }
      catch (RuntimeException e)
      {
        // skip the grammar
      }
    }
    return list;
  }

  private GrammarComponent _globalElementDef(String ns, String local)
  {
    Grammar g = getGrammar(ns);
    if (g == null || local == null)
      return null;
    try
    {
      ElementDef d = g.getElementDefByName(local);
      if (d != null)
        return d;
      List<ElementDef> todo = new ArrayList<ElementDef>();
      Set<ElementDef> seen = Collections.newSetFromMap(new java.util.IdentityHashMap<ElementDef, Boolean>());
      Collection globals = g.getElementDefs();
      if (globals != null)
      {
        for (Object o : globals)
          todo.add((ElementDef) o);
      }
      while (!todo.isEmpty() && seen.size() < 2000)
      {
        ElementDef e = todo.remove(0);
        if (!seen.add(e))
          continue;
        if (local.equals(e.getName()) && _eq(_ns(ns), _ns(e.getTargetNamespace())))
          return e;
        todo.addAll(_childDefs(e));
      }
    }
    catch (RuntimeException e)
    {
      return null;
    }
    return null;
  }

  private static String _baseTypeName(SimpleType type)
  {
    for (SimpleType t = type; t != null; )
    {
      String n = t.getName();
      if (n != null && _BUILT_INS.contains(n))
        return n;
      Type anc = TypeUtils.getSimpleTypeAncestor(t);
      if (anc == t || !(anc instanceof SimpleType))
        return null;
      t = (SimpleType) anc;
    }
    return null;
  }

  private String _findPrefix(Element el, String ns)
  {
    NamedNodeMap attrs = el.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr a = (Attr) attrs.item(i);
      if (a.getName().startsWith("xmlns:") && ns.equals(a.getValue()))
        return a.getName().substring(6);
    }
    for (Node c = el.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c instanceof Element)
      {
        String p = _findPrefix((Element) c, ns);
        if (p != null)
          return p;
      }
    }
    return null;
  }

  private String _namespaceName(String ns)
  {
    if (ns == null || ns.isEmpty())
      return _t("NAMESPACE_CATEGORY_NONE");
    return ns;
  }

  private String _t(String key)
  {
    return _model.getTranslatedString(key);
  }

  private static String _ns(String ns)
  {
    return (ns == null || ns.isEmpty()) ? null : ns;
  }

  private static boolean _eq(String a, String b)
  {
    a = _ns(a);
    b = _ns(b);
    return (a == null) ? b == null : a.equals(b);
  }

  private static final Set<String> _BUILT_INS = new java.util.HashSet<String>(java.util.Arrays.asList(
    "boolean", "integer", "int", "long", "short", "byte", "nonNegativeInteger", "positiveInteger",
    "unsignedInt", "unsignedLong", "unsignedShort", "unsignedByte", "negativeInteger",
    "nonPositiveInteger", "decimal", "float", "double"));

  private final AbstractModel _model;
}
