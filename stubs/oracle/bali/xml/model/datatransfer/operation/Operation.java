/* Stand-in (skeleton): oracle.bali.xml.model.datatransfer.operation.Operation, written from how this project calls it. */
package oracle.bali.xml.model.datatransfer.operation;

import java.util.List;
import javax.swing.Action;
import oracle.bali.xml.model.AbstractModel;

public class Operation
{
  public Operation()
  {
  }
  public static final String FLATTENED_NAME = "FLATTENED_NAME";
  public Action createAsAction(AbstractModel a0, List a1)
  {
    throw new UnsupportedOperationException("Operation.createAsAction");
  }
}
