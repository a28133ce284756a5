/* Stand-in for oracle.bali.xml.metadata.grammar.GrammarUtils: finds grammar definitions of DOM nodes. */
package oracle.bali.xml.metadata.grammar;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/** Grammar lookups for DOM nodes. */
public final class GrammarUtils
{
  private GrammarUtils()
  {
  }

  /**
   * The element definition of an element: the parent definition's child of
   * that name when a parent definition is given, else the definition the
   * element's model resolves (from the grammars of its context).
   * @param useXsiType unused (xsi:type is not resolved)
   */
  public static ElementDef getElementDef(GrammarResolver resolver, ElementDef parentDef,
                                         Element element, boolean useXsiType)
  {
    if (element == null)
      return null;
    if (parentDef != null)
    {
      ElementDef d = parentDef.getElementDefByName(element.getNamespaceURI(),
                                                   DomUtils.getLocalName(element));
      if (d != null)
        return d;
    }
    DomModel dom = DomModel.getDomModel(element);
    XmlContext context = (dom == null) ? null : dom.getContext();
    XmlModel model = (context == null) ? null : context.getModel();
    return (model == null) ? null : model.getXmlMetadataResolver().getElementDef(element);
  }
}
