/*
 * Supplies the Spanish text for the Swing XML editor's labels, titles, error messages and action
 * names as a java.util.ListResourceBundle. Each public String constant is a lookup key, and the
 * static contents table pairs each key with its translated value. ResourceBundle calls getContents
 * when the bundle is first queried and answers getString calls from those pairs, with keys missing
 * here resolved through whatever parent bundle the locale chain supplies. Values containing {0},
 * {1} or {2} are patterns that callers fill with positional arguments, for example through
 * java.text.MessageFormat.
 */
package oracle.bali.xml.gui.swing.resource;

import java.util.ListResourceBundle;

/**
 * Selected by ResourceBundle.getBundle for the "es" locale because of the _es suffix, so the class
 * name and package must match the base name that callers request.
 */
public class SwingBundle_es extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this when the bundle is first used, builds its key lookup from the
   * returned pairs, and throws NullPointerException if any key or value is null.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself rather than a copy; each row must be a two-element
    // {key, value} pair with a String key.
    return contents;
  }


	/**
	 * The key for the QName editor namespace prompt label.
	 */
	public final static String QNAME_EDITOR_NAMESPACE_PROMPT = "QNAME_EDITOR.NAMESPACE_PROMPT";
	/**
	 * The key to the QName editor name prompt label.
	 */
	public final static String QNAME_EDITOR_NAME_PROMPT = "QNAME_EDITOR.NAME_PROMPT";
	/**
	 * The key to the QName error window message text.
	 */
	public final static String QNAME_EDITOR_ERROR_WINDOW_MESSAGE = "QNAME_EDITOR.ERROR_WINDOW_MESSAGE";
	/**
	 * The key to the QName error window title string.
	 */
	public final static String QNAME_EDITOR_ERROR_WINDOW_TITLE = "QNAME_EDITOR.ERROR_WINDOW_TITLE";

	/**
	 * a duplicate id exist in the current document
	 */
	public final static String XSDID_EDITOR_DUPLICATE_ID = "XSDID_EDITOR.DUPLICATE_ID";
  
  /**
   * Error title format.
   */
	public final static String INSPECTOR_ERROR_TITLE_FORMAT = "INSPECTOR.ERROR_TITLE_FORMAT";	
  /**
   * Error message format.
   */
	public final static String INSPECTOR_ERROR_MESSAGE_FORMAT = "INSPECTOR.ERROR_MESSAGE_FORMAT";
  /**
   * Bind action format.
   */
  public final static String INSPECTOR_BIND_ACTION_FORMAT = "INSPECTOR.BIND_ACTION_FORMAT";                      
  /**
   * Unbind action format.
   */
  public final static String INSPECTOR_UNBIND_ACTION_FORMAT = "INSPECTOR.UNBIND_ACTION_FORMAT";  
  /**
   * Inspector reset action.
   */
  public final static String INSPECTOR_RESET_ACTION = "INSPECTOR.RESET_ACTION";          
  /**
   * Set to default action format.
   */
  public final static String INSPECTOR_SET_TO_DEFAULT_FORMAT = "INSPECTOR.SET_TO_DEFAULT_FORMAT";        
  

	// --- palette bundle keys
	public final static String PALETTE_NO_PALETTE_PAGES = "PALETTE.NO_PALETTE_PAGES";
	/**
	 * Maps to "Componentes Preferidos", the title of the palette page for preferred components.
	 */
	public final static String PALETTE_PREFERRED_PAGE_TITLE = "PALETTE.PREFERRED_PAGE_TITLE";
	/**
	 * This message and the next one share the "No se puede insertar porque..." opening and differ
	 * only in the reason given, no active view versus no cursor location.
	 */
	public final static String PALETTE_NO_ACTIVE_VIEW_ERROR_MESSAGE = "PALETTE.NO_ACTIVE_VIEW_ERROR_MESSAGE";
	public final static String PALETTE_NO_CURSOR_ERROR_MESSAGE = "PALETTE.NO_CURSOR_ERROR_MESSAGE";
	/**
	 * Pattern "Crear {0}"; formatting it with the argument "div" yields "Crear div".
	 */
	public final static String PALETTE_CREATE_ITEM_ACTION_FORMAT = "PALETTE.CREATE_ITEM_ACTION_FORMAT";
  
	/**
	 * Plain "Error" with no placeholder; XMLCOMPONENTERROR below maps to the same text under a
	 * separate key, so the two can be changed independently.
	 */
	public final static String ERROR_DIALOG_TITLE = "ERROR_DIALOG_TITLE";
	/**
	 * Pattern "Convertir {0}", taking a single argument.
	 */
	public final static String CONVERT_ACTION_FORMAT = "CONVERT_ACTION_FORMAT";
	/**
	 * Pattern "Seleccione el elemento {0} que crear:"; with argument "tabla" the prompt becomes
	 * "Seleccione el elemento tabla que crear:".
	 */
	public final static String INSERT_DIALOG_MESSAGE_FORMAT = "INSERT_DIALOG.MESSAGE_FORMAT";
	/**
	 * Maps to "Más..." (written with a Unicode escape for the accented letter), a title with no
	 * arguments.
	 */
	public final static String OVERFLOW_TITLE = "OVERFLOW_TITLE";
	
	//------ wizard bundle keys
	public final static String NODE_WIZARD_REQUIRED_ATTR_FORMAT="NODE_WIZARD.REQUIRED_ATTR_FORMAT";
	/**
	 * This key and the next both map to "Propiedades Comunes", as the two advanced-property keys
	 * both map to "Propiedades Avanzadas"; keeping separate keys lets each title be reworded
	 * alone.
	 */
	public final static String NODE_WIZARD_ENTER_COMMON_PROPERTIES_TITLE="NODE_WIZARD.ENTER_COMMON_PROPERTIES_TITLE";
	public final static String NODE_WIZARD_COMMON_PROPERTIES_TITLE="NODE_WIZARD.COMMON_PROPERTIES_TITLE"; 
	public final static String NODE_WIZARD_ENTER_ADVANCED_PROPERTIES_TITLE="NODE_WIZARD.ENTER_ADVANCED_PROPERTIES_TITLE";
	public final static String NODE_WIZARD_ADVANCED_PROPERTIES_TITLE="NODE_WIZARD.ADVANCED_PROPERTIES_TITLE";
	public final static String NODE_WIZARD_ENTER_COMMON_PROPERTIES_LABEL="NODE_WIZARD.ENTER_COMMON_PROPERTIES_LABEL";
  /**
   * The value keeps a literal '&' inside "valor&es"; the bundle returns it verbatim and leaves any
   * interpretation to the code that shows the label.
   */
  public final static String NODE_WIZARD_ENTER_OPTIONAL_PROPERTIES_LABEL=
                              "NODE_WIZARD.ENTER_OPTIONAL_PROPERTIES_LABEL";
  /**
   * Maps to "* indica que es necesario", text that refers to an asterisk marker.
   */
  public final static String NODE_WIZARD_REQUIRED_ATTR_HINT = "NODE_WIZARD.REQUIRED_ATTR_HINT";
  /**
   * Pattern "Insertar {0}", the same text as XML_CREATOR_CREATE_FORMAT_KEY but under its own key.
   */
  public final static String NODE_WIZARD_CREATE_TITLE_FORMAT = "NODE_WIZARD.CREATE_TITLE_FORMAT";
  /**
   * Pattern "Propiedades de {0}"; with argument "boton" it gives "Propiedades de boton".
   */
  public final static String NODE_WIZARD_TITLE_FORMAT = "NODE_WIZARD.TITLE_FORMAT";
  // drag and drop
  public final static String DND_REMOVE_NODES_DESCRIPTION = "DND.REMOVE_NODES_DESCRIPTION";

	// layout
	public final static String LAYOUT_UP_ACTION = "LAYOUT.UP_ACTION";
	/**
	 * The four layout keys map to plain direction words without an '&', unlike the list editor's
	 * "A&rriba" and "A&bajo" further down.
	 */
	public final static String LAYOUT_DOWN_ACTION = "LAYOUT.DOWN_ACTION";
	public final static String LAYOUT_LEFT_ACTION = "LAYOUT.LEFT_ACTION";
	public final static String LAYOUT_RIGHT_ACTION = "LAYOUT.RIGHT_ACTION";

  //------ none wizard
  public final static String NODE_WIZARD_NONE_PROPERTIES_TITLE = "NODE_WIZARD.NONE_PROPERTIES_TITLE";
  /**
   * Pattern "{0} no tiene propiedades para editar." starts with the argument, so for argument "br"
   * the result is "br no tiene propiedades para editar.".
   */
  public final static String NODE_WIZARD_NONE_PROPERTIES_DESCRIPTION_FORMAT =
                              "NODE_WIZARD.NONE_PROPERTIES_DESCRIPTION_FORMAT";
                                   
  //--- surround
  public final static String SURROUND_SURROUND_MENU_NAME = "SURROUND.SURROUND_MENU_NAME";
  /**
   * The menu name value "&Rodear con..." carries an '&' and a trailing ellipsis, while this title
   * maps to the bare "Rodear con".
   */
  public final static String SURROUND_SURROUND_TITLE = "SURROUND.SURROUND_TITLE"; 
  public final static String SURROUND_CATEGORY_LABEL = "SURROUND.CATEGORY_LABEL"; 
  /**
   * Maps to a prompt asking for the element that should enclose the chosen elements.
   */
  public final static String SURROUND_ELEMENT_LABEL = "SURROUND.ELEMENT_LABEL";
  // databinding stuff
  public final static String DATABINDING_TOOLTIP = "DATABINDING.TOOLTIP"; 
  /**
   * The tooltip and this title both map to "Enlazar a datos".
   */
  public final static String DATABINDING_TITLE = "DATABINDING.TITLE";
  /**
   * Despite its name, this key maps to a prompt asking the user to choose the data source to bind
   * to.
   */
  public final static String DATABINDING_NOBINDEXPRESSION = "DATABINDING.NOBINDEXPRESSION";
  public final static String DATABINDING_DATA = "DATABINDING.DATA";
  public final static String DATABINDING_EXPRESSION = "DATABINDING.EXPRESSION";
  /**
   * Maps to the message shown when there are no data sources available.
   */
  public final static String DATABINDING_NODATA = "DATABINDING.NODATA";

  // ----- add attribute -----
  public final static String ADDATTRIBUTE_NAME = "ADDATTRIBUTE.NAME"; 
  /**
   * Maps to "Agregar Prop&iedad...", a name with an ellipsis; ADDATTRIBUTE_TITLE maps to the same
   * words without the '&' or ellipsis.
   */
  public final static String ADDATTRIBUTE_TITLE = "ADDATTRIBUTE.TITLE";
  /**
   * Pattern "Agregar Propiedad {0}", taking one argument.
   */
  public final static String ADDATTRIBUTE_TRANS_NAME = "ADDATTRIBUTE.TRANS_NAME";
  public final static String ADDATTRIBUTE_NAMESPACE = "ADDATTRIBUTE.NAMESPACE";
  public final static String ADDATTRIBUTE_PREFIX = "ADDATTRIBUTE.PREFIX";
  public final static String ADDATTRIBUTE_LOCALNAME = "ADDATTRIBUTE.LOCALNAME";
  public final static String ADDATTRIBUTE_VALUE = "ADDATTRIBUTE.VALUE";
  /**
   * These two messages ask for a namespace and for a local name respectively and take no
   * arguments.
   */
  public final static String ADDATTRIBUTE_NAMESPACE_ERROR = "ADDATTRIBUTE.NAMESPACE_ERROR";
  public final static String ADDATTRIBUTE_LOCALNAME_ERROR = "ADDATTRIBUTE.LOCALNAME_ERROR";
  /**
   * The key string is "ADDATRRIBUTE_PATTERN_ERROR" exactly, with an underscore where the other
   * add-attribute keys use a dot, so a lookup must use this constant or that exact text; the value
   * "...coincida con el patrón, {0}" with argument "[a-z]+" ends in "patrón, [a-z]+".
   */
  public final static String ADDATRRIBUTE_PATTERN_ERROR = "ADDATRRIBUTE_PATTERN_ERROR";

  //----- key picker -----
  public final static String KEY_PICKER_CATEGORY_LABEL = "KEY_PICKER.CATEGORY_LABEL";
  /**
   * The category label here mirrors the surround category label, minus the "que los rodee"
   * wording.
   */
  public final static String KEY_PICKER_ELEMENT_LABEL = "KEY_PICKER.ELEMENT_LABEL";
  public final static String KEY_PICKER_DESCRIPTION = "KEY_PICKER.DESCRIPTION";
  
  /**
   * This key and VALUE_LABEL carry no group prefix in their key strings; VALUE_LABEL maps to
   * "&Valor:", the same text as ADDATTRIBUTE_VALUE.
   */
  public final static String BROWSE = "BROWSE";
  public final static String VALUE_LABEL = "VALUE_LABEL";
  
  //----- XML creator -----
  public final static String XML_CREATOR_CREATE_FORMAT_KEY = "XML_CREATOR_CREATE_FORMAT_KEY";
  /**
   * This and XML_CREATOR_EDIT_FORMAT_KEY take one argument each: "Insertar {0}" and "Editar {0}".
   */
  public final static String XML_INSERT_ITEM_FORMAT_KEY = "XML_INSERT_ITEM_FORMAT_KEY";
  /**
   * The formatted and plain insert-item keys differ only in the trailing " {0}".
   */
  public final static String XML_INSERT_ITEM_KEY = "XML_INSERT_ITEM_KEY";
  public final static String XML_CREATOR_EDIT_FORMAT_KEY = "XML_CREATOR_EDIT_FORMAT_KEY";

  //----- comment creator -----
  public final static String COMMENT_CREATOR_TITLE = "COMMENT_CREATOR_TITLE";
  /**
   * Maps to "&Comentario:", while COMMENT_CREATOR_TITLE maps to the same word without the '&' and
   * colon.
   */
  public final static String COMMENT_CREATOR_LABEL = "COMMENT_CREATOR_LABEL";
  /**
   * The value embeds escaped double quotes around "--"; if the text is used as a MessageFormat
   * pattern, a single quote added here would need doubling to stay literal.
   */
  public final static String COMMENT_CREATOR_ERROR_DASH = "COMMENT_CREATOR_ERROR_DASH";

  //----- text creator -----
  public final static String TEXT_CREATOR_TITLE = "TEXT_CREATOR_TITLE";
  /**
   * Maps to "&Texto:", the same text as CDATA_CREATOR_LABEL.
   */
  public final static String TEXT_CREATOR_LABEL = "TEXT_CREATOR_LABEL";
  /**
   * Maps to the message that the text must not be empty.
   */
  public final static String TEXT_CREATOR_ERROR = "TEXT_CREATOR_ERROR";

  //----- CDATA creator -----
  public final static String CDATA_CREATOR_TITLE = "CDATA_CREATOR_TITLE";
  /**
   * Only a title and a label are defined for the CDATA creator; it has no error key.
   */
  public final static String CDATA_CREATOR_LABEL = "CDATA_CREATOR_LABEL";

  //----- processing instruction creator -----
  public final static String PROCESSINGINSTRUCTION_CREATOR_TITLE = "PROCESSINGINSTRUCTION_CREATOR_TITLE";
  /**
   * Target and data labels are separate keys, and the data label maps to "&Datos:", the same text
   * as DATABINDING_DATA.
   */
  public final static String PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL = "PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL";
  public final static String PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL = "PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL";
  /**
   * The three target errors cover an empty target, a target that is any case-insensitive variant
   * of "xml", and a target containing a space.
   */
  public final static String PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY = "PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY";
  public final static String PROCESSINGINSTRUCTION_CREATOR_ERROR_XML = "PROCESSINGINSTRUCTION_CREATOR_ERROR_XML";
  public final static String PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE = "PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE";
  
  // list editor
  public final static String LIST_EDITOR_LABEL = "LIST_EDITOR_LABEL";
  /**
   * Within this group, the letters that follow '&' (L, N, u, P, F, r, b) are all different from
   * one another.
   */
  public final static String LIST_EDITOR_NEW_BUTTON = "LIST_EDITOR_NEW_BUTTON";
  public final static String LIST_EDITOR_DELETE_BUTTON = "LIST_EDITOR_DELETE_BUTTON";
	/**
	 * The top and bottom buttons map to "&Principio" and "&Fin".
	 */
	public final static String LIST_EDITOR_TOP_BUTTON = "LIST_EDITOR_TOP_BUTTON";
	public final static String LIST_EDITOR_BOTTOM_BUTTON = "LIST_EDITOR_BOTTOM_BUTTON";
	public final static String LIST_EDITOR_UP_BUTTON = "LIST_EDITOR_UP_BUTTON";
	public final static String LIST_EDITOR_DOWN_BUTTON = "LIST_EDITOR_DOWN_BUTTON";
  
  //----- component error -----
  public final static String XMLCOMPONENTERROR = "XMLCOMPONENTERROR";

  //----- edit property -----
  public final static String EDIT_ACTION_NAME = "EDIT_ACTION_NAME";
  /**
   * Pattern "Editar Propiedad - {0}"; with argument "ancho" it becomes "Editar Propiedad - ancho".
   */
  public final static String EDIT_DIALOG_TITLE = "EDIT_DIALOG_TITLE";

  // declared after the key constants so the initializer refers to them without a forward reference
  static final Object[][] contents = {
    //----- QName editor strings
		{ QNAME_EDITOR_NAMESPACE_PROMPT, "&Espacio de Nombres:"},
		{ QNAME_EDITOR_NAME_PROMPT, "&Nombre:" },

		{ QNAME_EDITOR_ERROR_WINDOW_MESSAGE,
			"No se ha podido crear el nombre cualificado. Aseg\u00farese de que ha introducido un espacio de nombres y un nombre v\u00E1lidos."},
    { QNAME_EDITOR_ERROR_WINDOW_TITLE, "Error al Crear el Nombre Cualificado" },

		// xsd:ID editor
		{XSDID_EDITOR_DUPLICATE_ID, "Se ha especificado un valor duplicado para el atributo de tipo xsd:ID"},

		// inspector strings
		{ INSPECTOR_ERROR_TITLE_FORMAT, "Error al cambiar {0}"},
		{ INSPECTOR_ERROR_MESSAGE_FORMAT, "No se puede definir {0} como {1}. {2}"},
    { INSPECTOR_BIND_ACTION_FORMAT, "Enlazar {0} a datos" },
    { INSPECTOR_UNBIND_ACTION_FORMAT, "Eliminar enlace de datos en {0}" },
    { INSPECTOR_RESET_ACTION, "Restablecer Valores por Defecto" },
    { INSPECTOR_SET_TO_DEFAULT_FORMAT, "Definir en valor por defecto {0}" },

		//--- palette strings
		{PALETTE_NO_PALETTE_PAGES, "No hay p\u00E1ginas de paleta disponibles"},
		{PALETTE_PREFERRED_PAGE_TITLE, "Componentes Preferidos"},
		{PALETTE_NO_ACTIVE_VIEW_ERROR_MESSAGE, "No se puede insertar porque no hay ninguna vista activa"},
		{PALETTE_NO_CURSOR_ERROR_MESSAGE, "No se puede insertar porque no hay ubicaci\u00F3n del cursor"},
		{PALETTE_CREATE_ITEM_ACTION_FORMAT, "Crear {0}"},

		{ERROR_DIALOG_TITLE, "Error"},

		{CONVERT_ACTION_FORMAT, "Convertir {0}"},

		// insert dialog
		{INSERT_DIALOG_MESSAGE_FORMAT, "Seleccione el elemento {0} que crear:"},
		{OVERFLOW_TITLE, "M\u00E1s..."},

		//------ wizard strings 
			{ NODE_WIZARD_REQUIRED_ATTR_FORMAT, "Introduzca un valor para el atributo necesario: {0}"},
		{NODE_WIZARD_ENTER_COMMON_PROPERTIES_TITLE, "Propiedades Comunes"},
		{NODE_WIZARD_COMMON_PROPERTIES_TITLE, "Propiedades Comunes"},
		{NODE_WIZARD_ENTER_ADVANCED_PROPERTIES_TITLE, "Propiedades Avanzadas"},
		{NODE_WIZARD_ADVANCED_PROPERTIES_TITLE, "Propiedades Avanzadas"},
		{NODE_WIZARD_ENTER_COMMON_PROPERTIES_LABEL, "Introduzca valor&es para las propiedades comunes:"},
		{NODE_WIZARD_ENTER_OPTIONAL_PROPERTIES_LABEL, "Introduzca valor&es para las propiedades opcionales adicionales:"},
		{ NODE_WIZARD_REQUIRED_ATTR_HINT, "* indica que es necesario" },
		{ NODE_WIZARD_CREATE_TITLE_FORMAT, "Insertar {0}"},
		{ NODE_WIZARD_TITLE_FORMAT, "Propiedades de {0}"},

		// drag and drop
		{ DND_REMOVE_NODES_DESCRIPTION, "Eliminar Nodos" },

		// layout
		{ LAYOUT_UP_ACTION, "Arriba" },
		{ LAYOUT_DOWN_ACTION, "Abajo" },
		{ LAYOUT_LEFT_ACTION, "Izquierda" },
		{ LAYOUT_RIGHT_ACTION, "Derecha" },

		//------ none wizard strings
		{NODE_WIZARD_NONE_PROPERTIES_TITLE, "Ninguna"},
		{NODE_WIZARD_NONE_PROPERTIES_DESCRIPTION_FORMAT, "{0} no tiene propiedades para editar."},
      
      // surround 
      { SURROUND_SURROUND_MENU_NAME, "&Rodear con..."},
      { SURROUND_SURROUND_TITLE, "Rodear con"},
      { SURROUND_CATEGORY_LABEL, "Seleccione la &categor\u00EDa de componentes en los que desea encontrar un elemento que los rodee:"},
      { SURROUND_ELEMENT_LABEL, "Seleccione el &elemento que debe rodear a los elementos elegidos:"},
      // databinding
      { DATABINDING_TOOLTIP, "Enlazar a datos" },
      { DATABINDING_TITLE, "Enlazar a datos" },
      { DATABINDING_NOBINDEXPRESSION, "Seleccione el origen de datos al que desea enlazar."},
      { DATABINDING_DATA, "&Datos:" },
      { DATABINDING_EXPRESSION, "E&xpresi\u00F3n:" },
      { DATABINDING_NODATA, "No hay or\u00EDgenes de datos disponibles" },
      { ADDATTRIBUTE_NAME, "Agregar Prop&iedad..." },
      { ADDATTRIBUTE_TITLE, "Agregar Propiedad" },
      { ADDATTRIBUTE_TRANS_NAME, "Agregar Propiedad {0}"},
      { ADDATTRIBUTE_NAMESPACE, "&Espacio de Nombres:" },
      { ADDATTRIBUTE_PREFIX, "&Prefijo:" },
      { ADDATTRIBUTE_LOCALNAME, "Nombre &Local:" },
      { ADDATTRIBUTE_VALUE, "&Valor:" },
      { ADDATTRIBUTE_NAMESPACE_ERROR, "Especifique un Espacio de Nombres" },
      { ADDATTRIBUTE_LOCALNAME_ERROR, "Especifique un Nombre Local" },
      { ADDATRRIBUTE_PATTERN_ERROR, "Especifique un nombre local que coincida con el patr\u00F3n, {0}" }, 

      // key picker strings
      { KEY_PICKER_CATEGORY_LABEL, "Seleccione la &categor\u00EDa de componentes en los que desea encontrar un elemento:"},
      { KEY_PICKER_ELEMENT_LABEL, "Selecc&ione el elemento que desea crear:"},
      { KEY_PICKER_DESCRIPTION, "&Descripci\u00F3n:" },

      { BROWSE, "Examinar..." },
      { VALUE_LABEL, "&Valor:" },

      // XML creator strings
      { XML_CREATOR_CREATE_FORMAT_KEY, "Insertar {0}" },
      { XML_INSERT_ITEM_FORMAT_KEY, "Insertar Elemento {0}"},
      { XML_INSERT_ITEM_KEY, "Insertar Elemento" },
      { XML_CREATOR_EDIT_FORMAT_KEY, "Editar {0}"},

      // comment creator strings
      { COMMENT_CREATOR_TITLE, "Comentario" },
      { COMMENT_CREATOR_LABEL, "&Comentario:" },
      { COMMENT_CREATOR_ERROR_DASH, "El comentario no debe contener \"--\"." },

      // text creator strings
      { TEXT_CREATOR_TITLE, "Texto" },
      { TEXT_CREATOR_LABEL, "&Texto:" },
      { TEXT_CREATOR_ERROR, "El texto no debe estar vac\u00EDo." },

      // CDATA creator strings
      { CDATA_CREATOR_TITLE, "CDATA" },
      { CDATA_CREATOR_LABEL, "&Texto:" },

      // processing instruction creator strings
      { PROCESSINGINSTRUCTION_CREATOR_TITLE, "Instrucci\u00F3n de Procesamiento" },
      { PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL, "Des&tino:" },
      { PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL, "&Datos:" },
      { PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY, "El destino no debe estar vac\u00EDo." },
      { PROCESSINGINSTRUCTION_CREATOR_ERROR_XML, "El destino no debe ser ninguna variaci\u00F3n no sensible a may\u00FAsculas/min\u00FAsculas de \"xml\"." },
      { PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE, "El destino de la instrucci\u00F3n de procesamiento no debe contener \" \"." },

      // list editor
      { LIST_EDITOR_LABEL, "Elementos de &Lista:" },
			{ LIST_EDITOR_NEW_BUTTON, "&Nuevo" },
			{ LIST_EDITOR_DELETE_BUTTON, "S&uprimir" },
			{ LIST_EDITOR_TOP_BUTTON, "&Principio" },
			{ LIST_EDITOR_BOTTOM_BUTTON, "&Fin" },
			{ LIST_EDITOR_UP_BUTTON, "A&rriba" },
			{ LIST_EDITOR_DOWN_BUTTON, "A&bajo" },
         
      // component error
      { XMLCOMPONENTERROR, "Error" },

      // edit property
      { EDIT_ACTION_NAME, "Editar..." },
      { EDIT_DIALOG_TITLE, "Editar Propiedad - {0}" },

  };
}
