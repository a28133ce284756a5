package oracle.bali.xml.editor.insight;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.ListModel;
import javax.swing.text.BadLocationException;

import oracle.bali.xml.dom.buffer.parser.AttributeDeclarations;
import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.buffer.parser.NamespaceDeclaration;
import oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.bali.xml.editor.XMLLanguageModule;
import oracle.bali.xml.editor.insight.data.AttributeItem;
import oracle.bali.xml.editor.insight.data.BaseItem;
import oracle.bali.xml.editor.insight.data.NamespaceItem;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;
import oracle.bali.xml.grammar.util.TypeUtils;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.insight.ListDataItem;
import oracle.javatools.editor.insight.ReadOnlyListModel;
import oracle.javatools.editor.insight.SortedInsightInputFilter;

/**
 * An implementation of {@code XMLInsightData} which allows completion of attribute names.
 * Data goes through 2 main phases. The first is fillDataList, which looks for the valid data
 * available at this location in the document. It builds up the main data list which
 * most other fields are derived from (e.g. _defaultData and _matchingDataList). Some
 * methods will refill parts of the data as necessary (like fillDefault or fillMatchingData)
 * but no new data can be added unless fillDataList is called again.
 */
public class AttributeInsightData implements XMLInsightData
{
  /**
   * Constructor
   */
  public AttributeInsightData(XMLCompletionInsightProvider insight, InsightLocation insightLocation, boolean localNameMode) 
  {
    // Namespace prefixes are shown unless the other constructor is told otherwise.
    this (insight, insightLocation, localNameMode, true);
  }
  /**
   * Constructor
   */
  public AttributeInsightData(
    XMLCompletionInsightProvider insight, 
    InsightLocation insightLocation, 
    boolean localNameMode,
    boolean showNamespacePrefixes) 
  {
    _insight = insight;
    _insightLocation = insightLocation;
    _localNameMode = localNameMode;
    _showNamespacePrefixes = showNamespacePrefixes;
    // The list must be filled before updateData, which computes the default and matching items
    // from it.
    fillDataList();
    updateData();
  }
  

  /**
   * Get the ListModel used for rendering the items.
   */
  public ListModel getListModel() 
  {
    return buildListModel();
  }

  public boolean inLocalNameMode()
  {
    return _localNameMode;
  }
  
  private ReadOnlyListModel buildListModel()
  {
    // The model is created once over the array present at that time and reused after that.
    if (_listModel == null)
      _listModel = new ReadOnlyListModel(_insightDataList);
    
    return _listModel;
  }

  /**
   * Get the list of data items that this {@code XMLInsightData}
   * is holding.  This is a non-null array.
   */
  public Object[] getData() 
  {
    return _insightDataList;
  }

  /**
   * Get the list of data items that match the currently updated
   * text substring and caret position (call {@code updateData}
   * to update the caret/substring).
   *
   */
  public Object[] getMatchingData() 
  {
    return _matchingDataList;
  }

    /**
   * Fetches the number of possible matching items
   */
  public int getMatchingDataCount() 
  {
    Object[] matchingData = getMatchingData();
    // The matching list is null after clearData or before any match has been computed.
    return (matchingData == null) ? 0 : matchingData.length;
  }

  /**
   * Return the default data item, or null if there is none.
   */
  public Object getDefault() 
  {
    return _defaultData;
  }

  /**
   * Complete insight by setting currently selected text to the
   * passed in {@code selectedObject}.  This should return
   * true/false depending on if the Insight Panel used should be
   * reopened.  So for example, if a user requested Insight
   * after elements, they may want insight afterwards so they can
   * request attributes
   */
  public boolean complete(Object obj) 
  {
    boolean retriggerInsight = true;
    
    // Every list item is a BaseItem, so any other object here fails with a ClassCastException.
    BaseItem selectedItem = (BaseItem)obj;
    String selectedName = selectedItem.getName();
    boolean selectedNamespacePrefix = (selectedItem instanceof NamespaceItem);
    
    BasicEditorPane editorPane = _insight.getEditorPane();
    BasicDocument document = _insight.getDocument();
    ReadTextBuffer textBuffer = _insight.getTextBuffer();
    int caretOffset = _insight.getCaretPosition();

    // All removals and inserts are grouped as one undoable edit; endEdit runs in the finally block
    // even when an offset is rejected.
    editorPane.beginEdit(EDIT_DESCRIPTOR);
    
    // Scan back to the whitespace before the caret; after the increment startOffset is the first
    // character of the token, or 0 when the token starts the buffer.
    int startOffset = caretOffset - 1;
    while (startOffset >= 0 && 
           textBuffer.getChar(startOffset) != ' '  && 
           textBuffer.getChar(startOffset) != '\t' &&
           textBuffer.getChar(startOffset) != '\n') 
    {
      startOffset--;
    }
    startOffset++;

    int endOffset = startOffset;
    // Holds the character that ended the token; stays ' ' when the token runs to the end of the
    // buffer.
    char aChar = ' ';
    while (endOffset < textBuffer.getLength()) 
    {
      if ((textBuffer.getChar(endOffset) == ' ') || 
          (textBuffer.getChar(endOffset) == '\t') ||
          (textBuffer.getChar(endOffset) == '\n') ||
          (textBuffer.getChar(endOffset) == '=') ||
          (textBuffer.getChar(endOffset) == '<') ||
          (textBuffer.getChar(endOffset) == '>') ||
          (textBuffer.getChar(endOffset) == '/')) 
      {
        aChar = textBuffer.getChar(endOffset);
        break;
      }
      endOffset++;
    }
    
    String userPrefix = new String(textBuffer.getChars(startOffset, endOffset-startOffset));
    // In local name mode only the part after the colon is replaced, so the typed namespace prefix
    // stays in the buffer.
    if (_localNameMode)
    {
      int colonIndex = userPrefix.indexOf(":");
      if (colonIndex != -1)
      {
        userPrefix = userPrefix.substring(colonIndex + 1);
        startOffset += colonIndex + 1;
      }
    }
    try
    {
      String insertString = selectedName;
      // Namespace prefixes are inserted bare and keep insight open; attribute names get =""
      // started unless an '=' already follows, in which case insight is not reopened.
      if (!selectedNamespacePrefix)
      {
        if (aChar != '=')
          insertString += "=\"";
        else
          retriggerInsight = false;
      }

      // The whole token is replaced, including any characters after the caret up to the
      // terminator.
      document.remove(startOffset, endOffset-startOffset);
      document.insertString(startOffset, insertString, null);
    } 
    catch (BadLocationException e) 
    {
      System.err.println("Exception occurred in completion: " + e);
      e.printStackTrace();
    } finally {
      editorPane.endEdit();
    }

    return retriggerInsight;
  }

  /**
   * Do partial completion instead of complete completion
   */
  public void partialComplete() 
  {
    TextBuffer textBuffer = _insight.getTextBuffer();
    int caretOffset = _insight.getCaretPosition();    
    BasicEditorPane editorPane = _insight.getEditorPane();
    BasicDocument document = _insight.getDocument();
    // The write lock is held across scanning and editing so the token bounds found below still
    // hold when the document is changed.
    textBuffer.writeLock(false);
    try
    {
      int startOffset = caretOffset - 1;
      while (startOffset >= 0 && 
             textBuffer.getChar(startOffset) != ' ' &&
             textBuffer.getChar(startOffset) != '\t' &&
             textBuffer.getChar(startOffset) != '\n') 
      {
        startOffset--;
      }
      startOffset++;

      int endOffset = startOffset;
      while (endOffset < textBuffer.getLength() && 
             textBuffer.getChar(endOffset) != ' ' &&
             textBuffer.getChar(endOffset) != '\t' &&
             textBuffer.getChar(endOffset) != '\n' &&
             textBuffer.getChar(endOffset) != '=' &&
             textBuffer.getChar(endOffset) != '<' &&
             textBuffer.getChar(endOffset) != '>' &&
             textBuffer.getChar(endOffset) != '/') 
      {
        endOffset++;
      }
      
      String userPrefix = new String(textBuffer.getChars(startOffset, endOffset-startOffset));
      if (_localNameMode)
      {
        int colonIndex = userPrefix.indexOf(":");
        if (colonIndex != -1)
        {
          userPrefix = userPrefix.substring(colonIndex + 1);
          startOffset += (colonIndex + 1);
        }
      }

      String commonPrefix;
      int listSize = (_insightDataList != null)? _insightDataList.length : 0;
      int start = listSize;
      int end = listSize;
        
      for (int i=0; i < listSize; i++) 
      {
        Object anObject = _insightDataList[i];
        String aName = ((BaseItem)anObject).getName();
        if (aName.startsWith(userPrefix)) 
        {
          start = i;
          break;
        }
      }

      // The search relies on _insightDataList being sorted, as the TreeSet in fillDataList leaves
      // it, so all names starting with userPrefix form one contiguous run; end stays listSize when
      // the run reaches the end of the list.
      for (int i=start; i < listSize; i++) 
      {
        Object anObject = _insightDataList[i];
        String aName = ((BaseItem)anObject).getName();
        if (!aName.startsWith(userPrefix)) 
        {
          end = i;
          break;
        }
      }

      // No item starts with the typed token, so nothing is edited; the finally block below still
      // releases the write lock.
      if (start == listSize) 
      {
        return;
      }
      else 
      {
        Object firstObject = _insightDataList[start];
        String firstName = ((BaseItem)firstObject).getName();
        // The run is reduced to its shared prefix, e.g. "xml:lang" and "xml:space" typed as
        // "xml:s" give "xml:" only if both are in the run; here only "xml:space" matches, so it is
        // inserted whole.
        commonPrefix = firstName;
        if (end - start > 1) 
        {
          for (int j=start+1; j < end; j++) 
          {
            Object anObject = _insightDataList[j];
            String aName = ((BaseItem)anObject).getName();
            commonPrefix = InsightUtils.getCommonPrefix(commonPrefix, aName);
          }
        }
      }

      // Every name in the run starts with userPrefix, so their common prefix must too; failing
      // this means the list and the buffer disagree.
      if (!commonPrefix.startsWith(userPrefix)) 
      {
        System.err.println("userPrefix: " + userPrefix);
        System.err.println("commonPrefix: " + commonPrefix);
        throw new IllegalStateException("Common text/prefix error");
      } 

      editorPane.beginEdit(EDIT_DESCRIPTOR);
    
      try 
      {
        document.remove(startOffset, endOffset-startOffset);
        document.insertString(startOffset, commonPrefix, null);
      } 
      catch (BadLocationException e) 
      {
        System.err.println("Exception occurred in partial completion: " + e);
        e.printStackTrace();
      } 
      finally 
      {
        editorPane.endEdit();
      }
    }
    finally
    {
      textBuffer.writeUnlock();
    }
  }

  /**
   * Update the substring and caret that should be used for
   * inserting completions, updating selection, etc
   */
  public void updateData() 
  {
    ReadTextBuffer textBuffer = _insight.getTextBuffer();
    int caretOffset = _insight.getCaretPosition();

    int startOffset = caretOffset - 1;
    while (startOffset >= 0 && 
           textBuffer.getChar(startOffset) != ' ' &&
           textBuffer.getChar(startOffset) != '\t' &&
           textBuffer.getChar(startOffset) != '\n') 
    {
      startOffset--;
    }
    startOffset++;

    int endOffset = startOffset;
    while (endOffset < textBuffer.getLength() && 
           textBuffer.getChar(endOffset) != ' '  && 
           textBuffer.getChar(endOffset) != '\t' &&
           textBuffer.getChar(endOffset) != '\n' &&
           textBuffer.getChar(endOffset) != '='  &&
           textBuffer.getChar(endOffset) != '<'  &&
           textBuffer.getChar(endOffset) != '>'  &&
           textBuffer.getChar(endOffset) != '/') 
    {
      endOffset++;
    }
    
    String userPrefix = new String(textBuffer.getChars(startOffset, endOffset-startOffset));
    boolean caretAfterIndex = false;
    boolean modeChanged = false;
    int colonIndex = userPrefix.indexOf(':');
    if (colonIndex != -1)
    {
      // True only when the caret is past the colon, e.g. "xs:na" starting at 10 has its colon at
      // 12, so caret 13 counts and caret 12 does not.
      if (caretOffset > (startOffset + colonIndex))
        caretAfterIndex = true;
    }

    if (caretAfterIndex)
    {
      // outside local name mode, typing past a prefix requires a refill
      if (_localNameMode)
      {
        userPrefix = userPrefix.substring(colonIndex + 1);
        startOffset += (colonIndex + 1);
      }
      else
        modeChanged = true;
    }
    else
    {
      // for partially typed namespace prefixes
      if (_localNameMode)
        modeChanged = true;
    }

    // A mode change means the list was built for the other mode and this object never refills it
    // (fillDataList runs only in the constructor), so the data is emptied; a caret outside the
    // token also empties it.
    if ((modeChanged) ||
        (caretOffset < startOffset) || 
        (caretOffset > endOffset)) 
    {
        clearData();
    } 
    else if (caretOffset >= startOffset && caretOffset <= endOffset) 
    {
      // Only the text before the caret counts as the prefix, e.g. token "name" at offset 10 with
      // the caret at 12 gives "na".
      char[] chars = textBuffer.getChars(startOffset, caretOffset-startOffset);
      userPrefix = new String(chars);
      fillDefault(userPrefix);
      fillMatchingData(userPrefix);
    }
  }

  private void clearData() 
  {
    // An existing empty array is reused; null becomes an empty array so getData stays non-null.
    if (_insightDataList == null || _insightDataList.length > 0) 
    {
      _insightDataList = new ListDataItem[0];
    }
    _defaultData = null;
    // Null here makes getMatchingDataCount report 0.
    _matchingDataList = null;
  }

  /**
   * Fills the list with the valid attribute items that are allowed at this
   * location.  This depends on the node location in the buffer.
   */
  private void fillDataList() 
  {
    // A TreeSet keeps items sorted and drops items that compare equal, the order partialComplete
    // and SortedInsightInputFilter depend on; the items must therefore be Comparable.
    TreeSet listData = new TreeSet();
    
    // get the element declarations list 
    List declarations = _insightLocation.getElementDeclarations();
    if (declarations.size() > 0) 
    {
      // get the element declaration
      int caretPosition = _insight.getCaretPosition();
      // The last declaration is the element whose attributes are being completed.
      int lastIndex = declarations.size() - 1;
      ElementDeclaration elementDecl = 
        (ElementDeclaration)declarations.get(lastIndex);
       NamespaceDeclarations namespaceDecls = 
        _insightLocation.getNamespaceDeclarations();

      // now, we need to get the ElementDef for the parent node
      ElementDef parentElementDef = InsightUtils.getElementDef(
                                      _insight.getGrammarResolver(), 
                                      _insight.getGrammarProvider(), 
                                      declarations, 
                                      lastIndex);
      if (parentElementDef != null)
      {
        // find existing attributes
        Set existingAttrs = 
          InsightUtils.getExistingAttributes(elementDecl, caretPosition);
        
        // Outside local name mode both namespace prefixes and unqualified attributes are offered;
        // in local name mode only attributes in the namespace of the attribute at the caret, and
        // none if there is no such attribute or it has no namespace.
        if (!_localNameMode)
        {
          // add all prefixes
          _addPrefixes(listData, namespaceDecls);
          // add all attributes with no namespace
          _addValidAttributes(listData, parentElementDef, existingAttrs, null);
        }
        else
        {
          // namespace parsed, need to determine the namespace at the current
          // position and add only the attributes from that namespace
          ResolvedName attrName = null;
          AttributeDeclarations attributes = 
          elementDecl.getAttributeDeclarations();
          int attrIndex = InsightUtils.getAttributeAtCaretPosition(
                                          attributes, 
                                          caretPosition);
          if (attrIndex != -1)
            attrName = attributes.getResolvedName(attrIndex);
          
          if (attrName != null)
          {
            String namespace = attrName.getNamespace();
            if (namespace != null)
              _addValidAttributes(listData, parentElementDef, existingAttrs, 
                namespace);

          }
        }
      }
    }

    // create the main insight list
    _insightDataList = new ListDataItem[listData.size()];
    listData.toArray(_insightDataList);
  }

  /**
   * Adds all the prefixes at the current position.
   */
  private void _addPrefixes(TreeSet listData, NamespaceDeclarations namespaceDecls)
  {
    if (_showNamespacePrefixes)
    {
      Collection prefixDecls = namespaceDecls.getPrefixDeclarations();
      Iterator iter = prefixDecls.iterator();
      while (iter.hasNext())
      {
        NamespaceDeclaration decl = (NamespaceDeclaration)iter.next();
        
        // Declarations bound to this namespace URI are never offered as prefixes.
        if (!"http://xmlns.oracle.com/jdeveloper/xmlef/ignored".equals(decl.getNamespace()))
          listData.add(
            new NamespaceItem(decl.getNamespace(), decl.getPrefix(), true));
      }
    }
  }
  /**
   * Adds all of the attributes that are valid at the current position.
   */
  private void _addValidAttributes(
    TreeSet listData,
    ElementDef parentElementDef, 
    Set existingAttrs,
    String namespace)
  {
    if (parentElementDef != null)
    {
      Type elementType = null;

      // add the attributes declared on the element
      _addCollection(listData, parentElementDef.getAttributeDefs(), existingAttrs, namespace, null);

      elementType = parentElementDef.getType();
      if (elementType instanceof ComplexType)
      {
        ComplexType complexType = ((ComplexType)elementType);
        Wildcard attrWildcard = complexType.getAttributeWildcard();
        if (attrWildcard != null && TypeUtils.wildcardAllowsNamespace(attrWildcard, namespace)) 
        {
          GrammarProvider provider = _insight.getGrammarProvider();
          Grammar g = provider.getGrammarForNamespace(namespace);
          if (g != null)
          {
            _addCollection(listData, g.getAttributeDefs(), existingAttrs, namespace, attrWildcard);
          }
        }
      }
    }
  }
  
  private void _addCollection(TreeSet listData, Collection attributeDefs, Set existingAttrs, String namespace, Wildcard wildcard)
  {
    if (attributeDefs != null)
    {
      // Copied so the collection can be walked by index.
      ArrayList attArray = new ArrayList(attributeDefs);
      for (int i = 0; i < attArray.size(); i++)
      {
        AttributeDef anAttribute = (AttributeDef)attArray.get(i);
        QualifiedName attrQName = anAttribute.getQualifiedName();
        // if this attribute was not already typed along with it's value
        if (!existingAttrs.contains(attrQName))
        {
          // check namespaces
          if (wildcard == null || TypeUtils.wildcardAllowsName(wildcard, attrQName)) 
          {
            // check that the namespace exists, if one has been passed in
            String attrNamespace = attrQName.getNamespace();
            // A null namespace admits only attributes with no namespace; otherwise the namespaces
            // must be equal.
            if (namespace != null)
            {
              if (namespace.equals(attrNamespace))
                listData.add(new AttributeItem(anAttribute));
            }
            else
            { 
              if (attrNamespace == null)
                listData.add(new AttributeItem(anAttribute));
            }
          }
        }
      }
    }
  }
 
  /**
   * Get a matching list of attributes items
   */
  private void fillMatchingData(String userPrefix) 
  {
    _matchingDataList =
      SortedInsightInputFilter.INSTANCE.getMatchingData(_insightDataList, userPrefix);
  }

  /**
   * Sets what should be selected based on the userPrefix
   */
  private void fillDefault(String userPrefix) 
  {
    _defaultData = null;
    if (_insightDataList.length == 0) 
    {
      return;
    }
    else 
    {
      int listSize = _insightDataList.length;
      int prefixLength = userPrefix.length();
      
      // keep track of uppercase/lowercase startsWith
      String lowerCasePrefix = userPrefix.toLowerCase();
      
      // Try progressively shorter prefixes until an item starts with one
      for (int j=prefixLength; j > 0; j--) 
      {
        String shortenedPrefix = userPrefix.substring(0, j);
        Object lowerCaseMatch = null;
        for (int i=0; i < listSize; i++) 
        {
          Object aData = _insightDataList[i];
          String itemName = ((BaseItem)aData).getName();
          if (itemName.startsWith(shortenedPrefix)) 
          {
            _defaultData = aData;
            return;
          }
          
          // Check against lowercase matching
          if (lowerCaseMatch == null) 
          {
            if (itemName.toLowerCase().startsWith(lowerCasePrefix)) 
            {
              lowerCaseMatch = aData;
            }
          }
        }
        
        // If there's a lowercase match
        if (lowerCaseMatch != null) 
        {
          _defaultData = lowerCaseMatch;
          return;
        }
      }
    }
  }


  private Object _defaultData = null;
  private XMLCompletionInsightProvider _insight;
  private ReadOnlyListModel _listModel;
  private InsightLocation _insightLocation;
  private ListDataItem[] _insightDataList;
  private Object[] _matchingDataList;
  private boolean _localNameMode = false;
  private boolean _showNamespacePrefixes = true;
  private static final String RESOURCE_KEY_UNDO_DESCRIPTOR = "XMLEDITOR.INSIGHT.UNDO_ATTRIBUTE_DESCRIPTOR";
  private static final EditDescriptor EDIT_DESCRIPTOR =
    new EditDescriptor(XMLLanguageModule.getXMLEditorResource(RESOURCE_KEY_UNDO_DESCRIPTOR));

}
