/* Stand-in for oracle.bali.xml.grammar.ElementDef (an element definition), built on Xerces' XSElementDeclaration. */
package oracle.bali.xml.grammar;

import java.util.Collection;
import java.util.Collections;

import org.apache.xerces.xs.XSElementDeclaration;

/**
 * An element as it may appear at one place: a global element, or a child in
 * a content model with how often it may occur there.
 */
public class ElementDef extends GrammarComponent
{
  ElementDef(XsComponents components, XSElementDeclaration decl, int maxOccurs)
  {
    super(components, decl);
    _decl = decl;
    _type = components.type(decl.getTypeDefinition());
    _maxOccurs = maxOccurs;
  }

  /**
   * The same element with another type (e.g. chosen by xsi:type).
   */
  protected ElementDef(ElementDef base, Type type)
  {
    super(base.getComponents(), base._decl);
    _decl = base._decl;
    _type = type;
    _maxOccurs = base._maxOccurs;
  }

  /** The type: a SimpleType or a ComplexType. */
  public Type getType()
  {
    return _type;
  }

  /** How often the element may appear here, -1 for unbounded. */
  public int getMaxOccurs()
  {
    return _maxOccurs;
  }

  /**
   * The child elements the content model allows, flattened over sequences,
   * choices, all-groups, model groups and substitution groups, in the
   * model's order; abstract elements are left out.
   */
  public Collection<ElementDef> getElementDefs()
  {
    if (_type instanceof ComplexType)
      return ((ComplexType)_type).getChildElementDefs();
    return Collections.emptyList();
  }

  /**
   * The child's step in its parent's content model order: a child of a lower
   * step must come before it; -1 when the model does not order it.
   */
  public int getContentOrder()
  {
    return _order;
  }

  /** The child of that namespace (null or "" for none) and local name, or null. */
  public ElementDef getElementDefByName(String namespace, String name)
  {
    QualifiedName qname = QualifiedName.getQualifiedName(namespace, name);
    for (ElementDef child : getElementDefs())
    {
      if (qname.equals(child.getQualifiedName()))
        return child;
    }
    return null;
  }

  /** The first child of that local name, in any namespace, or null. */
  public ElementDef getElementDefByName(String name)
  {
    for (ElementDef child : getElementDefs())
    {
      if (child.getName().equals(name))
        return child;
    }
    return null;
  }

  /** The attribute uses of the element's type (inherited ones included). */
  public Collection<AttributeDef> getAttributeDefs()
  {
    if (_type instanceof ComplexType)
      return ((ComplexType)_type).getAttributeDefs();
    return Collections.emptyList();
  }

  /** The attribute of that namespace (null or "" for none) and local name, or null. */
  public AttributeDef getAttributeDefByName(String namespace, String name)
  {
    return getAttributeDefByName(QualifiedName.getQualifiedName(namespace, name));
  }

  /** The attribute of that name, or null. */
  public AttributeDef getAttributeDefByName(QualifiedName name)
  {
    for (AttributeDef attr : getAttributeDefs())
    {
      if (attr.getQualifiedName().equals(name))
        return attr;
    }
    return null;
  }

  /** "{namespace}name", or "name" without a namespace. */
  @Override
  public String toString()
  {
    return clark(getTargetNamespace(), getName());
  }

  private final XSElementDeclaration _decl;
  private final Type _type;
  private final int _maxOccurs;
  int _order = -1;
}
