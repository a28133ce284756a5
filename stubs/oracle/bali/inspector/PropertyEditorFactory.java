/* Stand-in for oracle.bali.inspector.PropertyEditorFactory (a property editor that supplies its own table renderer and editors), plain Swing. */
package oracle.bali.inspector;

import java.awt.Component;
import java.util.Locale;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Implemented by property editors that supply their own Swing pieces for
 * the PropertyInspector: a value renderer, an in-place (table cell) editor,
 * a tear-off editor and an advanced (dialog) editor.
 */
public interface PropertyEditorFactory
{
  /**
   * Returns the value being edited.
   */
  Object getEditorValue();

  /**
   * Sets the value being edited.
   */
  void setEditorValue(Object value);

  /**
   * Returns whether {@link #getValueRenderer()} gives a renderer.
   */
  boolean hasValueRenderer();

  /**
   * Returns the renderer of the value cell.
   */
  TableCellRenderer getValueRenderer();

  /**
   * Returns whether {@link #getInPlaceEditor(Locale)} gives an editor.
   */
  boolean hasInPlaceEditor();

  /**
   * Returns the editor of the value cell; its getCellEditorValue() is the
   * new value (normally its text).
   */
  TableCellEditor getInPlaceEditor(Locale locale);

  /**
   * Returns whether {@link #getTearOffEditor()} gives a component.
   */
  boolean hasTearOffEditor();

  /**
   * Returns an editor component that can live outside the inspector.
   */
  Component getTearOffEditor();

  /**
   * Returns whether {@link #getAdvancedEditor()} gives a component.
   */
  boolean hasAdvancedEditor();

  /**
   * Returns the component the inspector shows in an OK/Cancel dialog.
   */
  Component getAdvancedEditor();
}
