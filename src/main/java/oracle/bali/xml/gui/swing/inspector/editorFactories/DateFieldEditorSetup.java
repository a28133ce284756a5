/*
 * Connects a DateFieldEditor to its property so that edits are written back when focus leaves it.
 * configure attaches one listener for focus, key and date-change events and stores the applier on
 * the editor. Non-Escape keys and date changes mark the editor dirty, and Escape restores the
 * property's current text. On a permanent focus loss, a dirty, changed value goes through the
 * property editor and the applier. If that fails, the editor and the property return to the old
 * text and an error is shown.
 */
package oracle.bali.xml.gui.swing.inspector.editorFactories;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import oracle.bali.inspector.PropertyEditorFactory2;
import oracle.bali.inspector.editor.EditorComponentSetup;
import oracle.bali.inspector.editor.EditorFactoryUtils;
import oracle.bali.inspector.editor.PropertyValueApplier;

public class DateFieldEditorSetup extends EditorComponentSetup
{
  public boolean canConfigure(Component inlineEditor)
  {
    return (inlineEditor instanceof DateFieldEditor);
  }

  public void configure(PropertyEditorFactory2 propertyEditor, PropertyValueApplier applier, Component inlineEditor)
  {

    // Other component types are ignored, so any inline editor can be offered to this setup.
    if (!canConfigure(inlineEditor))
      return;

    DateFieldEditor dateFieldEditor = (DateFieldEditor) inlineEditor;
    addPropertyInspectorListeners(dateFieldEditor, propertyEditor);
    dateFieldEditor.setPropertyValueApplier(applier);
  }

  protected void addPropertyInspectorListeners(DateFieldEditor editor, PropertyEditorFactory2 propertyEditor)
  {
    DateFieldListener listener = new DateFieldListener(editor, propertyEditor);
    editor.addFocusListener(listener);
    editor.addKeyListener(listener);
    editor.addPropertyChangeListener("date", listener);
  }


  private static class DateFieldListener extends KeyAdapter implements FocusListener,
                                                                       PropertyChangeListener
  {
    public DateFieldListener(DateFieldEditor editor, PropertyEditorFactory2 propertyEditor)
    {
      _editor = editor;
      _propertyEditor = propertyEditor;
    }


    public void focusGained(FocusEvent e)
    {
    }

    public void focusLost(FocusEvent e)
    {
      // A temporary focus loss doesn't commit the value.
      if (e.isTemporary())
        return;

      applyValueFromEditor();
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
      _editor.setDirty(true);
    }

    /**
     * Every key except Escape marks the editor dirty, navigation keys included.
     */
    public void keyPressed(KeyEvent e)
    {
      if (e.getKeyCode() != KeyEvent.VK_ESCAPE)
      {
        _editor.setDirty(true);
        return;
      }

      // Escape restores the property's current value
      String oldText = _propertyEditor.getAsText();
      _editor.setText(oldText);
    }

    protected void applyValueFromEditor()
    {
      // Nothing is written unless a key or a date change has marked the editor dirty.
      if (!_editor.isDirty())
        return;

      String newValue = _editor.getText();
      String oldValue = _propertyEditor.getAsText();

      // Null and empty count as equal, so clearing an already empty value writes nothing.
      if (isEmpty(newValue) && isEmpty(oldValue))
        return;

      // newValue is never null here, because getText returns the empty string when there is no
      // date.
      if (newValue.equals(oldValue))
        return;

      try
      {
        _propertyEditor.setAsText(newValue);
        // Needs the applier that configure set; if it is missing, the call throws and the catch
        // below handles it.
        _editor.getPropertyValueApplier().apply(_propertyEditor.getValue());
      }
      catch (Exception ex)
      {
        // Restoring is best effort: failures here are ignored so the original error is still
        // reported.
        try
        {
          _editor.setText(oldValue);
          _propertyEditor.setAsText(oldValue);
        }
        catch (Exception e)
        {
        }
        // Reports the first exception together with the rejected text, using the editor's
        // container as parent.
        EditorFactoryUtils.showErrorMessage(_editor.getParent(), ex, newValue);
      }
    }

    private static boolean isEmpty(String s)
    {
      return (s == null) || (s.length() == 0);
    }

    private DateFieldEditor _editor;
    private PropertyEditorFactory2 _propertyEditor;
  }
}
