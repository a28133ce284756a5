/* Stand-in (skeleton): oracle.bali.xml.model.Selection, written from how this project calls it. */
package oracle.bali.xml.model;

import java.util.Collection;
import java.util.Iterator;
import oracle.bali.xml.dom.position.DomPosition;
import org.w3c.dom.Node;

public class Selection
{
  public Selection()
  {
  }
  public void add(Node a0)
  {
    throw new UnsupportedOperationException("Selection.add");
  }
  public boolean contains(Node a0)
  {
    throw new UnsupportedOperationException("Selection.contains");
  }
  public DomPosition getCursorLocation()
  {
    throw new UnsupportedOperationException("Selection.getCursorLocation");
  }
  public DomPosition getDropLocation()
  {
    throw new UnsupportedOperationException("Selection.getDropLocation");
  }
  public Node getFirstSelectedNode()
  {
    throw new UnsupportedOperationException("Selection.getFirstSelectedNode");
  }
  public Node getLatestSelectedNode()
  {
    throw new UnsupportedOperationException("Selection.getLatestSelectedNode");
  }
  public Iterator<Node> getSelectedNodes()
  {
    throw new UnsupportedOperationException("Selection.getSelectedNodes");
  }
  public Node[] getSelectedNodesArray()
  {
    throw new UnsupportedOperationException("Selection.getSelectedNodesArray");
  }
  public int getSelectedNodesCount()
  {
    throw new UnsupportedOperationException("Selection.getSelectedNodesCount");
  }
  public boolean isEmpty()
  {
    throw new UnsupportedOperationException("Selection.isEmpty");
  }
  public void remove(Node a0)
  {
    throw new UnsupportedOperationException("Selection.remove");
  }
  public void set(Collection<Node> a0)
  {
    throw new UnsupportedOperationException("Selection.set");
  }
  public void set(Node a0)
  {
    throw new UnsupportedOperationException("Selection.set");
  }
  public void setCursorLocation(Object a0)
  {
    throw new UnsupportedOperationException("Selection.setCursorLocation");
  }
  public void setDropLocation(Object a0)
  {
    throw new UnsupportedOperationException("Selection.setDropLocation");
  }
  public void setDropLocation(DomPosition a0)
  {
    throw new UnsupportedOperationException("Selection.setDropLocation");
  }
  public int size()
  {
    throw new UnsupportedOperationException("Selection.size");
  }
}
