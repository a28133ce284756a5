package oracle.bali.xml.editor.folding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import javax.swing.SwingUtilities;
import oracle.bali.xml.gui.demo.DemoXmlContext;
import oracle.bali.xml.gui.demo.DemoXmlGuiFactory;
import oracle.bali.xml.gui.swing.ceditor.SwingXmlCodeEditorGui;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlViewFactory;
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
    File file = _tmp.newFile("f.xml");
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    BasicEditorPane[] pane = new BasicEditorPane[1];
    SwingUtilities.invokeAndWait(() ->
    {
      DemoXmlContext context = new DemoXmlContext(file, Locale.getDefault());
      context.finishInitialization();
      context.setModel(new XmlModel());
      context.registerViewFactory(new XmlViewFactory());
      context.registerGuiFactory(DemoXmlGuiFactory.getInstance());
      pane[0] = new BasicEditorPane();
      pane[0].setDocument(context.getSourceDocument());
      for (Object plugin : ((SwingXmlCodeEditorGui)context.getGui(XmlUsage.XML_CODE_EDITOR)).createEditorPlugins())
      {
        pane[0].installPlugin((EditorPlugin)plugin);
      }
      pane[0].setSize(400, 300);
    });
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

    SwingUtilities.invokeAndWait(() -> pane[0].replaceSelection(" "));
    SwingUtilities.invokeAndWait(() -> { });
    assertEquals(1, model.getCollapsedBlocks().length);
    assertEquals(2 * row, _y(pane[0], text.indexOf("<c/>") + 1) - _y(pane[0], 0));

    SwingUtilities.invokeAndWait(() -> pane[0].setCaretPosition(text.indexOf("<b/>") + 1));
    assertEquals(4 * row, _y(pane[0], text.indexOf("<c/>") + 1) - _y(pane[0], 0));
  }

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
