/* Stand-in (skeleton): oracle.bali.ewt.wizard.ReentrantWizard, written from how this project calls it. */
package oracle.bali.ewt.wizard;


public class ReentrantWizard extends BaseWizard
{
  public ReentrantWizard()
  {
  }
  protected void doFinish()
  {
    throw new UnsupportedOperationException("ReentrantWizard.doFinish");
  }
}
