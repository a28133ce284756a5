package oracle.bali.xml.gui.swing.explorer;

import javax.swing.tree.TreeCellRenderer;

public class XmlTreeCellRenderer implements TreeCellRenderer
{
  public XmlTreeCellRenderer()
  {
  }
  public XmlTreeCellRenderer(SwingExplorerGui a0, TreeCellRenderer a1)
  {
  }
  public java.awt.Component getTreeCellRendererComponent(javax.swing.JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean focus)
  {
    throw new UnsupportedOperationException();
  }
}
