package oracle.bali.xml.gui.base;

import java.util.ArrayList;
import java.util.List;
import javax.swing.undo.UndoableEdit;

import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.gui.base.inspector.BaseInspectorGui;
import oracle.bali.xml.gui.base.inspector.XmlDomPropertyModel;
import oracle.bali.xml.gui.base.inspector.editors.BooleanEditor;
import oracle.bali.xml.gui.demo.DemoXmlContext;
import oracle.bali.xml.gui.swing.inspector.SwingInspectorGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The inspector lists the selected element's attributes from the grammar and commits edits as undoable transactions. */
public class InspectorGuiTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void rowsOfSetAndUnsetAttributesAndTheirCommits() throws Exception
  {
    final DemoXmlContext context = GuiTestSupport.open(tmp.getRoot(), "shop.xml");
    final List<UndoableEdit> edits = new ArrayList<UndoableEdit>();
    context.addUndoableEditListener(e -> edits.add(e.getEdit()));
    GuiTestSupport.onEdt(() ->
    {
      SwingInspectorGui gui = (SwingInspectorGui)context.getGui(XmlUsage.PROPERTY_INSPECTOR);
      PropertyModel pm = gui.getPropertyModel();
      XmlView view = gui.getView();
      GuiTestSupport.select(view, view.getDocument().getDocumentElement());

      int name = _row(pm, "name");
      int open = _row(pm, "open");
      int rating = _row(pm, "rating");
      assertTrue(pm.getBooleanData(XmlDomPropertyModel.COLUMN_IS_SET, name));
      assertTrue(pm.getBooleanData(XmlDomPropertyModel.COLUMN_IS_REQUIRED, name));
      assertFalse(pm.getBooleanData(XmlDomPropertyModel.COLUMN_IS_SET, open));
      assertNull(pm.getData(PropertyModel.COLUMN_VALUE, open));
      assertEquals("3", pm.getData(PropertyModel.COLUMN_VALUE, rating));
      assertTrue(pm.getData(PropertyModel.COLUMN_EDITOR, open) instanceof BooleanEditor);

      pm.setValueAt("TRUE", open, pm.getColumnIndex(PropertyModel.COLUMN_VALUE));
      assertTrue(GuiTestSupport.text(context).contains("open=\"true\""));
      assertEquals(1, edits.size());

      rating = _row(pm, "rating");
      pm.setValueAt(Boolean.FALSE, rating, pm.getColumnIndex(XmlDomPropertyModel.COLUMN_IS_SET));
      assertFalse(GuiTestSupport.text(context).contains("rating"));
      assertEquals(2, edits.size());
      assertFalse(pm.getBooleanData(XmlDomPropertyModel.COLUMN_IS_SET, _row(pm, "rating")));
    });
  }

  @Test
  public void refusedValueIsReportedAndChangesNothing() throws Exception
  {
    final DemoXmlContext context = GuiTestSupport.open(tmp.getRoot(), "shop.xml");
    final List<UndoableEdit> edits = new ArrayList<UndoableEdit>();
    context.addUndoableEditListener(e -> edits.add(e.getEdit()));
    final String original = GuiTestSupport.text(context);
    GuiTestSupport.onEdt(() ->
    {
      XmlView view = context.getGui(XmlUsage.PROPERTY_INSPECTOR).getView();
      GuiTestSupport.select(view, view.getDocument().getDocumentElement());
      final List<String> errors = new ArrayList<String>();
      BaseInspectorGui gui = new BaseInspectorGui(view)
      {
        @Override
        public void showError(XmlKey key, Object value, Throwable t)
        {
          errors.add(key.getLocalName() + "=" + value);
        }
      };
      PropertyModel pm = gui.createPropertyModel(true);
      pm.setValueAt("many", _row(pm, "rating"), pm.getColumnIndex(PropertyModel.COLUMN_VALUE));
      assertEquals("[rating=many]", errors.toString());
      assertEquals(original, GuiTestSupport.text(context));
      assertTrue(edits.isEmpty());
    });
  }

  private static int _row(PropertyModel pm, String name)
  {
    for (int i = 0; i < pm.getRowCount(); i++)
    {
      if (name.equals(pm.getData(PropertyModel.COLUMN_DISPLAY_NAME, i)))
        return i;
    }
    throw new AssertionError("no row " + name);
  }
}
