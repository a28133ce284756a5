/* Stand-in for oracle.bali.ewt.wizard.ReentrantWizard (a wizard over existing state, finishable on any page), plain Swing. */
package oracle.bali.ewt.wizard;

/**
 * A wizard that edits existing state: Finish is enabled on every page.
 */
public class ReentrantWizard extends BaseWizard
{
  /**
   * Creates an empty wizard.
   */
  public ReentrantWizard()
  {
  }

  protected boolean isFinishEnabled()
  {
    return getSelectedPage() != null;
  }

  /**
   * Ends the wizard successfully.
   */
  protected void doFinish()
  {
    super.doFinish();
  }
}
