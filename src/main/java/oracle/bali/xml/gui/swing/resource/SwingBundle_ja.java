/*
 * Japanese-locale text for a Swing-based XML editing GUI. It maps string keys to labels, dialog
 * titles, error messages and patterns with numbered placeholders. When the bundle is queried,
 * ListResourceBundle calls getContents and builds its lookup map from the static contents table.
 * The public String constants at the end repeat each key's text, so callers can name a key by
 * constant instead of by literal. ResourceBundle.getBundle picks this class by its _ja suffix when
 * the requested locale is Japanese.
 */
package oracle.bali.xml.gui.swing.resource;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle turns each row of getContents into a map entry on first lookup. A null key or
 * value there throws NullPointerException, and when a key repeats, the later row replaces the
 * earlier one. Because the map is hashed by key, the order of rows has no effect on lookup.
 */
public class SwingBundle_ja
  extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates the bundle by reflection, so this public no-argument
   * constructor and the public class are both needed for loading to succeed.
   */
  public SwingBundle_ja()
  {
    // The superclass constructor reads no data; the table is only read when the first key is
    // looked up.
    super();
  }

  /**
   * Returns the shared static array itself, not a copy, so every call hands out the same instance;
   * ListResourceBundle reads it once, when it builds its lookup map.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is {key, value}, and every value is a String, so getString's cast succeeds for each
   * key here. Placeholders such as {0} follow java.text.MessageFormat argument syntax; if a value
   * is ever formatted that way and gains a single quote, the quote must be doubled. No current
   * value has one. The (&X) markers are part of the stored text and are returned unchanged by
   * lookup.
   */
  static final Object[][] contents =
  {
    { "QNAME_EDITOR.NAMESPACE_PROMPT",                  "ネームスペース(&N):" },
    { "QNAME_EDITOR.NAME_PROMPT",                       "名前(&A):" },
    { "QNAME_EDITOR.ERROR_WINDOW_MESSAGE",              "修飾名を作成できませんでした。有効なネームスペースと名前を入力したことを確認してください。" },
    { "QNAME_EDITOR.ERROR_WINDOW_TITLE",                "修飾名を作成中のエラー" },

    { "XSDID_EDITOR.DUPLICATE_ID",                      "タイプxsd:IDの属性に重複した値が指定されました" },

    { "INSPECTOR.ERROR_TITLE_FORMAT",                   "{0}の変更中のエラー" },
    { "INSPECTOR.ERROR_MESSAGE_FORMAT",                 "{0}を{1}に設定できませんでした。{2}" },
    { "INSPECTOR.BIND_ACTION_FORMAT",                   "{0}のデータへのバインド" },
    { "INSPECTOR.UNBIND_ACTION_FORMAT",                 "{0}のデータ・バインディングの削除" },
    { "INSPECTOR.RESET_ACTION",                         "デフォルトにリセット" },
    { "INSPECTOR.SET_TO_DEFAULT_FORMAT",                "デフォルトの{0}に設定" },

    { "PALETTE.NO_PALETTE_PAGES",                       "使用可能なパレット・ページはありません" },
    { "PALETTE.PREFERRED_PAGE_TITLE",                   "優先コンポーネント" },
    { "PALETTE.NO_ACTIVE_VIEW_ERROR_MESSAGE",           "アクティブなビューがないため挿入できません" },
    { "PALETTE.NO_CURSOR_ERROR_MESSAGE",                "カーソル位置がないため挿入できません" },
    { "PALETTE.CREATE_ITEM_ACTION_FORMAT",              "{0}の作成" },

    { "ERROR_DIALOG_TITLE",                             "エラー" },

    { "CONVERT_ACTION_FORMAT",                          "{0}の変換" },

    { "INSERT_DIALOG.MESSAGE_FORMAT",                   "作成する{0}アイテムの選択:" },

    { "OVERFLOW_TITLE",                                 "詳細..." },

    { "NODE_WIZARD.REQUIRED_ATTR_FORMAT",               "必須属性: {0}に値を入力してください" },
    { "NODE_WIZARD.ENTER_COMMON_PROPERTIES_TITLE",      "共通プロパティ" },
    { "NODE_WIZARD.COMMON_PROPERTIES_TITLE",            "共通プロパティ" },
    { "NODE_WIZARD.ENTER_ADVANCED_PROPERTIES_TITLE",    "アドバンスト・プロパティ" },
    { "NODE_WIZARD.ADVANCED_PROPERTIES_TITLE",          "アドバンスト・プロパティ" },
    { "NODE_WIZARD.ENTER_COMMON_PROPERTIES_LABEL",      "共通プロパティの値の入力(&E):" },
    { "NODE_WIZARD.ENTER_OPTIONAL_PROPERTIES_LABEL",    "任意の追加プロパティの値の入力(&E):" },
    { "NODE_WIZARD.REQUIRED_ATTR_HINT",                 "*は必須" },
    { "NODE_WIZARD.CREATE_TITLE_FORMAT",                "{0}の挿入" },
    { "NODE_WIZARD.TITLE_FORMAT",                       "{0}のプロパティ" },

    { "DND.REMOVE_NODES_DESCRIPTION",                   "ノードの削除" },

    { "LAYOUT.UP_ACTION",                               "上へ" },
    { "LAYOUT.DOWN_ACTION",                             "下へ" },
    { "LAYOUT.LEFT_ACTION",                             "左へ" },
    { "LAYOUT.RIGHT_ACTION",                            "右へ" },

    { "NODE_WIZARD.NONE_PROPERTIES_TITLE",              "なし" },
    { "NODE_WIZARD.NONE_PROPERTIES_DESCRIPTION_FORMAT", "{0}には、編集するプロパティがありません。" },

    { "SURROUND.SURROUND_MENU_NAME",                    "囲む(&W)..." },
    { "SURROUND.SURROUND_TITLE",                        "囲む" },
    { "SURROUND.CATEGORY_LABEL",                        "囲んでいるアイテムを検索するコンポーネントのカテゴリの選択(&C):" },
    { "SURROUND.ELEMENT_LABEL",                         "選択したアイテムを囲む要素の選択(&E):" },

    { "DATABINDING.TOOLTIP",                            "データにバインド" },
    { "DATABINDING.TITLE",                              "データにバインド" },
    { "DATABINDING.NOBINDEXPRESSION",                   "バインド先のデータソースを選択します。" },
    { "DATABINDING.DATA",                               "データ(&D):" },
    { "DATABINDING.EXPRESSION",                         "式(&X):" },
    { "DATABINDING.NODATA",                             "データソース使用不可" },

    { "ADDATTRIBUTE.NAME",                              "プロパティの追加(&Y)..." },
    { "ADDATTRIBUTE.TITLE",                             "プロパティの追加" },
    { "ADDATTRIBUTE.TRANS_NAME",                        "プロパティ{0}の追加" },
    { "ADDATTRIBUTE.NAMESPACE",                         "ネームスペース(&N):" },
    { "ADDATTRIBUTE.PREFIX",                            "接頭辞(&P):" },
    { "ADDATTRIBUTE.LOCALNAME",                         "ローカル名(&L):" },
    { "ADDATTRIBUTE.VALUE",                             "値(&V):" },
    { "ADDATTRIBUTE.NAMESPACE_ERROR",                   "ネームスペースを指定してください" },
    { "ADDATTRIBUTE.LOCALNAME_ERROR",                   "ローカル名を指定してください" },
    { "ADDATRRIBUTE_PATTERN_ERROR",                     "パターン{0}に一致するローカル名を指定してください" },

    { "KEY_PICKER.CATEGORY_LABEL",                      "アイテムを検索するコンポーネントのカテゴリの選択(&C):" },
    { "KEY_PICKER.ELEMENT_LABEL",                       "作成するアイテムを選択します(&I):" },
    { "KEY_PICKER.DESCRIPTION",                         "説明(&D):" },
    { "BROWSE",                                         "参照..." },
    { "VALUE_LABEL",                                    "値(&V):" },

    { "XML_CREATOR_CREATE_FORMAT_KEY",                  "{0}の挿入" },
    { "XML_INSERT_ITEM_FORMAT_KEY",                     "{0}アイテムの挿入" },
    { "XML_INSERT_ITEM_KEY",                            "アイテムの挿入" },
    { "XML_CREATOR_EDIT_FORMAT_KEY",                    "{0}の編集" },

    { "COMMENT_CREATOR_TITLE",                          "コメント" },
    { "COMMENT_CREATOR_LABEL",                          "コメント(&C):" },
    { "COMMENT_CREATOR_ERROR_DASH",                     "コメントには\"--\"を含めないでください。" },
    { "TEXT_CREATOR_TITLE",                             "テキスト" },
    { "TEXT_CREATOR_LABEL",                             "テキスト(&T):" },
    { "TEXT_CREATOR_ERROR",                             "テキストは空にできません。" },
    { "CDATA_CREATOR_TITLE",                            "CDATA" },
    { "CDATA_CREATOR_LABEL",                            "テキスト(&T):" },

    { "PROCESSINGINSTRUCTION_CREATOR_TITLE",            "処理の指示" },
    { "PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL",     "ターゲット(&T):" },
    { "PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL",       "データ(&D):" },
    { "PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY",      "ターゲット名は空にできません。" },
    { "PROCESSINGINSTRUCTION_CREATOR_ERROR_XML",        "ターゲットは、大/小文字区別なく変化した\"xml\"にしないでください。" },
    { "PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE",      "処理の指示ターゲットは\" \"を含むことができません。" },

    { "LIST_EDITOR_LABEL",                              "リスト・アイテム(&L):" },
    { "LIST_EDITOR_NEW_BUTTON",                         "新規(&N)" },
    { "LIST_EDITOR_DELETE_BUTTON",                      "削除(&D)" },
    { "LIST_EDITOR_TOP_BUTTON",                         "上(&T)" },
    { "LIST_EDITOR_BOTTOM_BUTTON",                      "下(&B)" },
    { "LIST_EDITOR_UP_BUTTON",                          "上へ(&U)" },
    { "LIST_EDITOR_DOWN_BUTTON",                        "下へ(&W)" },
    { "XMLCOMPONENTERROR",                              "エラー" },

    { "EDIT_ACTION_NAME",                               "編集..." },
    { "EDIT_DIALOG_TITLE",                              "プロパティの編集 - {0}" },
  };

  /**
   * Each constant must equal the first column of its row character for character; the constant
   * name is the key with each '.' replaced by '_'. If a constant's text drifts from its row,
   * getString with that constant throws MissingResourceException unless a parent bundle supplies
   * the key.
   */
  public static final String QNAME_EDITOR_NAMESPACE_PROMPT = "QNAME_EDITOR.NAMESPACE_PROMPT";
  public static final String QNAME_EDITOR_NAME_PROMPT = "QNAME_EDITOR.NAME_PROMPT";
  public static final String QNAME_EDITOR_ERROR_WINDOW_MESSAGE = "QNAME_EDITOR.ERROR_WINDOW_MESSAGE";
  public static final String QNAME_EDITOR_ERROR_WINDOW_TITLE = "QNAME_EDITOR.ERROR_WINDOW_TITLE";
  /**
   * A single key holds the duplicate-value message for attributes of type xsd:ID; its text takes
   * no arguments.
   */
  public static final String XSDID_EDITOR_DUPLICATE_ID = "XSDID_EDITOR.DUPLICATE_ID";
  /**
   * The error-message pattern takes three arguments by index. For example, with arguments a, b and
   * c, "{0}を{1}に設定できませんでした。{2}" yields "aをbに設定できませんでした。c", so argument order stays fixed even
   * though the Japanese word order differs from other languages.
   */
  public static final String INSPECTOR_ERROR_TITLE_FORMAT = "INSPECTOR.ERROR_TITLE_FORMAT";
  public static final String INSPECTOR_ERROR_MESSAGE_FORMAT = "INSPECTOR.ERROR_MESSAGE_FORMAT";
  public static final String INSPECTOR_BIND_ACTION_FORMAT = "INSPECTOR.BIND_ACTION_FORMAT";
  public static final String INSPECTOR_UNBIND_ACTION_FORMAT = "INSPECTOR.UNBIND_ACTION_FORMAT";
  public static final String INSPECTOR_RESET_ACTION = "INSPECTOR.RESET_ACTION";
  public static final String INSPECTOR_SET_TO_DEFAULT_FORMAT = "INSPECTOR.SET_TO_DEFAULT_FORMAT";
  /**
   * Of the palette keys, only PALETTE_CREATE_ITEM_ACTION_FORMAT carries a placeholder; the other
   * four are plain text.
   */
  public static final String PALETTE_NO_PALETTE_PAGES = "PALETTE.NO_PALETTE_PAGES";
  public static final String PALETTE_PREFERRED_PAGE_TITLE = "PALETTE.PREFERRED_PAGE_TITLE";
  public static final String PALETTE_NO_ACTIVE_VIEW_ERROR_MESSAGE = "PALETTE.NO_ACTIVE_VIEW_ERROR_MESSAGE";
  public static final String PALETTE_NO_CURSOR_ERROR_MESSAGE = "PALETTE.NO_CURSOR_ERROR_MESSAGE";
  public static final String PALETTE_CREATE_ITEM_ACTION_FORMAT = "PALETTE.CREATE_ITEM_ACTION_FORMAT";
  /**
   * ERROR_DIALOG_TITLE and XMLCOMPONENTERROR are separate keys that happen to share the text
   * "エラー".
   */
  public static final String ERROR_DIALOG_TITLE = "ERROR_DIALOG_TITLE";
  public static final String CONVERT_ACTION_FORMAT = "CONVERT_ACTION_FORMAT";
  /**
   * The insert-dialog pattern puts its one argument before the noun, for example "x" gives
   * "作成するxアイテムの選択:".
   */
  public static final String INSERT_DIALOG_MESSAGE_FORMAT = "INSERT_DIALOG.MESSAGE_FORMAT";
  public static final String OVERFLOW_TITLE = "OVERFLOW_TITLE";
  /**
   * ENTER_COMMON_PROPERTIES_TITLE and COMMON_PROPERTIES_TITLE have identical Japanese text, as do
   * the two advanced-properties titles. They remain distinct keys, so changing one value leaves
   * the other as it is.
   */
  public static final String NODE_WIZARD_REQUIRED_ATTR_FORMAT = "NODE_WIZARD.REQUIRED_ATTR_FORMAT";
  public static final String NODE_WIZARD_ENTER_COMMON_PROPERTIES_TITLE = "NODE_WIZARD.ENTER_COMMON_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_COMMON_PROPERTIES_TITLE = "NODE_WIZARD.COMMON_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_ENTER_ADVANCED_PROPERTIES_TITLE = "NODE_WIZARD.ENTER_ADVANCED_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_ADVANCED_PROPERTIES_TITLE = "NODE_WIZARD.ADVANCED_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_ENTER_COMMON_PROPERTIES_LABEL = "NODE_WIZARD.ENTER_COMMON_PROPERTIES_LABEL";
  public static final String NODE_WIZARD_ENTER_OPTIONAL_PROPERTIES_LABEL = "NODE_WIZARD.ENTER_OPTIONAL_PROPERTIES_LABEL";
  public static final String NODE_WIZARD_REQUIRED_ATTR_HINT = "NODE_WIZARD.REQUIRED_ATTR_HINT";
  public static final String NODE_WIZARD_CREATE_TITLE_FORMAT = "NODE_WIZARD.CREATE_TITLE_FORMAT";
  public static final String NODE_WIZARD_TITLE_FORMAT = "NODE_WIZARD.TITLE_FORMAT";
  /**
   * DND_REMOVE_NODES_DESCRIPTION is plain text with no placeholder.
   */
  public static final String DND_REMOVE_NODES_DESCRIPTION = "DND.REMOVE_NODES_DESCRIPTION";
  /**
   * The four layout keys carry no mnemonic marker. This sets them apart from the LIST_EDITOR up
   * and down buttons, whose values carry (&U) and (&W).
   */
  public static final String LAYOUT_UP_ACTION = "LAYOUT.UP_ACTION";
  public static final String LAYOUT_DOWN_ACTION = "LAYOUT.DOWN_ACTION";
  public static final String LAYOUT_LEFT_ACTION = "LAYOUT.LEFT_ACTION";
  public static final String LAYOUT_RIGHT_ACTION = "LAYOUT.RIGHT_ACTION";
  /**
   * These two wizard keys sit apart from the other NODE_WIZARD constants. The description pattern
   * takes one argument: with "x" it yields "xには、編集するプロパティがありません。".
   */
  public static final String NODE_WIZARD_NONE_PROPERTIES_TITLE = "NODE_WIZARD.NONE_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_NONE_PROPERTIES_DESCRIPTION_FORMAT = "NODE_WIZARD.NONE_PROPERTIES_DESCRIPTION_FORMAT";
  /**
   * The surround menu name ends in "..." and carries (&W), while the surround title is the bare
   * word; they are looked up by different keys.
   */
  public static final String SURROUND_SURROUND_MENU_NAME = "SURROUND.SURROUND_MENU_NAME";
  public static final String SURROUND_SURROUND_TITLE = "SURROUND.SURROUND_TITLE";
  public static final String SURROUND_CATEGORY_LABEL = "SURROUND.CATEGORY_LABEL";
  public static final String SURROUND_ELEMENT_LABEL = "SURROUND.ELEMENT_LABEL";
  /**
   * DATABINDING_TOOLTIP and DATABINDING_TITLE map to the same text through separate rows, so
   * either can be reworded on its own.
   */
  public static final String DATABINDING_TOOLTIP = "DATABINDING.TOOLTIP";
  public static final String DATABINDING_TITLE = "DATABINDING.TITLE";
  public static final String DATABINDING_NOBINDEXPRESSION = "DATABINDING.NOBINDEXPRESSION";
  public static final String DATABINDING_DATA = "DATABINDING.DATA";
  public static final String DATABINDING_EXPRESSION = "DATABINDING.EXPRESSION";
  public static final String DATABINDING_NODATA = "DATABINDING.NODATA";
  /**
   * ADDATTRIBUTE_TRANS_NAME takes one argument: "x" gives "プロパティxの追加". The other keys in this
   * group are labels or fixed error texts.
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
   * This key has no dot, unlike the other ADDATTRIBUTE keys, and the constant repeats its spelling
   * exactly. Its pattern takes one argument, placed in the text "パターン{0}に一致する…".
   */
  public static final String ADDATRRIBUTE_PATTERN_ERROR = "ADDATRRIBUTE_PATTERN_ERROR";
  /**
   * The key-picker labels carry (&C) and (&I); KEY_PICKER_DESCRIPTION carries (&D).
   */
  public static final String KEY_PICKER_CATEGORY_LABEL = "KEY_PICKER.CATEGORY_LABEL";
  public static final String KEY_PICKER_ELEMENT_LABEL = "KEY_PICKER.ELEMENT_LABEL";
  public static final String KEY_PICKER_DESCRIPTION = "KEY_PICKER.DESCRIPTION";
  /**
   * BROWSE and VALUE_LABEL have no group prefix, and each constant equals its key.
   */
  public static final String BROWSE = "BROWSE";
  public static final String VALUE_LABEL = "VALUE_LABEL";
  /**
   * XML_CREATOR_CREATE_FORMAT_KEY has the same "{0}の挿入" text as NODE_WIZARD_CREATE_TITLE_FORMAT,
   * but a lookup of either key reads only its own row.
   */
  public static final String XML_CREATOR_CREATE_FORMAT_KEY = "XML_CREATOR_CREATE_FORMAT_KEY";
  public static final String XML_INSERT_ITEM_FORMAT_KEY = "XML_INSERT_ITEM_FORMAT_KEY";
  public static final String XML_INSERT_ITEM_KEY = "XML_INSERT_ITEM_KEY";
  public static final String XML_CREATOR_EDIT_FORMAT_KEY = "XML_CREATOR_EDIT_FORMAT_KEY";
  /**
   * The dash-error value holds literal double-quote characters, written in the table as \"
   * escapes; the stored text contains "--" inside quotes.
   */
  public static final String COMMENT_CREATOR_TITLE = "COMMENT_CREATOR_TITLE";
  public static final String COMMENT_CREATOR_LABEL = "COMMENT_CREATOR_LABEL";
  public static final String COMMENT_CREATOR_ERROR_DASH = "COMMENT_CREATOR_ERROR_DASH";
  /**
   * TEXT_CREATOR_LABEL and CDATA_CREATOR_LABEL share the text "テキスト(&T):" through separate keys.
   */
  public static final String TEXT_CREATOR_TITLE = "TEXT_CREATOR_TITLE";
  public static final String TEXT_CREATOR_LABEL = "TEXT_CREATOR_LABEL";
  public static final String TEXT_CREATOR_ERROR = "TEXT_CREATOR_ERROR";
  public static final String CDATA_CREATOR_TITLE = "CDATA_CREATOR_TITLE";
  public static final String CDATA_CREATOR_LABEL = "CDATA_CREATOR_LABEL";
  /**
   * The three PROCESSINGINSTRUCTION_CREATOR_ERROR keys hold fixed messages with no placeholders.
   * The quoted "xml" and " " inside them are literal text.
   */
  public static final String PROCESSINGINSTRUCTION_CREATOR_TITLE = "PROCESSINGINSTRUCTION_CREATOR_TITLE";
  public static final String PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL = "PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL";
  public static final String PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL = "PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL";
  public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY = "PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY";
  public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_XML = "PROCESSINGINSTRUCTION_CREATOR_ERROR_XML";
  public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE = "PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE";
  /**
   * All seven list-editor button and label values carry a distinct mnemonic letter: L, N, D, T, B,
   * U and W.
   */
  public static final String LIST_EDITOR_LABEL = "LIST_EDITOR_LABEL";
  public static final String LIST_EDITOR_NEW_BUTTON = "LIST_EDITOR_NEW_BUTTON";
  public static final String LIST_EDITOR_DELETE_BUTTON = "LIST_EDITOR_DELETE_BUTTON";
  public static final String LIST_EDITOR_TOP_BUTTON = "LIST_EDITOR_TOP_BUTTON";
  public static final String LIST_EDITOR_BOTTOM_BUTTON = "LIST_EDITOR_BOTTOM_BUTTON";
  public static final String LIST_EDITOR_UP_BUTTON = "LIST_EDITOR_UP_BUTTON";
  public static final String LIST_EDITOR_DOWN_BUTTON = "LIST_EDITOR_DOWN_BUTTON";
  /**
   * The two constants before this one finish the list-editor group; XMLCOMPONENTERROR has the same
   * text as ERROR_DIALOG_TITLE under its own key.
   */
  public static final String XMLCOMPONENTERROR = "XMLCOMPONENTERROR";
  /**
   * EDIT_ACTION_NAME has no mnemonic marker, unlike most action labels with "...".
   */
  public static final String EDIT_ACTION_NAME = "EDIT_ACTION_NAME";
  /**
   * The pattern takes one argument after a spaced hyphen, for example "x" gives "プロパティの編集 - x".
   */
  public static final String EDIT_DIALOG_TITLE = "EDIT_DIALOG_TITLE";
}
