/* Stand-in for oracle.javatools.editor.BasicDocument (the IDE's editor document), built on PlainDocument with a TextBuffer view over the same content. */
package oracle.javatools.editor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.UndoableEditEvent;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.text.Segment;
import javax.swing.undo.CompoundEdit;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferListener;
import oracle.javatools.editor.language.LanguageModule;
import oracle.javatools.editor.language.LanguageSupport;

/**
 * The editor document: plain text with a {@link TextBuffer} view, line
 * queries, a language support chosen by file name, grouped undoable edits
 * and listeners told before and after the document listeners.
 */
public class BasicDocument extends PlainDocument
{
  /** Creates an empty document. */
  public BasicDocument()
  {
  }

  /** Returns the text buffer over this document's content. */
  public TextBuffer getTextBuffer()
  {
    return _buffer;
  }

  /**
   * Installs the language support of the registered LanguageModule that
   * supports the file's extension (plain text when none does); fires
   * "languageSupport".
   */
  public void setLanguageSupport(String filename)
  {
    LanguageModule module = LanguageModule.findModule(filename);
    LanguageSupport old = _languageSupport;
    if (old != null && old.getLanguageModule() == module)
    {
      return;
    }
    LanguageSupport support = module == null ? null : module.createLanguageSupport();
    if (support != null)
    {
      support.install(this, module);
    }
    _languageSupport = support;
    _firePropertyChange("languageSupport", old, support);
  }

  /** Returns the installed language support, or null for plain text. */
  public LanguageSupport getLanguageSupport()
  {
    return _languageSupport;
  }

  /** Returns the zero-based line holding an offset. */
  public int getLineFromOffset(int offset)
  {
    return getDefaultRootElement().getElementIndex(offset);
  }

  /** Returns the start offset of a zero-based line. */
  public int getLineStartOffset(int line)
  {
    return getDefaultRootElement().getElement(line).getStartOffset();
  }

  /** Returns the offset after a line and its newline (at most the length). */
  public int getLineEndOffset(int line)
  {
    return Math.min(getDefaultRootElement().getElement(line).getEndOffset(), getLength());
  }

  /**
   * Starts a group of edits that reach the UndoableEditListeners as one
   * edit named by the descriptor, at the matching {@link #endEdit()}.
   * Groups nest; the outermost one names the edit.
   */
  public synchronized void beginEdit(EditDescriptor descriptor)
  {
    if (_editDepth++ == 0)
    {
      _group = new NamedEdit(descriptor == null ? "" : descriptor.getName());
    }
  }

  /** Ends a group started by {@link #beginEdit}. */
  public void endEdit()
  {
    NamedEdit done = null;
    synchronized (this)
    {
      if (_editDepth == 0)
      {
        throw new IllegalStateException("endEdit without beginEdit");
      }
      if (--_editDepth == 0)
      {
        done = _group;
        _group = null;
      }
    }
    if (done != null)
    {
      done.end();
      if (done.isSignificant())
      {
        super.fireUndoableEditUpdate(new UndoableEditEvent(this, done));
      }
    }
  }

  /** Adds a listener told before and after the document listeners. */
  public void addPrePostDocumentListener(PrePostDocumentListener listener)
  {
    _prePost.add(listener);
  }

  /** Removes a pre/post listener. */
  public void removePrePostDocumentListener(PrePostDocumentListener listener)
  {
    _prePost.remove(listener);
  }

  /** Adds a listener of "languageSupport" and "readOnly". */
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    _support.addPropertyChangeListener(listener);
  }

  /** Removes a property listener. */
  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    _support.removePropertyChangeListener(listener);
  }

  @Override
  protected void fireInsertUpdate(DocumentEvent e)
  {
    _bufferChanged(e, true);
    _fireWithPrePost(e, () -> super.fireInsertUpdate(e));
  }

  @Override
  protected void fireRemoveUpdate(DocumentEvent e)
  {
    _bufferChanged(e, false);
    _fireWithPrePost(e, () -> super.fireRemoveUpdate(e));
  }

  /** Tells the pre/post listeners before and after {@code fire} tells the document listeners. */
  private void _fireWithPrePost(DocumentEvent e, Runnable fire)
  {
    for (PrePostDocumentListener l : _prePost)
    {
      l.preNotify(e);
    }
    fire.run();
    for (PrePostDocumentListener l : _prePost)
    {
      l.postNotify(e);
    }
  }

  @Override
  protected void fireUndoableEditUpdate(UndoableEditEvent e)
  {
    if (_loading)
    {
      return;
    }
    synchronized (this)
    {
      if (_group != null)
      {
        _group.addEdit(e.getEdit());
        return;
      }
    }
    super.fireUndoableEditUpdate(e);
  }

  private void _bufferChanged(DocumentEvent e, boolean insert)
  {
    if (!_loading)
    {
      _modified = true;
    }
    for (TextBufferListener l : _bufferListeners)
    {
      if (insert)
      {
        l.textInserted(_buffer, e.getOffset(), e.getLength());
      }
      else
      {
        l.textRemoved(_buffer, e.getOffset(), e.getLength());
      }
    }
    LanguageSupport support = _languageSupport;
    if (support != null)
    {
      support.textChanged(e.getOffset());
    }
  }

  private void _firePropertyChange(String name, Object oldValue, Object newValue)
  {
    PropertyChangeEvent evt = new PropertyChangeEvent(this, name, oldValue, newValue);
    for (PrePostDocumentListener l : _prePost)
    {
      l.preNotify(evt);
    }
    _support.firePropertyChange(evt);
    for (PrePostDocumentListener l : _prePost)
    {
      l.postNotify(evt);
    }
  }

  /**
   * Told before and after the document's listeners of each change of its
   * text and of its properties.
   */
  public static interface PrePostDocumentListener
  {
    /** Before the document listeners hear of a text change. */
    void preNotify(DocumentEvent event);

    /** After the document listeners heard of a text change. */
    void postNotify(DocumentEvent event);

    /** Before a property change is fired. */
    void preNotify(PropertyChangeEvent event);

    /** After a property change was fired. */
    void postNotify(PropertyChangeEvent event);
  }

  /** A compound edit with a presentation name. */
  public static class NamedEdit extends CompoundEdit
  {
    /** Creates an edit named {@code name}. */
    public NamedEdit(String name)
    {
      _name = name;
    }

    @Override
    public String getPresentationName()
    {
      return _name;
    }

    @Override
    public String getUndoPresentationName()
    {
      return UIManager.getString("AbstractUndoableEdit.undoText") + " " + _name;
    }

    @Override
    public String getRedoPresentationName()
    {
      return UIManager.getString("AbstractUndoableEdit.redoText") + " " + _name;
    }

    private final String _name;
  }

  /** The TextBuffer and LineMap view over the document content. */
  private final class Buffer implements TextBuffer, LineMap
  {
    public int getLength()
    {
      return BasicDocument.this.getLength();
    }

    public char getChar(int offset)
    {
      Segment s = new Segment();
      try
      {
        getText(offset, 1, s);
      }
      catch (BadLocationException e)
      {
        throw new IndexOutOfBoundsException("offset " + offset);
      }
      return s.array[s.offset];
    }

    public char[] getChars(int offset, int length)
    {
      return getString(offset, length).toCharArray();
    }

    public String getString(int offset, int length)
    {
      try
      {
        return getText(offset, length);
      }
      catch (BadLocationException e)
      {
        throw new IndexOutOfBoundsException(offset + "+" + length);
      }
    }

    public LineMap getLineMap()
    {
      return this;
    }

    public void readLock()
    {
      BasicDocument.this.readLock();
    }

    public void readUnlock()
    {
      BasicDocument.this.readUnlock();
    }

    public void insert(int offset, String text)
    {
      try
      {
        insertString(offset, text, null);
      }
      catch (BadLocationException e)
      {
        throw new IndexOutOfBoundsException("offset " + offset);
      }
    }

    public void remove(int offset, int count)
    {
      try
      {
        BasicDocument.this.remove(offset, count);
      }
      catch (BadLocationException e)
      {
        throw new IndexOutOfBoundsException(offset + "+" + count);
      }
    }

    public void writeLock()
    {
      BasicDocument.this.writeLock();
    }

    public void writeLock(boolean flag)
    {
      BasicDocument.this.writeLock();
    }

    public void writeUnlock()
    {
      BasicDocument.this.writeUnlock();
    }

    public boolean isModified()
    {
      return _modified;
    }

    public boolean isReadOnly()
    {
      return _readOnly;
    }

    public void setReadOnly(boolean readOnly)
    {
      boolean old = _readOnly;
      _readOnly = readOnly;
      _firePropertyChange("readOnly", old, readOnly);
    }

    public void read(Reader reader) throws IOException
    {
      StringBuilder sb = new StringBuilder();
      char[] chunk = new char[8192];
      for (int n; (n = reader.read(chunk)) > 0; )
      {
        sb.append(chunk, 0, n);
      }
      String text = sb.toString();
      _lineSeparator = text.contains("\r\n") ? "\r\n" : text.indexOf('\r') >= 0 ? "\r" : "\n";
      text = text.replace("\r\n", "\n").replace('\r', '\n');
      writeLock();
      _loading = true;
      try
      {
        remove(0, getLength());
        insert(0, text);
      }
      finally
      {
        _loading = false;
        writeUnlock();
      }
      _modified = false;
    }

    public void write(Writer writer) throws IOException
    {
      String text;
      readLock();
      try
      {
        text = getString(0, getLength());
      }
      finally
      {
        readUnlock();
      }
      if (!"\n".equals(_lineSeparator))
      {
        text = text.replace("\n", _lineSeparator);
      }
      writer.write(text);
      writer.flush();
      _modified = false;
    }

    public void addTextBufferListener(TextBufferListener listener)
    {
      _bufferListeners.add(listener);
    }

    public void removeTextBufferListener(TextBufferListener listener)
    {
      _bufferListeners.remove(listener);
    }
  }

  private final Buffer _buffer = new Buffer();
  private final List<PrePostDocumentListener> _prePost =
    new CopyOnWriteArrayList<PrePostDocumentListener>();
  private final List<TextBufferListener> _bufferListeners =
    new CopyOnWriteArrayList<TextBufferListener>();
  private final PropertyChangeSupport _support = new PropertyChangeSupport(this);
  private volatile LanguageSupport _languageSupport;
  private volatile boolean _modified;
  private volatile boolean _readOnly;
  private volatile boolean _loading;
  private String _lineSeparator = "\n";
  private NamedEdit _group;
  private int _editDepth;
}
