/*
 * Supplies the Brazilian Portuguese text for a set of Swing dialogs, property inspectors,
 * palettes, wizards, list editors and XML node creators as a ListResourceBundle. Each public
 * constant holds a key string, and the contents array pairs every such key with its translated
 * text. ListResourceBundle calls getContents to build its key index, and ResourceBundle.getString
 * then answers lookups from that index. ResourceBundle.getBundle picks this class for the pt_BR
 * locale from the suffix of its name. A key with no row here is looked up in the parent bundles
 * for the same base name, such as the pt and root ones, and MissingResourceException is thrown if
 * none has it. Lookups match the key string exactly, so a constant's Java name can change freely,
 * but changing its string value changes what callers must ask for.
 */
package oracle.bali.xml.gui.swing.resource;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese strings used in the swing package.
 */
public class SwingBundle_pt_BR extends ListResourceBundle
{
   // this is a list of strings:

   // -Dialogs---------------------------------------------------------

   /** 
    * &Namespace: 
    */
   public static final String QNAME_EDITOR_NAMESPACE_PROMPT =
         "QNAME_EDITOR.NAMESPACE_PROMPT";

   /** 
    * N&ome: 
    */
   public static final String QNAME_EDITOR_NAME_PROMPT =
         "QNAME_EDITOR.NAME_PROMPT";

   /** 
    * Não foi possível criar o Nome Qualificado.  Verifique se você
    * inseriu um Namespace e um Nome válidos. 
    */
   public static final String QNAME_EDITOR_ERROR_WINDOW_MESSAGE =
         "QNAME_EDITOR.ERROR_WINDOW_MESSAGE";

   /** 
    * Erro ao Criar o Nome Qualificado 
    */
   public static final String QNAME_EDITOR_ERROR_WINDOW_TITLE =
         "QNAME_EDITOR.ERROR_WINDOW_TITLE";


   /** 
    * Valor duplicado especificado para o atributo do tipo xsd:ID
    */
   public static final String XSDID_EDITOR_DUPLICATE_ID =
         "XSDID_EDITOR.DUPLICATE_ID";

   /** 
    * Erro ao trocar {0}
    */
   public static final String INSPECTOR_ERROR_TITLE_FORMAT =
         "INSPECTOR.ERROR_TITLE_FORMAT";

   /**
    * Não é possível definir {0} para {1}.  {2}
    */
   public static final String INSPECTOR_ERROR_MESSAGE_FORMAT =
         "INSPECTOR.ERROR_MESSAGE_FORMAT";

   /**
    * Vincular {0} aos dados
    */
   public static final String INSPECTOR_BIND_ACTION_FORMAT =
         "INSPECTOR.BIND_ACTION_FORMAT";

   /**
    * Remover vinculação de dados em {0}
    */
   public static final String INSPECTOR_UNBIND_ACTION_FORMAT =
         "INSPECTOR.UNBIND_ACTION_FORMAT";

   /**
    * Redefinir com Padrão
    */
   public static final String INSPECTOR_RESET_ACTION =
         "INSPECTOR.RESET_ACTION";

   /**
    * Definir como padrão {0}
    */
   public static final String INSPECTOR_SET_TO_DEFAULT_FORMAT =
         "INSPECTOR.SET_TO_DEFAULT_FORMAT";


   /**
    * Nenhuma Página de Paleta disponível
    */
   public static final String PALETTE_NO_PALETTE_PAGES =
         "PALETTE.NO_PALETTE_PAGES";

   /**
    * Componentes Preferidos
    */
   public static final String PALETTE_PREFERRED_PAGE_TITLE =
         "PALETTE.PREFERRED_PAGE_TITLE";

   /**
    * Não é possível inserir, pois não há view ativa
    */
   public static final String PALETTE_NO_ACTIVE_VIEW_ERROR_MESSAGE =
         "PALETTE.NO_ACTIVE_VIEW_ERROR_MESSAGE";

   /**
    * Não é possível inserir, pois não é local do cursor
    */
   public static final String PALETTE_NO_CURSOR_ERROR_MESSAGE =
         "PALETTE.NO_CURSOR_ERROR_MESSAGE";

   /**
    * Criar {0}
    */
   public static final String PALETTE_CREATE_ITEM_ACTION_FORMAT =
         "PALETTE.CREATE_ITEM_ACTION_FORMAT";

   /**
    * Erro
    */
   public static final String ERROR_DIALOG_TITLE =
         "ERROR_DIALOG_TITLE";

   /**
    * Converter {0}
    */
   public static final String CONVERT_ACTION_FORMAT =
         "CONVERT_ACTION_FORMAT";

   // ---------XMLCreator styles-------------------------------
   public static final String INSERT_DIALOG_MESSAGE_FORMAT =
         "INSERT_DIALOG.MESSAGE_FORMAT";

   // -----------OverflowDialog-----------------

   public static final String OVERFLOW_TITLE =
         "OVERFLOW_TITLE";

   // -----------NodeWizard-----------------------

   /**
    * Informe um valor para o atributo requerido: {0}
    */
   public static final String NODE_WIZARD_REQUIRED_ATTR_FORMAT =
         "NODE_WIZARD.REQUIRED_ATTR_FORMAT";

   /**
    * Propriedades Comuns
    */
   public static final String NODE_WIZARD_ENTER_COMMON_PROPERTIES_TITLE =
         "NODE_WIZARD.ENTER_COMMON_PROPERTIES_TITLE";

   /**
    * Propriedades Comuns
    */
   public static final String NODE_WIZARD_COMMON_PROPERTIES_TITLE =
         "NODE_WIZARD.COMMON_PROPERTIES_TITLE";

   /**
    * Propriedades Avançadas
    */
   public static final String NODE_WIZARD_ENTER_ADVANCED_PROPERTIES_TITLE =
         "NODE_WIZARD.ENTER_ADVANCED_PROPERTIES_TITLE";

   /**
    * Propriedades Avançadas
    */
   public static final String NODE_WIZARD_ADVANCED_PROPERTIES_TITLE =
         "NODE_WIZARD.ADVANCED_PROPERTIES_TITLE";

   /**
    * &Informe os valores das propriedades comuns:
    */
   public static final String NODE_WIZARD_ENTER_COMMON_PROPERTIES_LABEL =
         "NODE_WIZARD.ENTER_COMMON_PROPERTIES_LABEL";

   /**
    * &Informe os valores para quaisquer propriedades opcionais adicionais:
    */
   public static final String NODE_WIZARD_ENTER_OPTIONAL_PROPERTIES_LABEL =
         "NODE_WIZARD.ENTER_OPTIONAL_PROPERTIES_LABEL";

   /**
    * * indica obrigatório
    */
   public static final String NODE_WIZARD_REQUIRED_ATTR_HINT =
         "NODE_WIZARD.REQUIRED_ATTR_HINT";

   /**
    * Inserir {0}
    */
   public static final String NODE_WIZARD_CREATE_TITLE_FORMAT =
         "NODE_WIZARD.CREATE_TITLE_FORMAT";

   /**
    * Propriedades de {0}
    */
   public static final String NODE_WIZARD_TITLE_FORMAT =
         "NODE_WIZARD.TITLE_FORMAT";

   // -----------DND-------------------------------

   public static final String DND_REMOVE_NODES_DESCRIPTION =
         "DND.REMOVE_NODES_DESCRIPTION";

   // -----------Layout-------------------------------

   /**
    * Para Cima
    */
   public static final String LAYOUT_UP_ACTION =
         "LAYOUT.UP_ACTION";

   /**
    * Para Baixo
    */
   public static final String LAYOUT_DOWN_ACTION =
         "LAYOUT.DOWN_ACTION";

   /**
    * Esquerda
    */
   public static final String LAYOUT_LEFT_ACTION =
         "LAYOUT.LEFT_ACTION";

   /**
    * Direita
    */
   public static final String LAYOUT_RIGHT_ACTION =
         "LAYOUT.RIGHT_ACTION";

   //-------- Common properties ---------------

   /**
    * Nenhum
    */
   public static final String NODE_WIZARD_NONE_PROPERTIES_TITLE =
         "NODE_WIZARD.NONE_PROPERTIES_TITLE";

   /**
    * {0} não possui propriedades a serem editadas.
    */
   public static final String NODE_WIZARD_NONE_PROPERTIES_DESCRIPTION_FORMAT =
         "NODE_WIZARD.NONE_PROPERTIES_DESCRIPTION_FORMAT";

   // ---------- SurroundSelectionDialog ----------

   /**
    * Cercar Co&m...
    */
   public static final String SURROUND_SURROUND_MENU_NAME =
         "SURROUND.SURROUND_MENU_NAME";

   /**
    * Cercar Com
    */
   public static final String SURROUND_SURROUND_TITLE = 
         "SURROUND.SURROUND_TITLE";

   /**
    * Selecione a &categoria de componentes a partir da qual você
    * gostaria de encontrar um item ao redor:
    */
   public static final String SURROUND_CATEGORY_LABEL = 
         "SURROUND.CATEGORY_LABEL";

   /** 
    * Selecione o &elemento a cercar os itens selecionados:
    */
   public static final String SURROUND_ELEMENT_LABEL = 
         "SURROUND.ELEMENT_LABEL";

   // ------ DataBindingPanel ------

   /**
    * Vincular aos Dados
    */
   public static final String DATABINDING_TOOLTIP = 
         "DATABINDING.TOOLTIP";

   /**
    * Vincular aos Dados
    */
   public static final String DATABINDING_TITLE = 
         "DATABINDING.TITLE";

   /**
    * Selecione a origem de dados à qual se vincular.
    */
   public static final String DATABINDING_NOBINDEXPRESSION = 
         "DATABINDING.NOBINDEXPRESSION";

   /** 
    * &Dados:
    */
   public static final String DATABINDING_DATA = 
         "DATABINDING.DATA";

   /** 
    * E&xpressão:
    */
   public static final String DATABINDING_EXPRESSION = 
         "DATABINDING.EXPRESSION";

   /**
    * Nenhuma origem de dados disponível
    */
   public static final String DATABINDING_NODATA = 
         "DATABINDING.NODATA";


   // ---------- AddAttribute -----------

   /**
    * Adicionar Proprie&dade...
    */
   public static final String ADDATTRIBUTE_NAME = 
         "ADDATTRIBUTE.NAME";

   /**
    * Adicionar Propriedade
    */
   public static final String ADDATTRIBUTE_TITLE = 
         "ADDATTRIBUTE.TITLE";

   /**
    * Adicionar Propriedade {0}
    */
   public static final String ADDATTRIBUTE_TRANS_NAME = 
         "ADDATTRIBUTE.TRANS_NAME";

   /**
    * &Namespace:
    */
   public static final String ADDATTRIBUTE_NAMESPACE = 
         "ADDATTRIBUTE.NAMESPACE";

   /**
    * &Prefixo:
    */
   public static final String ADDATTRIBUTE_PREFIX = 
         "ADDATTRIBUTE.PREFIX";

   /**
    * Nome da &Localidade:
    */
   public static final String ADDATTRIBUTE_LOCALNAME = 
         "ADDATTRIBUTE.LOCALNAME";

   /**
    * &Valor:
    */
   public static final String ADDATTRIBUTE_VALUE = 
         "ADDATTRIBUTE.VALUE";

   /**
    * Especifique um Namespace
    */
   public static final String ADDATTRIBUTE_NAMESPACE_ERROR = 
         "ADDATTRIBUTE.NAMESPACE_ERROR";

   /**
    * Especifique um Nome Local
    */
   public static final String ADDATTRIBUTE_LOCALNAME_ERROR = 
         "ADDATTRIBUTE.LOCALNAME_ERROR";

   /**
    * Especifique um Nome Local que corresponde ao padrão, {0}
    */
   public static final String ADDATRRIBUTE_PATTERN_ERROR =
         "ADDATRRIBUTE_PATTERN_ERROR";

   // ----- KeyPickerDialog ------

   /**
    * Selecione a &categoria de componentes a partir dos quais você gostaria
    * de localizar um item:
    */
   public static final String KEY_PICKER_CATEGORY_LABEL = 
         "KEY_PICKER.CATEGORY_LABEL";

   /** 
    * Selecione o &item a ser criado:
    */
   public static final String KEY_PICKER_ELEMENT_LABEL = 
         "KEY_PICKER.ELEMENT_LABEL";

   /**
    * &Descrição:
    */
   public static final String KEY_PICKER_DESCRIPTION = 
         "KEY_PICKER.DESCRIPTION";

   /**
    * Key for the browse button text, which its row in contents maps to "Procurar...". Unlike most
    * keys here, the key string has no dotted group prefix and is just the bare word. Matching is
    * on the whole string, so changing only the constant's value or only the row's first element
    * means getString misses this bundle and falls back to the parent chain, or throws
    * MissingResourceException if no parent has the key.
    */
   public static final String BROWSE = 
         "BROWSE";

   /**
    * Key for a general value label, translated as "&Valor:". ADDATTRIBUTE_VALUE has the same text
    * under a different key, so rewording one leaves the other unchanged. The '&' is returned as
    * part of the string. Nothing in this class strips or interprets it, and the same holds for
    * every '&' in the labels and buttons here.
    */
   public static final String VALUE_LABEL = 
         "VALUE_LABEL";

   /**
    * Inserir {0}
    */
   public static final String XML_CREATOR_CREATE_FORMAT_KEY =
         "XML_CREATOR_CREATE_FORMAT_KEY";

   /**
    * Inserir {0} Item
    */
   public static final String XML_INSERT_ITEM_FORMAT_KEY =
         "XML_INSERT_ITEM_FORMAT_KEY";

   /**
    * Inserir Item
    */
   public static final String XML_INSERT_ITEM_KEY =
         "XML_INSERT_ITEM_KEY";

   /**
    * Editar {0}
    */
   public static final String XML_CREATOR_EDIT_FORMAT_KEY =
         "XML_CREATOR_EDIT_FORMAT_KEY";

   /**
    * Comentário
    */
   public static final String COMMENT_CREATOR_TITLE =
         "COMMENT_CREATOR_TITLE";

   /**
    * &Comentário:
    */
   public static final String COMMENT_CREATOR_LABEL =
         "COMMENT_CREATOR_LABEL";

   /**
    * O comentário não pode conter "--".
    */
   public static final String COMMENT_CREATOR_ERROR_DASH =
         "COMMENT_CREATOR_ERROR_DASH";

   /**
    * Texto
    */
   public static final String TEXT_CREATOR_TITLE =
         "TEXT_CREATOR_TITLE";

   /**
    * &Texto:
    */
   public static final String TEXT_CREATOR_LABEL =
         "TEXT_CREATOR_LABEL";

   /**
    * O texto não pode estar vazio.
    */
   public static final String TEXT_CREATOR_ERROR =
         "TEXT_CREATOR_ERROR";

   /**
    * CDATA
    */
   public static final String CDATA_CREATOR_TITLE =
         "CDATA_CREATOR_TITLE";

   /**
    * &Texto:
    */
   public static final String CDATA_CREATOR_LABEL =
         "CDATA_CREATOR_LABEL";

   /**
    * Title key for the processing-instruction creator, translated in contents as "Processando
    * Instrução". This key and the two after it have no doc comment, so their Portuguese text can
    * only be seen in the contents rows near the end of the class.
    */
   public static final String PROCESSINGINSTRUCTION_CREATOR_TITLE =
         "PROCESSINGINSTRUCTION_CREATOR_TITLE";

   /**
    * Key for the label of the processing-instruction target field, translated as "&Destino:". The
    * three PROCESSINGINSTRUCTION_CREATOR_ERROR keys below hold the messages about that target:
    * empty, a case variant of "xml", or containing a space. This class only supplies their text
    * and validates nothing itself.
    */
   public static final String PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL =
         "PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL";

   /**
    * Key for the processing-instruction data field label, translated as "&Dados:".
    * DATABINDING_DATA maps to the same text under a separate key, so each can be reworded without
    * touching the other.
    */
   public static final String PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL =
         "PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL";

   /**
    * O destino não pode estar vazio.
    */
   public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY =
         "PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY";

    /**
    * O destino não pode ser alguma variação de "xml", independentemente
    * do uso de maiúsculas e minúsculas.
    */
   public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_XML =
         "PROCESSINGINSTRUCTION_CREATOR_ERROR_XML";

   /**
    * O destino da instrução de processamento não deve conter " ".
    */
   public static final String PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE =
         "PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE";

   /**
    * &Listar Itens:
    */
   public static final String LIST_EDITOR_LABEL =
         "LIST_EDITOR_LABEL";

   /**
    * &Novo
    */
   public static final String LIST_EDITOR_NEW_BUTTON =
         "LIST_EDITOR_NEW_BUTTON";
   
   /**
    * &Excluir
    */
   public static final String LIST_EDITOR_DELETE_BUTTON =
         "LIST_EDITOR_DELETE_BUTTON";
      
   /**
    * &Superior
    */
   public static final String LIST_EDITOR_TOP_BUTTON =
         "LIST_EDITOR_TOP_BUTTON";
   
   /**
    * &Base
    */
   public static final String LIST_EDITOR_BOTTOM_BUTTON =
         "LIST_EDITOR_BOTTOM_BUTTON";
   
   /**
    * &Para Cima
    */
   public static final String LIST_EDITOR_UP_BUTTON =
         "LIST_EDITOR_UP_BUTTON";
   
   /**
    * Para Bai&xo
    */
   public static final String LIST_EDITOR_DOWN_BUTTON =
         "LIST_EDITOR_DOWN_BUTTON";

   /**
    * Erro
    */
   public static final String XMLCOMPONENTERROR =
         "XMLCOMPONENTERROR";

   /**
    * Editar...
    */
   public static final String EDIT_ACTION_NAME =
         "EDIT_ACTION_NAME";

   /**
    * Editar Propriedade - {0}
    */
   public static final String EDIT_DIALOG_TITLE =
         "EDIT_DIALOG_TITLE";

   /**
    * Key-to-text table behind the bundle. Each row is a two-element array whose first element is
    * one of the key constants above and whose second is the Portuguese text, and every key
    * constant declared in the class has its own row. Where a field's doc comment and its row
    * differ, lookups return the row. For example, the qualified-name error message has two spaces
    * after its first sentence in the comment but one in the row. Placeholders such as {0} stay in
    * the text unchanged, so the caller must fill them. Literal double quotes are escaped, as in
    * \"--\" and \" \".
    */
   static final Object[][] contents = 
   {
      {QNAME_EDITOR_NAMESPACE_PROMPT, "&Namespace:"},
      {QNAME_EDITOR_NAME_PROMPT, "N&ome:"},
      {QNAME_EDITOR_ERROR_WINDOW_MESSAGE, 
         "Não foi possível criar o Nome Qualificado. Verifique se você inseriu um Namespace e um Nome válidos."},
      {QNAME_EDITOR_ERROR_WINDOW_TITLE, "Erro ao Criar o Nome Qualificado"},

      {XSDID_EDITOR_DUPLICATE_ID,
          "Valor duplicado especificado para o atributo do tipo xsd:ID"},

      {INSPECTOR_ERROR_TITLE_FORMAT, "Erro ao trocar {0}"},
      {INSPECTOR_ERROR_MESSAGE_FORMAT, "Não é possível definir {0} para {1}. {2}"},
      {INSPECTOR_BIND_ACTION_FORMAT, "Vincular {0} aos dados"},
      {INSPECTOR_UNBIND_ACTION_FORMAT, "Remover vinculação de dados em {0}"},
      {INSPECTOR_RESET_ACTION, "Redefinir com Padrão"},
      {INSPECTOR_SET_TO_DEFAULT_FORMAT, "Definir como padrão {0}"},

      {PALETTE_NO_PALETTE_PAGES, "Nenhuma Página de Paleta disponível"},
      {PALETTE_PREFERRED_PAGE_TITLE, "Componentes Preferidos"},
      {PALETTE_NO_ACTIVE_VIEW_ERROR_MESSAGE, 
            "Não é possível inserir, pois não há view ativa"},
      {PALETTE_NO_CURSOR_ERROR_MESSAGE, 
            "Não é possível inserir, pois não é local do cursor"},
      {PALETTE_CREATE_ITEM_ACTION_FORMAT, "Criar {0}"},
      {ERROR_DIALOG_TITLE, "Erro"},
      {CONVERT_ACTION_FORMAT, "Converter {0}"},

      {INSERT_DIALOG_MESSAGE_FORMAT, "Selecione o item {0} a ser criado:"},

      {OVERFLOW_TITLE, "Mais..." },

      {NODE_WIZARD_REQUIRED_ATTR_FORMAT,
           "Informe um valor para o atributo requerido: {0}"},
      {NODE_WIZARD_ENTER_COMMON_PROPERTIES_TITLE, "Propriedades Comuns"},
      {NODE_WIZARD_COMMON_PROPERTIES_TITLE, "Propriedades Comuns"},
      {NODE_WIZARD_ENTER_ADVANCED_PROPERTIES_TITLE, "Propriedades Avançadas"},
      {NODE_WIZARD_ADVANCED_PROPERTIES_TITLE, "Propriedades Avançadas"},
      {NODE_WIZARD_ENTER_COMMON_PROPERTIES_LABEL, "&Informe os valores das propriedades comuns:"},
      {NODE_WIZARD_ENTER_OPTIONAL_PROPERTIES_LABEL,
                "&Informe os valores para quaisquer propriedades opcionais adicionais:"},
      {NODE_WIZARD_REQUIRED_ATTR_HINT, "* indica obrigatório"},
      {NODE_WIZARD_CREATE_TITLE_FORMAT, "Inserir {0}"},
      {NODE_WIZARD_TITLE_FORMAT, "Propriedades de {0}"},

      {DND_REMOVE_NODES_DESCRIPTION, "Remover Nós"},

      {LAYOUT_UP_ACTION, "Para Cima"},
      {LAYOUT_DOWN_ACTION, "Para Baixo"},
      {LAYOUT_LEFT_ACTION, "Esquerda"},
      {LAYOUT_RIGHT_ACTION, "Direita"},

      // Common properties
      {NODE_WIZARD_NONE_PROPERTIES_TITLE, "Nenhum"},
      {NODE_WIZARD_NONE_PROPERTIES_DESCRIPTION_FORMAT, "{0} não possui propriedades a serem editadas."},

      // SurroundSelectionDialog
      {SURROUND_SURROUND_MENU_NAME, "Cercar Co&m..." },
      {SURROUND_SURROUND_TITLE, "Cercar Com" },
      {SURROUND_CATEGORY_LABEL,
            "Selecione a &categoria de componentes a partir da qual você gostaria de encontrar um item ao redor:" },
      {SURROUND_ELEMENT_LABEL, 
            "Selecione o &elemento a cercar os itens selecionados:" },

      // DataBindingPanel
      {DATABINDING_TOOLTIP, "Vincular aos Dados" },
      {DATABINDING_TITLE,  "Vincular aos Dados" },        
      {DATABINDING_NOBINDEXPRESSION, "Selecione a origem de dados à qual se vincular." },
      {DATABINDING_DATA, "&Dados:" },
      {DATABINDING_EXPRESSION, "E&xpressão:" },
      {DATABINDING_NODATA,  "Nenhuma origem de dados disponível" },

      //AddAttribute
      {ADDATTRIBUTE_NAME, "Adicionar Proprie&dade..." },
      {ADDATTRIBUTE_TITLE,  "Adicionar Propriedade" },
      {ADDATTRIBUTE_TRANS_NAME, "Adicionar Propriedade {0}"},
      {ADDATTRIBUTE_NAMESPACE, "&Namespace:" },
      {ADDATTRIBUTE_PREFIX, "&Prefixo:" },
      {ADDATTRIBUTE_LOCALNAME, "Nome da &Localidade:" },
      {ADDATTRIBUTE_VALUE, "&Valor:" },
      {ADDATTRIBUTE_NAMESPACE_ERROR, "Especifique um Namespace" },
      {ADDATTRIBUTE_LOCALNAME_ERROR, "Especifique um Nome Local" },
      {ADDATRRIBUTE_PATTERN_ERROR,
           "Especifique um Nome Local que corresponde ao padrão, {0}"},

      // KeyPickerDialog
      {KEY_PICKER_CATEGORY_LABEL,
          "Selecione a &categoria de componentes a partir dos quais você gostaria de localizar um item:"},
      {KEY_PICKER_ELEMENT_LABEL, "Selecione o &item a ser criado:" },
      {KEY_PICKER_DESCRIPTION, "&Descrição:" },

      {BROWSE, "Procurar..." },
      {VALUE_LABEL, "&Valor:"},
      {XML_CREATOR_CREATE_FORMAT_KEY, "Inserir {0}"},
      {XML_INSERT_ITEM_FORMAT_KEY, "Inserir {0} Item"},
      {XML_INSERT_ITEM_KEY, "Inserir Item"},
      {XML_CREATOR_EDIT_FORMAT_KEY, "Editar {0}"},
      {COMMENT_CREATOR_TITLE, "Comentário"},
      {COMMENT_CREATOR_LABEL, "&Comentário:"},
      {COMMENT_CREATOR_ERROR_DASH, "O comentário não pode conter \"--\"."},
      {TEXT_CREATOR_TITLE, "Texto"},
      {TEXT_CREATOR_LABEL, "&Texto:"},
      {TEXT_CREATOR_ERROR, "O texto não pode estar vazio."},
      {CDATA_CREATOR_TITLE, "CDATA"},
      {CDATA_CREATOR_LABEL, "&Texto:"},
      {PROCESSINGINSTRUCTION_CREATOR_TITLE, "Processando Instrução"},
      {PROCESSINGINSTRUCTION_CREATOR_TARGET_LABEL, "&Destino:"},
      {PROCESSINGINSTRUCTION_CREATOR_DATA_LABEL, "&Dados:"},
      {PROCESSINGINSTRUCTION_CREATOR_ERROR_EMPTY,
            "O destino não pode estar vazio."},
      {PROCESSINGINSTRUCTION_CREATOR_ERROR_XML, "O destino não pode ser alguma variação de \"xml\", independentemente do uso de maiúsculas e minúsculas."},
      {PROCESSINGINSTRUCTION_CREATOR_ERROR_SPACE, 
            "O destino da instrução de processamento não deve conter \" \"."},
      {LIST_EDITOR_LABEL, "&Listar Itens:"},
      {LIST_EDITOR_NEW_BUTTON, "&Novo"},
      {LIST_EDITOR_DELETE_BUTTON, "&Excluir"},      
      {LIST_EDITOR_TOP_BUTTON, "&Superior"},   
      {LIST_EDITOR_BOTTOM_BUTTON, "&Base"},      
      {LIST_EDITOR_UP_BUTTON, "&Para Cima"},
      {LIST_EDITOR_DOWN_BUTTON, "Para Bai&xo"},

      {XMLCOMPONENTERROR, "Erro"},

      {EDIT_ACTION_NAME, "Editar..."},
      {EDIT_DIALOG_TITLE, "Editar Propriedade - {0}"},

   };            

   /**
    * Hands the row table to ListResourceBundle, which builds its key-to-text index from it. Row
    * order has no effect on which text a key returns, because matching is by key string rather
    * than by position. A key with no row here is not an error at this level: ResourceBundle moves
    * on to the parent bundles.
    */
   @Override
   public Object[][] getContents() 
   {
      // Returns the static array itself, not a copy. The same rows back every instance of this
      // class, and a change made to a row through this reference, or through the package-visible
      // contents field, is seen by any index built afterwards.
      return contents;
   }
}
