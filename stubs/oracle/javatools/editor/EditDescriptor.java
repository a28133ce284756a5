/* Stand-in (skeleton): oracle.javatools.editor.EditDescriptor, written from how this project calls it. */
package oracle.javatools.editor;


public class EditDescriptor
{
  public EditDescriptor()
  {
  }
  public EditDescriptor(String a0)
  {
  }
}
