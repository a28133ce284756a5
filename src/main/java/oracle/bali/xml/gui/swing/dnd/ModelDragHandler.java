package oracle.bali.xml.gui.swing.dnd;

import java.awt.Image;
import java.awt.Point;
import oracle.bali.xml.gui.XmlGui;

public class ModelDragHandler
{
  public ModelDragHandler()
  {
  }
  public ModelDragHandler(XmlGui a0, Image a1, Point a2)
  {
  }
}
