/* Stand-in (skeleton): oracle.bali.xml.gui.base.inspector.BaseInspectorGui, written from how this project calls it. */
package oracle.bali.xml.gui.base.inspector;

import java.beans.PropertyEditor;
import java.util.Set;
import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BaseInspectorGui extends XmlGui
{
  public BaseInspectorGui()
  {
  }
  public BaseInspectorGui(XmlView a0)
  {
  }
  public static final Object DEFAULT_EDITOR_BIGDECIMAL = null;
  public static final Object DEFAULT_EDITOR_BIGINTEGER = null;
  public static final Object DEFAULT_EDITOR_BYTE = null;
  public static final Object DEFAULT_EDITOR_DOUBLE = null;
  public static final Object DEFAULT_EDITOR_FLOAT = null;
  public static final Object DEFAULT_EDITOR_INTEGER = null;
  public static final Object DEFAULT_EDITOR_LONG = null;
  public static final Object DEFAULT_EDITOR_MULTILINE = null;
  public static final Object DEFAULT_EDITOR_QUALIFIEDNAME = null;
  public static final Object DEFAULT_EDITOR_SHORT = null;
  public static final Object DEFAULT_EDITOR_UNSIGNEDINTEGER = null;
  public boolean containsErrorMessage(Object a0)
  {
    throw new UnsupportedOperationException("BaseInspectorGui.containsErrorMessage");
  }
  public boolean containsWarningMessage(Object a0)
  {
    throw new UnsupportedOperationException("BaseInspectorGui.containsWarningMessage");
  }
  protected PropertyEditor createPropertyEditor(Node a0, XmlKey a1, Object a2)
  {
    throw new UnsupportedOperationException("BaseInspectorGui.createPropertyEditor");
  }
  public PropertyModel createPropertyModel(boolean a0)
  {
    throw new UnsupportedOperationException("BaseInspectorGui.createPropertyModel");
  }
  public void dispose()
  {
    throw new UnsupportedOperationException("BaseInspectorGui.dispose");
  }
  public Set getAttributeValues(Attr a0, Object a1, Object a2, Element a3, Element a4)
  {
    throw new UnsupportedOperationException("BaseInspectorGui.getAttributeValues");
  }
  public Set getAttributeValues(Node a0, XmlKey a1, Object a2, Node a3, XmlKey a4, Node a5, Node a6)
  {
    throw new UnsupportedOperationException("BaseInspectorGui.getAttributeValues");
  }
  public PropertyEditor getPropertyEditor(Node a0, XmlKey a1, Object a2)
  {
    throw new UnsupportedOperationException("BaseInspectorGui.getPropertyEditor");
  }
  public String getTranslatedString(Object a0)
  {
    throw new UnsupportedOperationException("BaseInspectorGui.getTranslatedString");
  }
  public String getTranslatedString(String a0)
  {
    throw new UnsupportedOperationException("BaseInspectorGui.getTranslatedString");
  }
  public XmlView getView()
  {
    throw new UnsupportedOperationException("BaseInspectorGui.getView");
  }
  protected void handleModelChangeEvent(XmlModelEvent a0)
  {
    throw new UnsupportedOperationException("BaseInspectorGui.handleModelChangeEvent");
  }
  public void registerDefaultIdentifier(Object a0, String a1)
  {
    throw new UnsupportedOperationException("BaseInspectorGui.registerDefaultIdentifier");
  }
  public void registerPropertyEditors()
  {
    throw new UnsupportedOperationException("BaseInspectorGui.registerPropertyEditors");
  }
}
