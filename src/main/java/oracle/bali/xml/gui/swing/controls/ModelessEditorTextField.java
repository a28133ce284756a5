package oracle.bali.xml.gui.swing.controls;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * A text editor that "modelessly" changes text.
 * Typing Enter will leave the field unchanged.
 * Changing focus will cause a PROPERTY_TEXT
 * event, indicating that the text has changed.
 * If, however, the editor is not editable, no
 * such event will occur.
 */
public class ModelessEditorTextField extends TrimmedJTextField
{
  /** Property name for when text is changed. */
  public static final String PROPERTY_TEXT = "text";

  public ModelessEditorTextField(
  )
  {
    this(null, null, 0);
  }


  public ModelessEditorTextField(
    String text
  )
  {
    this(null, text, 0);
  }


  public ModelessEditorTextField(
    int columns
  )
  {
    this(null, null, columns);
  }


  public ModelessEditorTextField(
    String text,
    int columns
  )
  {
    this(null, text, columns);
  }


  public ModelessEditorTextField(
    Document doc,
    String   text,
    int      columns
  )
  {
    super(doc, text, columns);
    _init();
  }


  /**
   * The document listener moves from the old document to the new one. While the superclass
   * constructor runs, _listener is still null, so _init attaches it afterwards instead.
   */
  public void setDocument(
    Document d
  )
  {
    Document oldDocument = getDocument();
    if ((oldDocument != null) && (_listener != null))
    {
      oldDocument.removeDocumentListener(_listener);
    }
    super.setDocument(d);
    Document newDocument = getDocument();
    if ((newDocument != null) && (_listener != null))
    {
      newDocument.addDocumentListener(_listener);
    }
  }

  private void _init(
  )
  {
    _listener = new Listener();
    addFocusListener(_listener);
    if (getDocument() != null)
    {
      getDocument().addDocumentListener(_listener);
    }
  }

  // define an inner listener that forwards an editor property change
  // event.
  private class Listener implements DocumentListener, FocusListener
  {
    // Listener methods
    // FocusListener

    public void focusGained(
      FocusEvent fe
    )
    {
      // Save the "old" item selection here
      if (!_dirty)
      {
        _text = getText();
      }
    }


    /**
     * A non-editable field discards its pending change without firing an event. Both values come
     * from the trimmed getText. An edit that only adds or removes outer spaces therefore sets
     * dirty, but fires nothing, because the old and new values are equal.
     */
    public void focusLost(
      FocusEvent fe
    )
    {
      if (_dirty && !fe.isTemporary())
      {
        if (isEditable())
        {
          // Broadcast the update
          String newText = getText();
          firePropertyChange(PROPERTY_TEXT,
                             _text,
                             newText);
        }
        _text = null;
        _dirty = false;
        if (fe.getOppositeComponent() != null)
          fe.getOppositeComponent().requestFocus();
      }
    }


    // DocumentListener
    public void insertUpdate(
      DocumentEvent documentEvent
    )
    {
      // We've actually gotten a change.  Set the dirty
      // bit so that the value state is saved.
      _dirty = true;
    }


    /**
     * Like insertUpdate, a deletion counts as a pending change until a permanent focus loss.
     */
    public void removeUpdate(
      DocumentEvent documentEvent
    )
    {
      // We've actually gotten a change.  Set the dirty
      // bit so that the value state is saved.
      _dirty = true;
    }


    public void changedUpdate(
      DocumentEvent documentEvent
    )
    {
      // We've actually gotten a change.  Set the dirty
      // bit so that the value state is saved.
      _dirty = true;
    }


    private boolean _dirty;
    private String  _text;
  }


  private Listener _listener;
}
