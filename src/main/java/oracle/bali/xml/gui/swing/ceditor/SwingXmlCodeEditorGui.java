/*
 * Assembles the plugins for a Swing XML code editor: completion insight, tooltip insight,
 * automatic end tags and code folding. Each plugin comes from its own overridable factory method
 * and is added only when that method returns non-null. When both insight providers exist, the
 * completion provider is linked to the tooltip provider.
 */
package oracle.bali.xml.gui.swing.ceditor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.dom.buffer.DefaultDocumentScannerFactory;
import oracle.bali.xml.dom.buffer.DocumentScannerFactory;
import oracle.bali.xml.editor.insight.XMLCompletionInsightProvider;
import oracle.bali.xml.editor.insight.tooltip.XMLTooltipInsightProvider;
import oracle.bali.xml.editor.plugins.AutomaticEndTagProvider;
import oracle.bali.xml.gui.base.ceditor.BaseXmlCodeEditorGui;
import oracle.bali.xml.gui.swing.ceditor.folding.XmlCodeFoldingPlugin;
import oracle.bali.xml.model.XmlView;

/**
 * Swing XML editor GUI.
 */
public class SwingXmlCodeEditorGui
  extends BaseXmlCodeEditorGui
{
  public SwingXmlCodeEditorGui (
      XmlView view)
  {
    super(view);
  }

  /**
   * The list order is fixed: completion, tooltip, end tag, folding. A subclass can leave out a
   * plugin by returning null from its factory method. The result is wrapped as unmodifiable, so
   * callers cannot add to it.
   */
  public List createEditorPlugins ()
  {
    // The capacity of 4 matches the four plugins that can be added.
    List list = new ArrayList(4);

    // all plugins are instantiated directly in this method
    XMLCompletionInsightProvider insightPlugin =
      createCompletionInsightProvider();

    if (insightPlugin != null)
    {
      list.add(insightPlugin);
    }

    XMLTooltipInsightProvider tooltipPlugin = createTooltipInsightProvider();

    if (tooltipPlugin != null)
    {
      list.add(tooltipPlugin);

      // The link is made only when both providers exist, so a null completion provider never
      // receives a call.
      if (insightPlugin != null)
      {
        insightPlugin.setXMLTooltipInsightProvider(tooltipPlugin);
      }
    }

    AutomaticEndTagProvider endTagPlugin = createAutomaticEndTagProvider();
    
    if (endTagPlugin != null)
    {
      list.add(endTagPlugin);
    }

    XmlCodeFoldingPlugin codeFoldingPlugin =
      createCodeFoldingPlugin();

    if (codeFoldingPlugin != null)
    {
      list.add(codeFoldingPlugin);
    }

    return Collections.unmodifiableList(list);
  }


  /**
   * A new factory is built on each call, so the completion and tooltip providers each get their
   * own instance.
   */
  protected DocumentScannerFactory getDocumentScannerFactory()
  {
    return new DefaultDocumentScannerFactory();
  }

  protected XMLCompletionInsightProvider createCompletionInsightProvider()
  {
    return new XMLCompletionInsightProvider(
      getGuiContext(),
      getDocumentScannerFactory());
  }

  protected XMLTooltipInsightProvider createTooltipInsightProvider()
  {
    return new XMLTooltipInsightProvider(
      getGuiContext(),
      getDocumentScannerFactory());
  }

  protected AutomaticEndTagProvider createAutomaticEndTagProvider()
  {
    return new AutomaticEndTagProvider();
  }


  protected XmlCodeFoldingPlugin createCodeFoldingPlugin()
  {
    // The folding plugin gets this GUI so that each folding model it creates can reach the view
    // and its DOM model.
    return new XmlCodeFoldingPlugin(this);
  }
}
