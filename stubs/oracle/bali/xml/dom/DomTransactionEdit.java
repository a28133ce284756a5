/* Part of the stand-in XML model framework: the one named undoable edit of a committed model transaction. */
package oracle.bali.xml.dom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.javatools.editor.BasicDocument;

/**
 * The text edits a model transaction made to the source document, undone and
 * redone together, named by the transaction, with the DOM mutations as Java
 * statements (see {@link MakeTestCaseUndoableEditListener}).
 */
public class DomTransactionEdit extends BasicDocument.NamedEdit
{
  /** Creates the edit. */
  public DomTransactionEdit(String name, List<String> code)
  {
    super(name);
    _code = Collections.unmodifiableList(new ArrayList<String>(code));
  }

  @Override
  public boolean isSignificant()
  {
    return true;
  }

  /** The Java statements replaying the DOM mutations (on a Document "doc"). */
  public List<String> getMutationCode()
  {
    return _code;
  }

  private final List<String> _code;
}
