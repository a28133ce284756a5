/* Part of the stand-in XML model framework: the English strings of the model (action and transaction names). */
package oracle.bali.xml.model.resource;

import java.util.ListResourceBundle;

/** The model framework's strings, at the end of every context's bundle chain. */
public class ModelBundle extends ListResourceBundle
{
  @Override
  protected Object[][] getContents()
  {
    return _CONTENTS;
  }

  private static final Object[][] _CONTENTS =
  {
    { "ACTION.cut", "Cu&t" },
    { "ACTION.copy", "&Copy" },
    { "ACTION.paste", "&Paste" },
    { "ACTION.clear", "C&lear" },
    { "ACTION.customizeNode", "P&roperties..." },
    { "ACTION.paste_special", "Paste &Special..." },
    { "ACTION.surroundNode", "Surround &With..." },
    { "DEFAULT_TRANSACTION_NAME", "Edit" },
    { "INSERT_TRANSACTION_NAME", "Insert {0}" },
    { "CUT_TRANSACTION_NAME", "Cut" },
    { "CLEAR_TRANSACTION_NAME", "Clear" },
    { "PASTE_TRANSACTION_NAME", "Paste" },
    { "MOVE_TRANSACTION_NAME", "Move" },
    { "CUSTOMIZE_TRANSACTION_NAME", "Edit {0}" },
    { "CONVERT_ACTION_FORMAT", "Convert {0}" },
    { "OPERATION.MOVE", "Move Here" },
    { "OPERATION.COPY", "Copy Here" },
    { "OPERATION.INSERT", "Insert {0} Here" },
    { "ERROR_DIALOG_TITLE", "Error" },
    { "NAMESPACE_CATEGORY_NONE", "No Namespace" },
    { "NODE.TEXT", "Text" },
    { "NODE.COMMENT", "Comment" },
    { "NODE.CDATA", "CDATA Section" },
    { "NODE.PI", "Processing Instruction" },
    { "NODE.DOCUMENT", "Document" },
    { "CATEGORY.GENERAL", "General" },
  };
}
