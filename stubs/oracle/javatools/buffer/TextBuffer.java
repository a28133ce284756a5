/* Stand-in for oracle.javatools.buffer.TextBuffer (the editor's text storage); BasicDocument supplies it as a view over its own content. */
package oracle.javatools.buffer;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * A writable text buffer: edits, locks, load and save, modified and
 * read-only flags.
 */
public interface TextBuffer extends ReadTextBuffer
{
  /** Takes the write lock; the flag is accepted for compatibility and has no effect. */
  void writeLock(boolean flag);

  /** Releases the write lock. */
  void writeUnlock();

  /** Returns true when the text changed since the last read or write. */
  boolean isModified();

  /** Returns true when editors must not change the text. */
  boolean isReadOnly();

  /** Sets the read-only flag. */
  void setReadOnly(boolean readOnly);

  /** Replaces the whole text with the reader's contents (not undoable); clears the modified flag. */
  void read(Reader reader) throws IOException;

  /** Writes the whole text (with the line separator read last) and clears the modified flag. */
  void write(Writer writer) throws IOException;

  /** Adds a listener told of each change before any document listener. */
  void addTextBufferListener(TextBufferListener listener);

  /** Removes a listener. */
  void removeTextBufferListener(TextBufferListener listener);
}
