/*
 * Creates a DateFieldEditor for properties whose component info holds a DateFieldEditorConfig, and
 * registers DateFieldEditorSetup so its listeners and applier get attached to each editor. The
 * editor starts from the property's current text and is enabled only when EDITABLE is true.
 */
package oracle.bali.xml.gui.swing.inspector.editorFactories;

import java.awt.Component;
import java.text.DateFormat;

import oracle.bali.inspector.InspectorPropertyEditor;
import oracle.bali.inspector.editor.EditorComponentInfo;
import oracle.bali.inspector.editor.EditorComponentSetupRegistry;
import oracle.bali.inspector.editor.MappedEditorFactoryInfo;

public class DateFieldEditorFactory extends AbstractFieldEditorFactory<DateFieldEditorConfig>
{
  public DateFieldEditorFactory()
  {
    super(DateFieldEditorConfig.class);
    // Each construction registers a new setup object.
    EditorComponentSetupRegistry.instance().register(new DateFieldEditorSetup());
  }

  @Override
  public Component createComponent(InspectorPropertyEditor ipe)
  {
    EditorComponentInfo eci = ipe.getEditorComponentInfo();
    DateFieldEditorConfig dfec = getComponentConfigInfo(eci);
    String datePattern = dfec.getDatePattern();
    DateFormat displayDateFormat = dfec.getDisplayDateFormat();
    DateFieldEditor dateFieldEditor = new DateFieldEditor(datePattern, displayDateFormat);
    // If the pattern can't parse this text, the editor stays empty.
    dateFieldEditor.setText(ipe.getAsText());
    dateFieldEditor.setEnabled(((Boolean)eci.getProperties().get(MappedEditorFactoryInfo.EDITABLE)).booleanValue());
    return dateFieldEditor;
   }
}
