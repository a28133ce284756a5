/* Stand-in (skeleton): oracle.bali.xml.gui.base.BaseContextualActionsGui, written from how this project calls it. */
package oracle.bali.xml.gui.base;

import java.util.List;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlView;

public class BaseContextualActionsGui extends XmlGui
{
  public BaseContextualActionsGui()
  {
  }
  public BaseContextualActionsGui(XmlView a0)
  {
  }
  public List getContextualActions()
  {
    throw new UnsupportedOperationException("BaseContextualActionsGui.getContextualActions");
  }
}
