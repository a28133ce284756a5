package oracle.bali.xml.gui.swing;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JLabel;

import oracle.bali.xml.gui.demo.DemoXmlContext;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;

/** The status bar shows the feedback and the selection, and its error bar while the document is malformed. */
public class StatusBarGuiTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void showsFeedbackAndSelectionThenTheErrorBar() throws Exception
  {
    final DemoXmlContext context = GuiTestSupport.open(tmp.getRoot(), "shop.xml");
    final Container[] panel = new Container[1];
    GuiTestSupport.onEdt(() ->
    {
      SwingStatusBarGui gui = (SwingStatusBarGui)context.getGui(XmlUsage.STATUS_BAR);
      panel[0] = (Container)gui.getComponent();
      XmlView view = gui.getView();
      GuiTestSupport.select(view, view.getDocument().getDocumentElement());
      // Two labels: the feedback for the root, then the selection text.
      assertEquals(Arrays.asList("Insert Inside shop", gui.getSelectionText(false)), _labels(panel[0]));
      // A "<" at offset 0 leaves the document malformed.
      context.getSourceDocument().insertString(0, "<", null);
    });
    // the error bar has one cell (the re-parse may run on the status bar's start-up worker)
    final int[] cells = new int[1];
    // Polls at most 100 times, 20 ms apart (about 2 seconds); each count is read on the event
    // thread.
    for (int i = 0; i < 100 && cells[0] != 1; i++)
    {
      Thread.sleep(20);
      GuiTestSupport.onEdt(() -> cells[0] = _labels(panel[0]).size());
    }
    // After the loop, the last count read is asserted, so a failure shows how many labels there
    // were.
    assertEquals(1, cells[0]);
  }

  private static List<String> _labels(Container panel)
  {
    List<String> texts = new ArrayList<String>();
    for (JLabel label : GuiTestSupport.find(panel, JLabel.class))
      texts.add(label.getText());
    return texts;
  }
}
