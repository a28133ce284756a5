/* Stand-in for oracle.bali.xml.model.datatransfer.operation.DataAndPositions: data and the positions an operation can apply it at. */
package oracle.bali.xml.model.datatransfer.operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;

/** Operation data with the positions it can be applied at (best first). */
public class DataAndPositions
{
  /** Creates the pair. */
  public DataAndPositions(OperationData data, List<DomPosition> positions)
  {
    _data = data;
    _positions = Collections.unmodifiableList(new ArrayList<DomPosition>(positions));
  }

  /** The data. */
  public OperationData getData()
  {
    return _data;
  }

  /** The positions. */
  public List<DomPosition> getPositions()
  {
    return _positions;
  }

  private final OperationData _data;
  private final List<DomPosition> _positions;
}
