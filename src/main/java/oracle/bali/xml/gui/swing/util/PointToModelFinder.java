package oracle.bali.xml.gui.swing.util;

import java.awt.Component;
import oracle.bali.xml.dom.position.DomPosition;
import org.w3c.dom.Node;

public interface PointToModelFinder<T>
{
  DomPosition getClosestPosition(T a0, Node a1, int a2, int a3);
  Node getNodeAt(T a0, int a1, int a2);
}
