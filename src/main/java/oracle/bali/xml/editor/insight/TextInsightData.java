package oracle.bali.xml.editor.insight;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.ListModel;
import javax.swing.text.BadLocationException;

import oracle.bali.xml.dom.buffer.locator.TextLocator;
import oracle.bali.xml.editor.XMLLanguageModule;
import oracle.bali.xml.editor.insight.data.BaseItem;
import oracle.bali.xml.editor.insight.data.TextItem;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.editor.insight.parser.TextInfo;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.util.AttributeValueUtils;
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
 * Provide insight data for text-only elements.
 */
public class TextInsightData implements XMLInsightData
{
  /**
   * The item list is built once here from the grammar, and later updates only refilter it.
   * _fillDataList must run before _updateDataImpl, which reads the list.
   */
  public TextInsightData( XMLCompletionInsightProvider insight,
                          InsightLocation insightLocation )
  {
    _insight = insight;
    _insightLocation = insightLocation;
    _fillDataList();
    _updateDataImpl();
  }

  public ListModel getListModel()
  {
    return _buildListModel();
  }

  @Override
  public Object[] getData()
  {
    return _insightDataList;
  }

  /**
   * Returns data list to use as initial matching data list
   */
  public Object[] getMatchingData()
  {
    return _matchingDataList;
  }

  /**
   * Returns number of matching data items
   */
  public int getMatchingDataCount()
  {
    final Object[] data = getMatchingData();
    // Reports 0 after the data was cleared, when the matching list is null.
    return (data == null)? 0 : data.length;
  }

  // Return the item which should be highlighted in the insight list
  public Object getDefault()
  {
    return _defaultData;
  }

  /**
   * Replaces the whole token from its start to the first whitespace with the selected name, as one
   * undoable edit. Returns false on every path.
   */
  public boolean complete( Object selectedObject )
  {
    ListDataItem selectedItem = (ListDataItem)selectedObject;
    String selectedName = selectedItem.getName();

    // NOTE: It's possible for items in the simple type values to have
    //       null names. If one of those is selected, just close the insight.
    if( selectedName == null )
      return false;

    BasicEditorPane editorPane = _insight.getEditorPane();
    BasicDocument document = _insight.getDocument();
    ReadTextBuffer textBuffer = _insight.getTextBuffer();

    editorPane.beginEdit(EDIT_DESCRIPTOR);

    TextInfo textInfo = _insightLocation.getCurrentTextInfo();
    TextLocator textLocator = textInfo.getLocator();
    int startOffset = textLocator.getStartOffset();
    // Stops at the first whitespace, so text after a space in the same text node is kept.
    int endOffset = _guessTextEndOffset(textBuffer, textLocator);

    try
    {
      document.remove(startOffset, endOffset-startOffset);
      document.insertString(startOffset, selectedName, null);
    }
    catch ( BadLocationException e )
    {
      System.err.println( "Exception occurred in completion: " + e );
      e.printStackTrace();
      return false;
    }
    finally
    {
      editorPane.endEdit();
    }
    return false;
  }

  public void partialComplete()
  {
    TextBuffer textBuffer = _insight.getTextBuffer();
    BasicEditorPane editorPane = _insight.getEditorPane();
    BasicDocument document = _insight.getDocument();

    // The write lock covers both reading the prefix and replacing it; the outer finally releases
    // it on the early returns too.
    textBuffer.writeLock(false);
    try
    {
      // get the text range for the item
      TextInfo textInfo = _insightLocation.getCurrentTextInfo();
      TextLocator textLocator = textInfo.getLocator();
      int startOffset = textLocator.getStartOffset();
      int endOffset = _guessTextEndOffset(textBuffer, textLocator);

      // get the existing text for the range, if any
      String userPrefix = "";
      // An empty range gives an empty prefix, which every item matches.
      if(endOffset >  startOffset){
        userPrefix =
          new String(textBuffer.getChars(startOffset, endOffset-startOffset));
      }

      // Relies on the list being sorted, so items sharing the prefix form one run. With alpha,
      // bet, beta, betz, gamma and prefix "be", the run is indexes 1..3 and the common prefix is
      // "bet".
      int listSize = (_insightDataList != null) ? _insightDataList.length : 0;
      int startIndex = listSize;
      int endIndex = listSize;

      for( int i=0; i < listSize; i++)
      {
        ListDataItem item = (ListDataItem)_insightDataList[i];
        String itemName = item.getName();

        if( itemName.startsWith(userPrefix) )
        {
          startIndex = i;
          break;
        }
      }

      for( int i=startIndex; i < listSize; i++)
      {
        ListDataItem item = (ListDataItem)_insightDataList[i];
        String endItemName = item.getName();

        if( ! endItemName.startsWith(userPrefix) )
        {
          endIndex = i;
          break;
        }
      }

      // No item starts with the prefix, so nothing is inserted.
      if (startIndex == listSize)
        return;
      ListDataItem firstItem = (ListDataItem)_insightDataList[startIndex];
      String commonPrefix = firstItem.getName();
      if( endIndex - startIndex > 1 )
      {
        for( int i=startIndex+1; i < endIndex; i++)
        {
          ListDataItem nextItem = (ListDataItem)_insightDataList[i];
          commonPrefix = InsightUtils.getCommonPrefix(commonPrefix, nextItem.getName());
        }
      }

      // Every item in the run starts with userPrefix, so their common prefix must as well.
      if( ! commonPrefix.startsWith(userPrefix) )
      {
        System.err.println( "userPrefix: " + userPrefix);
        System.err.println( "commonPrefix: " + commonPrefix);
        throw new IllegalStateException("Common text/prefix error");
      }

      editorPane.beginEdit(EDIT_DESCRIPTOR);

      try
      {
        // Replaces the typed prefix with the longer shared one: "be" becomes "bet".
        if (endOffset > startOffset)
          document.remove(startOffset, endOffset-startOffset);
        document.insertString(startOffset, commonPrefix, null);
      }
      catch ( BadLocationException e )
      {
        System.err.println( "Exception occurred in partial completion: " + e );
        e.printStackTrace();
        return;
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

  @Override
  public void updateData()
  {
    _updateDataImpl();
  }

  // ---------------------------------------------------------------------
  // The updateInsightLocation method must decide what to do if
  // the InsightLocation has no current text info. In some cases
  // (starting document), the insightLocation should be cleared from
  // the data, in other cases (underlying text being deleted) the
  // old location should be kept around.
  // In order to decide what to do, we just check if the current
  // text info has the same start offset.
  // ---------------------------------------------------------------------
  public void updateInsightLocation(InsightLocation newLocation)
  {
    // The new location is adopted only when its text starts at the same offset; otherwise, or when
    // it has no text info, the old one is kept.
    TextInfo currentInfo = _insightLocation.getCurrentTextInfo();
    int currentStart = currentInfo.getLocator().getStartOffset();
    TextInfo newInfo = newLocation.getCurrentTextInfo();
    if (newInfo != null)
    {
      int newStart = newInfo.getLocator().getStartOffset();
      if (newStart == currentStart)
      {
        _insightLocation = newLocation;
      }
    }
  }

  //
  //
  // Private implementation of public methods.

  private ReadOnlyListModel _buildListModel()
  {
    // Built once on first request and reused afterwards.
    if (_listModel == null) {
      _listModel = new ReadOnlyListModel(_insightDataList);
    }

    return _listModel;
  }

  //
  //
  // Method which updates the ListData.

  private void _updateDataImpl()
  {
    ReadTextBuffer textBuffer = _insight.getTextBuffer();
    int caretOffset = _insight.getCaretPosition();

    TextInfo textInfo = _insightLocation.getCurrentTextInfo();
    TextLocator textLocator = textInfo.getLocator();
    int startOffset = textLocator.getStartOffset();
    int endOffset = _guessTextEndOffset(textBuffer, textLocator);

    // NOTE: The 'caretOffset >= startOffset' test is important here. Without it, we could
    //       have the data list appear when the caret is just before the text.

    if( (caretOffset < startOffset) || (caretOffset > endOffset) )
    {
      _clearData();
      return;
    }

    String userPrefix = "";
    // The prefix runs from the token start to the caret. For a token at 40..47 with the caret at
    // 43 it is 3 characters; a caret at the start gives "".
    if( caretOffset > startOffset )
    {
      if (caretOffset < endOffset)
        endOffset = caretOffset;
      userPrefix =
        new String(textBuffer.getChars(startOffset, endOffset-startOffset));
    }

    _setDefault(userPrefix);
    _fillMatchingData(userPrefix);
  }

  // -----------------------------------------------------------------------
  // Finds the end of the text range by scanning from its start up to the
  // first whitespace character, instead of using
  // <code>TextLocator.getEndOffset()</code> directly.
  // -----------------------------------------------------------------------
  private int _guessTextEndOffset(ReadTextBuffer textBuffer, TextLocator textLocator)
  {
    // Tab, LF, FF, CR and space end the token. "true false" starting at 10 gives 14; with no
    // whitespace the locator's end offset is returned, and a negative start is returned unchanged.
    int endOffset = textLocator.getEndOffset();
    int guessOffset = textLocator.getStartOffset();
    boolean done = false;
    if (guessOffset >= 0)
    {
      while (guessOffset < endOffset && !done)
      {
        char currentChar = textBuffer.getChar(guessOffset);
        switch(currentChar)
        {
          case 0x9:
          case 0xA:
          case 0xC:
          case 0xD:
          case 0x20:
            done = true;
            break;
        }
        if (!done)
          guessOffset++;
      }
    }
    return guessOffset;
  }

  private void _clearData()
  {
    // Keeps an existing empty array instead of allocating another.
    if( (_insightDataList == null) || (_insightDataList.length > 0) )
      _insightDataList = new ListDataItem[0];

    _defaultData = null;
    _matchingDataList = null;
  }

  //
  //
  // Method which fills the data list from the simple type values of the enclosing element.

  private void _fillDataList()
  {
    // The TreeSet sorts the items and drops duplicates; partialComplete and _setDefault depend on
    // that order.
    TreeSet listData = new TreeSet();

    List declarations = _insightLocation.getElementDeclarations();
    if( declarations.size() > 0 )
    {
      int lastIndex = declarations.size()-1;
      // Uses the definition of the innermost element, the last declaration.
      ElementDef parentElementDef = InsightUtils.getElementDef(_insight.getGrammarResolver(), _insight.getGrammarProvider(), declarations, lastIndex);
      if (parentElementDef != null && TypeUtils.isSimpleTypeOrComplexTextOnlyElement(parentElementDef))
      {
        SimpleType simpleType = TypeUtils.getSimpleTypeAncestor(parentElementDef.getType());

        if (simpleType != null)
          _addSimpleTypeValues(listData, simpleType);
      }
    }

    _insightDataList = new ListDataItem[listData.size()];
    listData.toArray(_insightDataList);
  }

  //
  //
  // Method to add simple type values to the Data List.

  private void _addSimpleTypeValues( TreeSet map, SimpleType simpleType )
  {
    Set enumValues = AttributeValueUtils.getAttributeValues( simpleType );
    for( Iterator iter = enumValues.iterator(); iter.hasNext(); )
    {
      String value = (String) iter.next();
      TextItem item = new TextItem(value);
      map.add(item);
    }
  }

  //
  //
  // Method which fills the Matching Data list for a given user Prefix.

  private void _fillMatchingData( String userPrefix )
  {
    _matchingDataList = SortedInsightInputFilter.INSTANCE.getMatchingData(_insightDataList, userPrefix);
  }

  //
  //
  // Method to set the "default" data item given a user Prefix.

  private void _setDefault( String userPrefix )
  {
    // An empty prefix leaves no default. With prefix "Tr" and items false and true, no item starts
    // with "Tr", so "true" is chosen by its case-insensitive match. With "tx", nothing matches at
    // full length, and "t" then matches "true".
    _defaultData = null;

    if (_insightDataList.length == 0) {
      return;
    }

    int listSize = _insightDataList.length;
    int prefixLength = userPrefix.length();

    String lowerCasePrefix = userPrefix.toLowerCase();

// The case-insensitive test always uses the full prefix; only the exact test uses the shortened
// one.
WhileLoop:
    for (int j = prefixLength ; j > 0; j--){

      String shortenedPrefix = userPrefix.substring(0,j);
      Object lowerCaseMatch = null;

      // NOTE: The algorithm is as follows. Pick the first item that matches the
      //       shortened prefix. If none match, take the first item matching the
      //       lowerCasePrefix case-insensitively. If that fails, try again with
      //       one character less (from the back) of the shortened prefix. If a
      //       shortenedPrefix of zero length is reached, then there is no item
      //       which matches the prefix.

      for( int i=0; i < listSize; i++)
      {
        BaseItem item = (BaseItem)_insightDataList[i];
        String itemName = item.getName();

        if( itemName.startsWith(shortenedPrefix) )
        {
          _defaultData = item;
          break WhileLoop;
        }
        else if( (lowerCaseMatch == null) &&
                 itemName.toLowerCase().startsWith(lowerCasePrefix) )
        {
          lowerCaseMatch = item;
        }
      }

      if( lowerCaseMatch != null )
      {
        _defaultData = lowerCaseMatch;
        break WhileLoop;
      }
    }
  }

  private Object _defaultData = null;

  private XMLCompletionInsightProvider _insight;

  private ReadOnlyListModel _listModel;
  private InsightLocation _insightLocation;
  private ListDataItem[] _insightDataList;
  private Object[] _matchingDataList;

  //
  //
  // Constants

  private static final String RESOURCE_KEY_UNDO_DESCRIPTOR
      = "XMLEDITOR.INSIGHT.UNDO_VALUE_DESCRIPTOR"; // NOI18N

  /**
   * The undo label is loaded once, when the class is initialized.
   */
  private static final EditDescriptor EDIT_DESCRIPTOR =
    new EditDescriptor(
      XMLLanguageModule.getXMLEditorResource(RESOURCE_KEY_UNDO_DESCRIPTOR));
}
