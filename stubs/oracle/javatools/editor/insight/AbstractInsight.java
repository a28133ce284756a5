/* Stand-in (skeleton): oracle.javatools.editor.insight.AbstractInsight, written from how this project calls it. */
package oracle.javatools.editor.insight;

import oracle.bali.xml.dom.buffer.locator.ElementLocator;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicEditorPane;

public class AbstractInsight implements InsightProvider
{
  public AbstractInsight()
  {
  }
  public boolean _caretInsideElement(ElementLocator a0, Object a1, int a2)
  {
    throw new UnsupportedOperationException("AbstractInsight._caretInsideElement");
  }
  public void deinstall(BasicEditorPane a0)
  {
    throw new UnsupportedOperationException("AbstractInsight.deinstall");
  }
  public int getCaretPosition()
  {
    throw new UnsupportedOperationException("AbstractInsight.getCaretPosition");
  }
  public oracle.javatools.buffer.TextBuffer getTextBuffer()
  {
    throw new UnsupportedOperationException("AbstractInsight.getTextBuffer");
  }
  public void hideFeedback()
  {
    throw new UnsupportedOperationException("AbstractInsight.hideFeedback");
  }
  public void install(BasicEditorPane a0)
  {
    throw new UnsupportedOperationException("AbstractInsight.install");
  }
  public void showFeedback(String a0, int a1)
  {
    throw new UnsupportedOperationException("AbstractInsight.showFeedback");
  }
}
