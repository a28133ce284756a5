/*
 * Tests the inspector on widgets.xml, always reaching an element the way a user does: by selecting
 * it in the explorer through _inspect. Edits go through the table's cell editors, through
 * PropertyModel.setValueAt or through showAdvancedEditor. The checks read the source text and the
 * edits collected by _edits. Modal dialogs are driven by a Swing Timer armed before the call that
 * opens them. Failures inside a handler are kept in _dialogFailures and rethrown by _checkDialogs,
 * and the timers are stopped after each test. Tests that need the toolbar buttons live show the
 * inspector in a frame first and dispose it in a finally block.
 */
package oracle.bali.xml.gui.swing.inspector;

import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JTree;
import javax.swing.Timer;
import javax.swing.table.TableCellRenderer;
import javax.swing.undo.UndoableEdit;

import oracle.bali.inspector.PropertyInspector;
import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.gui.swing.ComponentXmlGui;
import oracle.bali.xml.gui.swing.explorer.SwingExplorerGui;
import oracle.bali.xml.gui.swing.inspector.editors.BigDecimalEditor;
import oracle.bali.xml.gui.swing.inspector.editors.BigIntegerEditor;
import oracle.bali.xml.gui.swing.inspector.editors.ByteEditor;
import oracle.bali.xml.gui.swing.inspector.editors.DoubleEditor;
import oracle.bali.xml.gui.swing.inspector.editors.FloatEditor;
import oracle.bali.xml.gui.swing.inspector.editors.IntegerEditor;
import oracle.bali.xml.gui.swing.inspector.editors.ListEditor;
import oracle.bali.xml.gui.swing.inspector.editors.LongEditor;
import oracle.bali.xml.gui.swing.inspector.editors.QNameEditor;
import oracle.bali.xml.gui.swing.inspector.editors.ShortEditor;
import oracle.bali.xml.gui.swing.inspector.editors.UnsignedIntEditor;
import oracle.bali.xml.gui.swing.inspector.editors.XmlnsEditor;
import oracle.bali.xml.gui.swing.inspector.editors.XsdIdEditor;
import oracle.bali.xml.model.XmlPreferences;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.gui.base.inspector.XmlDomPropertyModel;
import oracle.bali.xml.gui.base.inspector.editors.BooleanEditor;
import oracle.bali.xml.gui.demo.DemoXmlContext;
import oracle.bali.xml.gui.swing.GuiTestSupport;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The inspector lists the selected element's attributes from the grammar and
 * commits edits as undoable transactions. On widgets.xml (widgets.xsd gives
 * attributes of many simple types), the VisualEditor inspector's jobs: typed
 * editors, refused values, the list and QName dialogs, row icons, reset to
 * default, the expert filter and the bind-to-data toggle.
 */
public class InspectorGuiTest
{
  /**
   * Each test gets a fresh folder; _widgets copies the schema into it and opens the document from
   * it.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void typedValuesAreEditedInPlaceAndTheExplorerAndSourceFollow() throws Exception
  {
    final DemoXmlContext context = _widgets();
    final List<UndoableEdit> edits = _edits(context);
    GuiTestSupport.onEdt(() ->
    {
      PropertyInspector inspector = _inspect(context, 0);
      PropertyModel pm = inspector.getPropertyModel();
      JTable table = inspector.getPropertyTable();
      assertSame(pm, table.getModel());
      // The namespace group row No Namespace sorts above the attribute rows it groups, such as id.
      assertTrue(_row(pm, "No Namespace") < _row(pm, "id"));

      // count is edited through its text field, and stopCellEditing commits the typed 12 as one
      // edit.
      assertTrue(table.editCellAt(_row(pm, "count"), 1));
      GuiTestSupport.find(table.getEditorComponent(), JTextField.class).get(0).setText("12");
      table.getCellEditor().stopCellEditing();
      assertTrue(GuiTestSupport.text(context).contains("count=\"12\""));
      assertEquals(1, edits.size());

      // color is an enumeration with three values. Index 1 is green, matching the tags red, green,
      // blue checked elsewhere.
      assertTrue(table.editCellAt(_row(pm, "color"), 1));
      JComboBox<?> combo = GuiTestSupport.find(table.getEditorComponent(), JComboBox.class).get(0);
      assertEquals(3, combo.getItemCount());
      combo.setSelectedIndex(1);
      // Picking an item may already have ended the edit, so stopCellEditing is called only while
      // the table is still editing.
      if (table.isEditing())
        table.getCellEditor().stopCellEditing();
      assertTrue(GuiTestSupport.text(context).contains("color=\"green\""));
      assertEquals(2, edits.size());

      // Setting the value directly on the model, without a cell editor, commits as well. The
      // explorer's label for the first widget then shows the new id.
      pm.setValueAt("w9", _row(pm, "id"), pm.getColumnIndex(PropertyModel.COLUMN_VALUE));
      assertTrue(GuiTestSupport.text(context).contains("id=\"w9\""));
      SwingExplorerGui explorer = (SwingExplorerGui)context.getGui(XmlUsage.EXPLORER);
      JTree tree = explorer.getJTree();
      Object node = explorer.getTreeModel().getPathForDomElement(
        _widget(explorer.getView(), 0)).getLastPathComponent();
      // Rendering the node's cell yields the label text the tree would draw for it.
      JLabel label = (JLabel)tree.getCellRenderer().getTreeCellRendererComponent(
        tree, node, false, false, true, 0, false);
      assertEquals("widget - w9", label.getText());
    });
  }

  @Test
  public void refusedValuesShowErrorChangingAndLeaveTheDocument() throws Exception
  {
    final DemoXmlContext context = _widgets();
    final List<UndoableEdit> edits = _edits(context);
    // This snapshot proves that the refused values below leave the source byte for byte unchanged.
    final String original = GuiTestSupport.text(context);
    GuiTestSupport.onEdt(() ->
    {
      PropertyModel pm = _inspect(context, 0).getPropertyModel();
      int value = pm.getColumnIndex(PropertyModel.COLUMN_VALUE);
      final List<String> titles = new ArrayList<String>();
      // an empty number, not enumerated, a sibling's ID, a list item that is no int
      String[][] tries = { { "count", "" }, { "color", "purple" }, { "id", "w2" }, { "sizes", "1 x" } };
      // Each dialog handler is armed before setValueAt, because the error dialog is modal and
      // setValueAt returns only once the handler has recorded its title and the dialog is
      // disposed. The titles therefore arrive in the order the tries run.
      for (String[] t : tries)
      {
        _onNextDialog(d -> titles.add(d.getTitle()));
        pm.setValueAt(t[1], _row(pm, t[0]), value);
      }
      // Rethrows the first assertion that failed inside a dialog handler, since it could not reach
      // the test directly.
      _checkDialogs();
      assertEquals(Arrays.asList("Error changing count", "Error changing color", "Error changing id",
                                 "Error changing sizes"), titles);
      assertEquals(original, GuiTestSupport.text(context));
      assertTrue(edits.isEmpty());

      // After four refusals, a unique id still commits normally.
      pm.setValueAt("w3", _row(pm, "id"), value);
      assertTrue(GuiTestSupport.text(context).contains("id=\"w3\""));
    });
  }

  @Test
  public void eachSimpleTypeGetsItsEditor() throws Exception
  {
    final DemoXmlContext context = _widgets();
    GuiTestSupport.onEdt(() ->
    {
      PropertyModel pm = _inspect(context, 0).getPropertyModel();
      Object[][] expected = {
        { "price", BigDecimalEditor.class }, { "stock", BigIntegerEditor.class },
        { "serial", LongEditor.class }, { "count", IntegerEditor.class },
        { "shelf", ShortEditor.class }, { "level", ByteEditor.class },
        { "size", UnsignedIntEditor.class }, { "ratio", FloatEditor.class },
        { "weight", DoubleEditor.class }, { "active", BooleanEditor.class },
        { "kind", QNameEditor.class }, { "id", XsdIdEditor.class }, { "sizes", ListEditor.class } };
      for (Object[] e : expected)
        assertEquals((String)e[0], e[1], _editor(pm, (String)e[0]).getClass());
      // The boolean editor offers its two literals, and the enumeration offers its values in
      // schema order.
      assertArrayEquals(new String[] { "true", "false" }, _editor(pm, "active").getTags());
      assertArrayEquals(new String[] { "red", "green", "blue" }, _editor(pm, "color").getTags());

      // Selecting the root switches the same model to the root's attributes, so the row xsi is the
      // root's namespace declaration. Its editor offers the namespace of the widget elements among
      // its choices.
      XmlView view = context.getGui(XmlUsage.PROPERTY_INSPECTOR).getView();
      GuiTestSupport.select(view, view.getDocument().getDocumentElement());
      List<String> offered = new ArrayList<String>();
      for (Object item : ((XmlnsEditor)_editor(pm, "xsi")).getAttributeValueItems())
        offered.add(((AttributeValueItem)item).getDisplayText());
      assertTrue(offered.toString(), offered.contains("urn:example:widgets"));
    });
  }

  @Test
  public void listDialogMovesItemsAndCommitsOnOkOnly() throws Exception
  {
    final DemoXmlContext context = _widgets();
    final List<UndoableEdit> edits = _edits(context);
    GuiTestSupport.onEdt(() ->
    {
      PropertyInspector inspector = _inspect(context, 0);
      PropertyModel pm = inspector.getPropertyModel();
      // Every listed button is looked up first, so a missing one fails the handler. Moving the
      // first item Down swaps it with the second: items 1 2 3 become 2 1 3.
      _onNextDialog(d ->
      {
        for (String b : new String[] { "New", "Delete", "Top", "Up", "Down", "Bottom" })
          GuiTestSupport.button(d, b);
        GuiTestSupport.find(d, JTable.class).get(0).setRowSelectionInterval(0, 0);
        GuiTestSupport.button(d, "Down").doClick();
        GuiTestSupport.button(d, "OK").doClick();
      });
      // showAdvancedEditor returns true when the dialog committed with OK, and that commit is one
      // edit.
      assertTrue(inspector.showAdvancedEditor(_row(pm, "sizes")));
      assertTrue(GuiTestSupport.text(context).contains("sizes=\"2 1 3\""));
      assertEquals(1, edits.size());

      // the second use still has Enter and Escape for item edits; Cancel commits nothing
      _onNextDialog(d ->
      {
        JTable items = GuiTestSupport.find(d, JTable.class).get(0);
        // The second opening of the dialog must still carry the commit action in the item table.
        assertNotNull(items.getActionMap().get("commit"));
        items.setRowSelectionInterval(0, 0);
        GuiTestSupport.button(d, "Bottom").doClick();
        GuiTestSupport.button(d, "Cancel").doClick();
      });
      // Cancel makes showAdvancedEditor return false and discards the Bottom move, so the edit
      // count stays at 1.
      assertFalse(inspector.showAdvancedEditor(_row(pm, "sizes")));
      _checkDialogs();
      assertEquals(1, edits.size());

      // an empty item (double space) is dropped, not replaced by the whole value
      pm.setValueAt("4  5", _row(pm, "sizes"), pm.getColumnIndex(PropertyModel.COLUMN_VALUE));
      // Splitting 4  5 on single spaces gives 4, an empty item and 5; the empty item is dropped,
      // leaving 4 5.
      assertTrue(GuiTestSupport.text(context).contains("sizes=\"4 5\""));
    });
  }

  @Test
  public void qnameDialogSetsPrefixAndLocalName() throws Exception
  {
    final DemoXmlContext context = _widgets();
    GuiTestSupport.onEdt(() ->
    {
      PropertyInspector inspector = _inspect(context, 0);
      PropertyModel pm = inspector.getPropertyModel();
      final List<String> labels = new ArrayList<String>();
      _onNextDialog(d ->
      {
        for (JLabel l : GuiTestSupport.find(d, JLabel.class))
          labels.add(l.getText());
        List<JTextField> fields = GuiTestSupport.find(d, JTextField.class);
        fields.get(0).setText("xsi");
        fields.get(1).setText("gear");
        GuiTestSupport.button(d, "OK").doClick();
      });
      // The first field takes the prefix and the second the local name, so the value becomes
      // xsi:gear.
      assertTrue(inspector.showAdvancedEditor(_row(pm, "kind")));
      _checkDialogs();
      // The labels are read inside the dialog but asserted only after it is gone, and the list
      // serves as the message.
      assertTrue(labels.toString(), labels.containsAll(Arrays.asList("Namespace:", "Name:")));
      assertTrue(GuiTestSupport.text(context).contains("kind=\"xsi:gear\""));
    });
  }

  @Test
  public void rowIconsShowErrorsSetAndUnsetAttributes() throws Exception
  {
    final DemoXmlContext context = _widgets();
    GuiTestSupport.onEdt(() ->
    {
      PropertyInspector inspector = _inspect(context, 0);
      SwingInspectorGui gui = (SwingInspectorGui)context.getGui(XmlUsage.PROPERTY_INSPECTOR);
      PropertyModel pm = inspector.getPropertyModel();
      JTable table = inspector.getPropertyTable();
      // level holds 70000, outside ShortEditor's neighbour range and ByteEditor's −128..127. Its
      // name cell therefore shows the error icon, with the bad value quoted in the tooltip.
      JLabel level = _nameCell(table, _row(pm, "level"));
      assertSame(gui.getErrorIcon(), level.getIcon());
      assertTrue(level.getToolTipText(), level.getToolTipText().contains("'70000'"));
      // A set attribute shows the set icon. An unset one shows a spacer of the same width, so
      // names line up.
      assertSame(gui.getAttributeSetIcon(), _nameCell(table, _row(pm, "count")).getIcon());
      assertSame(gui.getSpacerIcon(), _nameCell(table, _row(pm, "price")).getIcon());
      assertEquals(gui.getSpacerIcon().getIconWidth(), gui.getAttributeSetIcon().getIconWidth());

      // 7 fits the byte range, so after the edit the error clears and the row shows the set icon.
      pm.setValueAt("7", _row(pm, "level"), pm.getColumnIndex(PropertyModel.COLUMN_VALUE));
      assertSame(gui.getAttributeSetIcon(), _nameCell(table, _row(pm, "level")).getIcon());
    });
  }

  @Test
  public void resetToDefaultUnsetsTheSelectedAttributeInOneEdit() throws Exception
  {
    final DemoXmlContext context = _widgets();
    final List<UndoableEdit> edits = _edits(context);
    // The toolbar buttons listen only once the inspector is shown, so the frame must be up before
    // the row selections.
    final JFrame frame = _show(context);
    GuiTestSupport.onEdt(() ->
    {
      PropertyInspector inspector = _inspect(context, 0);
      PropertyModel pm = inspector.getPropertyModel();
      JTable table = inspector.getPropertyTable();
      try
      {
        AbstractButton reset = null;
        // The reset button is found by its tooltip; if several match, the last one is kept.
        for (AbstractButton b : GuiTestSupport.find(inspector.getActionToolBar(), AbstractButton.class))
        {
          if ("Reset to Default".equals(b.getToolTipText()))
            reset = b;
        }
        int name = _row(pm, "name");
        table.setRowSelectionInterval(name, name);
        // Reset follows the selected row: it is disabled on name and enabled on level.
        assertFalse(reset.isEnabled());
        int level = _row(pm, "level");
        table.setRowSelectionInterval(level, level);
        assertTrue(reset.isEnabled());
        reset.doClick();
        // One click removes the level attribute from the source, as a single edit with the
        // presentation name Set to default level.
        assertFalse(GuiTestSupport.text(context).contains("level="));
        assertEquals(1, edits.size());
        assertEquals("Set to default level", edits.get(0).getPresentationName());
        // The row is looked up again before its data is read. Once unset, it reports not set and
        // shows the default value 1.
        level = _row(pm, "level");
        assertFalse(pm.getBooleanData(XmlDomPropertyModel.COLUMN_IS_SET, level));
        assertEquals("1", pm.getData(PropertyModel.COLUMN_VALUE, level));
      }
      finally
      {
        frame.dispose();
      }
    });
  }

  @Test
  public void expertFilterFollowsThePreferenceUntilDisposed() throws Exception
  {
    final DemoXmlContext context = _widgets();
    GuiTestSupport.onEdt(() ->
    {
      SwingInspectorGui gui = (SwingInspectorGui)context.getGui(XmlUsage.PROPERTY_INSPECTOR);
      PropertyInspector inspector = (PropertyInspector)gui.getComponent();
      final List<Object> filtered = new ArrayList<Object>();
      // Only intersection changes whose new value is the expert column itself (compared by
      // identity) are recorded, and each one marks the expert filter being applied.
      inspector.addPropertyChangeListener("intersection", e ->
      {
        if (e.getNewValue() == PropertyModel.COLUMN_IS_EXPERT)
          filtered.add(e.getNewValue());
      });
      // Turning the preference on applies the filter exactly once.
      context.getPreferenceManager().setValue(XmlPreferences.SHOW_EXPERT_ITEMS, Boolean.TRUE);
      assertEquals(1, filtered.size());
      gui.dispose();
      // After dispose, the gui no longer follows the preference, so turning it off records
      // nothing.
      context.getPreferenceManager().setValue(XmlPreferences.SHOW_EXPERT_ITEMS, Boolean.FALSE);
      assertEquals(1, filtered.size());
    });
  }

  @Test
  public void bindToDataToggleStaysOffWithoutADatabindingHandler() throws Exception
  {
    final DemoXmlContext context = _widgets();
    GuiTestSupport.onEdt(() ->
    {
      SwingInspectorGui gui = (SwingInspectorGui)context.getGui(XmlUsage.PROPERTY_INSPECTOR);
      PropertyInspector inspector = (PropertyInspector)gui.getComponent();
      Container toolbar = inspector.getActionToolBar();
      // At first the toolbar has no toggle. attachToolbarButtons with both flags true adds the one
      // that the second block finds.
      assertTrue(GuiTestSupport.find(toolbar, JToggleButton.class).isEmpty());
      gui.attachToolbarButtons(inspector, toolbar, true, true);
    });
    // The frame is shown after the buttons are attached, so the toggle is listening when the row
    // is selected.
    final JFrame frame = _show(context);
    GuiTestSupport.onEdt(() ->
    {
      PropertyInspector inspector = _inspect(context, 0);
      Container toolbar = inspector.getActionToolBar();
      try
      {
        int count = _row(inspector.getPropertyModel(), "count");
        inspector.getPropertyTable().setRowSelectionInterval(count, count);
        // With the count row selected, the toggle stays disabled, because this context has no
        // databinding handler.
        assertFalse(GuiTestSupport.find(toolbar, JToggleButton.class).get(0).isEnabled());
      }
      finally
      {
        frame.dispose();
      }
    });
  }

  // ------------------------------------------------------------------ widgets.xml helpers

  private DemoXmlContext _widgets() throws Exception
  {
    // The schema is copied before the document is opened, so the document can find its grammar in
    // the same folder.
    GuiTestSupport.copy(GuiTestSupport.class, tmp.getRoot(), "widgets.xsd");
    return GuiTestSupport.open(tmp.getRoot(), "widgets.xml");
  }

  private static List<UndoableEdit> _edits(DemoXmlContext context)
  {
    final List<UndoableEdit> edits = new ArrayList<UndoableEdit>();
    // Each edit the context reports is appended in order. The list is returned live, so later
    // asserts see edits made after this call.
    context.addUndoableEditListener(e -> edits.add(e.getEdit()));
    return edits;
  }

  /** The VisualEditor inspector, showing a widget selected as the user does: in the explorer. */
  private static PropertyInspector _inspect(DemoXmlContext context, int widget)
  {
    SwingInspectorGui gui = (SwingInspectorGui)context.getGui(XmlUsage.PROPERTY_INSPECTOR);
    PropertyInspector inspector = (PropertyInspector)gui.getComponent();
    SwingExplorerGui explorer = (SwingExplorerGui)context.getGui(XmlUsage.EXPLORER);
    // Selecting the widget in the explorer tree is what makes the inspector show it.
    explorer.getJTree().setSelectionPath(
      explorer.getTreeModel().getPathForDomElement(_widget(gui.getView(), widget)));
    return inspector;
  }

  /** Shows the inspector in a frame (its toolbar buttons listen once shown); returns after the show events. */
  private static JFrame _show(final DemoXmlContext context) throws Exception
  {
    final JFrame frame = new JFrame();
    GuiTestSupport.onEdt(() ->
    {
      frame.add(((ComponentXmlGui)context.getGui(XmlUsage.PROPERTY_INSPECTOR)).getComponent());
      frame.pack();
      frame.setVisible(true);
    });
    // The empty task queued after the show lets the events posted by setVisible run before the
    // caller continues.
    GuiTestSupport.onEdt(() -> { });
    return frame;
  }

  private static Element _widget(XmlView view, int i)
  {
    // Returns the i-th widget in document order, matched by namespace and local name. item returns
    // null past the end.
    return (Element)view.getDocument().getElementsByTagNameNS("urn:example:widgets", "widget").item(i);
  }

  private static java.beans.PropertyEditor _editor(PropertyModel pm, String name)
  {
    // The editor column holds the row's PropertyEditor, which is created for the attribute's
    // simple type.
    return (java.beans.PropertyEditor)pm.getData(PropertyModel.COLUMN_EDITOR, _row(pm, name));
  }

  private static JLabel _nameCell(JTable table, int row)
  {
    // prepareRenderer returns the name cell as the table would draw it, with its icon and tooltip
    // set.
    TableCellRenderer r = table.getCellRenderer(row, 0);
    return (JLabel)table.prepareRenderer(r, row, 0);
  }

  /** Runs a handler on the next dialog shown (inside its modal loop), then disposes it if still open. */
  private void _onNextDialog(final Consumer<JDialog> handler)
  {
    // The Timer fires on the EDT every 20 ms. Swing keeps delivering timer events while a modal
    // dialog's loop runs, so the handler can reach the dialog while the call that opened it is
    // still blocked.
    final Timer timer = new Timer(20, null);
    _timers.add(timer);
    timer.addActionListener(e ->
    {
      for (Window w : Window.getWindows())
      {
        if (w instanceof JDialog && w.isShowing())
        {
          // The timer stops at the first showing dialog, so each handler runs once.
          timer.stop();
          try
          {
            handler.accept((JDialog)w);
          }
          catch (Throwable t)
          {
            // An assertion thrown here would end in the event dispatch instead of the test, so it
            // is kept for _checkDialogs.
            _dialogFailures.add(t);
          }
          finally
          {
            // A dialog the handler left open is disposed, so the blocked call returns and the test
            // goes on.
            if (w.isShowing())
              w.dispose();
          }
          return;
        }
      }
    });
    timer.start();
  }

  private void _checkDialogs()
  {
    // Only the first failure is rethrown; later ones are not reported.
    if (!_dialogFailures.isEmpty())
      throw new AssertionError(_dialogFailures.get(0));
  }

  @After
  public void stopDialogHandlers()
  {
    // Stopping every timer keeps a handler that never met a dialog from firing into a later test.
    for (Timer t : _timers)
      t.stop();
  }

  private final List<Throwable> _dialogFailures = new ArrayList<Throwable>();
  private final List<Timer> _timers = new ArrayList<Timer>();

  private static int _row(PropertyModel pm, String name)
  {
    // Returns the first row whose display name matches, and fails with the name when no row does.
    for (int i = 0; i < pm.getRowCount(); i++)
    {
      if (name.equals(pm.getData(PropertyModel.COLUMN_DISPLAY_NAME, i)))
        return i;
    }
    throw new AssertionError("no row " + name);
  }
}
