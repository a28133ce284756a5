/* Stand-in (skeleton): oracle.bali.xml.grammar.GrammarComponent, written from how this project calls it. */
package oracle.bali.xml.grammar;


public class GrammarComponent
{
  public GrammarComponent()
  {
  }
}
