/* Stand-in for oracle.bali.xml.gui.base.xmlComponent.AbstractXmlPropertyEditorFactoryDecorator (field editor whose component updates can be suspended). */
package oracle.bali.xml.gui.base.xmlComponent;

/**
 * A field editor whose component can be kept from following the model
 * while a custom editor dialog edits the value (the model changes it makes
 * must not reset the component).
 */
public abstract class AbstractXmlPropertyEditorFactoryDecorator extends XmlComponentPropertyEditor
{
  /** Creates the editor. */
  public AbstractXmlPropertyEditorFactoryDecorator()
  {
  }

  /** While true, the wrapper does not copy model values into the component. */
  public void setSuppressUpdatingXmlComponent(boolean suppress)
  {
    _suppress = suppress;
  }

  /** Returns the flag set by {@link #setSuppressUpdatingXmlComponent}. */
  public boolean isSuppressUpdatingXmlComponent()
  {
    return _suppress;
  }

  private boolean _suppress;
}
