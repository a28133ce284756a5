/* Stand-in for oracle.bali.xml.gui.resource.GuiBundleConstants (keys of the XML GUI framework's base bundle, GuiBundle). */
package oracle.bali.xml.gui.resource;

/**
 * Keys of {@link GuiBundle}, the bundle behind the Swing bundle in a GUI
 * context's bundle chain.
 */
public interface GuiBundleConstants
{
  /** Insertion menu / status text for a position inside a node; arg: node name. */
  public static final String INSERT_INSIDE_KEY = "InsertInside";
  /** Insertion menu / status text for a position before a node; arg: node name. */
  public static final String INSERT_BEFORE_KEY = "InsertBefore";
  /** Insertion menu / status text for a position after a node; arg: node name. */
  public static final String INSERT_AFTER_KEY = "InsertAfter";
  /** "More ..." item of an insertion menu; arg: category name. */
  public static final String INSERT_MENU_OVERFLOW_FORMAT_KEY = "INSERT_MENU.OVERFLOW_FORMAT";

  /** Convert menu item; arg: target name (may be empty). */
  public static final String CONVERT_ELEMENT_MENU_KEY = "ConvertElementMenu";
  /** Title of the convert picker. */
  public static final String CONVERT_ELEMENT_KEY = "ConvertElement";
  /** Title of the conversion results dialog. */
  public static final String CONVERSION_RESULTS_KEY = "ConversionResults";
  /** Label of the invalid elements list. */
  public static final String ELEMENTS_KEY = "Elements";
  /** Label of the invalid attributes list. */
  public static final String ATTRIBUTES_KEY = "Attributes";
  /** Explanation of the conversion results dialog. */
  public static final String BELOW_ARE_INVALID_KEY = "BelowAreInvalid";
  /** Name of the convert drop operation. */
  public static final String DRAG_CONVERT_KEY = "DragConvert";
  /** Name of the convert drop operation; arg: dragged data. */
  public static final String DRAG_CONVERT_DATA_KEY = "DragConvert_Data";

  /** Message of a failed paste special. */
  public static final String ERROR_DURING_PASTE_SPECIAL_KEY = "ErrorDuringPasteSpecial";
  /** Title of a failed paste special. */
  public static final String ERROR_DURING_PASTE_SPECIAL_TITLE_KEY = "ErrorDuringPasteSpecialTitle";

  /** Transaction name of Surround With. */
  public static final String SURROUND_ACTION_NAME_KEY = "SURROUND.ACTION_NAME";
  /** Menu item of Surround With. */
  public static final String SURROUND_MENU_ITEM_KEY = "SURROUND.MENU_ITEM";
  /** Message when nothing can surround the selection. */
  public static final String SURROUND_NO_TAGS_MESSAGE_KEY = "SURROUND.NO_TAGS_MESSAGE";
  /** Title when nothing can surround the selection. */
  public static final String SURROUND_NO_TAGS_TITLE_KEY = "SURROUND.NO_TAGS_TITLE";

  /** Message for a document that is not well-formed. */
  public static final String DOCUMENT_INVALID_KEY = "DocumentInvalid";
  /** Transaction name of deselecting a choice radio button. */
  public static final String CHOICE_RADIO_REMOVE_NODE_KEY = "CHOICE_RADIO.REMOVE_NODE";
  /** Title of an XML component error. */
  public static final String XML_COMPONENT_ERROR_KEY = "XMLCOMPONENTERROR";

  /** Label of the explorer's errors folder. */
  public static final String EXPLORER_ERRORS_FOLDER_KEY = "EXPLORER.ERRORS_FOLDER";
  /** Explorer action: expand the selected subtrees. */
  public static final String EXPLORER_EXPAND_ALL_BELOW_KEY = "EXPLORER.EXPAND_ALL_BELOW";
  /** Explorer action: collapse the selected subtrees. */
  public static final String EXPLORER_COLLAPSE_ALL_BELOW_KEY = "EXPLORER.COLLAPSE_ALL_BELOW";
  /** Explorer action: scroll the selected row to the top. */
  public static final String EXPLORER_SHOW_AS_TOP_KEY = "EXPLORER.SHOW_AS_TOP";
  /** Explorer action: select the top element. */
  public static final String EXPLORER_SELECT_TOP_KEY = "EXPLORER.SELECT_TOP";

  /** Status bar: nothing selected. */
  public static final String STATUS_NO_SELECTION_KEY = "STATUS.NO_SELECTION";
  /** Status bar: one node selected; arg: node name. */
  public static final String STATUS_SELECTION_FORMAT_KEY = "STATUS.SELECTION_FORMAT";
  /** Status bar: several nodes selected; arg: count. */
  public static final String STATUS_MULTIPLE_SELECTION_FORMAT_KEY = "STATUS.MULTIPLE_SELECTION_FORMAT";
  /** Status bar: no insertion position. */
  public static final String STATUS_NO_POSITION_KEY = "STATUS.NO_POSITION";

  /** Palette: name of the page of a grammar without namespace or category. */
  public static final String PALETTE_DEFAULT_PAGE_KEY = "PALETTE.DEFAULT_PAGE";

  /** Inspector: transaction name of setting a value; arg: property name. */
  public static final String INSPECTOR_SET_VALUE_FORMAT_KEY = "INSPECTOR.SET_VALUE_FORMAT";
  /** Inspector: transaction name of removing a value; arg: property name. */
  public static final String INSPECTOR_REMOVE_VALUE_FORMAT_KEY = "INSPECTOR.REMOVE_VALUE_FORMAT";
  /** Inspector: category of properties without a namespace. */
  public static final String INSPECTOR_DEFAULT_CATEGORY_KEY = "INSPECTOR.DEFAULT_CATEGORY";
  /** Inspector: a required value is missing; args: attribute, element. */
  public static final String INSPECTOR_REQUIRED_MISSING_FORMAT_KEY = "INSPECTOR.REQUIRED_MISSING_FORMAT";
}
