/* Part of the stand-in XML model framework: the base actions every XmlContext registers (cut, copy, clear, customizeNode). */
package oracle.bali.xml.model.action;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.KeyStroke;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.bali.xml.util.XmlSelectionAction;

import org.w3c.dom.Node;

/**
 * The base actions of a context. They work on the selection of the context's
 * active model (the active GUI's view, else the model) and tolerate a
 * context without a model (disabled).
 */
public final class ModelActions
{
  private ModelActions()
  {
  }

  /** "cut": copies the selected nodes to the clipboard and deletes them. */
  public static Action createCutAction(XmlContext context)
  {
    return _deleteAction(context, "cut", KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_DOWN_MASK),
                         "CUT_TRANSACTION_NAME", true);
  }

  /** "copy": puts the selected nodes on the clipboard. */
  public static Action createCopyAction(XmlContext context)
  {
    return new ContextAction(context, "copy", KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK))
    {
      @Override
      protected boolean isEnabledImpl()
      {
        AbstractModel model = getModel();
        return model != null && model.getDocument() != null && !model.getSelection().isEmpty();
      }

      @Override
      protected void perform(ActionEvent e)
      {
        AbstractModel model = getModel();
        model.acquireReadLock();
        try
        {
          getContext().getClipboardManager().setContents(
            XmlTransferUtils.createNodeTransferable(_selected(model, e)));
        }
        finally
        {
          model.releaseReadLock();
        }
      }
    };
  }

  /** "clear": deletes the selected nodes. */
  public static Action createClearAction(XmlContext context)
  {
    return _deleteAction(context, "clear", KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
                         "CLEAR_TRANSACTION_NAME", false);
  }

  /** An action deleting the selected nodes, after copying them to the clipboard when {@code cut}. */
  private static Action _deleteAction(XmlContext context, String command, KeyStroke accelerator,
                                      final String transactionKey, final boolean cut)
  {
    return new ContextAction(context, command, accelerator)
    {
      @Override
      protected boolean isEnabledImpl()
      {
        return _hasMutableSelection(getModel());
      }

      @Override
      protected void perform(ActionEvent e)
        throws XmlCommitException
      {
        AbstractModel model = getModel();
        List<Node> nodes = _selected(model, e);
        if (cut)
          getContext().getClipboardManager().setContents(
            XmlTransferUtils.createNodeTransferable(nodes));
        model.deleteNodes(model.getTranslatedString(transactionKey), nodes, true);
      }
    };
  }

  /** "customizeNode": edits the node (event source, else the selected node) with the context's default customizer. */
  public static Action createCustomizeNodeAction(XmlContext context)
  {
    return new ContextAction(context, "customizeNode", null)
    {
      @Override
      protected boolean isEnabledImpl()
      {
        AbstractModel model = getModel();
        if (model == null || model.getDocument() == null || model.getSelection().size() != 1)
          return false;
        Node node = model.getSelection().getFirstSelectedNode();
        return !model.getXmlMetadataResolver().isImmutable(node);
      }

      @Override
      protected void perform(ActionEvent e)
        throws XmlCommitException
      {
        final AbstractModel model = getModel();
        final Node node = (e != null && e.getSource() instanceof Node) ? (Node) e.getSource() :
          model.getSelection().getFirstSelectedNode();
        if (node == null)
          return;
        final XmlMetadataResolver resolver = model.getXmlMetadataResolver();
        final NodeCustomizer customizer = getContext().getDefaultNodeCustomizer(resolver.getNodeXmlKey(node));
        if (customizer == null)
          return;
        new FixedNameTransactionTask(model.getTranslatedString("CUSTOMIZE_TRANSACTION_NAME",
                                                               resolver.getShortDisplayName(node)))
        {
          @Override
          protected void performTask(AbstractModel m)
          {
            if (!customizer.customizeNode(getContext(), node, resolver.getNodeXmlKey(node)))
              cancelTask();
          }
        }.runThrowingXCE(model);
      }
    };
  }

  /** The nodes an action works on: the event's source node, else the selection. */
  static List<Node> _selected(AbstractModel model, ActionEvent e)
  {
    List<Node> nodes = new ArrayList<Node>();
    if (e != null && e.getSource() instanceof Node)
      nodes.add((Node) e.getSource());
    else
      nodes.addAll(model.getSelection().getSelectedNodesList());
    return nodes;
  }

  static boolean _hasMutableSelection(AbstractModel model)
  {
    if (model == null || model.getDocument() == null || model.getSelection().isEmpty() ||
        model.isReadOnly())
      return false;
    XmlMetadataResolver r = model.getXmlMetadataResolver();
    for (Node n : model.getSelection().getSelectedNodesList())
    {
      if (r.isImmutable(n) || !model.isInModelDocumentHierarchy(n) ||
          n.getNodeType() == Node.DOCUMENT_NODE)
        return false;
    }
    return true;
  }

  /**
   * An action of a context, named from the bundle ("ACTION." + command),
   * enabled by {@link #isEnabledImpl()} (false without a model); the context
   * re-evaluates it on model changes.
   */
  public abstract static class ContextAction extends XmlSelectionAction
  {
    /** Creates the action. */
    protected ContextAction(XmlContext context, String command, KeyStroke accelerator)
    {
      super(null, null, command, false);
      if (accelerator != null)
        putValue(Action.ACCELERATOR_KEY, accelerator);
      setContext(context);
    }

    /** True when the action can run now. */
    @Override
    protected abstract boolean isEnabledImpl();

    /** Runs the action. */
    protected abstract void perform(ActionEvent e)
      throws XmlCommitException;

    @Override
    public void actionPerformed(ActionEvent e)
    {
      if (!isEnabled())
        return;
      try
      {
        perform(e);
      }
      catch (XmlCommitException ex)
      {
        getContext().showErrorMessage(ex.getMessage());
      }
      updateEnabled();
    }
  }
}
