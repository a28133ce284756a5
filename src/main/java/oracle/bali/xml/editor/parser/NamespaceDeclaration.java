package oracle.bali.xml.editor.parser;

/**
 * Represents a namespace declaration for a document node.
 *
 */
public class NamespaceDeclaration
{
    
    /**
     * Constructor for declaration without a prefix
     * 
     * @param defaultNamespace  the namespace for this non-prefixed declaration
     */
    public NamespaceDeclaration(String defaultNamespace)
    {
        // The default form leaves the prefix null. Test isDefault rather than the prefix.
        _namespace = defaultNamespace;
        _default = true;
    }
    
        
    /**
     * Constructor
     * 
     * @param namespace  the namespace for the declaration
     * @param prefix  the prefix this namespace is mapped to
     */
    public NamespaceDeclaration(String namespace, String prefix)
    {
        _namespace = namespace;
        _prefix = prefix;         
        // The parser builds this form only when a name follows "xmlns:", so the prefix is not null
        // there.
        _default = false;
    }
    
    
    /**
     * Get the namespace URI.
     * 
     * @return the namespace URI
     */
    public String getNamespace()
    {
        return _namespace;
    }
    
    
    /**
     * Get the namespace prefix.
     * 
     * @return  the namespace prefix
     */
    public String getPrefix()
    {
        return _prefix;
    }
    
    
    /**
     * Returns whether this is the default namespace declaration (i.e. a namespace without a prefix)
     * 
     * @return whether this is the default namespace for a node
     */
    public boolean isDefault()
    {
        return _default;
    }

    
    private String _namespace;
    private String _prefix;
    private boolean _default;
}
