/* Stand-in (skeleton): oracle.bali.ewt.wizard.WizardDialog, written from how this project calls it. */
package oracle.bali.ewt.wizard;

import java.awt.Frame;

public class WizardDialog
{
  public WizardDialog()
  {
  }
  public WizardDialog(BaseWizard a0, Frame a1)
  {
  }
  public void dispose()
  {
    throw new UnsupportedOperationException("WizardDialog.dispose");
  }
  public boolean runDialog()
  {
    throw new UnsupportedOperationException("WizardDialog.runDialog");
  }
  public void setFinishPageIncluded(boolean a0)
  {
    throw new UnsupportedOperationException("WizardDialog.setFinishPageIncluded");
  }
  public void setWelcomeWizardPage(WelcomeWizardPage a0)
  {
    throw new UnsupportedOperationException("WizardDialog.setWelcomeWizardPage");
  }
  public void setWizardTitle(String a0)
  {
    throw new UnsupportedOperationException("WizardDialog.setWizardTitle");
  }
}
