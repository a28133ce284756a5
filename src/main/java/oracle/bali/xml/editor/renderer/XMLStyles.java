/*
 * Holds the text styles used to paint XML. STYLE_NAMES lists the nine registry keys, and
 * reloadStyles fills the public fields. For each key it reuses a style the registry already has,
 * or else creates one with a localized display name from the editor bundle, a parent style name
 * and, for some keys, a fixed color. The tag and block renderers return these key constants as
 * style names, so they must match the registry keys. The constructor loads the styles at once, and
 * reloadStyles can be called again against a registry.
 */
package oracle.bali.xml.editor.renderer;

import java.awt.Color;

import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.language.BaseStyle;
import oracle.javatools.editor.language.BuiltInStyles;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.javatools.resource.BundleHelper;

/**
 * XMLStyles exposes the styles appropriate for XML documents.
 */
public final class XMLStyles 
{
    public static final String XML_ELEMENT_NAME_STYLE = 
      "xml-element-style";
    public static final String XML_ATTRIBUTE_NAME_STYLE = 
      "xml-attribute-name-style";
    public static final String XML_ATTRIBUTE_VALUE_STYLE = 
      "xml-attribute-value-style";
    public static final String XML_COMMENT_STYLE = 
      "xml-comment-style";
    public static final String XML_DOCUMENT_TYPE_STYLE = 
      "xml-document-type-style";
    public static final String XML_CDATA_STYLE = 
      "xml-cdata-style";
    public static final String XML_TEXT_STYLE = 
      "xml-text-style";
    public static final String XML_PROCESSING_INSTRUCTION_STYLE = 
      "xml-processing-instruction-style";
    public static final String XML_SYMBOL_STYLE = 
      "xml-symbol-style";
  
    /**
     * The nine XML keys. The plain style is not included because it comes from BuiltInStyles
     * rather than an XML key.
     */
    public static final String[] STYLE_NAMES = 
    {
        XML_ELEMENT_NAME_STYLE, XML_ATTRIBUTE_NAME_STYLE, 
        XML_ATTRIBUTE_VALUE_STYLE, XML_COMMENT_STYLE, 
        XML_DOCUMENT_TYPE_STYLE, XML_CDATA_STYLE, 
        XML_TEXT_STYLE, XML_PROCESSING_INSTRUCTION_STYLE, 
        XML_SYMBOL_STYLE 
    };
  
    /**
     * The built-in plain style, shared as is. It is not registered under an XML key.
     */
    public BaseStyle xmlPlainStyle;
    public BaseStyle xmlElementNameStyle;
    public BaseStyle xmlAttributeNameStyle;
    public BaseStyle xmlAttributeValueStyle;
    public BaseStyle xmlCommentStyle;
    public BaseStyle xmlDocumentTypeStyle;
    public BaseStyle xmlCDATAStyle;
    public BaseStyle xmlTextStyle;
    public BaseStyle xmlProcessingInstructionStyle;
    public BaseStyle xmlSymbolStyle;

    public XMLStyles(StyleRegistry registry)
    {
        reloadStyles(registry);
    }

    public void reloadStyles(StyleRegistry registry) 
    {
        final BundleHelper msg = EditorProperties.getEditorBundle();

        // Wraps the same registry and is used here only for its plain style.
        final BuiltInStyles base = new BuiltInStyles(registry);

        xmlPlainStyle = base.plainStyle;

        // A style already registered under the key wins, so calling reloadStyles again does not
        // create a second style for the same name.
        xmlCommentStyle = registry.lookupStyle(XML_COMMENT_STYLE);
        if (xmlCommentStyle == null) {
            // The bundle key is the constant's Java name ("XML_COMMENT_STYLE"), not its value
            // ("xml-comment-style").
            String comment = msg.getString("XML_COMMENT_STYLE");
            xmlCommentStyle = 
              registry.createStyle(XML_COMMENT_STYLE,comment,"base-comment-style");
        } 

        xmlDocumentTypeStyle = registry.lookupStyle(XML_DOCUMENT_TYPE_STYLE);
        if (xmlDocumentTypeStyle == null) {
            String docType = msg.getString("XML_DOCUMENT_TYPE_STYLE");
            // Document type and processing instruction styles derive from base-comment-style with
            // dark gray, while comments keep the parent's look unchanged.
            xmlDocumentTypeStyle = 
              registry.createStyle(XML_DOCUMENT_TYPE_STYLE,docType,"base-comment-style",Color.darkGray);
        } 

        xmlCDATAStyle = registry.lookupStyle(XML_CDATA_STYLE);
        if (xmlCDATAStyle == null) {
            String cdata = msg.getString("XML_CDATA_STYLE");
            // CDATA and text both derive from base-plain-style with no color of their own.
            xmlCDATAStyle = 
              registry.createStyle(XML_CDATA_STYLE,cdata,"base-plain-style");
        } 

        xmlTextStyle = registry.lookupStyle(XML_TEXT_STYLE);
        if (xmlTextStyle == null) {
            String text = msg.getString("XML_TEXT_STYLE");
            xmlTextStyle = 
              registry.createStyle(XML_TEXT_STYLE,text,"base-plain-style");
        } 

        xmlProcessingInstructionStyle = registry.lookupStyle(XML_PROCESSING_INSTRUCTION_STYLE); 
        if (xmlProcessingInstructionStyle == null) {
            String proc = msg.getString("XML_PROCESSING_INSTRUCTION_STYLE");
            xmlProcessingInstructionStyle = 
              registry.createStyle(XML_PROCESSING_INSTRUCTION_STYLE,proc,"base-comment-style",Color.darkGray);
        } 

        xmlSymbolStyle = registry.lookupStyle(XML_SYMBOL_STYLE);
        if (xmlSymbolStyle == null) {
            String symbol = msg.getString("XML_SYMBOL_STYLE");
            xmlSymbolStyle = 
              registry.createStyle(XML_SYMBOL_STYLE,symbol,"base-markup-style",Color.blue);
        } 

        xmlElementNameStyle = registry.lookupStyle(XML_ELEMENT_NAME_STYLE);
        if (xmlElementNameStyle == null) {
            String elementName = msg.getString("XML_ELEMENT_NAME_STYLE");
            // Element, attribute name and attribute value styles take their look entirely from
            // their base styles.
            xmlElementNameStyle = 
              registry.createStyle(XML_ELEMENT_NAME_STYLE,elementName,"base-element-style");
        } 

        xmlAttributeNameStyle = registry.lookupStyle(XML_ATTRIBUTE_NAME_STYLE);
        if (xmlAttributeNameStyle == null) {
            String attrName = msg.getString("XML_ATTRIBUTE_NAME_STYLE");
            xmlAttributeNameStyle = 
              registry.createStyle(XML_ATTRIBUTE_NAME_STYLE,attrName,"base-attribute-name-style");
        } 

        xmlAttributeValueStyle = registry.lookupStyle(XML_ATTRIBUTE_VALUE_STYLE);
        if (xmlAttributeValueStyle == null) {
            String attrValue = msg.getString("XML_ATTRIBUTE_VALUE_STYLE");
            xmlAttributeValueStyle = 
              registry.createStyle(XML_ATTRIBUTE_VALUE_STYLE,attrValue,"base-attribute-value-style");
        } 
    }
}
