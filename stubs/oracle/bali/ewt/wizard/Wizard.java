/* Stand-in (skeleton): oracle.bali.ewt.wizard.Wizard, written from how this project calls it. */
package oracle.bali.ewt.wizard;


public class Wizard extends BaseWizard
{
  public Wizard()
  {
  }
  public void setMustFinish(boolean a0)
  {
    throw new UnsupportedOperationException("Wizard.setMustFinish");
  }
}
