/*
 * Supplies the French text for a set of user-interface message keys. ListResourceBundle asks
 * getContents for the key/value table, and the public String constants below repeat each key so
 * callers can look text up without retyping the string. The _fr suffix is what
 * ResourceBundle.getBundle matches against a French locale for this bundle's base name. A lookup
 * of a key that no bundle in the chain defines throws MissingResourceException. Values holding
 * {0}, {1} or {2} are patterns for java.text.MessageFormat substitution; the rest are plain text.
 */
package oracle.bali.xml.gui.swing.resource;

import java.util.ListResourceBundle;

/**
 * Localized string resources, French locale.
 */
public class SwingBundle_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on first lookup and copies the pairs into its own table, so
   * later lookups do not come back here. It hands back the shared static array rather than
   * building a new one on each call.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is one {key, value} pair, and keys must be unique, since the lookup table keeps only
   * one value per key. A null key or value makes loading throw NullPointerException. In rows that
   * hold a placeholder, an apostrophe is written twice because MessageFormat treats a single quote
   * as the start of literal text: formatting "Sélectionner l''élément {0} à créer :" with "table"
   * yields "Sélectionner l'élément table à créer :". Rows without placeholders, such as the
   * duplicate-ID message, keep a single apostrophe.
   */
  static final Object[][] contents =
    {{"QNAME_EDITOR.NAMESPACE_PROMPT", "Espace de &noms :"},
     {"QNAME_EDITOR.NAME_PROMPT", "N&om :"},
     {"QNAME_EDITOR.ERROR_WINDOW_MESSAGE",
      "Impossible de créer le nom qualifié. Assurez-vous que l'espace de noms et le nom que vous avez indiqués sont valides."},
     {"QNAME_EDITOR.ERROR_WINDOW_TITLE", "Erreur lors de la création du nom qualifié"},
     {"XSDID_EDITOR.DUPLICATE_ID", "Valeur en double indiquée pour l'attribut de type xsd:ID"},
     {"INSPECTOR.ERROR_TITLE_FORMAT", "Erreur lors de la modification de {0}"},
     {"INSPECTOR.ERROR_MESSAGE_FORMAT", "Impossible de définir {0} avec la valeur {1}. {2}"},
     {"INSPECTOR.BIND_ACTION_FORMAT", "Lier {0} aux données"},
     {"INSPECTOR.UNBIND_ACTION_FORMAT", "Enlever la liaison de données pour {0}"},
     {"INSPECTOR.RESET_ACTION", "Rétablir la valeur par défaut"},
     {"INSPECTOR.SET_TO_DEFAULT_FORMAT", "Attribuer la valeur par défaut {0}"},
     {"PALETTE.NO_PALETTE_PAGES", "Aucune page de palette n'est disponible"},
     {"PALETTE.PREFERRED_PAGE_TITLE", "Composants préférés"},
     {"PALETTE.NO_ACTIVE_VIEW_ERROR_MESSAGE", "Insertion impossible : il n'y a pas de vue active"},
     {"PALETTE.NO_CURSOR_ERROR_MESSAGE", "Insertion impossible : il n'y a pas de position du curseur"},
     {"PALETTE.CREATE_ITEM_ACTION_FORMAT", "Créer {0}"}, {"ERROR_DIALOG_TITLE", "Erreur"},
     {"CONVERT_ACTION_FORMAT", "Convertir {0}"},
     {"INSERT_DIALOG.MESSAGE_FORMAT", "Sélectionner l''élément {0} à créer :"}, {"OVERFLOW_TITLE", "Plus..."},
     {"NODE_WIZARD.REQUIRED_ATTR_FORMAT", "Saisissez une valeur pour l''attribut obligatoire : {0}"},
     {"NODE_WIZARD.ENTER_COMMON_PROPERTIES_TITLE", "Propriétés communes"},
     {"NODE_WIZARD.COMMON_PROPERTIES_TITLE", "Propriétés communes"},
     {"NODE_WIZARD.ENTER_ADVANCED_PROPERTIES_TITLE", "Propriétés avancées"},
     {"NODE_WIZARD.ADVANCED_PROPERTIES_TITLE", "Propriétés avancées"},
     {"NODE_WIZARD.ENTER_COMMON_PROPERTIES_LABEL", "&Saisissez des valeurs pour les propriétés communes :"},
     {"NODE_WIZARD.ENTER_OPTIONAL_PROPERTIES_LABEL",
      "&Saisissez des valeurs pour les éventuelles propriétés facultatives :"},
     {"NODE_WIZARD.REQUIRED_ATTR_HINT", "* = obligatoire"},
     {"NODE_WIZARD.CREATE_TITLE_FORMAT", "Insérer {0}"}, {"NODE_WIZARD.TITLE_FORMAT", "Propriétés {0}"},
     {"DND.REMOVE_NODES_DESCRIPTION", "Enlever des noeuds"}, {"LAYOUT.UP_ACTION", "Haut"},
     {"LAYOUT.DOWN_ACTION", "Bas"}, {"LAYOUT.LEFT_ACTION", "Gauche"}, {"LAYOUT.RIGHT_ACTION", "Droite"},
     {"NODE_WIZARD.NONE_PROPERTIES_TITLE", "Aucun"},
     {"NODE_WIZARD.NONE_PROPERTIES_DESCRIPTION_FORMAT",
      "{0} n''a pas de propriétés susceptibles d''être modifiées."},
     {"SURROUND.SURROUND_MENU_NAME", "Entourer &par..."}, {"SURROUND.SURROUND_TITLE", "Entourer par"},
     {"SURROUND.CATEGORY_LABEL",
      "Sélectionner la &catégorie des composants parmi lesquels rechercher un élément entourant :"},
     {"SURROUND.ELEMENT_LABEL", "Sélectionner l'élément devant &entourer les éléments sélectionnés :"},
     {"DATABINDING.TOOLTIP", "Lier aux données"}, {"DATABINDING.TITLE", "Lier aux données"},
     {"DATABINDING.NOBINDEXPRESSION", "Sélectionnez la source de données à laquelle se lier."},
     {"DATABINDING.DATA", "&Données :"}, {"DATABINDING.EXPRESSION", "E&xpression :"},
     {"DATABINDING.NODATA", "Aucune source de données n'est disponible"},
     {"ADDATTRIBUTE.NAME", "Ajouter une &propriété..."}, {"ADDATTRIBUTE.TITLE", "Ajouter une propriété"},
     {"ADDATTRIBUTE.TRANS_NAME", "Ajouter la propriété {0}"}, {"ADDATTRIBUTE.NAMESPACE", "Espace de &noms :"},
     {"ADDATTRIBUTE.PREFIX", "&Préfixe :"}, {"ADDATTRIBUTE.LOCALNAME", "&Nom local :"},
     {"ADDATTRIBUTE.VALUE", "&Valeur :"}, {"ADDATTRIBUTE.NAMESPACE_ERROR", "Indiquez un espace de noms"},
     {"ADDATTRIBUTE.LOCALNAME_ERROR", "Indiquez un nom local"},
     {"ADDATRRIBUTE_PATTERN_ERROR", "Indiquez un nom local correspondant au modèle, {0}"},
     {"KEY_PICKER.CATEGORY_LABEL",
      "Sélectionner la &catégorie des composants parmi lesquels rechercher un élément :"},
     {"KEY_PICKER.ELEMENT_LABEL", "Sélect&ionner l'élément à créer :"}, {"KEY_PICKER.DESCRIPTION", "&Description :"},
     {"BROWSE", "Parcourir..."}, {"VALUE_LABEL", "&Valeur :"},
     {"XML_CREATOR_CREATE_FORMAT_KEY", "Insérer {0}"},
     {"XML_INSERT_ITEM_FORMAT_KEY", "Insérer l''élément {0}"}, {"XML_INSERT_ITEM_KEY", "Insérer un élément"},
     {"XML_CREATOR_EDIT_FORMAT_KEY", "Modifier {0}"}, {"COMMENT_CREATOR_TITLE", "Commentaire"},
     {"COMMENT_CREATOR_LABEL", "&Commentaire :"},
     {"COMMENT_CREATOR_ERROR_DASH", "Le commentaire ne doit pas contenir \"--\"."}, {"TEXT_CREATOR_TITLE", "Texte"},
     {"TEXT_CREATOR_LABEL", "&Texte :"}, {"TEXT_CREATOR_ERROR", "Le texte ne doit pas être vide."},
     {"CDATA_CREATOR_TITLE", "CDATA"}, {"CDATA_CREATOR_LABEL", "&Texte :"},
     {"PROCESSINGINSTRUCTION_CREATOR_TITLE", "Instruction de traitement"},
     {"PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL", "&Cible :"},
     {"PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL", "&Données :"},
     {"PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY", "La cible ne doit pas être vide."},
     {"PROCESSINGINSTRUCTION_CREATOR_ERROR_XML", "La cible doit avoir pour valeur exacte \"xml\", en minuscules."},
     {"PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE",
      "La cible de l'instruction de traitement ne doit pas contenir \" \"."},
     {"LIST_EDITOR_LABEL", "Eléments de &liste :"}, {"LIST_EDITOR_NEW_BUTTON", "&Nouveau"},
     {"LIST_EDITOR_DELETE_BUTTON", "&Supprimer"}, {"LIST_EDITOR_TOP_BUTTON", "&Haut"},
     {"LIST_EDITOR_BOTTOM_BUTTON", "&Bas"}, {"LIST_EDITOR_UP_BUTTON", "&Vers le haut"},
     {"LIST_EDITOR_DOWN_BUTTON", "Vers &le bas"}, {"XMLCOMPONENTERROR", "Erreur"},
     {"EDIT_ACTION_NAME", "Modifier..."}, {"EDIT_DIALOG_TITLE", "Modifier la propriété - {0}"}};

  /**
   * Each constant's value is exactly the key of one row in contents, so
   * getString(QNAME_EDITOR_NAMESPACE_PROMPT) returns "Espace de &noms :". Changing a key on one
   * side without the other makes that lookup throw MissingResourceException. The ampersand inside
   * such labels is part of the stored text and comes back unchanged.
   */
  public static final String QNAME_EDITOR_NAMESPACE_PROMPT       = "QNAME_EDITOR.NAMESPACE_PROMPT";
  public static final String QNAME_EDITOR_NAME_PROMPT            = "QNAME_EDITOR.NAME_PROMPT";
  public static final String QNAME_EDITOR_ERROR_WINDOW_MESSAGE   = "QNAME_EDITOR.ERROR_WINDOW_MESSAGE";
  public static final String QNAME_EDITOR_ERROR_WINDOW_TITLE     = "QNAME_EDITOR.ERROR_WINDOW_TITLE";
  public static final String XSDID_EDITOR_DUPLICATE_ID           = "XSDID_EDITOR.DUPLICATE_ID";
  public static final String INSPECTOR_ERROR_TITLE_FORMAT        = "INSPECTOR.ERROR_TITLE_FORMAT";
  /**
   * Three placeholders, filled in order: the arguments "width", "abc" and "Nombre attendu." give
   * "Impossible de définir width avec la valeur abc. Nombre attendu."
   */
  public static final String INSPECTOR_ERROR_MESSAGE_FORMAT      = "INSPECTOR.ERROR_MESSAGE_FORMAT";
  /**
   * The bind and unbind texts take the same single argument, so one property name can be passed to
   * either pattern.
   */
  public static final String INSPECTOR_BIND_ACTION_FORMAT        = "INSPECTOR.BIND_ACTION_FORMAT";
  public static final String INSPECTOR_UNBIND_ACTION_FORMAT      = "INSPECTOR.UNBIND_ACTION_FORMAT";
  public static final String INSPECTOR_RESET_ACTION              = "INSPECTOR.RESET_ACTION";
  public static final String INSPECTOR_SET_TO_DEFAULT_FORMAT     = "INSPECTOR.SET_TO_DEFAULT_FORMAT";
  public static final String PALETTE_NO_PALETTE_PAGES            = "PALETTE.NO_PALETTE_PAGES";
  public static final String PALETTE_PREFERRED_PAGE_TITLE        = "PALETTE.PREFERRED_PAGE_TITLE";
  public static final String PALETTE_NO_ACTIVE_VIEW_ERROR_MESSAGE = "PALETTE.NO_ACTIVE_VIEW_ERROR_MESSAGE";
  public static final String PALETTE_NO_CURSOR_ERROR_MESSAGE     = "PALETTE.NO_CURSOR_ERROR_MESSAGE";
  public static final String PALETTE_CREATE_ITEM_ACTION_FORMAT   = "PALETTE.CREATE_ITEM_ACTION_FORMAT";
  /**
   * Shares the text "Erreur" with XMLCOMPONENTERROR, but the two are separate keys, and either
   * text can change without affecting the other.
   */
  public static final String ERROR_DIALOG_TITLE                  = "ERROR_DIALOG_TITLE";
  public static final String CONVERT_ACTION_FORMAT               = "CONVERT_ACTION_FORMAT";
  /**
   * Its text doubles the apostrophe in l''élément, so it must go through a formatter before
   * display; shown raw, both quote marks would appear.
   */
  public static final String INSERT_DIALOG_MESSAGE_FORMAT        = "INSERT_DIALOG.MESSAGE_FORMAT";
  public static final String OVERFLOW_TITLE                      = "OVERFLOW_TITLE";
  /**
   * The pattern substitutes the attribute name: "id" gives "Saisissez une valeur pour l'attribut
   * obligatoire : id".
   */
  public static final String NODE_WIZARD_REQUIRED_ATTR_FORMAT    = "NODE_WIZARD.REQUIRED_ATTR_FORMAT";
  /**
   * The ENTER_ and plain forms of the common and advanced titles map to identical French text
   * under distinct keys, so each pair resolves to the same string.
   */
  public static final String NODE_WIZARD_ENTER_COMMON_PROPERTIES_TITLE = "NODE_WIZARD.ENTER_COMMON_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_COMMON_PROPERTIES_TITLE = "NODE_WIZARD.COMMON_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_ENTER_ADVANCED_PROPERTIES_TITLE =
    "NODE_WIZARD.ENTER_ADVANCED_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_ADVANCED_PROPERTIES_TITLE =
    "NODE_WIZARD.ADVANCED_PROPERTIES_TITLE";
  public static final String NODE_WIZARD_ENTER_COMMON_PROPERTIES_LABEL =
    "NODE_WIZARD.ENTER_COMMON_PROPERTIES_LABEL";
  public static final String NODE_WIZARD_ENTER_OPTIONAL_PROPERTIES_LABEL =
    "NODE_WIZARD.ENTER_OPTIONAL_PROPERTIES_LABEL";
  public static final String NODE_WIZARD_REQUIRED_ATTR_HINT      = "NODE_WIZARD.REQUIRED_ATTR_HINT";
  public static final String NODE_WIZARD_CREATE_TITLE_FORMAT     = "NODE_WIZARD.CREATE_TITLE_FORMAT";
  /**
   * With "table" as the argument this gives "Propriétés table", while the create form gives
   * "Insérer table".
   */
  public static final String NODE_WIZARD_TITLE_FORMAT            = "NODE_WIZARD.TITLE_FORMAT";
  public static final String DND_REMOVE_NODES_DESCRIPTION        = "DND.REMOVE_NODES_DESCRIPTION";
  public static final String LAYOUT_UP_ACTION                    = "LAYOUT.UP_ACTION";
  public static final String LAYOUT_DOWN_ACTION                  = "LAYOUT.DOWN_ACTION";
  public static final String LAYOUT_LEFT_ACTION                  = "LAYOUT.LEFT_ACTION";
  public static final String LAYOUT_RIGHT_ACTION                 = "LAYOUT.RIGHT_ACTION";
  public static final String NODE_WIZARD_NONE_PROPERTIES_TITLE   = "NODE_WIZARD.NONE_PROPERTIES_TITLE";
  /**
   * With {0} = "table" the formatted text reads "table n'a pas de propriétés susceptibles d'être
   * modifiées."; both doubled apostrophes collapse to one.
   */
  public static final String NODE_WIZARD_NONE_PROPERTIES_DESCRIPTION_FORMAT =
    "NODE_WIZARD.NONE_PROPERTIES_DESCRIPTION_FORMAT";
  public static final String SURROUND_SURROUND_MENU_NAME         = "SURROUND.SURROUND_MENU_NAME";
  public static final String SURROUND_SURROUND_TITLE             = "SURROUND.SURROUND_TITLE";
  public static final String SURROUND_CATEGORY_LABEL             = "SURROUND.CATEGORY_LABEL";
  public static final String SURROUND_ELEMENT_LABEL              = "SURROUND.ELEMENT_LABEL";
  public static final String DATABINDING_TOOLTIP                 = "DATABINDING.TOOLTIP";
  public static final String DATABINDING_TITLE                   = "DATABINDING.TITLE";
  public static final String DATABINDING_NOBINDEXPRESSION        = "DATABINDING.NOBINDEXPRESSION";
  public static final String DATABINDING_DATA                    = "DATABINDING.DATA";
  public static final String DATABINDING_EXPRESSION              = "DATABINDING.EXPRESSION";
  public static final String DATABINDING_NODATA                  = "DATABINDING.NODATA";
  public static final String ADDATTRIBUTE_NAME                   = "ADDATTRIBUTE.NAME";
  public static final String ADDATTRIBUTE_TITLE                  = "ADDATTRIBUTE.TITLE";
  /**
   * Takes the property name as its one argument: "width" gives "Ajouter la propriété width".
   */
  public static final String ADDATTRIBUTE_TRANS_NAME             = "ADDATTRIBUTE.TRANS_NAME";
  public static final String ADDATTRIBUTE_NAMESPACE              = "ADDATTRIBUTE.NAMESPACE";
  public static final String ADDATTRIBUTE_PREFIX                 = "ADDATTRIBUTE.PREFIX";
  public static final String ADDATTRIBUTE_LOCALNAME              = "ADDATTRIBUTE.LOCALNAME";
  public static final String ADDATTRIBUTE_VALUE                  = "ADDATTRIBUTE.VALUE";
  public static final String ADDATTRIBUTE_NAMESPACE_ERROR        = "ADDATTRIBUTE.NAMESPACE_ERROR";
  public static final String ADDATTRIBUTE_LOCALNAME_ERROR        = "ADDATTRIBUTE.LOCALNAME_ERROR";
  /**
   * Unlike the ADDATTRIBUTE.* keys, this one has no dot and spells its prefix ADDATRRIBUTE. The
   * contents row uses the same spelling, and the two must stay identical for the lookup to
   * succeed. Its pattern appends the expected pattern as {0}.
   */
  public static final String ADDATRRIBUTE_PATTERN_ERROR          = "ADDATRRIBUTE_PATTERN_ERROR";
  public static final String KEY_PICKER_CATEGORY_LABEL           = "KEY_PICKER.CATEGORY_LABEL";
  public static final String KEY_PICKER_ELEMENT_LABEL            = "KEY_PICKER.ELEMENT_LABEL";
  public static final String KEY_PICKER_DESCRIPTION              = "KEY_PICKER.DESCRIPTION";
  public static final String BROWSE                              = "BROWSE";
  public static final String VALUE_LABEL                         = "VALUE_LABEL";
  /**
   * XML_CREATOR_CREATE_FORMAT_KEY and NODE_WIZARD_CREATE_TITLE_FORMAT both map to "Insérer {0}"
   * under different keys.
   */
  public static final String XML_CREATOR_CREATE_FORMAT_KEY       = "XML_CREATOR_CREATE_FORMAT_KEY";
  public static final String XML_INSERT_ITEM_FORMAT_KEY          = "XML_INSERT_ITEM_FORMAT_KEY";
  public static final String XML_INSERT_ITEM_KEY                 = "XML_INSERT_ITEM_KEY";
  public static final String XML_CREATOR_EDIT_FORMAT_KEY         = "XML_CREATOR_EDIT_FORMAT_KEY";
  public static final String COMMENT_CREATOR_TITLE               = "COMMENT_CREATOR_TITLE";
  public static final String COMMENT_CREATOR_LABEL               = "COMMENT_CREATOR_LABEL";
  /**
   * The stored text carries literal double quotes around the two dashes, written with Java escapes
   * in contents.
   */
  public static final String COMMENT_CREATOR_ERROR_DASH          = "COMMENT_CREATOR_ERROR_DASH";
  public static final String TEXT_CREATOR_TITLE                  = "TEXT_CREATOR_TITLE";
  public static final String TEXT_CREATOR_LABEL                  = "TEXT_CREATOR_LABEL";
  public static final String TEXT_CREATOR_ERROR                  = "TEXT_CREATOR_ERROR";
  public static final String CDATA_CREATOR_TITLE                 = "CDATA_CREATOR_TITLE";
  public static final String CDATA_CREATOR_LABEL                 = "CDATA_CREATOR_LABEL";
  public static final String PROCESSINGINSTRUCTION_CREATOR_TITLE = "PROCESSINGINSTRUCTION_CREATOR_TITLE";
  public static final String PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL =
    "PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL";
  public static final String PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL =
    "PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL";
  public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY =
    "PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY";
  /**
   * Its text quotes "xml" with escaped double quotes and has no placeholder.
   */
  public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_XML =
    "PROCESSINGINSTRUCTION_CREATOR_ERROR_XML";
  /**
   * This text has no placeholder and a single apostrophe. Passing it through MessageFormat would
   * drop that quote, so the apostrophe appears only when the string from getString is shown as is.
   */
  public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE =
    "PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE";
  /**
   * The label and six button texts below are plain strings with no placeholders.
   */
  public static final String LIST_EDITOR_LABEL                   = "LIST_EDITOR_LABEL";
  public static final String LIST_EDITOR_NEW_BUTTON              = "LIST_EDITOR_NEW_BUTTON";
  public static final String LIST_EDITOR_DELETE_BUTTON           = "LIST_EDITOR_DELETE_BUTTON";
  public static final String LIST_EDITOR_TOP_BUTTON              = "LIST_EDITOR_TOP_BUTTON";
  public static final String LIST_EDITOR_BOTTOM_BUTTON           = "LIST_EDITOR_BOTTOM_BUTTON";
  public static final String LIST_EDITOR_UP_BUTTON               = "LIST_EDITOR_UP_BUTTON";
  public static final String LIST_EDITOR_DOWN_BUTTON             = "LIST_EDITOR_DOWN_BUTTON";
  public static final String XMLCOMPONENTERROR                   = "XMLCOMPONENTERROR";
  public static final String EDIT_ACTION_NAME                    = "EDIT_ACTION_NAME";
  /**
   * The one placeholder takes the property name: "width" gives "Modifier la propriété - width".
   */
  public static final String EDIT_DIALOG_TITLE                   = "EDIT_DIALOG_TITLE";
}
