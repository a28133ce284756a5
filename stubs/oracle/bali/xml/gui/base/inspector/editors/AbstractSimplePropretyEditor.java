/* Stand-in (skeleton): oracle.bali.xml.gui.base.inspector.editors.AbstractSimplePropretyEditor, written from how this project calls it. */
package oracle.bali.xml.gui.base.inspector.editors;

import java.beans.PropertyEditor;

public class AbstractSimplePropretyEditor<T> extends java.beans.PropertyEditorSupport
{
  public AbstractSimplePropretyEditor()
  {
  }
  public AbstractSimplePropretyEditor(Class<?> a0)
  {
  }
  protected String getStringForValue(T a0) throws IllegalArgumentException
  {
    throw new UnsupportedOperationException("AbstractSimplePropretyEditor.getStringForValue");
  }
  protected T getValueForString(String a0) throws IllegalArgumentException
  {
    throw new UnsupportedOperationException("AbstractSimplePropretyEditor.getValueForString");
  }
}
