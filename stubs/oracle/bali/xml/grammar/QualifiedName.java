/* Stand-in (skeleton): oracle.bali.xml.grammar.QualifiedName, written from how this project calls it. */
package oracle.bali.xml.grammar;


public class QualifiedName
{
  public QualifiedName()
  {
  }
  public String getName()
  {
    throw new UnsupportedOperationException("QualifiedName.getName");
  }
  public String getNamespace()
  {
    throw new UnsupportedOperationException("QualifiedName.getNamespace");
  }
  public String getQualifiedName()
  {
    throw new UnsupportedOperationException("QualifiedName.getQualifiedName");
  }
  public static QualifiedName getQualifiedName(String a0, String a1)
  {
    throw new UnsupportedOperationException("QualifiedName.getQualifiedName");
  }
}
