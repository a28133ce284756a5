/* Stand-in for oracle.bali.xml.gui.base.BaseGlobalNodeTypeGui (toolkit-neutral base of the GUI for text, CDATA, comment and PI nodes). */
package oracle.bali.xml.gui.base;

import java.beans.PropertyEditor;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;

/**
 * Base of the GUIs that create, customize and edit the global node types
 * (text, CDATA, comment, processing instruction). The base has no editors:
 * toolkit subclasses supply them for {@code GlobalNodeTypeKey}s and answer
 * null (no special editor) for the other keys through these defaults.
 */
public class BaseGlobalNodeTypeGui extends XmlGui
{
  /** Creates the GUI for a view. */
  public BaseGlobalNodeTypeGui(XmlView view)
  {
    super(view);
  }

  /** Returns the creator for a key, or null when this GUI has none. */
  public NodeCreator getNodeCreator(XmlKey key)
  {
    return null;
  }

  /** Returns the customizer for a key, or null when this GUI has none. */
  public NodeCustomizer getNodeCustomizer(XmlKey key)
  {
    return null;
  }

  /** Returns the property editor for a key, or null when this GUI has none. */
  public PropertyEditor getPropertyEditor(XmlKey key)
  {
    return null;
  }
}
