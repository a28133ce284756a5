/* Stand-in for oracle.bali.ewt.wizard.WizardEvent (an event of a wizard about one of its pages), plain Java. */
package oracle.bali.ewt.wizard;

import java.util.EventObject;

/**
 * An event from a wizard, about one of its pages.
 */
public class WizardEvent extends EventObject
{
  /**
   * Creates an event from a wizard about a page (may be null).
   */
  public WizardEvent(BaseWizard wizard, WizardPage page)
  {
    super(wizard);
    _page = page;
  }

  /**
   * Returns the wizard.
   */
  public BaseWizard getWizard()
  {
    return (BaseWizard)getSource();
  }

  /**
   * Returns the page the event is about, or null.
   */
  public WizardPage getPage()
  {
    return _page;
  }

  private final WizardPage _page;
}
