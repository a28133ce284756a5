package oracle.bali.xml.gui.swing.dnd;

import java.awt.Component;
import java.awt.event.MouseEvent;
import oracle.bali.xml.gui.swing.palette.SwingPaletteDragListener;

public class DefaultDragGestureRecognizer
{
  public DefaultDragGestureRecognizer()
  {
  }
  public DefaultDragGestureRecognizer(ModelDragHandler a0)
  {
  }
  public DefaultDragGestureRecognizer(SwingPaletteDragListener a0)
  {
  }
  public void requestDragStart(Component a0, MouseEvent a1, int a2, int a3)
  {
    throw new UnsupportedOperationException("DefaultDragGestureRecognizer.requestDragStart");
  }
  public void requestDragStart(Object a0, MouseEvent a1, int a2, int a3)
  {
    throw new UnsupportedOperationException("DefaultDragGestureRecognizer.requestDragStart");
  }
}
