/* Stand-in for oracle.bali.xml.model.action.PasteAction: the "paste" action (clipboard data through the context's operations). */
package oracle.bali.xml.model.action;

import java.awt.dnd.DnDConstants;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.KeyStroke;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.bali.xml.model.datatransfer.operation.OperationProcessor;

import org.w3c.dom.Node;

/**
 * "paste": applies the clipboard's data at the XML cursor (else after the
 * selected node, else inside the root element) with the best COPY operation.
 * Disabled without a model or with unsuitable clipboard data.
 */
public class PasteAction extends ModelActions.ContextAction
{
  /** Creates the action of a context. */
  public PasteAction(XmlContext context)
  {
    super(context, "paste", KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK));
  }

  @Override
  public AbstractModel getModel()
  {
    return super.getModel();
  }

  /** True when there is a model and the clipboard holds data some operation can paste. */
  @Override
  public boolean isEnabledImpl()
  {
    AbstractModel model = getModel();
    if (model == null || model.getDocument() == null || model.isReadOnly())
      return false;
    return !unsuitableClipboardContent();
  }

  /** True when no operation can paste the clipboard's data at the paste positions. */
  public boolean unsuitableClipboardContent()
  {
    OperationProcessor proc = getOperationProcessor();
    return proc == null || !proc.hasSupportedOperation();
  }

  /**
   * A processor over the clipboard data and the paste positions, allowing
   * every operation (paste special lists them all), or null without a model.
   */
  public OperationProcessor getOperationProcessor()
  {
    AbstractModel model = getModel();
    if (model == null || model.getDocument() == null)
      return null;
    OperationProcessor proc = new OperationProcessor(model);
    proc.setTransferable(XmlTransferUtils.asExtended(getContext().getClipboardManager().getContents()));
    proc.setEditable(!model.isReadOnly());
    proc.setActionMask(-1);
    model.acquireReadLock();
    try
    {
      proc.update(_positions(model));
    }
    finally
    {
      model.releaseReadLock();
    }
    return proc;
  }

  @Override
  protected void perform(ActionEvent e)
    throws XmlCommitException
  {
    AbstractModel model = getModel();
    OperationProcessor proc = new OperationProcessor(model);
    proc.setTransferable(XmlTransferUtils.asExtended(getContext().getClipboardManager().getContents()));
    proc.setActionMask(DnDConstants.ACTION_COPY);
    model.acquireReadLock();
    try
    {
      proc.update(_positions(model));
    }
    finally
    {
      model.releaseReadLock();
    }
    proc.forceSimpleApply(null);
  }

  private static List<DomPosition> _positions(AbstractModel model)
  {
    List<DomPosition> list = new ArrayList<DomPosition>();
    DomPosition cursor = model.getSelection().getCursorLocation();
    if (cursor != null)
      list.add(cursor);
    Node latest = model.getSelection().getLatestSelectedNode();
    if (latest != null && latest.getNodeType() != Node.DOCUMENT_NODE)
      list.add(DomPositionFactory.after(latest));
    Node root = model.getDocument().getDocumentElement();
    if (root != null)
      list.add(DomPositionFactory.inside(root));
    else
      list.add(DomPositionFactory.inside(model.getDocument()));
    return list;
  }
}
