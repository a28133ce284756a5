/* Stand-in for oracle.javatools.buffer.LineMap (line/offset conversion of a text buffer). */
package oracle.javatools.buffer;

/**
 * Converts between offsets and zero-based line numbers of a buffer.
 */
public interface LineMap
{
  /** Returns the number of lines (at least 1). */
  int getLineCount();

  /** Returns the zero-based line holding an offset. */
  int getLineFromOffset(int offset);

  /** Returns the offset of the first character of a line. */
  int getLineStartOffset(int line);

  /** Returns the offset just after a line, past its newline (at most the buffer length). */
  int getLineEndOffset(int line);
}
