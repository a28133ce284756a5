/* Stand-in for oracle.bali.ewt.wizard.WizardEvent (an event of a wizard), plain Java. */
package oracle.bali.ewt.wizard;

import java.util.EventObject;

/**
 * An event from a wizard.
 */
public class WizardEvent extends EventObject
{
  /**
   * Creates an event from a wizard.
   */
  public WizardEvent(BaseWizard wizard)
  {
    super(wizard);
  }
}
