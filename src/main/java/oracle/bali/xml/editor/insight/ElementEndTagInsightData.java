/*
 * Supplies completion data for an XML element end tag: the candidate list holds at most one item,
 * the closing name of the declaration just before the last one, and only when the last declaration
 * is an end tag. The constructor builds that list, then derives the default and matching items
 * from the text typed between "</" and the caret; updateData repeats that step as the caret moves.
 * complete and partialComplete find the typed name the same way and replace it inside one undoable
 * edit. All methods share the provider's buffer, document and caret, plus the candidate, matching
 * and default fields.
 */
package oracle.bali.xml.editor.insight;

import java.util.List;

import javax.swing.ListModel;
import javax.swing.text.BadLocationException;

import oracle.bali.xml.dom.buffer.locator.ElementLocator;
import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.bali.xml.editor.XMLLanguageModule;
import oracle.bali.xml.editor.insight.data.BaseItem;
import oracle.bali.xml.editor.insight.data.ElementEndTagItem;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.insight.ListDataItem;
import oracle.javatools.editor.insight.ReadOnlyListModel;
import oracle.javatools.editor.insight.SortedInsightInputFilter;

public class ElementEndTagInsightData
  implements XMLInsightData
{
  /**
   * Create new Data Model instance.
   * @param provider reference to an XMLCompletionInsightProvider
   */
  public ElementEndTagInsightData(XMLCompletionInsightProvider provider,
    InsightLocation insightLocation)
  {
    // Both fields must be set before fillDataList, which reads the declarations from
    // _insightLocation.
    _insight = provider;
    _insightLocation = insightLocation;

    // The candidate array must exist before _updateDataImpl, because fillDefault reads its length
    // and would fail on null.
    fillDataList();

    // With initializing true, a caret outside the tag name leaves the default and matching fields
    // null instead of clearing the list.
    _updateDataImpl(true);    // init

  }

  public ListModel getListModel()
  {
    return buildListModel();
  }

  private ReadOnlyListModel buildListModel()
  {
    // The model is built once, on the first call, from the array held at that moment; later calls
    // return that same instance.
    if (_listModel == null) _listModel = new ReadOnlyListModel(_insightDataList);
    return _listModel;
  }

  @Override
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
    // Matching data is null before the first successful update or after clearData, which counts as
    // zero.
    return (matchingData == null ? 0: matchingData.length);
  }

  public Object getDefault()
  {
    return _defaultData;
  }

  /**
   * Complete an InsightData item generered by this Data Model.
   * @param selectedObject selected InsightData item
   * @return true if the selection needs to trigger the auto-popup insight
   *   (ie complete a (popup opening) or (typed trigger character))
   */
  public boolean complete(Object selectedObject)
  {
    boolean retriggerInsight = false;
    // The selection must be a BaseItem produced by this model, or the cast throws.
    BaseItem selectedItem = (BaseItem)selectedObject;
    String selectedName = selectedItem.getName();

    BasicEditorPane editorPane = _insight.getEditorPane();
    BasicDocument document = _insight.getDocument();
    ReadTextBuffer textBuffer = _insight.getTextBuffer();

    editorPane.beginEdit(EDIT_DESCRIPTOR);

    // The last declaration is the tag being typed; an empty list would make the index -1 and fail.
    List declarations = _insightLocation.getElementDeclarations();
    int lastDeclIndex = declarations.size() - 1;

    ElementDeclaration elementDecl =
      (ElementDeclaration)declarations.get(lastDeclIndex);

    ElementLocator elementLocator = elementDecl.getElementLocator();

    // Determine whether we need to append a > or not
    boolean insertEndBracket = true;
    // If the declaration already ends with '>', only the name is replaced and no bracket is added.
    if (textBuffer.getChar(elementLocator.getEndOffset() - 1) == '>')
    {
      insertEndBracket = false;
    }

    // Find the region we're replacing
    int startOffset = elementLocator.getStartOffset() + 2;
    int endOffset = startOffset;

    while (endOffset < textBuffer.getLength() &&
      textBuffer.getChar(endOffset) != ' ' &&
      textBuffer.getChar(endOffset) != '\t' &&
      textBuffer.getChar(endOffset) != '\n' &&
      textBuffer.getChar(endOffset) != '<' &&
      textBuffer.getChar(endOffset) != '>')
    {
      endOffset++;
    }

    try
    {
      String insertString = selectedName;
      // Check if we need the bracket...
      if (insertEndBracket)
      {
        insertString = insertString + ">";
      }

      // Removing up to the scan end replaces the whole typed name, including any characters after
      // the caret.
      document.remove(startOffset, (endOffset - startOffset));
      document.insertString(startOffset, insertString, null);
    }
    catch (BadLocationException e)
    {
      // A bad offset is only logged; the finally block still closes the edit.
      System.err.println("Exception occurred in completion: " + e);
      e.printStackTrace();
    }
    finally
    {
      editorPane.endEdit();
    }
    // Always false, so completing an end tag never re-opens the popup.
    return retriggerInsight;
  }


  public void partialComplete()
  {
    ReadTextBuffer textBuffer = _insight.getTextBuffer();
    BasicEditorPane editorPane = _insight.getEditorPane();
    BasicDocument document = _insight.getDocument();

    // Unlike complete, this method holds the buffer write lock; the outer finally releases it even
    // on an early return or a thrown exception.
    _insight.getTextBuffer().writeLock(false);

    try
    {
      List declarations = _insightLocation.getElementDeclarations();
      int lastDeclIndex = declarations.size() - 1;

      ElementDeclaration elementDecl =
        (ElementDeclaration)declarations.get(lastDeclIndex);

      ElementLocator elementLocator = elementDecl.getElementLocator();

      // Find the region we're replacing
      int startOffset = elementLocator.getStartOffset() + 2;
      int endOffset = startOffset;

      while (endOffset < textBuffer.getLength() &&
        textBuffer.getChar(endOffset) != ' ' &&
        textBuffer.getChar(endOffset) != '\t' &&
        textBuffer.getChar(endOffset) != '\n' &&
        textBuffer.getChar(endOffset) != '<' &&
        textBuffer.getChar(endOffset) != '>')
      {
        endOffset++;
      }

      // Here the prefix runs to the end of the scanned name rather than to the caret, unlike
      // _updateDataImpl.
      String userPrefix =
        new String(textBuffer.getChars(startOffset, (endOffset - startOffset)));

      String commonPrefix = null;

      int itemCount = _insightDataList == null ? 0 : _insightDataList.length;
      int firstMatchingItemIndex = itemCount;
      int firstNonMatchingItemIndex = itemCount;
      BaseItem scanItem = null;

      // Find first item with name that starts withh the user text/prefix:
      for (int i = 0; i < itemCount; ++i)
      {
        // Finds the first candidate whose name starts with the typed text.
        scanItem = (BaseItem)_insightDataList[i];
        String itemName = scanItem.getName();
        if (!itemName.startsWith(userPrefix))
        {
          continue;
        }

        firstMatchingItemIndex = i;
        break;
      }
      // Find next item with name that does not starts withh the user text/prefix:
      for (int i = firstMatchingItemIndex; i < itemCount; ++i)
      {
        // From that index on, stops at the first candidate that does not match; for names
        // ["a:x","a:y","b"] and prefix "a:" the run is indices 0 to 2.
        scanItem = (BaseItem)_insightDataList[i];
        String itemName = scanItem.getName();
        if (itemName.startsWith(userPrefix))
        {
          continue;
        }

        firstNonMatchingItemIndex = i;
        break;
      }

      // With no match the method returns without editing, and the lock is still released.
      if (firstMatchingItemIndex == itemCount)
      {
        // Nothing matched!??!
        return;
      }

      // OK:  (firstMatchingItemIndex,firstNonMatchingItemIndex) span
      //      our matches, find common prefix among them:

      BaseItem item0 = (BaseItem)_insightDataList[firstMatchingItemIndex];

      commonPrefix = item0.getName();

      // A single match keeps its full name; otherwise each further match is folded in with
      // InsightUtils.getCommonPrefix.
      if (firstNonMatchingItemIndex - firstMatchingItemIndex > 1)
      {
        for (int i = 1 + firstMatchingItemIndex; i < firstNonMatchingItemIndex; ++i)
        {
          scanItem = (BaseItem)_insightDataList[i];

          commonPrefix = InsightUtils.getCommonPrefix(commonPrefix, scanItem.getName());
        }
      }

      // The inserted text must still begin with what was typed; if not, both strings are logged
      // and the exception propagates after the lock is released.
      if (!commonPrefix.startsWith(userPrefix))
      {
        System.err.println("userPrefix: " + userPrefix);
        System.err.println("commonPrefix: " + commonPrefix);

        throw (new IllegalStateException("Common text/prefix error"));
      }

      editorPane.beginEdit(EDIT_DESCRIPTOR);

      try
      {
        // The typed name is replaced by the common prefix, and no '>' is appended here.
        document.remove(startOffset, (endOffset - startOffset));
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
      _insight.getTextBuffer().writeUnlock();
    }
  }

  @Override
  public void updateData()
  {
    // Called as the caret moves; a caret that leaves the name clears the data.
    _updateDataImpl(false); // !init
  }

  private void _updateDataImpl(boolean initializing)
  {
    ReadTextBuffer textBuffer = _insight.getTextBuffer();
    int caretOffset = _insight.getCaretPosition();

    List declarations = _insightLocation.getElementDeclarations();
    int lastDeclIndex = declarations.size() - 1;

    ElementDeclaration elementDecl =
      (ElementDeclaration)declarations.get(lastDeclIndex);
    ElementLocator elementLocator = elementDecl.getElementLocator();

    // Find the region we're replacing
    int startOffset = elementLocator.getStartOffset() + 2;
    int endOffset = startOffset;

    while (endOffset < textBuffer.getLength() &&
      textBuffer.getChar(endOffset) != ' ' &&
      textBuffer.getChar(endOffset) != '\t' &&
      textBuffer.getChar(endOffset) != '\n' &&
      textBuffer.getChar(endOffset) != '<' &&
      textBuffer.getChar(endOffset) != '>')
    {
      endOffset++;
    }

    // The caret counts as inside when it lies anywhere from the name start through the scan end,
    // inclusive.
    if (caretOffset < startOffset || caretOffset > endOffset)
    {
      // Caret is outside the tag name; only clear once initialized
      if (!initializing) clearData(); return;
    }

    // Only the text up to the caret counts; for "</foo" with the caret after "fo" the prefix is
    // "fo".
    String userPrefix = new String(textBuffer.getChars(startOffset, (caretOffset - startOffset)));

    fillDefault(userPrefix);
    fillMatchingData(userPrefix);
  }

  private void clearData()
  {
    // The array is replaced unless it is already empty; fillDataList runs only in the constructor,
    // so the list stays empty on later updates.
    if (_insightDataList == null || _insightDataList.length > 0)
    {
      _insightDataList = new ListDataItem[0];
    }
    _defaultData = null;
    _matchingDataList = null;
  }

  private void fillDataList()
  {
    // see if we have a fully-formed element start tag to match:
    ElementEndTagItem endTagItem = null;

    List declarations = _insightLocation.getElementDeclarations();

    // The second-to-last declaration is the element to close, so at least two declarations are
    // needed.
    int pathIndex = declarations.size() - 2;

    if (pathIndex >= 0)
    {
      ElementDeclaration elementDecl =
        (ElementDeclaration)declarations.get(pathIndex + 1);

      do
      {
        if (elementDecl.isStartTag())
        {
          break;  // WARNING:  loop used to allow break out to change flow only
        }
        if (!elementDecl.isEndTag())
        {
          break;
        }

        // Switches from the end tag being typed to the declaration before it, whose name supplies
        // the candidate.
        elementDecl = (ElementDeclaration)declarations.get(pathIndex);
        ResolvedName resolvedName = elementDecl.getResolvedName();
        if (resolvedName == null)
        {
          break;
        }

        String prefix = resolvedName.getPrefix();
        String localName = resolvedName.getLocalName();
        if (localName == null)
        {
          break;
        }

        endTagItem = new ElementEndTagItem(prefix, localName);
      } while (false);
    }

    if (endTagItem != null)
    {
      // The result is either a single end-tag item or an empty array, never null.
      _insightDataList = new ListDataItem[1];
      _insightDataList[0] = endTagItem;
    }
    else
    {
      _insightDataList = new ListDataItem[0];
    }
  }

  private void fillMatchingData(String userPrefix)
  {
    // Matching is delegated to the shared SortedInsightInputFilter, which works on the full
    // candidate array.
    _matchingDataList = SortedInsightInputFilter.INSTANCE.getMatchingData(_insightDataList, userPrefix);
  }

  private void fillDefault(String userPrefix)
  {
    _defaultData = null;

    // With no candidates, the default stays null.
    if (_insightDataList.length == 0)
    {
      return;
    }

    BaseItem item;

    // Keep track of loop count/bounds
    int itemsLength = _insightDataList.length;
    int userPrefixLength = userPrefix.length();
    String compareItemName = null;
    String compareUserPrefix =  userPrefix.toLowerCase();
    String compareString = null;

    // Iterate backward from the length of the userPrefix
    // Try to find prefixes based on decreasing lengths
    Object countedPrefixDefaultItem = null;

    // Tries the whole prefix, then ever shorter ones down to one character; for "abc" that is
    // "abc", "ab", "a", and an empty prefix leaves no default.
    for (int substringLoop = userPrefixLength;
          substringLoop > 0;
          substringLoop--)
    {
      compareString = userPrefix.substring(0, substringLoop);

      countedPrefixDefaultItem = null;

      for (int itemsLoop = 0; itemsLoop < itemsLength; itemsLoop++)
      {
        item = (BaseItem)_insightDataList[itemsLoop];
       compareItemName = item.getName();

        // A case-sensitive match on the current substring wins at once.
        if (compareItemName.startsWith(compareString))
        {
          _defaultData = item;
          return;
        }
        else if ((countedPrefixDefaultItem == null) &&
                 (compareItemName.toLowerCase().startsWith(compareUserPrefix)) )
        {
          // Otherwise the first item whose lowercased name starts with the whole lowercased prefix
          // is remembered; for item "Foo" and prefix "fo" this picks "Foo".
          countedPrefixDefaultItem = item;
        }
      }

      // The case-insensitive fallback is used only if this pass found no case-sensitive match.
      if (countedPrefixDefaultItem != null)
      {
        _defaultData = countedPrefixDefaultItem;
        return;
      }
    }
  }

  // ---------------------------- Member Variables ----------------------------


  private Object _defaultData = null;

  /**
   * Supplies the editor pane, document, text buffer and caret position used by every method.
   */
  private XMLCompletionInsightProvider _insight;

  /**
   * Created lazily by buildListModel and reused afterwards.
   */
  private ReadOnlyListModel _listModel;

  /**
   * Holds the parsed declarations; the last one is the end tag under the caret.
   */
  private InsightLocation _insightLocation;

  /**
   * Candidate items, set by fillDataList and emptied by clearData.
   */
  private ListDataItem[] _insightDataList;
  /**
   * Result of fillMatchingData, or null when the caret has left the name.
   */
  private Object[] _matchingDataList;


   // ---------------- Undo description ----------------
  private static final String RESOURCE_KEY_UNDO_DESCRIPTOR = "XMLEDITOR.INSIGHT.UNDO_ELEMENT_DESCRIPTOR";
  /**
   * The undo label is read from the editor resources when the class loads and is shared by both
   * completion methods.
   */
  private static final EditDescriptor EDIT_DESCRIPTOR = new EditDescriptor(
        XMLLanguageModule.getXMLEditorResource(RESOURCE_KEY_UNDO_DESCRIPTOR) );
}
