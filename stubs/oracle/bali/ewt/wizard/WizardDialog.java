/* Stand-in for oracle.bali.ewt.wizard.WizardDialog (a modal dialog running a wizard), built on JDialog. */
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.text.MultiLineLabel;

/**
 * A modal dialog that runs a wizard with the buttons Help, Back, Next,
 * Finish and Cancel. An optional welcome page comes first and an optional
 * finish page last.
 */
public class WizardDialog extends JDialog
{
  /**
   * Creates a dialog for a wizard, owned by a frame (may be null).
   */
  public WizardDialog(BaseWizard wizard, Frame owner)
  {
    super(owner, true);
    _wizard = wizard;
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

    JPanel root = new JPanel(new BorderLayout());
    root.add(wizard, BorderLayout.CENTER);
    JPanel south = new JPanel(new BorderLayout());
    south.add(new JSeparator(), BorderLayout.NORTH);
    JPanel buttons = new JPanel(new BorderLayout());
    buttons.setBorder(BorderFactory.createEmptyBorder(8, 10, 10, 10));
    JPanel left = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
    left.add(_help);
    buttons.add(left, BorderLayout.WEST);
    ButtonBar right = new ButtonBar();
    right.add(_back);
    right.add(_next);
    right.add(_finish);
    right.add(_cancel);
    buttons.add(right, BorderLayout.EAST);
    south.add(buttons, BorderLayout.CENTER);
    root.add(south, BorderLayout.SOUTH);
    setContentPane(root);

    _help.setMnemonic(KeyEvent.VK_H);
    _back.setMnemonic(KeyEvent.VK_B);
    _next.setMnemonic(KeyEvent.VK_N);
    _finish.setMnemonic(KeyEvent.VK_F);
    _help.addActionListener(e -> _showHelp());
    _back.addActionListener(e -> _wizard.back());
    _next.addActionListener(e -> _wizard.next());
    _finish.addActionListener(e -> _wizard.finish());
    _cancel.addActionListener(e -> _cancel());
    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
      .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "wizardCancel");
    getRootPane().getActionMap().put("wizardCancel", new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        _cancel();
      }
    });
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        _cancel();
      }
    });
    wizard.addPropertyChangeListener(_listener);
  }

  /**
   * Sets the dialog title.
   */
  public void setWizardTitle(String title)
  {
    setTitle(title);
  }

  /**
   * Sets whether a last page "Click Finish..." follows the wizard's pages.
   */
  public void setFinishPageIncluded(boolean included)
  {
    _finishPageIncluded = included;
  }

  /**
   * Sets a page shown before the wizard's pages (null for none).
   */
  public void setWelcomeWizardPage(WelcomeWizardPage page)
  {
    _welcomePage = page;
  }

  /**
   * Shows the dialog modally on the first page and returns when the wizard
   * is finished (true) or cancelled (false).
   */
  public boolean runDialog()
  {
    if (_welcomePage != null)
      _wizard.insertPage(_welcomePage, 0);
    if (_finishPageIncluded)
    {
      if (_finishPage == null)
        _finishPage = new WizardPage(
          new MultiLineLabel("Click Finish to complete the wizard."), "Finish");
      _wizard.addPage(_finishPage);
    }
    _wizard.resetFinished();
    java.util.List<WizardPage> pages = _wizard.getPages();
    if (!pages.isEmpty())
      _wizard.selectPage(pages.get(0));
    _updateButtons();
    pack();
    Dimension d = getSize();
    setSize(Math.max(d.width, 500), Math.max(d.height, 350));
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return _wizard.isFinished();
  }

  /**
   * Closes the dialog and detaches it from the wizard.
   */
  public void dispose()
  {
    _wizard.removePropertyChangeListener(_listener);
    super.dispose();
  }

  private void _cancel()
  {
    _wizard.cancel();
    setVisible(false);
  }

  private void _updateButtons()
  {
    _back.setEnabled(_wizard.canGoBack());
    _next.setEnabled(_wizard.canGoNext());
    _finish.setEnabled(_wizard.canFinish());
    _help.setEnabled(_wizard.isHelpAvailable());
    getRootPane().setDefaultButton(_next.isEnabled() ? _next
                                   : _finish.isEnabled() ? _finish : null);
  }

  private void _showHelp()
  {
    WizardPage page = _wizard.getSelectedPage();
    Component c = (page != null && page.getContent() != null) ? page.getContent() : _wizard;
    try
    {
      HelpUtils.getHelpProvider(c).showHelp(c);
    }
    catch (HelpUnavailableException e)
    {
      JOptionPane.showMessageDialog(this, "No help is available here.", "Help",
                                    JOptionPane.INFORMATION_MESSAGE);
    }
  }

  private final BaseWizard _wizard;
  private final JButton _help = new JButton("Help");
  private final JButton _back = new JButton("< Back");
  private final JButton _next = new JButton("Next >");
  private final JButton _finish = new JButton("Finish");
  private final JButton _cancel = new JButton("Cancel");
  private final PropertyChangeListener _listener = e ->
  {
    if ("finished".equals(e.getPropertyName()))
      setVisible(false);
    else
      _updateButtons();
  };
  private WelcomeWizardPage _welcomePage;
  private WizardPage _finishPage;
  private boolean _finishPageIncluded;
}
