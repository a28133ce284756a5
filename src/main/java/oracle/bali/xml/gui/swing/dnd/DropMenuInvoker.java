package oracle.bali.xml.gui.swing.dnd;

import java.awt.dnd.DropTargetDropEvent;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.datatransfer.operation.OperationProcessor;

public class DropMenuInvoker
{
  public DropMenuInvoker()
  {
  }
  public DropMenuInvoker(DropTargetDropEvent a0, XmlView a1, OperationProcessor a2, Runnable a3)
  {
  }
  public void invoke()
  {
    throw new UnsupportedOperationException("DropMenuInvoker.invoke");
  }
}
