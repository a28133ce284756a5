/*
 * Supplies the English user-interface texts for the Swing XML editing components as a
 * ListResourceBundle. The contents table pairs each lookup key with its display text, and
 * getContents hands that table to the ResourceBundle machinery, which builds a key map from it on
 * the first lookup. The public String constants hold the same keys, so callers name a message
 * through a constant instead of a literal. Each constant must equal the first element of one row
 * in contents. Texts whose keys end in _FORMAT keep numbered placeholders such as {0} for callers
 * to fill.
 */
package oracle.bali.xml.gui.swing.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle can create this class by name through its implicit public no-argument
 * constructor. A key missing from contents falls back to a parent bundle if one is set; otherwise
 * getString throws MissingResourceException.
 */
public class SwingBundle extends ListResourceBundle
{
  /**
   * Gets the English version of the contents of this ResourceBundle
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static table itself, not a copy, so ListResourceBundle sees exactly the rows
    // declared below. ListResourceBundle reads this array once, when it first builds its lookup
    // map, and throws NullPointerException for a row whose key or value is null. Every row
    // therefore needs two non-null entries with the String key first. Because contents is
    // package-visible and its rows can be changed, note that a change made after that first lookup
    // does not reach the map already built.
    return contents;
  }
  
  /**
   * Contents of the English resource bundle.
   */
  static final Object[][] contents =
  {
    {"QNAME_EDITOR.NAMESPACE_PROMPT",           "&Namespace:"},
    {"QNAME_EDITOR.NAME_PROMPT",                "N&ame:"},
    {"QNAME_EDITOR.ERROR_WINDOW_MESSAGE",       "Could not create the Qualified Name. Please make sure you entered a valid Namespace and Name."},
    {"QNAME_EDITOR.ERROR_WINDOW_TITLE",         "Error Creating Qualified Name"},    // @translate
  
    {"XSDID_EDITOR.DUPLICATE_ID",               "Duplicate value specified for attribute of type xsd:ID"},
  
    {"INSPECTOR.ERROR_TITLE_FORMAT",            "Error changing {0}"},
    {"INSPECTOR.ERROR_MESSAGE_FORMAT",          "Could not set {0} to {1}.\n{2}"},
    {"INSPECTOR.BIND_ACTION_FORMAT",            "Bind {0} to data"},
    {"INSPECTOR.UNBIND_ACTION_FORMAT",          "Remove databinding on {0}"},
    {"INSPECTOR.RESET_ACTION",                  "Reset to Default"},
    {"INSPECTOR.SET_TO_DEFAULT_FORMAT",         "Set to default {0}"},
  
    {"PALETTE.NO_PALETTE_PAGES",                "No Palette Pages available"},
    {"PALETTE.PREFERRED_PAGE_TITLE",            "Preferred Components"},
    {"PALETTE.NO_ACTIVE_VIEW_ERROR_MESSAGE",    "Can't insert because there is no active view"},
    {"PALETTE.NO_CURSOR_ERROR_MESSAGE",         "Can't insert because there is no cursor location"},
    {"PALETTE.CREATE_ITEM_ACTION_FORMAT",       "Create {0}"},  // @translate
    
    {"ERROR_DIALOG_TITLE",                      "Error"},
  
    {"CONVERT_ACTION_FORMAT",                   "Convert {0}"},

    {"INSERT_DIALOG.MESSAGE_FORMAT",            "Select {0} item to create:"},
  
    {"OVERFLOW_TITLE",                          "More..."},
    {"INSERT_MENU.OVERFLOW_FORMAT",             "{0}..."},  // @translate
  
    {"NODE_WIZARD.REQUIRED_ATTR_FORMAT",        "Please enter value for required attribute: {0}"},
    {"NODE_WIZARD.ENTER_COMMON_PROPERTIES_TITLE","Common Properties"},
    {"NODE_WIZARD.COMMON_PROPERTIES_TITLE",     "Common Properties"},
    {"NODE_WIZARD.ENTER_ADVANCED_PROPERTIES_TITLE","Advanced Properties"},
    {"NODE_WIZARD.ADVANCED_PROPERTIES_TITLE",   "Advanced Properties"    },
    {"NODE_WIZARD.ENTER_COMMON_PROPERTIES_LABEL", "&Enter values for common properties:"},
    {"NODE_WIZARD.ENTER_OPTIONAL_PROPERTIES_LABEL","&Enter values for any additional optional properties:"},
    {"NODE_WIZARD.REQUIRED_ATTR_HINT",          "* indicates required"},
    {"NODE_WIZARD.CREATE_TITLE_FORMAT",         "Insert {0}"},
    {"NODE_WIZARD.TITLE_FORMAT",                "{0} Properties"},
  
    {"DND.REMOVE_NODES_DESCRIPTION",            "Remove Nodes"},  // @translate
  
    {"LAYOUT.UP_ACTION",                        "Up"},  // @translate
    {"LAYOUT.DOWN_ACTION",                      "Down"},  // @translate
    {"LAYOUT.LEFT_ACTION",                      "Left"},  // @translate
    {"LAYOUT.RIGHT_ACTION",                     "Right"},  // @translate
  
    {"NODE_WIZARD.NONE_PROPERTIES_TITLE",       "None"},  // @translate
    {"NODE_WIZARD.NONE_PROPERTIES_DESCRIPTION_FORMAT","{0} has no properties to edit."},  // @translate

    {"SURROUND.SURROUND_MENU_NAME",             "Surround &With..."},  // @translate
    {"SURROUND.SURROUND_TITLE",                 "Surround With"},  // @translate
    {"SURROUND.CATEGORY_LABEL",                 "Select the &category of components from which you would like to find a surrounding item:"},  // @translate
    {"SURROUND.ELEMENT_LABEL",                  "Select the &element to surround the selected items:"},  // @translate
  
    {"DATABINDING.TOOLTIP",                     "Bind to Data"},  // @translate
    {"DATABINDING.TITLE",                       "Bind to Data"},  // @translate
    {"DATABINDING.NOBINDEXPRESSION",            "Select the data source to bind to."},  // @translate
    {"DATABINDING.DATA",                        "&Data:"},  // @translate
    {"DATABINDING.EXPRESSION",                  "E&xpression:"},  // @translate
    {"DATABINDING.NODATA",                      "No data sources available"},  // @translate
  
    {"ADDATTRIBUTE.NAME",                        "Add Propert&y..."},  // @translate
    {"ADDATTRIBUTE.TITLE",                       "Add Property"},  // @translate
    {"ADDATTRIBUTE.TRANS_NAME",                  "Add Property {0}"},  // @translate
    {"ADDATTRIBUTE.NAMESPACE",                   "&Namespace:"},  // @translate
    {"ADDATTRIBUTE.PREFIX",                      "&Prefix:"},  // @translate
    {"ADDATTRIBUTE.LOCALNAME",                   "&Local Name:"},  // @translate
    {"ADDATTRIBUTE.VALUE",                       "&Value:"},  // @translate
    {"ADDATTRIBUTE.NAMESPACE_ERROR",             "Please Specify a Namespace"},  // @translate
    {"ADDATTRIBUTE.LOCALNAME_ERROR",             "Please Specify a Local Name"},  // @translate
    {"ADDATRRIBUTE_PATTERN_ERROR",               "Please Specify a Local Name that matches the pattern, {0}"},  // @translate

    {"KEY_PICKER.CATEGORY_LABEL",                 "Select the &category of components from which you would like to find an item:"},  // @translate
    {"KEY_PICKER.ELEMENT_LABEL",                 "Select the &item to be created:"},  // @translate
    {"KEY_PICKER.DESCRIPTION",                   "&Description:"},

    {"BROWSE",                                   "Browse..."},
    {"VALUE_LABEL",                              "&Value:"},

    {"XML_CREATOR_CREATE_FORMAT_KEY",            "Insert {0}"},
    {"XML_INSERT_ITEM_FORMAT_KEY",               "Insert {0} Item"},    // @translate
    {"XML_INSERT_ITEM_KEY",                      "Insert Item"},    // @translate
    {"XML_CREATOR_EDIT_FORMAT_KEY",              "Edit {0}"},

    {"COMMENT_CREATOR_TITLE",                    "Comment"},
    {"COMMENT_CREATOR_LABEL",                    "&Comment:"},
    {"COMMENT_CREATOR_ERROR_DASH",               "Comment must not contain \"--\"."},

    {"TEXT_CREATOR_TITLE",                       "Text"},
    {"TEXT_CREATOR_LABEL",                       "&Text:"},
    {"TEXT_CREATOR_ERROR",                       "Text must not be empty."},

    {"CDATA_CREATOR_TITLE",                      "CDATA"},
    {"CDATA_CREATOR_LABEL",                      "&Text:"},

    {"PROCESSINGINSTRUCTION_CREATOR_TITLE",      "Processing Instruction"},
    {"PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL", "&Target:"},
    {"PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL", "&Data:"},
    {"PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY","Target must not be empty."},
    {"PROCESSINGINSTRUCTION_CREATOR_ERROR_XML", "Target must not be any case-insensitive variation of \"xml\"."},
    {"PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE","Processing instruction target must not contain \" \"."},

    {"LIST_EDITOR_LABEL",                        "&List Items:"},   // @translate
    {"LIST_EDITOR_NEW_BUTTON",                   "&New"},   // @translate
    {"LIST_EDITOR_DELETE_BUTTON",                "&Delete"},   // @translate
    {"LIST_EDITOR_TOP_BUTTON",                   "&Top"},   // @translate
    {"LIST_EDITOR_BOTTOM_BUTTON",                "&Bottom"},   // @translate
    {"LIST_EDITOR_UP_BUTTON",                    "&Up"},   // @translate
    {"LIST_EDITOR_DOWN_BUTTON",                  "Do&wn"},   // @translate
    {"XMLCOMPONENTERROR",                        "Error"},   // @translate
    {"EDIT_ACTION_NAME",                         "Edit..."},    // @translate
    {"EDIT_DIALOG_TITLE",                        "Edit Property - {0}"},    // @translate

  }; // end contents of resource bundle
  
  /**
   * Each constant's value must match its key in contents character for character. The constant
   * name swaps the dot for an underscore, so QNAME_EDITOR_NAMESPACE_PROMPT holds
   * "QNAME_EDITOR.NAMESPACE_PROMPT". A mismatch still compiles and only fails at lookup time with
   * MissingResourceException.
   */
  public static final String QNAME_EDITOR_NAMESPACE_PROMPT        = "QNAME_EDITOR.NAMESPACE_PROMPT";
  public static final String QNAME_EDITOR_NAME_PROMPT             = "QNAME_EDITOR.NAME_PROMPT";
  public static final String QNAME_EDITOR_ERROR_WINDOW_MESSAGE    = "QNAME_EDITOR.ERROR_WINDOW_MESSAGE";
  public static final String QNAME_EDITOR_ERROR_WINDOW_TITLE      = "QNAME_EDITOR.ERROR_WINDOW_TITLE";

  /**
   * The text is a complete sentence with no placeholder, so callers can show it without
   * formatting.
   */
  public static final String XSDID_EDITOR_DUPLICATE_ID            = "XSDID_EDITOR.DUPLICATE_ID";

  /**
   * The title format takes one argument, for example {0}="width" gives "Error changing width".
   */
  public static final String INSPECTOR_ERROR_TITLE_FORMAT         = "INSPECTOR.ERROR_TITLE_FORMAT";
  /**
   * Takes three arguments, in the order they appear in the text. The embedded \n puts the third on
   * its own line, so {0}="width", {1}="abc" and {2}="Not a number" give "Could not set width to
   * abc." followed by "Not a number" on the next line.
   */
  public static final String INSPECTOR_ERROR_MESSAGE_FORMAT       = "INSPECTOR.ERROR_MESSAGE_FORMAT";
  /**
   * The bind and unbind formats each take one argument placed inside the sentence, for example
   * {0}="label" gives "Bind label to data" and "Remove databinding on label".
   */
  public static final String INSPECTOR_BIND_ACTION_FORMAT         = "INSPECTOR.BIND_ACTION_FORMAT";
  public static final String INSPECTOR_UNBIND_ACTION_FORMAT       = "INSPECTOR.UNBIND_ACTION_FORMAT";
  /**
   * RESET_ACTION is fixed text. SET_TO_DEFAULT_FORMAT needs one argument, which lands after "Set
   * to default ".
   */
  public static final String INSPECTOR_RESET_ACTION               = "INSPECTOR.RESET_ACTION";
  public static final String INSPECTOR_SET_TO_DEFAULT_FORMAT      = "INSPECTOR.SET_TO_DEFAULT_FORMAT";

  /**
   * The no-pages, preferred-page and the two error texts have no placeholders. Only
   * CREATE_ITEM_ACTION_FORMAT in this group takes an argument.
   */
  public static final String PALETTE_NO_PALETTE_PAGES             = "PALETTE.NO_PALETTE_PAGES";
  public static final String PALETTE_PREFERRED_PAGE_TITLE         = "PALETTE.PREFERRED_PAGE_TITLE";
  public static final String PALETTE_NO_ACTIVE_VIEW_ERROR_MESSAGE = "PALETTE.NO_ACTIVE_VIEW_ERROR_MESSAGE";
  public static final String PALETTE_NO_CURSOR_ERROR_MESSAGE      = "PALETTE.NO_CURSOR_ERROR_MESSAGE";
  /**
   * One argument, for example {0}="Button" gives "Create Button".
   */
  public static final String PALETTE_CREATE_ITEM_ACTION_FORMAT    = "PALETTE.CREATE_ITEM_ACTION_FORMAT";

  /**
   * This key has no group prefix and no dot, so the constant holds the same string as its own
   * name.
   */
  public static final String ERROR_DIALOG_TITLE                   = "ERROR_DIALOG_TITLE";
  
  /**
   * One argument, for example {0}="element" gives "Convert element".
   */
  public static final String CONVERT_ACTION_FORMAT                = "CONVERT_ACTION_FORMAT";

  /**
   * One argument set in the middle of the prompt, for example {0}="table" gives "Select table item
   * to create:".
   */
  public static final String INSERT_DIALOG_MESSAGE_FORMAT         = "INSERT_DIALOG.MESSAGE_FORMAT";

  /**
   * Fixed text "More..." with no placeholder.
   */
  public static final String OVERFLOW_TITLE                       = "OVERFLOW_TITLE";
  
  /**
   * One argument, for example {0}="href" gives "Please enter value for required attribute: href".
   */
  public static final String NODE_WIZARD_REQUIRED_ATTR_FORMAT     = "NODE_WIZARD.REQUIRED_ATTR_FORMAT";

  /**
   * The ENTER_ title keys and the plain title keys for common and for advanced properties map to
   * the same texts, "Common Properties" and "Advanced Properties". Separate keys let those texts
   * differ without changing callers.
   */
  public static final String NODE_WIZARD_ENTER_COMMON_PROPERTIES_TITLE =
                                  "NODE_WIZARD.ENTER_COMMON_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_COMMON_PROPERTIES_TITLE  = "NODE_WIZARD.COMMON_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_ENTER_ADVANCED_PROPERTIES_TITLE =
                                  "NODE_WIZARD.ENTER_ADVANCED_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_ADVANCED_PROPERTIES_TITLE= "NODE_WIZARD.ADVANCED_PROPERTIES_TITLE";
  /**
   * Both label texts begin with "&Enter". The ampersand is part of the stored value and reaches
   * callers as written.
   */
  public static final String NODE_WIZARD_ENTER_COMMON_PROPERTIES_LABEL    =
                                  "NODE_WIZARD.ENTER_COMMON_PROPERTIES_LABEL";
  public static final String NODE_WIZARD_ENTER_OPTIONAL_PROPERTIES_LABEL = 
                                  "NODE_WIZARD.ENTER_OPTIONAL_PROPERTIES_LABEL";
  /**
   * Fixed hint text. The leading asterisk is literal text, not a placeholder.
   */
  public static final String NODE_WIZARD_REQUIRED_ATTR_HINT       = "NODE_WIZARD.REQUIRED_ATTR_HINT";
  public static final String NODE_WIZARD_CREATE_TITLE_FORMAT      = "NODE_WIZARD.CREATE_TITLE_FORMAT";
  /**
   * CREATE_TITLE_FORMAT puts the argument after its text and TITLE_FORMAT puts it before. With
   * {0}="table" they give "Insert table" and "table Properties".
   */
  public static final String NODE_WIZARD_TITLE_FORMAT             = "NODE_WIZARD.TITLE_FORMAT";

  /**
   * Fixed text with no placeholder.
   */
  public static final String DND_REMOVE_NODES_DESCRIPTION         = "DND.REMOVE_NODES_DESCRIPTION";

  /**
   * Four fixed direction labels, Up, Down, Left and Right, with no placeholders.
   */
  public static final String LAYOUT_UP_ACTION                     = "LAYOUT.UP_ACTION";
  public static final String LAYOUT_DOWN_ACTION                   = "LAYOUT.DOWN_ACTION";
  public static final String LAYOUT_LEFT_ACTION                   = "LAYOUT.LEFT_ACTION";
  public static final String LAYOUT_RIGHT_ACTION                  = "LAYOUT.RIGHT_ACTION";
  
  /**
   * The "None" title pairs with the description format. With {0}="br" that format gives "br has no
   * properties to edit."
   */
  public static final String NODE_WIZARD_NONE_PROPERTIES_TITLE    = "NODE_WIZARD.NONE_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_NONE_PROPERTIES_DESCRIPTION_FORMAT =
                                  "NODE_WIZARD.NONE_PROPERTIES_DESCRIPTION_FORMAT";

  /**
   * The menu name ends with "..." and the title does not. CATEGORY_LABEL and ELEMENT_LABEL are
   * full prompts with no placeholders.
   */
  public static final String SURROUND_SURROUND_MENU_NAME          = "SURROUND.SURROUND_MENU_NAME";
  public static final String SURROUND_SURROUND_TITLE              = "SURROUND.SURROUND_TITLE";
  public static final String SURROUND_CATEGORY_LABEL              = "SURROUND.CATEGORY_LABEL";
  public static final String SURROUND_ELEMENT_LABEL               = "SURROUND.ELEMENT_LABEL";
  
  /**
   * TOOLTIP and TITLE both resolve to "Bind to Data". None of the six DATABINDING texts takes an
   * argument.
   */
  public static final String DATABINDING_TOOLTIP                  = "DATABINDING.TOOLTIP"; 
  public static final String DATABINDING_TITLE                    = "DATABINDING.TITLE"; 
  public static final String DATABINDING_NOBINDEXPRESSION         = "DATABINDING.NOBINDEXPRESSION";
  public static final String DATABINDING_DATA                     = "DATABINDING.DATA"; 
  public static final String DATABINDING_EXPRESSION               = "DATABINDING.EXPRESSION"; 
  public static final String DATABINDING_NODATA                   = "DATABINDING.NODATA";
  
  /**
   * Of the ADDATTRIBUTE texts, only TRANS_NAME takes an argument.
   */
  public static final String ADDATTRIBUTE_NAME                    = "ADDATTRIBUTE.NAME";
  public static final String ADDATTRIBUTE_TITLE                   = "ADDATTRIBUTE.TITLE";
  /**
   * One argument, for example {0}="id" gives "Add Property id".
   */
  public static final String ADDATTRIBUTE_TRANS_NAME              = "ADDATTRIBUTE.TRANS_NAME";
  public static final String ADDATTRIBUTE_NAMESPACE               = "ADDATTRIBUTE.NAMESPACE";
  public static final String ADDATTRIBUTE_PREFIX                  = "ADDATTRIBUTE.PREFIX";
  public static final String ADDATTRIBUTE_LOCALNAME               = "ADDATTRIBUTE.LOCALNAME";
  public static final String ADDATTRIBUTE_VALUE                   = "ADDATTRIBUTE.VALUE";
  /**
   * The two error texts are complete sentences without placeholders.
   */
  public static final String ADDATTRIBUTE_NAMESPACE_ERROR         = "ADDATTRIBUTE.NAMESPACE_ERROR";
  public static final String ADDATTRIBUTE_LOCALNAME_ERROR         = "ADDATTRIBUTE.LOCALNAME_ERROR";
  /**
   * Unlike the ADDATTRIBUTE.* keys, this key has no dot and is spelled ADDATRRIBUTE. The constant
   * and its contents row must keep that exact spelling together. Its one argument follows the
   * comma, for example {0}="[a-z]+" gives "Please Specify a Local Name that matches the pattern,
   * [a-z]+".
   */
  public static final String ADDATRRIBUTE_PATTERN_ERROR           = "ADDATRRIBUTE_PATTERN_ERROR";
  
  /**
   * Three prompt texts, none with placeholders.
   */
  public static final String KEY_PICKER_CATEGORY_LABEL            = "KEY_PICKER.CATEGORY_LABEL";
  public static final String KEY_PICKER_ELEMENT_LABEL             = "KEY_PICKER.ELEMENT_LABEL";
  public static final String KEY_PICKER_DESCRIPTION               = "KEY_PICKER.DESCRIPTION";

  /**
   * Both are group-less keys, equal to their constant names, with fixed texts "Browse..." and
   * "&Value:".
   */
  public static final String BROWSE                               = "BROWSE";
  public static final String VALUE_LABEL                          = "VALUE_LABEL";

  /**
   * The _KEY suffix is part of the lookup string itself. CREATE_FORMAT gives "Insert {0}" and
   * EDIT_FORMAT gives "Edit {0}", each with one argument.
   */
  public static final String XML_CREATOR_CREATE_FORMAT_KEY        = "XML_CREATOR_CREATE_FORMAT_KEY";
  /**
   * With {0}="list" this gives "Insert list Item". XML_INSERT_ITEM_KEY is the argument-free
   * "Insert Item".
   */
  public static final String XML_INSERT_ITEM_FORMAT_KEY           = "XML_INSERT_ITEM_FORMAT_KEY";
  public static final String XML_INSERT_ITEM_KEY                  = "XML_INSERT_ITEM_KEY";
  public static final String XML_CREATOR_EDIT_FORMAT_KEY          = "XML_CREATOR_EDIT_FORMAT_KEY";

  /**
   * Title, label and error text for the comment creator, none with placeholders.
   */
  public static final String COMMENT_CREATOR_TITLE                = "COMMENT_CREATOR_TITLE";
  public static final String COMMENT_CREATOR_LABEL                = "COMMENT_CREATOR_LABEL";
  /**
   * The error text contains the two-character sequence "--" in quotes. The quotes are escaped in
   * the Java source, so callers receive them as literal characters.
   */
  public static final String COMMENT_CREATOR_ERROR_DASH           = "COMMENT_CREATOR_ERROR_DASH";

  /**
   * Title, label and error text for the text creator. The error text states that an empty value is
   * not allowed.
   */
  public static final String TEXT_CREATOR_TITLE                   = "TEXT_CREATOR_TITLE";
  public static final String TEXT_CREATOR_LABEL                   = "TEXT_CREATOR_LABEL";
  public static final String TEXT_CREATOR_ERROR                   = "TEXT_CREATOR_ERROR";

  /**
   * CDATA has only a title and a label. Its label text, "&Text:", is the same as
   * TEXT_CREATOR_LABEL's under a separate key.
   */
  public static final String CDATA_CREATOR_TITLE                  = "CDATA_CREATOR_TITLE";
  public static final String CDATA_CREATOR_LABEL                  = "CDATA_CREATOR_LABEL";
  
  /**
   * These declarations wrap onto two lines, but each value still equals its constant's name
   * exactly.
   */
  public static final String PROCESSINGINSTRUCTION_CREATOR_TITLE  =
                                 "PROCESSINGINSTRUCTION_CREATOR_TITLE";
  public static final String PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL =
                                 "PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL";
  public static final String PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL =
                                 "PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL";
  /**
   * Three fixed error texts, for an empty target, a target that is "xml" in any letter case, and a
   * target containing a space. None takes an argument.
   */
  public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY =
                                 "PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY";
  public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_XML  =
                                 "PROCESSINGINSTRUCTION_CREATOR_ERROR_XML";
  public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE =
                                 "PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE";

  /**
   * One label and six button texts for the list editor, all fixed strings.
   */
  public static final String LIST_EDITOR_LABEL                    = "LIST_EDITOR_LABEL";
  public static final String LIST_EDITOR_NEW_BUTTON               = "LIST_EDITOR_NEW_BUTTON";
  public static final String LIST_EDITOR_DELETE_BUTTON            = "LIST_EDITOR_DELETE_BUTTON";
  public static final String LIST_EDITOR_TOP_BUTTON               = "LIST_EDITOR_TOP_BUTTON";
  public static final String LIST_EDITOR_BOTTOM_BUTTON            = "LIST_EDITOR_BOTTOM_BUTTON";
  public static final String LIST_EDITOR_UP_BUTTON                = "LIST_EDITOR_UP_BUTTON";
  public static final String LIST_EDITOR_DOWN_BUTTON              = "LIST_EDITOR_DOWN_BUTTON";   
  /**
   * Maps to "Error", the same text as ERROR_DIALOG_TITLE, under a separate key.
   */
  public static final String XMLCOMPONENTERROR                    = "XMLCOMPONENTERROR";
  public static final String EDIT_ACTION_NAME                     = "EDIT_ACTION_NAME";
  /**
   * EDIT_DIALOG_TITLE takes one argument after the dash, for example {0}="name" gives "Edit
   * Property - name". EDIT_ACTION_NAME is the fixed "Edit...".
   */
  public static final String EDIT_DIALOG_TITLE                    = "EDIT_DIALOG_TITLE";
}
