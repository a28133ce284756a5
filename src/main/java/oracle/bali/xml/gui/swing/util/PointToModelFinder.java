package oracle.bali.xml.gui.swing.util;

import oracle.bali.xml.dom.position.DomPosition;
import org.w3c.dom.Node;

/**
 * Maps a point (x, y) of a component, a tree or a list, to the model
 * (see SelectionChangingMouseListener and ModelDropHandler)
 */
public interface PointToModelFinder<T>
{
  /**
   * Returns the position nearest the point, by nearNode (the node at it)
   * @return  the position, or null if the view has no document
   */
  DomPosition getClosestPosition(T component, Node nearNode, int x, int y);

  /**
   * Returns the Node at the point
   * @return  the node, or the Document if there is none at the point
   */
  Node getNodeAt(T component, int x, int y);
}
