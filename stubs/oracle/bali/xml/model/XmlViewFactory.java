/* Stand-in for oracle.bali.xml.model.XmlViewFactory: makes the XmlView of a usage. */
package oracle.bali.xml.model;

/** Makes one XmlView per usage over a model. */
public class XmlViewFactory
{
  /** Creates the factory. */
  public XmlViewFactory()
  {
  }

  /** A new view of the model for the usage. */
  public XmlView createView(XmlModel model, XmlUsage usage)
  {
    return new XmlView(model, usage);
  }
}
