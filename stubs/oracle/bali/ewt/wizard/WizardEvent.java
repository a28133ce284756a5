/* Stand-in (skeleton): oracle.bali.ewt.wizard.WizardEvent, written from how this project calls it. */
package oracle.bali.ewt.wizard;


public class WizardEvent
{
  public WizardEvent()
  {
  }
}
