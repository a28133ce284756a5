/*
 * Supplies the Italian text for the Swing XML editing UI as a java.util.ListResourceBundle. A
 * static two-column table maps each string key to its translated message, and getContents hands
 * that table to the base class, which copies it into its own lookup map the first time a key is
 * requested. Callers find the bundle through ResourceBundle.getBundle with an Italian locale and
 * read values with getString, passing the public String constants declared after the table, whose
 * values are the same keys used in the table rows. Nothing in the class writes to the table after
 * static initialization, so lookups need no call order beyond finding the bundle.
 */
package oracle.bali.xml.gui.swing.resource;

import java.util.ListResourceBundle;

/**
 * The _it suffix is what lets ResourceBundle.getBundle choose this class for the Italian language
 * when it builds candidate names from the base name. A key absent here is searched for in whatever
 * parent bundle the lookup chain sets, and getString throws MissingResourceException if no bundle
 * in the chain has it.
 */
public class SwingBundle_it extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates the class reflectively, so it needs this public no-argument
   * constructor. The constructor does no work because all data lives in the static contents table.
   */
  public SwingBundle_it()
  {
  }
  
  /**
   * ListResourceBundle calls this when it first builds its lookup map, not on every getString.
   * Each row must be a two-element array with a String key and a non-null value, or loading fails;
   * a null key or value gives NullPointerException. If a key appears twice, the later row wins in
   * the map.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every call yields the same
    // object. After the first load the base class answers from its own map.
    return contents;
  }
  
  
  
  static final Object[][] contents = {
                                        {"QNAME_EDITOR.NAMESPACE_PROMPT",  "&Spazio di nomi:"},
                                        {"QNAME_EDITOR.NAME_PROMPT",  "N&ome:"},
                                        {"QNAME_EDITOR.ERROR_WINDOW_MESSAGE",
                                         "Impossibile creare il nome qualificato. Accertarsi di inserire uno " +
                                                                  "spazio di nomi e un nome validi."},
                                        {"QNAME_EDITOR.ERROR_WINDOW_TITLE",  "Errore durante la creazione " +
                                                                    "del nome qualificato."},
                                        {"XSDID_EDITOR.DUPLICATE_ID",  "Valore duplicato specificato " +
                                                             "per l'attributo di tipo xsd:ID"},

                                        {"INSPECTOR.ERROR_TITLE_FORMAT",  "Errore durante la modifica " +
                                                                 "di {0}"},
                                        {"INSPECTOR.ERROR_MESSAGE_FORMAT",  "Impossibile impostare {0} su {1}. {2}"},
                                        {"INSPECTOR.BIND_ACTION_FORMAT",  "Associa {0} ai dati"},
                                        {"INSPECTOR.UNBIND_ACTION_FORMAT",  "Rimuovi associazione dati su {0}"},
                                        {"INSPECTOR.RESET_ACTION",  "Ripristina valori predefiniti"},
                                        {"INSPECTOR.SET_TO_DEFAULT_FORMAT",  "Imposta su valore predefinito {0}"},
                                        {"PALETTE.NO_PALETTE_PAGES",  "Nessuna pagina della tavolozza disponibile"},
                                        {"PALETTE.PREFERRED_PAGE_TITLE",  "Componenti preferiti"},
                                        {"PALETTE.NO_ACTIVE_VIEW_ERROR_MESSAGE",
                                         "Impossibile inserire in quanto non è presente alcuna vista attiva"},
                                        {"PALETTE.NO_CURSOR_ERROR_MESSAGE",
                                         "Impossibile inserire in quanto non è presente alcuna posizione del cursore."},
                                        {"PALETTE.CREATE_ITEM_ACTION_FORMAT",  "Crea {0}"},
                                        {"ERROR_DIALOG_TITLE",  "Errore"},
                                        {"CONVERT_ACTION_FORMAT",  "Converti {0}"},

                                        {"INSERT_DIALOG.MESSAGE_FORMAT",  "Selezionare {0} elementi da creare:"},
                                        {"OVERFLOW_TITLE",  "Altro..."},
                                        {"NODE_WIZARD.REQUIRED_ATTR_FORMAT",
                                         "Immettere il valore per l''attributo richiesto: {0}"},
                                        {"NODE_WIZARD.ENTER_COMMON_PROPERTIES_TITLE",  "Proprietà comuni"},
                                        {"NODE_WIZARD.COMMON_PROPERTIES_TITLE",  "Proprietà comuni"},
                                        {"NODE_WIZARD.ENTER_ADVANCED_PROPERTIES_TITLE",  "Proprietà avanzate"},
                                        {"NODE_WIZARD.ADVANCED_PROPERTIES_TITLE",  "Proprietà avanzate"},
                                        {"NODE_WIZARD.ENTER_COMMON_PROPERTIES_LABEL",  
                                         "&Immettere i valori per le proprietà comuni:"},
                                        {"NODE_WIZARD.ENTER_OPTIONAL_PROPERTIES_LABEL",  
                                         "&Immettere i valori per qualsiasi proprietà facoltativa aggiuntiva:"},
                                        {"NODE_WIZARD.REQUIRED_ATTR_HINT",  "* indica un valore obbligatorio"},
                                        {"NODE_WIZARD.CREATE_TITLE_FORMAT",  "Inserisci {0}"},
                                        {"NODE_WIZARD.TITLE_FORMAT",  "Proprietà di {0}"},
                                        {"DND.REMOVE_NODES_DESCRIPTION",  "Rimuovi nodi"},
                                        {"LAYOUT.UP_ACTION",  "Su"},
                                        {"LAYOUT.DOWN_ACTION",  "Giù"},
                                        {"LAYOUT.LEFT_ACTION",  "Sinistra"},
                                        {"LAYOUT.RIGHT_ACTION",  "Destra"},
                                        
                                        {"NODE_WIZARD.NONE_PROPERTIES_TITLE",  "Nessuno"},
                                        {"NODE_WIZARD.NONE_PROPERTIES_DESCRIPTION_FORMAT", 
                                         "{0} non include proprietà da modificare."},
                                        {"SURROUND.SURROUND_MENU_NAME", "Racc&hiudi con..."},
                                        {"SURROUND.SURROUND_TITLE", "Racchiudi con"},
                                        {"SURROUND.CATEGORY_LABEL",
                                         "Selezionare la &categoria di componenti in cui si desidera cercare un elemento adiacente:"},
                                        {"SURROUND.ELEMENT_LABEL", 
                                         "Selezionare l'&elemento per racchiudere gli elementi selezionati:"},

                                        // Adding a Data Binding Expression
                                        {"DATABINDING.TOOLTIP", "Associa ai dati"},
                                        {"DATABINDING.TITLE", "Associa ai dati"},
                                        {"DATABINDING.NOBINDEXPRESSION", "Selezionare l'origine dati a cui associare."},
                                        {"DATABINDING.DATA" , "&Dati:"},
                                        {"DATABINDING.EXPRESSION", "E&spressione:"},
                                        {"DATABINDING.NODATA", "Nessuna origine dati disponibile"},

                                        // Adding an Attribute
                                        {"ADDATTRIBUTE.NAME", "Aggiungi pr&opriet\u00e0..."},
                                        {"ADDATTRIBUTE.TITLE", "Aggiungi propriet\u00e0"},
                                        {"ADDATTRIBUTE.TRANS_NAME", "Aggiungi propriet\u00e0 {0}"},
                                        {"ADDATTRIBUTE.NAMESPACE", "Spazio di &nomi:"},
                                        {"ADDATTRIBUTE.PREFIX", "&Prefisso:"},
                                        {"ADDATTRIBUTE.LOCALNAME", "Nome &locale:"},
                                        {"ADDATTRIBUTE.VALUE", "&Valore:"},
                                        {"ADDATTRIBUTE.NAMESPACE_ERROR", "Specificare uno spazio di nomi."},
                                        {"ADDATTRIBUTE.LOCALNAME_ERROR", "Specificare un nome locale."},
                                        {"ADDATRRIBUTE_PATTERN_ERROR", "Specificare un nome locale che corrisponda al pattern {0}"},


                                        {"KEY_PICKER.CATEGORY_LABEL",  "Selezionare la &categoria di componenti in cui si desidera cercare un elemento:"},
                                        {"KEY_PICKER.ELEMENT_LABEL",  "Selezionare l'&elemento da creare:"},
                                        {"KEY_PICKER.DESCRIPTION",  "&Descrizione:"},
                                        {"BROWSE",  "Sfoglia..."},
                                        {"VALUE_LABEL",  "&Valore:"},
                                        {"XML_CREATOR_CREATE_FORMAT_KEY",  "Inserisci {0}"},
                                        {"XML_INSERT_ITEM_FORMAT_KEY",  "Inserisci elemento {0}"},
                                        {"XML_INSERT_ITEM_KEY",  "Inserisci elemento"},
                                        {"XML_CREATOR_EDIT_FORMAT_KEY",  "Modifica {0}"},
                                        {"COMMENT_CREATOR_TITLE",  "Commento"},
                                        {"COMMENT_CREATOR_LABEL",  "&Commento:"},
                                        {"COMMENT_CREATOR_ERROR_DASH",  "Il commento non deve contenere \"--\"."},
                                        {"TEXT_CREATOR_TITLE",  "Testo"},
                                        {"TEXT_CREATOR_LABEL",  "&Testo:"},
                                        {"TEXT_CREATOR_ERROR",  "Il testo non deve essere vuoto."},
                                        {"CDATA_CREATOR_TITLE",  "CDATA"},
                                        {"CDATA_CREATOR_LABEL",  "&Testo:"},
                                        {"PROCESSINGINSTRUCTION_CREATOR_TITLE",  "Istruzione di elaborazione"},
                                        {"PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL",  "&Destinazione:"},
                                        {"PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL",  "&Dati:"},
                                        {"PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY",  "La destinazione non deve essere vuota."},
                                        {"PROCESSINGINSTRUCTION_CREATOR_ERROR_XML",  "La destinazione non deve essere alcuna variazione senza distinzione di maiuscole/minuscole di \"xml\"."},
                                        {"PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE",  "La destinazione delle istruzioni di elaborazione non deve contenere \" \"."},
                                        {"LIST_EDITOR_LABEL",  "Elementi di &lista:"},
                                        {"LIST_EDITOR_NEW_BUTTON",  "&Nuovo"},
                                        {"LIST_EDITOR_DELETE_BUTTON",  "&Elimina"},
                                        {"LIST_EDITOR_TOP_BUTTON",  "In al&to"},
                                        {"LIST_EDITOR_BOTTOM_BUTTON",  "In &basso"},
                                        {"LIST_EDITOR_UP_BUTTON",  "S&u"},
                                        {"LIST_EDITOR_DOWN_BUTTON",  "G&i\u00f9"},
                                        {"XMLCOMPONENTERROR",  "Errore"},

                                        {"EDIT_ACTION_NAME", "Modifica..."},
                                        {"EDIT_DIALOG_TITLE", "Modifica propriet\u00e0 - {0}"},
                                    };

    /**
     * Each constant's value must equal a key in contents exactly; a difference of one character
     * makes getString miss the row. These static final String fields are set from literals, so
     * they are compile-time constants inlined into calling classes, and changing a value requires
     * recompiling every caller.
     */
    public static final String QNAME_EDITOR_NAMESPACE_PROMPT =  "QNAME_EDITOR.NAMESPACE_PROMPT" ;
    /**
     * Constant names swap the key's dot for an underscore. For example, the key
     * "QNAME_EDITOR.NAME_PROMPT" is held by QNAME_EDITOR_NAME_PROMPT.
     */
    public static final String QNAME_EDITOR_NAME_PROMPT =  "QNAME_EDITOR.NAME_PROMPT" ;
    /**
     * The matching table value is split across two literals joined with +. The trailing space in
     * "uno " keeps the words apart, because concatenation adds none.
     */
    public static final String QNAME_EDITOR_ERROR_WINDOW_MESSAGE =  "QNAME_EDITOR.ERROR_WINDOW_MESSAGE" ;
    public static final String QNAME_EDITOR_ERROR_WINDOW_TITLE =  "QNAME_EDITOR.ERROR_WINDOW_TITLE" ;
    /**
     * This value has no placeholder and a single apostrophe in l'attributo, so it shows correctly
     * as returned by getString. Under MessageFormat a single apostrophe starts quoted text and is
     * not printed.
     */
    public static final String XSDID_EDITOR_DUPLICATE_ID =  "XSDID_EDITOR.DUPLICATE_ID" ;

    // Inspector
    public static final String INSPECTOR_ERROR_TITLE_FORMAT =  "INSPECTOR.ERROR_TITLE_FORMAT" ;
    /**
     * The value takes three arguments, {0}, {1} and {2}, in that order in the sentence. Under
     * MessageFormat, extra arguments are ignored, and a missing argument leaves its {n} text in
     * the output.
     */
    public static final String INSPECTOR_ERROR_MESSAGE_FORMAT =  "INSPECTOR.ERROR_MESSAGE_FORMAT" ;
    public static final String INSPECTOR_BIND_ACTION_FORMAT =  "INSPECTOR.BIND_ACTION_FORMAT" ;
    public static final String INSPECTOR_UNBIND_ACTION_FORMAT =  "INSPECTOR.UNBIND_ACTION_FORMAT" ;
    public static final String INSPECTOR_RESET_ACTION =  "INSPECTOR.RESET_ACTION" ;
    /**
     * The value has one argument, appended after "Imposta su valore predefinito".
     */
    public static final String INSPECTOR_SET_TO_DEFAULT_FORMAT =  "INSPECTOR.SET_TO_DEFAULT_FORMAT" ;

    // Palette
    public static final String PALETTE_NO_PALETTE_PAGES =  "PALETTE.NO_PALETTE_PAGES" ;
    public static final String PALETTE_PREFERRED_PAGE_TITLE =  "PALETTE.PREFERRED_PAGE_TITLE" ;
    public static final String PALETTE_NO_ACTIVE_VIEW_ERROR_MESSAGE =  "PALETTE.NO_ACTIVE_VIEW_ERROR_MESSAGE" ;
    public static final String PALETTE_NO_CURSOR_ERROR_MESSAGE =  "PALETTE.NO_CURSOR_ERROR_MESSAGE" ;
    /**
     * "Crea {0}" with "Pulsante" as the only argument gives "Crea Pulsante".
     */
    public static final String PALETTE_CREATE_ITEM_ACTION_FORMAT =  "PALETTE.CREATE_ITEM_ACTION_FORMAT" ;

    /**
     * This key has no dotted prefix, so the constant name and the key text are identical.
     */
    public static final String ERROR_DIALOG_TITLE =  "ERROR_DIALOG_TITLE" ;
    public static final String CONVERT_ACTION_FORMAT =  "CONVERT_ACTION_FORMAT" ;

    /**
     * "{0}" sits before "elementi". An argument of "3" yields "Selezionare 3 elementi da creare:".
     */
    public static final String INSERT_DIALOG_MESSAGE_FORMAT =  "INSERT_DIALOG.MESSAGE_FORMAT" ;
    public static final String OVERFLOW_TITLE =  "OVERFLOW_TITLE";

    /**
     * The value writes l''attributo because, under MessageFormat, two apostrophes print as one,
     * while a lone one would start quoted text and swallow {0}.
     */
    public static final String NODE_WIZARD_REQUIRED_ATTR_FORMAT =  "NODE_WIZARD.REQUIRED_ATTR_FORMAT" ;
    public static final String NODE_WIZARD_ENTER_COMMON_PROPERTIES_TITLE =  "NODE_WIZARD.ENTER_COMMON_PROPERTIES_TITLE" ;
    /**
     * This key and NODE_WIZARD.ENTER_COMMON_PROPERTIES_TITLE hold the same Italian text but stay
     * separate rows, so editing one does not change the other. The same holds for the two
     * advanced-properties titles.
     */
    public static final String NODE_WIZARD_COMMON_PROPERTIES_TITLE =  "NODE_WIZARD.COMMON_PROPERTIES_TITLE" ;
    public static final String NODE_WIZARD_ENTER_ADVANCED_PROPERTIES_TITLE =  "NODE_WIZARD.ENTER_ADVANCED_PROPERTIES_TITLE" ;
    public static final String NODE_WIZARD_ADVANCED_PROPERTIES_TITLE =  "NODE_WIZARD.ADVANCED_PROPERTIES_TITLE" ;
    public static final String NODE_WIZARD_ENTER_COMMON_PROPERTIES_LABEL =  "NODE_WIZARD.ENTER_COMMON_PROPERTIES_LABEL" ;
    public static final String NODE_WIZARD_ENTER_OPTIONAL_PROPERTIES_LABEL =  "NODE_WIZARD.ENTER_OPTIONAL_PROPERTIES_LABEL" ;
    /**
     * The value begins with a literal "* ", which the table returns unchanged.
     */
    public static final String NODE_WIZARD_REQUIRED_ATTR_HINT =  "NODE_WIZARD.REQUIRED_ATTR_HINT" ;
    /**
     * The value "Inserisci {0}" matches XML_CREATOR_CREATE_FORMAT_KEY word for word, but each key
     * is looked up independently.
     */
    public static final String NODE_WIZARD_CREATE_TITLE_FORMAT =  "NODE_WIZARD.CREATE_TITLE_FORMAT" ;
    public static final String NODE_WIZARD_TITLE_FORMAT =  "NODE_WIZARD.TITLE_FORMAT" ;

    // Drag and Drop
    public static final String DND_REMOVE_NODES_DESCRIPTION =  "DND.REMOVE_NODES_DESCRIPTION" ;
    
    // Layout
    public static final String LAYOUT_UP_ACTION =  "LAYOUT.UP_ACTION" ;
    /**
     * The four LAYOUT keys each map to a single direction word with no placeholder.
     */
    public static final String LAYOUT_DOWN_ACTION =  "LAYOUT.DOWN_ACTION" ;
    public static final String LAYOUT_LEFT_ACTION =  "LAYOUT.LEFT_ACTION" ;
    public static final String LAYOUT_RIGHT_ACTION =  "LAYOUT.RIGHT_ACTION" ;
    
    // None Action  
    public static final String NODE_WIZARD_NONE_PROPERTIES_TITLE =  "NODE_WIZARD.NONE_PROPERTIES_TITLE" ;
    /**
     * The argument opens the sentence. "Riga" gives "Riga non include proprietà da modificare."
     */
    public static final String NODE_WIZARD_NONE_PROPERTIES_DESCRIPTION_FORMAT =  "NODE_WIZARD.NONE_PROPERTIES_DESCRIPTION_FORMAT" ;

    // Surround Dialog
    public static final String SURROUND_SURROUND_MENU_NAME =  "SURROUND.SURROUND_MENU_NAME" ;
    /**
     * This has the same words as SURROUND.SURROUND_MENU_NAME but without the ampersand. The bundle
     * does no processing of "&"; any meaning it has is decided by the code that reads the value.
     */
    public static final String SURROUND_SURROUND_TITLE =  "SURROUND.SURROUND_TITLE" ;
    public static final String SURROUND_CATEGORY_LABEL =  "SURROUND.CATEGORY_LABEL" ;
    public static final String SURROUND_ELEMENT_LABEL =  "SURROUND.ELEMENT_LABEL" ;


    // Adding a Data Binding Expression
    public static final String DATABINDING_TOOLTIP =  "DATABINDING.TOOLTIP" ;
    /**
     * This has the same text as DATABINDING.TOOLTIP, kept under its own key.
     */
    public static final String DATABINDING_TITLE =  "DATABINDING.TITLE" ;
    public static final String DATABINDING_NOBINDEXPRESSION =  "DATABINDING.NOBINDEXPRESSION" ;
    public static final String DATABINDING_DATA =  "DATABINDING.DATA" ;
    public static final String DATABINDING_EXPRESSION =  "DATABINDING.EXPRESSION" ;
    public static final String DATABINDING_NODATA =  "DATABINDING.NODATA" ;

    // Adding an Attribute
    public static final String ADDATTRIBUTE_NAME =  "ADDATTRIBUTE.NAME" ;
    /**
     * The value is the ADDATTRIBUTE.NAME text without the ampersand and the trailing dots.
     */
    public static final String ADDATTRIBUTE_TITLE =  "ADDATTRIBUTE.TITLE" ;
    /**
     * One argument follows the fixed words, so "id" gives "Aggiungi proprietà id".
     */
    public static final String ADDATTRIBUTE_TRANS_NAME =  "ADDATTRIBUTE.TRANS_NAME" ;
    public static final String ADDATTRIBUTE_NAMESPACE =  "ADDATTRIBUTE.NAMESPACE" ;
    public static final String ADDATTRIBUTE_PREFIX =  "ADDATTRIBUTE.PREFIX" ;
    public static final String ADDATTRIBUTE_LOCALNAME =  "ADDATTRIBUTE.LOCALNAME" ;
    public static final String ADDATTRIBUTE_VALUE =  "ADDATTRIBUTE.VALUE" ;
    public static final String ADDATTRIBUTE_NAMESPACE_ERROR =  "ADDATTRIBUTE.NAMESPACE_ERROR" ;
    public static final String ADDATTRIBUTE_LOCALNAME_ERROR =  "ADDATTRIBUTE.LOCALNAME_ERROR" ;
    /**
     * This key has no dot and is spelled exactly as in its table row; lookups match only that
     * exact text.
     */
    public static final String ADDATRRIBUTE_PATTERN_ERROR =  "ADDATRRIBUTE_PATTERN_ERROR" ;

    /**
     * The value uses l'&elemento-style wording with a single apostrophe and no placeholder, so it
     * is read as returned.
     */
    public static final String KEY_PICKER_CATEGORY_LABEL =  "KEY_PICKER.CATEGORY_LABEL" ;
    public static final String KEY_PICKER_ELEMENT_LABEL =  "KEY_PICKER.ELEMENT_LABEL" ;
    public static final String KEY_PICKER_DESCRIPTION =  "KEY_PICKER.DESCRIPTION" ;
    /**
     * BROWSE and VALUE_LABEL have no group prefix, so each key equals its constant name.
     */
    public static final String BROWSE =  "BROWSE" ;
    public static final String VALUE_LABEL =  "VALUE_LABEL" ;
    /**
     * Each of the XML_CREATOR format keys and XML_INSERT_ITEM_FORMAT_KEY takes one argument.
     * XML_INSERT_ITEM_KEY is the same text with no argument.
     */
    public static final String XML_CREATOR_CREATE_FORMAT_KEY =  "XML_CREATOR_CREATE_FORMAT_KEY" ;
    public static final String XML_INSERT_ITEM_FORMAT_KEY =  "XML_INSERT_ITEM_FORMAT_KEY" ;
    public static final String XML_INSERT_ITEM_KEY =  "XML_INSERT_ITEM_KEY" ;
    public static final String XML_CREATOR_EDIT_FORMAT_KEY =  "XML_CREATOR_EDIT_FORMAT_KEY" ;
    public static final String COMMENT_CREATOR_TITLE =  "COMMENT_CREATOR_TITLE" ;
    public static final String COMMENT_CREATOR_LABEL =  "COMMENT_CREATOR_LABEL" ;
    /**
     * The backslashes in the value are Java string escapes, so the returned text contains "--"
     * wrapped in plain double quotes.
     */
    public static final String COMMENT_CREATOR_ERROR_DASH =  "COMMENT_CREATOR_ERROR_DASH" ;
    public static final String TEXT_CREATOR_TITLE =  "TEXT_CREATOR_TITLE" ;
    public static final String TEXT_CREATOR_LABEL =  "TEXT_CREATOR_LABEL" ;
    /**
     * The value has no placeholder and is a complete sentence ending with a period.
     */
    public static final String TEXT_CREATOR_ERROR =  "TEXT_CREATOR_ERROR" ;
    public static final String CDATA_CREATOR_TITLE =  "CDATA_CREATOR_TITLE" ;
    public static final String CDATA_CREATOR_LABEL =  "CDATA_CREATOR_LABEL" ;
    public static final String PROCESSINGINSTRUCTION_CREATOR_TITLE =  "PROCESSINGINSTRUCTION_CREATOR_TITLE" ;
    public static final String PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL =  "PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL" ;
    public static final String PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL =  "PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL" ;
    public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY =  "PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY" ;
    /**
     * The escaped quotes around xml in the value come back as ordinary double quote characters.
     */
    public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_XML =  "PROCESSINGINSTRUCTION_CREATOR_ERROR_XML" ;
    /**
     * The quoted space in the value is the literal text " " between double quotes after escapes
     * are processed.
     */
    public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE =  "PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE" ;
    public static final String LIST_EDITOR_LABEL =  "LIST_EDITOR_LABEL" ;
    public static final String LIST_EDITOR_NEW_BUTTON =  "LIST_EDITOR_NEW_BUTTON" ;
    public static final String LIST_EDITOR_DELETE_BUTTON =  "LIST_EDITOR_DELETE_BUTTON" ;
    /**
     * Both the top and bottom button values keep an ampersand inside the word, and it is returned
     * as written.
     */
    public static final String LIST_EDITOR_TOP_BUTTON =  "LIST_EDITOR_TOP_BUTTON" ;
    public static final String LIST_EDITOR_BOTTOM_BUTTON =  "LIST_EDITOR_BOTTOM_BUTTON" ;
    public static final String LIST_EDITOR_UP_BUTTON =  "LIST_EDITOR_UP_BUTTON" ;
    public static final String LIST_EDITOR_DOWN_BUTTON =  "LIST_EDITOR_DOWN_BUTTON" ;
    /**
     * The value is "Errore", the same text as ERROR_DIALOG_TITLE, but under a separate key.
     */
    public static final String XMLCOMPONENTERROR =  "XMLCOMPONENTERROR" ;

    /**
     * The value "Modifica..." has no placeholder, unlike XML_CREATOR_EDIT_FORMAT_KEY.
     */
    public static final String EDIT_ACTION_NAME =  "EDIT_ACTION_NAME" ;
    /**
     * This takes one argument after the dash. "Tabella" gives "Modifica proprietà - Tabella".
     */
    public static final String EDIT_DIALOG_TITLE =  "EDIT_DIALOG_TITLE" ;

}
