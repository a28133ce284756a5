/* Stand-in (skeleton): oracle.bali.ewt.wizard.WizardPage, written from how this project calls it. */
package oracle.bali.ewt.wizard;

import java.awt.Component;

public class WizardPage
{
  public WizardPage()
  {
  }
  public WizardPage(Component a0, String a1)
  {
  }
  public void addWizardValidateListener(WizardValidateListener a0)
  {
    throw new UnsupportedOperationException("WizardPage.addWizardValidateListener");
  }
  public Component getContent()
  {
    throw new UnsupportedOperationException("WizardPage.getContent");
  }
  public void removeWizardValidateListener(WizardValidateListener a0)
  {
    throw new UnsupportedOperationException("WizardPage.removeWizardValidateListener");
  }
  public void setCanAdvance(boolean a0)
  {
    throw new UnsupportedOperationException("WizardPage.setCanAdvance");
  }
}
