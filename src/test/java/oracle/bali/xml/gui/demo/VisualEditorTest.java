/*
 * Starts the demo editor through its main method on a copied order document, finds its visible
 * frame by title, and checks the frame's size, its File and Edit menus and its three tabs on the
 * event thread. It then selects the first note element through the model of the GUI found in the
 * Layout tab and clicks Edit > Clear. The change is followed into the Source and Recorded
 * Transactions panes and through Undo and Redo. The frame is disposed on the event thread whatever
 * the outcome, so it does not outlive the test.
 */
package oracle.bali.xml.gui.demo;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.File;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlModel;
import oracle.javatools.editor.BasicEditorPane;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** VisualEditor started as its user starts it: the frame, its tabs and the Edit menu's Clear, Undo and Redo. */
public class VisualEditorTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void startsOnAFileAndEditClearReachesSourceAndRecordedTransactions() throws Exception
  {
    File file = DemoContextFixture.copy(getClass(), tmp.getRoot(), "order.xml", "order.xsd");
    VisualEditor.main(new String[] { "-file=" + file.getPath() });
    // An empty task run with invokeAndWait returns only after everything queued on the event
    // thread before it has run, so any frame setup that main posts there is done before the frames
    // are searched.
    SwingUtilities.invokeAndWait(() -> { });
    JFrame frame = null;
    // Frame.getFrames can also return frames left by earlier tests; a frame counts only if it is
    // visible and has this title, and the last match wins.
    for (Frame f : Frame.getFrames())
    {
      if (f.isVisible() && "XML Visual Editor".equals(f.getTitle()))
        frame = (JFrame)f;
    }
    assertNotNull(frame);
    final JFrame shown = frame;
    try
    {
      SwingUtilities.invokeAndWait(() ->
      {
        assertEquals(new Dimension(1024, 768), shown.getSize());
        JMenu edit = shown.getJMenuBar().getMenu(1);
        assertEquals("File", shown.getJMenuBar().getMenu(0).getText());
        assertEquals("Edit", edit.getText());
        JTabbedPane tabs = DemoContextFixture.find(shown, JTabbedPane.class).get(0);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Layout", tabs.getTitleAt(0));
        assertEquals("Source", tabs.getTitleAt(1));
        assertEquals("Recorded Transactions", tabs.getTitleAt(2));

        XmlGui explorer = null;
        for (JComponent c : DemoContextFixture.find(tabs.getComponentAt(0), JComponent.class))
        {
          // The null check keeps the first component carrying an XmlGuiKey client property; later
          // ones are ignored.
          if (c.getClientProperty("XmlGuiKey") != null && explorer == null)
            explorer = (XmlGui)c.getClientProperty("XmlGuiKey");
        }
        XmlModel model = explorer.getGuiContext().getModel();
        model.getSelection().set(model.getDocument().getElementsByTagName("note").item(0));
        // Clear is looked up by its text, while Undo and Redo are taken by position as items 0 and
        // 1 below.
        for (Component item : edit.getMenuComponents())
        {
          if (item instanceof JMenuItem && "Clear".equals(((JMenuItem)item).getText()))
            ((JMenuItem)item).doClick(0);
        }
        BasicEditorPane source = DemoContextFixture.find(tabs.getComponentAt(1), BasicEditorPane.class).get(0);
        assertFalse(source.getText(), source.getText().contains("<note>"));
        String recorded = DemoContextFixture.find(tabs.getComponentAt(2), BasicEditorPane.class).get(0).getText();
        assertTrue(recorded, recorded.contains("// Clear"));
        // Undo's text names the last edit; undoing it restores the note with its escaped
        // ampersand.
        assertEquals("Undo Clear", edit.getItem(0).getText());
        edit.getItem(0).doClick(0);
        assertTrue(source.getText().contains("<note>rush &amp; wrap</note>"));
        assertEquals("Redo Clear", edit.getItem(1).getText());
        edit.getItem(1).doClick(0);
        assertFalse(source.getText().contains("<note>"));
      });
    }
    finally
    {
      SwingUtilities.invokeAndWait(() -> shown.dispose());
    }
  }
}
