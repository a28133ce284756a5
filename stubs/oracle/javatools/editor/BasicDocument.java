/* Stand-in (skeleton): oracle.javatools.editor.BasicDocument, written from how this project calls it. */
package oracle.javatools.editor;

import oracle.javatools.buffer.TextBuffer;

public class BasicDocument extends javax.swing.text.PlainDocument
{
  public BasicDocument()
  {
  }
  public int getLineEndOffset(int a0)
  {
    throw new UnsupportedOperationException("BasicDocument.getLineEndOffset");
  }
  public int getLineFromOffset(int a0)
  {
    throw new UnsupportedOperationException("BasicDocument.getLineFromOffset");
  }
  public int getLineStartOffset(int a0)
  {
    throw new UnsupportedOperationException("BasicDocument.getLineStartOffset");
  }
  public TextBuffer getTextBuffer()
  {
    throw new UnsupportedOperationException("BasicDocument.getTextBuffer");
  }
  public void setLanguageSupport(String a0)
  {
    throw new UnsupportedOperationException("BasicDocument.setLanguageSupport");
  }

  public static interface PrePostDocumentListener
  {
  }
}
