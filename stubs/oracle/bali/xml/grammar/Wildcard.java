/* Stand-in for oracle.bali.xml.grammar.Wildcard (an xs:any / xs:anyAttribute), built on Xerces' XSWildcard. */
package oracle.bali.xml.grammar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.xerces.xs.StringList;
import org.apache.xerces.xs.XSWildcard;

/**
 * A wildcard: which namespaces it admits and how their items are validated.
 */
public class Wildcard
{
  /** Variety: any namespace (##any). */
  public static final int VARIETY_ANY = 0;

  /** Variety: any namespace but the target namespace and none (##other). */
  public static final int VARIETY_NOT = 1;

  /** Variety: the namespaces listed. */
  public static final int VARIETY_LIST = 2;

  /** Processing rule: items must be declared and valid. */
  public static final int PROCESS_STRICT = 0;

  /** Processing rule: items are validated when declared. */
  public static final int PROCESS_LAX = 1;

  /** Processing rule: items are not validated. */
  public static final int PROCESS_SKIP = 2;

  Wildcard(XSWildcard wildcard)
  {
    _wildcard = wildcard;
    StringList list = wildcard.getNsConstraintList();
    List<String> namespaces = new ArrayList<String>();
    for (int i = 0; list != null && i < list.getLength(); i++)
      namespaces.add(list.item(i));
    _namespaces = Collections.unmodifiableList(namespaces);
  }

  /** VARIETY_ANY, VARIETY_NOT or VARIETY_LIST. */
  public int getVariety()
  {
    switch (_wildcard.getConstraintType())
    {
      case XSWildcard.NSCONSTRAINT_NOT:
        return VARIETY_NOT;
      case XSWildcard.NSCONSTRAINT_LIST:
        return VARIETY_LIST;
      default:
        return VARIETY_ANY;
    }
  }

  /** PROCESS_STRICT, PROCESS_LAX or PROCESS_SKIP. */
  public int getProcessingRule()
  {
    switch (_wildcard.getProcessContents())
    {
      case XSWildcard.PC_LAX:
        return PROCESS_LAX;
      case XSWildcard.PC_SKIP:
        return PROCESS_SKIP;
      default:
        return PROCESS_STRICT;
    }
  }

  /**
   * For VARIETY_NOT, the namespace excluded (the schema's target namespace);
   * otherwise null.
   */
  public String getTargetNamespace()
  {
    if (getVariety() != VARIETY_NOT)
      return null;
    for (String ns : _namespaces)
    {
      if (ns != null)
        return ns;
    }
    return null;
  }

  /**
   * The namespaces listed (VARIETY_LIST) or excluded (VARIETY_NOT); null
   * stands for "no namespace". Empty for VARIETY_ANY.
   */
  public List<String> getNamespaceConstraintList()
  {
    return _namespaces;
  }

  /**
   * The names admitted, written as in a schema: "##any", "##other", or the
   * listed namespaces ("##local" for no namespace).
   */
  public String getNamePattern()
  {
    switch (getVariety())
    {
      case VARIETY_ANY:
        return "##any";
      case VARIETY_NOT:
        return "##other";
      default:
        StringBuilder b = new StringBuilder();
        for (String ns : _namespaces)
        {
          if (b.length() > 0)
            b.append(' ');
          b.append(ns == null ? "##local" : ns);
        }
        return b.toString();
    }
  }

  @Override
  public String toString()
  {
    return "Wildcard " + getNamePattern();
  }

  private final XSWildcard _wildcard;
  private final List<String> _namespaces;
}
