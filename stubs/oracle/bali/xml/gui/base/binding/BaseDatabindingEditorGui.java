/* Stand-in for oracle.bali.xml.gui.base.binding.BaseDatabindingEditorGui (toolkit-neutral base of the DATABINDING_PROPERTY_EDITOR GUI). */
package oracle.bali.xml.gui.base.binding;

import java.beans.PropertyEditor;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.util.DatabindingHandler;
import org.w3c.dom.Node;

/**
 * Base of the GUIs that edit a data-bound attribute value. Data binding is
 * described by metadata; without metadata there is no handler.
 */
public class BaseDatabindingEditorGui extends XmlGui
{
  /** Creates the GUI for a view. */
  public BaseDatabindingEditorGui(XmlView view)
  {
    super(view);
  }

  /**
   * Returns the handler that turns a chosen data path into an expression for
   * an attribute, or null: no metadata declares one.
   */
  public DatabindingHandler getDatabindingHandler(XmlKey attributeKey)
  {
    return null;
  }

  /**
   * Returns the editor of a data-bound value; the base has no user interface
   * and returns null.
   */
  public PropertyEditor getDatabindingPropertyEditor(XmlContext context, XmlKey attributeKey,
                                                     Node attribute, Node owner)
  {
    return null;
  }
}
