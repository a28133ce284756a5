package oracle.bali.xml.gui.swing.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractListModel;
import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.util.XmlModelUtils;

/**
 * XmlKeyPicker is a small UI for selecting XmlKeys.  The keys are presented to
 * the user in groups, with one category corresponding to one group of keys.
 * The category can be any string, but in most cases the category will
 * correspond to the node type of the keys, such as element or attribute.
 */
public class XmlKeyPicker 
{
  /**
   * Shows the XmlKeyPicker UI in a dialog and returns the selected XmlKey.
   * @param owner the owner of the dialog
   * @param title the title of the dialog
   * @param helpId the help link of the dialog.  If null is passed,
   *  no help link will be added to the dialog.
   * @param xmlKeyMap a map containing categories as keys and Collections 
   *  of XmlKeys contained in the category as values.
   * @return null if the user cancelled the dialog, otherwise the 
   *  selected XmlKey
   */
  public static XmlKey runDialog(Component owner,
                                         String title, 
                                         String helpId, 
                                         Map xmlKeyMap,
                                         AbstractModel model,
                                         String initialSelection)
  {
    // An empty map shows no dialog and returns null, as if cancelled. This check also keeps
    // _initUI from reading categories[0] of an empty array.
    if (xmlKeyMap.isEmpty())
      return null;
    
    XmlKeyPicker picker = new XmlKeyPicker(xmlKeyMap, model, initialSelection);
    JComponent component = picker._getComponent();
    JList list = picker._getList();
    
    // OK and Cancel buttons
    int buttons = 3;
    // The help ID goes on the content component only when one is given, and only then is the Help
    // button added to the mask.
    if (helpId != null)
    {
      HelpUtils.setHelpID(component, helpId);
      // Help button
      buttons |= 4;
    }
    
    JEWTDialog dialog = JEWTDialog.createDialog(owner, title, buttons);
    dialog.setContent(component);
    dialog.setResizable(true);
    dialog.setInitialFocus(list);
    UIUtils.setupListDoubleClickListener(list, dialog);

    // The modal flag and the dialog are reset in finally, so they are cleared on OK, on cancel and
    // if runDialog throws.
    try
    {
      // Nav doesn't want us to to do site-focus/tree/design-view selection
      // changes when a modal dialog is active, so we tell them we're running
      // a modal dialog.
      XmlModelUtils.setModalDialogRunning(true);
      if (!dialog.runDialog())
        return null;
  
      // The selection is read here, before finally disposes the dialog.
      return picker._getSelectedXmlKey();
    }
    finally
    {
      dialog.dispose();
      XmlModelUtils.setModalDialogRunning(false);
    }
  }

  private XmlKeyPicker(Map xmlKeyMap,
                               AbstractModel model,
                               String initialSelection)
  {
    _xmlKeyMap = xmlKeyMap;
    _model = model;
    _initUI(initialSelection);    
  }

  private XmlKey _getSelectedXmlKey()
  {
    return _list.getSelectedXmlKey();
  }
  
  private JList _getList()
  {
    return _list;
  }

  private JComponent _getComponent()
  {
    return _component;
  }

  /**
   * Categories are sorted so the combo box order is stable and the fallback category is the first
   * one in sort order. Each category is cast to String, so every map key must be a String.
   */
  private void _initUI(String initialSelection)
  {
    JPanel mainPanel = new JPanel(new BorderLayout(0, DEFAULT_COMPONENT_SPACING));
    
    Set categoriesSet = _xmlKeyMap.keySet();  
    Object[] categories = categoriesSet.toArray();
    Arrays.sort(categories);

    // A null initial selection, or one that is not a category, falls back to the first sorted
    // category.
    if (initialSelection == null ||
        !categoriesSet.contains(initialSelection))
    {
      initialSelection = (String)categories[0];
    }
    
    KeyListModel keyListModel = new KeyListModel(initialSelection);
    JLabel elementLabel;
    
    // With a single category there is no combo box; the list label names that category instead.
    if (categories.length == 1)
    {
      elementLabel = _createLabel("INSERT_DIALOG.MESSAGE_FORMAT",
                                  (String)categories[0]);
    }
    else
    {
      elementLabel = _createLabel("KEY_PICKER.ELEMENT_LABEL");
      JComboBox categoryPicker = new JComboBox(categories);
      categoryPicker.setSelectedItem(initialSelection);
      categoryPicker.addItemListener(keyListModel);
      mainPanel.add(_createLabeledComp(_createLabel("KEY_PICKER.CATEGORY_LABEL"),
        categoryPicker), BorderLayout.NORTH);
    }

    // _list must exist before _createDescArea, which reads its selection and adds a listener to
    // it.
    _list = new XmlKeyList(keyListModel, _model.getXmlMetadataResolver());

    Box listAndDescription = Box.createVerticalBox();
    JScrollPane listPane = new JScrollPane(_list);
    listPane.setMinimumSize(new Dimension(DEFAULT_COMPONENT_WIDTH, DEFAULT_LIST_HEIGHT));
    listAndDescription.add(_createLabeledComp(elementLabel, listPane));
    listAndDescription.add(Box.createVerticalStrut(DEFAULT_COMPONENT_SPACING));

    // if the initial list has elements in it, selection element 0
    if( keyListModel.getSize() > 0 ) 
    {
      // This selection is made before the description listener is attached. The explicit
      // _updateDescArea call in _createDescArea is what shows the first description.
      _list.setSelectedIndex(0);
    }

    listAndDescription.add(_createLabeledComp(_createLabel("KEY_PICKER.DESCRIPTION"),
                                              _createDescArea()));
    mainPanel.add(listAndDescription, BorderLayout.CENTER);

    _component = mainPanel;
  }

  private Component _createDescArea()
  {
    _descArea = new JEditorPane();
    _descArea.setEditable(false);
    _descArea.setContentType("text/html");
    _descArea.setBackground(UIManager.getColor("TextField.inactiveBackground"));
    _updateDescArea();  // Show the description of the initial selection

    _list.addListSelectionListener(new ListSelectionListener() 
    {
      public void valueChanged(ListSelectionEvent e) 
      {
        _updateDescArea();
      }
    });

    JScrollPane descPane = new JScrollPane(_descArea,
                                           ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                                           ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    Dimension size = new Dimension(DEFAULT_COMPONENT_WIDTH, DEFAULT_DESCRIPTION_HEIGHT);
    descPane.setMinimumSize(size);
    descPane.setPreferredSize(size);

    return descPane;
  }

  /**
   * Shows the selected key's short description as HTML. No selection or a null description gives
   * an empty page.
   */
  private void _updateDescArea()
  {
    String text = null;

    XmlKey key = _getSelectedXmlKey();
    if (key != null)
    {
      // The metadata resolver is queried under the model read lock, and the lock is released in
      // finally.
      _model.acquireReadLock();
      try
      {
        text = _model.getXmlMetadataResolver().getShortDescription(key);
      }
      finally
      {
        _model.releaseReadLock();
      }
    }
    
    if (text == null)
      text = "";
    
    EditorKit kit = _descArea.getEditorKit();
    // A fresh document is built on every update so the style rule below applies to it. If reading
    // fails, the previous document stays shown.
    Document newDoc = kit.createDefaultDocument();
    // The cast relies on the content type having been set to text/html before the first update.
    StyleSheet styleSheet = ((HTMLDocument)newDoc).getStyleSheet();
    styleSheet.addRule("body {font-family: Dialog; font-size: 10px; line-height: 10px}");
    try
    {
      kit.read(new StringReader(text), newDoc, 0);
      _descArea.setDocument(newDoc);
    }
    catch (IOException e)
    {
    }
    catch (BadLocationException e) 
    {
    }
  }

  private Component _createLabeledComp(JLabel label, Component comp)
  {
    // Ties the label's mnemonic to the component, so the mnemonic key moves focus there.
    label.setLabelFor(comp);
    JPanel panel = new JPanel(new BorderLayout(0, DEFAULT_COMPONENT_SPACING));
    panel.add(label, BorderLayout.NORTH);
    panel.add(comp, BorderLayout.CENTER);
    return panel;
  }

  private JLabel _createLabel(String bundleKey)
  {
    return _createLabelDirect(_model.getTranslatedString(bundleKey));
  }

  private JLabel _createLabel(String bundleKey, String param)
  {
    return _createLabelDirect(_model.getTranslatedString(bundleKey, param));
  }

  private JLabel _createLabelDirect(String textAndMnemonic)
  {
    // The translated text carries a mnemonic marker. It is stripped for display and turned into
    // the mnemonic key code.
    JLabel label = new JLabel(StringUtils.stripMnemonic(textAndMnemonic));
    label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(textAndMnemonic));
    label.setHorizontalAlignment(JLabel.LEFT);
    label.setVerticalAlignment(JLabel.TOP);
    return label;
  }

  private class KeyListModel extends AbstractListModel
    implements ItemListener
  {
    public KeyListModel(String initialCategory)
    {
      _setCategory(initialCategory);
    }

    public int getSize()
    {
      return _items.size();
    }

    public Object getElementAt(int index)
    {
      return _items.get(index);
    }
    
    public void itemStateChanged(ItemEvent event)
    {
      // A combo change fires DESELECTED for the old item and SELECTED for the new one. Only
      // SELECTED is handled, so the list reloads once.
      if (event.getStateChange() == ItemEvent.SELECTED)
      {
        List oldItems = _items;
        _setCategory((String)event.getItem());
        // The range covers the previous category's items, so rows left over from a longer old list
        // are refreshed.
        this.fireContentsChanged(this, 0, oldItems.size());
        // If index 0 was already selected, the selection does not change and no listener fires.
        // The explicit update keeps the description in step with the new category.
        _list.setSelectedIndex(0);
        _updateDescArea();
      }
    }
    
    private void _setCategory(String category)
    {
      // A List value is used as is, without copying. Any other Collection is copied into an
      // ArrayList so getElementAt can index it.
      Collection col = (Collection)_xmlKeyMap.get(category);
      if (col instanceof List)
        _items = (List)col;
      else
        _items = new ArrayList(col);
    }
    
    // List of keys in current category
    private List _items = null;
  }
  
  private JComponent _component;
  private XmlKeyList _list;
  private JEditorPane _descArea;
  private final Map _xmlKeyMap;
  private final AbstractModel _model;
  
  private static final int DEFAULT_COMPONENT_WIDTH = 70;
  private static final int DEFAULT_DESCRIPTION_HEIGHT = 50;
  private static final int DEFAULT_LIST_HEIGHT = 100;
  private static final int DEFAULT_COMPONENT_SPACING = 5;
}
