/*
 * Tests that typing '>' through the pane's default key action closes a start tag with its end tag
 * when the AutomaticEndTagProvider is installed and the END_TAG editor property is on. Every step
 * runs in one invokeAndWait call on the event thread.
 */
package oracle.bali.xml.editor.plugins;

import static org.junit.Assert.assertEquals;

import java.awt.event.ActionEvent;
import javax.swing.SwingUtilities;
import javax.swing.undo.UndoManager;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;
import org.junit.Test;

/**
 * Typing '>' in a BasicEditorPane with the AutomaticEndTagProvider installed,
 * as XMLEditorDemo installs it.
 */
public class AutomaticEndTagProviderTest
{
  @Test
  public void typingTheEndOfAStartTagInsertsTheEndTagAsOneUndoableEdit() throws Exception
  {
    SwingUtilities.invokeAndWait(() ->
    {
      // The provider only inserts end tags with this property on.
      EditorProperties.getProperties().putBooleanProperty("XMLLanguageModule.END_TAG", true);
      BasicEditorPane pane = new BasicEditorPane();
      pane.installPlugin(new AutomaticEndTagProvider());
      pane.setText("<doc>\n  <item id=\"1\"");
      UndoManager undo = new UndoManager();
      pane.getDocument().addUndoableEditListener(undo);
      // Each case types at the end of the text, after the unfinished tag.
      pane.setCaretPosition(pane.getDocument().getLength());

      _type(pane, '>');
      // The end tag goes after the caret, which stays just after the typed '>'.
      assertEquals("<doc>\n  <item id=\"1\"></item>", pane.getText());
      assertEquals("<doc>\n  <item id=\"1\">".length(), pane.getCaretPosition());
      // The inserted end tag is its own named edit, so two undos are needed: the first takes out
      // "</item>", the second the typed '>'.
      assertEquals("Undo Element completion", undo.getUndoPresentationName());
      undo.undo();
      assertEquals("<doc>\n  <item id=\"1\">", pane.getText());
      undo.undo();
      assertEquals("<doc>\n  <item id=\"1\"", pane.getText());

      // A start tag split over lines still gets its end tag.
      pane.setText("<doc>\n  <item\n    id=\"1\"");
      pane.setCaretPosition(pane.getDocument().getLength());
      _type(pane, '>');
      assertEquals("<doc>\n  <item\n    id=\"1\"></item>", pane.getText());

      // Typing the '>' that finishes an end tag adds nothing more.
      pane.setText("<doc></doc");
      pane.setCaretPosition(pane.getDocument().getLength());
      _type(pane, '>');
      assertEquals("<doc></doc>", pane.getText());
    });
  }

  /** Types a character as Swing's key binding does. */
  private static void _type(BasicEditorPane pane, char c)
  {
    // Swing's default keymap action inserts the event's action command, so this types c as a key
    // press would.
    pane.getKeymap().getDefaultAction()
      .actionPerformed(new ActionEvent(pane, ActionEvent.ACTION_PERFORMED, String.valueOf(c)));
  }
}
