/* Stand-in for oracle.bali.xml.gui.base.inspector.XmlDomPropertyModel (the inspector's PropertyModel over the attributes of the selected element). */
package oracle.bali.xml.gui.base.inspector;

import java.beans.PropertyEditor;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.base.BaseGuiUtils;
import oracle.bali.xml.gui.resource.GuiBundleConstants;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.category.CategoryDefinition;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The inspector's model: one row per attribute of an element, those the
 * grammar declares (set or not, in grammar order) then those set but not
 * declared (document order); an unset row's VALUE is the grammar's default
 * (or fixed) value, if any. Row data is a snapshot taken under the view's
 * read lock when the element or the document changes. Setting VALUE commits
 * the attribute in one undoable transaction (a value the row's editor or
 * the grammar rejects is shown with {@link BaseInspectorGui#showError} and
 * nothing changes); setting IS_SET to FALSE removes the attribute; setting
 * IS_DATABOUND switches the row to the data binding editor.
 */
public class XmlDomPropertyModel extends AbstractTableModel implements PropertyModel
{
  /** Column: TRUE when the attribute is present on the element. */
  public static final Object COLUMN_IS_SET = "IS_SET";
  /** Column: TRUE when the row is bound to data. */
  public static final Object COLUMN_IS_DATABOUND = "IS_DATABOUND";
  /** Column: TRUE when the attribute may be bound to data. */
  public static final Object COLUMN_SUPPORTS_DATABINDING = "SUPPORTS_DATABINDING";
  /** Column: TRUE when the attribute may be changed. */
  public static final Object COLUMN_IS_WRITABLE = "IS_WRITABLE";
  /** Column: TRUE when the grammar requires the attribute. */
  public static final Object COLUMN_IS_REQUIRED = "IS_REQUIRED";
  /** Column: TRUE when the attribute is deprecated. */
  public static final Object COLUMN_IS_DEPRECATED = "IS_DEPRECATED";
  /** Column: the tooltip (the messages as HTML lines, else the description). */
  public static final Object COLUMN_TOOLTIP = "TOOLTIP";

  /**
   * Creates the model, which shows the view's single selected element.
   * @param gui the inspector GUI (editors, errors, view)
   */
  public XmlDomPropertyModel(BaseInspectorGui gui)
  {
    _gui = gui;
    _columns = new Object[] {
      PropertyModel.COLUMN_DISPLAY_NAME, COLUMN_VALUE, COLUMN_CATEGORY,
      COLUMN_DESCRIPTION, COLUMN_EDITOR, COLUMN_IS_SET, COLUMN_IS_DATABOUND,
      COLUMN_SUPPORTS_DATABINDING, COLUMN_IS_WRITABLE, COLUMN_IS_REQUIRED,
      COLUMN_IS_DEPRECATED, COLUMN_TOOLTIP, PropertyModel.COLUMN_IS_HIDDEN,
      PropertyModel.COLUMN_IS_EXPERT, PropertyModel.COLUMN_IS_DRILLABLE,
      PropertyModel.COLUMN_VALIDATION_ISSUES };
    _refresh(true);
  }

  /** Returns the element whose attributes are shown, or null. */
  public Element getElement()
  {
    return _element;
  }

  /** Returns the XmlKey of a row's attribute. */
  public XmlKey getKey(int row)
  {
    return _row(row).key;
  }

  /**
   * Returns the property editor of a row with its context set (attribute,
   * element) and the row's value loaded; the data binding editor when the
   * row is bound to data.
   */
  public PropertyEditor getPropertyEditor(int row)
  {
    Row r = _row(row);
    if (r.editor == null)
    {
      PropertyEditor editor = null;
      if (r.databound)
        editor = _gui.getDatabindingEditor(r.key, r.attr, _element);
      if (editor == null)
        editor = _gui.getPropertyEditor(_element, r.key, r.value);
      r.editor = editor;
    }
    if (r.editor != null)
    {
      _gui.setEditorContext(r.editor, r.key, r.attr, _element);
      _gui.loadEditorValue(r.editor, r.value);
    }
    return r.editor;
  }

  /** Takes the view's read lock (pair with {@link #stopRead()}). */
  @Override
  public void startRead()
  {
    _gui.getView().acquireReadLock();
  }

  /** Releases the read lock taken by {@link #startRead()}. */
  @Override
  public void stopRead()
  {
    _gui.getView().releaseReadLock();
  }

  /** Returns the index of a column id, or -1. */
  @Override
  public int getColumnIndex(Object columnId)
  {
    for (int i = 0; i < _columns.length; i++)
    {
      if (_columns[i] != null && _columns[i].equals(columnId))
        return i;
    }
    return -1;
  }

  @Override
  public int getRowCount()
  {
    return _rows.size();
  }

  @Override
  public int getColumnCount()
  {
    return _columns.length;
  }

  @Override
  public String getColumnName(int column)
  {
    return String.valueOf(_columns[column]);
  }

  @Override
  public Class<?> getColumnClass(int column)
  {
    return Object.class;
  }

  @Override
  public Object getValueAt(int row, int column)
  {
    if (row < 0 || row >= _rows.size() || column < 0 || column >= _columns.length)
      return null;
    Row r = _rows.get(row);
    Object id = _columns[column];
    if (id == COLUMN_EDITOR)
      return getPropertyEditor(row);
    if (id == COLUMN_VALUE)
      return r.value;
    if (id == COLUMN_CATEGORY)
      return r.category;
    if (id == COLUMN_DESCRIPTION)
      return r.description;
    if (id == COLUMN_IS_SET)
      return Boolean.valueOf(r.attr != null);
    if (id == COLUMN_IS_DATABOUND)
      return Boolean.valueOf(r.databound);
    if (id == COLUMN_SUPPORTS_DATABINDING)
      return Boolean.valueOf(r.supportsDatabinding);
    if (id == COLUMN_IS_WRITABLE)
      return Boolean.valueOf(_writable);
    if (id == COLUMN_IS_REQUIRED)
      return Boolean.valueOf(r.required);
    if (id == COLUMN_IS_DEPRECATED)
      return Boolean.FALSE;
    if (id == COLUMN_TOOLTIP)
      return r.tooltip;
    if (id == PropertyModel.COLUMN_VALIDATION_ISSUES)
      return r.messages;
    if (id == PropertyModel.COLUMN_IS_HIDDEN || id == PropertyModel.COLUMN_IS_EXPERT ||
        id == PropertyModel.COLUMN_IS_DRILLABLE)
      return Boolean.FALSE;
    return r.displayName; // COLUMN_DISPLAY_NAME
  }

  /**
   * VALUE is editable on a writable element; IS_SET when the attribute is
   * set and not required; IS_DATABOUND when the attribute supports binding.
   */
  @Override
  public boolean isCellEditable(int row, int column)
  {
    if (!_writable || row < 0 || row >= _rows.size() || column < 0 || column >= _columns.length)
      return false;
    Row r = _rows.get(row);
    Object id = _columns[column];
    if (id == COLUMN_VALUE)
      return true;
    if (id == COLUMN_IS_SET)
      return r.attr != null && !r.required;
    if (id == COLUMN_IS_DATABOUND)
      return r.supportsDatabinding;
    return false;
  }

  /** Commits an edit of VALUE, IS_SET or IS_DATABOUND (see the class comment). */
  @Override
  public void setValueAt(Object value, int row, int column)
  {
    if (row < 0 || row >= _rows.size() || column < 0 || column >= _columns.length)
      return;
    Row r = _rows.get(row);
    Object id = _columns[column];
    if (id == COLUMN_VALUE)
    {
      _setValue(r, value);
    }
    else if (id == COLUMN_IS_SET)
    {
      if (Boolean.FALSE.equals(value) && r.attr != null)
        _commit(r, null, GuiBundleConstants.INSPECTOR_REMOVE_VALUE_FORMAT_KEY);
      else if (Boolean.TRUE.equals(value) && r.attr == null)
        _commit(r, "", GuiBundleConstants.INSPECTOR_SET_VALUE_FORMAT_KEY);
    }
    else if (id == COLUMN_IS_DATABOUND)
    {
      boolean bound = Boolean.TRUE.equals(value);
      if (bound != r.databound)
      {
        r.databound = bound;
        r.editor = null;
        fireTableChanged(new TableModelEvent(this, row));
      }
    }
  }

  /** Brings the rows up to date after a model event. */
  public void update(XmlModelEvent event)
  {
    _refresh(false);
  }

  /** Stops following the model. */
  public void dispose()
  {
    _rows = Collections.emptyList();
    _element = null;
  }

  // ------------------------------------------------------------------

  private Row _row(int row)
  {
    return _rows.get(row);
  }

  private void _setValue(Row r, Object value)
  {
    String text;
    try
    {
      text = _gui.valueToText(getPropertyEditor(_rows.indexOf(r)), value);
      if (text != null)
        _gui.getView().getXmlMetadataResolver().validateValue(r.key, _element, text);
    }
    catch (RuntimeException e)
    {
      _gui.showError(r.key, value, e);
      return;
    }
    _commit(r, text, GuiBundleConstants.INSPECTOR_SET_VALUE_FORMAT_KEY);
  }

  /** Sets (text non-null) or removes (null) the attribute of a row in one transaction. */
  private void _commit(final Row r, final String text, String nameKey)
  {
    final Element element = _element;
    if (element == null)
      return;
    String name = MessageFormat.format(_gui.getTranslatedString(nameKey), r.displayName);
    try
    {
      new FixedNameTransactionTask(name)
      {
        protected void performTask(AbstractModel model)
        {
          if (text == null)
            element.removeAttributeNS(r.namespace, r.localName);
          else
            _setAttribute(element, r, text);
        }
      }.run(_gui.getView());
    }
    catch (RuntimeException e)
    {
      _gui.showError(r.key, text, e);
    }
    _refresh(false);
  }

  private void _setAttribute(Element element, Row r, String text)
  {
    if (r.namespace == null)
    {
      element.setAttributeNS(null, r.localName, text);
      return;
    }
    if (r.attr != null)
    {
      r.attr.setValue(text);
      return;
    }
    String prefix = element.lookupPrefix(r.namespace);
    if (prefix == null)
    {
      prefix = _gui.getView().getXmlMetadataResolver().getPreferredPrefix(r.key);
      if (prefix == null || prefix.length() == 0)
        prefix = "ns";
      String base = prefix;
      for (int i = 1; element.lookupNamespaceURI(prefix) != null; i++)
        prefix = base + i;
      element.setAttributeNS(_XMLNS_NS, "xmlns:" + prefix, r.namespace);
    }
    element.setAttributeNS(r.namespace, prefix + ":" + r.localName, text);
  }

  private void _refresh(boolean force)
  {
    XmlView view = _gui.getView();
    Element oldElement = _element;
    List<Row> oldRows = _rows;
    List<Row> rows = new ArrayList<Row>();
    view.acquireReadLock();
    try
    {
      Element element = _findElement(view);
      _element = element;
      if (element != null)
        _collectRows(view, element, oldElement == element ? oldRows : null, rows);
    }
    finally
    {
      view.releaseReadLock();
    }
    _rows = rows;
    if (!force && oldElement == _element && _sameKeys(oldRows, rows))
    {
      if (!rows.isEmpty())
        fireTableChanged(new TableModelEvent(this, 0, rows.size() - 1));
    }
    else
    {
      fireTableChanged(new TableModelEvent(this));
    }
  }

  private Element _findElement(XmlView view)
  {
    Selection selection = view.getSelection();
    Node node = (selection.getSelectedNodesCount() == 1) ? selection.getFirstSelectedNode() : null;
    if (node == null || node.getNodeType() != Node.ELEMENT_NODE ||
        !view.isInModelDocumentHierarchy(node))
      return null;
    return (Element)node;
  }

  private void _collectRows(XmlView view, Element element, List<Row> oldRows, List<Row> rows)
  {
    XmlMetadataResolver resolver = view.getXmlMetadataResolver();
    _writable = _gui.isUserEditable() && !resolver.isImmutable(element);
    XmlKey ownerKey = resolver.getNodeXmlKey(element);
    _ownerName = (ownerKey == null) ? null : ownerKey.getElementQName();
    Map<String, Row> old = new HashMap<String, Row>();
    if (oldRows != null)
    {
      for (Row r : oldRows)
        old.put(r.id(), r);
    }
    Object component = resolver.getGrammarComponent(element);
    if (component instanceof ElementDef)
    {
      for (AttributeDef def : ((ElementDef)component).getAttributeDefs())
      {
        Row r = _newRow(old, _ns(def.getTargetNamespace()), def.getName());
        r.required = def.isRequired();
        r.value = (def.getDefaultValue() != null) ? def.getDefaultValue() : def.getFixedValue();
        rows.add(r);
      }
    }
    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr attr = (Attr)attrs.item(i);
      String local = (attr.getLocalName() == null) ? attr.getName() : attr.getLocalName();
      String ns = _ns(attr.getNamespaceURI());
      Row found = null;
      for (Row r : rows)
      {
        if (r.localName.equals(local) && _eq(r.namespace, ns))
          found = r;
      }
      if (found == null)
      {
        found = _newRow(old, ns, local);
        rows.add(found);
      }
      found.attr = attr;
      found.value = attr.getValue();
    }
    for (Row r : rows)
      _fillRow(view, resolver, element, r);
  }

  private Row _newRow(Map<String, Row> old, String ns, String local)
  {
    Row r = old.get(Row.id(ns, local));
    if (r == null)
    {
      r = new Row();
      r.namespace = ns;
      r.localName = local;
      r.key = ImmutableXmlKey.createAttributeKey(_ownerName, ns, local);
    }
    r.attr = null;
    r.value = null;
    r.required = false;
    return r;
  }

  private void _fillRow(XmlView view, XmlMetadataResolver resolver, Element element, Row r)
  {
    String name = resolver.getShortDisplayName(r.key);
    r.displayName = (name == null) ? r.localName : name;
    r.description = resolver.getShortDescription(r.key);
    List<CategoryDefinition> categories = resolver.getCategoryDefinition(r.key);
    String category = (categories == null || categories.isEmpty()) ? null :
                      categories.get(0).getDisplayName();
    if (category == null)
      category = (r.namespace == null) ?
        _gui.getTranslatedString(GuiBundleConstants.INSPECTOR_DEFAULT_CATEGORY_KEY) : r.namespace;
    r.category = category;
    r.supportsDatabinding = resolver.isDatabindingSupported() &&
                            resolver.getSupportsDatabinding(r.key);
    List<Object> messages = (r.attr == null) ? new ArrayList<Object>() :
                            BaseGuiUtils.getMessages(view, r.attr);
    r.messages = messages;
    if (messages.isEmpty())
    {
      r.tooltip = r.description;
    }
    else
    {
      // one message a line
      StringBuilder sb = new StringBuilder("<html>");
      for (Object m : messages)
      {
        if (sb.length() > 6)
          sb.append("<br>");
        sb.append(BaseGuiUtils.getMessageText(m).replace("&", "&amp;").replace("<", "&lt;"));
      }
      r.tooltip = sb.append("</html>").toString();
    }
  }

  private static boolean _sameKeys(List<Row> a, List<Row> b)
  {
    if (a.size() != b.size())
      return false;
    for (int i = 0; i < a.size(); i++)
    {
      if (!a.get(i).id().equals(b.get(i).id()))
        return false;
    }
    return true;
  }

  private static String _ns(String ns)
  {
    return (ns == null || ns.length() == 0) ? null : ns;
  }

  private static boolean _eq(String a, String b)
  {
    return (a == null) ? b == null : a.equals(b);
  }

  /** One attribute row. */
  private static class Row
  {
    String id()
    {
      return id(namespace, localName);
    }

    static String id(String ns, String local)
    {
      return (ns == null) ? local : "{" + ns + "}" + local;
    }

    String namespace;
    String localName;
    XmlKey key;
    Attr attr;
    String value;
    boolean required;
    boolean databound;
    boolean supportsDatabinding;
    String displayName;
    String description;
    String category;
    String tooltip;
    List<Object> messages;
    PropertyEditor editor;
  }

  private static final String _XMLNS_NS = "http://www.w3.org/2000/xmlns/";

  private final BaseInspectorGui _gui;
  private final Object[] _columns;
  private List<Row> _rows = Collections.emptyList();
  private Element _element;
  private boolean _writable;
  private QualifiedName _ownerName;
}
