package oracle.bali.xml.gui.demo;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.SwingXmlGuiFactory;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

/**
 * DemoXmlGuiFactory is a subclass of the SwingXmlGuiFactory that offers a
 * shared instance of itself for convenience.
 */
public class DemoXmlGuiFactory extends SwingXmlGuiFactory
{
  @Override
  public XmlGui createGui(XmlView view, XmlUsage usage)
  {
    // Only delegates, which gives subclasses a single place to change GUI creation.
    return super.createGui(view, usage);
  }


  
  /**
   * Returns the shared DemoXmlGuiFactory instance.
   */
  public static DemoXmlGuiFactory getInstance()
  {
    return _INSTANCE;
  }
  
  /**
   * Protected, so code outside subclasses and this package goes through getInstance.
   */
  protected DemoXmlGuiFactory()
  {
    super();
  }
  
  private static final DemoXmlGuiFactory _INSTANCE = new DemoXmlGuiFactory();
}
