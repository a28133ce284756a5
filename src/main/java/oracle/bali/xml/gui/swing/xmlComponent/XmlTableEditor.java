/*
 * Table editor that hands creation of the table model, the table and the panel, and the add/delete
 * button updates, to one adapter made on first use. Subclasses choose a different adapter by
 * overriding createTableAdapter, which by default returns an XmlGenericTableAdapter.
 */
package oracle.bali.xml.gui.swing.xmlComponent;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class XmlTableEditor extends AbstractXmlTableEditor
  { 
  private AbstractXmlTableAdapter _xmlTableAdapter;

  public XmlTableEditor()
    {
    }

  public final AbstractXmlTableAdapter getXmlTableAdapter()
    {
    // Created lazily and cached, so every delegating method uses the same adapter.
    if (_xmlTableAdapter == null)
      {
      _xmlTableAdapter = createTableAdapter();
      }

    return _xmlTableAdapter;
    }

  protected AbstractXmlTableAdapter createTableAdapter()
    {
    return new XmlGenericTableAdapter(this);
    }
  
  protected DefaultTableModel createTableModel()
    {
    return getXmlTableAdapter().createTableModel();
    }

  @Override
  protected JTable createTable()
    {
    return getXmlTableAdapter().createTable();
    }

  @Override
  protected JPanel createTablePanel()
    {
    return getXmlTableAdapter().createTablePanel();
    }

  @Override
  protected void updateAddDeleteButtons()
    {
    getXmlTableAdapter().updateAddDeleteButtons();
    }
  }
