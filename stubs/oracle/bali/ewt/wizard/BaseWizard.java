/* Stand-in for oracle.bali.ewt.wizard.BaseWizard (the page sequence of a wizard), plain Swing. */
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * A sequence of wizard pages shown one at a time under the page title.
 * A WizardDialog drives it with Back, Next, Finish, Cancel and Help.
 * Leaving a page forward (Next or Finish) first calls the page's validate
 * listeners and then wizardApplyState on the wizard listeners; Finish then
 * calls {@link #doFinish()}, which ends the wizard successfully.
 * Bound properties: "selectedPage", "navigation" (buttons to update) and
 * "finished".
 */
public class BaseWizard extends JComponent
{
  /**
   * Creates an empty wizard.
   */
  public BaseWizard()
  {
    setLayout(new BorderLayout());
    _title.setFont(_title.getFont().deriveFont(Font.BOLD, _title.getFont().getSize2D() + 2f));
    JPanel north = new JPanel(new BorderLayout());
    north.setBorder(BorderFactory.createEmptyBorder(8, 10, 0, 10));
    north.add(_title, BorderLayout.CENTER);
    north.add(new JSeparator(), BorderLayout.SOUTH);
    _cards.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    super.add(north, BorderLayout.NORTH, -1);
    super.add(_cards, BorderLayout.CENTER, -1);
  }

  /**
   * Adds a page at the end.
   */
  public void addPage(WizardPage page)
  {
    insertPage(page, _pages.size());
  }

  /**
   * Inserts a page at an index.
   */
  public void insertPage(WizardPage page, int index)
  {
    if (page == null || _pages.contains(page))
      return;
    _pages.add(index, page);
    page.setWizard(this);
    if (page.getContent() != null)
      _cards.add(page.getContent(), _cardName(page));
    updateNavigation();
  }

  /**
   * Returns the pages in order.
   */
  public List<WizardPage> getPages()
  {
    return new ArrayList<WizardPage>(_pages);
  }

  /**
   * Shows a page of this wizard.
   */
  public void selectPage(WizardPage page)
  {
    if (page == null || !_pages.contains(page) || page == _selected)
      return;
    WizardPage old = _selected;
    _selected = page;
    if (page.getContent() != null)
      ((CardLayout)_cards.getLayout()).show(_cards, _cardName(page));
    int i = _pages.indexOf(page);
    String title = (page.getTitle() == null) ? "" : page.getTitle();
    _title.setText(_pages.size() > 1
                   ? "Step " + (i + 1) + " of " + _pages.size() + ": " + title
                   : title);
    WizardEvent e = new WizardEvent(this);
    for (WizardListener l : _listeners())
      l.wizardSelectionChanged(e);
    firePropertyChange("selectedPage", old, page);
    updateNavigation();
  }

  /**
   * Returns the page shown, or null.
   */
  public WizardPage getSelectedPage()
  {
    return _selected;
  }

  /**
   * Adds a wizard listener.
   */
  public void addWizardListener(WizardListener l)
  {
    _wizardListeners.add(l);
  }

  /**
   * Removes a wizard listener.
   */
  public void removeWizardListener(WizardListener l)
  {
    _wizardListeners.remove(l);
  }

  /**
   * Sets whether the Help button is enabled.
   */
  public void setHelpAvailable(boolean available)
  {
    _helpAvailable = available;
    updateNavigation();
  }

  /**
   * Returns whether the Help button is enabled.
   */
  public boolean isHelpAvailable()
  {
    return _helpAvailable;
  }

  /**
   * Returns whether the wizard ended with Finish.
   */
  public boolean isFinished()
  {
    return _finished;
  }

  /**
   * Removes all pages and listeners.
   */
  public void dispose()
  {
    _wizardListeners.clear();
    for (WizardPage p : _pages)
      p.setWizard(null);
  }

  /**
   * Removes all pages.
   */
  public void removeAll()
  {
    for (WizardPage p : _pages)
      p.setWizard(null);
    _pages.clear();
    _cards.removeAll();
    _selected = null;
    _title.setText("");
  }

  /**
   * Ends the wizard successfully: tells the wizard listeners and closes the
   * dialog. Subclasses override it to finish only when they can.
   */
  protected void doFinish()
  {
    WizardEvent e = new WizardEvent(this);
    for (WizardListener l : _listeners())
      l.wizardFinished(e);
    _finished = true;
    firePropertyChange("finished", false, true);
  }

  /**
   * Returns whether Finish is enabled: by default on the last page only.
   */
  protected boolean isFinishEnabled()
  {
    return _selected != null && _index() == _pages.size() - 1;
  }

  /**
   * Returns whether Back is enabled.
   */
  public boolean canGoBack()
  {
    return _index() > 0;
  }

  /**
   * Returns whether Next is enabled.
   */
  public boolean canGoNext()
  {
    int i = _index();
    return i >= 0 && i < _pages.size() - 1 && _selected.canAdvance();
  }

  /**
   * Returns whether Finish is enabled.
   */
  public boolean canFinish()
  {
    return isFinishEnabled();
  }

  /**
   * Goes back one page.
   */
  public void back()
  {
    if (canGoBack())
      selectPage(_pages.get(_index() - 1));
  }

  /**
   * Validates and applies the page shown, then goes on one page.
   */
  public void next()
  {
    if (!canGoNext())
      return;
    _leavePage();
    selectPage(_pages.get(_index() + 1));
  }

  /**
   * Validates and applies the page shown, then calls doFinish().
   */
  public void finish()
  {
    if (!canFinish())
      return;
    _leavePage();
    doFinish();
  }

  /**
   * Cancels the wizard: tells the wizard listeners.
   */
  public void cancel()
  {
    WizardEvent e = new WizardEvent(this);
    for (WizardListener l : _listeners())
      l.wizardCanceled(e);
    _finished = false;
  }

  void updateNavigation()
  {
    firePropertyChange("navigation", null, Long.valueOf(++_navigationCount));
  }

  void resetFinished()
  {
    _finished = false;
  }

  private void _leavePage()
  {
    if (_selected == null)
      return;
    _selected.validatePage(this);
    WizardEvent e = new WizardEvent(this);
    for (WizardListener l : _listeners())
      l.wizardApplyState(e);
  }

  private int _index()
  {
    return _pages.indexOf(_selected);
  }

  private List<WizardListener> _listeners()
  {
    return new ArrayList<WizardListener>(_wizardListeners);
  }

  private String _cardName(WizardPage page)
  {
    return "page" + System.identityHashCode(page);
  }

  private final List<WizardPage> _pages = new ArrayList<WizardPage>();
  private final List<WizardListener> _wizardListeners = new ArrayList<WizardListener>();
  private final JPanel _cards = new JPanel(new CardLayout());
  private final JLabel _title = new JLabel(" ");
  private WizardPage _selected;
  private boolean _helpAvailable;
  private boolean _finished;
  private long _navigationCount;
}
