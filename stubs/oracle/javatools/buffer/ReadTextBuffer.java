/* Stand-in for oracle.javatools.buffer.ReadTextBuffer (read access to an editor's text), implemented by BasicDocument's text buffer. */
package oracle.javatools.buffer;

/**
 * Read access to a text buffer: characters, length, lines and the read lock.
 */
public interface ReadTextBuffer
{
  /** Returns the number of characters. */
  int getLength();

  /** Returns the character at an offset. */
  char getChar(int offset);

  /** Returns a copy of {@code length} characters from {@code offset}. */
  char[] getChars(int offset, int length);

  /** Returns the line map of this buffer. */
  LineMap getLineMap();
}
