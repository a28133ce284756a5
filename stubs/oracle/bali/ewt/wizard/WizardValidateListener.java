/* Stand-in for oracle.bali.ewt.wizard.WizardValidateListener (validation of a page being left), plain Java. */
package oracle.bali.ewt.wizard;

import java.util.EventListener;

/**
 * Called before the user leaves a page forward or finishes on it.
 */
public interface WizardValidateListener extends EventListener
{
  /**
   * Validates the page of the event.
   */
  void wizardValidatePage(WizardEvent event);
}
