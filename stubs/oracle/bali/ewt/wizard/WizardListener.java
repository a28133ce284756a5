/* Stand-in for oracle.bali.ewt.wizard.WizardListener (listener to a wizard's progress), plain Java. */
package oracle.bali.ewt.wizard;

import java.util.EventListener;

/**
 * Listens to a wizard.
 */
public interface WizardListener extends EventListener
{
  /**
   * Called when the user leaves a page forward or finishes: store the
   * page's state.
   */
  void wizardApplyState(WizardEvent event);

  /**
   * Called when the wizard finishes.
   */
  void wizardFinished(WizardEvent event);

  /**
   * Called when the wizard is cancelled.
   */
  void wizardCanceled(WizardEvent event);

  /**
   * Called after another page was selected.
   */
  void wizardSelectionChanged(WizardEvent event);
}
