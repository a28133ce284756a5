/* Stand-in for oracle.bali.xml.dom.impl.DomModelFactory: creates DomModels. */
package oracle.bali.xml.dom.impl;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.dom.buffer.BufferDomModelPluginFactory;
import oracle.bali.xml.model.XmlContext;

/** Creates DomModels. */
public final class DomModelFactory
{
  private DomModelFactory()
  {
  }

  /**
   * A DomModel over the context's source document, parsed at once.
   * @param whitespaceHandler the model's whitespace handler (not needed here)
   */
  public static DomModel createDomModel(XmlContext context,
                                        BufferDomModelPluginFactory factory,
                                        Object whitespaceHandler)
  {
    return new DomModel(context, factory);
  }
}
