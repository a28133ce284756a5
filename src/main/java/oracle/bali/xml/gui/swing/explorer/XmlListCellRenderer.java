package oracle.bali.xml.gui.swing.explorer;

import javax.swing.ListCellRenderer;

public class XmlListCellRenderer implements ListCellRenderer
{
  public XmlListCellRenderer()
  {
  }
  public XmlListCellRenderer(SwingListGui a0, ListCellRenderer a1)
  {
  }
  public java.awt.Component getListCellRendererComponent(javax.swing.JList list, Object value, int index, boolean sel, boolean focus)
  {
    throw new UnsupportedOperationException();
  }
}
