/* Stand-in (skeleton): oracle.bali.inspector.editor.EditorFactoryUtils, written from how this project calls it. */
package oracle.bali.inspector.editor;

import java.awt.Component;
import java.awt.Container;

public class EditorFactoryUtils
{
  public EditorFactoryUtils()
  {
  }
  public static void showErrorMessage(Component a0, Exception a1, String a2)
  {
    throw new UnsupportedOperationException("EditorFactoryUtils.showErrorMessage");
  }
  public static void showErrorMessage(Container a0, Exception a1, String a2)
  {
    throw new UnsupportedOperationException("EditorFactoryUtils.showErrorMessage");
  }
}
