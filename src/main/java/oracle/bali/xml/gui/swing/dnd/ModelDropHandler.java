package oracle.bali.xml.gui.swing.dnd;

import java.awt.Point;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.List;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.util.PointToModelFinder;
import oracle.bali.xml.model.XmlView;

public class ModelDropHandler<T extends java.awt.Component> extends DropHandlerHelper<T> implements DropTargetListener
{
  public ModelDropHandler(XmlGui a0, PointToModelFinder<T> a1)
  {
    super(a0);
  }
  public void dragEnter(java.awt.dnd.DropTargetDragEvent e)
  {
  }
  public void dragOver(java.awt.dnd.DropTargetDragEvent e)
  {
  }
  public void dropActionChanged(java.awt.dnd.DropTargetDragEvent e)
  {
  }
  public void dragExit(DropTargetEvent e)
  {
  }
  public void drop(java.awt.dnd.DropTargetDropEvent e)
  {
  }
  protected void findOtherClosePositions(T a0, Point a1, DomPosition a2, List a3)
  {
    throw new UnsupportedOperationException("ModelDropHandler.findOtherClosePositions");
  }
  protected DomPosition getClosestDropPosition(T a0, Point a1)
  {
    throw new UnsupportedOperationException("ModelDropHandler.getClosestDropPosition");
  }
  public Object getJComponent(DropTargetEvent a0)
  {
    throw new UnsupportedOperationException("ModelDropHandler.getJComponent");
  }
  protected void setDropLocation(DomPosition a0)
  {
    throw new UnsupportedOperationException("ModelDropHandler.setDropLocation");
  }
}
