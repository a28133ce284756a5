package oracle.bali.xml.gui.swing.explorer;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

/**
 * Renders the rows of the explorer tree: the base renderer (a JLabel)
 * shows the GUI's title and icon for the row's value (a DOM node, an
 * issue or the errors folder).  The tooltip comes from {@link XmlJTree}.
 */
public class XmlTreeCellRenderer implements TreeCellRenderer
{
  /**
   * @param gui the explorer GUI giving titles and icons
   * @param baseRenderer the renderer that paints the row
   */
  public XmlTreeCellRenderer(SwingExplorerGui gui, TreeCellRenderer baseRenderer)
  {
    if (gui == null || baseRenderer == null)
      throw new IllegalArgumentException("Gui and base renderer required");

    _gui = gui;
    _baseRenderer = baseRenderer;
  }

  /**
   * Returns the base renderer's component showing the value's title and icon.
   */
  public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                boolean sel, boolean expanded,
                                                boolean leaf, int row,
                                                boolean focus)
  {
    Component c = _baseRenderer.getTreeCellRendererComponent(tree, value, sel,
                                                             expanded, leaf,
                                                             row, focus);
    // Null values and components that are not labels keep what the base renderer set.
    if (value != null && c instanceof JLabel)
    {
      JLabel label = (JLabel)c;
      label.setText(_gui.getTitle(value));

      Icon icon = _gui.getIcon(value);
      // Without an icon from the GUI, the base renderer's icon (for example its leaf or folder
      // icon) stays.
      if (icon != null)
      {
        label.setIcon(icon);
        // let the label derive the disabled icon from the new icon
        label.setDisabledIcon(null);
      }
    }

    return c;
  }

  private final SwingExplorerGui _gui;
  private final TreeCellRenderer _baseRenderer;
}
