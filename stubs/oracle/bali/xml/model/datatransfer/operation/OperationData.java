/* Stand-in for oracle.bali.xml.model.datatransfer.operation.OperationData: one piece of transferred data an operation can use. */
package oracle.bali.xml.model.datatransfer.operation;

import oracle.javatools.datatransfer.TransferDataInfo;

/** Transferred data of one flavor, with how well it suits the operation. */
public class OperationData
{
  /** Creates the data. */
  public OperationData(TransferDataInfo info, float suitabilityRank)
  {
    _info = info;
    _rank = suitabilityRank;
  }

  /** The data. */
  public TransferDataInfo getTransferDataInfo()
  {
    return _info;
  }

  /** How well the data suits the operation (higher is better). */
  public float getSuitabilityRank()
  {
    return _rank;
  }

  private final TransferDataInfo _info;
  private final float _rank;
}
