/* Stand-in (skeleton): oracle.bali.ewt.wizard.WizardValidateListener, written from how this project calls it. */
package oracle.bali.ewt.wizard;


public interface WizardValidateListener
{
}
