/* Stand-in (skeleton): oracle.bali.ewt.wizard.WelcomeWizardPage, written from how this project calls it. */
package oracle.bali.ewt.wizard;


public class WelcomeWizardPage
{
  public WelcomeWizardPage()
  {
  }
}
