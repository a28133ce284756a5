/* Stand-in for oracle.bali.xml.gui.resource.GuiBundle (the XML GUI framework's base resource bundle). */
package oracle.bali.xml.gui.resource;

import java.util.ListResourceBundle;

/**
 * English texts of the XML GUI framework, read through the context's bundle
 * chain (behind SwingBundle). Keys are in {@link GuiBundleConstants}.
 */
public class GuiBundle extends ListResourceBundle
{
  /** Returns the key/value pairs. */
  @Override
  protected Object[][] getContents()
  {
    return _CONTENTS;
  }

  private static final Object[][] _CONTENTS =
  {
    {"InsertInside", "Insert &Inside {0}"},
    {"InsertBefore", "Insert &Before {0}"},
    {"InsertAfter", "Insert &After {0}"},
    {"INSERT_MENU.OVERFLOW_FORMAT", "More {0}..."},
    {"ConvertElementMenu", "Con&vert To {0}..."},
    {"ConvertElement", "Convert Element"},
    {"ConversionResults", "Conversion Results"},
    {"Elements", "Elements:"},
    {"Attributes", "Attributes:"},
    {"BelowAreInvalid", "The items below are not valid in the converted element. Press OK to remove them, or convert them first."},
    {"DragConvert", "Convert"},
    {"DragConvert_Data", "Convert to {0}"},
    {"ErrorDuringPasteSpecial", "The content could not be pasted."},
    {"ErrorDuringPasteSpecialTitle", "Paste Special"},
    {"SURROUND.ACTION_NAME", "Surround With"},
    {"SURROUND.MENU_ITEM", "Surround &With..."},
    {"SURROUND.NO_TAGS_MESSAGE", "No element can surround the selected nodes."},
    {"SURROUND.NO_TAGS_TITLE", "Surround With"},
    {"DocumentInvalid", "The document is not well-formed XML. Correct it in the Source tab."},
    {"CHOICE_RADIO.REMOVE_NODE", "Remove Choice"},
    {"XMLCOMPONENTERROR", "Error"},
    {"EXPLORER.ERRORS_FOLDER", "Errors"},
    {"EXPLORER.EXPAND_ALL_BELOW", "Expand All Below"},
    {"EXPLORER.COLLAPSE_ALL_BELOW", "Collapse All Below"},
    {"EXPLORER.SHOW_AS_TOP", "Show As Top"},
    {"EXPLORER.SELECT_TOP", "Select Top"},
    {"STATUS.NO_SELECTION", "Nothing selected"},
    {"STATUS.SELECTION_FORMAT", "Selected: {0}"},
    {"STATUS.MULTIPLE_SELECTION_FORMAT", "{0} nodes selected"},
    {"STATUS.NO_POSITION", "No insertion position"},
    {"PALETTE.DEFAULT_PAGE", "Elements"},
    {"INSPECTOR.SET_VALUE_FORMAT", "Set {0}"},
    {"INSPECTOR.REMOVE_VALUE_FORMAT", "Remove {0}"},
    {"INSPECTOR.DEFAULT_CATEGORY", "Properties"},
    {"INSPECTOR.ERROR_MESSAGE_FORMAT", "Could not set {0} to {1}.\n{2}"},
    {"INSPECTOR.REQUIRED_MISSING_FORMAT", "Required attribute {0} missing from element {1}"},
  };
}
