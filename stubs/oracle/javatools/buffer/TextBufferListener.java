/* Stand-in for a text buffer change listener of oracle.javatools.buffer: told of each change before any document listener. */
package oracle.javatools.buffer;

/**
 * Told of every change of a TextBuffer, synchronously inside the write lock,
 * before the document's pre-notify and document listeners run.
 */
public interface TextBufferListener
{
  /** {@code length} characters were inserted at {@code offset}. */
  void textInserted(TextBuffer buffer, int offset, int length);

  /** {@code length} characters were removed at {@code offset}. */
  void textRemoved(TextBuffer buffer, int offset, int length);
}
