/* Stand-in (skeleton): oracle.javatools.editor.EditorProperties, written from how this project calls it. */
package oracle.javatools.editor;

import oracle.javatools.resource.BundleHelper;

public class EditorProperties
{
  public EditorProperties()
  {
  }
  public boolean getBooleanProperty(String a0)
  {
    throw new UnsupportedOperationException("EditorProperties.getBooleanProperty");
  }
  public static BundleHelper getEditorBundle()
  {
    throw new UnsupportedOperationException("EditorProperties.getEditorBundle");
  }
  public static EditorProperties getProperties()
  {
    throw new UnsupportedOperationException("EditorProperties.getProperties");
  }
  public void putBooleanProperty(String a0, boolean a1)
  {
    throw new UnsupportedOperationException("EditorProperties.putBooleanProperty");
  }
  public void putIntegerProperty(String a0, int a1)
  {
    throw new UnsupportedOperationException("EditorProperties.putIntegerProperty");
  }
}
