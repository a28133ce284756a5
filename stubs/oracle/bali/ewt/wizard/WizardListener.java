/* Stand-in (skeleton): oracle.bali.ewt.wizard.WizardListener, written from how this project calls it. */
package oracle.bali.ewt.wizard;


public interface WizardListener
{
}
