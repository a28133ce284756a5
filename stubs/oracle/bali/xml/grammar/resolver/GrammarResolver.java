/* Stand-in for oracle.bali.xml.grammar.resolver.GrammarResolver (element lookups, with xsi:type variants), over a GrammarProvider. */
package oracle.bali.xml.grammar.resolver;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.FixedAttributeElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.schema.xsi.XsiTypeElementDefProvider;

import org.w3c.dom.Element;

/**
 * Finds the definition of an element in a document: as a child of its
 * parent's definition or as a global element, and the variant an xsi:type
 * attribute chooses. Asks its provider afresh on every call.
 */
public class GrammarResolver
{
  /** A resolver over the grammars of the provider. */
  public GrammarResolver(GrammarProvider provider)
  {
    _provider = provider;
  }

  /**
   * The definition of an element: the child of that name of the parent's
   * definition, else the global element of its namespace's grammar; or null.
   */
  public ElementDef getElementDef(ElementDef parentDef, String namespace, String name)
  {
    ElementDef def = parentDef == null ? null : parentDef.getElementDefByName(namespace, name);
    if (def == null)
    {
      Grammar g = _provider.getGrammarForNamespace(namespace);
      if (g != null)
        def = g.getElementDefByName(name);
    }
    return def;
  }

  /**
   * The definition of a DOM element, as getElementDef(parentDef, namespace,
   * name), replaced by the variant its xsi:type attribute chooses, if any.
   */
  public ElementDef getElementDef(ElementDef parentDef, Element element)
  {
    String name = element.getLocalName() != null ? element.getLocalName() : element.getTagName();
    ElementDef def = getElementDef(parentDef, element.getNamespaceURI(), name);
    QualifiedName xsiType = XsiTypeElementDefProvider.XSI_TYPE_ATTR_NAME;
    if (def == null || !element.hasAttributeNS(xsiType.getNamespace(), xsiType.getName()) ||
        getFixedAttributeName(def) == null)
      return def;
    String value = element.getAttributeNS(xsiType.getNamespace(), xsiType.getName()).trim();
    int colon = value.indexOf(':');
    String prefix = colon < 0 ? null : value.substring(0, colon);
    String namespace = element.lookupNamespaceURI(prefix);
    String typeName = QualifiedName.getQualifiedName(namespace, value.substring(colon + 1))
      .getQualifiedName();
    ElementDef variant = getFixedAttributeElementDef(def, xsiType, typeName);
    return variant != null ? variant : def;
  }

  /**
   * The attribute whose value chooses the element's actual type: xsi:type
   * when some known named type derives from the element's named type; else null.
   */
  public QualifiedName getFixedAttributeName(ElementDef def)
  {
    Type type = def == null ? null : def.getType();
    if (type == null || type.getName() == null)
      return null;
    for (Grammar g : _provider.getGrammars())
    {
      for (Type t : g.getTypes())
      {
        if (t != type && !_sameName(t, type) && t.isDerivedFrom(type))
          return XsiTypeElementDefProvider.XSI_TYPE_ATTR_NAME;
      }
    }
    return null;
  }

  /**
   * The variant of the element for an xsi:type value.
   * @param def the element as declared
   * @param attributeName must be xsi:type
   * @param value the type's name as "{namespace}local" (or "local")
   * @return the element with that type, or null when the type is unknown or
   *   does not derive from the declared one
   */
  public FixedAttributeElementDef getFixedAttributeElementDef(ElementDef def,
                                                              QualifiedName attributeName,
                                                              String value)
  {
    if (def == null || value == null || def.getType() == null ||
        !XsiTypeElementDefProvider.XSI_TYPE_ATTR_NAME.equals(attributeName))
      return null;
    String namespace = null;
    String local = value;
    if (value.startsWith("{") && value.indexOf('}') > 0)
    {
      namespace = value.substring(1, value.indexOf('}'));
      local = value.substring(value.indexOf('}') + 1);
    }
    Grammar g = _provider.getGrammarForNamespace(namespace);
    Type type = g == null ? null : g.getTypeByName(local);
    if (type == null || !type.isDerivedFrom(def.getType()))
      return null;
    return new FixedAttributeElementDef(def, type, attributeName, value);
  }

  private static boolean _sameName(Type a, Type b)
  {
    return a.getName() != null && a.getName().equals(b.getName()) &&
      (a.getTargetNamespace() == null ? b.getTargetNamespace() == null :
       a.getTargetNamespace().equals(b.getTargetNamespace()));
  }

  private final GrammarProvider _provider;
}
