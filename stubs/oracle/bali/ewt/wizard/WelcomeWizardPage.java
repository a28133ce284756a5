/* Stand-in for oracle.bali.ewt.wizard.WelcomeWizardPage (the optional first page of a wizard), plain Swing. */
package oracle.bali.ewt.wizard;

import java.awt.Component;

/**
 * A page shown before the wizard's own pages (see WizardDialog.setWelcomeWizardPage).
 */
public class WelcomeWizardPage extends WizardPage
{
  /**
   * Creates a welcome page showing content under a title.
   */
  public WelcomeWizardPage(Component content, String title)
  {
    super(content, title);
  }
}
