package oracle.bali.xml.editor.resource;

/**
 * <p>This class contains the localizable strings for XMLEditor.
 */
public class XMLEditorBundle_en extends XMLEditorBundle
{
}
