package oracle.bali.xml.editor.insight;

import java.util.Arrays;
import java.util.List;

import javax.swing.ListModel;
import javax.swing.text.BadLocationException;

import oracle.bali.xml.dom.buffer.locator.AttributeLocator;
import oracle.bali.xml.dom.buffer.locator.Locator;
import oracle.bali.xml.dom.buffer.parser.AttributeDeclarations;
import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.bali.xml.editor.XMLLanguageModule;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.insight.ListDataItem;
import oracle.javatools.editor.insight.ReadOnlyListModel;
import oracle.javatools.editor.insight.SortedInsightInputFilter;

/**
 * Abstract base class for delegates that can provide insight values for
 * attribute values. Attribute value here means anything inside the quotes.
 */
public abstract class ValueInsightData implements XMLInsightData
{
  /**
   * Initializes the object with the provided insight and insight
   * location, clearing any previous insight data.
   * @param insight the provider to which this object delegates responsibility, 
   * must not be null
   * @param insightLocation the location in parsed document, must not be null
   */
  public void initialize( XMLCompletionInsightProvider insight,
                          InsightLocation insightLocation )
  {
    _insight = insight;
    _insightLocation = insightLocation;
    
    // Reset before the lookup so that a value found by an earlier call cannot be completed when no
    // attribute is under the caret.
    _attrLocator = null;
    _clearData();
    List declarations = _insightLocation.getElementDeclarations();
    
    if ( declarations.size() > 0 )
    {
      int caretPosition = _insight.getCaretPosition();
      
      // Only the last declaration's attributes are searched for the caret.
      int lastIndex = declarations.size() - 1;
      
      ElementDeclaration elementDecl = (ElementDeclaration)declarations.get(lastIndex);
      
      ResolvedName attrName = null;
      
      /*
       * This object only cares about the attribute under the caret if any.
       */
      AttributeDeclarations attributes = elementDecl.getAttributeDeclarations();

      int attrIndex = InsightUtils.getAttributeAtCaretPosition( attributes,
                                                      caretPosition );

      if ( attrIndex != -1 )
      {
        attrName = attributes.getResolvedName( attrIndex );
        _attrLocator = attributes.getLocator( attrIndex );
      }
      
      if (attrName != null)
      {
        String namespace = attrName.getNamespace();
        String localName = attrName.getLocalName();
       
        if ( localName != null && localName.length() > 0 )
        {
          QualifiedName attrQName = QualifiedName.getQualifiedName( namespace,
                                                                    localName );
  
          AttributeDef attributeDef = null;
          
          ElementDef parentElementDef = 
            InsightUtils.getElementDef( getProvider().getGrammarResolver(),
                                        getProvider().getGrammarProvider(),
                                        declarations, lastIndex );

          if ( parentElementDef != null )
          {
            attributeDef = parentElementDef.getAttributeDefByName( attrQName );
          }
          
          _insightDataList = getListDataItems( attrQName, parentElementDef,
                                               attributeDef, elementDecl,
                                               attributes, attrIndex, 
                                               caretPosition );
                             
          if ( _insightDataList == null )
          {
            // An empty array stands for no data, so later code can read its length without a null
            // check.
            _insightDataList = new ListDataItem[0]; 
          }
          else
          {
            // partialComplete relies on this sort to find all prefix matches as one contiguous
            // run. The items must be mutually comparable, or the sort throws ClassCastException.
            Arrays.sort( _insightDataList );
            
            // updateData dereferences _attrLocator. This call is reached only after an attribute
            // was found under the caret, so the locator is set.
            updateData();
          }  
        }
      }
    }
  }
  
  /**
   * Responsible for determining the complete list of item data for the
   * value of the attribute under the caret. May return null when there
   * is no data.
   */
  public abstract ListDataItem[] getListDataItems
    ( QualifiedName qName, ElementDef parentElementDef,
      AttributeDef attributeDef, ElementDeclaration elementDecl, 
      AttributeDeclarations attributes, int attrIndex,
      int caretPosition );
  
  /**
   * Returns a ListModel containing this object's insight data
   */
  public ListModel getListModel()
  {
    return _buildListModel();
  }

  /**
   * @inheritDoc
   */
  public Object[] getData()
  {
    return _insightDataList;
  }
  
  /**
   * @inheritDoc
   */
  public Object[] getMatchingData()
  {
    return _matchingDataList;
  }
  
  /**
   * @inheritDoc
   */
  public int getMatchingDataCount()
  {
    Object[] data = getMatchingData();

    // The matching list is null after _clearData, which counts as zero matches.
    return (data == null) ? 0 : data.length;
  }

  /**
   * @inheritDoc
   */
  public Object getDefault()
  {
    return _defaultData;
  }

  /**
   * @inheritDoc
   */
  public boolean complete( Object selectedObject )
  {
    String selectedName = getSelectedText( selectedObject );
    
    if ( selectedName == null )
    {
      return false;
    }

    BasicEditorPane editorPane = _insight.getEditorPane();
    BasicDocument document = _insight.getDocument();
    ReadTextBuffer textBuffer = _insight.getTextBuffer();
    
    // Both the remove and the insert happen inside one edit, closed in finally, so they are undone
    // as a single step labelled by EDIT_DESCRIPTOR.
    editorPane.beginEdit(EDIT_DESCRIPTOR);

    Locator valueLocator = _attrLocator.getValueLocator();

    int startOffset = valueLocator.getStartOffset();
    int endOffset = guessValueEndOffset( textBuffer, startOffset );

    try
    {
      String insertString = '"' + selectedName + '"';
      // The removed range includes any quotes, and the insert adds double quotes. Example: `'ab`
      // becomes `"abc"` when "abc" is selected.
      document.remove( startOffset, endOffset - startOffset );
      document.insertString( startOffset, insertString, null );
    }
    catch ( BadLocationException e )
    {
      // no other options but to print
      // stack trace and return false
      System.err.println("Exception occurred in completion: " + e);
      e.printStackTrace();
    }
    finally
    { 
      editorPane.endEdit();
    }

    // Returns false on every path, including after a successful replacement.
    return false;
  }
  
  /**
   * @inheritDoc
   */
  public void partialComplete()
  {
    TextBuffer textBuffer = _insight.getTextBuffer(); 

    BasicEditorPane editorPane = _insight.getEditorPane();
    BasicDocument document = _insight.getDocument();
    
    // The write lock covers both the read of the typed text and the edit. The outer finally
    // releases it on every path, including the early return when nothing matches.
    textBuffer.writeLock( false );
    
    try
    {
      Locator valueLocator = _attrLocator.getValueLocator();

      int startOffset = valueLocator.getStartOffset();
      int endOffset = guessValueEndOffset( textBuffer, startOffset );

      if ( endOffset - startOffset > 0 )
      {
        char firstChar = textBuffer.getChar( startOffset );

        if ( firstChar == '\"' || firstChar == '\'' )
        {
          startOffset = startOffset + 1;
        }
      }

      // The length is tested again so that a value holding a single quote character is not
      // stripped twice.
      if ( endOffset - startOffset > 0 )
      {
        char lastChar = textBuffer.getChar( endOffset - 1 );

        if ( lastChar == '\"' || lastChar == '\'' )
        {
          endOffset = endOffset - 1;
        }
      }
        
      String userPrefix = new String( textBuffer.getChars( startOffset,
                                                    endOffset - startOffset ) );
      
      /*
       * Note that because the list is sorted, all potential matches to
       * userPrefix will be contiguous; the first will exist at 
       * _insightDataList[startIndex] and the last before 
       * _insightDataList[endIndex]; thus the number of potential
       * matches is endIndex - startIndex.
       */
      
      int listSize = _insightDataList != null ? _insightDataList.length : 0;
      
      int startIndex = listSize, endIndex = listSize;
      
      for ( int i = 0; i < listSize; i++ )
      {
        ListDataItem item = _insightDataList[i];
        
        String itemName = item.getName();
        
        if ( itemName.startsWith( userPrefix ) )
        {
          startIndex = i;
          break;
        }
      }
    
      for ( int i = startIndex; i < listSize; i++ )
      {
        ListDataItem item = _insightDataList[i];
        
        String endItemName = item.getName();
        
        if ( !endItemName.startsWith( userPrefix ) )
        {
          endIndex = i;
          break;
        }
      }

      /*
       * If the startIndex equals the length then there are no
       * common matches.
       */
      if ( startIndex == listSize )
      {
        // An empty prefix matches every item, so this return happens only when no item starts with
        // the typed text.
        return;
      }
      /*
       * If there is only one match, though, we still need a commonText
       * to complete and so this initial value is set.
       */
      ListDataItem firstItem = _insightDataList[ startIndex ];
      // A single match is completed to its whole name. Several matches are narrowed to their
      // shared prefix. Example: "abcx" and "abcy" after "ab" give "abc".
      String commonPrefix = firstItem.getName();
      
      if ( endIndex - startIndex > 1 )
      {
        for ( int i = startIndex + 1; i < endIndex; i++ )
        {
          ListDataItem nextItem = _insightDataList[i];
          commonPrefix = InsightUtils.getCommonPrefix(
                              commonPrefix, nextItem.getName() );
        }
      }
      
      // Every name in the run starts with userPrefix, so their common prefix must too. This guards
      // that invariant.
      if ( ! commonPrefix.startsWith( userPrefix ) )
      {
        System.err.println( "userPrefix: " + userPrefix );
        System.err.println( "commonPrefix: " + commonPrefix );
        throw new IllegalStateException("Common text/prefix error");
      }
      
      editorPane.beginEdit(EDIT_DESCRIPTOR);
     
      try 
      { 
        // Only the text between the quotes is replaced, so existing quotes stay in place.
        document.remove( startOffset, endOffset - startOffset );
        document.insertString( startOffset, commonPrefix, null );
      }
      catch ( BadLocationException e )
      {
        // no other options but to print
        // stack trace and return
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
   * @inheritDoc
   */
  public void updateData()
  {
    ReadTextBuffer textBuffer = _insight.getTextBuffer();

    int caretOffset = _insight.getCaretPosition();
    Locator valueLocator = _attrLocator.getValueLocator();

    int startOffset = valueLocator.getStartOffset();
    int endOffset = guessValueEndOffset( textBuffer, startOffset );
    
    // A caret outside the value empties the whole item list, not just the matches, and it stays
    // empty until initialize runs again.
    if ( caretOffset < startOffset || caretOffset > endOffset )
    {
      _clearData();
    }
    else 
    {
      if ( endOffset - startOffset > 0 )
      {
        char firstChar = textBuffer.getChar( startOffset );

        if ( firstChar == '\"' || firstChar == '\'' )
        {
          startOffset = startOffset + 1;
        }
      }

      if ( endOffset - startOffset > 0 )
      {
        char lastChar = textBuffer.getChar( endOffset - 1 );

        if ( lastChar == '\"' || lastChar == '\'' )
        {
          endOffset = endOffset - 1;
        }
      }
    
      String userPrefix = "";
      
      // Only the text before the caret counts as the prefix. Example: in `"abc"` with the caret
      // after b, the prefix is "ab". A caret on the opening quote gives an empty prefix.
      if ( caretOffset > startOffset )
      {
        if ( caretOffset < endOffset )
        {
          endOffset = caretOffset;
        }
        
        userPrefix = new String( textBuffer.getChars( startOffset,
                                                      endOffset - startOffset ) );
      }

      _setDefault( userPrefix );
      fillMatchingData( userPrefix );
    }
  }

  /**
   * Obtains string appropriate for replacing the user selected object.
   * 
   * @return non-null string name associated with the data item
   */
  protected String getSelectedText( Object selectedObject )
  {
    ListDataItem selectedItem = (ListDataItem)selectedObject;
    
    return selectedItem.getName();
  }
  
  /**
   * Guesses where the attribute value ends by looking for either
   * insignificant space, special characters, slash end tag, or begin
   * new tag.
   * 
   * @param startOffset non-negative offset in text buffer at which
   *                    the value inside the quotes begins; value may
   *                    or may not begin with a quote character
   *                    
   * @return value of the position in the text buffer (to the right
   *         of the character at the position) at which the value
   *         inside the quotes ends, value may or may not end with
   *         a quote character
   */
  protected int guessValueEndOffset( ReadTextBuffer textBuffer, int startOffset )
  {
    // Scans from the start of the value and returns the offset of the first character that ends
    // it, so the result is exclusive. A negative start offset is returned unchanged. Example: for
    // `"abc" x` starting at 0, the closing quote at 4 is kept and the space at 5 stops the scan,
    // giving 5.
    char quote = 0; // unspecified quote, get out of "value"
    int endOffset = startOffset;
    boolean done = false;
    boolean containsFishyCharacter = false;
    boolean terminatedNormally = true;
    int firstSpaceOrFishyCharacter = -1;
    int lastSlashCharacter = -1;
    
    if ( endOffset >= 0 )
    { 
      while ( ( endOffset ) < textBuffer.getLength() && ! done )
      {
        char currentChar = textBuffer.getChar( endOffset );

        switch ( currentChar )
        { 
          case '/':
            if ( quote == 0 )
            { 
              // Slash outside quotes means any one of the following
              // 1) end of empty element (/>), 2) end of value,
              // 3) or just extended whitespace followed by an attribute. 
              done = true;
            }
            lastSlashCharacter = endOffset;
            break;

          case '"':
          case '\'':
          { 
            // if not inside quoted value see if outside quoted
            if ( quote == 0 )
            { 
              quote = currentChar;
            }
            // otherwise has come at closing or opening bracket
            // if at closing call quote mode done
            else if ( quote == currentChar )
            {
              quote = 0;
            }
          } break;

          case '<':
            done = true; 
            terminatedNormally = false;
            // new tag!
            break;

          case '>':
          case '=':
          case '?':
            if ( quote == 0 )
            { 
              done = true; 
              // end of tag
            }
            else
            {
              containsFishyCharacter = true;
              
              if ( firstSpaceOrFishyCharacter == -1 )
              {
                firstSpaceOrFishyCharacter = endOffset;
              }
              // ignore, special character contained within
              // quotes as part of value
            }
            break;

          case ' ':
          case '\t':
          case '\r':
          case '\n':
          case '\f':
            if ( quote == 0 )
            { 
              done = true;
              // end of tag, out of quotes
            }
            if ( firstSpaceOrFishyCharacter == -1 )
            {
              firstSpaceOrFishyCharacter = endOffset;
            }
            break;

          default:
            // ignore, inside value
        }
        
        // The offset is not advanced past the terminating character, so it is excluded from the
        // value.
        if ( !done )
        {
          endOffset++;
        }
      }
      
      // a new tag or a special character inside quotes means the value
      // was probably not closed; cut it at the first suspicious position
      if ( !terminatedNormally || containsFishyCharacter )
      {
        if ( lastSlashCharacter != -1 && lastSlashCharacter < endOffset )
        {
          endOffset = lastSlashCharacter;
        }
        
        if ( firstSpaceOrFishyCharacter != -1 && firstSpaceOrFishyCharacter < endOffset )
        {
          endOffset = firstSpaceOrFishyCharacter;
        }
      }
    }

    return endOffset;
  }
  
  /**
   * Clears store of data.
   */
  private void _clearData()
  {
    // An existing empty array is reused. After this call the list is never null.
    if ( _insightDataList == null || _insightDataList.length > 0 )
    {
      _insightDataList = new ListDataItem[0];
    }

    _defaultData = null;
    // Dropping the cached model makes the next getListModel rebuild it from the current list.
    _listModel = null;
    _matchingDataList = null;
  }
  
  private void fillMatchingData( String userPrefix )
  {
    _matchingDataList =
      SortedInsightInputFilter.INSTANCE.getMatchingData( _insightDataList, userPrefix );
  }
  
  /**
   * Sets _defaultData to the first item whose name starts with the
   * longest possible leading part of the user's typed prefix. If no
   * item matches a given leading part, the first item whose name starts
   * with the whole prefix ignoring case is used instead. With an empty
   * list or an empty prefix there is no default.
   * 
   * @param userPrefix
   */
  private void _setDefault( String userPrefix )
  {
    _defaultData = null;
    
    if ( _insightDataList.length == 0 || userPrefix == null )
    {
      // no default data for an empty list or for no user prefix:
      return;
    }
    
    int listSize = _insightDataList.length;
    int prefixLength = userPrefix.length();
    
    String lowerCasePrefix = userPrefix.toLowerCase();
    
    // The typed prefix is shortened one character at a time until some item starts with it
    // exactly. An empty prefix skips the loop and leaves no default.
    for ( int j = prefixLength; j > 0; j-- )
    {
      String shortenedPrefix = userPrefix.substring( 0, j );
      Object lowerCaseMatch = null;

      for ( int i = 0; i < listSize; i++ )
      {
        ListDataItem item = _insightDataList[i];

        String itemName = item.getName();
        
        if ( itemName.startsWith( shortenedPrefix ) )
        {  
          _defaultData = item;
          return;
        }
        // The case-insensitive fallback always tests the whole prefix and is used only when no
        // item matches the current shortened prefix exactly. Example: for prefix "Abx" and the
        // item "abxy", j=3 has no exact match, so "abxy" is chosen.
        if ( lowerCaseMatch == null )
        {
          if ( itemName.toLowerCase().startsWith( lowerCasePrefix ) )
          {
            lowerCaseMatch = item;
          }
        }
      }
      
      if ( lowerCaseMatch != null )
      {
        _defaultData = lowerCaseMatch;
        return;
      }
    }
  }
  
  protected XMLCompletionInsightProvider getProvider()
  {
    return _insight;
  }
  
  protected InsightLocation getInsightLocation()
  {
    return _insightLocation;
  }
  
  /**
   * Builds an instance of the {@link ReadOnlyListModel} class if a model has not
   * been built yet using the data maintained by this object.
   * @return list model that matches the contents of the list
   */
  private ReadOnlyListModel _buildListModel()
  {
    if (_listModel == null)
    {
      // The model is built once from the full item list, not from the matching subset, and is
      // cached until _clearData runs.
      _listModel = new ReadOnlyListModel(_insightDataList);
    }
    
    return _listModel;
  }
  
  /**
   * Sorted insight data items for the attribute value; this data can be
   * listed by a JList on a popup window associated with the text editor.
   */
  private ListDataItem[] _insightDataList;
  private Object[] _matchingDataList;
  private XMLCompletionInsightProvider _insight;
  private InsightLocation _insightLocation;
  private ReadOnlyListModel _listModel;
  private Object _defaultData = null;
  private AttributeLocator _attrLocator = null;
  private static final String RESOURCE_KEY_UNDO_DESCRIPTOR =
                                      "XMLEDITOR.INSIGHT.UNDO_VALUE_DESCRIPTOR";
  private static final EditDescriptor EDIT_DESCRIPTOR =
                    new EditDescriptor(XMLLanguageModule.getXMLEditorResource(
                                              RESOURCE_KEY_UNDO_DESCRIPTOR));
}
