/* Stand-in (skeleton): oracle.bali.ewt.text.WordWrapper, written from how this project calls it. */
package oracle.bali.ewt.text;


public class WordWrapper
{
  public WordWrapper()
  {
  }
  public static Object getTextWrapper()
  {
    throw new UnsupportedOperationException("WordWrapper.getTextWrapper");
  }
}
