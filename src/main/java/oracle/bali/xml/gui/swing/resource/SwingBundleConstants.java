/*
 * Declares the string keys into the Swing UI resource bundle, grouped by editor, dialog or action,
 * and extends GuiBundleConstants so callers see both sets of keys through one type. Every field is
 * implicitly public static final, so a class implementing this interface can use the keys
 * unqualified. Each value is a compile-time constant that the compiler copies into calling
 * classes, so a changed value reaches a caller only when that caller is recompiled. Each value
 * must match a bundle entry exactly, including case and separators.
 */
package oracle.bali.xml.gui.swing.resource;

import oracle.bali.xml.gui.resource.GuiBundleConstants;

/**
 * The SwingBundleConstants interface defines the keys into the Bali XML UI
 * Resource bundle.
 *
 */
public interface SwingBundleConstants extends GuiBundleConstants {
  /**
   * Keys for the qualified-name editor. The value of each key here is the dotted group prefix
   * "QNAME_EDITOR." plus the entry name. Many later groups follow the same "GROUP.NAME" pattern,
   * and the bundle has to use the same dotted form.
   */
  public static final String QNAME_EDITOR_NAMESPACE_PROMPT_KEY     = "QNAME_EDITOR.NAMESPACE_PROMPT";
  public static final String QNAME_EDITOR_NAME_PROMPT_KEY          = "QNAME_EDITOR.NAME_PROMPT";
  public static final String QNAME_EDITOR_ERROR_WINDOW_MESSAGE_KEY = "QNAME_EDITOR.ERROR_WINDOW_MESSAGE";
  public static final String QNAME_EDITOR_ERROR_WINDOW_TITLE_KEY   = "QNAME_EDITOR.ERROR_WINDOW_TITLE";
  
  /**
   * Only one key belongs to the ID editor group. It is a plain constant, so its text is whatever
   * the bundle supplies under that exact name.
   */
  public static final String XSDID_EDITOR_DUPLICATE_ID_KEY          = "XSDID_EDITOR.DUPLICATE_ID";

  /**
   * Inspector keys. Those whose names end in _FORMAT_KEY name patterns rather than finished text;
   * their placeholders are whatever the bundle entry and the calling code agree on.
   */
  public static final String INSPECTOR_ERROR_TITLE_FORMAT_KEY      = "INSPECTOR.ERROR_TITLE_FORMAT";
  public static final String INSPECTOR_ERROR_MESSAGE_FORMAT_KEY    = "INSPECTOR.ERROR_MESSAGE_FORMAT";
  public static final String INSPECTOR_BIND_ACTION_FORMAT_KEY      = "INSPECTOR.BIND_ACTION_FORMAT";
  public static final String INSPECTOR_UNBIND_ACTION_FORMAT_KEY    = "INSPECTOR.UNBIND_ACTION_FORMAT";

  /**
   * Palette keys. The last three values are split onto a second line, but each is still one string
   * literal.
   */
  public static final String PALETTE_NO_PALETTE_PAGES_KEY          = "PALETTE.NO_PALETTE_PAGES";
  public static final String PALETTE_PREFERRED_PAGE_TITLE_KEY      = "PALETTE.PREFERRED_PAGE_TITLE";
  public static final String PALETTE_NO_ACTIVE_VIEW_ERROR_MESSAGE_KEY =
    "PALETTE.NO_ACTIVE_VIEW_ERROR_MESSAGE";
  public static final String PALETTE_NO_CURSOR_ERROR_MESSAGE_KEY   =
    "PALETTE.NO_CURSOR_ERROR_MESSAGE";
  public static final String PALETTE_CREATE_ITEM_ACTION_FORMAT_KEY =
    "PALETTE.CREATE_ITEM_ACTION_FORMAT";

  /**
   * These two values carry no group prefix, unlike the keys around them, so a bundle entry for
   * them must not have one either.
   */
  public static final String ERROR_DIALOG_TITLE_KEY                = "ERROR_DIALOG_TITLE";
  public static final String CONVERT_ACTION_FORMAT_KEY             = "CONVERT_ACTION_FORMAT";

  // Insert Menu
  public static final String INSERT_MENU_OVERFLOW_FORMAT_KEY = "INSERT_MENU.OVERFLOW_FORMAT";
  /**
   * This value uses a different prefix, "INSERT_DIALOG.", from the insert-menu key above it, even
   * though both appear under the same heading.
   */
  public static final String INSERT_DIALOG_MESSAGE_FORMAT_KEY = "INSERT_DIALOG.MESSAGE_FORMAT";
  public static final String OVERFLOW_TITLE_KEY = "OVERFLOW_TITLE";
  
  // Node wizard resources
  public static final String NODE_WIZARD_REQUIRED_ATTR_FORMAT_KEY         = "NODE_WIZARD.REQUIRED_ATTR_FORMAT";
  /**
   * Node wizard keys all share the "NODE_WIZARD." prefix. Names ending in _FORMAT_KEY are
   * patterns; the others are fixed titles, labels and hints.
   */
  public static final String NODE_WIZARD_ENTER_COMMON_PROPERTIES_TITLE_KEY= "NODE_WIZARD.ENTER_COMMON_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_COMMON_PROPERTIES_TITLE_KEY      = "NODE_WIZARD.COMMON_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_NONE_PROPERTIES_TITLE_KEY        = "NODE_WIZARD.NONE_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_NONE_PROPERTIES_DESCRIPTION_FORMAT_KEY = "NODE_WIZARD.NONE_PROPERTIES_DESCRIPTION_FORMAT";
  public static final String NODE_WIZARD_ENTER_ADVANCED_PROPERTIES_TITLE_KEY= "NODE_WIZARD.ENTER_ADVANCED_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_ADVANCED_PROPERTIES_TITLE_KEY = "NODE_WIZARD.ADVANCED_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_ENTER_COMMON_PROPERTIES_LABEL_KEY="NODE_WIZARD.ENTER_COMMON_PROPERTIES_LABEL";
  public static final String NODE_WIZARD_ENTER_OPTIONAL_PROPERTIES_LABEL_KEY="NODE_WIZARD.ENTER_OPTIONAL_PROPERTIES_LABEL";
  public static final String NODE_WIZARD_REQUIRED_ATTR_HINT_KEY = "NODE_WIZARD.REQUIRED_ATTR_HINT";
  public static final String NODE_WIZARD_CREATE_TITLE_FORMAT_KEY = "NODE_WIZARD.CREATE_TITLE_FORMAT";
  public static final String NODE_WIZARD_TITLE_FORMAT_KEY = "NODE_WIZARD.TITLE_FORMAT";

  // Drag and drop resources
  public static final String DND_REMOVE_NODES_DESCRIPTION_KEY = "DND.REMOVE_NODES_DESCRIPTION";

  // Layout Action Resources
  public static final String LAYOUT_UP_ACTION_KEY           = "LAYOUT.UP_ACTION";
  /**
   * The four layout direction keys differ only in their final word, so each needs its own bundle
   * entry.
   */
  public static final String LAYOUT_DOWN_ACTION_KEY         = "LAYOUT.DOWN_ACTION";
  public static final String LAYOUT_LEFT_ACTION_KEY         = "LAYOUT.LEFT_ACTION";
  public static final String LAYOUT_RIGHT_ACTION_KEY        = "LAYOUT.RIGHT_ACTION";
  
  // Surround Dialog
  public static final String SURROUND_SURROUND_MENU_NAME = "SURROUND.SURROUND_MENU_NAME";
  /**
   * Surround dialog keys. Unlike most groups, these constant names do not end in _KEY, but the
   * value is still the bundle key.
   */
  public static final String SURROUND_SURROUND_TITLE = "SURROUND.SURROUND_TITLE";
  public static final String SURROUND_CATEGORY_LABEL = "SURROUND.CATEGORY_LABEL";
  public static final String SURROUND_ELEMENT_LABEL = "SURROUND.ELEMENT_LABEL";

  /**
   * Add-attribute dialog keys. Each value spells its prefix without an underscore inside the first
   * word ("ADDATTRIBUTE."), unlike the constant name.
   */
  public static final String ADD_ATTRIBUTE_NAME = "ADDATTRIBUTE.NAME";
  public static final String ADD_ATTRIBUTE_TITLE = "ADDATTRIBUTE.TITLE";
  public static final String ADD_ATTRIBUTE_TRANS_NAME = "ADDATTRIBUTE.TRANS_NAME";
  public static final String ADD_ATTRIBUTE_NAMESPACE = "ADDATTRIBUTE.NAMESPACE";
  public static final String ADD_ATTRIBUTE_PREFIX = "ADDATTRIBUTE.PREFIX";
  public static final String ADD_ATTRIBUTE_LOCALNAME = "ADDATTRIBUTE.LOCALNAME";
  public static final String ADD_ATTRIBUTE_VALUE = "ADDATTRIBUTE.VALUE";
  public static final String ADD_ATTRIBUTE_NAMESPACE_ERROR = "ADDATTRIBUTE.NAMESPACE_ERROR";
  public static final String ADD_ATTRIBUTE_LOCALNAME_ERROR = "ADDATTRIBUTE.LOCALNAME_ERROR";
  public static final String ADD_ATTRIBUTE_PATTERN_ERROR = "ADDATRRIBUTE_PATTERN_ERROR";
    
  /**
   * Key picker labels and description use the "KEY_PICKER." prefix.
   */
  public static final String KEY_PICKER_CATEGORY_LABEL = "KEY_PICKER.CATEGORY_LABEL";
  public static final String KEY_PICKER_ELEMENT_LABEL = "KEY_PICKER.ELEMENT_LABEL";
  public static final String KEY_PICKER_DESCRIPTION = "KEY_PICKER.DESCRIPTION";
  
  /**
   * These two values are flat names with no group prefix.
   */
  public static final String BROWSE = "BROWSE";
  public static final String VALUE_LABEL = "VALUE_LABEL";
  
  /**
   * The value of each key in this group is identical to its constant name, including the trailing
   * "_KEY", so the bundle entry must include that suffix too.
   */
  public static final String XML_CREATOR_CREATE_FORMAT_KEY = "XML_CREATOR_CREATE_FORMAT_KEY";
  public static final String XML_INSERT_ITEM_FORMAT_KEY = "XML_INSERT_ITEM_FORMAT_KEY";
  public static final String XML_INSERT_ITEM_KEY = "XML_INSERT_ITEM_KEY";

  public static final String XML_CREATOR_EDIT_FORMAT_KEY = "XML_CREATOR_EDIT_FORMAT_KEY";

  /**
   * Comment dialog
   */

  // Comment creator dialog
  public static final String COMMENT_CREATOR_TITLE =
    "COMMENT_CREATOR_TITLE";
  /**
   * Comment creator keys are flat names with no dotted prefix, and each value matches its constant
   * name.
   */
  public static final String COMMENT_CREATOR_LABEL =
    "COMMENT_CREATOR_LABEL";
  public static final String COMMENT_CREATOR_ERROR_DASH =
    "COMMENT_CREATOR_ERROR_DASH";

  // Text creator dialog
  public static final String TEXT_CREATOR_TITLE =
    "TEXT_CREATOR_TITLE";
  /**
   * Text creator keys follow the same flat naming as the comment creator group.
   */
  public static final String TEXT_CREATOR_LABEL =
    "TEXT_CREATOR_LABEL";
  public static final String TEXT_CREATOR_ERROR =
    "TEXT_CREATOR_ERROR";

  // CDATA creator dialog
  public static final String CDATA_CREATOR_TITLE =
    "CDATA_CREATOR_TITLE";
  /**
   * The CDATA creator has only title and label keys, with no error key.
   */
  public static final String CDATA_CREATOR_LABEL =
    "CDATA_CREATOR_LABEL";

  /**
   * ProcessingInstruction (PI) dialog
   */

  // PI creator dialog
  public static final String PROCESSINGINSTRUCTION_CREATOR_TITLE =
    "PROCESSINGINSTRUCTION_CREATOR_TITLE";
  /**
   * Processing instruction creator keys: two field labels followed by three distinct error texts,
   * each needing its own bundle entry.
   */
  public static final String PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL =
    "PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL";
  public static final String PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL =
    "PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL";
  public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY =
    "PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY";
  public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_XML =
    "PROCESSINGINSTRUCTION_CREATOR_ERROR_XML";
  public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE =
    "PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE";

  /**
   * ListEditor buttons
   */
  public static final String LIST_EDITOR_LABEL_KEY="LIST_EDITOR_LABEL";
  /**
   * List editor button keys. Their values drop the trailing _KEY that the constant names carry.
   */
  public static final String LIST_EDITOR_NEW_BUTTON_KEY="LIST_EDITOR_NEW_BUTTON";
  public static final String LIST_EDITOR_DELETE_BUTTON_KEY="LIST_EDITOR_DELETE_BUTTON";
  public static final String LIST_EDITOR_TOP_BUTTON_KEY="LIST_EDITOR_TOP_BUTTON";
  public static final String LIST_EDITOR_BOTTOM_BUTTON_KEY="LIST_EDITOR_BOTTOM_BUTTON";
  public static final String LIST_EDITOR_UP_BUTTON_KEY="LIST_EDITOR_UP_BUTTON";
  public static final String LIST_EDITOR_DOWN_BUTTON_KEY="LIST_EDITOR_DOWN_BUTTON";

  /**
   * XML component error
   */
  public static final String XMLCOMPONENTERROR = "XMLCOMPONENTERROR";

  /**
   * Edit action and dialog
   */
  public static final String EDIT_ACTION_NAME="EDIT_ACTION_NAME";
  /**
   * The edit action and its dialog use separate keys, so the action name and the dialog title can
   * differ.
   */
  public static final String EDIT_DIALOG_TITLE = "EDIT_DIALOG_TITLE";

}
