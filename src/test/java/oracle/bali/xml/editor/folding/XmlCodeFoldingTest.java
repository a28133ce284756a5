/*
 * Tests code folding in a BasicEditorPane built over a DemoXmlContext's source document, with
 * every plugin the context's XML code editor GUI creates. Each test builds its pane with _pane,
 * then drives the pane's CodeFoldingModel on the event thread and checks the layout through _y,
 * which turns a text offset into the top pixel of its row. The first test measures how tall a
 * collapsed fold is and shows that moving the caret into it expands it again. The second checks
 * fold nesting, abbreviation and tooltip text, and how a fold's offsets follow an insert and its
 * undo. Empty invokeAndWait calls let the work an edit posts finish before the asserts.
 */
package oracle.bali.xml.editor.folding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.swing.SwingUtilities;
import javax.swing.undo.UndoableEdit;
import oracle.bali.xml.gui.demo.DemoContextFixture;
import oracle.bali.xml.gui.demo.DemoXmlContext;
import oracle.bali.xml.gui.swing.ceditor.SwingXmlCodeEditorGui;
import oracle.bali.xml.model.XmlUsage;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.folding.CodeFoldingModel;
import oracle.javatools.editor.plugins.EditorPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Code folding in a source pane set up as VisualEditorUI does: the
 * XmlCodeFoldingPlugin of the context's code editor GUI over its DomModel.
 */
public class XmlCodeFoldingTest
{
  @Rule
  public TemporaryFolder _tmp = new TemporaryFolder();

  @Test
  public void aCollapsedElementTakesOneRowUntilTheCaretEntersIt() throws Exception
  {
    String text = "<r>\n  <a>\n    <b/>\n  </a>\n  <c/>\n</r>\n";
    // The one-element array gives the lambdas below a holder they can capture, since captured
    // locals must be effectively final.
    BasicEditorPane[] pane = { _pane(text) };
    // The installed plugins leave this property on the pane; without it there is no folding margin
    // to test.
    assertNotNull(pane[0].getProperty("code-folding-margin"));
    CodeFoldingModel model = pane[0].getCodeFoldingModel();
    int row = _y(pane[0], text.indexOf("<a>")) - _y(pane[0], 0);

    SwingUtilities.invokeAndWait(() ->
    {
      model.setExpanded(model.getFirstBlockAtLine(1), false);
      pane[0].invalidateFolds();
    });
    assertEquals(_y(pane[0], text.indexOf("<a>")), _y(pane[0], text.indexOf("<b/>")));
    assertEquals(2 * row, _y(pane[0], text.indexOf("<c/>")) - _y(pane[0], 0));

    // The space goes in at the caret, ahead of "<c/>", so later offsets are read one further on;
    // the empty turn after it lets the posted reparse run.
    SwingUtilities.invokeAndWait(() -> pane[0].replaceSelection(" "));
    SwingUtilities.invokeAndWait(() -> { });
    // The edit outside the fold must leave it as the one collapsed block, at the same height.
    assertEquals(1, model.getCollapsedBlocks().length);
    assertEquals(2 * row, _y(pane[0], text.indexOf("<c/>") + 1) - _y(pane[0], 0));

    SwingUtilities.invokeAndWait(() -> pane[0].setCaretPosition(text.indexOf("<b/>") + 1));
    assertEquals(4 * row, _y(pane[0], text.indexOf("<c/>") + 1) - _y(pane[0], 0));
  }

  @Test
  public void foldsAreAncestorsAndFollowAnUndoBeforeTheReparse() throws Exception
  {
    // The attribute value is 120 characters long, so the <a> element runs past the 100 characters
    // its tooltip shows and the 45 its abbreviation is held to.
    String text = "<r>\n  <a>\n    <b x='" + "0123456789".repeat(12) + "'/>\n  </a>\n  <c/>\n</r>\n";
    BasicEditorPane pane = _pane(text);
    CodeFoldingModel model = pane.getCodeFoldingModel();
    Object a = model.getFirstBlockAtLine(1);
    int at = text.indexOf("<a>");
    // after <a>, the enclosing fold is <r>, not the preceding <a>
    assertEquals(model.getFirstBlockAtLine(0), model.getSmallestEnclosingBlock(text.indexOf("<c/>") + 1));
    String abbreviation = model.getAbbreviatedText(a);
    assertTrue(abbreviation, abbreviation.startsWith("<a>") && abbreviation.length() <= 45);
    // The tooltip is the element's text from "<a>", cut at 100 characters.
    assertEquals(text.substring(at, at + 100), model.getToolTipText(a));

    List<UndoableEdit> edits = new ArrayList<UndoableEdit>();
    // Each undoable edit is recorded so the test can undo the insert itself, without an
    // UndoManager.
    pane.getDocument().addUndoableEditListener(e -> edits.add(e.getEdit()));
    SwingUtilities.invokeAndWait(() ->
    {
      model.setExpanded(a, false);
      try
      {
        // Two spaces at offset 2, inside "<r>", lie before the collapsed <a> fold and shift its
        // start by two.
        pane.getDocument().insertString(2, "  ", null);
      }
      catch (Exception e)
      {
        throw new IllegalStateException(e);
      }
    });
    SwingUtilities.invokeAndWait(() -> { });
    // Once the posted work has run, the fold starts at the new offset of "<a>", at + 2.
    assertEquals(at + 2, model.getTextOffsets(a, null)[0]);
    // the undo goes around the document filter; the fold moves back at once
    SwingUtilities.invokeAndWait(() ->
    {
      // The fold must be back at its old offset in the same event-thread turn as the undo, before
      // any reparse can move it.
      edits.get(0).undo();
      assertEquals(at, model.getTextOffsets(a, null)[0]);
    });
    SwingUtilities.invokeAndWait(() -> { });
    // After the reparse the fold is still the single collapsed block, and still at the offset of
    // "<a>".
    assertEquals(1, model.getCollapsedBlocks().length);
    assertEquals(at, model.getTextOffsets(model.getCollapsedBlocks()[0], null)[0]);
  }

  // a pane on a new document with the plugins of the context's code editor GUI
  private BasicEditorPane _pane(String text) throws Exception
  {
    // The text goes to a temporary file because DemoContextFixture.open reads a document from a
    // file.
    File file = _tmp.newFile();
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    BasicEditorPane[] pane = new BasicEditorPane[1];
    SwingUtilities.invokeAndWait(() ->
    {
      DemoXmlContext context = DemoContextFixture.open(file);
      pane[0] = new BasicEditorPane();
      pane[0].setDocument(context.getSourceDocument());
      // Every plugin the code editor GUI creates is installed, so the pane gets the same folding
      // plugin the GUI would use.
      for (Object plugin : ((SwingXmlCodeEditorGui)context.getGui(XmlUsage.XML_CODE_EDITOR)).createEditorPlugins())
      {
        pane[0].installPlugin((EditorPlugin)plugin);
      }
      // The size gives the pane room to lay out text, so the y positions read by _y fall on
      // separate rows.
      pane[0].setSize(400, 300);
    });
    return pane[0];
  }

  /**
   * Reads the row top of offset on the event thread and rethrows a BadLocationException unchecked
   * so the test fails with it.
   */
  private static int _y(BasicEditorPane pane, int offset) throws Exception
  {
    int[] y = new int[1];
    SwingUtilities.invokeAndWait(() ->
    {
      try
      {
        y[0] = pane.modelToView2D(offset).getBounds().y;
      }
      catch (Exception e)
      {
        throw new IllegalStateException(e);
      }
    });
    return y[0];
  }
}
