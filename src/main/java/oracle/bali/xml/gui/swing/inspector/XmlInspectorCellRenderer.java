package oracle.bali.xml.gui.swing.inspector;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.TextAttribute;
import java.text.AttributedString;

import javax.swing.table.DefaultTableCellRenderer;

import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.gui.base.inspector.XmlDomPropertyModel;

/**
 * Cell renderer for the "Property" name in a [JPropertyInspector]. You may
 * want to register this with the property inspector, using the appropriate
 * column name.
 */
public class XmlInspectorCellRenderer extends DefaultTableCellRenderer
{
  @Override
  public void paintComponent(Graphics g) {
    // A row that is not deprecated is painted by the standard renderer.
    if (!isDeprecated()) {
      super.paintComponent(g);
      return;
    }

    String text = getText();
    // The text is cleared so the standard paint draws the background and border without the label.
    // The label is then drawn again below with a strikethrough over its full length.
    setText("");
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D)g;

    AttributedString as = new AttributedString(text);
    as.addAttribute(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON, 0, text.length());
    as.addAttribute(TextAttribute.FONT, getFont());

    FontMetrics fm = getFontMetrics(getFont());
    // The text is drawn at x equal to the font's maximum advance, with its baseline at the font's
    // ascent from the top of the cell.
    g2.drawString(as.getIterator(), fm.getMaxAdvance(), fm.getAscent());
  }

  /**
   * Sets the "is deprecated" state of the  value to be drawn using the specified property model
   * and row.
   * 
   * @param row a row "number" in the table model
   * @param pm the property model which determines the renderer's content
   */  
  protected void setDeprecatedStatus (int row, PropertyModel pm)
  {
    Object isDep = _getValue(pm, row, XmlDomPropertyModel.COLUMN_IS_DEPRECATED);
    // Only Boolean.TRUE marks a row deprecated. A null model, a missing column or any other value
    // gives false.
    setDeprecated(Boolean.TRUE.equals(isDep));
  }

  /**
   * Sets the tooltip text of this renderer based upon the value provided by the
   * underlying column identified using the {@link
   * XmlDomPropertyModel#COLUMN_TOOLTIP tooltip} column id.
   * 
   * @param row a row "number" in the table model
   * @param pm the property model which determines the renderer's content
   */
  protected void setToolTip (int row, PropertyModel pm)
  {
    Object value = _getValue(pm, row, XmlDomPropertyModel.COLUMN_TOOLTIP);
    // A non-String value or an empty string clears the tooltip instead of showing a blank one.
    if (value instanceof String && !"".equals(value))
      setToolTipText((String)value);
    else
      setToolTipText(null); // no tooltip or empty tooltip
  }


  private static Object _getValue (final PropertyModel pm, final int row, 
                                   final Object columnID)
  {
    // A null model, or a model without the requested column (index -1), yields null rather than an
    // exception.
    if (pm == null) return null;
    final int columnIndex = pm.getColumnIndex(columnID);
    if (columnIndex == -1) return null;
    return pm.getValueAt(row, columnIndex);
  }


  private boolean isDeprecated()
  {
    return _isDeprecated;
  }

  private void setDeprecated(boolean isDeprecated)
  {
    _isDeprecated = isDeprecated;
  }

  private boolean _isDeprecated;

}
