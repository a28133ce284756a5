/*
 * Supplies localized interface text as a ListResourceBundle. The static contents table pairs each
 * public key constant with a message string, and getContents hands that table to the
 * ResourceBundle machinery, which indexes it the first time a key is looked up.
 * ResourceBundle.getBundle picks this class for the zh_TW locale from the suffix of its class
 * name, so the name and the package must stay as they are for that selection to work. Callers look
 * entries up through the public String constants rather than typing key literals. Some values
 * carry numbered slots such as {0} that are filled in when the text is formatted, and nothing in
 * the class writes to the table after class initialization.
 */
package oracle.bali.xml.gui.swing.resource;

import java.util.ListResourceBundle;

//========================================================================
/**
 *  Traditional Chinese message resources for the Swing GUI components.
 */
public class SwingBundle_zh_TW extends ListResourceBundle
{
    //------------------------------------------------------------------------
    public Object[][] getContents()
    {
        // Returns the same static array on every call instead of building a new one.
        // ListResourceBundle calls this when it builds its key-to-value table and copies each pair
        // into a hash map, so a row with a null key or null value makes that build throw
        // NullPointerException, and a key listed in two rows keeps only the value from the later
        // row.
        return contents;
    }


    //----------------------------------------------------------------
    /**
     *  A pair of string keys foreach constant with the actual messages.
     *  Naming Conventions: 
     *  - class due to which a key is used with "."
     *  - inner class with "."
     *  - a key text in capital with "_".
     */
    static final Object[][] contents = 
    { 
        {SwingBundle_zh_TW.QNAME_EDITOR_NAMESPACE_PROMPT, 
         "\u547d\u540D\u7A7A\u9593(&N):"
        },
        {SwingBundle_zh_TW.QNAME_EDITOR_NAME_PROMPT, 
         "\u540D\u7A31(&A):"
        },
        {SwingBundle_zh_TW.QNAME_EDITOR_ERROR_WINDOW_MESSAGE, 
         "\u7121\u6CD5\u5EFA\u7ACB\u300C\u5B8C\u6574\u540D\u7A31\u300D. " +
         "\u8ACB\u78BA\u5B9A\u60A8\u8F38\u5165\u7684\u662F\u6709\u6548\u7684\u300C\u547D\u540D\u7A7A\u9593\u300D\u548C\u300C\u540D\u7A31\u300D."
        },
        {SwingBundle_zh_TW.QNAME_EDITOR_ERROR_WINDOW_TITLE, 
         "\u5EFA\u7ACB\u5B8C\u6574\u540D\u7A31\u6642\u767C\u751F\u932F\u8AA4"
        },
        {SwingBundle_zh_TW.XSDID_EDITOR_DUPLICATE_ID,
         "\u6307\u5B9A\u7D66\u985E\u578B xsd:ID \u7684\u5C6C\u6027\u503C\u91CD\u8907"
        },
        {SwingBundle_zh_TW.INSPECTOR_ERROR_TITLE_FORMAT,
         "\u8B8A\u66F4 {0} \u6642\u767C\u751F\u932F\u8AA4"
        }, // {0} node label
        {SwingBundle_zh_TW.INSPECTOR_ERROR_MESSAGE_FORMAT, 
         "\u7121\u6CD5\u5C07 {0} \u8A2D\u70BA {1}. {2}"
        }, // {0} node label, {1} typed text, {2} error msg
        {SwingBundle_zh_TW.INSPECTOR_BIND_ACTION_FORMAT, 
         "\u9023\u7D50 {0} \u5230\u8CC7\u6599"
        },
        {SwingBundle_zh_TW.INSPECTOR_UNBIND_ACTION_FORMAT, 
         "\u79FB\u9664 {0} \u4E0A\u7684\u8CC7\u6599\u9023\u7D50"
        },
        {SwingBundle_zh_TW.INSPECTOR_RESET_ACTION, 
         "\u91CD\u8A2D\u70BA\u9810\u8A2D\u503C"
        },
        {SwingBundle_zh_TW.INSPECTOR_SET_TO_DEFAULT_FORMAT, 
         "\u8A2D\u6210\u9810\u8A2D {0}"
        }, // {0} default value

        {SwingBundle_zh_TW.PALETTE_NO_PALETTE_PAGES, 
         "\u6C92\u6709\u53EF\u7528\u7684\u300C\u9078\u7528\u5340\u9801\u9762\u300D"
        },
        {SwingBundle_zh_TW.PALETTE_PREFERRED_PAGE_TITLE, 
         "\u504F\u597D\u7684\u5143\u4EF6"
         },
        {SwingBundle_zh_TW.PALETTE_NO_ACTIVE_VIEW_ERROR_MESSAGE, 
         "\u7121\u6CD5\u63D2\u5165, \u56E0\u70BA\u6C92\u6709\u4F5C\u7528\u4E2D\u6AA2\u8996"
        },
        {SwingBundle_zh_TW.PALETTE_NO_CURSOR_ERROR_MESSAGE, 
         "\u7121\u6CD5\u63D2\u5165, \u56E0\u70BA\u6C92\u6709\u6E38\u6A19\u4F4D\u7F6E"
        }, 
        {SwingBundle_zh_TW.PALETTE_CREATE_ITEM_ACTION_FORMAT, 
         "\u5EFA\u7ACB {0}"
        },// {0} name of created item,
        {SwingBundle_zh_TW.ERROR_DIALOG_TITLE, 
         "\u932F\u8AA4"
        },
        {SwingBundle_zh_TW.CONVERT_ACTION_FORMAT, 
         "\u8F49\u63DB {0}"
        },// {0} name of created item,

        {SwingBundle_zh_TW.INSERT_DIALOG_MESSAGE_FORMAT, 
         "\u9078\u53D6\u8981\u5EFA\u7ACB\u7684 {0} \u9805\u76EE:"
        }, // {0} category name
        {SwingBundle_zh_TW.OVERFLOW_TITLE, 
         "\u5176\u4ED6..."
        },

        {SwingBundle_zh_TW.NODE_WIZARD_REQUIRED_ATTR_FORMAT, 
         "\u8ACB\u8F38\u5165\u5FC5\u8981\u5C6C\u6027\u7684\u503C: {0}"
        }, // {0} attr name,
        {SwingBundle_zh_TW.NODE_WIZARD_ENTER_COMMON_PROPERTIES_TITLE, 
         "\u4E00\u822C\u7279\u6027"
        },
        {SwingBundle_zh_TW.NODE_WIZARD_COMMON_PROPERTIES_TITLE, 
         "\u4E00\u822C\u7279\u6027"
        },
        {SwingBundle_zh_TW.NODE_WIZARD_ENTER_ADVANCED_PROPERTIES_TITLE, 
         "\u9032\u968E\u7279\u6027"
        },
        {SwingBundle_zh_TW.NODE_WIZARD_ADVANCED_PROPERTIES_TITLE, 
         "\u9032\u968E\u7279\u6027"
        },
        {SwingBundle_zh_TW.NODE_WIZARD_ENTER_COMMON_PROPERTIES_LABEL, 
         "\u8F38\u5165\u4E00\u822C\u7279\u6027\u7684\u503C(&E):"
        },
        {SwingBundle_zh_TW.NODE_WIZARD_ENTER_OPTIONAL_PROPERTIES_LABEL, 
         "\u8F38\u5165\u4EFB\u4F55\u5176\u4ED6\u9078\u64C7\u6027\u7279\u6027\u7684\u503C(&E):"
        },
        {SwingBundle_zh_TW.NODE_WIZARD_REQUIRED_ATTR_HINT, 
         "* \u8868\u793A\u662F\u5FC5\u8981\u7684"
        },
        {SwingBundle_zh_TW.NODE_WIZARD_CREATE_TITLE_FORMAT, 
         "\u63D2\u5165 {0}"
        },   // {0} new node name
        {SwingBundle_zh_TW.NODE_WIZARD_TITLE_FORMAT, 
         "{0} \u500B\u7279\u6027"
        },   // {0} wizard name
        {SwingBundle_zh_TW.DND_REMOVE_NODES_DESCRIPTION, 
         "\u79FB\u9664\u7BC0\u9EDE"
        },
        {SwingBundle_zh_TW.LAYOUT_UP_ACTION, 
         "\u4E0A\u79FB"
        },
        {SwingBundle_zh_TW.LAYOUT_DOWN_ACTION, 
         "\u4E0B\u79FB"
        },
        {SwingBundle_zh_TW.LAYOUT_LEFT_ACTION, 
         "\u9760\u5DE6"
        },
        {SwingBundle_zh_TW.LAYOUT_RIGHT_ACTION, 
         "\u9760\u53F3"
        },
        {SwingBundle_zh_TW.NODE_WIZARD_NONE_PROPERTIES_TITLE, 
         "\u7121" 
        },
        {SwingBundle_zh_TW.NODE_WIZARD_NONE_PROPERTIES_DESCRIPTION_FORMAT, 
         "{0} \u6C92\u6709\u53EF\u7DE8\u8F2F\u7684\u7279\u6027."
        }, // {0} node label

        {SwingBundle_zh_TW.SURROUND_SURROUND_MENU_NAME, 
         "\u570D\u7E5E\u5340\u584A(&W)..."
        },
        {SwingBundle_zh_TW.SURROUND_SURROUND_TITLE, 
         "\u570D\u7E5E\u5340\u584A"
        },
        {SwingBundle_zh_TW.SURROUND_CATEGORY_LABEL, 
         "\u9078\u53D6\u60A8\u8981\u5F9E\u4E2D\u5C0B\u627E\u570D\u7E5E\u9805\u76EE\u4E4B\u5143\u4EF6\u7684\u985E\u5225(&C):"
        },
        {SwingBundle_zh_TW.SURROUND_ELEMENT_LABEL, 
         "\u9078\u53D6\u8981\u570D\u7E5E\u6240\u9078\u9805\u76EE\u7684\u5143\u7D20(&E):"
        },

        {SwingBundle_zh_TW.DATABINDING_TOOLTIP, 
         "\u9023\u7D50\u81F3\u8CC7\u6599"
        },
        {SwingBundle_zh_TW.DATABINDING_TITLE, 
         "\u9023\u7D50\u81F3\u8CC7\u6599"
        },
        {SwingBundle_zh_TW.DATABINDING_NOBINDEXPRESSION, 
         "\u9078\u53D6\u8981\u9023\u7D50\u7684\u8CC7\u6599\u4F86\u6E90."
        },
        {SwingBundle_zh_TW.DATABINDING_DATA, 
         "\u8CC7\u6599(&D):"
        },
        {SwingBundle_zh_TW.DATABINDING_EXPRESSION, 
         "\u8868\u793A\u5F0F(&X):"
        },
        {SwingBundle_zh_TW.DATABINDING_NODATA, 
         "\u6C92\u6709\u53EF\u7528\u7684\u8CC7\u6599\u4F86\u6E90"
        },
        
        {SwingBundle_zh_TW.ADDATTRIBUTE_NAME, 
         "\u65B0\u589E\u7279\u6027(&Y)..."
        },
        {SwingBundle_zh_TW.ADDATTRIBUTE_TITLE, 
         "\u65B0\u589E\u7279\u6027"
        },
        {SwingBundle_zh_TW.ADDATTRIBUTE_TRANS_NAME, 
         "\u65B0\u589E\u7279\u6027 {0}"
        }, //{0} localName of the insert alternative
        {SwingBundle_zh_TW.ADDATTRIBUTE_NAMESPACE, 
         "\u547D\u540D\u7A7A\u9593(&N):"
        },
        {SwingBundle_zh_TW.ADDATTRIBUTE_PREFIX, 
         "\u524D\u7F6E\u78BC(&P):"
        },
        {SwingBundle_zh_TW.ADDATTRIBUTE_LOCALNAME, 
         "\u672C\u6A5F\u540D\u7A31(&L):"
        },
        {SwingBundle_zh_TW.ADDATTRIBUTE_VALUE, 
         "\u503C(&V):"
        },
        {SwingBundle_zh_TW.ADDATTRIBUTE_NAMESPACE_ERROR, 
         "\u8ACB\u6307\u5B9A\u4E00\u500B\u547D\u540D\u7A7A\u9593"
        },
        {SwingBundle_zh_TW.ADDATTRIBUTE_LOCALNAME_ERROR, 
         "\u8ACB\u6307\u5B9A\u4E00\u500B\u672C\u6A5F\u540D\u7A31"
        }, 
        {SwingBundle_zh_TW.ADDATRRIBUTE_PATTERN_ERROR, 
         "\u8ACB\u6307\u5B9A\u4E00\u500B\u7B26\u5408\u6A23\u5F0F {0} \u7684\u672C\u6A5F\u540D\u7A31"
        }, //{0} the required pattern
        {SwingBundle_zh_TW.KEY_PICKER_CATEGORY_LABEL, 
         "\u9078\u53D6\u60A8\u8981\u5F9E\u4E2D\u5C0B\u627E\u9805\u76EE\u4E4B\u5143\u4EF6\u7684\u985E\u5225(&C):"
        },
        {SwingBundle_zh_TW.KEY_PICKER_ELEMENT_LABEL, 
         "\u9078\u53D6\u8981\u5EFA\u7ACB\u7684\u9805\u76EE(&I):"
        },
        {SwingBundle_zh_TW.KEY_PICKER_DESCRIPTION, 
         "\u63CF\u8FF0(&D):"
        },
        {SwingBundle_zh_TW.BROWSE, 
         "\u700F\u89BD..."
        },
        {SwingBundle_zh_TW.VALUE_LABEL, 
         "\u503C(&V):"
        },

        {SwingBundle_zh_TW.XML_CREATOR_CREATE_FORMAT_KEY, 
         "\u63D2\u5165 {0}"
        }, // {0} new node label
        {SwingBundle_zh_TW.XML_INSERT_ITEM_FORMAT_KEY, 
         "\u63D2\u5165 {0} \u9805\u76EE"
        }, // {0} name of inserted element
        {SwingBundle_zh_TW.XML_INSERT_ITEM_KEY, 
         "\u63D2\u5165\u9805\u76EE"
        },
        {SwingBundle_zh_TW.XML_CREATOR_EDIT_FORMAT_KEY, 
         "\u7DE8\u8F2F {0}"
        },   // {0} new node label

        {SwingBundle_zh_TW.COMMENT_CREATOR_TITLE, 
         "\u8A3B\u89E3"
        },
        {SwingBundle_zh_TW.COMMENT_CREATOR_LABEL, 
         "\u8A3B\u89E3(&C):"
        },
        {SwingBundle_zh_TW.COMMENT_CREATOR_ERROR_DASH, 
         "\u8A3B\u89E3\u4E0D\u5F97\u5305\u542B \"--\"."
        },

        {SwingBundle_zh_TW.TEXT_CREATOR_TITLE, 
         "\u6587\u5B57"
        },
        {SwingBundle_zh_TW.TEXT_CREATOR_LABEL, 
         "\u6587\u5B57(&T):"
        },
        {SwingBundle_zh_TW.TEXT_CREATOR_ERROR, 
         "\u300C\u6587\u5B57\u300D\u4E0D\u80FD\u7A7A\u767D."
        },

        {SwingBundle_zh_TW.CDATA_CREATOR_TITLE, 
         "CDATA"
        },
        {SwingBundle_zh_TW.CDATA_CREATOR_LABEL, 
         "\u6587\u5B57(&T):"
        },

        {SwingBundle_zh_TW.PROCESSINGINSTRUCTION_CREATOR_TITLE, 
         "\u8655\u7406\u6307\u793A"
        },
        {SwingBundle_zh_TW.PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL, 
         "\u76EE\u6A19(&T):"
        },
        {SwingBundle_zh_TW.PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL, 
         "\u8CC7\u6599(&D):"
        },
        {SwingBundle_zh_TW.PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY, 
         "\u300C\u76EE\u6A19\u300D\u4E0D\u80FD\u7A7A\u767D."
        },
        {SwingBundle_zh_TW.PROCESSINGINSTRUCTION_CREATOR_ERROR_XML, 
         "\u300C\u76EE\u6A19\u300D\u4E0D\u5F97\u662F \"xml\" \u7684\u4EFB\u4E00\u4E0D\u5340\u5206\u5927\u5C0F\u5BEB\u8B8A\u6578."
        },
        {SwingBundle_zh_TW.PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE, 
         "\u8655\u7406\u6307\u793A\u76EE\u6A19\u4E0D\u5F97\u5305\u542B \" \"."
        },

        {SwingBundle_zh_TW.LIST_EDITOR_LABEL, 
         "\u6E05\u55AE\u9805\u76EE(&L):"
        },
        {SwingBundle_zh_TW.LIST_EDITOR_NEW_BUTTON, 
         "\u65B0\u5EFA(&N)"
        },
        {SwingBundle_zh_TW.LIST_EDITOR_DELETE_BUTTON, 
         "\u522A\u9664(&D)"
        },
        {SwingBundle_zh_TW.LIST_EDITOR_TOP_BUTTON, 
         "\u9760\u4e0a(&T)"
        },
        {SwingBundle_zh_TW.LIST_EDITOR_BOTTOM_BUTTON, 
         "\u9760\u4e0b(&B)"
        },
        {SwingBundle_zh_TW.LIST_EDITOR_UP_BUTTON, 
         "\u4e0a\u79fb(&U)"
        },
        {SwingBundle_zh_TW.LIST_EDITOR_DOWN_BUTTON, 
         "\u4e0b\u79fb(&W)"
        },
        {SwingBundle_zh_TW.XMLCOMPONENTERROR, 
         "\u932F\u8AA4"
        },
        {SwingBundle_zh_TW.EDIT_ACTION_NAME,
         "\u7de8\u8f2f..."
        },
        {SwingBundle_zh_TW.EDIT_DIALOG_TITLE,
         "\u7de8\u8f2f\u7279\u6027 - {0}"  //  {0}=doc name
        },
    }; // end contents

    /**
     * Every key here is a compile-time constant initialized from a string literal, so its value is
     * fixed before the contents initializer runs, even though contents is declared above these
     * fields. If any key became a computed value, such as a method call, it would still be null
     * while contents is built, and the lookup build would then throw. Grouped keys use the form
     * GROUP.NAME; for example, this constant's value splits into the QNAME_EDITOR group and the
     * NAMESPACE_PROMPT name.
     */
    public static final String QNAME_EDITOR_NAMESPACE_PROMPT = "QNAME_EDITOR.NAMESPACE_PROMPT";
    public static final String QNAME_EDITOR_NAME_PROMPT = "QNAME_EDITOR.NAME_PROMPT";
    public static final String QNAME_EDITOR_ERROR_WINDOW_MESSAGE = "QNAME_EDITOR.ERROR_WINDOW_MESSAGE";
    public static final String QNAME_EDITOR_ERROR_WINDOW_TITLE = "QNAME_EDITOR.ERROR_WINDOW_TITLE";
    /**
     * The key string keeps the XSDID_EDITOR group prefix with a dot, like the QNAME_EDITOR keys
     * above it. Its value has no numbered slot, so it can be shown as it is.
     */
    public static final String XSDID_EDITOR_DUPLICATE_ID = "XSDID_EDITOR.DUPLICATE_ID";
    /**
     * The value under this key is a pattern with one {0} slot, not finished text. If it is
     * displayed without formatting, the literal characters {0} appear on screen.
     */
    public static final String INSPECTOR_ERROR_TITLE_FORMAT = "INSPECTOR.ERROR_TITLE_FORMAT";
    /**
     * Worked example: if this pattern is formatted with java.text.MessageFormat and an argument
     * array of length three, slot {0} takes element 0, {1} takes element 1 and {2} takes element
     * 2. With only two arguments, the output keeps the literal text {2}, and any fourth argument
     * is ignored.
     */
    public static final String INSPECTOR_ERROR_MESSAGE_FORMAT = "INSPECTOR.ERROR_MESSAGE_FORMAT";
    public static final String INSPECTOR_BIND_ACTION_FORMAT = "INSPECTOR.BIND_ACTION_FORMAT";
    public static final String INSPECTOR_UNBIND_ACTION_FORMAT = "INSPECTOR.UNBIND_ACTION_FORMAT";
    /**
     * Unlike the INSPECTOR entries next to it, the value under this key has no slot, so it needs
     * no formatting step.
     */
    public static final String INSPECTOR_RESET_ACTION = "INSPECTOR.RESET_ACTION";
    public static final String INSPECTOR_SET_TO_DEFAULT_FORMAT = "INSPECTOR.SET_TO_DEFAULT_FORMAT";
    /**
     * The PALETTE keys share one dotted group prefix. Of the five, only the
     * CREATE_ITEM_ACTION_FORMAT value has a {0} slot; the other four are plain text.
     */
    public static final String PALETTE_NO_PALETTE_PAGES = "PALETTE.NO_PALETTE_PAGES";
    public static final String PALETTE_PREFERRED_PAGE_TITLE = "PALETTE.PREFERRED_PAGE_TITLE";
    public static final String PALETTE_NO_ACTIVE_VIEW_ERROR_MESSAGE = "PALETTE.NO_ACTIVE_VIEW_ERROR_MESSAGE";
    public static final String PALETTE_NO_CURSOR_ERROR_MESSAGE = "PALETTE.NO_CURSOR_ERROR_MESSAGE";
    public static final String PALETTE_CREATE_ITEM_ACTION_FORMAT = "PALETTE.CREATE_ITEM_ACTION_FORMAT";
    /**
     * This key, like CONVERT_ACTION_FORMAT and OVERFLOW_TITLE, has no group prefix, so its key
     * string is just the constant's name. Its value and the value under XMLCOMPONENTERROR are the
     * same escape sequence, but the keys are still looked up separately.
     */
    public static final String ERROR_DIALOG_TITLE = "ERROR_DIALOG_TITLE";
    public static final String CONVERT_ACTION_FORMAT = "CONVERT_ACTION_FORMAT";
    /**
     * The key string puts a dot after INSERT_DIALOG, while the constant name uses an underscore in
     * that place. Code that builds key strings from constant names would therefore miss this
     * entry, which is why lookups go through the constant.
     */
    public static final String INSERT_DIALOG_MESSAGE_FORMAT = "INSERT_DIALOG.MESSAGE_FORMAT";
    public static final String OVERFLOW_TITLE = "OVERFLOW_TITLE";
    public static final String NODE_WIZARD_REQUIRED_ATTR_FORMAT = "NODE_WIZARD.REQUIRED_ATTR_FORMAT";
    /**
     * This title and COMMON_PROPERTIES_TITLE map to identical escape sequences in contents, and so
     * do the two ADVANCED title keys. Because the keys are separate, one entry's text can change
     * without affecting callers of the other.
     */
    public static final String NODE_WIZARD_ENTER_COMMON_PROPERTIES_TITLE = "NODE_WIZARD.ENTER_COMMON_PROPERTIES_TITLE";
    public static final String NODE_WIZARD_COMMON_PROPERTIES_TITLE = "NODE_WIZARD.COMMON_PROPERTIES_TITLE";
    public static final String NODE_WIZARD_ENTER_ADVANCED_PROPERTIES_TITLE = "NODE_WIZARD.ENTER_ADVANCED_PROPERTIES_TITLE";
    public static final String NODE_WIZARD_ADVANCED_PROPERTIES_TITLE = "NODE_WIZARD.ADVANCED_PROPERTIES_TITLE";
    public static final String NODE_WIZARD_ENTER_COMMON_PROPERTIES_LABEL = "NODE_WIZARD.ENTER_COMMON_PROPERTIES_LABEL";
    public static final String NODE_WIZARD_ENTER_OPTIONAL_PROPERTIES_LABEL = "NODE_WIZARD.ENTER_OPTIONAL_PROPERTIES_LABEL";
    public static final String NODE_WIZARD_REQUIRED_ATTR_HINT = "NODE_WIZARD.REQUIRED_ATTR_HINT";
    /**
     * Both this key and TITLE_FORMAT lead to one-slot patterns. The value under this key is the
     * same escape text as the value under XML_CREATOR_CREATE_FORMAT_KEY, but each key stays its
     * own entry.
     */
    public static final String NODE_WIZARD_CREATE_TITLE_FORMAT = "NODE_WIZARD.CREATE_TITLE_FORMAT";
    public static final String NODE_WIZARD_TITLE_FORMAT = "NODE_WIZARD.TITLE_FORMAT";
    /**
     * The DND and LAYOUT groups hold plain action labels with no slots. Each LAYOUT direction has
     * its own key even though the four values differ only in their escaped characters.
     */
    public static final String DND_REMOVE_NODES_DESCRIPTION = "DND.REMOVE_NODES_DESCRIPTION";
    public static final String LAYOUT_UP_ACTION = "LAYOUT.UP_ACTION";
    public static final String LAYOUT_DOWN_ACTION = "LAYOUT.DOWN_ACTION";
    public static final String LAYOUT_LEFT_ACTION = "LAYOUT.LEFT_ACTION";
    public static final String LAYOUT_RIGHT_ACTION = "LAYOUT.RIGHT_ACTION";
    /**
     * NONE_PROPERTIES_TITLE is plain text. The DESCRIPTION_FORMAT key that follows it leads to a
     * pattern with a single {0} slot.
     */
    public static final String NODE_WIZARD_NONE_PROPERTIES_TITLE = "NODE_WIZARD.NONE_PROPERTIES_TITLE";
    public static final String NODE_WIZARD_NONE_PROPERTIES_DESCRIPTION_FORMAT = "NODE_WIZARD.NONE_PROPERTIES_DESCRIPTION_FORMAT";
    /**
     * The group name SURROUND also begins the entry name, so the full key string reads
     * SURROUND.SURROUND_MENU_NAME, and lookups must match that doubled form exactly.
     */
    public static final String SURROUND_SURROUND_MENU_NAME = "SURROUND.SURROUND_MENU_NAME";
    public static final String SURROUND_SURROUND_TITLE = "SURROUND.SURROUND_TITLE";
    public static final String SURROUND_CATEGORY_LABEL = "SURROUND.CATEGORY_LABEL";
    public static final String SURROUND_ELEMENT_LABEL = "SURROUND.ELEMENT_LABEL";
    /**
     * The TOOLTIP and TITLE keys map to identical escape text in contents, but they are separate
     * entries. None of the DATABINDING values has a slot.
     */
    public static final String DATABINDING_TOOLTIP = "DATABINDING.TOOLTIP";
    public static final String DATABINDING_TITLE = "DATABINDING.TITLE";
    public static final String DATABINDING_NOBINDEXPRESSION = "DATABINDING.NOBINDEXPRESSION";
    public static final String DATABINDING_DATA = "DATABINDING.DATA";
    public static final String DATABINDING_EXPRESSION = "DATABINDING.EXPRESSION";
    public static final String DATABINDING_NODATA = "DATABINDING.NODATA";
    /**
     * The ADDATTRIBUTE keys use a dotted prefix. In this group only the TRANS_NAME value has a {0}
     * slot; the rest are labels or fixed error texts.
     */
    public static final String ADDATTRIBUTE_NAME = "ADDATTRIBUTE.NAME";
    public static final String ADDATTRIBUTE_TITLE = "ADDATTRIBUTE.TITLE";
    public static final String ADDATTRIBUTE_TRANS_NAME = "ADDATTRIBUTE.TRANS_NAME";
    public static final String ADDATTRIBUTE_NAMESPACE = "ADDATTRIBUTE.NAMESPACE";
    public static final String ADDATTRIBUTE_PREFIX = "ADDATTRIBUTE.PREFIX";
    public static final String ADDATTRIBUTE_LOCALNAME = "ADDATTRIBUTE.LOCALNAME";
    public static final String ADDATTRIBUTE_VALUE = "ADDATTRIBUTE.VALUE";
    public static final String ADDATTRIBUTE_NAMESPACE_ERROR = "ADDATTRIBUTE.NAMESPACE_ERROR";
    public static final String ADDATTRIBUTE_LOCALNAME_ERROR = "ADDATTRIBUTE.LOCALNAME_ERROR";
    /**
     * Unlike the other ADDATTRIBUTE keys, this key string has no dot and spells its prefix as
     * written here, ADDATRRIBUTE, followed by an underscore. Building the key string from the
     * ADDATTRIBUTE. prefix would not find it, so it must be looked up through this constant. Its
     * value holds one {0} slot.
     */
    public static final String ADDATRRIBUTE_PATTERN_ERROR = "ADDATRRIBUTE_PATTERN_ERROR";
    /**
     * The KEY_PICKER keys keep a dotted group prefix. Their three values are plain labels.
     */
    public static final String KEY_PICKER_CATEGORY_LABEL = "KEY_PICKER.CATEGORY_LABEL";
    public static final String KEY_PICKER_ELEMENT_LABEL = "KEY_PICKER.ELEMENT_LABEL";
    public static final String KEY_PICKER_DESCRIPTION = "KEY_PICKER.DESCRIPTION";
    /**
     * BROWSE and VALUE_LABEL have no group prefix. The value under VALUE_LABEL is the same escape
     * text as the value under ADDATTRIBUTE_VALUE, but each key resolves on its own.
     */
    public static final String BROWSE = "BROWSE";
    public static final String VALUE_LABEL = "VALUE_LABEL";
    /**
     * The four XML_ keys end in _KEY, and each key string equals its constant name. The CREATE,
     * EDIT and INSERT_ITEM_FORMAT values each hold a {0} slot, while XML_INSERT_ITEM_KEY is plain
     * text.
     */
    public static final String XML_CREATOR_CREATE_FORMAT_KEY = "XML_CREATOR_CREATE_FORMAT_KEY";
    public static final String XML_INSERT_ITEM_FORMAT_KEY = "XML_INSERT_ITEM_FORMAT_KEY";
    public static final String XML_INSERT_ITEM_KEY = "XML_INSERT_ITEM_KEY";
    public static final String XML_CREATOR_EDIT_FORMAT_KEY = "XML_CREATOR_EDIT_FORMAT_KEY";
    /**
     * The node-creator keys from here through the PROCESSINGINSTRUCTION group are all undotted, so
     * each key string equals its constant name.
     */
    public static final String COMMENT_CREATOR_TITLE = "COMMENT_CREATOR_TITLE";
    public static final String COMMENT_CREATOR_LABEL = "COMMENT_CREATOR_LABEL";
    /**
     * This value contains double quotes written as Java escapes, and they appear as real quote
     * characters in the text. The value has no numbered slot.
     */
    public static final String COMMENT_CREATOR_ERROR_DASH = "COMMENT_CREATOR_ERROR_DASH";
    public static final String TEXT_CREATOR_TITLE = "TEXT_CREATOR_TITLE";
    public static final String TEXT_CREATOR_LABEL = "TEXT_CREATOR_LABEL";
    public static final String TEXT_CREATOR_ERROR = "TEXT_CREATOR_ERROR";
    /**
     * The value under this key is the ASCII literal CDATA with no escapes. CDATA_CREATOR_LABEL
     * maps to the same escape text as TEXT_CREATOR_LABEL.
     */
    public static final String CDATA_CREATOR_TITLE = "CDATA_CREATOR_TITLE";
    public static final String CDATA_CREATOR_LABEL = "CDATA_CREATOR_LABEL";
    /**
     * The PROCESSINGINSTRUCTION keys cover a title, two field labels and three error texts. None
     * of their values has a {0} slot.
     */
    public static final String PROCESSINGINSTRUCTION_CREATOR_TITLE = "PROCESSINGINSTRUCTION_CREATOR_TITLE";
    public static final String PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL = "PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL";
    public static final String PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL = "PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL";
    public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY = "PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY";
    /**
     * This value quotes the ASCII word xml between escaped double quotes. Those quotes, along with
     * the single space quoted in the ERROR_SPACE value, reach the displayed text exactly as
     * written.
     */
    public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_XML = "PROCESSINGINSTRUCTION_CREATOR_ERROR_XML";
    public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE = "PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE";
    /**
     * The LIST_EDITOR values for the TOP, BOTTOM, UP and DOWN buttons write their escapes with
     * lowercase hex digits. Java reads Unicode escapes the same way in either case, so those
     * entries need no change to match the others.
     */
    public static final String LIST_EDITOR_LABEL = "LIST_EDITOR_LABEL";
    public static final String LIST_EDITOR_NEW_BUTTON = "LIST_EDITOR_NEW_BUTTON";
    public static final String LIST_EDITOR_DELETE_BUTTON = "LIST_EDITOR_DELETE_BUTTON";
    public static final String LIST_EDITOR_TOP_BUTTON = "LIST_EDITOR_TOP_BUTTON";
    public static final String LIST_EDITOR_BOTTOM_BUTTON = "LIST_EDITOR_BOTTOM_BUTTON";
    public static final String LIST_EDITOR_UP_BUTTON = "LIST_EDITOR_UP_BUTTON";
    public static final String LIST_EDITOR_DOWN_BUTTON = "LIST_EDITOR_DOWN_BUTTON";
    /**
     * This key is undotted, and its value is identical to the value under ERROR_DIALOG_TITLE, but
     * each is a separate entry.
     */
    public static final String XMLCOMPONENTERROR = "XMLCOMPONENTERROR";
    /**
     * The EDIT_ACTION_NAME value is plain text. Its escapes use lowercase hex digits, like the
     * LIST_EDITOR button entries.
     */
    public static final String EDIT_ACTION_NAME = "EDIT_ACTION_NAME";
    /**
     * The value under this key has one {0} slot. The row for this key is the last one in contents,
     * and its trailing comma is allowed by Java array-initializer syntax. A new key needs both a
     * constant here and a row in contents. A constant without a row sends lookups to any parent
     * bundle that ResourceBundle.getBundle has linked, and if none holds the key, getString throws
     * MissingResourceException.
     */
    public static final String EDIT_DIALOG_TITLE = "EDIT_DIALOG_TITLE";

}
