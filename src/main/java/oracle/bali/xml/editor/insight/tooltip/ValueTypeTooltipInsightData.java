package oracle.bali.xml.editor.insight.tooltip;

import java.util.List;

import javax.swing.ListModel;

import oracle.bali.xml.dom.buffer.parser.AttributeDeclarations;
import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.bali.xml.editor.insight.InsightUtils;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.editor.insight.tooltip.data.ValueTypeTooltipDataItem;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.SimpleType;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.insight.TooltipDataItem;
import oracle.javatools.editor.insight.TooltipDataItemListModel;

/**
 * Tooltip data holding at most one item: the simple type name of the attribute whose value holds
 * the caret.
 */
public class ValueTypeTooltipInsightData extends XMLTooltipInsightData {

  
  protected ValueTypeTooltipInsightData(
                         XMLTooltipInsightProvider insight,
                         InsightLocation           insightLocation) {
    super();
    _insight = insight;
    _insightLocation = insightLocation;

    // The fields must be set first because filling reads both. After construction getData never
    // returns null.
    _fillDataList();
  }
  
  public ListModel getListModel() {
    return _buildListModel();
  }

  /**
   * Returns the internal array itself, which has zero or one entries.
   */
  public Object[] getData() {
    return _insightDataList;
  }

  /**
   * Check whether the caret is still inside the attribute value and
   * clear the data list if it is not.
   */
  public void updateData() {
    // check if the insight's caret offset is in the bounds of the
    // attribute value.

    // determine the start & end offset of this attribute value
    ReadTextBuffer textBuffer = _insight.getTextBuffer();
    int caretOffset    = _insight.getCaretPosition();

    // Scan back to just after the nearest '=' or '"'. If neither comes before the caret, the start
    // is offset 0.
    int startOffset = caretOffset -1;
    while (startOffset >= 0 && textBuffer.getChar(startOffset) != '=' && textBuffer.getChar(startOffset) != '"') {
      startOffset--;
    }
    startOffset++;

    // Scan forward to the first whitespace, '=', '<', '>' or '"'. For a="xyz" with the caret at 5,
    // the range is 3 to 6, so the data is kept.
    int endOffset = startOffset;
    while (endOffset < textBuffer.getLength() &&
           textBuffer.getChar(endOffset) != ' '  &&
           textBuffer.getChar(endOffset) != '\t' &&
           textBuffer.getChar(endOffset) != '\n' &&
           textBuffer.getChar(endOffset) != '=' &&
           textBuffer.getChar(endOffset) != '<' &&
           textBuffer.getChar(endOffset) != '>' &&
           textBuffer.getChar(endOffset) != '"') {
      endOffset++;
    }
    // Both ends are inclusive, so a caret right before the stopping character still counts as
    // inside.
    if (caretOffset >= startOffset && caretOffset <= endOffset) {
      //don't do anything
      return;
    }
    _clearData();
  }
  
  // Clear the list of data.
  private void _clearData() {
    // An array that is already empty is kept as is. A null or non-empty one is replaced.
    if(_insightDataList == null || _insightDataList.length > 0) {
      _insightDataList = new TooltipDataItem[0];
    }
    // Dropping the cached model makes the next getListModel wrap the new array.
    _listModel = null;
  }
  
  // Build a list model from the array of data.
  private TooltipDataItemListModel _buildListModel() {
    // The model wraps whatever array is current when it is built. It is not rebuilt until
    // _clearData resets it.
    if (_listModel == null) {
      _listModel = new TooltipDataItemListModel(_insightDataList);
    }
    return _listModel;
  }

  private void _fillDataList() {
    TooltipDataItem tip = null;
    List elements = _insightLocation.getElementDeclarations();
    if (elements.size() > 0) {
      // get the location for the attribute name
      int caretOffset = _insight.getCaretPosition();

      // retrieve the element at the current caret position
      int index = elements.size() - 1;
      // Only the last declaration in the list is used.
      ElementDeclaration elementDecl = (ElementDeclaration) elements.get(index);

      // now find the attribute at the current position.
      ResolvedName attribute = null;
      AttributeDeclarations attDecls =
        elementDecl.getAttributeDeclarations();
      int attrInd =
        InsightUtils.getAttributeAtCaretPosition(attDecls, caretOffset);
      // -1 means no attribute lies at the caret, and then no tip is made.
      if (attrInd != -1) {
        attribute = attDecls.getResolvedName(attrInd);
      }

      // Make sure we have a valid attribute with a name at the current
      // caret position.
      if(attribute != null) {
        String attrNamespace = attribute.getNamespace();
        String name = attribute.getLocalName();      
        if (name != null && name.length() > 0) {
          // Now I should have the attributename at the caret. Figure out
          // what this attribute is using the grammar resolver.
          ElementDef def =
            InsightUtils.getElementDef(_insight.getGrammarResolver(),
                                       _insight.getGrammarProvider(),       
                                       elements, index);
          if (def != null) {
            // get the attribute definition for this element
            AttributeDef attDef = def.getAttributeDefByName(attrNamespace,name);
            if (attDef != null) {
              // Find the data type and the value type defined by this
              // attribute.
              SimpleType attributeType = attDef.getType();
              // A type without a name gives no tip, so the item never shows empty text.
              if (attributeType != null && attributeType.getName() != null) {
                tip = new ValueTypeTooltipDataItem(attributeType);                
              }              
            }
          }
        }
      }
    }
    // Exactly one branch runs, so the list ends with zero or one item.
    if (tip == null) {
      // No data. Overwrite with an empty array.
      _insightDataList = new TooltipDataItem[0];
    }
    else {
      // One result. Create the array of size one.
      _insightDataList = new TooltipDataItem[1];

      // copy the data through
      _insightDataList[0] = tip;
    }
  }


  /**
   * The list model used by the JList.
   */
  private TooltipDataItemListModel _listModel;

  /** The array of data to show in the tooltip. */
  private TooltipDataItem[] _insightDataList;

  /** The insight provider. */
  private XMLTooltipInsightProvider _insight;

  /** The location of this insight. */
  private InsightLocation _insightLocation;
}
