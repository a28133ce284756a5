/*
 * Supplies the Korean text for an XML editing user interface (prompts, dialog titles, error
 * messages, button captions and action names) as a ListResourceBundle. The base class asks
 * getContents for the key/value rows and answers lookups from them, so a caller requests a key
 * from ResourceBundle and gets back the matching Korean string. The string constants after the
 * table hold those keys, letting callers name an entry by constant rather than by literal. Several
 * values carry numbered placeholders such as {0}, which the bundle returns unfilled and the caller
 * must substitute.
 */
package oracle.bali.xml.gui.swing.resource;

import java.util.ListResourceBundle;

/**
 The ResourceBundle for the Swing package
 **/
public class SwingBundle_ko extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time a key is looked up and builds a hash table from
   * the rows. Each row is a key string followed by its value. A null key or value in any row makes
   * that lookup fail with NullPointerException. When two rows share a key, the later row's value
   * replaces the earlier one.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so every call sees the same rows.
    return contents;
  }

  /**
   * Each row is a {key, Korean text} pair, and row order does not affect lookup. The trailing
   * comma after the last row is legal in a Java array initializer. A key absent from these rows
   * makes getString try the parent bundle and, if no bundle has it, throw
   * MissingResourceException. Escaped quotes such as \"--\" come out as plain quote marks. Labels
   * ending in a parenthesised ampersand and letter, like (&N), keep that sequence verbatim in the
   * returned string.
   */
  static final Object[][] contents =
    {
      {"QNAME_EDITOR.NAMESPACE_PROMPT", "네임스페이스(&N):"},
      {"QNAME_EDITOR.NAME_PROMPT", "이름(&A):"},
      {"QNAME_EDITOR.ERROR_WINDOW_MESSAGE",
             "전체 이름을 생성할 수 없습니다. 적합한 네임스페이스 및 이름을 입력했는지 확인하십시오."},
      {"QNAME_EDITOR.ERROR_WINDOW_TITLE", "전체 이름 생성 중 오류 발생"},
      {"XSDID_EDITOR.DUPLICATE_ID",
       "xsd:ID 유형의 속성에 대해 지정된 중복 값"},
      {"INSPECTOR.ERROR_TITLE_FORMAT", "{0} 변경 중 오류 발생"},
      {"INSPECTOR.ERROR_MESSAGE_FORMAT",
       "{0}을(를) {1}(으)로 설정할 수 없습니다. {2}"},
      {"INSPECTOR.BIND_ACTION_FORMAT", "{0}을(를) 데이터에 바인드"},
      {"INSPECTOR.UNBIND_ACTION_FORMAT", "{0}에 대한 데이터 바인딩 제거"},
      {"INSPECTOR.RESET_ACTION", "기본값으로 재설정"},
      {"INSPECTOR.SET_TO_DEFAULT_FORMAT", "기본값 {0}(으)로 설정"},
      {"PALETTE.NO_PALETTE_PAGES", "사용 가능한 팔레트 페이지 없음"},
      {"PALETTE.PREFERRED_PAGE_TITLE", "선호 구성요소"},
      {"PALETTE.NO_ACTIVE_VIEW_ERROR_MESSAGE",
             "활성 뷰가 없으므로 삽입할 수 없습니다."},
      {"PALETTE.NO_CURSOR_ERROR_MESSAGE",
             "커서 위치가 없으므로 삽입할 수 없습니다."},
      {"PALETTE.CREATE_ITEM_ACTION_FORMAT", "{0} 생성"},
      {"ERROR_DIALOG_TITLE", "오류"},
      {"CONVERT_ACTION_FORMAT", "{0} 변환"},
      {"INSERT_DIALOG.MESSAGE_FORMAT", "생성할 {0} 항목 선택:"},
      {"OVERFLOW_TITLE", "자세히..."},
      {"NODE_WIZARD.REQUIRED_ATTR_FORMAT", "필수 속성에 대한 값 입력: {0}"},
      {"NODE_WIZARD.ENTER_COMMON_PROPERTIES_TITLE", "공통 속성"},
      {"NODE_WIZARD.COMMON_PROPERTIES_TITLE", "공통 속성"},
      {"NODE_WIZARD.ENTER_ADVANCED_PROPERTIES_TITLE", "고급 속성"},
      {"NODE_WIZARD.ADVANCED_PROPERTIES_TITLE", "고급 속성"},
      {"NODE_WIZARD.ENTER_COMMON_PROPERTIES_LABEL", "공통 속성에 대한 값 입력(&E):"},
      {"NODE_WIZARD.ENTER_OPTIONAL_PROPERTIES_LABEL", "추가 선택적 속성에 대한 값 입력(&E):"},
      {"NODE_WIZARD.REQUIRED_ATTR_HINT", "*는 필수를 나타냅니다."},
      {"NODE_WIZARD.CREATE_TITLE_FORMAT", "{0} 삽입"},
      {"NODE_WIZARD.TITLE_FORMAT", "{0} 속성"},
      {"DND.REMOVE_NODES_DESCRIPTION", "노드 제거"},
      {"LAYOUT.UP_ACTION", "위로"},
      {"LAYOUT.DOWN_ACTION", "아래로"},
      {"LAYOUT.LEFT_ACTION", "왼쪽"},
      {"LAYOUT.RIGHT_ACTION", "오른쪽"},
      {"NODE_WIZARD.NONE_PROPERTIES_TITLE", "없음"},
      {"NODE_WIZARD.NONE_PROPERTIES_DESCRIPTION_FORMAT", "{0}에 편집할 속성이 없습니다."},
      {"SURROUND.SURROUND_MENU_NAME", "둘러싸기(&W)..."},
      {"SURROUND.SURROUND_TITLE", "둘러싸기"},
      {"SURROUND.CATEGORY_LABEL", "둘러싸는 항목을 찾으려는 구성요소의 범주 선택(&C):"},
      {"SURROUND.ELEMENT_LABEL", "선택한 항목을 둘러싸는 요소 선택(&E):"},
      {"DATABINDING.TOOLTIP", "데이터에 바인드"},
      {"DATABINDING.TITLE", "데이터에 바인드"},
      {"DATABINDING.NOBINDEXPRESSION", "바인드할 데이터 소스를 선택하십시오."},
      {"DATABINDING.DATA", "데이터(&D):"},
      {"DATABINDING.EXPRESSION", "표현식(&X):"},
      {"DATABINDING.NODATA", "사용 가능한 데이터 소스가 없습니다."},
      {"ADDATTRIBUTE.NAME", "속성 추가(&Y)..."},
      {"ADDATTRIBUTE.TITLE", "속성 추가"},
      {"ADDATTRIBUTE.TRANS_NAME", "{0} 속성 추가"},
      {"ADDATTRIBUTE.NAMESPACE", "네임스페이스(&N):"},
      {"ADDATTRIBUTE.PREFIX", "접두어(&P):"},
      {"ADDATTRIBUTE.LOCALNAME", "로컬 이름(&L):"},
      {"ADDATTRIBUTE.VALUE", "값(&V):"},
      {"ADDATTRIBUTE.NAMESPACE_ERROR", "네임스페이스를 지정하십시오."},
      {"ADDATTRIBUTE.LOCALNAME_ERROR", "로컬 이름을 지정하십시오."},
      {"ADDATRRIBUTE_PATTERN_ERROR", "{0} 패턴과 일치하는 로컬 이름을 지정하십시오."},
      {"KEY_PICKER.CATEGORY_LABEL","항목을 찾으려는 구성요소의 범주 선택(&C):"},
      {"KEY_PICKER.ELEMENT_LABEL",  "생성할 항목 선택(&I):"},
      {"KEY_PICKER.DESCRIPTION","설명(&D):"},
      {"BROWSE",  "찾아보기..."},
      {"VALUE_LABEL", "값(&V):"},
      {"XML_CREATOR_CREATE_FORMAT_KEY", "{0} 삽입"},
      {"XML_INSERT_ITEM_FORMAT_KEY", "{0} 항목 삽입"},
      {"XML_INSERT_ITEM_KEY", "항목 삽입"},
      {"XML_CREATOR_EDIT_FORMAT_KEY", "{0} 편집"},
      {"COMMENT_CREATOR_TITLE", "주석"},
      {"COMMENT_CREATOR_LABEL", "주석(&C):"},
      {"COMMENT_CREATOR_ERROR_DASH", "주석은 \"--\"를 포함하면 안됩니다."},
      {"TEXT_CREATOR_TITLE", "텍스트"},
      {"TEXT_CREATOR_LABEL", "텍스트(&T):"},
      {"TEXT_CREATOR_ERROR", "텍스트가 비어 있으면 안됩니다."},
      {"CDATA_CREATOR_TITLE", "CDATA"},
      {"CDATA_CREATOR_LABEL", "텍스트(&T):"},
      {"PROCESSINGINSTRUCTION_CREATOR_TITLE", "처리 명령"},
      {"PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL", "대상(&T):"},
      {"PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL", "데이터(&D):"},
      {"PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY", "대상이 비어 있으면 안됩니다."},
      {"PROCESSINGINSTRUCTION_CREATOR_ERROR_XML", "대상에 \"xml\"의 대소문자 무시 변형이 있으면 안됩니다."},
      {"PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE", "처리 명령 대상은 \" \"을 포함하면 안됩니다."},
      {"LIST_EDITOR_LABEL", "목록 항목(&L):"},
      {"LIST_EDITOR_NEW_BUTTON", "새로 만들기(&N)"},
      {"LIST_EDITOR_DELETE_BUTTON", "삭제(&D)"},
      {"LIST_EDITOR_TOP_BUTTON", "상단(&T)"},
      {"LIST_EDITOR_BOTTOM_BUTTON", "하단(&B)"},
      {"LIST_EDITOR_UP_BUTTON", "위로(&U)"},
      {"LIST_EDITOR_DOWN_BUTTON", "아래로(&W)"},
      {"XMLCOMPONENTERROR", "오류"},
      {"EDIT_ACTION_NAME", "편집..."},
      {"EDIT_DIALOG_TITLE", "속성 편집 - {0}"},
    };

  // keys
  public static final String QNAME_EDITOR_NAMESPACE_PROMPT =
    "QNAME_EDITOR.NAMESPACE_PROMPT";
  /**
   * Each constant below repeats one key from contents exactly, dots included. If a key is renamed
   * in only one of the two places, lookups through that constant stop finding the Korean text.
   */
  public static final String QNAME_EDITOR_NAME_PROMPT ="QNAME_EDITOR.NAME_PROMPT";
  public static final String QNAME_EDITOR_ERROR_WINDOW_MESSAGE =
    "QNAME_EDITOR.ERROR_WINDOW_MESSAGE";
  public static final String QNAME_EDITOR_ERROR_WINDOW_TITLE =
    "QNAME_EDITOR.ERROR_WINDOW_TITLE";
  public static final String XSDID_EDITOR_DUPLICATE_ID =
    "XSDID_EDITOR.DUPLICATE_ID";
  /**
   * Its value takes a single argument in slot {0}; with the argument x the result reads "x 변경 중 오류
   * 발생".
   */
  public static final String INSPECTOR_ERROR_TITLE_FORMAT =
    "INSPECTOR.ERROR_TITLE_FORMAT";
  /**
   * Its value needs three arguments, numbered from zero. Formatting it with x, y and z yields
   * "x을(를) y(으)로 설정할 수 없습니다. z", where the paired particles in parentheses read correctly whatever
   * word fills each slot.
   */
  public static final String INSPECTOR_ERROR_MESSAGE_FORMAT =
    "INSPECTOR.ERROR_MESSAGE_FORMAT";
  /**
   * This and the unbind format each take one argument in slot {0}.
   */
  public static final String INSPECTOR_BIND_ACTION_FORMAT =
    "INSPECTOR.BIND_ACTION_FORMAT";
  public static final String INSPECTOR_UNBIND_ACTION_FORMAT =
    "INSPECTOR.UNBIND_ACTION_FORMAT";
  public static final String INSPECTOR_RESET_ACTION =
    "INSPECTOR.RESET_ACTION";
  /**
   * One argument fills {0}, placed before the particle pair (으)로.
   */
  public static final String INSPECTOR_SET_TO_DEFAULT_FORMAT =
    "INSPECTOR.SET_TO_DEFAULT_FORMAT";
  public static final String PALETTE_NO_PALETTE_PAGES =
    "PALETTE.NO_PALETTE_PAGES";
  public static final String PALETTE_PREFERRED_PAGE_TITLE =
    "PALETTE.PREFERRED_PAGE_TITLE";
  public static final String PALETTE_NO_ACTIVE_VIEW_ERROR_MESSAGE =
    "PALETTE.NO_ACTIVE_VIEW_ERROR_MESSAGE";
  public static final String PALETTE_NO_CURSOR_ERROR_MESSAGE =
    "PALETTE.NO_CURSOR_ERROR_MESSAGE";
  /**
   * One argument fills {0}; with x the result is "x 생성".
   */
  public static final String PALETTE_CREATE_ITEM_ACTION_FORMAT =
    "PALETTE.CREATE_ITEM_ACTION_FORMAT";
  /**
   * This entry and XMLCOMPONENTERROR have the same text "오류" under separate keys, so editing one
   * leaves the other unchanged.
   */
  public static final String ERROR_DIALOG_TITLE =
    "ERROR_DIALOG_TITLE";
  public static final String CONVERT_ACTION_FORMAT =
    "CONVERT_ACTION_FORMAT";
  public static final String INSERT_DIALOG_MESSAGE_FORMAT =
    "INSERT_DIALOG.MESSAGE_FORMAT";
  public static final String OVERFLOW_TITLE =
    "OVERFLOW_TITLE";
  public static final String NODE_WIZARD_REQUIRED_ATTR_FORMAT =
    "NODE_WIZARD.REQUIRED_ATTR_FORMAT";
  /**
   * Its text "공통 속성" matches NODE_WIZARD.COMMON_PROPERTIES_TITLE, but the two are separate rows
   * and change independently; the same holds for the advanced-properties pair.
   */
  public static final String NODE_WIZARD_ENTER_COMMON_PROPERTIES_TITLE =
    "NODE_WIZARD.ENTER_COMMON_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_COMMON_PROPERTIES_TITLE =
    "NODE_WIZARD.COMMON_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_ENTER_ADVANCED_PROPERTIES_TITLE =
    "NODE_WIZARD.ENTER_ADVANCED_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_ADVANCED_PROPERTIES_TITLE =
    "NODE_WIZARD.ADVANCED_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_ENTER_COMMON_PROPERTIES_LABEL =
    "NODE_WIZARD.ENTER_COMMON_PROPERTIES_LABEL";
  public static final String NODE_WIZARD_ENTER_OPTIONAL_PROPERTIES_LABEL =
    "NODE_WIZARD.ENTER_OPTIONAL_PROPERTIES_LABEL";
  public static final String NODE_WIZARD_REQUIRED_ATTR_HINT =
    "NODE_WIZARD.REQUIRED_ATTR_HINT";
  /**
   * Same text "{0} 삽입" as XML_CREATOR_CREATE_FORMAT_KEY, again under a distinct key.
   */
  public static final String NODE_WIZARD_CREATE_TITLE_FORMAT =
    "NODE_WIZARD.CREATE_TITLE_FORMAT";
  public static final String NODE_WIZARD_TITLE_FORMAT =
    "NODE_WIZARD.TITLE_FORMAT";
  public static final String DND_REMOVE_NODES_DESCRIPTION =
    "DND.REMOVE_NODES_DESCRIPTION";
  public static final String LAYOUT_UP_ACTION =
    "LAYOUT.UP_ACTION";
  public static final String LAYOUT_DOWN_ACTION =
    "LAYOUT.DOWN_ACTION";
  public static final String LAYOUT_LEFT_ACTION =
    "LAYOUT.LEFT_ACTION";
  public static final String LAYOUT_RIGHT_ACTION =
    "LAYOUT.RIGHT_ACTION";
  public static final String NODE_WIZARD_NONE_PROPERTIES_TITLE =
    "NODE_WIZARD.NONE_PROPERTIES_TITLE";
  /**
   * One argument fills {0}, followed by the particle 에.
   */
  public static final String NODE_WIZARD_NONE_PROPERTIES_DESCRIPTION_FORMAT =
    "NODE_WIZARD.NONE_PROPERTIES_DESCRIPTION_FORMAT";
  public static final String SURROUND_SURROUND_MENU_NAME =
    "SURROUND.SURROUND_MENU_NAME";
  public static final String SURROUND_SURROUND_TITLE =
    "SURROUND.SURROUND_TITLE";
  public static final String SURROUND_CATEGORY_LABEL =
    "SURROUND.CATEGORY_LABEL";
  public static final String SURROUND_ELEMENT_LABEL =
    "SURROUND.ELEMENT_LABEL";
  public static final String DATABINDING_TOOLTIP =
    "DATABINDING.TOOLTIP";
  public static final String DATABINDING_TITLE =
    "DATABINDING.TITLE";
  public static final String DATABINDING_NOBINDEXPRESSION =
    "DATABINDING.NOBINDEXPRESSION";
  public static final String DATABINDING_DATA =
    "DATABINDING.DATA";
  public static final String DATABINDING_EXPRESSION =
    "DATABINDING.EXPRESSION";
  public static final String DATABINDING_NODATA =
    "DATABINDING.NODATA";
  public static final String ADDATTRIBUTE_NAME =
    "ADDATTRIBUTE.NAME";
  public static final String ADDATTRIBUTE_TITLE =
    "ADDATTRIBUTE.TITLE";
  public static final String ADDATTRIBUTE_TRANS_NAME =
    "ADDATTRIBUTE.TRANS_NAME";
  /**
   * Shares its text "네임스페이스(&N):" with the QNAME_EDITOR namespace prompt while staying a separate
   * key.
   */
  public static final String ADDATTRIBUTE_NAMESPACE =
    "ADDATTRIBUTE.NAMESPACE";
  public static final String ADDATTRIBUTE_PREFIX =
    "ADDATTRIBUTE.PREFIX";
  public static final String ADDATTRIBUTE_LOCALNAME =
    "ADDATTRIBUTE.LOCALNAME";
  public static final String ADDATTRIBUTE_VALUE =
    "ADDATTRIBUTE.VALUE";
  public static final String ADDATTRIBUTE_NAMESPACE_ERROR =
    "ADDATTRIBUTE.NAMESPACE_ERROR";
  public static final String ADDATTRIBUTE_LOCALNAME_ERROR =
    "ADDATTRIBUTE.LOCALNAME_ERROR";
  /**
   * Its key uses an underscore where the neighbouring ADDATTRIBUTE keys use a dot, and the row in
   * contents carries the same spelling, so the constant and the row must change together. The
   * value takes one argument in slot {0}.
   */
  public static final String ADDATRRIBUTE_PATTERN_ERROR =
    "ADDATRRIBUTE_PATTERN_ERROR";
  public static final String KEY_PICKER_CATEGORY_LABEL =
    "KEY_PICKER.CATEGORY_LABEL";
  public static final String KEY_PICKER_ELEMENT_LABEL =
    "KEY_PICKER.ELEMENT_LABEL";
  public static final String KEY_PICKER_DESCRIPTION =
    "KEY_PICKER.DESCRIPTION";
  /**
   * The key string equals the constant's own name, as it does for the other keys from here on that
   * have no dot.
   */
  public static final String BROWSE =
    "BROWSE";
  public static final String VALUE_LABEL =
    "VALUE_LABEL";
  /**
   * One argument fills {0}; the item-insert format below likewise takes one argument.
   */
  public static final String XML_CREATOR_CREATE_FORMAT_KEY =
    "XML_CREATOR_CREATE_FORMAT_KEY";
  public static final String XML_INSERT_ITEM_FORMAT_KEY =
    "XML_INSERT_ITEM_FORMAT_KEY";
  public static final String XML_INSERT_ITEM_KEY =
    "XML_INSERT_ITEM_KEY";
  /**
   * One argument fills {0}; with x the result is "x 편집".
   */
  public static final String XML_CREATOR_EDIT_FORMAT_KEY =
    "XML_CREATOR_EDIT_FORMAT_KEY";
  public static final String COMMENT_CREATOR_TITLE =
    "COMMENT_CREATOR_TITLE";
  public static final String COMMENT_CREATOR_LABEL =
    "COMMENT_CREATOR_LABEL";
  /**
   * The text quotes the two-dash sequence "--" inside the message.
   */
  public static final String COMMENT_CREATOR_ERROR_DASH =
    "COMMENT_CREATOR_ERROR_DASH";
  public static final String TEXT_CREATOR_TITLE =
    "TEXT_CREATOR_TITLE";
  public static final String TEXT_CREATOR_LABEL =
    "TEXT_CREATOR_LABEL";
  /**
   * This message and PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY are separate keys with different
   * wording.
   */
  public static final String TEXT_CREATOR_ERROR =
    "TEXT_CREATOR_ERROR";
  public static final String CDATA_CREATOR_TITLE =
    "CDATA_CREATOR_TITLE";
  /**
   * Its text "텍스트(&T):" matches TEXT_CREATOR_LABEL under a separate key.
   */
  public static final String CDATA_CREATOR_LABEL =
    "CDATA_CREATOR_LABEL";
  public static final String PROCESSINGINSTRUCTION_CREATOR_TITLE =
    "PROCESSINGINSTRUCTION_CREATOR_TITLE";
  public static final String PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL =
    "PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL";
  public static final String PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL =
    "PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL";
  public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY =
    "PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY";
  /**
   * The text names "xml" in quotes as literal characters of the message.
   */
  public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_XML =
    "PROCESSINGINSTRUCTION_CREATOR_ERROR_XML";
  /**
   * The text quotes a single space character between escaped quote marks.
   */
  public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE =
    "PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE";
  public static final String LIST_EDITOR_LABEL =
    "LIST_EDITOR_LABEL";
  public static final String LIST_EDITOR_NEW_BUTTON =
    "LIST_EDITOR_NEW_BUTTON";
  public static final String LIST_EDITOR_DELETE_BUTTON =
    "LIST_EDITOR_DELETE_BUTTON";
  public static final String LIST_EDITOR_TOP_BUTTON =
    "LIST_EDITOR_TOP_BUTTON";
  public static final String LIST_EDITOR_BOTTOM_BUTTON =
    "LIST_EDITOR_BOTTOM_BUTTON";
  /**
   * Its text "위로(&U)" differs from LAYOUT.UP_ACTION only by the trailing (&U), so the two keys
   * must not be merged without changing one of the texts.
   */
  public static final String LIST_EDITOR_UP_BUTTON =
    "LIST_EDITOR_UP_BUTTON";
  /**
   * Its text carries (&W), while LAYOUT.DOWN_ACTION has no such suffix.
   */
  public static final String LIST_EDITOR_DOWN_BUTTON =
    "LIST_EDITOR_DOWN_BUTTON";
  public static final String XMLCOMPONENTERROR =
    "XMLCOMPONENTERROR";
  public static final String EDIT_ACTION_NAME =
    "EDIT_ACTION_NAME";
  /**
   * One argument fills {0}; with x the result is "속성 편집 - x".
   */
  public static final String EDIT_DIALOG_TITLE =
    "EDIT_DIALOG_TITLE";
}
