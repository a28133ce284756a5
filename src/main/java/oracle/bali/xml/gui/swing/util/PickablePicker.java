/*
 * Builds and runs a modal dialog for choosing one Pickable from a map of categories to pickable
 * lists. runDialog makes a PickablePicker, whose _initUI sorts the categories by display name,
 * fills a PickableListModel for the starting category and adds a category combo box only when
 * there is more than one category. Changing the combo box swaps the list model's category.
 * Selection changes refresh an HTML description pane, which reads the pickable's short description
 * under the model's read lock.
 */
package oracle.bali.xml.gui.swing.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.io.StringReader;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractListModel;
import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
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

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.category.CategoryDefinition;
import oracle.bali.xml.util.XmlModelUtils;

/**
 * PickablePicker is a small UI for choosing one {@link Pickable}.  The
 * pickables are shown in groups, one group per category; a combo box
 * switches between the categories when there is more than one.  The
 * short description of the selected pickable is shown under the list.
 */
public class PickablePicker
{
  /**
   * Shows the picker in a modal dialog and returns the chosen pickable.
   * @param owner the owner of the dialog
   * @param title the title of the dialog
   * @param helpId the help topic of the dialog; null for no Help button
   * @param pickableMap the pickables of each category (a null category
   *  is shown with an empty name)
   * @param model the model giving the translated strings
   * @param initialSelection the category shown first; null or unknown
   *  for the first category by name
   * @return the chosen pickable, or null if the user cancelled or there
   *  was nothing to pick
   */
  public static Pickable runDialog(Component owner,
                                   String title,
                                   String helpId,
                                   Map<CategoryDefinition, List<Pickable>> pickableMap,
                                   AbstractModel model,
                                   CategoryDefinition initialSelection)
  {
    // Returning here keeps an empty map from reaching _initUI, where _categories.get(initialIndex)
    // would fail on an empty list.
    if (pickableMap == null || pickableMap.isEmpty())
      return null;

    PickablePicker picker = new PickablePicker(pickableMap, model,
                                               initialSelection);
    JComponent component = picker._component;

    // OK and Cancel buttons
    int buttons = 3;
    if (helpId != null)
    {
      HelpUtils.setHelpID(component, helpId);
      // Help button
      buttons |= 4;
    }

    JEWTDialog dialog = JEWTDialog.createDialog(owner, title, buttons);
    dialog.setContent(component);
    dialog.setResizable(true);
    dialog.setInitialFocus(picker._list);
    UIUtils.setupListDoubleClickListener(picker._list, dialog);

    try
    {
      // The flag is cleared in the finally block, so it is reset after OK, Cancel or an exception
      // alike.
      XmlModelUtils.setModalDialogRunning(true);
      if (!dialog.runDialog())
        return null;

      // This can still be null when the chosen category has no pickables and nothing is selected.
      return picker._list.getSelectedPickable();
    }
    finally
    {
      dialog.dispose();
      XmlModelUtils.setModalDialogRunning(false);
    }
  }

  PickablePicker(Map<CategoryDefinition, List<Pickable>> pickableMap,
                 AbstractModel model,
                 CategoryDefinition initialSelection)
  {
    _pickableMap = pickableMap;
    _model = model;
    _initUI(initialSelection);
  }

  private void _initUI(CategoryDefinition initialSelection)
  {
    JPanel mainPanel = new JPanel(new BorderLayout(0, _SPACING));

    // categories sorted by their display names
    _categories = new ArrayList<CategoryDefinition>(_pickableMap.keySet());
    // The Collator follows the default locale. Because _getName turns a null category or null
    // display name into "", such entries sort under the empty name.
    final Collator collator = Collator.getInstance();
    Collections.sort(_categories, new Comparator<CategoryDefinition>()
    {
      public int compare(CategoryDefinition a, CategoryDefinition b)
      {
        return collator.compare(_getName(a), _getName(b));
      }
    });

    // ArrayList.indexOf accepts null, so a null initialSelection picks the null category when the
    // map has one. Otherwise, and for any unknown category, it falls back to index 0.
    int initialIndex = _categories.indexOf(initialSelection);
    if (initialIndex < 0)
      initialIndex = 0;

    final PickableListModel listModel =
      new PickableListModel(_categories.get(initialIndex));
    JLabel elementLabel;

    // With one category the element label names that category and no combo box is added, so the
    // NORTH slot stays empty.
    if (_categories.size() == 1)
    {
      elementLabel = _createLabel(_model.getTranslatedString(
                                    "INSERT_DIALOG.MESSAGE_FORMAT",
                                    _getName(_categories.get(0))));
    }
    else
    {
      elementLabel =
        _createLabel(_model.getTranslatedString("KEY_PICKER.ELEMENT_LABEL"));
      String[] names = new String[_categories.size()];
      for (int i = 0; i < names.length; i++)
        names[i] = _getName(_categories.get(i));

      final JComboBox categoryPicker = new JComboBox(names);
      // The index is set before the listener is added, so the starting choice fires no category
      // change.
      categoryPicker.setSelectedIndex(initialIndex);
      categoryPicker.addItemListener(new ItemListener()
      {
        public void itemStateChanged(ItemEvent event)
        {
          // A selection change fires DESELECTED for the old item and SELECTED for the new one.
          // Reacting only to SELECTED reloads the list once per change.
          if (event.getStateChange() == ItemEvent.SELECTED)
          {
            int index = categoryPicker.getSelectedIndex();
            // Combo indices match _categories because the names array was built from it in the
            // same order.
            listModel.setCategory(_categories.get(index));
          }
        }
      });
      mainPanel.add(_createLabeledComp(
                      _createLabel(_model.getTranslatedString("KEY_PICKER.CATEGORY_LABEL")),
                      categoryPicker), BorderLayout.NORTH);
    }

    _list = new PickableList(listModel);

    Box listAndDescription = Box.createVerticalBox();
    JScrollPane listPane = new JScrollPane(_list);
    listPane.setMinimumSize(new Dimension(_WIDTH, _LIST_HEIGHT));
    listAndDescription.add(_createLabeledComp(elementLabel, listPane));
    listAndDescription.add(Box.createVerticalStrut(_SPACING));

    // At this point neither _descArea nor the selection listener exists yet. The description for
    // this first selection is filled when _createDescArea calls _updateDescArea.
    if (listModel.getSize() > 0)
      _list.setSelectedIndex(0);

    listAndDescription.add(_createLabeledComp(
                             _createLabel(_model.getTranslatedString("KEY_PICKER.DESCRIPTION")),
                             _createDescArea()));
    mainPanel.add(listAndDescription, BorderLayout.CENTER);

    _component = mainPanel;
  }

  private Component _createDescArea()
  {
    // _descArea must be assigned before _updateDescArea runs, because that method writes into it.
    _descArea = new JEditorPane();
    _descArea.setEditable(false);
    _descArea.setContentType("text/html");
    _descArea.setBackground(UIManager.getColor("TextField.inactiveBackground"));
    _updateDescArea();

    // Once added, this listener keeps the pane in step with every later selection, including the
    // one setCategory makes.
    _list.addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent e)
      {
        _updateDescArea();
      }
    });

    JScrollPane descPane =
      new JScrollPane(_descArea,
                      ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                      ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    Dimension size = new Dimension(_WIDTH, _DESCRIPTION_HEIGHT);
    descPane.setMinimumSize(size);
    descPane.setPreferredSize(size);

    return descPane;
  }

  private void _updateDescArea()
  {
    // A missing selection or a null description both end as "", which clears the pane.
    String text = null;

    Pickable pickable = _list.getSelectedPickable();
    if (pickable != null)
    {
      _model.acquireReadLock();
      // The lock is released in the finally block even if getShortDescription throws.
      try
      {
        text = pickable.getShortDescription();
      }
      finally
      {
        _model.releaseReadLock();
      }
    }

    if (text == null)
      text = "";

    // A fresh document is built on each refresh so the font rule is applied to it. The cast relies
    // on the text/html content type set in _createDescArea.
    EditorKit kit = _descArea.getEditorKit();
    Document newDoc = kit.createDefaultDocument();
    ((HTMLDocument)newDoc).getStyleSheet().addRule(
      "body {font-family: Dialog; font-size: 10px}");
    try
    {
      // If reading the HTML fails, either catch block falls back to setText with the same string.
      kit.read(new StringReader(text), newDoc, 0);
      _descArea.setDocument(newDoc);
    }
    catch (IOException e)
    {
      _descArea.setText(text);
    }
    catch (BadLocationException e)
    {
      _descArea.setText(text);
    }
  }

  private static String _getName(CategoryDefinition category)
  {
    String name = (category == null) ? null : category.getDisplayName();
    // Never returns null, so collation and combo labels always get a string.
    return (name == null) ? "" : name;
  }

  private static Component _createLabeledComp(JLabel label, Component comp)
  {
    label.setLabelFor(comp);
    JPanel panel = new JPanel(new BorderLayout(0, _SPACING));
    panel.add(label, BorderLayout.NORTH);
    panel.add(comp, BorderLayout.CENTER);
    return panel;
  }

  private static JLabel _createLabel(String textAndMnemonic)
  {
    // The translated string carries its mnemonic marker. The visible text has the marker stripped,
    // and the key becomes the label's displayed mnemonic.
    JLabel label = new JLabel(StringUtils.stripMnemonic(textAndMnemonic));
    label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(textAndMnemonic));
    label.setHorizontalAlignment(JLabel.LEFT);
    label.setVerticalAlignment(JLabel.TOP);
    return label;
  }

  /**
   * The pickables of the current category.
   */
  private class PickableListModel extends AbstractListModel
  {
    PickableListModel(CategoryDefinition category)
    {
      _items = _getItems(category);
    }

    public int getSize()
    {
      return _items.size();
    }

    public Object getElementAt(int index)
    {
      return _items.get(index);
    }

    void setCategory(CategoryDefinition category)
    {
      // _items is emptied before firing the removal so listeners see size 0 then. For example,
      // switching from 3 items to 5 fires removed 0..2, then added 0..4, then selects row 0.
      int oldSize = _items.size();
      _items = Collections.emptyList();
      if (oldSize > 0)
        fireIntervalRemoved(this, 0, oldSize - 1);

      _items = _getItems(category);
      if (!_items.isEmpty())
      {
        fireIntervalAdded(this, 0, _items.size() - 1);
        // Selecting the first row makes the new category show a description right away.
        _list.setSelectedIndex(0);
      }
      // The refresh runs whether or not a selection event fired, so an empty category still clears
      // the old description.
      _updateDescArea();
    }

    private List<Pickable> _getItems(CategoryDefinition category)
    {
      List<Pickable> items = _pickableMap.get(category);
      // A category with no entry in the map shows as an empty list rather than failing.
      return (items == null) ? Collections.<Pickable>emptyList() : items;
    }

    private List<Pickable> _items;
  }

  private JComponent _component;
  private PickableList _list;
  private JEditorPane _descArea;
  private List<CategoryDefinition> _categories;
  private final Map<CategoryDefinition, List<Pickable>> _pickableMap;
  private final AbstractModel _model;

  /**
   * _WIDTH and the two heights are minimum sizes in pixels for the list and description panes. The
   * description pane also uses its size as its preferred size.
   */
  private static final int _WIDTH = 70;
  private static final int _DESCRIPTION_HEIGHT = 50;
  private static final int _LIST_HEIGHT = 100;
  /**
   * _SPACING is the vertical gap used both in the BorderLayouts and as the strut between the list
   * and the description.
   */
  private static final int _SPACING = 5;
}
