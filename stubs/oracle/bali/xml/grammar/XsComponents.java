/* Part of the stand-in for oracle.bali.xml.grammar: makes (once) the grammar objects over one Xerces XSModel. */
package oracle.bali.xml.grammar;

import java.util.IdentityHashMap;
import java.util.Map;

import org.apache.xerces.xs.XSAttributeDeclaration;
import org.apache.xerces.xs.XSComplexTypeDefinition;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModel;
import org.apache.xerces.xs.XSSimpleTypeDefinition;
import org.apache.xerces.xs.XSTypeDefinition;
import org.apache.xerces.xs.XSWildcard;

/**
 * The grammar objects of one XSModel: each Xerces component is wrapped once,
 * so the same declaration or type always gives the same object.
 */
final class XsComponents
{
  XsComponents(XSModel model)
  {
    _model = model;
  }

  XSModel getModel()
  {
    return _model;
  }

  synchronized Type type(XSTypeDefinition def)
  {
    if (def == null)
      return null;
    Type type = (Type)_cache.get(def);
    if (type == null)
    {
      if (def.getTypeCategory() == XSTypeDefinition.SIMPLE_TYPE)
        type = new SimpleType(this, (XSSimpleTypeDefinition)def);
      else
        type = new ComplexType(this, (XSComplexTypeDefinition)def);
      _cache.put(def, type);
    }
    return type;
  }

  synchronized ElementDef globalElement(XSElementDeclaration decl)
  {
    ElementDef def = (ElementDef)_cache.get(decl);
    if (def == null)
    {
      def = new ElementDef(this, decl, 1);
      _cache.put(decl, def);
    }
    return def;
  }

  synchronized AttributeDef globalAttribute(XSAttributeDeclaration decl)
  {
    AttributeDef def = (AttributeDef)_cache.get(decl);
    if (def == null)
    {
      def = new AttributeDef(this, decl, null);
      _cache.put(decl, def);
    }
    return def;
  }

  synchronized Wildcard wildcard(XSWildcard w)
  {
    if (w == null)
      return null;
    Wildcard wildcard = (Wildcard)_cache.get(w);
    if (wildcard == null)
    {
      wildcard = new Wildcard(w);
      _cache.put(w, wildcard);
    }
    return wildcard;
  }

  private final XSModel _model;
  private final Map<Object, Object> _cache = new IdentityHashMap<Object, Object>();
}
