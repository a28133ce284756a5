/* Stand-in (skeleton): oracle.bali.xml.model.action.PasteAction, written from how this project calls it. */
package oracle.bali.xml.model.action;

import java.beans.PropertyChangeListener;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.datatransfer.operation.OperationProcessor;

public class PasteAction
{
  public PasteAction()
  {
  }
  public void addPropertyChangeListener(PropertyChangeListener a0)
  {
    throw new UnsupportedOperationException("PasteAction.addPropertyChangeListener");
  }
  public AbstractModel getModel()
  {
    throw new UnsupportedOperationException("PasteAction.getModel");
  }
  public OperationProcessor getOperationProcessor()
  {
    throw new UnsupportedOperationException("PasteAction.getOperationProcessor");
  }
  public boolean isEnabled()
  {
    throw new UnsupportedOperationException("PasteAction.isEnabled");
  }
  public boolean isEnabledImpl()
  {
    throw new UnsupportedOperationException("PasteAction.isEnabledImpl");
  }
  public boolean unsuitableClipboardContent()
  {
    throw new UnsupportedOperationException("PasteAction.unsuitableClipboardContent");
  }
}
