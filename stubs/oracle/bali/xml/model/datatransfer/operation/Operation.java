/* Stand-in for oracle.bali.xml.model.datatransfer.operation.Operation: a way of applying transferred data at DOM positions. */
package oracle.bali.xml.model.datatransfer.operation;

import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.swing.AbstractAction;
import javax.swing.Action;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.bali.xml.share.GroupingAction;
import oracle.bali.xml.share.TransactionToken;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;

/**
 * An operation applying data of one flavor (e.g. inserting dropped nodes) at
 * DOM positions. Operations with {@link #getSupportedActions()} 0 are offered
 * only in menus (popup drops, paste special).
 */
public abstract class Operation
{
  /** Action property: the name of an action when shown in a flat list. */
  public static final String FLATTENED_NAME = "FLATTENED_NAME";

  /** Creates the operation. */
  protected Operation()
  {
  }

  /** The flavor of data the operation applies. */
  protected abstract DataFlavor getRequiredDataFlavor();

  /** The name shown for the operation on some data (info may be null). */
  public abstract String getDisplayName(AbstractModel model, TransferDataInfo info);

  /** How good the operation is compared with others (higher is better). */
  public abstract float getSuitabilityRank();

  /** The DnD actions (DnDConstants) the operation serves; 0 = menus only. */
  public abstract int getSupportedActions();

  /** The candidate positions where the data can be applied. */
  public abstract List<DomPosition> getApplicablePositions(AbstractModel model,
                                                          List<DomPosition> candidates,
                                                          TransferDataInfo data);

  /** Applies the data at a position (inside the operation's transaction). */
  public abstract boolean apply(AbstractModel model, DomPosition position,
                                TransferDataInfo data, TransactionToken token)
    throws IOException, XmlCommitException;

  /** The transaction name of applying the data; the display name by default. */
  public String getTransactionName(AbstractModel model, TransferDataInfo info)
  {
    return getDisplayName(model, info);
  }

  /** The operation's data in a transferable, or null when the flavor is absent. */
  public OperationData createData(AbstractModel model, ExtendedTransferable t)
  {
    DataFlavor flavor = getRequiredDataFlavor();
    if (t == null || flavor == null || !t.isDataFlavorSupported(flavor))
      return null;
    return new OperationData(createInfo(model, t, flavor), getSuitabilityRank());
  }

  /** The info of a flavor of a transferable, with a medium description added when missing. */
  protected TransferDataInfo createInfo(AbstractModel model, ExtendedTransferable t, DataFlavor flavor)
  {
    TransferDataInfo info = t.getTransferDataInfo(flavor);
    java.util.Map<Object, Object> meta = new java.util.HashMap<Object, Object>();
    if (info != null)
      meta.putAll(info.getMetadata());
    if (meta.get(TransferDataInfo.METADATA_MEDIUM_DESCRIPTION) == null)
    {
      String d = describe(model, t);
      if (d != null)
        meta.put(TransferDataInfo.METADATA_MEDIUM_DESCRIPTION, d);
    }
    return new TransferDataInfo(t, flavor, (info == null) ? 0f : info.getSuitabilityRank(), meta);
  }

  /** The data of an info, or null when it cannot be fetched. */
  public static Object fetch(TransferDataInfo info)
  {
    try
    {
      return (info == null) ? null : info.getData(FetchMode.STANDARD, false);
    }
    catch (IOException | RuntimeException e)
    {
      return null;
    }
  }

  /** A short description of the data (used in names), or null. */
  protected String describe(AbstractModel model, ExtendedTransferable t)
  {
    return null;
  }

  /**
   * Applies the data at a position in one transaction.
   * @return true when applied
   */
  public boolean applyInTransaction(AbstractModel model, final DomPosition position,
                                    final TransferDataInfo data, final TransactionToken token)
    throws XmlCommitException
  {
    String name = (token != null && token.getName() != null) ? token.getName() :
      getTransactionName(model, data);
    final boolean[] applied = { false };
    final Exception[] io = { null };
    new FixedNameTransactionTask(name)
    {
      @Override
      protected void performTask(AbstractModel m)
        throws XmlCommitException
      {
        try
        {
          applied[0] = apply(m, position, data, token);
        }
        catch (IOException e)
        {
          io[0] = e;
        }
        if (!applied[0])
          cancelTask();
      }
    }.runThrowingXCE(model);
    if (io[0] != null)
      throw new XmlCommitException(io[0].getMessage(), io[0]);
    return applied[0];
  }

  /** An action applying the operation: one per data and position, grouped when several. */
  public Action createAsAction(final AbstractModel model, List dataAndPositions)
  {
    List<Action> actions = new ArrayList<Action>();
    for (Object o : dataAndPositions)
    {
      final DataAndPositions dp = (DataAndPositions) o;
      final TransferDataInfo info = dp.getData().getTransferDataInfo();
      for (final DomPosition pos : dp.getPositions())
      {
        Action a = new AbstractAction(getDisplayName(model, info))
        {
          public void actionPerformed(ActionEvent e)
          {
            try
            {
              applyInTransaction(model, pos, info, null);
            }
            catch (XmlCommitException ex)
            {
              model.getLogger().log(Level.WARNING, "operation failed", ex);
              if (model.getContext() != null)
                model.getContext().showErrorMessage(ex.getMessage());
            }
          }
        };
        a.putValue(FLATTENED_NAME, getDisplayName(model, info) + " (" + pos + ")");
        actions.add(a);
      }
    }
    if (actions.isEmpty())
      return null;
    if (actions.size() == 1)
      return actions.get(0);
    return new GroupingAction(getDisplayName(model, null), actions);
  }

  @Override
  public String toString()
  {
    return getClass().getSimpleName();
  }
}
