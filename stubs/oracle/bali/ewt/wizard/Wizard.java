/* Stand-in for oracle.bali.ewt.wizard.Wizard (a wizard that may have to reach its last page), plain Swing. */
package oracle.bali.ewt.wizard;

/**
 * A wizard for creating something. When it must finish, Finish is enabled
 * on the last page only; otherwise on every page.
 */
public class Wizard extends BaseWizard
{
  /**
   * Creates an empty wizard that need not reach its last page.
   */
  public Wizard()
  {
  }

  /**
   * Sets whether Finish is enabled only on the last page.
   */
  public void setMustFinish(boolean mustFinish)
  {
    _mustFinish = mustFinish;
    updateNavigation();
  }

  protected boolean isFinishEnabled()
  {
    return _mustFinish ? super.isFinishEnabled() : getSelectedPage() != null;
  }

  private boolean _mustFinish;
}
