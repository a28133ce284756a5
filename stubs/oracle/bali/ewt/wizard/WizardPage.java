/* Stand-in for oracle.bali.ewt.wizard.WizardPage (one page of a wizard), plain Swing. */
package oracle.bali.ewt.wizard;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a wizard: a content component and a title. Next is enabled
 * only while the page can advance.
 */
public class WizardPage
{
  /**
   * Creates a page showing content under a title.
   */
  public WizardPage(Component content, String title)
  {
    _content = content;
    _title = title;
  }

  /**
   * Returns the content component.
   */
  public Component getContent()
  {
    return _content;
  }

  /**
   * Returns the title.
   */
  public String getTitle()
  {
    return _title;
  }

  /**
   * Sets whether the user may go on from this page (enables Next).
   */
  public void setCanAdvance(boolean canAdvance)
  {
    _canAdvance = canAdvance;
    if (_wizard != null)
      _wizard.updateNavigation();
  }

  /**
   * Returns whether the user may go on from this page.
   */
  public boolean canAdvance()
  {
    return _canAdvance;
  }

  /**
   * Adds a listener called before the page is left forward.
   */
  public void addWizardValidateListener(WizardValidateListener l)
  {
    _validateListeners.add(l);
  }

  /**
   * Removes a validate listener.
   */
  public void removeWizardValidateListener(WizardValidateListener l)
  {
    _validateListeners.remove(l);
  }

  void validatePage(BaseWizard wizard)
  {
    WizardEvent e = new WizardEvent(wizard);
    for (WizardValidateListener l : new ArrayList<WizardValidateListener>(_validateListeners))
      l.wizardValidatePage(e);
  }

  void setWizard(BaseWizard wizard)
  {
    _wizard = wizard;
  }

  private final Component _content;
  private final String _title;
  private final List<WizardValidateListener> _validateListeners =
    new ArrayList<WizardValidateListener>();
  private boolean _canAdvance = true;
  private BaseWizard _wizard;
}
