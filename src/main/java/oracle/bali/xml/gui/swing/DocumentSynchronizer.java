/*
 * Adapts a Swing text Document to the TextSynchronizer contract: getReader hands out a snapshot of
 * the whole text, and contentUpdated replaces the whole text with what a Reader yields. Every
 * insert, remove or attribute change reported to the listener increments a shared change counter,
 * which getChangeId exposes. When the document reports an undoable edit, a CountChangerEdit is
 * added to it, so undoing or redoing that edit moves the counter back to the value it had before
 * or after.
 */
package oracle.bali.xml.gui.swing;

import java.io.Reader;
import java.io.StringReader;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.undo.AbstractUndoableEdit;

import oracle.bali.xml.dom.parser.TextSynchronizer;

/**
 * Synchronizer implementation for javax.swing.text.Documents.
 */
public class DocumentSynchronizer implements TextSynchronizer
{
  public DocumentSynchronizer(Document document,
                              String   systemId)
  {
    _document = document;
    _systemId = systemId;
    // One Listener serves both registrations, so the counter only tracks changes made after this
    // constructor runs and starts at 0.
    Listener listener = new Listener();
    _document.addUndoableEditListener(listener);
    _document.addDocumentListener(listener);
  }

  private class Listener implements UndoableEditListener, 
                                    DocumentListener
  {
    public void undoableEditHappened(UndoableEditEvent e)
    {
      // attach an edit that restores the change count on undo and redo
      e.getEdit().addEdit(new CountChangerEdit());
    }
    public void changedUpdate(DocumentEvent e)
    {
      _changeCount++;
    }
    public void removeUpdate(DocumentEvent e)
    {
      _changeCount++;
    }
    public void insertUpdate(DocumentEvent e)
    {
      _changeCount++;
    }
  }

  /**
   * Undoable edit that restores the change count when the edit it is
   * attached to is undone or redone.
   */
  private class CountChangerEdit extends AbstractUndoableEdit
  {
    public CountChangerEdit()
    {
      // Captures the counter when this edit is attached; undo returns the counter to this value.
      _oldValue = _changeCount;
    }
 
    public void undo()
    {
      // Remembers the current counter so redo can return to it: attached at 5, counter later 7,
      // undo sets 5 and keeps 7, redo sets 7 again.
      _beforeUndoValue = _changeCount;
      _changeCount = _oldValue;
    }
 
    public void redo()
    {
      _changeCount = _beforeUndoValue;
    }
 
    private final int _oldValue;
    private int _beforeUndoValue;
  }
  /**
   * Shared by Listener, every CountChangerEdit and getChangeId; not final because undo and redo
   * rewrite it.
   */
  private int _changeCount = 0;

  /////////////////////////////////////////////////////////////////////////////
  //
  // TextSynchronizer API
  //
  /////////////////////////////////////////////////////////////////////////////

  public int getChangeId()
  {
    // Undo can move the counter back, so a value seen before may be returned again.
    return _changeCount;
  }

  public Reader getReader()
  {
    try
    {
      // Reads from 0 to the current length, a range that is always in bounds, so the catch below
      // is not expected to run.
      String text = _document.getText(0, _document.getLength());
      return new StringReader(text);
    }
    catch (BadLocationException ble)
    {
      // Probably can't happen.
      throw new RuntimeException(ble);
    }
  }

  public void contentUpdated(Reader reader, String systemId)
  {
    StringBuffer buf = new StringBuffer();
    try 
    {
      do
      {
        // The text is applied only after read returns -1, so a reader that throws part-way leaves
        // the document's text unchanged.
        int next = reader.read();
        if (next == -1)
        {
          _setContent(buf.toString());
          break;
        }
        buf.append((char)next);
      } while (true);
    }
    catch (Exception e)
    {
      // a reader that can't read; the document keeps its current text.
    }
    // Runs even when reading or replacing failed, so the system id can change while the text does
    // not.
    setSystemId(systemId);
  }

  public String getSystemId()
  {
    return _systemId;
  }

  public void setSystemId(String systemId)
  {
    _systemId = systemId;
  }

  /////////////////////////////////////////////////////////////////////////////
  //
  // Private code
  //
  /////////////////////////////////////////////////////////////////////////////

  private void _setContent(String s) throws Exception
  {
    int docLength = _document.getLength();
    // AbstractDocument can swap the whole range in one replace call; any other Document gets a
    // remove followed by an insert.
    if (_document instanceof AbstractDocument)
    {
      ((AbstractDocument)_document).replace(0, docLength, s, null);
    }
    else
    {
      // a bare Document has no replace, so remove and insert instead
      _document.remove(0, docLength);
      _document.insertString(0, s, null);
    }
  }


  private final Document _document;
  private String _systemId;
}
