/* Stand-in (skeleton): oracle.bali.xml.grammar.util.TypeUtils, written from how this project calls it. */
package oracle.bali.xml.grammar.util;

import java.util.List;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;

public class TypeUtils
{
  public TypeUtils()
  {
  }
  public static List getElementWildcards(ElementDef a0)
  {
    throw new UnsupportedOperationException("TypeUtils.getElementWildcards");
  }
  public static Wildcard getMatchingWildcard(List a0, String a1)
  {
    throw new UnsupportedOperationException("TypeUtils.getMatchingWildcard");
  }
  public static SimpleType getSimpleTypeAncestor(Type a0)
  {
    throw new UnsupportedOperationException("TypeUtils.getSimpleTypeAncestor");
  }
  public static boolean isIdType(SimpleType a0)
  {
    throw new UnsupportedOperationException("TypeUtils.isIdType");
  }
  public static boolean isSimpleTypeOrComplexTextOnlyElement(ElementDef a0)
  {
    throw new UnsupportedOperationException("TypeUtils.isSimpleTypeOrComplexTextOnlyElement");
  }
  public static boolean wildcardAllowsName(Wildcard a0, Object a1)
  {
    throw new UnsupportedOperationException("TypeUtils.wildcardAllowsName");
  }
  public static boolean wildcardAllowsName(Wildcard a0, QualifiedName a1)
  {
    throw new UnsupportedOperationException("TypeUtils.wildcardAllowsName");
  }
  public static boolean wildcardAllowsNamespace(Wildcard a0, String a1)
  {
    throw new UnsupportedOperationException("TypeUtils.wildcardAllowsNamespace");
  }
}
