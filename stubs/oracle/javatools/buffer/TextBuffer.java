/* Stand-in (skeleton): oracle.javatools.buffer.TextBuffer, written from how this project calls it. */
package oracle.javatools.buffer;

import java.io.BufferedReader;
import java.io.Writer;

public class TextBuffer extends ReadTextBuffer
{
  public TextBuffer()
  {
  }
  public char getChar(int a0)
  {
    throw new UnsupportedOperationException("TextBuffer.getChar");
  }
  public char[] getChars(int a0, int a1)
  {
    throw new UnsupportedOperationException("TextBuffer.getChars");
  }
  public int getLength()
  {
    throw new UnsupportedOperationException("TextBuffer.getLength");
  }
  public Object getLineMap()
  {
    throw new UnsupportedOperationException("TextBuffer.getLineMap");
  }
  public boolean isModified()
  {
    throw new UnsupportedOperationException("TextBuffer.isModified");
  }
  public void read(BufferedReader a0)
  {
    throw new UnsupportedOperationException("TextBuffer.read");
  }
  public void setReadOnly(boolean a0)
  {
    throw new UnsupportedOperationException("TextBuffer.setReadOnly");
  }
  public void write(Writer a0)
  {
    throw new UnsupportedOperationException("TextBuffer.write");
  }
  public void writeLock(boolean a0)
  {
    throw new UnsupportedOperationException("TextBuffer.writeLock");
  }
  public void writeUnlock()
  {
    throw new UnsupportedOperationException("TextBuffer.writeUnlock");
  }
}
