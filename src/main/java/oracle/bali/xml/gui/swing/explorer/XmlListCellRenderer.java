package oracle.bali.xml.gui.swing.explorer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import javax.swing.border.Border;

import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Node;

/**
 * Renders the rows of the list GUI: the base renderer (a JLabel) shows
 * the node's medium display name, small icon and long display name as
 * tooltip.  Highlighted nodes get a border.
 */
public class XmlListCellRenderer implements ListCellRenderer
{
  /**
   * @param gui the list GUI
   * @param baseRenderer the renderer that paints the row
   */
  public XmlListCellRenderer(SwingListGui gui, ListCellRenderer baseRenderer)
  {
    if (gui == null || baseRenderer == null)
      throw new IllegalArgumentException("Gui and base renderer required");

    _gui = gui;
    _baseRenderer = baseRenderer;
  }

  /**
   * Returns the base renderer's component showing the node's name and icon.
   */
  public Component getListCellRendererComponent(JList list, Object value,
                                                int index, boolean sel,
                                                boolean focus)
  {
    Component c = _baseRenderer.getListCellRendererComponent(list, value,
                                                             index, sel,
                                                             focus);
    // A component that is not a JLabel is returned as the base renderer made it.
    if (!(c instanceof JLabel))
      return c;

    JLabel label = (JLabel)c;
    if (value instanceof Node)
    {
      Node node = (Node)value;
      XmlView view = _gui.getView();
      // Names and icons come from the metadata under the view's read lock.
      view.acquireReadLock();
      try
      {
        XmlMetadataResolver resolver = view.getXmlMetadataResolver();
        label.setText(resolver.getMediumDisplayName(node));
        label.setIcon(resolver.getSmallIcon(node));
        // Cleared, so the label derives its disabled icon from this row's icon, not the one it
        // kept from an earlier row.
        label.setDisabledIcon(null);
        label.setToolTipText(resolver.getLongDisplayName(node));
      }
      finally
      {
        view.releaseReadLock();
      }

      if (_gui.__isNodeHighlighted(node))
        label.setBorder(_HIGHLIGHT_BORDER);
    }
    else
    {
      // The label is shared by all rows, so a non-node value gets its text reset and the tooltip
      // cleared. A null value shows as empty text.
      label.setText(value == null ? "" : value.toString());
      label.setToolTipText(null);
    }

    return c;
  }

  private final SwingListGui _gui;
  private final ListCellRenderer _baseRenderer;

  private static final Border _HIGHLIGHT_BORDER =
    BorderFactory.createLineBorder(new Color(0xE0, 0x80, 0x00));
}
