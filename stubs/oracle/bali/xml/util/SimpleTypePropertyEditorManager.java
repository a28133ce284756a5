/* Stand-in (skeleton): oracle.bali.xml.util.SimpleTypePropertyEditorManager, written from how this project calls it. */
package oracle.bali.xml.util;

import java.beans.PropertyEditor;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleType;

public class SimpleTypePropertyEditorManager
{
  public SimpleTypePropertyEditorManager()
  {
  }
  public static SimpleTypePropertyEditorManager getInstance()
  {
    throw new UnsupportedOperationException("SimpleTypePropertyEditorManager.getInstance");
  }
  public PropertyEditor getPropertyEditor(SimpleType a0) throws GrammarException
  {
    throw new UnsupportedOperationException("SimpleTypePropertyEditorManager.getPropertyEditor");
  }
  public void registerPropertyEditor(String a0, String a1, Class<?> a2)
  {
    throw new UnsupportedOperationException("SimpleTypePropertyEditorManager.registerPropertyEditor");
  }
}
