/* Stand-in for oracle.bali.inspector.editor.MappedEditorFactoryInfo (the keys of an EditorComponentInfo's properties), plain Java. */
package oracle.bali.inspector.editor;

/**
 * Keys of the properties map of an {@link EditorComponentInfo}.
 */
public final class MappedEditorFactoryInfo
{
  private MappedEditorFactoryInfo()
  {
  }

  /** Key: the configuration bean an EditorComponentFactory builds from. */
  public static final Object COMPONENT_CONFIG_INFO = "MappedEditorFactoryInfo.componentConfigInfo";

  /** Key: Boolean, whether the built component is editable (TRUE by default). */
  public static final Object EDITABLE = "MappedEditorFactoryInfo.editable";
}
