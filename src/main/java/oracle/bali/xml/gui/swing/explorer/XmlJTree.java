package oracle.bali.xml.gui.swing.explorer;

import java.awt.event.MouseEvent;
import javax.swing.JTree;

public class XmlJTree extends JTree
{
  public XmlJTree()
  {
  }
  public XmlJTree(SwingExplorerGui a0)
  {
  }
  public void __regularProcessMouseEvent(MouseEvent a0)
  {
    throw new UnsupportedOperationException("XmlJTree.__regularProcessMouseEvent");
  }
  public void __regularProcessMouseMotionEvent(MouseEvent a0)
  {
    throw new UnsupportedOperationException("XmlJTree.__regularProcessMouseMotionEvent");
  }
  public void dispose()
  {
    throw new UnsupportedOperationException("XmlJTree.dispose");
  }
}
