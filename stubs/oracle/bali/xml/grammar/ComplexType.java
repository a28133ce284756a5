/* Stand-in for oracle.bali.xml.grammar.ComplexType (a complex type definition), built on Xerces' XSComplexTypeDefinition. */
package oracle.bali.xml.grammar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.xerces.xs.XSAttributeUse;
import org.apache.xerces.xs.XSComplexTypeDefinition;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModelGroup;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSTerm;
import org.apache.xerces.xs.XSWildcard;

/**
 * A complex type: attributes and element (or simple, or mixed) content.
 */
public class ComplexType extends Type
{
  ComplexType(XsComponents components, XSComplexTypeDefinition def)
  {
    super(components, def);
    _def = def;
  }

  /** Always VARIETY_COMPLEX. */
  public int getVariety()
  {
    return VARIETY_COMPLEX;
  }

  /** The wildcard of attributes allowed besides the declared ones, or null. */
  public Wildcard getAttributeWildcard()
  {
    return getComponents().wildcard(_def.getAttributeWildcard());
  }

  /** The wildcards (xs:any) of the content model, in order. */
  public List<Wildcard> getElementWildcards()
  {
    _computeContent();
    return _wildcards;
  }

  /** The type of the text of a simple-content type, else null. */
  public SimpleType getSimpleContentType()
  {
    return (SimpleType)getComponents().type(_def.getSimpleType());
  }

  /** True when text may be mixed with the child elements. */
  public boolean isMixed()
  {
    return _def.getContentType() == XSComplexTypeDefinition.CONTENTTYPE_MIXED;
  }

  synchronized List<AttributeDef> getAttributeDefs()
  {
    if (_attributes == null)
    {
      List<AttributeDef> list = new ArrayList<AttributeDef>();
      XSObjectList uses = _def.getAttributeUses();
      for (int i = 0; i < uses.getLength(); i++)
      {
        XSAttributeUse use = (XSAttributeUse)uses.item(i);
        list.add(new AttributeDef(getComponents(), use.getAttrDeclaration(), use));
      }
      _attributes = Collections.unmodifiableList(list);
    }
    return _attributes;
  }

  List<ElementDef> getChildElementDefs()
  {
    _computeContent();
    return _children;
  }

  /**
   * Walks the content model once: each element name gets its maximum
   * occurrence summed over its places, each place's maximum multiplied by
   * those of the groups around it. Each child also gets its step in the
   * model's order: a step per particle of a sequence that occurs once, the
   * same step for everything inside a choice, an all-group or a repeated group.
   */
  private synchronized void _computeContent()
  {
    if (_children != null)
      return;
    Map<QualifiedName, Occurrence> found = new LinkedHashMap<QualifiedName, Occurrence>();
    List<Wildcard> wildcards = new ArrayList<Wildcard>();
    XSParticle particle = _def.getParticle();
    if (particle != null)
      _walk(particle, 1, false, found, wildcards);

    List<ElementDef> children = new ArrayList<ElementDef>();
    for (Occurrence o : found.values())
    {
      ElementDef child = new ElementDef(getComponents(), o._decl, o._max);
      child._order = o._order;
      children.add(child);
    }
    _children = Collections.unmodifiableList(children);
    _wildcards = Collections.unmodifiableList(wildcards);
  }

  private void _walk(XSParticle particle, int outerMax, boolean unordered,
                     Map<QualifiedName, Occurrence> found, List<Wildcard> wildcards)
  {
    int max = _times(outerMax, particle.getMaxOccursUnbounded() ? -1 : particle.getMaxOccurs());
    if (max == 0)
      return;
    XSTerm term = particle.getTerm();
    if (term instanceof XSElementDeclaration)
    {
      XSElementDeclaration decl = (XSElementDeclaration)term;
      XSObjectList members = getComponents().getModel().getSubstitutionGroup(decl);
      int count = members == null ? 0 : members.getLength();
      if (!decl.getAbstract())
        _add(found, decl, max, _step);
      for (int i = 0; i < count; i++)
      {
        XSElementDeclaration member = (XSElementDeclaration)members.item(i);
        if (!member.getAbstract())
          _add(found, member, max, _step);
      }
    }
    else if (term instanceof XSWildcard)
    {
      wildcards.add(getComponents().wildcard((XSWildcard)term));
    }
    else if (term instanceof XSModelGroup)
    {
      XSModelGroup group = (XSModelGroup)term;
      XSObjectList particles = group.getParticles();
      unordered |= particle.getMaxOccurs() != 1 || group.getCompositor() != XSModelGroup.COMPOSITOR_SEQUENCE;
      for (int i = 0; i < particles.getLength(); i++)
      {
        _walk((XSParticle)particles.item(i), max, unordered, found, wildcards);
        _step += unordered ? 0 : 1;
      }
    }
  }

  private static void _add(Map<QualifiedName, Occurrence> found, XSElementDeclaration decl,
                           int max, int step)
  {
    QualifiedName name = QualifiedName.getQualifiedName(decl.getNamespace(), decl.getName());
    Occurrence o = found.get(name);
    if (o == null)
    {
      found.put(name, new Occurrence(decl, max, step));
    }
    else
    {
      o._max = o._max == -1 || max == -1 ? -1 : (int)Math.min(Integer.MAX_VALUE, (long)o._max + max);
      o._order = (o._order == step) ? step : -1;
    }
  }

  /** Product of two bounds, -1 standing for unbounded. */
  private static int _times(int a, int b)
  {
    if (a == 0 || b == 0)
      return 0;
    if (a == -1 || b == -1)
      return -1;
    return (int)Math.min(Integer.MAX_VALUE, (long)a * b);
  }

  private static final class Occurrence
  {
    Occurrence(XSElementDeclaration decl, int max, int order)
    {
      _decl = decl;
      _max = max;
      _order = order;
    }

    private final XSElementDeclaration _decl;
    private int _max;
    private int _order;
  }

  private final XSComplexTypeDefinition _def;
  private List<AttributeDef> _attributes;
  private List<ElementDef> _children;
  private List<Wildcard> _wildcards;
  private int _step;
}
