package oracle.bali.xml.gui.swing.wizard;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.ReentrantWizard;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

/**
 * Uses one DefaultNodeWizardPageProvider for every create and customize call.
 */
public class DefaultNodeWizard extends AbstractNodeWizard
{
  public DefaultNodeWizard()
  {
    super();

    // createPageProvider runs from this constructor, so an override runs before the subclass's own
    // fields are initialized.
    _provider = createPageProvider();
  }

  /**
   * Returns the DefaultNodeWizardPageProvider
   * @return NodeWizardPageProvider
   */
  public NodeWizardPageProvider getWizardPageProvider()
  {
    // All the rest of the state is retrieved from the base AbstractNodeWizard
    // wizard but the DomPosition is specified when this method is called so we
    // set it in.
    _provider.__setDomPosition(getDomPosition());

    return _provider;
  }

  /**
   * Always returns true
   */
  public boolean isNodeCustomizable(XmlContext context, Node n, XmlKey key)
  {
    return true;
  }

  /**
   * Returns a ReentrantWizard.  This subclass will override the
   * doFinish() method on the wizard so that the dialog is only
   * finished when the provider has said it can finish.
   */
  protected BaseWizard createWizard(final boolean create)
  {
    // create is ignored, so both creation and customization use a ReentrantWizard.
    return new ReentrantWizard()
      {
        protected void doFinish()
        {
          NodeWizardPageProvider provider = getWizardPageProvider();
          ((DefaultNodeWizardPageProvider)provider).doFinish(this);

          // Finishing goes ahead only if the provider still allows it after its own finish step.
          // Otherwise the wizard stays open.
          if (provider.getCanFinish())
            super.doFinish();
        }
      };
  }

  /**
   * Override to create a proper pageProvider instance
   * @return NodeWizardPageProvider
   */
  protected DefaultNodeWizardPageProvider createPageProvider()
  {
    return new DefaultNodeWizardPageProvider();
  }

  // Created in the constructor by createPageProvider
  private DefaultNodeWizardPageProvider _provider;
}
