/*
 * Opens a copied order document, binds a new editor pane to the context's source document, and
 * registers a DemoTextSelectionSynchronizer on the model. On the event thread it then selects the
 * first item element and expects exactly that element's source text to be selected in the pane.
 */
package oracle.bali.xml.gui.demo;

import java.io.File;

import javax.swing.SwingUtilities;

import oracle.bali.xml.model.XmlModel;
import oracle.javatools.editor.BasicEditorPane;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Node;

import static org.junit.Assert.assertEquals;

/** The source pane of a DemoXmlContext follows the model's selection. */
public class XmlModelSyncTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void selectedNodesTextIsSelectedInTheSourcePane() throws Exception
  {
    File file = DemoContextFixture.copy(getClass(), tmp.getRoot(), "order.xml", "order.xsd");
    final DemoXmlContext context = DemoContextFixture.open(file);
    SwingUtilities.invokeAndWait(() -> {
      XmlModel model = context.getModel();
      BasicEditorPane pane = new BasicEditorPane();
      pane.setDocument(context.getSourceDocument());
      model.addModelListener(new DemoTextSelectionSynchronizer(pane));
      Node item = model.getDocument().getElementsByTagName("item").item(0);
      model.getSelection().set(item);
      // The expected text keeps the file's mixed single and double quotes, so the selection is
      // compared against the source as written.
      assertEquals("<item sku='a1' qty=\"2\"/>", pane.getSelectedText());
    });
  }
}
