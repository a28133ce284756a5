/* Stand-in for oracle.bali.xml.grammar.GrammarComponent (base of bali's grammar objects), built on Xerces' XSModel. */
package oracle.bali.xml.grammar;

import org.apache.xerces.xs.XSObject;

/**
 * A named part of a grammar: an element, attribute or type definition.
 */
public abstract class GrammarComponent
{
  GrammarComponent(XsComponents components, XSObject object)
  {
    _components = components;
    _object = object;
  }

  /** The local name, or null for an anonymous component. */
  public String getName()
  {
    return _object.getName();
  }

  /** The namespace of the name, or null for none. */
  public String getTargetNamespace()
  {
    return _object.getNamespace();
  }

  /** The namespace and local name. */
  public QualifiedName getQualifiedName()
  {
    return QualifiedName.getQualifiedName(getTargetNamespace(), getName());
  }

  XsComponents getComponents()
  {
    return _components;
  }

  static String clark(String namespace, String name)
  {
    return namespace == null ? name : "{" + namespace + "}" + name;
  }

  private final XsComponents _components;
  private final XSObject _object;
}
