/* Stand-in (skeleton): oracle.bali.xml.gui.base.inspector.editors.InspectorPropertyEditorSupport, written from how this project calls it. */
package oracle.bali.xml.gui.base.inspector.editors;

import java.beans.PropertyEditor;
import oracle.bali.xml.model.XmlContext;

public abstract class InspectorPropertyEditorSupport implements PropertyEditor
{
  public InspectorPropertyEditorSupport()
  {
  }
  public XmlContext getXmlContext()
  {
    throw new UnsupportedOperationException("InspectorPropertyEditorSupport.getXmlContext");
  }
}
