package oracle.bali.xml.editor.insight;

import oracle.bali.xml.dom.buffer.DocumentScannerFactory;
import oracle.bali.xml.editor.insight.tooltip.XMLTooltipInsightProvider;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.gui.GuiXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;

public class XMLCompletionInsightProvider
{
  public XMLCompletionInsightProvider()
  {
  }
  public XMLCompletionInsightProvider(GuiXmlContext a0, DocumentScannerFactory a1)
  {
  }
  public int getCaretPosition()
  {
    throw new UnsupportedOperationException("XMLCompletionInsightProvider.getCaretPosition");
  }
  public BasicDocument getDocument()
  {
    throw new UnsupportedOperationException("XMLCompletionInsightProvider.getDocument");
  }
  public BasicEditorPane getEditorPane()
  {
    throw new UnsupportedOperationException("XMLCompletionInsightProvider.getEditorPane");
  }
  public GrammarProvider getGrammarProvider()
  {
    throw new UnsupportedOperationException("XMLCompletionInsightProvider.getGrammarProvider");
  }
  public GrammarResolver getGrammarResolver()
  {
    throw new UnsupportedOperationException("XMLCompletionInsightProvider.getGrammarResolver");
  }
  public TextBuffer getTextBuffer()
  {
    throw new UnsupportedOperationException("XMLCompletionInsightProvider.getTextBuffer");
  }
  public XmlContext getXmlContext()
  {
    throw new UnsupportedOperationException("XMLCompletionInsightProvider.getXmlContext");
  }
  public void setXMLTooltipInsightProvider(XMLTooltipInsightProvider a0)
  {
    throw new UnsupportedOperationException("XMLCompletionInsightProvider.setXMLTooltipInsightProvider");
  }
}
