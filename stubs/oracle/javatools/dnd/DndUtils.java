/* Stand-in (skeleton): oracle.javatools.dnd.DndUtils, written from how this project calls it. */
package oracle.javatools.dnd;

import java.awt.dnd.DropTargetEvent;
import java.awt.event.InputEvent;
import oracle.javatools.datatransfer.ExtendedTransferable;

public class DndUtils
{
  public DndUtils()
  {
  }
  public static Object getTransferable(DropTargetEvent a0)
  {
    throw new UnsupportedOperationException("DndUtils.getTransferable");
  }
  public static InputEvent getTriggerEvent(ExtendedTransferable a0)
  {
    throw new UnsupportedOperationException("DndUtils.getTriggerEvent");
  }
}
