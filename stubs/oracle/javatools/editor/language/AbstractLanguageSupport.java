/* Stand-in for oracle.javatools.editor.language.AbstractLanguageSupport: a LanguageSupport that creates its renderer on first use. */
package oracle.javatools.editor.language;

/**
 * Creates the document renderer lazily and forwards text changes to it.
 */
public abstract class AbstractLanguageSupport extends LanguageSupport
{
  /** Creates the document renderer; called once, on first use. */
  protected abstract DocumentRenderer createDocumentRenderer();

  @Override
  public synchronized DocumentRenderer getDocumentRenderer()
  {
    if (_renderer == null)
    {
      _renderer = createDocumentRenderer();
    }
    return _renderer;
  }

  @Override
  public void textChanged(int offset)
  {
    DocumentRenderer renderer;
    synchronized (this)
    {
      renderer = _renderer;
    }
    if (renderer != null)
    {
      renderer.textChanged(offset);
    }
  }

  private DocumentRenderer _renderer;
}
