/*
 * Builds the inspector's text field for properties whose component info carries a
 * DataboundFieldEditorConfig. When the config has a GUI, the field comes from the GUI's
 * createTextField and its editability follows the EDITABLE property. Without a GUI, a plain
 * JTextField is made and keeps its default editability. Either way, the field takes the XML
 * context's locale when a context is present.
 */
package oracle.bali.xml.gui.swing.inspector.editorFactories;

import java.awt.Component;
import java.util.Locale;

import javax.swing.JTextField;

import oracle.bali.inspector.InspectorPropertyEditor;
import oracle.bali.inspector.editor.EditorComponentInfo;
import oracle.bali.inspector.editor.MappedEditorFactoryInfo;
import oracle.bali.xml.gui.swing.binding.SwingDatabindingEditorGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public class DataboundFieldEditorFactory extends AbstractFieldEditorFactory<DataboundFieldEditorConfig>
{
  public DataboundFieldEditorFactory()
  {
    super(DataboundFieldEditorConfig.class);
  }

  @Override
   public Component createComponent(InspectorPropertyEditor ipe)
  {
    EditorComponentInfo eci = ipe.getEditorComponentInfo();
    // Not null-checked, because createInlineEditor only gets here after canCreateEditorFrom has
    // found a config of this type.
    DataboundFieldEditorConfig dfec = getComponentConfigInfo(eci);

    SwingDatabindingEditorGui gui = dfec.getGui();
    XmlContext context        = dfec.getXmlContext();
    XmlKey nodeKey              = dfec.getNodeKey();
    Node node = dfec.getNode();
    Node parentNode = dfec.getParentNode();
    Locale locale = null;

    if (context != null)
      locale = context.getLocale();

    JTextField textField = null;

    if (gui == null)
    {
      textField = new JTextField();

      if (locale != null)
        textField.setLocale(locale);
    }
    else
    {
      textField = gui.createTextField(context, nodeKey, node, parentNode, true);

      if (locale != null)
        textField.setLocale(locale);

      // EDITABLE must be present as a Boolean; a missing entry throws NullPointerException on
      // unboxing.
      textField.setEditable(((Boolean)eci.getProperties().get(MappedEditorFactoryInfo.EDITABLE)).booleanValue());
    }

    return textField;
   }
}
