/* Stand-in (skeleton): oracle.javatools.editor.folding.AbstractCodeFoldingPlugin, written from how this project calls it. */
package oracle.javatools.editor.folding;

import oracle.javatools.editor.BasicDocument.PrePostDocumentListener;

public class AbstractCodeFoldingPlugin implements PrePostDocumentListener, CodeFoldingProvider
{
  public AbstractCodeFoldingPlugin()
  {
  }
  public CodeFoldingModel getModel()
  {
    throw new UnsupportedOperationException("AbstractCodeFoldingPlugin.getModel");
  }
}
