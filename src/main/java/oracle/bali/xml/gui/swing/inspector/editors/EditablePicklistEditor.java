package oracle.bali.xml.gui.swing.inspector.editors;

import java.beans.PropertyEditor;
import java.util.List;

import javax.swing.ListCellRenderer;

import oracle.bali.xml.gui.base.inspector.editors.AbstractSimplePropretyEditor;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.ContextualPropertyEditor;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider2;
import oracle.bali.xml.util.DefaultAttributeValueItem;

/**
 * EditablePicklistEditor allows a user to enter value for an attribute both
 * as plain text or choose entry from a picklist.
 */
public abstract class EditablePicklistEditor
  extends AbstractSimplePropretyEditor<AttributeValueItem>
  implements ContextualPropertyEditor, PropertyEditor, AttributeValueItemProvider2
{
  /** 
   * Creates a new EditablePicklistEditor. 
   */
  public EditablePicklistEditor()
  {
    super(AttributeValueItem.class);
  }

  /**
   * @inheritDoc
   */
  public boolean isConstrainedToEnumeration()
  {
    // Free text is allowed, so values that are not in the picklist are accepted.
    return false;
  }

  /**
   * Returns a list of AttributeValueItems for this editor
   */
  public abstract List getAttributeValueItems();

  /**
   * Subclasses may have special needs for rendering the list e.g.
   * ordering, hierarchy etc.
   * 
   * @return true in case the editor provides a custom list cell render
   * @see #getCustomListCellRenderer(AttributeValueItem)
   */
  public boolean hasCustomRenderer()
  {
    return false;
  }

  /**
   * Get custom renderer
   * 
   * @return renderer
   * 
   * @see #hasCustomRenderer()
   */
  public ListCellRenderer getCustomListCellRenderer(AttributeValueItem value)
  {
    // This is only consulted when hasCustomRenderer returns true, and it is null by default.
    return null;
  }

  /**
   * @inheritDoc
   */
  protected AttributeValueItem getValueForString(String string)
  {
    // Null or empty text maps to no value rather than to an empty item.
    if (string == null || string.equals(""))
      return null;

    return new DefaultAttributeValueItem(string);
  }

  /**
   * @inheritDoc
   */
  protected String getStringForValue(AttributeValueItem value)
  {
    // Callers pass a non-null item here, because a null value would throw.
    return value.toString();
  }

  /**
   * Sets context for the current editing session.
   * 
   * @param propertyEditorContext
   */
  public void setContext(PropertyEditorContext propertyEditorContext)
  {
    // clone context to prevent modification from its source
    _propertyEditorContext = propertyEditorContext.clone();
  }

  /**
   * Clears context after finishing editing.
   */
  public void clearContext()
  {
    _propertyEditorContext = null;
  }

  protected final XmlContext getXmlContext()
  {
    // This is null outside an editing session, that is, before setContext or after clearContext.
    return _propertyEditorContext == null ? null : _propertyEditorContext.getXmlContext();
  }

  private PropertyEditorContext _propertyEditorContext;
}
