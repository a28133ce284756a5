/* Stand-in for the javatools editor resource bundle: display names of the editor's languages, styles and status texts. */
package oracle.javatools.editor;

import java.util.ListResourceBundle;

/**
 * The editor's English texts, read through {@link EditorProperties#getEditorBundle()}.
 */
public class EditorBundle extends ListResourceBundle
{
  @Override
  protected Object[][] getContents()
  {
    return new Object[][]
    {
      { "XML_MODULE_NAME", "XML" },
      { "XML_COMMENT_STYLE", "XML Comment" },
      { "XML_DOCUMENT_TYPE_STYLE", "XML Document Type" },
      { "XML_CDATA_STYLE", "XML CDATA Section" },
      { "XML_TEXT_STYLE", "XML Text" },
      { "XML_PROCESSING_INSTRUCTION_STYLE", "XML Processing Instruction" },
      { "XML_SYMBOL_STYLE", "XML Symbol" },
      { "XML_ELEMENT_NAME_STYLE", "XML Element Name" },
      { "XML_ATTRIBUTE_NAME_STYLE", "XML Attribute Name" },
      { "XML_ATTRIBUTE_VALUE_STYLE", "XML Attribute Value" },
      { "PLAIN_STYLE", "Plain Text" },
      { "COMMENT_STYLE", "Comment" },
      { "MARKUP_STYLE", "Markup" },
      { "ELEMENT_STYLE", "Element" },
      { "ATTRIBUTE_NAME_STYLE", "Attribute Name" },
      { "ATTRIBUTE_VALUE_STYLE", "Attribute Value" },
      { "STATUS_POSITION", "Line {0}, Column {1}" },
      { "STATUS_INSERT", "Insert" },
      { "STATUS_OVERWRITE", "Overwrite" },
      { "STATUS_READ_ONLY", "Read Only" },
    };
  }
}
