/* Stand-in (skeleton): oracle.bali.inspector.editor.MappedEditorFactoryInfo, written from how this project calls it. */
package oracle.bali.inspector.editor;


public class MappedEditorFactoryInfo
{
  public MappedEditorFactoryInfo()
  {
  }
  public static final Object COMPONENT_CONFIG_INFO = null;
  public static final Object EDITABLE = null;
}
