/* Stand-in for oracle.bali.xml.dom.MakeTestCaseUndoableEditListener: writes each committed model edit as a Java test method. */
package oracle.bali.xml.dom;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoableEdit;

/**
 * An UndoableEditListener that appends, for each committed model transaction,
 * a JUnit-style method replaying its DOM mutations to {@link #getOutput()}.
 * The statements use two helpers the test class provides:
 * {@code Node node(Document doc, int... childIndexes)} and
 * {@code Node fragment(Document doc, String xml)}. Plain text edits add nothing.
 */
public class MakeTestCaseUndoableEditListener implements UndoableEditListener
{
  /** Creates the listener. */
  public MakeTestCaseUndoableEditListener()
  {
  }

  /** The recorded Java code (callers may clear it). */
  public StringBuffer getOutput()
  {
    return _out;
  }

  @Override
  public void undoableEditHappened(UndoableEditEvent event)
  {
    UndoableEdit edit = event.getEdit();
    if (!(edit instanceof DomTransactionEdit))
      return;
    DomTransactionEdit txn = (DomTransactionEdit) edit;
    _count++;
    _out.append("  // ").append(txn.getPresentationName()).append('\n');
    _out.append("  public void testTransaction").append(_count).append("() throws Exception\n");
    _out.append("  {\n");
    _out.append("    Document doc = createDocument();\n");
    for (String line : txn.getMutationCode())
      _out.append("    ").append(line).append('\n');
    _out.append("  }\n\n");
  }

  private final StringBuffer _out = new StringBuffer();
  private int _count;
}
