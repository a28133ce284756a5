/* Stand-in (skeleton): oracle.bali.xml.gui.base.explorer.XmlListModel, written from how this project calls it. */
package oracle.bali.xml.gui.base.explorer;

public class XmlListModel extends javax.swing.AbstractListModel
{
  public boolean isProcessingXmlModelEvent()
  {
    throw new UnsupportedOperationException();
  }
  public int getSize()
  {
    throw new UnsupportedOperationException();
  }
  public Object getElementAt(int i)
  {
    throw new UnsupportedOperationException();
  }
}
