package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyEditor;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.gui.base.inspector.editors.AbstractSimplePropretyEditor;
import oracle.bali.xml.gui.base.xmlComponent.AbstractXmlPropertyEditorDecorator;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentModel;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentPropertyEditor;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Node;

/**
 * The Swing XML component wrapper: one form field bound to one attribute or
 * child element (an XmlKey) under the panel's root element.  The value
 * moves between the {@link XmlComponentModel} and the component through
 * the field's {@link XmlComponentPropertyEditor} (see
 * {@link XmlComponentWrapper}); the component comes from
 * {@link XmlWrappedComponentImpl}, which adds focus tracking (focus gain
 * selects the node, focus loss commits) and the error feedback.
 */
public class SwingXmlComponentWrapperImpl extends XmlComponentWrapper
{
  /**
   * Creates a field for a key: the metadata's XmlComponentPropertyEditor
   * when it gives one, otherwise a check box when the key's values (its
   * editor's tags, or its type in the grammar) are "true" and "false", a
   * combo box when they are enumerated, else a text field.
   * @param xmlKey the attribute or element key
   * @param xmlGui the panel GUI
   * @param xmlPanelWrapper the panel wrapper the component goes into
   * @param rootXmlKey the key of the panel's root element (null: the document element)
   * @return the wrapper
   */
  public static SwingXmlComponentWrapperImpl create(XmlKey xmlKey,
                                                    SwingXmlPanelGui xmlGui,
                                                    AbstractSwingXmlPanelWrapper xmlPanelWrapper,
                                                    XmlKey rootXmlKey)
  {
    // The metadata editor's tags win. The grammar type is asked only when there is no editor or it
    // gives no tags.
    PropertyEditor editor = _getMetadataEditor(xmlGui.getView(), xmlKey);
    XmlComponentPropertyEditor fieldEditor;
    String[] tags = (editor == null) ? null : editor.getTags();
    if (tags == null)
      tags = _getTypeChoices(xmlGui, xmlKey, rootXmlKey);
    // A metadata XmlComponentPropertyEditor wins over any tags. A check box needs exactly two
    // tags, "true" and "false", in either order: {"false","true"} gives a check box,
    // {"true","false","unset"} a combo box.
    if (editor instanceof XmlComponentPropertyEditor)
      fieldEditor = (XmlComponentPropertyEditor)editor;
    else if (tags != null && tags.length == 2 && _contains(tags, "true") && _contains(tags, "false"))
      fieldEditor = new XmlCheckBoxEditor();
    else if (tags != null && tags.length > 0)
      fieldEditor = new TagComboBoxEditor(tags);
    else
      fieldEditor = new XmlTextComponentEditor();
    return new SwingXmlComponentWrapperImpl(fieldEditor, xmlKey, xmlGui, rootXmlKey);
  }

  /**
   * Creates a field shown in a given component, unless the metadata gives
   * the key an XmlComponentPropertyEditor with a component of its own.
   * @param defaultComponent a text component, combo box or toggle button
   * @param xmlKey the attribute or element key
   * @param xmlGui the panel GUI
   * @param xmlPanelWrapper the panel wrapper the component goes into (the
   *  panel adds the component itself)
   * @param rootXmlKey the key of the panel's root element (null: the document element)
   */
  public SwingXmlComponentWrapperImpl(Component defaultComponent,
                                      XmlKey xmlKey,
                                      SwingXmlPanelGui xmlGui,
                                      AbstractSwingXmlPanelWrapper xmlPanelWrapper,
                                      XmlKey rootXmlKey)
  {
    // The metadata's own editor replaces the given component's editor, but defaultComponent is
    // still handed on to the wrapped component.
    PropertyEditor editor = _getMetadataEditor(xmlGui.getView(), xmlKey);
    XmlComponentPropertyEditor fieldEditor = (editor instanceof XmlComponentPropertyEditor) ?
      (XmlComponentPropertyEditor)editor : new ComponentEditor(defaultComponent);
    _init(fieldEditor, xmlKey, xmlGui, rootXmlKey, defaultComponent);
  }

  /**
   * Creates a field edited by a given editor (which supplies the component).
   * @param editor the field's editor, e.g. an {@link XmlTextComponentEditor}
   *  or an {@link XmlTableEditor}
   * @param xmlKey the attribute or element key
   * @param xmlGui the panel GUI
   * @param rootXmlKey the key of the panel's root element (null: the document element)
   */
  public SwingXmlComponentWrapperImpl(XmlComponentPropertyEditor editor,
                                      XmlKey xmlKey,
                                      SwingXmlPanelGui xmlGui,
                                      XmlKey rootXmlKey)
  {
    // A null default component: this editor supplies its own.
    _init(editor, xmlKey, xmlGui, rootXmlKey, null);
  }

  /**
   * Creates the wrapper of a table column (for
   * {@link AbstractXmlTableEditor#getColumnXmlComponentWrapperList}): it
   * supplies the editor and component of the column's cells, each of which
   * edits the key in its own row element; the wrapper itself tracks no
   * focus and commits nothing.
   * @param editor the editor of the cells
   * @param columnKey the attribute or element key of the column
   * @param xmlGui the panel GUI
   * @param rowXmlKey the key of the row elements
   * @return the wrapper
   */
  public static SwingXmlComponentWrapperImpl createTableColumn(XmlComponentPropertyEditor editor,
                                                               XmlKey columnKey,
                                                               SwingXmlPanelGui xmlGui,
                                                               XmlKey rowXmlKey)
  {
    return new SwingXmlComponentWrapperImpl(editor, columnKey, xmlGui, rowXmlKey)
    {
      @Override
      public boolean addFocusTracker()
      {
        // Cells are made per row, so the column wrapper itself tracks no focus.
        return false;
      }

      // Left empty: the column has no single element to write; each cell edits its own row
      // element.
      @Override
      public void updateModelFromXmlComponent()
      {
      }
    };
  }

  private void _init(XmlComponentPropertyEditor editor, XmlKey xmlKey,
                     SwingXmlPanelGui xmlGui, XmlKey rootXmlKey,
                     Component defaultComponent)
  {
    // The model is set before the editor, and the editor learns its wrapper before the wrapped
    // component is built around them.
    setXmlComponentModel(new XmlComponentModel(xmlGui, xmlKey, rootXmlKey));
    setPropertyEditor(editor);
    editor.setXmlComponentWrapper(this);
    setXmlWrappedComponent(new XmlWrappedComponentImpl(this, defaultComponent));
  }

  private static PropertyEditor _getMetadataEditor(XmlView view, XmlKey xmlKey)
  {
    // The read lock is released in finally, even when the resolver throws.
    view.acquireReadLock();
    try
    {
      return view.getXmlMetadataResolver().getPropertyEditor(xmlKey);
    }
    finally
    {
      view.releaseReadLock();
    }
  }

  // "true"/"false" for a boolean type, the enumeration of an enumerated one, else null
  private static String[] _getTypeChoices(SwingXmlPanelGui xmlGui, XmlKey xmlKey, XmlKey rootXmlKey)
  {
    XmlView view = xmlGui.getView();
    view.acquireReadLock();
    try
    {
      Node parent = new XmlComponentModel(xmlGui, xmlKey, rootXmlKey).getParentNode();
      // Only attributes get choices; an element key, or an attribute whose parent element is null,
      // gets none and so falls back to a text field.
      Node owner = (xmlKey.getNodeType() == Node.ATTRIBUTE_NODE) ? parent : null;
      SimpleType type = (owner == null) ? null :
        view.getXmlMetadataResolver().getModifiedSimpleType(owner, xmlKey, null);
      if (type == null)
        return null;
      // A boolean type yields exactly the pair that create turns into a check box.
      if ("boolean".equals(type.getBuiltInTypeName()))
        return new String[] { "true", "false" };
      List<String> values = type.getEnumerations();
      // An empty enumeration gives null, not an empty array, so the field is a text field rather
      // than an empty combo box.
      return values.isEmpty() ? null : values.toArray(new String[values.size()]);
    }
    finally
    {
      view.releaseReadLock();
    }
  }

  private static boolean _contains(String[] tags, String text)
  {
    for (String tag : tags)
    {
      // Calling equals on text tolerates null entries in tags.
      if (text.equals(tag))
        return true;
    }
    return false;
  }

  /** A string editor: the text is the value. */
  static PropertyEditor createStringEditor()
  {
    // The identity editor: the text is stored as it is.
    return new AbstractSimplePropretyEditor<String>(String.class)
    {
      @Override
      protected String getValueForString(String string)
      {
        return string;
      }

      @Override
      protected String getStringForValue(String value)
      {
        return value;
      }
    };
  }

  /**
   * A non-editable combo box of the key's enumerated values, with an empty
   * first item for "no value".
   */
  static class TagComboBoxEditor extends AbstractXmlComboBoxEditor<String>
  {
    TagComboBoxEditor(String[] tags)
    {
      super(createStringEditor());
      _tags = tags;
    }

    @Override
    public void addItems()
    {
      // The empty first item lets the user clear the value; the tags follow in their given order.
      getComboBoxModel().addElement("");
      for (String tag : _tags)
        getComboBoxModel().addElement(tag);
    }

    private final String[] _tags;
  }

  /**
   * The editor of a field shown in a given component: moves the text of a
   * text component, the selected item of a combo box, or "true"/"false" of
   * a toggle button; a combo box or toggle button commits on change.
   */
  static class ComponentEditor extends AbstractXmlPropertyEditorDecorator<String>
  {
    /**
     * Text components get no item listener; they commit only on focus loss, through the wrapped
     * component.
     */
    ComponentEditor(Component component)
    {
      super(createStringEditor());
      _component = component;
      ItemListener commit = new ItemListener()
      {
        public void itemStateChanged(ItemEvent e)
        {
          // setSelectedItem and setSelected fire item events. Without this check, filling the
          // component from the model would commit the same value straight back.
          if (!_updating)
            handleItemStateChanged(e);
        }
      };
      if (component instanceof JComboBox)
        ((JComboBox)component).addItemListener(commit);
      else if (component instanceof AbstractButton)
        ((AbstractButton)component).addItemListener(commit);
    }

    @Override
    public Component getXmlComponent()
    {
      return _component;
    }

    @Override
    public void updateXmlComponentFromPropertyValue()
    {
      String text = getAsText();
      _updating = true;
      try
      {
        if (_component instanceof JTextComponent)
          ((JTextComponent)_component).setText(text);
        else if (_component instanceof JComboBox)
          ((JComboBox)_component).setSelectedItem(text);
        else if (_component instanceof AbstractButton)
          ((AbstractButton)_component).setSelected("true".equals(text));
      }
      finally
      {
        _updating = false;
      }
    }

    @Override
    public void updatePropertyValueFromXmlComponent()
    {
      if (_component instanceof JTextComponent)
        setValue(((JTextComponent)_component).getText());
      else if (_component instanceof JComboBox)
      {
        Object item = ((JComboBox)_component).getSelectedItem();
        // No selection writes "", the same as the empty item.
        setValue((item == null) ? "" : item.toString());
      }
      else if (_component instanceof AbstractButton)
        setValue(((AbstractButton)_component).isSelected() ? "true" : "false");
    }

    private final Component _component;
    private boolean _updating;
  }
}
