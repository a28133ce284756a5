/* Stand-in for oracle.bali.inspector.PropertyEditorAdapter (turns any PropertyEditor into an InspectorPropertyEditor), plain Swing. */
package oracle.bali.inspector;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.util.Locale;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import oracle.bali.inspector.editor.EditorComponentInfo;

/**
 * Wraps a PropertyEditor as an InspectorPropertyEditor: every PropertyEditor
 * method goes to the wrapped editor. Its in-place editor is a combo box of
 * the editor's tags when it has tags, else a border-less text field; the
 * cell editor value is the chosen or typed text. The advanced editor is the
 * wrapped editor's custom editor.
 */
public class PropertyEditorAdapter implements InspectorPropertyEditor
{
  /**
   * Wraps a property editor.
   */
  public PropertyEditorAdapter(PropertyEditor editor)
  {
    _editor = editor;
  }

  /**
   * Returns the wrapped editor.
   */
  public PropertyEditor getPropertyEditor()
  {
    return _editor;
  }

  public void setValue(Object value)
  {
    _editor.setValue(value);
  }

  public Object getValue()
  {
    return _editor.getValue();
  }

  public boolean isPaintable()
  {
    return _editor.isPaintable();
  }

  public void paintValue(Graphics gfx, Rectangle box)
  {
    _editor.paintValue(gfx, box);
  }

  public String getJavaInitializationString()
  {
    return _editor.getJavaInitializationString();
  }

  public String getAsText()
  {
    return _editor.getAsText();
  }

  public void setAsText(String text) throws IllegalArgumentException
  {
    _editor.setAsText(text);
  }

  public String[] getTags()
  {
    return _editor.getTags();
  }

  public Component getCustomEditor()
  {
    return _editor.getCustomEditor();
  }

  public boolean supportsCustomEditor()
  {
    return _editor.supportsCustomEditor();
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    _editor.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    _editor.removePropertyChangeListener(listener);
  }

  public Object getEditorValue()
  {
    return getValue();
  }

  public void setEditorValue(Object value)
  {
    setValue(value);
  }

  public boolean hasValueRenderer()
  {
    return false;
  }

  public TableCellRenderer getValueRenderer()
  {
    return DisplayValueRenderer.getTableCellRenderer();
  }

  public boolean hasInPlaceEditor()
  {
    return true;
  }

  public TableCellEditor getInPlaceEditor(Locale locale)
  {
    String[] tags = getTags();
    if (tags != null && tags.length > 0)
    {
      JComboBox<String> combo = new JComboBox<String>(tags);
      combo.setBorder(BorderFactory.createEmptyBorder());
      if (locale != null)
        combo.setLocale(locale);
      DefaultCellEditor ed = new DefaultCellEditor(combo);
      ed.setClickCountToStart(1);
      return ed;
    }
    JTextField field = new JTextField();
    field.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 1));
    if (locale != null)
      field.setLocale(locale);
    DefaultCellEditor ed = new DefaultCellEditor(field);
    ed.setClickCountToStart(1);
    return ed;
  }

  public boolean hasTearOffEditor()
  {
    return false;
  }

  public Component getTearOffEditor()
  {
    return null;
  }

  public boolean hasAdvancedEditor()
  {
    return _editor.supportsCustomEditor();
  }

  public Component getAdvancedEditor()
  {
    return _editor.supportsCustomEditor() ? _editor.getCustomEditor() : null;
  }

  public EditorComponentInfo getEditorComponentInfo()
  {
    return null;
  }

  private final PropertyEditor _editor;
}
