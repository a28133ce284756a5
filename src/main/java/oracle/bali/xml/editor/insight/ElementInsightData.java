/*
 * Builds and filters the completion list for an element name being typed after '<', and writes a
 * chosen or partially completed name back into the document. The constructor fills a sorted
 * candidate array from the grammar and then narrows it against the text between the name's start
 * and the caret. The candidates are the child elements allowed by the enclosing element's
 * definition, or the top-level elements of a grammar, plus namespace prefixes when not in local
 * name mode. updateData repeats that narrowing as the user types. It clears the list when the
 * caret leaves the name, or when a colon before the caret no longer fits the mode. complete and
 * partialComplete locate the same name token and replace it in the document.
 */
package oracle.bali.xml.editor.insight;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.ListModel;
import javax.swing.text.BadLocationException;

import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.buffer.parser.NamespaceDeclaration;
import oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.bali.xml.editor.XMLLanguageModule;
import oracle.bali.xml.editor.insight.data.BaseItem;
import oracle.bali.xml.editor.insight.data.ElementItem;
import oracle.bali.xml.editor.insight.data.NamespaceItem;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.Wildcard;
import oracle.bali.xml.grammar.util.TypeUtils;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.insight.ListDataItem;
import oracle.javatools.editor.insight.ReadOnlyListModel;
import oracle.javatools.editor.insight.SortedInsightInputFilter;

// -------------------------------------------------------------------------------
/**
 * An implementation of the XMLInsightData interface that handles the
 * population of <code>ListDataItem</code> objects for an element.
 */

public class ElementInsightData implements XMLInsightData
{


  /**
   * Order matters: fillDataList must build _insightDataList before _updateDataImpl reads it to
   * compute the default and matching items. In local name mode, text up to the first colon is kept
   * and only the part after it is completed.
   */
  public ElementInsightData (XMLCompletionInsightProvider insight, 
                             InsightLocation        location,
                             boolean                localNameMode)
  {
    _insight           = insight;
    _insightLocation   = location;
    _localNameMode     = localNameMode;
    
    fillDataList();
    _updateDataImpl();
  }


  public final boolean inLocalNameMode()
  {
    return _localNameMode;
  }
  

  public ListModel getListModel() {
    return buildListModel();
  }
  
  private ReadOnlyListModel buildListModel() {
    // Built once and reused; it is given the array present at the first call.
    if (_listModel == null) {
      _listModel = new ReadOnlyListModel(_insightDataList);
    }
    
    return _listModel;
  }
  
  public Object[] getData()
  {
    return _insightDataList;
  }
  

  public Object[] getMatchingData()
  {
    return _matchingDataList;
  }


  public int getMatchingDataCount()
  {
    Object[] matchingData = getMatchingData();

    // Null matching data, as left by _clearData, counts as zero.
    return (matchingData == null) ? 0 : matchingData.length;
  }


  public Object getDefault()
  {
    return _defaultData;
  }
  
  /**
   * Replaces the element name token after '<' with the selected item's name. If an element was
   * chosen and the required attribute insertion editor property is on, each missing required
   * attribute is appended as name="". Returns true only for a NamespaceItem.
   */
  public boolean complete(Object selectedObject) 
  {
    boolean retriggerInsight = false;
    
    BaseItem selectedItem   = (BaseItem)selectedObject;
    String   selectedName   = selectedItem.getName();
    
    // Selecting a namespace prefix retriggers insight.
    if (selectedItem instanceof NamespaceItem) {
      retriggerInsight = true;
    }
    
    BasicEditorPane editorPane      = _insight.getEditorPane();
    BasicDocument   document        = _insight.getDocument();
    ReadTextBuffer  textBuffer      = _insight.getTextBuffer();
    int             caretOffset     = _insight.getCaretPosition();
    
    editorPane.beginEdit(EDIT_DESCRIPTOR);

    // The last declaration is taken as the element being named; its locator start is the '<',
    // hence the +1.
    List                declarations = _insightLocation.getElementDeclarations();
    int                 lastDeclIndex  = declarations.size() - 1;
    ElementDeclaration  elementDecl  = 
      (ElementDeclaration)declarations.get(lastDeclIndex);
    
    int                 startOffset  = 
      elementDecl.getElementLocator().getStartOffset()+ 1 /* +1 is for '<' */;
    int                 endOffset    = startOffset;
    
    // Scans forward to the end of the name token. For example, with '<' at offset 10 in "<ns:foo
    // bar", startOffset is 11, the scan stops at the space at 17, and userPrefix is "ns:foo".
    while (endOffset < textBuffer.getLength()  &&
           textBuffer.getChar(endOffset) != ' ' &&
           textBuffer.getChar(endOffset) != '\t' &&
           textBuffer.getChar(endOffset) != '\n' &&
           textBuffer.getChar(endOffset) != '/' &&
           textBuffer.getChar(endOffset) != '<' &&
           textBuffer.getChar(endOffset) != '>') {
      // Move ahead and leave for space, tabs, newline, '/', etc.
      ++endOffset;
    }
    
    String userPrefix = 
      new String(textBuffer.getChars(startOffset, endOffset - startOffset));
    
    // In local name mode only the part after the first colon is replaced, so the typed prefix
    // stays; in the example startOffset moves from 11 to 14.
    if (_localNameMode) {
      int columnOffset = userPrefix.indexOf(":");
      if (columnOffset != -1) {
        startOffset += columnOffset + 1;
      }
    }
    // Get attributes that are required but currently missing. If we
    // find any, we'll add them into the new text as well.
    TreeSet requiredAttributes = null;
    if (selectedItem instanceof ElementItem) {
      // Any failure while reading the property or computing the attributes only drops attribute
      // insertion; the name itself is still inserted.
      try {
        if (EditorProperties.getProperties().getBooleanProperty(
          "XMLLanguageModule.REQUIRED_ATTRIBUTE_INSERTION")) {
          
          ElementItem  elItem              = (ElementItem)selectedItem;
          ElementDef   anElementDef        = elItem.getElementDef();

          requiredAttributes = 
            getMissingRequiredAttributes(anElementDef, 
                                         elementDecl, 
                                         caretOffset);
        }
      }
      catch (Exception e) {
        requiredAttributes = null;
      }
    }
    try
    {
      StringBuffer insertStringBuffer = new StringBuffer();
      insertStringBuffer.append(selectedName);
      if ((requiredAttributes != null) && (requiredAttributes.size() > 0)) {
        NamespaceDeclarations namespaceDecls = 
          _insightLocation.getNamespaceDeclarations();
        Iterator              iter             = requiredAttributes.iterator();
        while (iter.hasNext()) {
          QualifiedName missingAttrName = (QualifiedName)iter.next();
          String        namespacePrefix = null;
          String        namespace = missingAttrName.getNamespace();
          // A namespaced attribute is written with a prefix declared in scope; if none is
          // declared, the attribute is left out rather than written unqualified. Attributes with a
          // null or empty namespace get no prefix.
          if (namespace != null && (namespace.length() > 0)) {
            namespacePrefix = InsightUtils.getPrefix(namespaceDecls,
                                                     namespace);
            // Ignore if no namespace prefix found.
            if (namespacePrefix == null) {
              continue;
            }
          }
          insertStringBuffer.append(" ");
          if (namespacePrefix != null) {
            insertStringBuffer.append(namespacePrefix);
            insertStringBuffer.append(":");
          }
          insertStringBuffer.append(missingAttrName.getName());
          insertStringBuffer.append("=\"\"");
        }
      }
      
      // The whole token, including any text after the caret, is removed before the new text goes
      // in. Both steps happen inside the beginEdit/endEdit bracket opened above, which the finally
      // always closes.
      document.remove(startOffset, endOffset - startOffset);
      document.insertString(startOffset, insertStringBuffer.toString(), null);
    }
    catch (BadLocationException e)
    {
      System.err.println("Exception occurred in completion: " + e);
      e.printStackTrace();
    }
    finally
    {
      // Clean up.
      editorPane.endEdit();
    }
    return retriggerInsight;
  }


  /**
   * Extends the typed name to the longest prefix shared by every list item that starts with it.
   * The text buffer's write lock is held for the whole computation and edit, and the outer finally
   * releases it, also on the early return or a thrown exception.
   */
  public void partialComplete()
  {
    TextBuffer      textBuffer     = _insight.getTextBuffer();    
    BasicEditorPane editorPane  = _insight.getEditorPane();
    BasicDocument   document    = _insight.getDocument();
    
    textBuffer.writeLock(false);
    try
    {
      List                declarations = _insightLocation.getElementDeclarations();
      int                 lastDeclIndex  = declarations.size() - 1;
      ElementDeclaration  elementDecl  = 
        (ElementDeclaration)declarations.get(lastDeclIndex);
        
      int                 startOffset  = 
        elementDecl.getElementLocator().getStartOffset()+ 1 /* +1 is for '<' */;
      int                 endOffset    = startOffset;
      
      // Same token scan as in complete.
      while (endOffset < textBuffer.getLength()  &&
             textBuffer.getChar(endOffset) != ' ' &&
             textBuffer.getChar(endOffset) != '\t' &&
             textBuffer.getChar(endOffset) != '\n' &&
             textBuffer.getChar(endOffset) != '/' &&
             textBuffer.getChar(endOffset) != '<' &&
             textBuffer.getChar(endOffset) != '>') {
        // Move ahead and leave for space, tabs, newline, '/', etc.
        ++endOffset;
      }
      String userPrefix = 
        new String(textBuffer.getChars(startOffset, endOffset - startOffset));
      
      if (_localNameMode) {
        int columnOffset = userPrefix.indexOf(":");
        if (columnOffset != -1) {
          // Unlike complete, the typed text itself is also cut to its local part, because it is
          // compared against item names below.
          userPrefix  = userPrefix.substring(columnOffset + 1);
          startOffset += columnOffset + 1;
        }
      }      

      int    listSize       = (_insightDataList != null) ? _insightDataList.length : 0;
      int    startIndex     = listSize;
      int    endIndex       = listSize;

      // The two loops find the range [startIndex, endIndex) of items beginning with userPrefix.
      // They take only the first contiguous run, relying on the sorted list order to keep matches
      // together.
      for (int i=0; i < listSize; i++) {
        BaseItem item     = (BaseItem)_insightDataList[i];
        String   itemName = item.getName();
        
        if (itemName.startsWith(userPrefix)) {
          startIndex = i;
          break;
        }
      }

      for (int i=startIndex; i < listSize; i++) {
        BaseItem item        = (BaseItem)_insightDataList[i];
        String   endItemName = item.getName();
        
        if (!endItemName.startsWith(userPrefix)) {
          endIndex = i;
          break;
        }
      }
      
      // No item matches, so the text is left untouched.
      if (startIndex == listSize) {
        return;
      }

      BaseItem firstItem    = (BaseItem)_insightDataList[startIndex];
      String commonPrefix = firstItem.getName();
      
      // For example, userPrefix "t" with the run "table", "tag" gives commonPrefix "ta", which
      // replaces "t". A single match is completed to its full name.
      if (endIndex - startIndex > 1) {
        // Find largest common prefix.
        for (int i=startIndex+1; i < endIndex; i++) {
          BaseItem nextItem    = (BaseItem)_insightDataList[i];
          commonPrefix         = InsightUtils.getCommonPrefix(commonPrefix,
                                                              nextItem.getName());
        }
      }

      // Every item in the run starts with userPrefix, so their common prefix must too. If it does
      // not, the values are printed and an IllegalStateException is thrown before any edit begins.
      if (!commonPrefix.startsWith(userPrefix)) {
        System.err.println("userPrefix: " + userPrefix);
        System.err.println("commonPrefix: " + commonPrefix);
        throw new IllegalStateException("Common text/prefix error");
      }

      editorPane.beginEdit(EDIT_DESCRIPTOR);
      try
      {
        document.remove(startOffset, endOffset - startOffset);
        document.insertString(startOffset, commonPrefix, null);
      }
      catch (BadLocationException e)
      {
        System.err.println("Exception occurred in partial completion: " + e);
        e.printStackTrace();
      }
      finally
      {
        // Clean up.
        editorPane.endEdit();
      }
    }
    finally
    {
      textBuffer.writeUnlock();
    }  
  }
  


  /**
   * Updates the contents of the Insight Panel.
   */
  public void updateData ()
  {
    _updateDataImpl();
  }
  
  
  protected final XMLCompletionInsightProvider getInsightProvider()
  {
    return _insight;
  }


  protected final InsightLocation getInsightLocation()
  {
    return _insightLocation;
  }


  /**
   * Builds the sorted candidate array. With an enclosing element (two or more declarations),
   * candidates are the children allowed by the parent's definition, filtered to one namespace.
   * With a single declaration, they are the top-level elements of one grammar. An empty
   * declaration list yields an empty array, and items added twice collapse in the TreeSet.
   */
  protected void fillDataList()
  {
    TreeSet listData = new TreeSet(); 
    List    declarations = _insightLocation.getElementDeclarations();
    
    if (declarations.size() > 0) {
      int           lastIndex         = declarations.size() - 1;
      int           parentIndex       = declarations.size() - 2;
      String        lastNamespace     = null;
      
      NamespaceDeclarations namespaceDecls = _insightLocation.getNamespaceDeclarations();
      
      String                defaultNamespace = namespaceDecls.getDefaultNamespace();
      
      // When the parent's definition is found, its target namespace replaces the in-scope default
      // namespace. In local name mode the filter is instead the namespace resolved from the typed
      // name, and no prefix items are added. If no parent definition is found, nothing is listed.
      if (declarations.size() > 1) {
        ElementDef  parentElementDef = 
          InsightUtils.getElementDef(getInsightProvider().getGrammarResolver(),
                                     getInsightProvider().getGrammarProvider(), 
                                     declarations, parentIndex);
          
        if (parentElementDef != null) {
          defaultNamespace   = parentElementDef.getTargetNamespace();
    
          ElementDeclaration elementDecl      = 
           (ElementDeclaration)declarations.get(lastIndex);
          
          if (_localNameMode) {
            ResolvedName elementName = elementDecl.getResolvedName();
            lastNamespace = elementName.getNamespace();
          } else {
            lastNamespace = defaultNamespace;
            addPrefixes(listData, namespaceDecls);
          }
          
          addValidChildren(listData, parentElementDef, lastNamespace);
        }
      } 

      // At the root, the namespace is the in-scope default or, in local name mode, the one
      // resolved from the typed name. If no grammar exists for it, only prefixes can be listed.
      if (declarations.size() == 1) {
        ElementDeclaration decl  = 
          (ElementDeclaration)declarations.get(lastIndex);
        String             namespace;
        
        if (_localNameMode) {
          ResolvedName elementName = decl.getResolvedName();
          namespace = elementName.getNamespace();
        } else {
          namespace = defaultNamespace;
          addPrefixes(listData, namespaceDecls);
        }            
        
        GrammarProvider provider = _insight.getGrammarProvider();
        addTopLevelElements(listData, provider.getGrammarForNamespace(namespace));
      }      
    }
    
    postProcessDataList(listData);
    
    _insightDataList = new ListDataItem[listData.size()];

    // Build array.
    listData.toArray(_insightDataList);
  }

  /**
   * Empty hook; subclasses may change the sorted set before fillDataList copies it into the array.
   */
  protected void postProcessDataList(TreeSet listData) 
  {   
  }
  
  /**
   * Adds one NamespaceItem per prefix declaration in scope, skipping the namespaces in
   * _NAMESPACE_DECL_FILTER.
   */
  protected void addPrefixes(TreeSet listData, NamespaceDeclarations namespaceDecls)
  {
    Collection  prefixDecls = namespaceDecls.getPrefixDeclarations();
    Iterator    iter        = prefixDecls.iterator();

    while (iter.hasNext()) {
      NamespaceDeclaration decl = (NamespaceDeclaration)iter.next();

      if (!_NAMESPACE_DECL_FILTER.contains(decl.getNamespace())) {
        listData.add(new NamespaceItem(decl.getNamespace(), decl.getPrefix()));
      }
    }    
  }
  

  /**
   * Adds the parent's declared child elements in the namespace. Then, if one of the parent's
   * element wildcards matches that namespace, it adds each element of that namespace's grammar the
   * wildcard allows. A null parent adds nothing.
   */
  protected void addValidChildren(TreeSet listData, ElementDef parentElementDef, String namespace)
  {
    if (parentElementDef != null) {
      addCollection(listData, parentElementDef.getElementDefs(), namespace, null);

      List     wildcards = TypeUtils.getElementWildcards(parentElementDef);
      Wildcard wildcard  = TypeUtils.getMatchingWildcard(wildcards, namespace);
      
      if (wildcard != null)
      {
        GrammarProvider provider = _insight.getGrammarProvider();
        Grammar g =  provider.getGrammarForNamespace(namespace);
       if (g != null) {
        addCollection(listData, g.getElementDefs(), namespace, wildcard);
       }
      } 
    }
  }
  
  /**
   * Adds an ElementItem for each definition whose target namespace equals namespace; a null
   * namespace matches only definitions with no target namespace. With a wildcard, the qualified
   * name must also be allowed by it. Copying into an ArrayList gives indexed access over any
   * Collection.
   */
  protected void addCollection(TreeSet listData, Collection elements, String namespace, Wildcard wildcard)
  {
    if (elements != null) {
      ArrayList elemArray = new ArrayList(elements);

      for (int i=0; i < elemArray.size(); i++) {
        ElementDef anEl              = (ElementDef)elemArray.get(i);
        String     elementNamespace = anEl.getTargetNamespace();
    
        if ((wildcard == null) ||  
            TypeUtils.wildcardAllowsName(wildcard, anEl.getQualifiedName())) {
          if (namespace == null) {
            if (elementNamespace == null) {
              listData.add(new ElementItem(anEl));
            }
          } else if (namespace.equals(elementNamespace)) {
            listData.add(new ElementItem(anEl));
          }
        }
      }
    }
  }
  
  /**
   * Filters by the grammar's own target namespace, so its element definitions in that namespace
   * pass; a null grammar adds nothing.
   */
  protected void addTopLevelElements(TreeSet listData, Grammar aGrammar)
  {
    if (aGrammar != null) 
    addCollection(listData, aGrammar.getElementDefs(), aGrammar.getTargetNamespace(), null);
  }
  
  /**
   * Returns the qualified names of elementDef's required attributes that
   * InsightUtils.getExistingAttributes does not report for elementDecl at the caret. The result is
   * empty, never null, when elementDef or its attribute definitions are null.
   */
  protected TreeSet getMissingRequiredAttributes(ElementDef         elementDef,
                                                      ElementDeclaration elementDecl,
                                                      int caretPosition)
  {
    TreeSet missingRequiredAttributes = new TreeSet();
    if (elementDef != null) {
      Collection attributeDefs   = elementDef.getAttributeDefs();
      if (attributeDefs != null) {
        ArrayList  requiredAttributeDefs = InsightUtils.getRequiredAttributeDefs(attributeDefs);
        Set existingAttrs = InsightUtils.getExistingAttributes(elementDecl,
                                                               caretPosition);
        
        for (int i=0; i < requiredAttributeDefs.size(); i++) {
          AttributeDef  anAttribute = (AttributeDef)requiredAttributeDefs.get(i);
          QualifiedName attrQName   = anAttribute.getQualifiedName();
          if (!existingAttrs.contains(attrQName)) {
            missingRequiredAttributes.add(attrQName);
          }
        }
      }
    }
    return missingRequiredAttributes;
  }     

  
  
  /**
   * Recomputes the default and matching items from the text between the name's start and the
   * caret, or clears them when this list no longer fits. For example, in normal mode, typing "ns:"
   * puts the caret after the colon, so the list is cleared. In local name mode it is cleared when
   * the colon is gone or the caret is before it.
   */
  private void _updateDataImpl()
  {
    ReadTextBuffer textBuffer  = _insight.getTextBuffer();
    int            caretOffset = _insight.getCaretPosition();
    List           declarations = _insightLocation.getElementDeclarations();
    ElementDeclaration   parentElementDecl  = 
      (ElementDeclaration)declarations.get(declarations.size() - 1);
    int            startOffset = 
      parentElementDecl.getElementLocator().getStartOffset() + 
      1; /* +1 is for '<' */
    int            endOffset   = startOffset;
    
    while (endOffset < textBuffer.getLength() &&
           textBuffer.getChar(endOffset) != ' ' &&
           textBuffer.getChar(endOffset) != '\t' &&
           textBuffer.getChar(endOffset) != '\n' &&
           textBuffer.getChar(endOffset) != '/' &&
           textBuffer.getChar(endOffset) != '<' &&
           textBuffer.getChar(endOffset) != '>') {
      // Move ahead and leave for space, tabs, newline, '/', etc.
      ++endOffset;
    }
      
    String userPrefix  = new String(textBuffer.getChars(startOffset, 
                                                        endOffset - 
                                                        startOffset));
    boolean caretAfterIndex = false;
    
    boolean modeChanged     = false;
    
    int colonIndex = userPrefix.indexOf(':');
    if (colonIndex != -1) {
      // The colon only counts once the caret is past it; for "ns:foo" starting at offset 11, the
      // caret must be beyond 13.
      if (caretOffset > (startOffset + colonIndex)) {
        caretAfterIndex = true;
      }
    }
    
    if (caretAfterIndex) {
      // Caret is after first colon.
      if (_localNameMode) {
        // If in local name mode, update startOffset
        // to position after the colon.
        startOffset += colonIndex + 1;          
      } else {
        // Must rebuild list with new mode.
        modeChanged  = true;
      }          
    } else if (_localNameMode) {
      // No colon yet and in local name mode. Rebuild list.
      modeChanged = true;
    }
    
    // The caret must lie inside the token, between its possibly shifted start and its end. The
    // prefix used for matching stops at the caret, so text after it is ignored.
    if (modeChanged || caretOffset < startOffset || caretOffset > endOffset) {
      _clearData();
    } else {
      userPrefix = new String(textBuffer.getChars(startOffset,
                                                  caretOffset - startOffset));
      _fillDefault(userPrefix);
      _fillMatchingData(userPrefix);
    }
  }


  private void _clearData()
  {
    // An existing empty array is kept rather than replaced; the matching list becomes null, which
    // getMatchingDataCount reads as zero.
    if (_insightDataList == null || _insightDataList.length > 0) {
      _insightDataList = new ListDataItem[0];
    }
    _defaultData      = null;
    _matchingDataList = null;
  }


  private void _fillMatchingData(String userPrefix)
  {
    // Matching is delegated to the shared SortedInsightInputFilter instance over the full
    // candidate list.
    _matchingDataList = SortedInsightInputFilter.INSTANCE.getMatchingData(_insightDataList,
                                                                          userPrefix);
  }


  /**
   * Picks the item to preselect by trying the whole prefix, then ever shorter leading parts, and
   * taking the first item that starts with one case-sensitively. For a length with no such item,
   * the first item whose lowercased name starts with the whole lowercased prefix is used instead.
   * Example: prefix "Tab" with items "table", "tbody" has no exact match, but "table" matches
   * "tab" and becomes the default. An empty prefix or empty list leaves no default.
   */
  private void _fillDefault(String userPrefix)
  {
    _defaultData = null;
    
    if (_insightDataList.length == 0) {
      // Nothing to do.
      return;
    }
    int    listSize         = _insightDataList.length;
    int    prefixLength     = userPrefix.length();
    String lowerCasePrefix  = userPrefix.toLowerCase();
    for (int j=prefixLength; j > 0; j--) {
      String shortenedPrefix = userPrefix.substring(0,j);
      Object lowerCaseMatch  = null; 
      for (int i=0; i < listSize; i++) {
        BaseItem item     = (BaseItem)_insightDataList[i];
        String   itemName = item.getName();
        
        if (itemName.startsWith(shortenedPrefix)) {
          _defaultData = item;
          return;
        } else if (lowerCaseMatch == null &&
                   itemName.toLowerCase().startsWith(lowerCasePrefix)) {
          lowerCaseMatch = item;
        }
      }
      if (lowerCaseMatch != null) {
        _defaultData = lowerCaseMatch;
        return;
      }
    }
  }
  
  /**
   * Item to preselect; null when nothing fits or the list was cleared.
   */
  private Object                        _defaultData          = null;
  /**
   * Fixed for the life of this object; a mode change clears the list instead of switching mode.
   */
  private boolean                       _localNameMode        = false;
  private XMLCompletionInsightProvider   _insight;
  /**
   * Created lazily by buildListModel.
   */
  private ReadOnlyListModel             _listModel;
  private InsightLocation               _insightLocation;
  /**
   * Sorted candidates built by fillDataList; _clearData replaces a non-empty array with an empty
   * one.
   */
  private ListDataItem[]                      _insightDataList;
  /**
   * Subset of _insightDataList matching the typed prefix, or null after a clear.
   */
  private Object[]                      _matchingDataList;

  private static final String RESOURCE_KEY_UNDO_DESCRIPTOR = 
    "XMLEDITOR.INSIGHT.UNDO_ELEMENT_DESCRIPTOR";
  /**
   * Shared descriptor passed to beginEdit by both complete and partialComplete; its text comes
   * from the editor resources.
   */
  private static
    final EditDescriptor EDIT_DESCRIPTOR =
                      new EditDescriptor(XMLLanguageModule.getXMLEditorResource(RESOURCE_KEY_UNDO_DESCRIPTOR));

  /**
   * Namespaces never offered as prefix items; the four entries are added in the static block
   * below.
   */
  private static final HashSet _NAMESPACE_DECL_FILTER = new HashSet();
  static 
  {
    _NAMESPACE_DECL_FILTER.add("http://www.w3.org/XML/1998/namespace");
    _NAMESPACE_DECL_FILTER.add("http://www.w3.org/2000/xmlns/");
    _NAMESPACE_DECL_FILTER.add("http://www.w3.org/2001/XMLSchema-instance");
    _NAMESPACE_DECL_FILTER.add("http://xmlns.oracle.com/jdeveloper/xmlef/ignored");

  }
}
