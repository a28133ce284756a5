package oracle.bali.xml.editor.insight;

import java.util.logging.Level;

import oracle.bali.xml.dom.buffer.DocumentScannerFactory;
import oracle.bali.xml.editor.XMLLanguageModule;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.editor.insight.tooltip.XMLTooltipInsightProvider;
import oracle.bali.xml.model.XmlContext;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.InsightData;
import oracle.javatools.editor.insight.InsightView;

/**
 * The completion insight plugin of the XML editor: at the caret it offers
 * the element names allowed by the grammar (with their required attributes),
 * the names after a prefix, attribute names, attribute values, text values
 * and the end tag of the open element.
 * <p>
 * Ctrl+Space asks for it; typing {@code <}, {@code :}, a quote, a space, or
 * {@code /} right after {@code <} shows it too (silently nothing when there
 * is nothing to offer). See AbstractInsight for the keys of the list.
 */
public class XMLCompletionInsightProvider extends AbstractXMLInsightProvider
{
  /**
   * Creates the plugin for the context, scanning with the given factory.
   */
  public XMLCompletionInsightProvider(XmlContext xmlContext,
                                      DocumentScannerFactory docScannerFactory)
  {
    super(xmlContext, docScannerFactory);
  }

  /**
   * Links the tooltip insight of the same pane, which is hidden when the
   * completion list shows; may be null (no link).
   */
  public void setXMLTooltipInsightProvider(XMLTooltipInsightProvider tooltip)
  {
    _tooltip = tooltip;
  }

  /**
   * Returns COMPLETION_INSIGHT.
   */
  public int getInsightType()
  {
    return COMPLETION_INSIGHT;
  }

  /**
   * Returns true for {@code < : " ' } and space, and for {@code /} typed
   * right after {@code <}.
   */
  public boolean isInsightTriggerChar(char c)
  {
    switch (c)
    {
      case '<': case ':': case '"': case '\'': case ' ':
        return true;
      case '/':
        int caret = getCaretPosition();
        // The caret sits after the typed '/', so caret - 2 is the character before it: with '<' at
        // 10 and '/' at 11, the caret is 12. The caret >= 2 check keeps the index from going
        // negative at the start of the buffer.
        return (caret >= 2) && (getTextBuffer().getChar(caret - 2) == '<');
      default:
        return false;
    }
  }

  /**
   * Scans the buffer up to the caret and builds the data of the context
   * there; with nothing to offer it returns null and, when the user asked,
   * shows "Insight not available".
   */
  public InsightData getInsightData(BasicEditorPane editorPane)
  {
    InsightLocation location = _parse();
    XMLInsightData data = _createData(location, getContextType(location));
    if (data == null)
    {
      // Feedback appears only when the user asked with Ctrl+Space. An automatic trigger with
      // nothing to offer shows nothing.
      if (!isAutomaticTrigger())
      {
        showFeedback(XMLLanguageModule.getXMLEditorResource(_NO_INSIGHT),
                     FEEDBACK_MESSAGE_DELAY);
      }
      return null;
    }
    // The list is about to show, so a stale message and the linked tooltip are hidden first.
    hideFeedback();
    if (_tooltip != null)
    {
      _tooltip.hideInsight();
    }
    return data;
  }

  /**
   * Re-scans; keeps the old data (updated) while the context is unchanged,
   * rebuilds it when the caret crossed a prefix colon, else returns null.
   */
  public InsightData updateInsightData(BasicEditorPane editorPane,
                                       InsightData oldData)
  {
    InsightLocation location = _parse();
    int context = getContextType(location);
    // Only the data this provider built last can be updated. Data from elsewhere, or data cleared
    // by a failed build, returns null.
    if ((oldData != _data) || !(oldData instanceof XMLInsightData))
    {
      return null;
    }
    if (context == _context)
    {
      // Text data must take the new location before updateData, because updateData reads from it.
      if (oldData instanceof TextInsightData)
      {
        ((TextInsightData)oldData).updateInsightLocation(location);
      }
      XMLInsightData data = (XMLInsightData)oldData;
      data.updateData();
      // If updateData leaves no items, this falls through to the rebuild check instead of
      // returning an empty list.
      if (data.getData().length > 0)
      {
        return data;
      }
    }
    // _context is still the previous context here. For example, typing a colon moves ELEMENT_NAME
    // to ELEMENT_LOCAL_NAME and rebuilds the data. Family 0 (values, end tag, text) never
    // rebuilds.
    if (_family(context) != 0 && _family(context) == _family(_context))
    {
      return _createData(location, context);
    }
    return null;
  }

  /**
   * Returns a list view.
   */
  public InsightView getInsightView()
  {
    return new InsightView();
  }

  private InsightLocation _parse()
  {
    return getInsightParser().determineInsightLocation(getTextBuffer(),
                                                       getCaretPosition());
  }

  /**
   * Builds the data for the context, or returns null when it has no items.
   */
  private XMLInsightData _createData(InsightLocation location, int context)
  {
    XMLInsightData data = null;
    try
    {
      switch (context)
      {
        case ELEMENT_NAME:
          data = new ElementInsightData(this, location, false);
          break;
        case ELEMENT_LOCAL_NAME:
          data = new ElementInsightData(this, location, true);
          break;
        case ATTRIBUTE_NAME:
          data = new AttributeInsightData(this, location, false);
          break;
        case ATTRIBUTE_LOCAL_NAME:
          data = new AttributeInsightData(this, location, true);
          break;
        case ATTRIBUTE_VALUE:
          EnumerationValueInsightData values = new EnumerationValueInsightData();
          values.initialize(this, location);
          data = values;
          break;
        case ELEMENT_END_TAG:
          data = new ElementEndTagInsightData(this, location);
          break;
        case TEXT:
          data = new TextInsightData(this, location);
          break;
        default:
          break;
      }
    }
    catch (RuntimeException e)
    {
      // A data build that throws is logged and treated as having nothing to offer, so insight
      // never fails the editor.
      getLogger().log(Level.WARNING, "Completion insight failed", e);
      data = null;
    }
    if ((data == null) || (data.getData() == null) ||
        (data.getData().length == 0))
    {
      // Clearing _data makes a later update with the old data return null.
      _data = null;
      _context = IN_UNKNOWN;
      return null;
    }
    _data = data;
    _context = context;
    return data;
  }

  /**
   * Returns 1 for element names, 2 for attribute names, 0 otherwise: the
   * contexts between which the data is rebuilt while insight shows.
   */
  private static int _family(int context)
  {
    switch (context)
    {
      case ELEMENT_NAME: case ELEMENT_LOCAL_NAME:
        return 1;
      case ATTRIBUTE_NAME: case ATTRIBUTE_LOCAL_NAME:
        return 2;
      default:
        return 0;
    }
  }

  private static final String _NO_INSIGHT = "XMLEDITOR.INSIGHT.NO_INSIGHT";

  private XMLTooltipInsightProvider _tooltip;
  private XMLInsightData _data;
  /**
   * IN_UNKNOWN is family 0, so nothing is rebuilt until some data has been built.
   */
  private int _context = IN_UNKNOWN;
}
