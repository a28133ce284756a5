/*
 * Builds an attribute form for one node and writes the edits back. The constructor takes the
 * view's read lock once, then fills the shared _rows list: first the attributes the grammar
 * declares, then the ones the element has that are not yet listed. Only after that does it lay out
 * the panel from those rows. validate reads each row's current text, stops at the first bad value,
 * and applies only the rows whose text differs from what was loaded. dispose releases each row's
 * editor context and empties the list.
 */
package oracle.bali.xml.gui.swing.nodeComponent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyEditor;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.base.inspector.BaseInspectorGui;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.bali.xml.model.task.FixedNameTransactionTask;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The plain property form of a node: one row per attribute of the
 * element (those its grammar declares, then any other it has), each a
 * text field, or a choice when the inspector's property editor for the
 * attribute offers tags.  Required attributes are marked "*".
 * {@link #validate} checks the values (required ones set, each accepted
 * by its property editor) and writes the changed ones into the node:
 * directly into a new, detached node, in one transaction into a node of
 * the document.
 */
public class DefaultDomNodeComponent extends DomNodeComponent
{
  /**
   * @param gui the GUI (gives the view and the inspector's editors)
   * @param node the node whose attributes are edited
   * @param key the node's key
   */
  public DefaultDomNodeComponent(SwingDomNodeComponentGui gui, Node node,
                                 XmlKey key)
  {
    super(gui, node, key);

    XmlView view = gui.getView();
    // Holding one read lock keeps the hierarchy check, the grammar lookups and the attribute reads
    // consistent with each other; the finally releases it even if building a row throws.
    view.acquireReadLock();
    try
    {
      // This is fixed at construction. It decides whether validate writes straight into the node
      // or through a transaction, and whether the introductory label is shown.
      _inDocument = view.isInModelDocumentHierarchy(node);
      // A node that is not an Element gets no rows, so the form shows the "no properties" message
      // instead.
      if (node instanceof Element)
        _createRows(gui, (Element)node, key);
      // This must run after _createRows, because the layout is built from _rows; an empty list
      // yields the message panel.
      _component = _createComponent(gui, node, key);
    }
    finally
    {
      view.releaseReadLock();
    }
  }

  /**
   * Returns the form.
   */
  public Component getComponent()
  {
    return _component;
  }

  /**
   * Checks the values and writes the changed ones into the node.  Shows
   * the first error and returns false if a value is wrong.
   */
  public boolean validate()
  {
    // Nothing is written until every row has passed, so a bad value in a later row leaves the node
    // untouched even when earlier rows changed.
    final List<Row> changed = new ArrayList<Row>();
    for (Row row : _rows)
    {
      String text = row.getText();
      String error = null;
      // Empty text is an error only for a required row. For an optional row it is accepted, and if
      // the attribute had a value, _apply removes it.
      if (text.length() == 0)
      {
        if (row.required)
          error = MessageFormat.format(
                    _getString("NODE_WIZARD.REQUIRED_ATTR_FORMAT"), row.name);
      }
      else if (row.editor != null)
      {
        try
        {
          // The property editor acts as the validator here: an IllegalArgumentException from
          // setAsText means it rejects the text.
          row.editor.setAsText(text);
        }
        catch (IllegalArgumentException e)
        {
          error = e.getLocalizedMessage();
          // If the exception carries no message, the attribute's display name is shown as the
          // error instead.
          if (error == null)
            error = row.name;
        }
      }

      if (error != null)
      {
        // Focus moves to the offending field before the modal dialog, so the user returns to it
        // once the dialog closes.
        row.field.requestFocusInWindow();
        JOptionPane.showMessageDialog(_component, error,
                                      _getString("ERROR_DIALOG_TITLE"),
                                      JOptionPane.ERROR_MESSAGE);
        return false;
      }

      // A row counts as changed only by text comparison. For example, if the initial text is "a"
      // and the field still shows "a", the row is skipped even if the user edited and restored it.
      if (!text.equals(row.initialText))
        changed.add(row);
    }

    if (changed.isEmpty())
      return true;

    final Element element = (Element)getNode();
    // A detached node is not part of the document, so it is written directly without a
    // transaction.
    if (!_inDocument)
    {
      _apply(element, changed);
      return true;
    }

    String name = MessageFormat.format(_getString("NODE_WIZARD.TITLE_FORMAT"),
                                       _getDisplayName(getKey()));
    new FixedNameTransactionTask(name)
    {
      protected void performTask(AbstractModel model)
      {
        _apply(element, changed);
      }
    }.run(getGui().getView());
    return true;
  }

  @Override
  public void dispose()
  {
    for (Row row : _rows)
      PropertyEditorContext.clearContext(row.editor);
    _rows.clear();
    _component = null;
    super.dispose();
  }

  /**
   * Empty text removes the attribute by namespace and local name; any other text sets it under the
   * row's qualified name. For example, a row with namespace N, local name "x" and qualified name
   * "p:x" becomes p:x="text".
   */
  private static void _apply(Element element, List<Row> rows)
  {
    for (Row row : rows)
    {
      String text = row.getText();
      if (text.length() == 0)
        element.removeAttributeNS(row.namespace, row.localName);
      else
        element.setAttributeNS(row.namespace, row.qualifiedName, text);
    }
  }

  private void _createRows(SwingDomNodeComponentGui gui, Element element,
                           XmlKey key)
  {
    XmlMetadataResolver resolver = gui.getView().getXmlMetadataResolver();
    BaseInspectorGui inspector = gui.getInspectorGui();

    // Rows declared by the grammar come first, in the grammar's order, and carry its required
    // flag. Only these rows can be required.
    Object def = resolver.getGrammarComponent(key);
    if (def instanceof ElementDef)
    {
      Collection attrDefs = ((ElementDef)def).getAttributeDefs();
      if (attrDefs != null)
      {
        for (Object o : attrDefs)
        {
          AttributeDef attrDef = (AttributeDef)o;
          QualifiedName qName = attrDef.getQualifiedName();
          // An attribute definition without a qualified name gets no namespace and uses its plain
          // name.
          String namespace = (qName == null) ? null : qName.getNamespace();
          String localName = (qName == null) ? attrDef.getName() : qName.getName();
          _addRow(resolver, inspector, element, namespace, localName,
                  attrDef.isRequired());
        }
      }
    }

    // then the attributes the grammar does not know
    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr attr = (Attr)attrs.item(i);
      String namespace = attr.getNamespaceURI();
      String localName = attr.getLocalName();
      // An attribute created without namespace support has no local name, so its full name is used
      // instead.
      if (localName == null)
        localName = attr.getName();
      // Namespace declarations are not offered as editable attributes.
      if (_XMLNS_NAMESPACE.equals(namespace) || "xmlns".equals(attr.getName()))
        continue;
      // This skips attributes that already have a row from the grammar, so no attribute appears
      // twice.
      if (_findRow(namespace, localName) == null)
        _addRow(resolver, inspector, element, namespace, localName, false);
    }
  }

  private void _addRow(XmlMetadataResolver resolver, BaseInspectorGui inspector,
                       Element element, String namespace, String localName,
                       boolean required)
  {
    // An empty namespace is treated as null. This keeps the key, the DOM lookups and _findRow
    // consistent for attributes that have no namespace.
    if (namespace != null && namespace.length() == 0)
      namespace = null;

    XmlKey attrKey = ImmutableXmlKey.createAttributeKey(namespace, localName);
    Row row = new Row();
    row.namespace = namespace;
    row.localName = localName;
    row.required = required;

    Attr attr = element.getAttributeNodeNS(namespace, localName);
    row.initialText = (attr == null) ? "" : attr.getValue();
    // An existing attribute keeps the name it is written with, prefix included. Otherwise a name
    // is built from the namespace.
    row.qualifiedName = (attr != null) ? attr.getName() :
                        _qualifiedName(resolver, element, attrKey, namespace,
                                       localName);

    String name = resolver.getShortDisplayName(attrKey);
    row.name = (name == null) ? localName : name;

    // If the property editor lookup fails, only a FINE log is written. The row has no editor, so
    // it becomes a plain text field and its text is not checked.
    if (inspector != null)
    {
      try
      {
        row.editor = inspector.getPropertyEditor(element, attrKey,
                                                 row.initialText);
        PropertyEditorContext.setContext(row.editor, inspector.getGuiContext(),
                                         attrKey, attr, element);
      }
      catch (RuntimeException e)
      {
        _LOGGER.log(Level.FINE, "no property editor for " + localName, e);
      }
    }

    String[] tags = (row.editor == null) ? null : row.editor.getTags();
    if (tags != null && tags.length > 0)
    {
      JComboBox combo = new JComboBox();
      // The leading empty item lets the user clear the attribute, which validate then treats as a
      // removal.
      combo.addItem("");
      for (String tag : tags)
        combo.addItem(tag);
      if (row.initialText.length() > 0)
      {
        // The combo is editable only when the current value is not among the tags. For example,
        // with tags "true" and "false" and a value of "yes", the combo becomes editable so it can
        // show "yes". With no current value, the combo stays non-editable with "" selected.
        combo.setEditable(!_contains(tags, row.initialText));
        combo.setSelectedItem(row.initialText);
      }
      row.field = combo;
    }
    else
    {
      row.field = new JTextField(row.initialText, 20);
    }
    _rows.add(row);
  }

  private Row _findRow(String namespace, String localName)
  {
    if (namespace != null && namespace.length() == 0)
      namespace = null;
    for (Row row : _rows)
    {
      if (row.localName.equals(localName) &&
          (namespace == null ? row.namespace == null
                             : namespace.equals(row.namespace)))
        return row;
    }
    return null;
  }

  private static String _qualifiedName(XmlMetadataResolver resolver,
                                       Element element, XmlKey attrKey,
                                       String namespace, String localName)
  {
    if (namespace == null)
      return localName;

    // The prefix is chosen in this order: the one bound in scope on the element, then the
    // resolver's preferred prefix, then "ns". For example, an unbound namespace with no preferred
    // prefix gives "ns:localName".
    String prefix = element.lookupPrefix(namespace);
    if (prefix == null)
      prefix = resolver.getPreferredPrefix(attrKey);
    if (prefix == null || prefix.length() == 0)
      prefix = "ns";
    return prefix + ":" + localName;
  }

  private JComponent _createComponent(SwingDomNodeComponentGui gui, Node node,
                                      XmlKey key)
  {
    JPanel panel = new JPanel(new BorderLayout(0, 6));
    panel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));

    if (_rows.isEmpty())
    {
      panel.add(new JLabel(MessageFormat.format(
        _getString("NODE_WIZARD.NONE_PROPERTIES_DESCRIPTION_FORMAT"),
        _getDisplayName(key))), BorderLayout.NORTH);
      return panel;
    }

    JPanel form = new JPanel(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(2, 0, 2, 6);
    boolean anyRequired = false;
    // Each row takes grid line i. The label sits in column 0 and does not stretch; the field sits
    // in column 1 and stretches horizontally.
    for (int i = 0; i < _rows.size(); i++)
    {
      Row row = _rows.get(i);
      anyRequired |= row.required;
      JLabel label = new JLabel(row.required ? row.name + " *" : row.name);
      label.setLabelFor(row.field);
      gbc.gridy = i;
      gbc.gridx = 0;
      gbc.weightx = 0.0;
      gbc.fill = GridBagConstraints.NONE;
      form.add(label, gbc);
      gbc.gridx = 1;
      gbc.weightx = 1.0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      form.add(row.field, gbc);
    }
    // keep the rows at the top
    gbc.gridy = _rows.size();
    // The empty filler panel below the last row takes all the extra height.
    gbc.weighty = 1.0;
    form.add(new JPanel(), gbc);

    JScrollPane scroll = new JScrollPane(form);
    scroll.setBorder(null);
    panel.add(scroll, BorderLayout.CENTER);

    // The introductory label is shown only when filling in a new, detached node.
    if (!_inDocument)
    {
      String text = _getString("NODE_WIZARD.ENTER_COMMON_PROPERTIES_LABEL");
      panel.add(new JLabel(StringUtils.stripMnemonic(text)), BorderLayout.NORTH);
    }
    if (anyRequired)
      panel.add(new JLabel(_getString("NODE_WIZARD.REQUIRED_ATTR_HINT")),
                BorderLayout.SOUTH);
    return panel;
  }

  private String _getDisplayName(XmlKey key)
  {
    String name = null;
    if (key != null)
      name = getGui().getView().getXmlMetadataResolver().getShortDisplayName(key);
    if (name == null)
      name = getNode().getNodeName();
    return name;
  }

  private String _getString(String key)
  {
    return getGui().getTranslatedString(key);
  }

  private static boolean _contains(String[] tags, String text)
  {
    for (String tag : tags)
    {
      if (tag.equals(text))
        return true;
    }
    return false;
  }

  /**
   * One attribute of the form.
   */
  private static class Row
  {
    String getText()
    {
      // A combo row reads its selected item, and no selection counts as empty text. Any other
      // field is a JTextField, the only other kind _addRow creates.
      if (field instanceof JComboBox)
      {
        Object item = ((JComboBox)field).getSelectedItem();
        return (item == null) ? "" : item.toString();
      }
      return ((JTextField)field).getText();
    }

    String namespace;
    String localName;
    String qualifiedName;
    String name;
    String initialText;
    boolean required;
    PropertyEditor editor;
    JComponent field;
  }

  private final List<Row> _rows = new ArrayList<Row>();
  private final boolean _inDocument;
  private JComponent _component;

  private static final String _XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";

  private static final Logger _LOGGER =
    Logger.getLogger(DefaultDomNodeComponent.class.getName());
}
