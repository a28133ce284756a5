/* Stand-in for oracle.bali.xml.grammar.util.TypeUtils (queries on grammar types and wildcards). */
package oracle.bali.xml.grammar.util;

import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;

/**
 * Static queries on types and wildcards.
 */
public final class TypeUtils
{
  private TypeUtils()
  {
  }

  /** The element wildcards (xs:any) of the element's content model; empty if none. */
  public static List<Wildcard> getElementWildcards(ElementDef def)
  {
    if (def != null && def.getType() instanceof ComplexType)
      return ((ComplexType)def.getType()).getElementWildcards();
    return Collections.emptyList();
  }

  /** The first wildcard of the list that admits the namespace (null for none), or null. */
  public static Wildcard getMatchingWildcard(List<Wildcard> wildcards, String namespace)
  {
    if (wildcards != null)
    {
      for (Wildcard w : wildcards)
      {
        if (wildcardAllowsNamespace(w, namespace))
          return w;
      }
    }
    return null;
  }

  /**
   * The simple type of the values of a type: the type itself when simple,
   * the content type of a simple-content complex type, else null.
   */
  public static SimpleType getSimpleTypeAncestor(Type type)
  {
    if (type instanceof SimpleType)
      return (SimpleType)type;
    if (type instanceof ComplexType)
      return ((ComplexType)type).getSimpleContentType();
    return null;
  }

  /** True for xsd:ID and the types derived from it. */
  public static boolean isIdType(SimpleType type)
  {
    return type != null && "ID".equals(type.getBuiltInTypeName());
  }

  /**
   * True when the element holds only text: a simple type, or a complex type
   * with simple content.
   */
  public static boolean isSimpleTypeOrComplexTextOnlyElement(ElementDef def)
  {
    return def != null && getSimpleTypeAncestor(def.getType()) != null;
  }

  /** True when the wildcard admits the name (XML Schema wildcards constrain the namespace only). */
  public static boolean wildcardAllowsName(Wildcard wildcard, QualifiedName name)
  {
    return name != null && wildcardAllowsNamespace(wildcard, name.getNamespace());
  }

  /** True when the wildcard admits the namespace (null or "" for none). */
  public static boolean wildcardAllowsNamespace(Wildcard wildcard, String namespace)
  {
    if (wildcard == null)
      return false;
    if ("".equals(namespace))
      namespace = null;
    switch (wildcard.getVariety())
    {
      case Wildcard.VARIETY_ANY:
        return true;
      case Wildcard.VARIETY_NOT:
        return namespace != null && !wildcard.getNamespaceConstraintList().contains(namespace);
      default:
        return wildcard.getNamespaceConstraintList().contains(namespace);
    }
  }
}
