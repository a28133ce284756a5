package oracle.bali.xml.gui.swing.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.ReentrantWizard;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.swing.SwingXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;

import org.w3c.dom.Node;

/**
 * Presents a wizard for customizing or creating elements
 * The wizard is specified by NodeWizardPageProvider
 */
public abstract class AbstractNodeWizard implements NodeCreator, NodeCustomizer
{
  /** No dialog is currently running */
  public static final int NO_DIALOG_RUNNING = 0;
  /** The Node Creator dialog is currently running */
  public static final int CREATOR_DIALOG_RUNNING = 1;
  /** The Node Customizer dialog is currently running */
  public static final int CUSTOMIZER_DIALOG_RUNNING = 2;

  /**
   * Creates a new AbstractNodeWizard
   */
  public AbstractNodeWizard()
  {
  }

  /**
   * Gets the NodeWizardPageProvider (where the pages are specified)
   * 
   * @return the NodeWizardPageProvider
   */
  abstract public NodeWizardPageProvider getWizardPageProvider();

  /**
   * Implements the NodeCreator.createNode
   * 
   * @param context 
   * @param key 
   * @param position 
   * @param prototypeNode 
   * @return the created Node or null if creation was cancelled
   */
  public Node createNode(XmlContext context, XmlKey key,
                         DomPosition position, Node prototypeNode)
  {
    // The running state is static, so it is shared by every wizard instance. finally resets it on
    // every exit, including the early return for a null provider.
    setDialogRunning(CREATOR_DIALOG_RUNNING);
    try
    {
      // The instance fields are reused across calls, so all of them are reset here before the
      // provider reads them.
      _node = null;
      _context = context;
      _key = key;
      _position = position;
  
      NodeWizardPageProvider provider = getWizardPageProvider();
      if (provider == null) return null;

      // Without a prototype, a new element is created in the model's document from the key's
      // qualified name. It is not inserted anywhere here.
      if (prototypeNode == null)
      {
        QualifiedName elementQName = key.getElementQName();
        _node = context.getModel().getDocument().createElementNS(elementQName.getNamespace(),
                                                                       elementQName.getName());
      }
      else
        _node = prototypeNode;
  
      provider.setContext(_context, _key, _node, true);
  
      // With no pages, no dialog is shown and creation returns null.
      if (provider.getWizardPageCount() == 0)
        _node = null;
      else if (provider.getWizardPageCount() == 1)
      {
        singlePageDialog(provider);
      }
      // Create a wizard dialog with all the wizard pages
      else if (provider.getWizardPageCount() > 0)
      {
        Listener listener = new Listener();
        BaseWizard wizard = createWizard(true);
        WizardDialog dialog = _initializeWizard(wizard, provider, listener);
  
        // Run the wizard dialog
        boolean ok = dialog.runDialog();
        // Cancelling the wizard discards the node.
        if (!ok)
          _node = null;
  
        // ok tells the provider whether the wizard finished or was cancelled.
        _disposeWizard(dialog, wizard, provider, listener, ok);
      }
  
      return _node;
    }
    finally
    {
      setDialogRunning(NO_DIALOG_RUNNING);
    }
  }
  
  /**
   * Returns the status of whether a node creator or node customizer dialog is currently running.
   * @returns one of {@link AbstractNodeWizard#NO_DIALOG_RUNNING}, {@link AbstractNodeWizard#CREATOR_DIALOG_RUNNING},
   * or {@link AbstractNodeWizard#CUSTOMIZER_DIALOG_RUNNING}.
   */
  public static int getDialogRunning()
  {
    return _DialogRunning;
  }

  /**
   * Sets the status of whether a node creator or node customizer dialog is currently running.
   * @param dialogRunning should be one of {@link AbstractNodeWizard#NO_DIALOG_RUNNING}, 
   * {@link AbstractNodeWizard#CREATOR_DIALOG_RUNNING}, or {@link AbstractNodeWizard#CUSTOMIZER_DIALOG_RUNNING}.
   */
  protected static void setDialogRunning(int dialogRunning)
  {
    _DialogRunning = dialogRunning;
  }

  /**
   * Implements the NodeCustomizer.customizeNode
   * 
   * @param context 
   * @param n 
   * @param key 
   * @return true if dialog is OK'd, false if it is cancelled
   */
  public boolean customizeNode(XmlContext context, Node n,
                               XmlKey key)
  {
    setDialogRunning(CUSTOMIZER_DIALOG_RUNNING);
    try
    {
      boolean commit = false;
      _node = n;
      _context = context;
      _key = key;
      _position = null;
  
      NodeWizardPageProvider provider = getWizardPageProvider();
      if (provider == null) return false;
      
      provider.setContext(_context, _key, _node, false);
  
      // With zero pages, no dialog is shown and customization reports false.
      if (provider.getWizardPageCount() == 1)
      {
        commit = singlePageDialog(provider);
      }
      // Create a wizard dialog with all the wizard pages
      else if (provider.getWizardPageCount() > 0)
      {
        Listener listener = new Listener();
  
        BaseWizard wizard = createWizard(false);
        WizardDialog dialog = _initializeWizard(wizard, provider, listener);
        commit = dialog.runDialog();
        _disposeWizard(dialog, wizard, provider, listener, commit);
      }
      return commit;
    }
    finally
    {
      setDialogRunning(NO_DIALOG_RUNNING);
    }
  }

  /**
   * Shows a simple dialog that contains one single wizard page
   * @param provider 
   * @return true if dialog was OK'd, false otherwise
   */
  public boolean singlePageDialog(NodeWizardPageProvider provider)
  {
    // Help, OK and Cancel buttons
    JEWTDialog dialog = new Dialog(getParentFrame(),
                                           provider.getWizardTitle(),
                                           7);
    // Set the first page as the dialog's content
    Component content = provider.getWizardPage(0).getContent();
    // Prefer a wide dialog: enforce a minimum width on the
    // preferred size of the content.

    Dimension dim = content.getPreferredSize();
    int width = (int)dim.getWidth();
    // Only widens the content, never narrows it. For example, a preferred width of 250 gives a
    // diff of 121 and a width of 371, while a width of 400 stays 400.
    int diff = _minDialogWidth - width;

    if (diff > 0)
      width += diff;
    Dimension newDim = new Dimension(width, (int)dim.getHeight());
    content.setPreferredSize(newDim);

    // Wrap the content inside of another Panel

    JPanel panel = new JPanel();
    panel.setLayout(new BorderLayout());
    panel.add(content, BorderLayout.CENTER);

    // In the case of multiple pages, the help ID is tied to each page
    // but when  just showing a wizard page we put it on the dialog

    if (provider instanceof DefaultNodeWizardPageProvider)
      ((DefaultNodeWizardPageProvider)provider).addHelp(panel);

    dialog.setContent(panel);

    try
    {
      boolean ok = dialog.runDialog();

      // The node is kept only when both runDialog and isOked report OK. The return value is true
      // if either one does.
      if (!ok || !dialog.isOked())
        _node = null;
      return (ok || dialog.isOked());
    }
    finally
    {
      // The dialog is disposed on every path, including when runDialog throws.
      dialog.dispose();
    }

  }
  
  /**
   * Always returns true
   */  
  public boolean isNodeCustomizable(XmlContext context, Node n, XmlKey key)
  {
    return true;
  }

  /**
   * Creation gets a Wizard, which is the only type _initializeWizard calls setMustFinish on.
   * Customization gets a ReentrantWizard.
   */
  protected BaseWizard createWizard(final boolean create)
  {
    if (create)
      return new Wizard();
    else
      return new ReentrantWizard();
  }

  protected WizardDialog createDialog(BaseWizard wizard, 
                                      Frame parentFrame)
  {
    return new WizardDialog(wizard, parentFrame);
  }

  /**
   * Returns the node currently being customized or
   * created
   * @return node
   */
  protected Node getNode()
  {
    return _node;
  }

  /**
   * Returns the current XmlContext
   * @return context
   */
  protected XmlContext getContext()
  {
    return _context;
  }

  /**
   * Returns the current XmlKey
   * @return key
   */
  protected XmlKey getXmlKey()
  {
    return _key;
  }

  /**
   * Returns the current DomPosition
   * @return position
   */
  protected DomPosition getDomPosition()
  {
    return _position;
  }


  /**
   * Returns the parent frame for creating the dialog or
   * a default frame instance if no parent is available
   * @return Frame
   */
  protected Frame getParentFrame()
  {
    if (getContext() instanceof SwingXmlContext)
    {
      SwingXmlContext sxc = (SwingXmlContext)getContext();
      Component c = sxc.getRootDocumentUIComponent();
      if (c != null)
      {
        Frame f = WindowUtils.parentFrame(c);
  
        if (f != null)
          return f;
      }
    }
    // With no SwingXmlContext, no root UI component or no enclosing frame, a new JFrame becomes
    // the owner.
    return new JFrame();
  }

  /**
   * Initialize the wizard and add panels to it
   * @param wizard
   * @param provider
   * @param listener
   * @return WizardDialog
   */
  private WizardDialog _initializeWizard(BaseWizard wizard,
                                         NodeWizardPageProvider provider,
                                         Listener listener)
  {
    WizardValidateListener wvl = provider.getWizardValidateListener();
    // Help button is enabled if any wizard page provides a help id
    boolean help = false;

    // Every page gets the provider's validate listener. Help is offered if at least one page's
    // content has a help ID.
    for (int i = 0; i < provider.getWizardPageCount(); i++)
    {
      WizardPage wp = provider.getWizardPage(i);

      help |= HelpUtils.getHelpID(wp.getContent()) != null;

      if (wvl != null)
        wp.addWizardValidateListener(wvl);

      wizard.addPage(wp);
    }

    if (provider.getWizardListener() != null)
      wizard.addWizardListener(provider.getWizardListener());

    // This listener forwards canFinish and nextEnabled changes to the wizard. _disposeWizard
    // removes it.
    provider.addPropertyChangeListener(listener);
    
    WizardDialog dialog = createDialog(wizard, getParentFrame());

    wizard.setHelpAvailable(help);
    dialog.setWizardTitle(provider.getWizardTitle());
    dialog.setFinishPageIncluded(provider.isFinishPageIncluded());
    dialog.setWelcomeWizardPage(provider.getWelcomePage());
    
    if (wizard instanceof Wizard)
      ((Wizard)wizard).setMustFinish(!provider.getCanFinish());
    
    // Listener reads _wizard, so it is set before the dialog runs.
    _wizard = wizard;
    return dialog;
  }

  private void _disposeWizard(WizardDialog dialog, BaseWizard wizard,
                              NodeWizardPageProvider provider,
                              Listener listener,
                              boolean finished)
  {
    // Listeners are detached in the same order as _initializeWizard attached them, and before
    // provider.dispose runs.
    if (provider.getWizardListener() != null)
      wizard.removeWizardListener(provider.getWizardListener());

    // Get and cleanup the wizard validate listener
    WizardValidateListener wvl = provider.getWizardValidateListener();
    if (wvl != null)
    {
      for (int i = 0; i < provider.getWizardPageCount(); i++)
      {
        WizardPage wp = provider.getWizardPage(i);

        if (wvl != null)
          wp.removeWizardValidateListener(wvl);
      }
    }
    provider.removePropertyChangeListener(listener);

    provider.dispose(finished);

    // Disposing the dialog and wizard is queued on the event thread, so it runs after the events
    // already pending there.
    Runnable r = new Runnable()
      {
        public void run()
        {
          dialog.dispose();
          wizard.dispose();
          wizard.removeAll();
        }
      };

    SwingUtilities.invokeLater(r);

    // The property listener was already removed above, so Listener no longer reads _wizard.
    _wizard = null;
  }

  private class Listener implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent e)
    {
      String name = e.getPropertyName();
      // canFinish is inverted into mustFinish, and only Wizard instances support it.
      if ("canFinish".equals(name))
      {
        if (_wizard instanceof Wizard)
        {
          ((Wizard)_wizard).setMustFinish(!getWizardPageProvider().
                                          getCanFinish());
        }
      }
      else if ("nextEnabled".equals(name))
      {
        // nextEnabled applies only to the page currently shown.
        WizardPage selected = _wizard.getSelectedPage();

        if (selected != null)
          selected.setCanAdvance(getWizardPageProvider().isNextEnabled());
      }

    }
  }

  private class Dialog extends JEWTDialog
  {
    public Dialog(Frame owner, String title, int buttonMask)
    {
      super(owner, title, buttonMask);
    }

    /**
     * Dismissal is deferred to the event queue. Cancel always closes the dialog; OK closes it only
     * if the provider can finish.
     */
    protected void dismissDialog(final boolean cancelled)
    {
      SwingUtilities.invokeLater(new Runnable()
        {
          public void run()
          {
            if (!cancelled)
            {
              if (_isFinished())
                Dialog.super.dismissDialog(cancelled);
            }
            else
              Dialog.super.dismissDialog(cancelled);
          }
        });
    }

    private boolean _isFinished()
    {
      // For the default provider, its finish logic runs first, so it can update canFinish before
      // the value is read.
      NodeWizardPageProvider provider = getWizardPageProvider();

      if (provider instanceof DefaultNodeWizardPageProvider)
        ((DefaultNodeWizardPageProvider)provider).doFinish();

      return provider.getCanFinish();
    }
  }



  // Are we showing a create or customize dialog?
  private static int _DialogRunning = NO_DIALOG_RUNNING;

  // The node we're customizing or creating
  private Node _node;
  private XmlContext _context;
  private XmlKey _key;
  private DomPosition _position;
  private BaseWizard _wizard;

  // Minimum width of a single page wizard
  private static int _minDialogWidth = 371;
}
