package oracle.bali.xml.gui.base;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import javax.swing.JLabel;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.gui.demo.DemoXmlContext;
import oracle.bali.xml.gui.swing.SwingStatusBarGui;
import oracle.bali.xml.gui.swing.palette.SwingPaletteGui;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Status bar texts follow the selection, cursor and document; palette pages come from the grammar. */
public class StatusBarAndPaletteGuiTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void statusTextsFollowSelectionAndCursor() throws Exception
  {
    final DemoXmlContext context = GuiTestSupport.open(tmp.getRoot(), "shop.xml");
    GuiTestSupport.onEdt(() ->
    {
      SwingStatusBarGui gui = (SwingStatusBarGui)context.getGui(XmlUsage.STATUS_BAR);
      Container panel = (Container)gui.getComponent();
      XmlView view = gui.getView();
      Element shop = view.getDocument().getDocumentElement();
      GuiTestSupport.select(view, shop);
      String selection = gui.getSelectionText(false);
      assertTrue(selection, selection.contains("shop"));
      assertEquals("Insert Inside shop", gui.getInsertionPositionText());
      assertEquals("Insert Inside shop", gui.getFeedbackText(false));
      List<String> shown = new ArrayList<String>();
      _labels(panel, shown);
      assertTrue(shown.toString(), shown.contains(selection));
    });
  }

  @Test
  public void malformedDocumentFeedbackIsItsFirstError() throws Exception
  {
    final DemoXmlContext context = GuiTestSupport.open(tmp.getRoot(), "malformed.xml");
    GuiTestSupport.onEdt(() ->
    {
      SwingStatusBarGui gui = (SwingStatusBarGui)context.getGui(XmlUsage.STATUS_BAR);
      XmlView view = gui.getView();
      assertFalse(view.isDocumentValid());
      assertEquals(view.getMessages().get(0).getMessage(), gui.getFeedbackText(false));
    });
  }

  @Test
  public void palettePageListsTheGrammarsGlobalElements() throws Exception
  {
    final DemoXmlContext context = GuiTestSupport.open(tmp.getRoot(), "shop.xml");
    GuiTestSupport.onEdt(() ->
    {
      SwingPaletteGui gui = (SwingPaletteGui)context.getGui(XmlUsage.COMPONENT_PALETTE);
      Grammar grammar = context.getGrammarProvider().getGrammarForNamespace(null);
      Map<?, ?> pages = (Map<?, ?>)gui.getPalettePages(grammar);
      assertEquals(1, pages.size());
      assertEquals(Collections.singletonList(ImmutableXmlKey.createElementKey(null, "shop")),
                   pages.values().iterator().next());
    });
  }

  private static void _labels(Container c, List<String> texts)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof JLabel)
        texts.add(((JLabel)child).getText());
      if (child instanceof Container)
        _labels((Container)child, texts);
    }
  }
}
