/* Stand-in (skeleton): oracle.bali.xml.gui.base.binding.BaseDatabindingEditorGui, written from how this project calls it. */
package oracle.bali.xml.gui.base.binding;

import java.beans.PropertyEditor;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.util.DatabindingHandler;
import org.w3c.dom.Node;

public class BaseDatabindingEditorGui extends XmlGui
{
  public BaseDatabindingEditorGui()
  {
  }
  public BaseDatabindingEditorGui(XmlView a0)
  {
  }
  public DatabindingHandler getDatabindingHandler(XmlKey a0)
  {
    throw new UnsupportedOperationException("BaseDatabindingEditorGui.getDatabindingHandler");
  }
  public PropertyEditor getDatabindingPropertyEditor(XmlContext a0, XmlKey a1, Node a2, Node a3)
  {
    throw new UnsupportedOperationException("BaseDatabindingEditorGui.getDatabindingPropertyEditor");
  }
}
