/* Stand-in for oracle.bali.ewt.dialog.JEWTDialog (the IDE's OK/Cancel/Help dialog), built on JDialog. */
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.xml.preference.PreferencePanel;

/**
 * A modal dialog around one content component, with OK, Cancel and Help
 * buttons chosen by a mask (OK = 1, Cancel = 2, Help = 4; 3 is OK+Cancel,
 * 7 adds Help).
 * <p>
 * Every way of closing goes through {@link #dismissDialog(boolean)}: OK and
 * Enter call it with false; Cancel, Escape and the window's close box with
 * true. On OK it first fires one vetoable PropertyChangeEvent
 * (this, "closed", FALSE, TRUE) ({@link #isDialogClosingEvent} is true for
 * it); a listener that vetoes keeps the dialog open. Nothing is fired on
 * Cancel. Hiding the running dialog with setVisible(false) (for example on a
 * double-click in a list) accepts it without that event.
 */
public class JEWTDialog extends JDialog
{
  /** The OK button. */
  public static final int BUTTON_OK = 1;

  /** The Cancel button. */
  public static final int BUTTON_CANCEL = 2;

  /** The Help button. */
  public static final int BUTTON_HELP = 4;

  /**
   * Creates a dialog owned by a frame (may be null) with the buttons of a mask.
   */
  public JEWTDialog(Frame owner, String title, int buttonMask)
  {
    super(owner, title, true);
    _init(buttonMask);
  }

  /**
   * Creates an OK/Cancel dialog owned by a frame (may be null).
   */
  public JEWTDialog(Frame owner, String title)
  {
    this(owner, title, BUTTON_OK | BUTTON_CANCEL);
  }

  private JEWTDialog(Window owner, String title, int buttonMask)
  {
    super(owner, title, ModalityType.APPLICATION_MODAL);
    _init(buttonMask);
  }

  /**
   * Creates a dialog owned by the window that contains a component (or by
   * no window when the component is null or not shown).
   */
  public static JEWTDialog createDialog(Component parent, String title, int buttonMask)
  {
    Window w = (parent instanceof Window) ? (Window)parent
      : (parent != null) ? SwingUtilities.getWindowAncestor(parent) : null;
    if (w instanceof Frame || w == null)
      return new JEWTDialog((Frame)w, title, buttonMask);
    return new JEWTDialog(w, title, buttonMask);
  }

  /**
   * Returns true for the event fired when the dialog is closed with OK.
   */
  public static boolean isDialogClosingEvent(PropertyChangeEvent evt)
  {
    return evt != null && _CLOSED.equals(evt.getPropertyName()) &&
           Boolean.TRUE.equals(evt.getNewValue());
  }

  /**
   * Sets the component shown above the buttons.
   */
  public void setContent(Component content)
  {
    if (_content != null)
      _contentHolder.remove(_content);
    _content = content;
    if (content != null)
      _contentHolder.add(content, BorderLayout.CENTER);
    _contentHolder.revalidate();
  }

  /**
   * Sets a preference panel as the content.
   */
  public void setContent(PreferencePanel content)
  {
    setContent((Component)content);
  }

  /**
   * Returns the content component.
   */
  public Component getContent()
  {
    return _content;
  }

  /**
   * Sets the component that gets the focus when the dialog opens.
   */
  public void setInitialFocus(Component c)
  {
    _initialFocus = c;
  }

  /**
   * Adds a listener for the vetoable "closed" event.
   */
  public void addVetoableChangeListener(VetoableChangeListener l)
  {
    _vetoSupport.addVetoableChangeListener(l);
  }

  /**
   * Removes a listener for the vetoable "closed" event.
   */
  public void removeVetoableChangeListener(VetoableChangeListener l)
  {
    _vetoSupport.removeVetoableChangeListener(l);
  }

  /**
   * Packs the dialog, shows it modally and returns when it is closed: true
   * when it was accepted (OK), false otherwise.
   */
  public boolean runDialog()
  {
    _oked = false;
    _running = true;
    try
    {
      setModal(true);
      pack();
      setLocationRelativeTo(getOwner());
      setVisible(true);
    }
    finally
    {
      _running = false;
    }
    return _oked;
  }

  /**
   * Returns whether the dialog was last closed with OK.
   */
  public boolean isOked()
  {
    return _oked;
  }

  /**
   * Closes the dialog; the single path every button and key takes.
   * Not cancelled: fires the vetoable "closed" event and closes only if no
   * listener vetoes. Subclasses may override it to delay or refuse closing.
   */
  protected void dismissDialog(boolean cancelled)
  {
    if (!cancelled)
    {
      try
      {
        _vetoSupport.fireVetoableChange(
          new PropertyChangeEvent(this, _CLOSED, Boolean.FALSE, Boolean.TRUE));
      }
      catch (PropertyVetoException e)
      {
        return;
      }
    }
    _oked = !cancelled;
    _dismissing = true;
    try
    {
      setVisible(false);
    }
    finally
    {
      _dismissing = false;
    }
  }

  /**
   * Shows or hides the dialog; hiding the running dialog from outside
   * dismissDialog accepts it.
   */
  public void setVisible(boolean visible)
  {
    if (!visible && _running && !_dismissing && isVisible())
      _oked = true;
    super.setVisible(visible);
  }

  private void _init(int mask)
  {
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    JPanel root = new JPanel(new BorderLayout());
    _contentHolder.setBorder(BorderFactory.createEmptyBorder(10, 10, 6, 10));
    root.add(_contentHolder, BorderLayout.CENTER);

    JPanel south = new JPanel(new BorderLayout());
    south.setBorder(BorderFactory.createEmptyBorder(4, 10, 10, 10));
    ButtonBar right = new ButtonBar();
    if ((mask & BUTTON_HELP) != 0)
    {
      JButton help = new JButton("Help");
      help.setMnemonic(KeyEvent.VK_H);
      help.addActionListener(e -> _showHelp());
      JPanel left = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
      left.add(help);
      south.add(left, BorderLayout.WEST);
    }
    if ((mask & BUTTON_OK) != 0)
    {
      JButton ok = new JButton("OK");
      ok.addActionListener(e -> dismissDialog(false));
      right.add(ok);
      getRootPane().setDefaultButton(ok);
    }
    if ((mask & BUTTON_CANCEL) != 0)
    {
      JButton cancel = new JButton("Cancel");
      cancel.addActionListener(e -> dismissDialog(true));
      right.add(cancel);
    }
    south.add(right, BorderLayout.EAST);
    root.add(south, BorderLayout.SOUTH);
    setContentPane(root);

    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
      .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "jewtCancel");
    getRootPane().getActionMap().put("jewtCancel", new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        dismissDialog(true);
      }
    });
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        dismissDialog(true);
      }

      public void windowOpened(WindowEvent e)
      {
        if (_initialFocus != null)
          _initialFocus.requestFocusInWindow();
      }
    });
  }

  private void _showHelp()
  {
    Component c = (_content != null) ? _content : getRootPane();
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

  private static final String _CLOSED = "closed";

  private final JPanel _contentHolder = new JPanel(new BorderLayout());
  private final VetoableChangeSupport _vetoSupport = new VetoableChangeSupport(this);
  private Component _content;
  private Component _initialFocus;
  private boolean _oked;
  private boolean _running;
  private boolean _dismissing;
}
