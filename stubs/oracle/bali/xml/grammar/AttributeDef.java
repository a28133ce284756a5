/* Stand-in (skeleton): oracle.bali.xml.grammar.AttributeDef, written from how this project calls it. */
package oracle.bali.xml.grammar;


public class AttributeDef
{
  public AttributeDef()
  {
  }
  public String getName()
  {
    throw new UnsupportedOperationException("AttributeDef.getName");
  }
  public QualifiedName getQualifiedName()
  {
    throw new UnsupportedOperationException("AttributeDef.getQualifiedName");
  }
  public String getTargetNamespace()
  {
    throw new UnsupportedOperationException("AttributeDef.getTargetNamespace");
  }
  public SimpleType getType()
  {
    throw new UnsupportedOperationException("AttributeDef.getType");
  }
  public boolean isRequired()
  {
    throw new UnsupportedOperationException("AttributeDef.isRequired");
  }
}
