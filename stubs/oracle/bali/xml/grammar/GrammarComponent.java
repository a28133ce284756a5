/* Stand-in for oracle.bali.xml.grammar.GrammarComponent (base of bali's grammar objects), built on Xerces' XSModel. */
package oracle.bali.xml.grammar;

/**
 * A named part of a grammar: an element, attribute or type definition.
 */
public abstract class GrammarComponent
{
  GrammarComponent(XsComponents components)
  {
    _components = components;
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
}
