package oracle.bali.xml.editor.insight.tooltip;

import oracle.bali.xml.dom.buffer.DocumentScannerFactory;
import oracle.bali.xml.editor.XMLLanguageModule;
import oracle.bali.xml.editor.insight.AbstractXMLInsightProvider;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.editor.insight.parser.InsightParser;
import oracle.bali.xml.model.XmlContext;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.InsightData;
import oracle.javatools.editor.insight.InsightView;
import oracle.javatools.editor.insight.TooltipInsightView;

/**
 * The InsightProvider for attribute values. An Insightview will be created
 * to show the value type of the attribute at the caret.
 */

public class XMLTooltipInsightProvider extends AbstractXMLInsightProvider {
 
  /**
   * Passed to showFeedback together with the message whenever no tooltip data is found.
   */
  private static final int FEEDBACK_MESSAGE_DELAY = 5000;
  
  /**
   * String Id of the feedback message.
   */
  private static final String RESOURCE_KEY_NO_INSIGHT =
    "XMLEDITOR.INSIGHT.NO_INSIGHT";

  /**
   * The feedback message if no insight can be shown.
   */
  private String _feedBackString =
    XMLLanguageModule.getXMLEditorResource(RESOURCE_KEY_NO_INSIGHT);
  
  /**
   * Create an new XML insight provider.
   * 
   * @param xmlContext The owning XMLContext.
   * @param docScanFactory The document scanner factory.
   */
  public XMLTooltipInsightProvider(XmlContext            xmlContext,
                            DocumentScannerFactory docScanFactory) {
    super(xmlContext, docScanFactory);
  }


  /** {@inheritDoc} */
  public int getInsightType() {
    return 2;
  }


  /** {@inheritDoc} */
  public boolean isInsightTriggerChar(char theChar) {
    // No typed character opens this insight.
    return false;
  }


  /** {@inheritDoc} */
  public InsightData getInsightData(
                BasicEditorPane editorPane) {
    XMLTooltipInsightData insightData = null;
    InsightParser insightParser = getInsightParser();
    InsightLocation insightLocation =
      insightParser.determineInsightLocation(getTextBuffer(),
                                             getCaretPosition());
    int parsePosition = getContextType(insightLocation);
    // attribute value context
    if (parsePosition == 5) {
      insightData = new ValueTypeTooltipInsightData(this,insightLocation);
    }
    // Data with no items is treated as no data. The caller then gets null, and the feedback
    // message is shown instead.
    if (insightData != null) {
      Object[] found = insightData.getData();
      if (found.length == 0) {
        // no data found. Clear the data.
        insightData = null;
      }
    }

    // Feedback is shown on every miss and hidden on every hit, so an old message does not stay up
    // beside a tooltip.
    if(insightData == null) {
      // No data to show
      showFeedback(_feedBackString ,FEEDBACK_MESSAGE_DELAY);
    }
    else {
      hideFeedback();
    }    
    return insightData;
  }

  /** {@inheritDoc} */
  public InsightData updateInsightData(
                BasicEditorPane editorPane, InsightData oldData) {
    // Data of any other type is returned unchanged, without reparsing.
    if (oldData instanceof XMLTooltipInsightData) {
      XMLTooltipInsightData xmlData = (XMLTooltipInsightData) oldData;
      // reparse to see if we should still be in the attribute value
      // position
      InsightParser insightParser = getInsightParser();
      InsightLocation insightLocation =
        insightParser.determineInsightLocation(getTextBuffer(),
                                               getCaretPosition());
    
      int parsePosition = getContextType(insightLocation);
      if (parsePosition == 5) {
        // Refreshes in place. The same object is returned, possibly with its list now empty.
        xmlData.updateData();
      }
      else {
        // return null. This will hide the insight as soon as 
        // insightNeedsUpdate is called.
        oldData = null;
      }
    }
    return oldData;
  }


  /** {@inheritDoc} */
  public InsightView getInsightView() {
    // A new view is created on every call.
    return new TooltipInsightView();
  }

}
