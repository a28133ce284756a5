package oracle.bali.xml.gui.swing.creator;

import java.beans.PropertyEditor;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;

public abstract class XmlElementCreator extends java.beans.PropertyEditorSupport implements NodeCreator, NodeCustomizer
{
  public XmlElementCreator()
  {
  }
  public void setHelpTopic(String a0)
  {
    throw new UnsupportedOperationException("XmlElementCreator.setHelpTopic");
  }
}
