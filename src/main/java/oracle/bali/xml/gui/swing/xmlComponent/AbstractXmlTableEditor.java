package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentModel;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentPropertyEditor;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;

public class AbstractXmlTableEditor extends XmlComponentPropertyEditor
{
  public AbstractXmlTableEditor()
  {
  }
  public String createAddAction()
  {
    throw new UnsupportedOperationException("AbstractXmlTableEditor.createAddAction");
  }
  public String createDeleteAction()
  {
    throw new UnsupportedOperationException("AbstractXmlTableEditor.createDeleteAction");
  }
  protected JTable createTable()
  {
    throw new UnsupportedOperationException("AbstractXmlTableEditor.createTable");
  }
  protected JPanel createTablePanel()
  {
    throw new UnsupportedOperationException("AbstractXmlTableEditor.createTablePanel");
  }
  public Object getCellValueAt(int a0, int a1)
  {
    throw new UnsupportedOperationException("AbstractXmlTableEditor.getCellValueAt");
  }
  public static XmlComponentModel getCellXmlComponentModel(XmlComponentModel a0, XmlComponentWrapper a1, int a2)
  {
    throw new UnsupportedOperationException("AbstractXmlTableEditor.getCellXmlComponentModel");
  }
  public java.util.List<XmlComponentWrapper> getColumnXmlComponentWrapperList()
  {
    throw new UnsupportedOperationException("AbstractXmlTableEditor.getColumnXmlComponentWrapperList");
  }
  public Component getCurrentTableCellEditorComponent()
  {
    throw new UnsupportedOperationException("AbstractXmlTableEditor.getCurrentTableCellEditorComponent");
  }
  public boolean getShowReorderableRowButtons()
  {
    throw new UnsupportedOperationException("AbstractXmlTableEditor.getShowReorderableRowButtons");
  }
  public JTable getTable()
  {
    throw new UnsupportedOperationException("AbstractXmlTableEditor.getTable");
  }
  public int getTableColumnCount()
  {
    throw new UnsupportedOperationException("AbstractXmlTableEditor.getTableColumnCount");
  }
  public String getTableColumnTitle(int a0)
  {
    throw new UnsupportedOperationException("AbstractXmlTableEditor.getTableColumnTitle");
  }
  public DefaultTableModel getTableModel()
  {
    throw new UnsupportedOperationException("AbstractXmlTableEditor.getTableModel");
  }
  public JPanel getTablePanel()
  {
    throw new UnsupportedOperationException("AbstractXmlTableEditor.getTablePanel");
  }
  public XmlComponentModel getXmlComponentModel()
  {
    throw new UnsupportedOperationException("AbstractXmlTableEditor.getXmlComponentModel");
  }
  public void onPermanentFocusOwnerChange(PropertyChangeEvent a0, KeyboardFocusManager a1)
  {
    throw new UnsupportedOperationException("AbstractXmlTableEditor.onPermanentFocusOwnerChange");
  }
  public void setCellValueAt(Object a0, int a1, int a2)
  {
    throw new UnsupportedOperationException("AbstractXmlTableEditor.setCellValueAt");
  }
  protected void updateAddDeleteButtons()
  {
    throw new UnsupportedOperationException("AbstractXmlTableEditor.updateAddDeleteButtons");
  }

  public static enum FocusLostBehavior
  {
    CANCEL_CELL_EDITING, DO_NOTHING, STOP_CELL_EDITING;
  }
}
