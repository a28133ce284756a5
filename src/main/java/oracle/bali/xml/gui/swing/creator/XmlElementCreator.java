package oracle.bali.xml.gui.swing.creator;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyEditorSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.bali.xml.util.XmlModelUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Base of the creators of the global node types (text, CDATA, comment,
 * processing instruction).  Each is at once:
 * <ul>
 * <li>a {@link NodeCreator}: a dialog "Insert {0}" asks for the node's
 *   fields and returns a new, detached node;</li>
 * <li>a {@link NodeCustomizer}: a dialog "Edit {0}" changes an existing
 *   node, in one transaction of the same name;</li>
 * <li>a PropertyEditor of the node's value (its text or data).</li>
 * </ul>
 * The dialogs refuse OK while a field is invalid, showing the error.
 * Subclasses name the fields and say how to read, check, create and
 * update the node.
 */
public abstract class XmlElementCreator extends PropertyEditorSupport
  implements NodeCreator, NodeCustomizer
{
  protected XmlElementCreator()
  {
    // Starts with an empty value, matching the empty fields of a new node.
    setValue("");
  }

  /**
   * Sets the help topic of the dialogs; null for no Help button.
   */
  public void setHelpTopic(String helpTopic)
  {
    _helpTopic = helpTopic;
  }

  /**
   * Asks for the fields of a new node and creates it (not inserted).
   * @param context the context whose document creates the node
   * @param key the node's key
   * @param position where the node will go (unused)
   * @param prototypeNode gives the initial values, may be null
   * @return the new node, or null if the user cancelled
   */
  public Node createNode(XmlContext context, XmlKey key,
                         DomPosition position, Node prototypeNode)
  {
    // _emptyValues gives one "" per label, so the dialog always has as many values as fields.
    String[] values = (prototypeNode == null) ? _emptyValues()
                                               : getValues(prototypeNode);
    values = runDialog(context, true, values);
    if (values == null)
      return null;

    XmlModel model = context.getModel();
    // The read lock covers only creating the node from the document. The node is returned without
    // being inserted.
    model.acquireReadLock();
    try
    {
      return createNode(model.getDocument(), values);
    }
    finally
    {
      model.releaseReadLock();
    }
  }

  /**
   * Lets the user change the node; commits the change in a transaction.
   * @param context the context of the node's model
   * @param node the node to change
   * @param key the node's key
   * @return true if the user pressed OK
   */
  public boolean customizeNode(XmlContext context, final Node node, XmlKey key)
  {
    XmlModel model = context.getModel();
    String[] oldValues;
    // The values are read under the lock, which is released before the modal dialog so the model
    // is never locked while the user types.
    model.acquireReadLock();
    try
    {
      oldValues = getValues(node);
    }
    finally
    {
      model.releaseReadLock();
    }

    final String[] values = runDialog(context, false, oldValues);
    if (values == null)
      return false;

    // With unchanged values no transaction runs, but OK still returns true.
    if (!Arrays.equals(oldValues, values))
    {
      // The transaction takes the dialog's title, e.g. "Edit {0}" with the node type's name.
      new FixedNameTransactionTask(_getDialogTitle(context, false))
      {
        protected void performTask(AbstractModel m)
        {
          updateNode(node, values);
        }
      }.run(model);
    }
    return true;
  }

  /**
   * Sets the value from text, refusing an invalid one.
   * @throws IllegalArgumentException with the error message
   */
  @Override
  public void setAsText(String text)
  {
    // Null is checked as "". With no context, the error message comes from the SwingBundle.
    String errorKey = checkField(getValueField(), (text == null) ? "" : text);
    if (errorKey != null)
      throw new IllegalArgumentException(_getString(null, errorKey));
    setValue(text);
  }

  @Override
  public String getAsText()
  {
    Object value = getValue();
    return (value == null) ? "" : value.toString();
  }

  @Override
  public boolean supportsCustomEditor()
  {
    return true;
  }

  /**
   * Returns a text area editing the value.
   */
  @Override
  public Component getCustomEditor()
  {
    final JTextArea area = new JTextArea(getAsText(), 5, 40);
    area.setLineWrap(true);
    area.setWrapStyleWord(true);
    // The value follows every insert and removal; the empty changedUpdate leaves it alone.
    area.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        setValue(area.getText());
      }

      public void removeUpdate(DocumentEvent e)
      {
        setValue(area.getText());
      }

      public void changedUpdate(DocumentEvent e)
      {
      }
    });
    return new JScrollPane(area);
  }

  /**
   * Returns the bundle key of the node type's name, e.g. "TEXT_CREATOR_TITLE".
   */
  protected abstract String getTitleKey();

  /**
   * Returns the bundle keys of the fields' labels, one per field.
   */
  protected abstract String[] getLabelKeys();

  /**
   * Returns the node's field values, in the order of the labels.
   */
  protected abstract String[] getValues(Node node);

  /**
   * Creates a node from the field values.
   */
  protected abstract Node createNode(Document document, String[] values);

  /**
   * Writes the field values into the node; by default the value field
   * becomes the node value.  Runs inside a transaction.
   */
  protected void updateNode(Node node, String[] values)
  {
    node.setNodeValue(values[getValueField()]);
  }

  /**
   * Checks one field.
   * @return the bundle key of the error, or null if the value is fine
   */
  protected String checkField(int field, String value)
  {
    return null;
  }

  /**
   * Returns the index of the field holding the node value (the
   * PropertyEditor's value).
   */
  protected int getValueField()
  {
    return 0;
  }

  /**
   * Whether a field takes several lines.
   */
  protected boolean isMultiLine(int field)
  {
    return true;
  }

  /**
   * Whether a field can be changed; all can when creating.
   */
  protected boolean isEditable(int field, boolean creating)
  {
    return true;
  }

  /**
   * Runs the modal dialog on the values.
   * @return the new values, or null if the user cancelled
   */
  protected String[] runDialog(XmlContext context, boolean creating,
                               String[] values)
  {
    final JTextComponent[] fields = new JTextComponent[values.length];
    final JComponent content = createContent(context, creating, values, fields);

    int buttons = 3;
    if (_helpTopic != null)
    {
      HelpUtils.setHelpID(content, _helpTopic);
      buttons |= 4;
    }

    final XmlContext ctx = context;
    JEWTDialog dialog =
      JEWTDialog.createDialog(UIUtils.getParentFrame(context),
                              _getDialogTitle(context, creating), buttons);
    dialog.addVetoableChangeListener(new VetoableChangeListener()
    {
      public void vetoableChange(PropertyChangeEvent pce)
        throws PropertyVetoException
      {
        // Only a "closed" change to TRUE is checked. Throwing the veto keeps the dialog open after
        // showing the first error.
        if ("closed".equals(pce.getPropertyName()) &&
            Boolean.TRUE.equals(pce.getNewValue()))
        {
          String error = checkFields(ctx, _getTexts(fields));
          if (error != null)
          {
            JOptionPane.showMessageDialog(content, error,
                                          _getString(ctx, "ERROR_DIALOG_TITLE"),
                                          JOptionPane.ERROR_MESSAGE);
            throw new PropertyVetoException(error, pce);
          }
        }
      }
    });
    dialog.setContent(content);
    dialog.setResizable(true);

    try
    {
      // The flag is cleared in finally, so it is reset after cancel or an exception too.
      XmlModelUtils.setModalDialogRunning(true);
      if (!dialog.runDialog())
        return null;

      String[] result = _getTexts(fields);
      // On OK the PropertyEditor value follows the value field. Cancel leaves it unchanged.
      setValue(result[getValueField()]);
      return result;
    }
    finally
    {
      dialog.dispose();
      XmlModelUtils.setModalDialogRunning(false);
    }
  }

  /**
   * Checks the fields in order.
   * @return the first error message, or null if all are fine
   */
  protected String checkFields(XmlContext context, String[] values)
  {
    // Fields are checked in order, and the first error wins.
    for (int i = 0; i < values.length; i++)
    {
      String errorKey = checkField(i, values[i]);
      if (errorKey != null)
        return _getString(context, errorKey);
    }
    return null;
  }

  /**
   * Creates the dialog content: a label above each field.
   * @param context gives the labels; may be null (the SwingBundle is read)
   * @param creating whether a node is being created
   * @param values the initial values
   * @param fields receives the text components, one per value
   */
  protected JComponent createContent(XmlContext context, boolean creating,
                                     String[] values, JTextComponent[] fields)
  {
    JPanel panel = new JPanel(new GridBagLayout());
    String[] labelKeys = getLabelKeys();
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.weightx = 1.0;
    gbc.anchor = GridBagConstraints.NORTHWEST;

    // The loop follows fields.length, so getLabelKeys must return at least one key per value.
    for (int i = 0; i < fields.length; i++)
    {
      String text = _getString(context, labelKeys[i]);
      // The mnemonic marker is stripped from the shown label and becomes its mnemonic key.
      JLabel label = new JLabel(StringUtils.stripMnemonic(text));
      label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));

      Component comp;
      if (isMultiLine(i))
      {
        JTextArea area = new JTextArea(values[i], 6, 40);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        fields[i] = area;
        comp = new JScrollPane(area);
      }
      else
      {
        fields[i] = new JTextField(values[i], 30);
        comp = fields[i];
      }
      fields[i].setEditable(isEditable(i, creating));
      label.setLabelFor(fields[i]);

      // An 8 px gap separates each label from the field above it; the first label has none.
      gbc.insets = new Insets((i == 0) ? 0 : 8, 0, 3, 0);
      gbc.weighty = 0.0;
      panel.add(label, gbc);
      gbc.insets = new Insets(0, 0, 0, 0);
      // Only multi-line fields take extra height when the dialog is resized.
      gbc.weighty = isMultiLine(i) ? 1.0 : 0.0;
      panel.add(comp, gbc);
    }
    return panel;
  }

  /**
   * Returns the string, or "" for null.
   */
  protected static String nonNull(String s)
  {
    return (s == null) ? "" : s;
  }

  private String _getDialogTitle(XmlContext context, boolean creating)
  {
    String format = _getString(context, creating ?
                                        "XML_CREATOR_CREATE_FORMAT_KEY" :
                                        "XML_CREATOR_EDIT_FORMAT_KEY");
    // For example, a format of "Insert {0}" with the title "Text" gives "Insert Text".
    return MessageFormat.format(format, _getString(context, getTitleKey()));
  }

  private String[] _emptyValues()
  {
    String[] values = new String[getLabelKeys().length];
    Arrays.fill(values, "");
    return values;
  }

  private static String[] _getTexts(JTextComponent[] fields)
  {
    String[] texts = new String[fields.length];
    for (int i = 0; i < fields.length; i++)
      texts[i] = fields[i].getText();
    return texts;
  }

  // from the context's bundles, or from the SwingBundle without a context
  private static String _getString(XmlContext context, String key)
  {
    if (context != null)
      return context.getTranslatedString(key);

    try
    {
      return ResourceBundle.getBundle(_BUNDLE, Locale.getDefault()).getString(key);
    }
    catch (MissingResourceException e)
    {
      // A missing key shows as the key itself instead of failing.
      return key;
    }
  }

  private String _helpTopic;

  private static final String _BUNDLE =
    "oracle.bali.xml.gui.swing.resource.SwingBundle";
}
