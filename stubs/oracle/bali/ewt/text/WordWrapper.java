/* Stand-in for oracle.bali.ewt.text.WordWrapper (the word-boundary text wrapping strategy), plain Java. */
package oracle.bali.ewt.text;

/**
 * The strategy that wraps text at word boundaries. MultiLineLabel wraps
 * words when it has this wrapper and wraps nothing when it has none.
 */
public final class WordWrapper
{
  private WordWrapper()
  {
  }

  /**
   * Returns the shared word wrapper.
   */
  public static WordWrapper getTextWrapper()
  {
    return _INSTANCE;
  }

  private static final WordWrapper _INSTANCE = new WordWrapper();
}
