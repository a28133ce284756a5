/* Stand-in for oracle.bali.xml.grammar.AttributeDef (an attribute definition), built on Xerces' XSAttributeDeclaration/XSAttributeUse. */
package oracle.bali.xml.grammar;

import org.apache.xerces.xs.XSAttributeDeclaration;
import org.apache.xerces.xs.XSAttributeUse;
import org.apache.xerces.xs.XSConstants;

/**
 * An attribute of an element (an attribute use) or a global attribute.
 */
public class AttributeDef extends GrammarComponent
{
  AttributeDef(XsComponents components, XSAttributeDeclaration decl, XSAttributeUse use)
  {
    super(components, decl);
    _decl = decl;
    _use = use;
  }

  /** The value type. */
  public SimpleType getType()
  {
    return (SimpleType)getComponents().type(_decl.getTypeDefinition());
  }

  /** True when the element must carry the attribute. */
  public boolean isRequired()
  {
    return _use != null && _use.getRequired();
  }

  /** The default value, or null. */
  public String getDefaultValue()
  {
    return _constraint(XSConstants.VC_DEFAULT);
  }

  /** The fixed value, or null. */
  public String getFixedValue()
  {
    return _constraint(XSConstants.VC_FIXED);
  }

  /** "{namespace}name", or "name" without a namespace. */
  @Override
  public String toString()
  {
    return clark(getTargetNamespace(), getName());
  }

  @SuppressWarnings("deprecation")
  private String _constraint(short kind)
  {
    if (_use != null && _use.getConstraintType() != XSConstants.VC_NONE)
      return _use.getConstraintType() == kind ? _use.getConstraintValue() : null;
    return _decl.getConstraintType() == kind ? _decl.getConstraintValue() : null;
  }

  private final XSAttributeDeclaration _decl;
  private final XSAttributeUse _use;
}
