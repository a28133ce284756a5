/*
 * Edits a qualified XML name as a PrefixName, either as text such as "xs:string" or through a
 * panel with separate prefix and local-name fields. setContext and clearContext store the XML
 * context, key, node and owner node, then refresh the panel's help topic. getCustomEditor builds
 * the panel lazily once a context is present, and on every call copies the current value into any
 * field that lacks focus. Edits come back through the decorator's vetoableChange, which validates
 * both fields and then either calls setValue or shows an error dialog.
 */
package oracle.bali.xml.gui.swing.inspector.editors;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.grammar.PrefixName;
import oracle.bali.xml.gui.GuiXmlContext;
import oracle.bali.xml.gui.base.inspector.editors.AbstractSimplePropretyEditor;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.ContextualPropertyEditor;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.bali.xml.util.XmlNameUtils;

import org.w3c.dom.Node;

/**
 * XML/Swing PropertyEditor for qualified names (prefix and local name).
 */
public final class QNameEditor
  extends AbstractSimplePropretyEditor<PrefixName>
  implements ContextualPropertyEditor
{
  public QNameEditor()
  {
    super(PrefixName.class);
  }


  /**
   * Passing nulls also clears the help ID on an already built panel, because _updateHelp then sets
   * a null topic.
   */
  public void clearContext()
  {
    _setContext(null, null, null, null);
  }


  public void setContext(final PropertyEditorContext context)
  {
    _setContext(context.getXmlContext(), context.getKey(), context.getNode(),
                context.getOwnerNode());
  }


  protected String getJavaInitializationStringImpl(final PrefixName value)
  {
    return "oracle.bali.xml.grammar.PrefixName.getPrefixName(" + value.getPrefix() + ","
           + value.getName() + ")";
  }


  public Component getCustomEditor()
  {
    // The panel needs the context for its translated labels, so with no context and no panel yet
    // this returns null.
    if (_editor == null && _context != null)
    {
      Container panel;

      JTextField prefixField;
      JTextField nameField;

      panel = UIUtils.createLabelFieldContainer();

      prefixField = new JTextField();
      nameField = new JTextField();

      String prefixString = _context.getTranslatedString("QNAME_EDITOR.NAMESPACE_PROMPT");
      JLabel prefixLabel;
      // Any mnemonic in the translated prompt is stripped from the visible text and becomes the
      // label's mnemonic key, and setLabelFor sends that mnemonic to the field.
      prefixLabel = new JLabel(StringUtils.stripMnemonic(prefixString));
      prefixLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(prefixString));
      prefixLabel.setLabelFor(prefixField);
      
      String nameString = _context.getTranslatedString("QNAME_EDITOR.NAME_PROMPT");
      JLabel nameLabel;
      nameLabel = new JLabel(StringUtils.stripMnemonic(nameString));
      nameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(nameString));
      nameLabel.setLabelFor(nameField);

      panel.add(prefixLabel);
      panel.add(prefixField);
      panel.add(nameLabel);
      panel.add(nameField);

      _editor = new CustomEditorDecorator(panel);

      // _updateTextFields treats a null _nameField as "no panel yet", so the fields are stored
      // only after the panel is fully built.
      _prefixField = prefixField;
      _nameField = nameField;

      _updateTextFields();
      _updateHelp();
    }

    // Runs on every call, so a value set after the panel was built shows up when the panel is
    // fetched again.
    _updateTextFields();

    return _editor;
  }


  public boolean supportsCustomEditor()
  {
    return true;
  }


  protected String getHelpTopic(final XmlContext context, final XmlKey key, final Node node,
                                final Node ownerNode)
  {
    if (context == null)
      return null;

    // The help lookup runs under the model's read lock, which finally releases even if the lookup
    // throws; the context must be a GuiXmlContext for the cast to succeed.
    context.getModel().acquireReadLock();
    try
    {
      return ((GuiXmlContext)context).getActiveGui().getHelpTopic(node, key);
    }
    finally
    {
      context.getModel().releaseReadLock();
    }
  }


  protected String getStringForValue(final PrefixName value)
    throws IllegalArgumentException
  {
    return value.getPrefixName();
  }


  protected PrefixName getValueForString(final String text)
    throws IllegalArgumentException
  {
    if (text != null && !"".equals(text))
    {
      String name = null;
      String prefix = null;

      // Splits at the first colon: "xs:string" gives prefix "xs" and name "string", "string" gives
      // no prefix, and "xs:" is rejected here.
      int sep = text.indexOf(':');

      if (sep == text.length() - 1)
        throw new IllegalArgumentException("qualified name can not end with colon");

      if (sep < 0)
      {
        name = text;
      }
      else
      {
        prefix = text.substring(0, sep);
        name = text.substring(sep + 1);
      }

      // throws IllegalArgumentException if prefix or name is not legal
      if (prefix != null)
        XmlNameUtils.validateName(prefix);

      XmlNameUtils.validateName(name);

      // Built from the whole text only after both parts pass validation; null or empty text yields
      // a null value instead.
      PrefixName prefixName = PrefixName.getPrefixName(text);

      return prefixName;
    }

    return null;
  }


  private void _updateTextFields()
  {
    if (_nameField == null)
      return;

    PrefixName value = (PrefixName)getValue();
    String prefix = value == null ? null : value.getPrefix();
    String name = value == null ? null : value.getName();

    if (!_prefixField.hasFocus())
      _prefixField.setText(prefix);

    if (!_nameField.hasFocus())
      _nameField.setText(name);
  }


  private void _updateValue()
  {
    String prefix = _prefixField.getText();
    String name = _nameField.getText();

    // An empty name leaves the value unchanged with no message, and an empty prefix means an
    // unprefixed name.
    if (name == null || "".equals(name))
      return;

    if ("".equals(prefix))
      prefix = null;

    PrefixName prefixName;

    try
    {
      if (prefix != null)
        XmlNameUtils.validateName(prefix);

      XmlNameUtils.validateName(name);
      prefixName = PrefixName.getPrefixName(prefix, name);
      setValue(prefixName);
    }
    catch (IllegalArgumentException e)
    {
      // On an invalid part the value stays as it was; getCustomEditor also resyncs, so any field
      // without focus is reset to the current value.
      JOptionPane.showMessageDialog(getCustomEditor(), _context
        .getTranslatedString("QNAME_EDITOR.ERROR_WINDOW_MESSAGE"), _context
        .getTranslatedString("QNAME_EDITOR.ERROR_WINDOW_TITLE"), JOptionPane.ERROR_MESSAGE);
    }
  }


  private void _updateHelp()
  {
    if (_editor != null)
    {
      String topic = null;

      if (_context != null)
      {
        topic = getHelpTopic(_context, _key, _node, _ownerNode);
      }

      HelpUtils.setHelpID(_editor, topic);
    }
  }


  private void _setContext(XmlContext context, XmlKey key, Node node, Node ownerNode)
  {
    _key = key;
    _context = context;
    _node = node;
    _ownerNode = ownerNode;

    // Runs after the fields are stored, so the help topic comes from the new context.
    _updateHelp();
  }


  private final class CustomEditorDecorator
    extends JComponent
    implements VetoableChangeListener
  {
    public CustomEditorDecorator(Component editor)
    {
      setLayout(new BorderLayout());
      add(editor, BorderLayout.CENTER);
    }

    /**
     * Never vetoes; it only copies the field text into the value.
     */
    public void vetoableChange(PropertyChangeEvent evt)
      throws PropertyVetoException
    {
      _updateValue();
    }
  }

  private JComponent _editor;

  private JTextField _prefixField;

  private JTextField _nameField;

  private XmlKey _key;

  private XmlContext _context;

  private Node _node;

  private Node _ownerNode;
}
