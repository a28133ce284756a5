package oracle.bali.xml.gui.demo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.util.LinkedList;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoableEdit;

import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.share.BaseAction;

/**
 * Keeps undo and redo edits as two stacks with the newest at the tail. It serves as both the
 * listener that records edits and the handler for the Undo and Redo actions.
 */
public class DemoUndoHandler implements ActionListener,
    UndoableEditListener
{
  public DemoUndoHandler()
  {
    // create undo/redo actions
    _undoAction = new BaseAction("", 'U', 
                                 KeyStroke.getKeyStroke('Z', InputEvent.CTRL_MASK), _UNDO_COMMAND, this);
    _redoAction = new BaseAction("", 'R', 
                                 KeyStroke.getKeyStroke('Y', InputEvent.CTRL_MASK), _REDO_COMMAND, this);   
    _actions = new Action[] { _undoAction, _redoAction };
    
    // Both lists are empty here, so this starts both actions disabled with the default labels.
    _updateUndoRedo();
  }
  
  public Action[] getActions()
  {
    return _actions;
  }
  
  public Action getUndoAction()
  {
    return _undoAction;
  }
  
  public Action getRedoAction()
  {
    return _redoAction;
  }
  
  public JMenuItem createUndoMenuItem()
  {
    return UIUtils.createMenuItem(getUndoAction());
  }
  
  public JMenuItem createRedoMenuItem()
  {
    return UIUtils.createMenuItem(getRedoAction());
  }
  
  /*
   * ActionListener
   */
  public void actionPerformed(ActionEvent e)
  {
    String command = e.getActionCommand();

    if (_UNDO_COMMAND.equals(command))
    {
      _undo();
    }
    else if (_REDO_COMMAND.equals(command))
    {
      _redo();
    }
  }

  /*
   * UndoableEditListener
   */

  public void undoableEditHappened(UndoableEditEvent e)
  {
    // don't add edits made during undo
    if (_busy)
      return;

    // Edits that arrive while an undo or redo is running are dropped above, so replaying an edit
    // never records it a second time.
    UndoableEdit edit = e.getEdit();

    // add significant edits, ignore the rest
    if (edit.isSignificant())
    {
      // An edit that cannot be undone empties the whole undo list, so undo never reaches past it.
      if (edit.canUndo())
      {
        _undos.add(edit);
      }
      else
      {
        _clearList(_undos);
      }
      
      // Any new significant edit discards the redo history, including edits that are themselves
      // not undoable.
      _clearList(_redos);
      
      _updateUndoRedo();
    }
  }
  
  private void _undo()
  {
    // don't undo if nothing queued
    if (_undos.isEmpty())
      return;
    
    // The newest edit is taken from the tail.
    UndoableEdit undoEdit = (UndoableEdit)_undos.removeLast();
    
    // don't add edits made during undo
    _busy = true;         
    
    try
    {
      // undo last edit; put the result in the redo list, if possible
      undoEdit.undo();

      if (undoEdit.canRedo())
      {
        _redos.add(undoEdit);
      }
      else
      {
        // An edit kept in neither list is released with die().
        undoEdit.die();
      }
    }
    catch (CannotUndoException ex)
    {
      System.err.println("Could not undo:" + undoEdit);
      undoEdit.die();
      // A failed undo releases that edit and empties the rest of the undo list, so no older edit
      // is tried after it.
      _clearList(_undos);
    }
    
    _busy = false;

    _updateUndoRedo();
  }

  private void _redo()
  {
    // don't redo if nothing queued
    if (_redos.isEmpty())
      return;

    UndoableEdit redoEdit = (UndoableEdit)_redos.removeLast();

    // don't add edits made during redo
    _busy = true;

    try
    {
      // redo last edit; put the result in the undo list, if possible
      redoEdit.redo();

      if (redoEdit.canUndo())
      {
        _undos.add(redoEdit);
      }
      else
      {
        redoEdit.die();
      }
    }
    catch (CannotRedoException ex)
    {
      System.err.println("Could not redo:" + redoEdit);
      redoEdit.die();
      // A failed redo likewise empties the rest of the redo list.
      _clearList(_redos);
    }

    _busy = false;

    _updateUndoRedo();
  }

  // flush pending edits from the given list
  private void _clearList(LinkedList list)
  {
    while (!list.isEmpty())
    {
      // Edits are released oldest first, and the list is always empty afterwards.
      UndoableEdit currEdit = (UndoableEdit)list.removeFirst();
      currEdit.die();
    }
  }
  
  // update the undo/redo actions to reflect the current state of the stack and lists
  private void _updateUndoRedo()
  {
    // determine whether undo/redo operations are possible
    boolean undoEnabled = false,
            redoEnabled = false;

    // generate the undo/redo menu labels 
    String  undoText = _UNDO_TEXT,
            redoText = _REDO_TEXT;
            
    undoEnabled = !_undos.isEmpty();
    redoEnabled = !_redos.isEmpty();
    if (undoEnabled)
    {
      // Labels come from the tail edit, which is the one the next undo or redo will act on.
      undoText = ((UndoableEdit)_undos.getLast()).getUndoPresentationName();
    }
    if (redoEnabled)
    {
      redoText = ((UndoableEdit)_redos.getLast()).getRedoPresentationName();
    }
    
    // update action states
    _undoAction.setEnabled(undoEnabled);
    _redoAction.setEnabled(redoEnabled);
    
    // setting the "Name" property of the action causes the action's listeners
    // to be updated with the new value
    _undoAction.putValue(Action.NAME, undoText);
    _redoAction.putValue(Action.NAME, redoText);
  }

  
  /**
   * These commands are matched against the action command in actionPerformed.
   */
  private static final String _UNDO_COMMAND = "undo";
  private static final String _REDO_COMMAND = "redo";
  
  // default menu labels
  private static final String _UNDO_TEXT = "Undo";
  private static final String _REDO_TEXT = "Redo";
  
  private Action      _undoAction;
  private Action      _redoAction;
  private Action[]    _actions;
  
  private LinkedList  _undos    = new LinkedList();
  private LinkedList  _redos    = new LinkedList();
  private boolean     _busy;  
}
