/* Stand-in (skeleton): oracle.bali.xml.gui.base.BaseStatusBarGui, written from how this project calls it. */
package oracle.bali.xml.gui.base;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;

public class BaseStatusBarGui extends XmlGui
{
  public BaseStatusBarGui()
  {
  }
  public BaseStatusBarGui(XmlView a0)
  {
  }
  public String getFeedbackText(boolean a0)
  {
    throw new UnsupportedOperationException("BaseStatusBarGui.getFeedbackText");
  }
  public String getInsertionPositionText()
  {
    throw new UnsupportedOperationException("BaseStatusBarGui.getInsertionPositionText");
  }
  public String getSelectionText(boolean a0)
  {
    throw new UnsupportedOperationException("BaseStatusBarGui.getSelectionText");
  }
  protected void handleModelChangeEvent(XmlModelEvent a0)
  {
    throw new UnsupportedOperationException("BaseStatusBarGui.handleModelChangeEvent");
  }
}
