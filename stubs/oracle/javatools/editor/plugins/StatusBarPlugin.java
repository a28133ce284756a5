/* Stand-in for oracle.javatools.editor.plugins.StatusBarPlugin: a status panel with the caret line/column and the insert/overwrite mode. */
package oracle.javatools.editor.plugins;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.Element;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.resource.BundleHelper;

/**
 * Shows "Line n, Column m" of the caret and Insert / Overwrite / Read Only.
 */
public class StatusBarPlugin implements EditorPlugin, CaretListener
{
  /** Creates the status panel with labels in {@code font}. */
  public StatusBarPlugin(Font font)
  {
    _panel.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
    _panel.add(_position, BorderLayout.WEST);
    _panel.add(_mode, BorderLayout.EAST);
    if (font != null)
    {
      _position.setFont(font);
      _mode.setFont(font);
    }
  }

  /** Returns the status panel. */
  public Component getPanel()
  {
    return _panel;
  }

  public void install(BasicEditorPane pane)
  {
    _pane = pane;
    pane.addCaretListener(this);
    _update();
  }

  public void deinstall(BasicEditorPane pane)
  {
    pane.removeCaretListener(this);
    _pane = null;
  }

  /** Refreshes on document, mode and editability changes. */
  public void propertyChange(PropertyChangeEvent evt)
  {
    _update();
  }

  /** Refreshes the position. */
  public void caretUpdate(CaretEvent e)
  {
    _update();
  }

  private void _update()
  {
    if (_pane == null)
    {
      return;
    }
    BundleHelper msg = EditorProperties.getEditorBundle();
    int dot = _pane.getCaretPosition();
    Element root = _pane.getDocument().getDefaultRootElement();
    int line = root.getElementIndex(dot);
    int column = dot - root.getElement(line).getStartOffset();
    _position.setText(MessageFormat.format(msg.getString("STATUS_POSITION"),
                                           String.valueOf(line + 1), String.valueOf(column + 1)));
    _mode.setText(msg.getString(!_pane.isEditable() ? "STATUS_READ_ONLY" :
                                _pane.isOverwriteMode() ? "STATUS_OVERWRITE" : "STATUS_INSERT"));
  }

  private final JPanel _panel = new JPanel(new BorderLayout());
  private final JLabel _position = new JLabel(" ");
  private final JLabel _mode = new JLabel(" ");
  private BasicEditorPane _pane;
}
