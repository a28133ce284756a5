package oracle.bali.xml.gui.swing.inspector;

import java.awt.Component;

import javax.swing.JTable;

import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.gui.base.inspector.XmlDomPropertyModel;

/**
 * A cell renderer which examines the PropertyModel data, and adds
 * an icon depending on the attribute status -- whether it is databound,
 * whether the attribute has some value, whether some validation
 * issues exist, etc., and the icons are provided by the SwingInspectorGui.
 * Only one icon is shown: the error icon takes precedence over the
 * warning icon, which takes precedence over the data-bound icon,
 * which takes precedence over the attribute-set icon.
 */
class IconAddingCellRenderer extends XmlInspectorCellRenderer {
  /**
   * Create a cell renderer which adds icons in the cell data area for
   * various renderering states defined by the SwingInspectorGui
   */
  IconAddingCellRenderer(SwingInspectorGui gui) {
    _gui = gui;
  }

  /**
   * Returns the component used for drawing the cell.
   */
  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus, int row,
                                                 int column) {
    // This assumes the table's model is a PropertyModel. The row is passed straight to the model,
    // so view rows must equal model rows.
    PropertyModel model = (PropertyModel) table.getModel();
    Object modelMessages =
    model.getData(PropertyModel.COLUMN_VALIDATION_ISSUES, row);

    // set the icon for the cell.  If-then-else because only one of these
    // can be in effect (e.g. can't be both in error and a databound icon,
    // the only possible icon must be returned here).

    if (_gui.containsErrorMessage(modelMessages)) {
      // Every branch sets an icon because the renderer instance is reused across cells. Skipping
      // one would leave the previous cell's icon showing.
      setIcon(_gui.getErrorIcon());                    // start with error icon
    } else if (_gui.containsWarningMessage(modelMessages)) {
      setIcon(_gui.getWarningIcon());                  // then warning icon
    } else {
      Object o = model.getData(XmlDomPropertyModel.COLUMN_IS_DATABOUND, row);
      if (Boolean.TRUE.equals(o)) {
        setIcon(_gui.getDataboundIcon());              // select for databound
      } else {
        if (Boolean.TRUE.equals(
          model.getData(XmlDomPropertyModel.COLUMN_IS_SET, row))) {
          setIcon(_gui.getAttributeSetIcon());         // select for attribute set
        } else if (Boolean.FALSE.equals(
          model.getData(PropertyModel.COLUMN_IS_DRILLABLE, row))) {
          // Only rows explicitly not drillable get a spacer. A drillable row, or one where the
          // drillable flag is unknown, gets no icon.
          setIcon(_gui.getSpacerIcon());               // leave a spacer
        } else {
          setIcon(null);                               // nothing at all
        }
      }
    }

    // check if the attribute is deprecated and set the name
    // in strikethrough or plain displaying mode.
    setDeprecatedStatus(row,model);

    // check if the value is in error or has a warning.  If so, set
    // the tool tip for the cell appropriately
    setToolTip(row,model);

    // render the cell
    return super.getTableCellRendererComponent(table,
                              value,
                              isSelected,
                              false,
                              row,
                              column);
  }
  private final SwingInspectorGui _gui;
}
