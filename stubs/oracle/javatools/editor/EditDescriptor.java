/* Stand-in for oracle.javatools.editor.EditDescriptor: names a group of edits made undoable as one. */
package oracle.javatools.editor;

/**
 * The name of an edit group started by {@link BasicEditorPane#beginEdit}.
 */
public class EditDescriptor
{
  /** Creates a descriptor with the undo presentation name. */
  public EditDescriptor(String name)
  {
    _name = name;
  }

  /** Returns the presentation name. */
  public String getName()
  {
    return _name;
  }

  @Override
  public String toString()
  {
    return _name;
  }

  private final String _name;
}
