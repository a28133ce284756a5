/* Stand-in for oracle.bali.xml.grammar.Type (a type definition), built on Xerces' XSTypeDefinition. */
package oracle.bali.xml.grammar;

import org.apache.xerces.xs.XSTypeDefinition;

/**
 * A simple or complex type definition.
 */
public abstract class Type extends GrammarComponent
{
  /** Variety of a simple type whose values are single atoms. */
  public static final int VARIETY_ATOMIC = 0;

  /** Variety of a list type (space-separated items). */
  public static final int VARIETY_LIST = 1;

  /** Variety of a union type. */
  public static final int VARIETY_UNION = 2;

  /** Variety of a complex type (not a simple type). */
  public static final int VARIETY_COMPLEX = -1;

  Type(XsComponents components, XSTypeDefinition def)
  {
    super(components, def);
    _def = def;
  }

  /** The name, or null for an anonymous type. */
  public String getName()
  {
    return _def.getAnonymous() ? null : _def.getName();
  }

  /**
   * VARIETY_ATOMIC, VARIETY_LIST or VARIETY_UNION for a simple type,
   * VARIETY_COMPLEX for a complex type.
   */
  public abstract int getVariety();

  /** The type this one derives from, or null at the root (anyType). */
  public Type getBaseType()
  {
    XSTypeDefinition base = _def.getBaseType();
    return base == null || base == _def ? null : getComponents().type(base);
  }

  /**
   * True when this type is the other or derives from it (by restriction or
   * extension). Named types match by name, so types of separately loaded
   * schemas compare too.
   */
  public boolean isDerivedFrom(Type other)
  {
    for (Type t = this; t != null; t = t.getBaseType())
    {
      if (t == other)
        return true;
      if (t.getName() != null && t.getName().equals(other.getName()) &&
          (t.getTargetNamespace() == null ? other.getTargetNamespace() == null :
           t.getTargetNamespace().equals(other.getTargetNamespace())))
        return true;
    }
    return false;
  }

  /** "{namespace}name", or "(anonymous type)". */
  @Override
  public String toString()
  {
    return getName() == null ? "(anonymous type)" : clark(getTargetNamespace(), getName());
  }

  private final XSTypeDefinition _def;
}
