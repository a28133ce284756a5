/* Stand-in (skeleton): oracle.bali.inspector.editor.EditorComponentInfo, written from how this project calls it. */
package oracle.bali.inspector.editor;

import java.util.Map;

public class EditorComponentInfo
{
  public EditorComponentInfo()
  {
  }
  public Map getProperties()
  {
    throw new UnsupportedOperationException("EditorComponentInfo.getProperties");
  }
}
