/* Stand-in (skeleton): oracle.bali.ewt.wizard.BaseWizard, written from how this project calls it. */
package oracle.bali.ewt.wizard;


public class BaseWizard
{
  public BaseWizard()
  {
  }
  public void addPage(WizardPage a0)
  {
    throw new UnsupportedOperationException("BaseWizard.addPage");
  }
  public void addWizardListener(WizardListener a0)
  {
    throw new UnsupportedOperationException("BaseWizard.addWizardListener");
  }
  public void dispose()
  {
    throw new UnsupportedOperationException("BaseWizard.dispose");
  }
  public WizardPage getSelectedPage()
  {
    throw new UnsupportedOperationException("BaseWizard.getSelectedPage");
  }
  public void removeAll()
  {
    throw new UnsupportedOperationException("BaseWizard.removeAll");
  }
  public void removeWizardListener(WizardListener a0)
  {
    throw new UnsupportedOperationException("BaseWizard.removeWizardListener");
  }
  public void selectPage(WizardPage a0)
  {
    throw new UnsupportedOperationException("BaseWizard.selectPage");
  }
  public void setHelpAvailable(boolean a0)
  {
    throw new UnsupportedOperationException("BaseWizard.setHelpAvailable");
  }
}
