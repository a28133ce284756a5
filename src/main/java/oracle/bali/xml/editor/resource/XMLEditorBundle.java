package oracle.bali.xml.editor.resource;


public class XMLEditorBundle
{
  public XMLEditorBundle()
  {
  }
}
