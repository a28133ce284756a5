package oracle.bali.xml.editor.insight;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import oracle.bali.xml.dom.buffer.locator.AttributeLocator;
import oracle.bali.xml.dom.buffer.parser.AttributeDeclarations;
import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.buffer.parser.NamespaceDeclaration;
import oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.bali.xml.editor.insight.data.TextItem;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.FixedAttributeElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.grammar.schema.xsi.XsiTypeElementDefProvider;
import oracle.bali.xml.grammar.util.AttributeValueUtils;
import oracle.bali.xml.util.XmlNameUtils;
import oracle.javatools.buffer.ReadTextBuffer;

/**
 * Utilities class for the XML editor insight system.
 */
public final class InsightUtils
{
  /**
   * Constant for the Namespace URI of the XML namespace.
   */
  public static final String XML_NAMESPACE ="http://www.w3.org/XML/1998/namespace";

  /**
   * Constant for the Namespace URI to use for "xmlns" attributes.
   */
  public static final String XMLNS_NAMESPACE ="http://www.w3.org/2000/xmlns/";

  //
  //
  // Method to get the ElementDef given a list of ElementDeclarations.

  @Deprecated
  public static ElementDef getElementDef( GrammarProvider provider,
                                          List            declarations,
                                          int             index )
  {
    // Passes no resolver, so fixed-attribute variants such as xsi:type are never applied on this
    // path.
    return getElementDef( null, provider, declarations, index );
  }

  /**
   * Treats declarations[0..index] as a chain from the root down to the element at index and
   * resolves each level in turn; returns that element's definition, or null if it can't be
   * resolved. index must be less than declarations.size().
   */
  public static ElementDef getElementDef( GrammarResolver resolver,
                                          GrammarProvider provider,
                                          List            declarations,
                                          int             index )
  {
    ElementDef parentDef = null;
    ElementDef elementDef;

    // The bound is inclusive, so the element at index is itself resolved.
    for( int i=0; i <= index; i++ )
    {
      // Reset on every pass so that an unresolved level yields null instead of keeping the
      // previous level's definition.
      elementDef = null;

      ElementDeclaration decl = (ElementDeclaration)declarations.get(i);

      ResolvedName elementName = decl.getResolvedName();

      if( elementName != null )
      {
        String namespace = elementName.getNamespace();
        String localName = elementName.getLocalName();

        if (localName != null)
        {
          if( parentDef != null )
          elementDef = parentDef.getElementDefByName(namespace,localName);

          // Falls back to a global lookup in the namespace's grammar when there is no parent
          // definition or the parent doesn't know the child.
          if (elementDef == null){
            Grammar g = provider.getGrammarForNamespace(namespace);
            if (g != null)
              elementDef = g.getElementDefByName(localName);
          }
          
          // ------------------------------------------------------------------
          // We have resolved the element definition which corresponds to the
          // given element name. But we also need to account for the actual
          // type of an element in case it's a derived type being used via a
          // fixed attribute, whose value can change which element type is
          // actually represented by the definition we just found above.
          // ------------------------------------------------------------------
          if (elementDef != null && resolver != null)
          {
            QualifiedName fAttrName = resolver.getFixedAttributeName(elementDef);
            if (fAttrName != null)
            {
              // May be null when the element doesn't carry the fixed attribute; the resolver is
              // still asked with that value.
              String fVal = getExistingAttributeValue(decl, fAttrName);

              // only an xsi:type fixed attribute is resolved to a type variant
              if (XsiTypeElementDefProvider.XSI_TYPE_ATTR_NAME.equals(fAttrName))
              {
                QualifiedName desiredType = _resolveXsiTypeValue (declarations, index, fVal);
                
                // A value that can't be resolved is passed on as null rather than as the raw text
                // the user typed.
                if (desiredType != null)
                  fVal = desiredType.getQualifiedName();
                else
                  fVal = null;
                
                // ask the resolver to give us an element definition based on the
                // value of the fixed attribute
                FixedAttributeElementDef variant =
                  resolver.getFixedAttributeElementDef(elementDef, fAttrName, fVal);
        
                // Without a variant the declared definition is kept.
                if (variant != null)
                  elementDef = variant;
              }
            }
          }
        }
      }

      // Becomes the parent for the next level; after the last pass it is the result, or null if
      // that level failed.
      parentDef = elementDef;
    }

    return parentDef;
  }

  //
  //
  // Method to resolve the prefix by searching the NamespaceDeclarations object, given a Namespace
  // value.

  public static String getPrefix( NamespaceDeclarations namespaceDecls,
                                  String                namespace )
  {
    // Returns the first prefix bound to the namespace in the collection's iteration order; null
    // for a null namespace or when none matches.
    String prefix = null;

    if (namespace != null)
    {
      Collection prefixDeclarations = namespaceDecls.getPrefixDeclarations();
      NamespaceDeclaration decl;

      for( Iterator iter = prefixDeclarations.iterator();
           iter.hasNext(); )
      {
        decl = (NamespaceDeclaration)iter.next();

        if (namespace.equals(decl.getNamespace()))
        {
          prefix = decl.getPrefix();
          break;
        }
      }
    }

    return prefix;
  }

  //
  //
  // Method to obtain the existing Attribute at the current position of the caret. This is done
  // by looping through the AttributeDeclarations.

  public static int getAttributeAtCaretPosition( AttributeDeclarations attributes,
                                                 int                   caretPosition )
  {
    // Both bounds are inclusive, so a caret right after an attribute still selects it: an
    // attribute spanning 10..20 matches caret 20. Returns the first match, or -1.
    int attrIndex = -1;
    AttributeLocator attrLocator = null;

    int numAttrs = attributes.getLength();

    for( int i=0; i < numAttrs; i++ )
    {
      attrLocator = attributes.getLocator(i);

      if( (caretPosition >= attrLocator.getStartOffset()) &&
          (caretPosition <= attrLocator.getEndOffset()) )
      {
        attrIndex = i;
        break;
      }
    }

    return attrIndex;
  }

  //
  //
  // Method which returns a Set of existing Attributes. This is constructed by looping through the
  // AttributeDeclarations in the ElementDeclaration. Attributes whose ranges surround the current
  // Caret position are excluded from the returned Set. The returned entries are QualifiedName
  // objects.

  public static Set getExistingAttributes( ElementDeclaration elementDecl,
                                           int                caretPosition )
  {
    // The attribute under the caret is skipped so that the name being edited isn't reported as
    // already present. Duplicate names collapse into one entry.
    Set existingAttrs = new HashSet(11);

    AttributeDeclarations attributes = elementDecl.getAttributeDeclarations();
    int numAttrs = attributes.getLength();

    for( int i=0; i < numAttrs; i++ )
    {
      AttributeLocator locator = attributes.getLocator(i);

      // Don't include the Attribute surrounding the caret.

      if( (caretPosition >= locator.getStartOffset()) &&
          (caretPosition <= locator.getEndOffset()) )
        continue;

      ResolvedName attrName = attributes.getResolvedName(i);
      if( attrName != null )
      {
        String namespace = attrName.getNamespace();
        String localName = attrName.getLocalName();

        // Attributes with no resolved or empty local name are left out.
        if( (localName != null) && (localName.length() > 0) )
        {
          QualifiedName qName = QualifiedName.getQualifiedName(namespace, localName);
          existingAttrs.add(qName);
        }
      }
    }


    return existingAttrs;
  }

  //
  //
  // Method which returns the value for an existing attribute which matches attrName. Returns
  // null if there isn't a Namespace/Local Name match.

  public static String getExistingAttributeValue( ElementDeclaration elementDecl,
                                                  QualifiedName attrName )
  {
    // With duplicate attributes, the value of the first match is returned.
    AttributeDeclarations attributes = elementDecl.getAttributeDeclarations();
    int numAttrs = attributes.getLength();

    for( int i=0; i < numAttrs; i++ )
    {
      ResolvedName current = attributes.getResolvedName(i);
      if( current == null )
        continue;

      // NOTE: It doesn't seem possible to get a ResolvedName with an empty Local Name,
      //       but this may handle partial/unresolved Namespaces.

      String currentLocalName = current.getLocalName();
      if( (currentLocalName != null) && (currentLocalName.length() > 0) )
      {
        QualifiedName currentQName = QualifiedName.getQualifiedName(current.getNamespace(), currentLocalName);
        if( attrName.equals(currentQName) )
          return attributes.getValue(i);
      }
    }

    return null;
  }

  //
  //
  // Method which returns a list of required attributes.

  public static ArrayList getRequiredAttributeDefs( Collection attributeDefs )
  {
    // A null collection gives an empty list; every element must be an AttributeDef or the cast
    // fails.
    ArrayList requiredAttributeDefs = new ArrayList(1);

    if (attributeDefs != null) {
      ArrayList attArray = new ArrayList(attributeDefs);
      for ( int i = 0; i < attArray.size(); i ++ ){
        AttributeDef anAttributeDef = (AttributeDef)attArray.get(i);
        if ( anAttributeDef.isRequired() ){
              requiredAttributeDefs.add(anAttributeDef);
                }
      }
    }

    return requiredAttributeDefs;

  }


  //
  //
  // Method to find the common prefix of the two input strings.

  public static String getCommonPrefix( String s1, String s2 )
  {
    // Neither argument may be null. "status" and "stage" give "sta"; if one string starts with the
    // other, the shorter one is returned.
    int commonLength = Math.min( s1.length(), s2.length() );

    for( int i=0; i < commonLength; i++ )
    {
      if (s1.charAt(i) != s2.charAt(i))
        return s1.substring(0, i);
    }

    return s1.substring(0, commonLength);
  }

  //
  //
  // Method to return a String corresponding to the text in the TextBuffer between
  // the input startOffset and endOffset.

  public static String getBufferText( ReadTextBuffer textBuffer,
                                      int            startOffset,
                                      int            endOffset )
  {
    String bufferText = "";

    // Offsets 5 and 9 read 4 characters; an empty or null read yields "".
    int length = endOffset - startOffset;
    char [] bufferChars = textBuffer.getChars(startOffset, length);
    if( (bufferChars != null) && (bufferChars.length > 0) )
      bufferText = new String(bufferChars);

    return bufferText;
  }

  /**
   * Creates TextItems around each value for the attribute <code>attributeDef</code> and
   * puts them in the set <code>map</code>.  The TextItems are implicitly sorted
   * alphabetically by name -- not by description.
   *
   * Developers must be careful to never assume that the description of the text items
   * appear on the screen.  In some cases, name is appropriate.  In others, description
   * is more user friendly.
   *
   * @param attributeDef Attribute whose values to add enumeration values for
   * @param map Set in which to put new TextItems
   *
   */
  public static void getAttributeValues( AttributeDef attributeDef,
                                         TreeSet     map )
  {
    // Values already present in the set are not added twice.
    Set enumValues = AttributeValueUtils.getAttributeValues( attributeDef );
    for( Iterator iter = enumValues.iterator(); iter.hasNext(); )
    {
      String value = (String) iter.next();
      TextItem valueItem = new TextItem(value);
      map.add(valueItem);
    }
  }

  /**
   * Parses and resolves the value of an object representing an xsi:type attribute value.
   * @param declarations List of element ancestors
   * @param startIndex Index of the element which contains the value
   * @param xsiTypeValue xsi:type value
   * @return resolved type name, or null if there was an error resolving the name
   */
  private static QualifiedName _resolveXsiTypeValue( List<ElementDeclaration> declarations,
                                                     int                      startIndex,
                                                     String                   xsiTypeValue )
  {
    QualifiedName resolvedTypeName = null;

    if (xsiTypeValue != null)
    {
      String prefix = null;
      String typeLocalName = null;

      // given a value, we need to resolve the namespace and local name

      // determine whether an explicit namespace prefix was provided by the
      // xsi:type value
      int separatorIndex = xsiTypeValue.lastIndexOf(':');
      // Splits at the last colon: "tns:MyType" gives prefix "tns" and local name "MyType";
      // ":MyType" gives a null prefix and is looked up in the default namespace.
      if (separatorIndex != -1)
      {
        // the last colon in the value ends our namespace prefix
        if (separatorIndex != 0)
        {
          // the namespace prefix is the value up to the colon
          prefix = xsiTypeValue.substring(0, separatorIndex);
        }
        // else the value starts with a colon; prefix is left null and
        // we fall through to default namespace handling

        // the local name of the type must be everything after the colon
        typeLocalName = xsiTypeValue.substring(separatorIndex+1 /*skip colon*/);
      }
      else
      {
        // If there aren't any colons, we assume the whole value is the
        // local name of the type.
        typeLocalName = xsiTypeValue;
      }

      // determine which xmlns attribute declares the namespace for the prefix
      QualifiedName xmlnsDeclarationAttr = null;
      // With no prefix the default-namespace declaration, the plain "xmlns" attribute, is looked
      // for.
      if (prefix == null)
      {
        xmlnsDeclarationAttr = QualifiedName.getQualifiedName(
          InsightUtils.XMLNS_NAMESPACE,        // namespace
          "xmlns"                              // no prefix, so it's the default namespace
          );
      }
      else if (XmlNameUtils.isValidName(prefix))
      {
        // prefix is valid, so look for a declaration for it
        xmlnsDeclarationAttr = QualifiedName.getQualifiedName(
          InsightUtils.XMLNS_NAMESPACE,        // namespace
          prefix                               // prefix
          );
      }
      else
      {
        // The given prefix isn't a valid name on its own; it cannot possibly
        // be resolved to anything.
        return null;
      }

      // now see if there is a declaration for the namespace prefix
      for (int i=startIndex; i >= 0; i--)
      {
        // get the declarations for this ancestor element
        ElementDeclaration elementDecl = declarations.get(i);

        // look for the namespace declaration
        String declaredNamespace =
          InsightUtils.getExistingAttributeValue(elementDecl, xmlnsDeclarationAttr);

        // was the prefix declared anywhere?
        if (declaredNamespace != null)
        {
          // An empty xmlns value means no namespace, so it resolves to a null namespace.
          if (declaredNamespace.isEmpty())
            declaredNamespace = null;

          // we found it; validate the namespace we retrieved
          try
          {
            // validation failures throw IllegalArgumentExceptions to
            // indicate an xsi:type attribute value isn't usable
            XmlNameUtils.validateNamespace(declaredNamespace);

            // check the local name of the type
            XmlNameUtils.validateName(typeLocalName);

            // construct the QualifiedName for the value of the xsi:type attribute
            resolvedTypeName = QualifiedName.getQualifiedName(declaredNamespace, typeLocalName);
          }
          catch (IllegalArgumentException ex)
          {
            // the value of the xsi:type attribute is unusable; it is ignored
            resolvedTypeName = null;
          }

          // The nearest declaration wins even if it fails validation; outer ancestors are not
          // consulted. If no ancestor declares the prefix, the result is null.
          break;
        }
      }
    }

    return resolvedTypeName;
  }
  
  /**
   * Holds only static helpers; never instantiated.
   */
  private InsightUtils()
  {
    super();
  }
}
