/* Stand-in (skeleton): oracle.javatools.buffer.ReadTextBuffer, written from how this project calls it. */
package oracle.javatools.buffer;


public class ReadTextBuffer
{
  public ReadTextBuffer()
  {
  }
  public char getChar(int a0)
  {
    throw new UnsupportedOperationException("ReadTextBuffer.getChar");
  }
  public char[] getChars(int a0, int a1)
  {
    throw new UnsupportedOperationException("ReadTextBuffer.getChars");
  }
  public int getLength()
  {
    throw new UnsupportedOperationException("ReadTextBuffer.getLength");
  }
}
