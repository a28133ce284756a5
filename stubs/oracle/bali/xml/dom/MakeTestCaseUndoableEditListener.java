/* Stand-in (skeleton): oracle.bali.xml.dom.MakeTestCaseUndoableEditListener, written from how this project calls it. */
package oracle.bali.xml.dom;

import javax.swing.event.UndoableEditEvent;

public class MakeTestCaseUndoableEditListener
{
  public MakeTestCaseUndoableEditListener()
  {
  }
  public StringBuffer getOutput()
  {
    throw new UnsupportedOperationException("MakeTestCaseUndoableEditListener.getOutput");
  }
  public void undoableEditHappened(UndoableEditEvent a0)
  {
    throw new UnsupportedOperationException("MakeTestCaseUndoableEditListener.undoableEditHappened");
  }
}
