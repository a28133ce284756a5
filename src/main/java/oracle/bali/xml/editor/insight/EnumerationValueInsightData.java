/*
 * Supplies the value choices for an attribute whose values form a fixed set. It first asks the
 * inspector GUI of the current XML context for the values it would show for that attribute on the
 * element under the caret. If that yields nothing, it falls back to the grammar's values for the
 * attribute definition. Inspector-backed items produce their text through their own selectValue
 * call when chosen; all other items use the inherited behaviour.
 */
package oracle.bali.xml.editor.insight;

import java.beans.PropertyVetoException;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.dom.buffer.locator.ElementLocator;
import oracle.bali.xml.dom.buffer.parser.AttributeDeclarations;
import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.editor.insight.data.AttributeValueItemItem;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.GuiXmlContext;
import oracle.bali.xml.gui.base.inspector.BaseInspectorGui;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.javatools.editor.insight.ListDataItem;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An implementation of the XMLInsightData interface that handles the
 * population of <code>ListDataItem</code> objects for an attribute
 * value of type enumeration.
 */

public class EnumerationValueInsightData extends ValueInsightData
{
  /**
   * Inspector values are used only when the DOM element at the caret starts where the parsed
   * declaration does and already carries the attribute. In every other case, or when every value
   * is filtered out, the result comes from InsightUtils.getAttributeValues. That result is empty
   * when attributeDef is null.
   */
  public ListDataItem[] getListDataItems(QualifiedName          attrQName,
                                               ElementDef             parentElementDef,
                                               AttributeDef           attributeDef,
                                               ElementDeclaration     elementDecl,                                                                                                          
                                               AttributeDeclarations  attributes,
                                               int                    attrIndex,                                               
                                               int                    caretPosition)
  {
    TreeSet listData = null;

    // Try the property inspector's attribute values first.
    XmlContext   xmlContext = getProvider().getXmlContext();
    if (xmlContext != null) {
      XmlModel     xmlModel = xmlContext.getModel();      
      DomModel domModel = xmlModel.getDomModel();
      // The model's read lock is held while the DOM is read and released in the finally, even if
      // an inspector call throws.
      xmlModel.acquireReadLock();
      try {
        DomPosition domPos = domModel.getDomPosition(caretPosition);
        if (domPos != null) {
          Node          nodeAtCaretPosition = domPos.getTargetNode();
          
          if (nodeAtCaretPosition != null && 
              nodeAtCaretPosition.getNodeType() == Node.ELEMENT_NODE) {
            Element       element             = (Element)nodeAtCaretPosition;
            // The text offset of a position built from the element with index 1 is compared with
            // the locator's start offset. Inspector values are then taken only when the DOM
            // element and the parsed declaration point at the same place in the text.
            int           elementStartOffset  = domModel.getTextOffset(DomPositionFactory.createDomPosition(element, 1));
            ElementLocator    elementLocator      = elementDecl.getElementLocator();
            int               startOffset         = elementLocator.getStartOffset();            
            
            if (startOffset == elementStartOffset) {
              
              Attr          attr                = 
                element.getAttributeNodeNS(attrQName.getNamespace(),
                                           attrQName.getName());
              
              if (attr != null) {
                listData = new TreeSet();
                
                // Only a GuiXmlContext can supply the inspector GUI. Otherwise gui stays null, the
                // set stays empty, and the grammar fallback applies.
                BaseInspectorGui gui = !(xmlContext instanceof GuiXmlContext) ? null : (BaseInspectorGui) 
                  ((GuiXmlContext)xmlContext).getGui(XmlUsage.PROPERTY_INSPECTOR);
                
                if (gui != null) {
                  XmlMetadataResolver xmr = gui.getView().getXmlMetadataResolver();
                  Set metadataValues  = gui.getAttributeValues(attr, 
                                                               xmr.getNodeXmlKey(attr),
                                                               xmr.getNodeXmlKey(element),
                                                               element,
                                                               element);
                  if (metadataValues != null) {
               
                    Iterator iter = metadataValues.iterator();
                    
                    while (iter.hasNext()) {
                      AttributeValueItem value = (AttributeValueItem)iter.next();
                      
                      // Values without display text are skipped; each kept value is wrapped
                      // together with the attribute node.
                      if (value.getDisplayText() != null) {
                        listData.add(new AttributeValueItemItem(
                                           (AttributeValueItem)value,
                                           attr));                      
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      finally {
        xmlModel.releaseReadLock();    
      }
    }
    
    // If not available, revert to the 'enumeration' values
    // of the grammar attribute.
    if (listData == null || listData.isEmpty()) {
      listData = new TreeSet();
      if (attributeDef != null) {
        InsightUtils.getAttributeValues(attributeDef, listData);
      }
    }
    
    ListDataItem[] insightDataList = new ListDataItem[listData.size()];
    listData.toArray(insightDataList);
    
    return insightDataList;
  }

  @Override
  protected String getSelectedText(Object selectedObject)
  {
    // A PropertyVetoException from selectValue yields null instead of text.
    if (selectedObject instanceof AttributeValueItemItem) {
      AttributeValueItem item = ((AttributeValueItemItem)selectedObject).getItem();
      try {
        return item.selectValue();
      } catch (PropertyVetoException e) {
        return null;
      }
    } else {
      return super.getSelectedText(selectedObject);
    }
  }
}
