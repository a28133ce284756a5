/* Stand-in (skeleton): oracle.bali.xml.model.datatransfer.operation.DataAndPositions, written from how this project calls it. */
package oracle.bali.xml.model.datatransfer.operation;

import oracle.bali.xml.editor.insight.XMLInsightData;

public class DataAndPositions
{
  public DataAndPositions()
  {
  }
  public OperationData getData()
  {
    throw new UnsupportedOperationException("DataAndPositions.getData");
  }
}
