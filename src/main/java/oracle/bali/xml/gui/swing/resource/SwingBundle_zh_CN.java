package oracle.bali.xml.gui.swing.resource;

import java.util.ListResourceBundle;

public class SwingBundle_zh_CN extends ListResourceBundle
{

    /**
     * Return the list of zh_CN messages.
     * @return The messages.
     */
    public Object[][] getContents()
    {
        // This returns the shared static array itself, not a copy. ListResourceBundle reads it
        // into its own lookup table the first time a message is requested. A key or value of null
        // in any row makes that load throw NullPointerException, so every row needs exactly two
        // non-null entries: a String key and its text. If two rows share a key, only one of them
        // survives in the table, so keys must stay unique. Because contents is not private, code
        // in this package could change rows in place. Any change made after the first lookup would
        // not be seen, since the base class keeps its own table from then on. The array is built
        // during static initialization of the class. That runs before any instance exists, so
        // contents is always filled by the time this instance method is called.
        return contents;
    }
    
    /**
     * The message array.
     */
    static final Object[][] contents =
    {
        { "QNAME_EDITOR.NAMESPACE_PROMPT", "名称空间(&N):" },
        { "QNAME_EDITOR.NAME_PROMPT", "名称(&A):" },
        { "QNAME_EDITOR.ERROR_WINDOW_MESSAGE", "无法创建限定名。" +
              "请确保输入的名称空间和名称有效。" },
        { "QNAME_EDITOR.ERROR_WINDOW_TITLE", "创建限定名时出错" },
        { "XSDID_EDITOR.DUPLICATE_ID", "为 xsd:ID 类型的属性指定了重复值 " },
        { "INSPECTOR.ERROR_TITLE_FORMAT", "更改 {0} 时出错" },
        { "INSPECTOR.ERROR_MESSAGE_FORMAT", "无法将 {0} 设置为 {1}。{2}" },
        { "INSPECTOR.BIND_ACTION_FORMAT", "将 {0} 绑定到数据" },
        { "INSPECTOR.UNBIND_ACTION_FORMAT", "删除 {0} 上的数据绑定" },
        { "INSPECTOR.RESET_ACTION", "重置为默认值" },
        { "INSPECTOR.SET_TO_DEFAULT_FORMAT", "设置为默认值 {0}" },
        { "PALETTE.NO_PALETTE_PAGES", "无可用的调色板页" },
        { "PALETTE.PREFERRED_PAGE_TITLE", "首选组件" },
        { "PALETTE.NO_ACTIVE_VIEW_ERROR_MESSAGE", "无法插入, 因为没有活动视图" },
        { "PALETTE.NO_CURSOR_ERROR_MESSAGE", "无法插入, 因为没有光标位置" },
        { "PALETTE.CREATE_ITEM_ACTION_FORMAT", "创建 {0}" },
        { "ERROR_DIALOG_TITLE", "错误" },
        { "CONVERT_ACTION_FORMAT", "转换 {0}" },
        { "INSERT_DIALOG.MESSAGE_FORMAT", "选择要创建的{0}项:" },
        { "OVERFLOW_TITLE", "更多..." },
        { "NODE_WIZARD.REQUIRED_ATTR_FORMAT", "请输入所需属性的值: {0}" },
        { "NODE_WIZARD.ENTER_COMMON_PROPERTIES_TITLE", "公用属性" },
        { "NODE_WIZARD.COMMON_PROPERTIES_TITLE", "公用属性" },
        { "NODE_WIZARD.ENTER_ADVANCED_PROPERTIES_TITLE", "高级属性" },
        { "NODE_WIZARD.ADVANCED_PROPERTIES_TITLE", "高级属性" },
        { "NODE_WIZARD.ENTER_COMMON_PROPERTIES_LABEL", "输入公用属性的值(&E):" },
        { "NODE_WIZARD.ENTER_OPTIONAL_PROPERTIES_LABEL",
                "输入任何其他可选属性的值(&E):" },
        { "NODE_WIZARD.REQUIRED_ATTR_HINT", "* 表示必需的项" },
        { "NODE_WIZARD.CREATE_TITLE_FORMAT", "插入 {0}" },
        { "NODE_WIZARD.TITLE_FORMAT", "{0} 属性" },
        { "DND.REMOVE_NODES_DESCRIPTION", "删除节点" },
        { "LAYOUT.UP_ACTION", "向上" },
        { "LAYOUT.DOWN_ACTION", "向下" },
        { "LAYOUT.LEFT_ACTION", "向左" },
        { "LAYOUT.RIGHT_ACTION", "向右" },
        { "NODE_WIZARD.NONE_PROPERTIES_TITLE", "无" },
        { "NODE_WIZARD.NONE_PROPERTIES_DESCRIPTION_FORMAT",
                "{0} 没有要编辑的属性。" },
        { "SURROUND.SURROUND_MENU_NAME", "包含于(&W)..." },
        { "SURROUND.SURROUND_TITLE", "包含于" },
        { "SURROUND.CATEGORY_LABEL", "选择将从中查找包含项的组件的类别(&C):" },
        { "SURROUND.ELEMENT_LABEL", "选择要包含所选项的元素(&E):" },
        { "DATABINDING.TOOLTIP", "绑定到数据" },
        { "DATABINDING.TITLE", "绑定到数据" },
        { "DATABINDING.NOBINDEXPRESSION", "选择要绑定到的数据源。" },
        { "DATABINDING.DATA", "数据(&D):" },
        { "DATABINDING.EXPRESSION", "表达式(&X):" },
        { "DATABINDING.NODATA", "没有可用的数据源" },
        { "ADDATTRIBUTE.NAME", "添加属性(&Y)..." },
        { "ADDATTRIBUTE.TITLE", "添加属性" },
        { "ADDATTRIBUTE.TRANS_NAME", "添加属性 {0}" },
        { "ADDATTRIBUTE.NAMESPACE", "名称空间(&N):" },
        { "ADDATTRIBUTE.PREFIX", "前缀(&P):" },
        { "ADDATTRIBUTE.LOCALNAME", "本地名称(&L):" },
        { "ADDATTRIBUTE.VALUE", "值(&V):" },
        { "ADDATTRIBUTE.NAMESPACE_ERROR", "请指定名称空间" },
        { "ADDATTRIBUTE.LOCALNAME_ERROR", "请指定本地名称" },
        { "ADDATRRIBUTE_PATTERN_ERROR", "请指定与模式 {0} 匹配的本地名称" },
        { "KEY_PICKER.CATEGORY_LABEL",
                "选择将从中查找项的组件的类别(&C):" },
        { "KEY_PICKER.ELEMENT_LABEL", "选择要创建的项(&I):" },
        { "KEY_PICKER.DESCRIPTION", "说明(&D):" },
        { "BROWSE", "浏览..." },
        { "VALUE_LABEL", "值(&V):" },
        { "XML_CREATOR_CREATE_FORMAT_KEY", "插入 {0}" },
        { "XML_INSERT_ITEM_FORMAT_KEY", "插入 {0} 项" },
        { "XML_INSERT_ITEM_KEY", "插入项" },
        { "XML_CREATOR_EDIT_FORMAT_KEY", "编辑 {0}" },
        { "COMMENT_CREATOR_TITLE", "注释" },
        { "COMMENT_CREATOR_LABEL", "注释(&C):" },
        { "COMMENT_CREATOR_ERROR_DASH", "注释不能包含 \"--\"。" },
        { "TEXT_CREATOR_TITLE", "文本" },
        { "TEXT_CREATOR_LABEL", "文本(&T):" },
        { "TEXT_CREATOR_ERROR", "文本不能为空。" },
        { "CDATA_CREATOR_TITLE", "CDATA" },
        { "CDATA_CREATOR_LABEL", "文本(&T):" },
        { "PROCESSINGINSTRUCTION_CREATOR_TITLE", "处理指令" },
        { "PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL", "目标(&T):" },
        { "PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL", "数据(&D):" },
        { "PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY", "目标不能为空。" },
        { "PROCESSINGINSTRUCTION_CREATOR_ERROR_XML",
                "目标不能是 \"xml\" 的任何大小写方式的变体。" },
        { "PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE",
                "处理指令目标不能包含 \" \"。" },
        { "LIST_EDITOR_LABEL", "列表项(&L):" },
        { "LIST_EDITOR_NEW_BUTTON", "新建(&N)" },
        { "LIST_EDITOR_DELETE_BUTTON", "删除(&D)" },
        { "LIST_EDITOR_TOP_BUTTON", "移至顶部(&T)" },
        { "LIST_EDITOR_BOTTOM_BUTTON", "移至底部(&B)" },
        { "LIST_EDITOR_UP_BUTTON", "上移(&U)" },
        { "LIST_EDITOR_DOWN_BUTTON", "下移(&W)" },
        { "XMLCOMPONENTERROR", "错误" },
        { "EDIT_ACTION_NAME", "编辑..." },
        { "EDIT_DIALOG_TITLE", "编辑属性 - {0}" }
    };
    
    /**
     * QNameEditor
     */
    public static final String QNAME_EDITOR_NAMESPACE_PROMPT =
            "QNAME_EDITOR.NAMESPACE_PROMPT";
    
    /**
     * QNameEditor
     */
    public static final String QNAME_EDITOR_NAME_PROMPT =
            "QNAME_EDITOR.NAME_PROMPT";
    
    /**
     * QNameEditor
     */
    public static final String QNAME_EDITOR_ERROR_WINDOW_MESSAGE =
            "QNAME_EDITOR.ERROR_WINDOW_MESSAGE";
    
    /**
     * QNameEditor
     */
    public static final String QNAME_EDITOR_ERROR_WINDOW_TITLE =
            "QNAME_EDITOR.ERROR_WINDOW_TITLE";
    
    /**
     * Duplicate xsd:ID message.
     */
    public static final String XSDID_EDITOR_DUPLICATE_ID =
            "XSDID_EDITOR.DUPLICATE_ID";
    
    /**
     * title of dialog
     */
    public static final String INSPECTOR_ERROR_TITLE_FORMAT =
            "INSPECTOR.ERROR_TITLE_FORMAT";
    
    /**
     * Text of message
     */
    public static final String INSPECTOR_ERROR_MESSAGE_FORMAT =
            "INSPECTOR.ERROR_MESSAGE_FORMAT";
    
    /**
     * Action for binding to data.
     * {0} is the property name.
     */
    public static final String INSPECTOR_BIND_ACTION_FORMAT =
            "INSPECTOR.BIND_ACTION_FORMAT";
    
    /**
     * Action for remove data binding.
     * {0} is the property name.
     */
    public static final String INSPECTOR_UNBIND_ACTION_FORMAT =
            "INSPECTOR.UNBIND_ACTION_FORMAT";
    
    /**
     * Action for setting nodes' property
     * value to default.
     */
    public static final String INSPECTOR_RESET_ACTION =
            "INSPECTOR.RESET_ACTION";
    
    /**
     * Format for describing setting
     * a property to the "default" value.
     * {0} is the value we're setting this to.
     */
    public static final String INSPECTOR_SET_TO_DEFAULT_FORMAT =
            "INSPECTOR.SET_TO_DEFAULT_FORMAT";
    
    /**
     * Status message stating that no palettes are available to insert items.
     */
    public static final String PALETTE_NO_PALETTE_PAGES =
            "PALETTE.NO_PALETTE_PAGES";
    
    /**
     * Label added to the tab for the preferred page of the palette.
     */
    public static final String PALETTE_PREFERRED_PAGE_TITLE =
            "PALETTE.PREFERRED_PAGE_TITLE";
    
    /**
     * Status message stating that an insertion cannot occur because there is
     * no active view to perform the insertion on.
     */
    public static final String PALETTE_NO_ACTIVE_VIEW_ERROR_MESSAGE =
            "PALETTE.NO_ACTIVE_VIEW_ERROR_MESSAGE";
    
    /**
     * Status message stating that insertion cannot occur because there is
     * no cursor position in the active XmlView.
     */
    public static final String PALETTE_NO_CURSOR_ERROR_MESSAGE =
            "PALETTE.NO_CURSOR_ERROR_MESSAGE";
    
    /**
     * Action formatting string for showing create item dialog.
     */
    public static final String PALETTE_CREATE_ITEM_ACTION_FORMAT =
            "PALETTE.CREATE_ITEM_ACTION_FORMAT";
    
    /**
     * Title for error dialogs.
     */
    public static final String ERROR_DIALOG_TITLE = "ERROR_DIALOG_TITLE";
    
    /**
     * Action formatting string for Transform Action
     */
    public static final String CONVERT_ACTION_FORMAT = "CONVERT_ACTION_FORMAT";
    
    /**
     * Message format in the insert dialog.
     * {0} is the kind of item to create.
     */
    public static final String INSERT_DIALOG_MESSAGE_FORMAT =
            "INSERT_DIALOG.MESSAGE_FORMAT";
    
    /**
     * in the case where the result of an action is too long for a menu
     */
    public static final String OVERFLOW_TITLE = "OVERFLOW_TITLE";

    /**
     * Message indicating that an attribute value is required.
     * {0} the attribute name where a value must be supplied.
     */
    public static final String NODE_WIZARD_REQUIRED_ATTR_FORMAT =
            "NODE_WIZARD.REQUIRED_ATTR_FORMAT";

    /**
     * Page title for PropertyEditorPage used to prompt for a node's
     * common properties.
     * This is displayed when the property page is first entered.
     */
    public static final String NODE_WIZARD_ENTER_COMMON_PROPERTIES_TITLE =
            "NODE_WIZARD.ENTER_COMMON_PROPERTIES_TITLE";

    /**
     * Page title for PropertyEditorPage used to prompt for a node's
     * common properties.
     * This is displayed when the property page is exited.
     */
    public static final String NODE_WIZARD_COMMON_PROPERTIES_TITLE =
            "NODE_WIZARD.COMMON_PROPERTIES_TITLE";

    /**
     * Page title for PropertyEditorPage used to prompt for a node's
     * advanced properties.
     * This is displayed when the property page is first entered.
     */
    public static final String NODE_WIZARD_ENTER_ADVANCED_PROPERTIES_TITLE =
            "NODE_WIZARD.ENTER_ADVANCED_PROPERTIES_TITLE";

    /**
     * Page title for PropertyEditorPage used to prompt for a node's
     * advanced properties.
     * This is displayed when the property page is exited.
     */
    public static final String NODE_WIZARD_ADVANCED_PROPERTIES_TITLE =
            "NODE_WIZARD.ADVANCED_PROPERTIES_TITLE";

    /**
     * Page label used when required properties are displayed for a node.
     */
    public static final String NODE_WIZARD_ENTER_COMMON_PROPERTIES_LABEL =
            "NODE_WIZARD.ENTER_COMMON_PROPERTIES_LABEL";

    /**
     * Page label used when optional properties are displayed for a node.
     */
    public static final String NODE_WIZARD_ENTER_OPTIONAL_PROPERTIES_LABEL =
            "NODE_WIZARD.ENTER_OPTIONAL_PROPERTIES_LABEL";

    /**
     * Hint explaining the marker for required items.
     */
    public static final String NODE_WIZARD_REQUIRED_ATTR_HINT =
            "NODE_WIZARD.REQUIRED_ATTR_HINT";
    
     /**
      * Title used for CreateNodeWizard.
      */
     public static final String NODE_WIZARD_CREATE_TITLE_FORMAT =
             "NODE_WIZARD.CREATE_TITLE_FORMAT";

     /**
      * Title used for EditNodeWizard.
      */
    public static final String NODE_WIZARD_TITLE_FORMAT =
            "NODE_WIZARD.TITLE_FORMAT";
    
    /**
     * Action name for removing nodes.
     */
    public static final String DND_REMOVE_NODES_DESCRIPTION =
            "DND.REMOVE_NODES_DESCRIPTION";
    
    /**
     * Button for moving any selected node in the Structure window up.
     */
    public static final String LAYOUT_UP_ACTION =
            "LAYOUT.UP_ACTION";
    
    /**
     * Button for moving any selected node in the Structure window down.
     */
    public static final String LAYOUT_DOWN_ACTION =
            "LAYOUT.DOWN_ACTION";
    
    /**
     * Button for moving any selected node in the Structure window left.
     */
    public static final String LAYOUT_LEFT_ACTION =
            "LAYOUT.LEFT_ACTION";
    
    /**
     * Button for moving any selected node in the Structure window right.
     */
    public static final String LAYOUT_RIGHT_ACTION =
            "LAYOUT.RIGHT_ACTION";

   /**
    * Property Editor Page title for use when a node does not have any editable
    * properties.
    */
    public static final String NODE_WIZARD_NONE_PROPERTIES_TITLE =
            "NODE_WIZARD.NONE_PROPERTIES_TITLE";
   
   /**
    * Property Editor Page description format for use when a node does not have any editable
    * properties.
    * {0} the node tag name.
    */
    public static final String NODE_WIZARD_NONE_PROPERTIES_DESCRIPTION_FORMAT =
            "NODE_WIZARD.NONE_PROPERTIES_DESCRIPTION_FORMAT";

    /**
     * The 'surround' menu name.
     */
    public static final String SURROUND_SURROUND_MENU_NAME =
            "SURROUND.SURROUND_MENU_NAME";
    
    /**
     * The 'surround' title.
     */
    public static final String SURROUND_SURROUND_TITLE =
            "SURROUND.SURROUND_TITLE";
    
    /**
     * "Choose a category for...."
     */
    public static final String SURROUND_CATEGORY_LABEL =
            "SURROUND.CATEGORY_LABEL";
    
    /**
     * "Select the element to wrap the selected items with:"
     */
    public static final String SURROUND_ELEMENT_LABEL =
            "SURROUND.ELEMENT_LABEL";
    
    /**
     * "Bind to data."
     */
    public static final String DATABINDING_TOOLTIP =
            "DATABINDING.TOOLTIP";
    
    /**
     * "Bind to data."
     */
    public static final String DATABINDING_TITLE =
            "DATABINDING.TITLE";
    
    /**
     * "Select the data source to bind to."
     */
    public static final String DATABINDING_NOBINDEXPRESSION =
            "DATABINDING.NOBINDEXPRESSION";
    
    /**
     * "Data:"
     */
    public static final String DATABINDING_DATA =
            "DATABINDING.DATA";
    
    /**
     * "Expression:"
     */
    public static final String DATABINDING_EXPRESSION =
            "DATABINDING.EXPRESSION";
    
    /**
     * "No datasource is available."
     */
    public static final String DATABINDING_NODATA =
            "DATABINDING.NODATA";
    
    /**
     * "Add Attribute..."
     */
    public static final String ADDATTRIBUTE_NAME =
            "ADDATTRIBUTE.NAME";
    
    /**
     * "Add Attribute"
     */
    public static final String ADDATTRIBUTE_TITLE =
            "ADDATTRIBUTE.TITLE";
    
    /**
     * "Add attribute "
     */
    public static final String ADDATTRIBUTE_TRANS_NAME =
            "ADDATTRIBUTE.TRANS_NAME";
    
    /**
     * "Namespace:"
     */
    public static final String ADDATTRIBUTE_NAMESPACE =
            "ADDATTRIBUTE.NAMESPACE";
    
    /**
     * "Prefix:"
     */
    public static final String ADDATTRIBUTE_PREFIX =
            "ADDATTRIBUTE.PREFIX";
    
    /**
     * "Local name:"
     */
    public static final String ADDATTRIBUTE_LOCALNAME =
            "ADDATTRIBUTE.LOCALNAME";
    
    /**
     * "Value:"
     */
    public static final String ADDATTRIBUTE_VALUE =
            "ADDATTRIBUTE.VALUE";
    
    /**
     * "Please specify a namespace name."
     */
    public static final String ADDATTRIBUTE_NAMESPACE_ERROR =
            "ADDATTRIBUTE.NAMESPACE_ERROR";
    
    /**
     * "Please specify a local name."
     */
    public static final String ADDATTRIBUTE_LOCALNAME_ERROR =
            "ADDATTRIBUTE.LOCALNAME_ERROR";
    
    /**
     * "Please specify a name that matches the pattern ..."
     */
    public static final String ADDATRRIBUTE_PATTERN_ERROR =
            "ADDATRRIBUTE_PATTERN_ERROR";
    
    /**
     * "Choose a category for..."
     */
    public static final String KEY_PICKER_CATEGORY_LABEL =
            "KEY_PICKER.CATEGORY_LABEL";
    
    /**
     * "Select the element you want to create:"
     */
    public static final String KEY_PICKER_ELEMENT_LABEL =
            "KEY_PICKER.ELEMENT_LABEL";
    
    /**
     * "Description:"
     */
    public static final String KEY_PICKER_DESCRIPTION =
            "KEY_PICKER.DESCRIPTION";
    
    /**
     * "Browse..."
     */
    public static final String BROWSE =
            "BROWSE";
    
    /**
     * "Value:"
     */
    public static final String VALUE_LABEL =
            "VALUE_LABEL";
    
    /**
     * format string for both primary menu
     * and submenu items used to create an XML structure
     * {0} should be replaced with the item to create
     */
    public static final String XML_CREATOR_CREATE_FORMAT_KEY =
            "XML_CREATOR_CREATE_FORMAT_KEY";
    
    /**
     * format string for both primary menu
     * and submenu items used to create an XML structure
     * {0} should be replaced with the item to create
     */
    public static final String XML_INSERT_ITEM_FORMAT_KEY =
            "XML_INSERT_ITEM_FORMAT_KEY";
    
    /**
     * "Insert Item"
     */
    public static final String XML_INSERT_ITEM_KEY =
            "XML_INSERT_ITEM_KEY";

     /**
      * format string for items edited via particular edit
      * {0} the name of the item being edited
      */
     public static final String XML_CREATOR_EDIT_FORMAT_KEY =
             "XML_CREATOR_EDIT_FORMAT_KEY";

    /**
     * Key for the Title of the comment dialog
     */
    public static final String COMMENT_CREATOR_TITLE =
            "COMMENT_CREATOR_TITLE";
    
    /**
     * Key for the label of the comment
     */
    public static final String COMMENT_CREATOR_LABEL =
            "COMMENT_CREATOR_LABEL";
    
    /**
     * Key for error message
     */
    public static final String COMMENT_CREATOR_ERROR_DASH =
            "COMMENT_CREATOR_ERROR_DASH";
    
    /**
     * Key for Text of element
     */
    public static final String TEXT_CREATOR_TITLE =
            "TEXT_CREATOR_TITLE";
    
    /**
     * Key for label of text
     */
    public static final String TEXT_CREATOR_LABEL =
            "TEXT_CREATOR_LABEL";
    
    /**
     * Key for error when text is empty
     */
    public static final String TEXT_CREATOR_ERROR =
            "TEXT_CREATOR_ERROR";
    
    /**
     * Key for CDATA of element
     */
    public static final String CDATA_CREATOR_TITLE =
            "CDATA_CREATOR_TITLE";
    
    /**
     * Key for Label of CDATA
     */
    public static final String CDATA_CREATOR_LABEL =
            "CDATA_CREATOR_LABEL";
    
    /**
     * Key for Title of Processing Instruction
     */
    public static final String PROCESSINGINSTRUCTION_CREATOR_TITLE =
            "PROCESSINGINSTRUCTION_CREATOR_TITLE";
    
    /**
     * Key for Label of Target for Processing Instruction
     */
    public static final String PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL =
            "PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL";
    
    /**
     * Key for Label of Data for Processing Instruction
     */
    public static final String PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL =
            "PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL";
    
    /**
     * Key for error message when target is empty
     */
    public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY =
            "PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY";
    
    /**
     * Key for error message variation of "xml"
     */
    public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_XML =
            "PROCESSINGINSTRUCTION_CREATOR_ERROR_XML";
    
    /**
     * Key for error message when target has spaces
     */
    public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE =
            "PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE";
    
    /**
     *  Label for the ListEditor.LIST
     */
    public static final String LIST_EDITOR_LABEL = "LIST_EDITOR_LABEL";
    
    /**
     *  Label for the ListEditor.NEW button
     */
    public static final String LIST_EDITOR_NEW_BUTTON = "LIST_EDITOR_NEW_BUTTON";
    
    /**
     *  Label for the ListEditor.DELETE button
     */
    public static final String LIST_EDITOR_DELETE_BUTTON = "LIST_EDITOR_DELETE_BUTTON";
    
    /**
     *  Label for the ListEditor.TOP button
     */
    public static final String LIST_EDITOR_TOP_BUTTON = "LIST_EDITOR_TOP_BUTTON";
    
    /**
     *  Label for the ListEditor.BOTTOM button
     */
    public static final String LIST_EDITOR_BOTTOM_BUTTON = "LIST_EDITOR_BOTTOM_BUTTON";
    
    /**
     *  Label for the ListEditor.UP button
     */
    public static final String LIST_EDITOR_UP_BUTTON = "LIST_EDITOR_UP_BUTTON";
    
    /**
     *  Label for the ListEditor.DOWN button
     */
    public static final String LIST_EDITOR_DOWN_BUTTON = "LIST_EDITOR_DOWN_BUTTON";
    
    /**
     * Label for error dialog.
     */
    public static final String XMLCOMPONENTERROR =
            "XMLCOMPONENTERROR";

     /**
      * key to set an action name for an Edit action
      */
     public static final String EDIT_ACTION_NAME =
             "EDIT_ACTION_NAME";

     /**
      * key to set a title for an Edit Dialog
      * {0} the string to put into the dialog's title bar
      */
     public static final String EDIT_DIALOG_TITLE =
             "EDIT_DIALOG_TITLE";
}
