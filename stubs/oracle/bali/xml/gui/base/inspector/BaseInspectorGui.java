/* Stand-in for oracle.bali.xml.gui.base.inspector.BaseInspectorGui (toolkit-neutral base of the property inspector GUI). */
package oracle.bali.xml.gui.base.inspector;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.util.AttributeValueUtils;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.base.BaseGuiUtils;
import oracle.bali.xml.gui.base.binding.BaseDatabindingEditorGui;
import oracle.bali.xml.gui.base.inspector.editors.BooleanEditor;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.metadata.ContextualPropertyEditor;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.bali.xml.util.DefaultAttributeValueItem;
import oracle.bali.xml.util.SimpleTypePropertyEditorManager;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base of the property inspector GUIs: makes the {@link XmlDomPropertyModel}
 * of the selected element, chooses the property editor of each attribute
 * (metadata, then the editor registered for its simple type in
 * {@link SimpleTypePropertyEditorManager}, then a text editor whose tags are
 * the type's enumeration), and answers the value choices of an attribute.
 */
public class BaseInspectorGui extends XmlGui
{
  /** Default editor id: xsd:decimal. */
  public static final String DEFAULT_EDITOR_BIGDECIMAL = "bigDecimal";
  /** Default editor id: xsd:integer. */
  public static final String DEFAULT_EDITOR_BIGINTEGER = "bigInteger";
  /** Default editor id: xsd:byte. */
  public static final String DEFAULT_EDITOR_BYTE = "byte";
  /** Default editor id: xsd:double. */
  public static final String DEFAULT_EDITOR_DOUBLE = "double";
  /** Default editor id: xsd:float. */
  public static final String DEFAULT_EDITOR_FLOAT = "float";
  /** Default editor id: xsd:int. */
  public static final String DEFAULT_EDITOR_INTEGER = "integer";
  /** Default editor id: xsd:long. */
  public static final String DEFAULT_EDITOR_LONG = "long";
  /** Default editor id: multi-line text. */
  public static final String DEFAULT_EDITOR_MULTILINE = "multiline";
  /** Default editor id: xsd:QName. */
  public static final String DEFAULT_EDITOR_QUALIFIEDNAME = "qualifiedName";
  /** Default editor id: xsd:short. */
  public static final String DEFAULT_EDITOR_SHORT = "short";
  /** Default editor id: xsd:unsignedInt. */
  public static final String DEFAULT_EDITOR_UNSIGNEDINTEGER = "unsignedInteger";

  /** Creates the GUI for a view. */
  public BaseInspectorGui(XmlView view)
  {
    super(view);
  }

  /**
   * Creates a property model.
   * @param trackSelection true for a model that shows the view's selected
   *        element (the only kind this stand-in makes)
   */
  public PropertyModel createPropertyModel(boolean trackSelection)
  {
    XmlDomPropertyModel model = new XmlDomPropertyModel(this);
    _models.add(model);
    return model;
  }

  /**
   * Returns the property editor of an attribute.
   * @param node the element owning the attribute
   * @param key the attribute key
   * @param value the current value text, or null
   */
  public PropertyEditor getPropertyEditor(Node node, XmlKey key, Object value)
  {
    _ensureEditorsRegistered();
    return createPropertyEditor(node, key, value);
  }

  /**
   * Creates the property editor of an attribute: the metadata's editor, the
   * one registered for its simple type, else a text editor (with the
   * type's enumeration values as tags).
   */
  protected PropertyEditor createPropertyEditor(Node node, XmlKey key, Object value)
  {
    XmlMetadataResolver resolver = getView().getXmlMetadataResolver();
    PropertyEditor editor = resolver.getPropertyEditor(key);
    if (editor != null)
      return editor;
    SimpleType type = resolver.getModifiedSimpleType(node, key, value);
    if (type != null)
    {
      try
      {
        editor = SimpleTypePropertyEditorManager.getInstance().getPropertyEditor(type);
      }
      catch (GrammarException e)
      {
        _LOGGER.log(Level.FINE, "no editor for " + key, e);
      }
      if (editor != null)
        return editor;
    }
    return new TextEditor(_enumeration(type));
  }

  /**
   * Registers the editors of XML Schema simple types; the base registers
   * {@link BooleanEditor} for xsd:boolean. Called once before the first
   * editor is made; subclasses add theirs after calling this.
   */
  public void registerPropertyEditors()
  {
    SimpleTypePropertyEditorManager.getInstance().registerPropertyEditor(
      _XSD, "boolean", BooleanEditor.class);
  }

  /**
   * Names the editor class of a default editor id (e.g. {@link #DEFAULT_EDITOR_FLOAT});
   * this stand-in reads no default editor ids, so keeps none.
   */
  public void registerDefaultIdentifier(Object id, String className)
  {
  }

  /** Returns true when a message, or a collection of messages, holds an error. */
  public boolean containsErrorMessage(Object messages)
  {
    for (Object m : _asCollection(messages))
    {
      if (BaseGuiUtils.isError(m))
        return true;
    }
    return false;
  }

  /** Returns true when a message, or a collection of messages, holds a warning. */
  public boolean containsWarningMessage(Object messages)
  {
    for (Object m : _asCollection(messages))
    {
      if (BaseGuiUtils.isWarning(m))
        return true;
    }
    return false;
  }

  /**
   * Returns the value choices (AttributeValueItems) of an attribute.
   * @param attr the attribute, or null when not set
   * @param attrKey the attribute key
   * @param ownerKey the key of the owning element
   * @param owner the owning element
   * @param nearestAncestor the nearest element in the document
   */
  public Set getAttributeValues(Attr attr, XmlKey attrKey, XmlKey ownerKey,
                                Element owner, Element nearestAncestor)
  {
    return getAttributeValues(attr, attrKey, (attr == null) ? null : attr.getValue(),
                              owner, ownerKey, nearestAncestor, owner);
  }

  /**
   * Returns the value choices (AttributeValueItems) of an attribute: those
   * of its editor (items or tags), else its type's enumeration. Never null.
   */
  public Set getAttributeValues(Node attr, XmlKey attrKey, Object value, Node ownerNode,
                                XmlKey ownerKey, Node nearestAncestor, Node targetNode)
  {
    Set<AttributeValueItem> items = new LinkedHashSet<AttributeValueItem>();
    XmlView view = getView();
    view.acquireReadLock();
    try
    {
      Node owner = (ownerNode != null) ? ownerNode : nearestAncestor;
      PropertyEditor editor = getPropertyEditor(owner, attrKey, value);
      if (editor instanceof ContextualPropertyEditor)
      {
        PropertyEditorContext.setContext(editor, PropertyEditorContext.create(
          getGuiContext(), attrKey, attr, ownerNode, ownerKey, nearestAncestor, targetNode));
      }
      try
      {
        if (editor instanceof AttributeValueItemProvider)
        {
          for (Object o : _providerItems((AttributeValueItemProvider)editor))
            items.add((AttributeValueItem)o);
        }
        else if (editor != null && editor.getTags() != null)
        {
          for (String tag : editor.getTags())
            items.add(new DefaultAttributeValueItem(tag));
        }
      }
      finally
      {
        if (editor instanceof ContextualPropertyEditor)
          PropertyEditorContext.clearContext(editor);
      }
      if (items.isEmpty())
      {
        SimpleType type = view.getXmlMetadataResolver().getModifiedSimpleType(owner, attrKey, value);
        for (String s : _enumeration(type))
          items.add(new DefaultAttributeValueItem(s));
      }
    }
    finally
    {
      view.releaseReadLock();
    }
    return items;
  }

  /**
   * Reports a value that could not be set; the base shows the context's
   * error message.
   */
  public void showError(XmlKey key, Object value, Throwable t)
  {
    String msg = (t.getLocalizedMessage() != null) ? t.getLocalizedMessage() : t.toString();
    String format = getTranslatedString("INSPECTOR.ERROR_MESSAGE_FORMAT");
    getGuiContext().showErrorMessage(
      MessageFormat.format(format, key.getLocalName(), String.valueOf(value), msg));
  }

  /** Updates the property models. */
  @Override
  protected void handleModelChangeEvent(XmlModelEvent event)
  {
    for (XmlDomPropertyModel model : new ArrayList<XmlDomPropertyModel>(_models))
      model.update(event);
    super.handleModelChangeEvent(event);
  }

  /** Disposes the property models. */
  @Override
  public void dispose()
  {
    for (XmlDomPropertyModel model : _models)
      model.dispose();
    _models.clear();
    super.dispose();
  }

  // ------------------------------------------------------------------
  // used by XmlDomPropertyModel

  /** Returns the data binding editor of an attribute, or null. */
  PropertyEditor getDatabindingEditor(XmlKey key, Attr attr, Element owner)
  {
    XmlGui gui = getGuiContext().getGui(XmlUsage.DATABINDING_PROPERTY_EDITOR);
    if (!(gui instanceof BaseDatabindingEditorGui))
      return null;
    return ((BaseDatabindingEditorGui)gui).getDatabindingPropertyEditor(getGuiContext(), key, attr, owner);
  }

  /** Gives a contextual editor its context (attribute, owning element). */
  void setEditorContext(PropertyEditor editor, XmlKey key, Attr attr, Element owner)
  {
    if (editor instanceof ContextualPropertyEditor)
    {
      XmlKey ownerKey = getView().getXmlMetadataResolver().getNodeXmlKey(owner);
      PropertyEditorContext.setContext(editor, PropertyEditorContext.create(
        getGuiContext(), key, attr, owner, ownerKey, owner, owner));
    }
  }

  /** Loads a value text into an editor; an unreadable text leaves it empty. */
  void loadEditorValue(PropertyEditor editor, String text)
  {
    try
    {
      if (text == null)
        editor.setValue(null);
      else
        _setAsText(editor, text);
    }
    catch (RuntimeException e)
    {
      try
      {
        editor.setValue(null);
      }
      catch (RuntimeException e2)
      {
        _LOGGER.log(Level.FINE, "editor refuses null", e2);
      }
    }
  }

  /**
   * Converts an edited value (text or the editor's value type) to the
   * attribute text through the editor.
   * @throws IllegalArgumentException when the editor rejects it
   */
  String valueToText(PropertyEditor editor, Object value)
  {
    if (value == null)
      return null;
    if (editor == null)
      return String.valueOf(value);
    if (value instanceof String)
      _setAsText(editor, (String)value);
    else
      editor.setValue(value);
    String text = editor.getAsText();
    return (text != null) ? text : String.valueOf(value);
  }

  // ------------------------------------------------------------------

  private void _ensureEditorsRegistered()
  {
    if (!_editorsRegistered)
    {
      _editorsRegistered = true;
      registerPropertyEditors();
    }
  }

  /**
   * Sets a text through an editor. An editor that keeps the setAsText of
   * PropertyEditorSupport edits plain String values (that setAsText takes a
   * text only once the value is a String): it gets the text as its value.
   */
  private static void _setAsText(PropertyEditor editor, String text)
  {
    try
    {
      editor.setAsText(text);
    }
    catch (IllegalArgumentException e)
    {
      if (!_keepsSupportSetAsText(editor))
        throw e;
      editor.setValue(text);
    }
  }

  private static boolean _keepsSupportSetAsText(PropertyEditor editor)
  {
    try
    {
      return editor.getClass().getMethod("setAsText", String.class)
        .getDeclaringClass() == PropertyEditorSupport.class;
    }
    catch (NoSuchMethodException e)
    {
      return false;
    }
  }

  private static List<String> _enumeration(SimpleType type)
  {
    if (type == null)
      return Collections.emptyList();
    List<String> values = new ArrayList<String>();
    Set<?> set = AttributeValueUtils.getAttributeValues(type);
    if (set != null)
    {
      for (Object o : set)
        values.add(String.valueOf(o));
    }
    return values;
  }

  private static Collection<?> _asCollection(Object messages)
  {
    if (messages == null)
      return Collections.emptyList();
    if (messages instanceof Collection)
      return (Collection<?>)messages;
    if (messages instanceof Object[])
      return java.util.Arrays.asList((Object[])messages);
    return Collections.singletonList(messages);
  }

  private static List<?> _providerItems(AttributeValueItemProvider provider)
  {
    List<?> items = provider.getAttributeValueItems();
    return (items == null) ? Collections.emptyList() : items;
  }

  /** Text editor of a string value, with fixed choices when the type enumerates them. */
  private static class TextEditor extends PropertyEditorSupport
  {
    TextEditor(List<String> tags)
    {
      _tags = tags.isEmpty() ? null : tags.toArray(new String[tags.size()]);
    }

    @Override
    public void setAsText(String text)
    {
      setValue(text);
    }

    @Override
    public String getAsText()
    {
      Object value = getValue();
      return (value == null) ? null : value.toString();
    }

    @Override
    public String[] getTags()
    {
      return _tags;
    }

    private final String[] _tags;
  }

  private static final String _XSD = "http://www.w3.org/2001/XMLSchema";
  private static final Logger _LOGGER = Logger.getLogger("oracle.bali.xml.gui.base.inspector");

  private final List<XmlDomPropertyModel> _models = new ArrayList<XmlDomPropertyModel>(1);
  private boolean _editorsRegistered;
}
