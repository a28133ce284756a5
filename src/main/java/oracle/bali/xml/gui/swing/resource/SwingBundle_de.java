/*
 * Supplies German-language user interface strings as a java.util.ListResourceBundle. A static
 * two-column table maps each lookup key to its text, and getContents hands that table to the
 * ResourceBundle machinery, which builds its key map from it on the first lookup. The public
 * String constants below repeat each key so callers can name an entry without retyping the string.
 * Under the standard naming rule, ResourceBundle.getBundle picks this class for German locales and
 * chains the base bundle behind it, so a key missing here falls through to the parent before a
 * MissingResourceException is thrown. Some values are patterns with numbered {n} placeholders that
 * callers fill in.
 */
package oracle.bali.xml.gui.swing.resource;

import java.util.ListResourceBundle;

/**
 * Has no constructor or state of its own; ListResourceBundle does the lookup work, and this
 * subclass only contributes the table.
 */
public class SwingBundle_de
  extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first loads its entries. Each inner array must hold a
   * String key at index 0 and a non-null value at index 1, because a null key or value makes the
   * loading fail with NullPointerException. If a key appeared twice, the later row would replace
   * the earlier one.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself on every call, so the rows the bundle sees are exactly those
    // declared below.
    return contents;
  }


  /**
   * Rows are key/value pairs, and the keys are the strings held by the constants further down,
   * matched case-sensitively and character for character. Long messages are split with + between
   * literals, which Java folds into one constant string at compile time, so each piece ends with
   * the space that separates it from the next word. Letters outside ASCII are written as Unicode
   * escapes, which the compiler turns into real characters before parsing, so the source does not
   * depend on file encoding. Several keys share one text, such as the two common-properties
   * titles, yet stay separate entries.
   */
  static final Object[][] contents =
  {
      { "QNAME_EDITOR.NAMESPACE_PROMPT", "&Namespace:" },
      { "QNAME_EDITOR.NAME_PROMPT", "N&ame:" },
      { "QNAME_EDITOR.ERROR_WINDOW_MESSAGE",
        "Vollst\u00e4ndiger Name konnte nicht erstellt werden. " +
        "Stellen Sie sicher, dass Sie einen g\u00fcltigen Namespace " +
        "und Namen angegeben haben." },
      { "QNAME_EDITOR.ERROR_WINDOW_TITLE", "Fehler beim Erstellen des " +
        "vollst\u00e4ndigen Namens" },
      { "XSDID_EDITOR.DUPLICATE_ID", "Doppelter Wert f\u00fcr Attribut des " +
        "Typs xsd:ID angegeben" },
      { "INSPECTOR.ERROR_TITLE_FORMAT", "Fehler beim \u00c4ndern von {0}" },
      { "INSPECTOR.ERROR_MESSAGE_FORMAT",
        "{0} konnte nicht auf {1} festgelegt werden. {2}" },
      { "INSPECTOR.BIND_ACTION_FORMAT", "{0} mit Daten binden" },
      { "INSPECTOR.UNBIND_ACTION_FORMAT", "Databinding auf {0} entfernen" },
      { "INSPECTOR.RESET_ACTION", "Auf Standardwert zur\u00fccksetzen" },
      { "INSPECTOR.SET_TO_DEFAULT_FORMAT",
        "Auf Standardwert {0} festlegen" },
      { "PALETTE.NO_PALETTE_PAGES", "Keine Palettenseiten verf\u00fcgbar" },
      { "PALETTE.PREFERRED_PAGE_TITLE", "Bevorzugte Komponenten" },
      { "PALETTE.NO_ACTIVE_VIEW_ERROR_MESSAGE",
        "Einf\u00fcgen nicht m\u00f6glich, weil keine aktive Ansicht " +
        "vorhanden ist" },
      { "PALETTE.NO_CURSOR_ERROR_MESSAGE",
        "Einf\u00fcgen nicht m\u00f6glich, weil kein Cursor-Speicherort " +
        "vorhanden ist" },
      { "PALETTE.CREATE_ITEM_ACTION_FORMAT", "{0} erstellen" },
      { "ERROR_DIALOG_TITLE", "Fehler" },
      { "CONVERT_ACTION_FORMAT", "{0} konvertieren" },
      { "INSERT_DIALOG.MESSAGE_FORMAT",
        "{0}-Element f\u00fcr Erstellen w\u00e4hlen:" },
      { "OVERFLOW_TITLE", "Mehr..." },
      { "NODE_WIZARD.REQUIRED_ATTR_FORMAT",
        "Geben Sie einen Wert f\u00fcr das obligatorische Attribut ein: {0}" },
      { "NODE_WIZARD.ENTER_COMMON_PROPERTIES_TITLE",
        "Allgemeine Eigenschaften" },
      { "NODE_WIZARD.COMMON_PROPERTIES_TITLE",
        "Allgemeine Eigenschaften" },
      { "NODE_WIZARD.ENTER_ADVANCED_PROPERTIES_TITLE",
        "Erweiterte Eigenschaften" },
      { "NODE_WIZARD.ADVANCED_PROPERTIES_TITLE",
        "Erweiterte Eigenschaften" },
      { "NODE_WIZARD.ENTER_COMMON_PROPERTIES_LABEL",
        "Werte f\u00fcr allgemeine Eigenschaften &eingeben:" },
      { "NODE_WIZARD.ENTER_OPTIONAL_PROPERTIES_LABEL",
        "Werte f\u00fcr zus\u00e4tzliche optionale Eigenschaften " +
        "&eingeben:" },
      { "NODE_WIZARD.REQUIRED_ATTR_HINT",
        "* gibt obligatorischen Wert an"  },
      { "NODE_WIZARD.CREATE_TITLE_FORMAT", "{0} einf\u00fcgen" },
      { "NODE_WIZARD.TITLE_FORMAT", "{0}-Eigenschaften" },
      { "DND.REMOVE_NODES_DESCRIPTION", "Knoten entfernen" },
      { "LAYOUT.UP_ACTION", "Nach oben" },
      { "LAYOUT.DOWN_ACTION", "Nach unten" },
      { "LAYOUT.LEFT_ACTION", "Nach links" },
      { "LAYOUT.RIGHT_ACTION", "Nach rechts" },
      { "NODE_WIZARD.NONE_PROPERTIES_TITLE", "Keine" },
      { "NODE_WIZARD.NONE_PROPERTIES_DESCRIPTION_FORMAT",
        "{0} enth\u00e4lt keine zu bearbeitenden Eigenschaften." },
      { "SURROUND.SURROUND_MENU_NAME", "Umgeben &mit..." },
      { "SURROUND.SURROUND_TITLE", "Umgeben mit" },
      { "SURROUND.CATEGORY_LABEL",
        "W\u00e4hlen Sie die Komponenten&kategorie, in der ein umgebendes " +
        "Element gefunden werden soll:" },
      { "SURROUND.ELEMENT_LABEL",
        "W\u00e4hlen Sie das &Element, das die ausgew\u00e4hlten " +
        "Elemente umgeben soll:" },
      { "DATABINDING.TOOLTIP", "An Daten binden" },
      { "DATABINDING.TITLE", "An Daten binden" },
      { "DATABINDING.NOBINDEXPRESSION",
        "W\u00e4hlen Sie die Datenquelle f\u00fcr das Binden." },
      { "DATABINDING.DATA", "&Daten:" },
      { "DATABINDING.EXPRESSION", "A&usdruck:" },
      { "DATABINDING.NODATA", "Keine Datenquellen verf\u00fcgbar" },
      { "ADDATTRIBUTE.NAME", "E&igenschaft hinzuf\u00fcgen..." },
      { "ADDATTRIBUTE.TITLE", "Eigenschaft hinzuf\u00fcgen" },
      { "ADDATTRIBUTE.TRANS_NAME", "Eigenschaft {0} hinzuf\u00fcgen" },
      { "ADDATTRIBUTE.NAMESPACE", "&Namespace:" },
      { "ADDATTRIBUTE.PREFIX", "&Pr\u00e4fix:" },
      { "ADDATTRIBUTE.LOCALNAME", "&Lokaler Name:" },
      { "ADDATTRIBUTE.VALUE", "&Wert:" },
      { "ADDATTRIBUTE.NAMESPACE_ERROR", "Geben Sie einen Namespace an." },
      { "ADDATTRIBUTE.LOCALNAME_ERROR", "Geben Sie einen lokalen Namen an" },
      { "ADDATRRIBUTE_PATTERN_ERROR", "Geben Sie einen lokalen Namen an, " +
        "der mit dem Muster \u00fcbereinstimmt, {0}" },
      { "KEY_PICKER.CATEGORY_LABEL",
        "W\u00e4hlen Sie die Komponenten&kategorie, in der ein Element " +
        "gefunden werden soll:" },
      { "KEY_PICKER.ELEMENT_LABEL", "Zu erstellendes &Element w\u00e4hlen:" },
      { "KEY_PICKER.DESCRIPTION", "&Beschreibung:" },
      { "BROWSE", "Durchsuchen..." },
      { "VALUE_LABEL", "&Wert:" },
      // Create and edit labels
      { "XML_CREATOR_CREATE_FORMAT_KEY", "{0} einf\u00fcgen" },
      { "XML_INSERT_ITEM_FORMAT_KEY", "{0}-Element einf\u00fcgen" },
      { "XML_INSERT_ITEM_KEY", "Element einf\u00fcgen" },
      { "XML_CREATOR_EDIT_FORMAT_KEY", "{0} bearbeiten" },
      // Comment creator and editor
      { "COMMENT_CREATOR_TITLE", "Kommentar" },
      { "COMMENT_CREATOR_LABEL", "&Kommentar:" },
      { "COMMENT_CREATOR_ERROR_DASH",
        "Kommentar darf \"--\" nicht enthalten" },
      { "TEXT_CREATOR_TITLE", "Text" },
      { "TEXT_CREATOR_LABEL", "&Text:" },
      { "TEXT_CREATOR_ERROR", "Text darf nicht leer sein." },
      { "CDATA_CREATOR_TITLE", "CDATA" },
      { "CDATA_CREATOR_LABEL", "&Text:" },
      { "PROCESSINGINSTRUCTION_CREATOR_TITLE", "Verarbeitungsanweisung" },
      { "PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL", "&Ziel:" },
      { "PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL", "&Daten:" },
      { "PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY",
        "Ziel darf nicht leer sein." },
      { "PROCESSINGINSTRUCTION_CREATOR_ERROR_XML",
        "Ziel muss genau den Wert \"xml\" in Kleinbuchstaben enthalten." },
      { "PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE", "Ziel der " +
        "Verarbeitungsanweisung darf \" \" nicht enthalten." },
      { "LIST_EDITOR_LABEL", "&Listenelemente:" },
      { "LIST_EDITOR_NEW_BUTTON", "&Neu" },
      { "LIST_EDITOR_DELETE_BUTTON", "&L\u00f6schen" },
      { "LIST_EDITOR_TOP_BUTTON", "&Oben" },
      { "LIST_EDITOR_BOTTOM_BUTTON", "&Unten" },
      { "LIST_EDITOR_UP_BUTTON", "&Nach oben" },
      { "LIST_EDITOR_DOWN_BUTTON", "Nach &unten" },
      { "XMLCOMPONENTERROR", "Fehler" },
      { "EDIT_ACTION_NAME", "Bearbeiten..." },
      { "EDIT_DIALOG_TITLE", "Eigenschaft bearbeiten - {0}" }
  };

  // Key constants
  public static final String QNAME_EDITOR_NAMESPACE_PROMPT =
    "QNAME_EDITOR.NAMESPACE_PROMPT";
  /**
   * Each key constant is a compile-time constant, so its value is copied into the classes that use
   * it. Changing a key here means changing the matching table row and recompiling those callers,
   * or they keep looking up the old string.
   */
  public static final String QNAME_EDITOR_NAME_PROMPT =
    "QNAME_EDITOR.NAME_PROMPT";
  /**
   * The field name swaps the key's dots for underscores, because dots cannot appear in a Java
   * identifier; the string keeps the dots and must match the table row exactly.
   */
  public static final String QNAME_EDITOR_ERROR_WINDOW_MESSAGE =
    "QNAME_EDITOR.ERROR_WINDOW_MESSAGE";
  public static final String QNAME_EDITOR_ERROR_WINDOW_TITLE =
    "QNAME_EDITOR.ERROR_WINDOW_TITLE";
  public static final String XSDID_EDITOR_DUPLICATE_ID =
    "XSDID_EDITOR.DUPLICATE_ID";
  public static final String INSPECTOR_ERROR_TITLE_FORMAT =
    "INSPECTOR.ERROR_TITLE_FORMAT";
  /**
   * The paired text takes three arguments, {0}, {1} and {2}, in that order. Under
   * java.text.MessageFormat an argument that is not supplied is left as its literal {n}, so with
   * only two arguments the message would end in {2}.
   */
  public static final String INSPECTOR_ERROR_MESSAGE_FORMAT =
    "INSPECTOR.ERROR_MESSAGE_FORMAT";
  public static final String INSPECTOR_BIND_ACTION_FORMAT =
    "INSPECTOR.BIND_ACTION_FORMAT";
  public static final String INSPECTOR_UNBIND_ACTION_FORMAT =
    "INSPECTOR.UNBIND_ACTION_FORMAT";
  /**
   * Unlike the neighbouring _FORMAT keys, this entry's text has no placeholder and can be shown as
   * it is.
   */
  public static final String INSPECTOR_RESET_ACTION =
    "INSPECTOR.RESET_ACTION";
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
  public static final String PALETTE_CREATE_ITEM_ACTION_FORMAT =
    "PALETTE.CREATE_ITEM_ACTION_FORMAT";
  /**
   * A few keys have no dotted prefix, so the key string equals the field name exactly.
   */
  public static final String ERROR_DIALOG_TITLE = "ERROR_DIALOG_TITLE";
  public static final String CONVERT_ACTION_FORMAT = "CONVERT_ACTION_FORMAT";
  public static final String INSERT_DIALOG_MESSAGE_FORMAT =
    "INSERT_DIALOG.MESSAGE_FORMAT";
  public static final String OVERFLOW_TITLE = "OVERFLOW_TITLE";
  /**
   * REQUIRED_ATTR_FORMAT and REQUIRED_ATTR_HINT are separate rows; the hint text starts with an
   * asterisk and has no placeholder.
   */
  public static final String NODE_WIZARD_REQUIRED_ATTR_FORMAT =
    "NODE_WIZARD.REQUIRED_ATTR_FORMAT";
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
  public static final String NODE_WIZARD_CREATE_TITLE_FORMAT =
    "NODE_WIZARD.CREATE_TITLE_FORMAT";
  public static final String NODE_WIZARD_TITLE_FORMAT =
    "NODE_WIZARD.TITLE_FORMAT";
  public static final String DND_REMOVE_NODES_DESCRIPTION =
    "DND.REMOVE_NODES_DESCRIPTION";
  public static final String LAYOUT_UP_ACTION = "LAYOUT.UP_ACTION";
  public static final String LAYOUT_DOWN_ACTION = "LAYOUT.DOWN_ACTION";
  public static final String LAYOUT_LEFT_ACTION = "LAYOUT.LEFT_ACTION";
  public static final String LAYOUT_RIGHT_ACTION = "LAYOUT.RIGHT_ACTION";
  /**
   * NONE_PROPERTIES_TITLE takes no argument, while NONE_PROPERTIES_DESCRIPTION_FORMAT below it
   * takes a single {0}.
   */
  public static final String NODE_WIZARD_NONE_PROPERTIES_TITLE =
    "NODE_WIZARD.NONE_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_NONE_PROPERTIES_DESCRIPTION_FORMAT =
    "NODE_WIZARD.NONE_PROPERTIES_DESCRIPTION_FORMAT";
  /**
   * The menu text contains an ampersand before one letter, as many labels here do. The ampersand
   * is part of the stored value, and this class stores it unchanged without interpreting it.
   */
  public static final String SURROUND_SURROUND_MENU_NAME =
    "SURROUND.SURROUND_MENU_NAME";
  public static final String SURROUND_SURROUND_TITLE =
    "SURROUND.SURROUND_TITLE";
  public static final String SURROUND_CATEGORY_LABEL =
    "SURROUND.CATEGORY_LABEL";
  public static final String SURROUND_ELEMENT_LABEL =
    "SURROUND.ELEMENT_LABEL";
  public static final String DATABINDING_TOOLTIP = "DATABINDING.TOOLTIP";
  public static final String DATABINDING_TITLE = "DATABINDING.TITLE";
  public static final String DATABINDING_NOBINDEXPRESSION =
    "DATABINDING.NOBINDEXPRESSION";
  public static final String DATABINDING_DATA = "DATABINDING.DATA";
  public static final String DATABINDING_EXPRESSION = "DATABINDING.EXPRESSION";
  public static final String DATABINDING_NODATA = "DATABINDING.NODATA";
  public static final String ADDATTRIBUTE_NAME = "ADDATTRIBUTE.NAME";
  public static final String ADDATTRIBUTE_TITLE = "ADDATTRIBUTE.TITLE";
  public static final String ADDATTRIBUTE_TRANS_NAME =
    "ADDATTRIBUTE.TRANS_NAME";
  public static final String ADDATTRIBUTE_NAMESPACE = "ADDATTRIBUTE.NAMESPACE";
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
   * This key string has an underscore where its neighbours use a dot, and the field name keeps the
   * ADDATRRIBUTE spelling. Both must stay equal to the table row, since lookup compares the whole
   * string.
   */
  public static final String ADDATRRIBUTE_PATTERN_ERROR =
    "ADDATRRIBUTE_PATTERN_ERROR";
  public static final String KEY_PICKER_CATEGORY_LABEL =
    "KEY_PICKER.CATEGORY_LABEL";
  public static final String KEY_PICKER_ELEMENT_LABEL =
    "KEY_PICKER.ELEMENT_LABEL";
  public static final String KEY_PICKER_DESCRIPTION =
    "KEY_PICKER.DESCRIPTION";
  public static final String BROWSE = "BROWSE";
  public static final String VALUE_LABEL = "VALUE_LABEL";
  /**
   * The XML_ creator and insert keys carry their _KEY suffix inside the key string too, matching
   * the rows under the create and edit labels comment.
   */
  public static final String XML_CREATOR_CREATE_FORMAT_KEY =
    "XML_CREATOR_CREATE_FORMAT_KEY";
  public static final String XML_INSERT_ITEM_FORMAT_KEY =
    "XML_INSERT_ITEM_FORMAT_KEY";
  public static final String XML_INSERT_ITEM_KEY = "XML_INSERT_ITEM_KEY";
  public static final String XML_CREATOR_EDIT_FORMAT_KEY =
    "XML_CREATOR_EDIT_FORMAT_KEY";
  public static final String COMMENT_CREATOR_TITLE =
    "COMMENT_CREATOR_TITLE";
  public static final String COMMENT_CREATOR_LABEL =
    "COMMENT_CREATOR_LABEL";
  /**
   * The message for this key contains double quotes, which the table escapes as backslash-quote
   * inside the Java literal.
   */
  public static final String COMMENT_CREATOR_ERROR_DASH =
    "COMMENT_CREATOR_ERROR_DASH";
  public static final String TEXT_CREATOR_TITLE = "TEXT_CREATOR_TITLE";
  public static final String TEXT_CREATOR_LABEL = "TEXT_CREATOR_LABEL";
  public static final String TEXT_CREATOR_ERROR = "TEXT_CREATOR_ERROR";
  public static final String CDATA_CREATOR_TITLE = "CDATA_CREATOR_TITLE";
  public static final String CDATA_CREATOR_LABEL = "CDATA_CREATOR_LABEL";
  /**
   * The processing-instruction keys spell PROCESSINGINSTRUCTION as one word in both the field name
   * and the key string.
   */
  public static final String PROCESSINGINSTRUCTION_CREATOR_TITLE =
    "PROCESSINGINSTRUCTION_CREATOR_TITLE";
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
  public static final String LIST_EDITOR_UP_BUTTON =
    "LIST_EDITOR_UP_BUTTON";
  public static final String LIST_EDITOR_DOWN_BUTTON =
    "LIST_EDITOR_DOWN_BUTTON";
  /**
   * Its text is the same word as ERROR_DIALOG_TITLE, but it is looked up through its own key, so
   * the two can be translated apart.
   */
  public static final String XMLCOMPONENTERROR = "XMLCOMPONENTERROR";
  public static final String EDIT_ACTION_NAME = "EDIT_ACTION_NAME";
  /**
   * The last row's text takes one argument, {0}. As the final row it has no trailing comma, so
   * adding a row after it needs one.
   */
  public static final String EDIT_DIALOG_TITLE = "EDIT_DIALOG_TITLE";
}
