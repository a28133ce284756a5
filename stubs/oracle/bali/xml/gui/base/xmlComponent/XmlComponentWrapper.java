/* Stand-in for oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper (one field of an XML form: model, property editor, component). */
package oracle.bali.xml.gui.base.xmlComponent;

import java.awt.Component;
import java.awt.Container;
import org.w3c.dom.Node;

/**
 * One field of an XML form: its {@link XmlComponentModel}, its
 * {@link XmlComponentPropertyEditor} and the toolkit's
 * {@link XmlWrappedComponent}. Moves the value between the model and the
 * component through the editor. A toolkit subclass creates the wrapped
 * component and gives it with {@link #setXmlWrappedComponent}.
 */
public class XmlComponentWrapper
{
  /**
   * Creates a field.
   * @param model the model of the field
   * @param editor the editor of the field's value and component
   */
  public XmlComponentWrapper(XmlComponentModel model, XmlComponentPropertyEditor editor)
  {
    _model = model;
    _editor = editor;
  }

  /**
   * Creates a field whose model and editor a subclass sets with
   * {@link #setXmlComponentModel} and {@link #setPropertyEditor}.
   */
  protected XmlComponentWrapper()
  {
  }

  /** Sets the model of the field. */
  protected void setXmlComponentModel(XmlComponentModel model)
  {
    _model = model;
  }

  /** Sets the editor of the field. */
  protected void setPropertyEditor(XmlComponentPropertyEditor editor)
  {
    _editor = editor;
  }

  /** Returns the model of the field. */
  public XmlComponentModel getXmlComponentModel()
  {
    return _model;
  }

  /** Returns the editor of the field. */
  public XmlComponentPropertyEditor getPropertyEditor()
  {
    return _editor;
  }

  /** Returns the toolkit component of the field. */
  public XmlWrappedComponent getXmlWrappedComponent()
  {
    return _wrapped;
  }

  /** Sets the toolkit component of the field. */
  protected void setXmlWrappedComponent(XmlWrappedComponent wrapped)
  {
    _wrapped = wrapped;
  }

  /**
   * Returns the enclosing field (of a header this field is in), or null;
   * this stand-in nests no fields, so always null.
   */
  public XmlComponentWrapper getParent()
  {
    return null;
  }

  /**
   * Hands over the header component (section or tabs) holding the child
   * fields of this one; nothing in this stand-in reads it back.
   */
  public void setChildHeaderComponent(Container header)
  {
  }

  /** True: the component commits its value when it loses focus or changes its selection. */
  public boolean addFocusTracker()
  {
    return true;
  }

  /** False: the component is refreshed only for changes of its own node. */
  public boolean alwaysUpdateXmlComponentFromModel()
  {
    return false;
  }

  /** True when the field may be changed. */
  public boolean isEditable()
  {
    return !getXmlComponentModel().isReadOnly();
  }

  /** Enables or disables the component. */
  public void setEnabled(boolean enabled)
  {
    if (getXmlWrappedComponent() != null)
      getXmlWrappedComponent().setEnabled(enabled);
  }

  /** Returns the value shown by the component (through the editor). */
  public String getXmlComponentValue()
  {
    _ensureComponent();
    getPropertyEditor().updatePropertyValueFromXmlComponent();
    return getPropertyEditor().getAsText();
  }

  /** Shows a value in the component (through the editor). */
  public void setXmlComponentValue(String value)
  {
    _ensureComponent();
    _load(value);
    getPropertyEditor().updateXmlComponentFromPropertyValue();
  }

  /** Shows the model's value in the component, unless its editor suspends updates. */
  public void updateXmlComponentFromModel()
  {
    if (getPropertyEditor() instanceof AbstractXmlPropertyEditorFactoryDecorator &&
        ((AbstractXmlPropertyEditorFactoryDecorator)getPropertyEditor()).isSuppressUpdatingXmlComponent())
      return;
    Object value = getXmlComponentModel().getModelValue();
    setXmlComponentValue(value == null ? null : value.toString());
  }

  /** Re-reads the model's value into the component. */
  public void invalidateXmlComponent()
  {
    updateXmlComponentFromModel();
  }

  /**
   * Commits the component's value to the model when it differs; a value the
   * grammar refuses is shown as invalid and not committed. An editor whose
   * text is null holds no value of its own (a table) and commits nothing.
   */
  public void updateModelFromXmlComponent()
  {
    if (!isEditable())
      return;
    String text;
    try
    {
      text = getXmlComponentValue();
    }
    catch (RuntimeException e)
    {
      if (getXmlWrappedComponent() != null)
        getXmlWrappedComponent().showExceptionErrorMessage(e);
      return;
    }
    if (text == null)
      return;
    Object old = getXmlComponentModel().getModelValue();
    String oldText = (old == null) ? "" : old.toString();
    String newText = text;
    if (oldText.equals(newText))
      return;
    try
    {
      Node parent = getXmlComponentModel().getParentNode();
      if (newText.length() > 0 && parent instanceof org.w3c.dom.Element)
      {
        getXmlComponentModel().getView().getXmlMetadataResolver().validateValue(
          getXmlComponentModel().getXmlKey(), (org.w3c.dom.Element)parent, newText);
      }
    }
    catch (RuntimeException e)
    {
      if (getXmlWrappedComponent() != null)
        getXmlWrappedComponent().highlightInvalidXmlComponentValue(false, e.getLocalizedMessage(), newText);
      return;
    }
    try
    {
      getXmlComponentModel().commitModelValue(newText);
    }
    catch (RuntimeException e)
    {
      if (getXmlWrappedComponent() != null)
        getXmlWrappedComponent().showExceptionErrorMessage(e);
    }
  }

  /** Shows the required-value, error or warning feedback of the model. */
  public void highlightErrorOrWarning()
  {
    XmlWrappedComponent wrapped = getXmlWrappedComponent();
    XmlComponentModel model = getXmlComponentModel();
    if (wrapped == null)
      return;
    model.checkForErrorsAndWarnings();
    if (!model.modelValueContainsError() && model.isRequired() && model.getModelValue() == null)
      wrapped.highlightRequiredValue();
    else
      wrapped.highlightErrorOrWarning();
  }

  /**
   * Takes the focus when the selected object is the field's node; returns
   * true when it did.
   */
  public boolean handleSelectionChanged(Object selected)
  {
    XmlWrappedComponent wrapped = getXmlWrappedComponent();
    if (selected == null || wrapped == null || selected != getXmlComponentModel().getNode())
      return false;
    Component c = wrapped.getWrappedComponent();
    if (c != null)
      c.requestFocusInWindow();
    return true;
  }

  /** Releases the component. */
  public void dispose()
  {
    if (getXmlWrappedComponent() != null)
      getXmlWrappedComponent().dispose();
  }

  // the editor's component exists before values move to or from it
  private void _ensureComponent()
  {
    if (getXmlWrappedComponent() != null)
      getXmlWrappedComponent().getWrappedComponent();
  }

  private void _load(String value)
  {
    try
    {
      getPropertyEditor().setAsText(value);
    }
    catch (RuntimeException e)
    {
      getPropertyEditor().setValue(value);
    }
  }

  private XmlComponentModel _model;
  private XmlComponentPropertyEditor _editor;
  private XmlWrappedComponent _wrapped;
}
