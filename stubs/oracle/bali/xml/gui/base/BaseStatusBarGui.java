/* Stand-in for oracle.bali.xml.gui.base.BaseStatusBarGui (toolkit-neutral base of the status bar GUI). */
package oracle.bali.xml.gui.base;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.resource.GuiBundleConstants;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import org.w3c.dom.Node;

/**
 * Base of the status bar GUIs. Computes the texts (each under the view's
 * read lock, so they may be asked from any thread) and calls the
 * {@code update*} hooks when the selection, the cursor, the messages or the
 * document validity change.
 */
public class BaseStatusBarGui extends XmlGui
{
  /** Creates the GUI for a view. */
  public BaseStatusBarGui(XmlView view)
  {
    super(view);
  }

  /**
   * Returns the feedback text: when the document is not well-formed, its
   * first message (or the "DocumentInvalid" text); otherwise the first
   * message about a selected node, else the insertion position text.
   * @param remapSelection true to map selected nodes that left the document
   *        to their re-parsed equivalents
   */
  public String getFeedbackText(boolean remapSelection)
  {
    XmlView view = getView();
    view.acquireReadLock();
    try
    {
      List<Object> messages = BaseGuiUtils.getMessages(view);
      if (!view.getBaseModel().isDocumentValid())
      {
        for (Object m : messages)
        {
          if (BaseGuiUtils.isError(m))
            return BaseGuiUtils.getMessageText(m);
        }
        return getTranslatedString(GuiBundleConstants.DOCUMENT_INVALID_KEY);
      }
      for (Node node : _getSelectedNodes(remapSelection))
      {
        List<Object> nodeMessages = BaseGuiUtils.getMessages(view, node);
        if (!nodeMessages.isEmpty())
          return BaseGuiUtils.getMessageText(nodeMessages.get(0));
      }
      return _getInsertionPositionText();
    }
    finally
    {
      view.releaseReadLock();
    }
  }

  /**
   * Returns the text of the cursor position, e.g. "Insert Inside root", or
   * the "no position" text.
   */
  public String getInsertionPositionText()
  {
    XmlView view = getView();
    view.acquireReadLock();
    try
    {
      return _getInsertionPositionText();
    }
    finally
    {
      view.releaseReadLock();
    }
  }

  /**
   * Returns the text of the selection: nothing, the long display name of the
   * one selected node, or the number of selected nodes.
   * @param remapSelection true to map selected nodes that left the document
   *        to their re-parsed equivalents
   */
  public String getSelectionText(boolean remapSelection)
  {
    XmlView view = getView();
    view.acquireReadLock();
    try
    {
      List<Node> nodes = _getSelectedNodes(remapSelection);
      if (nodes.isEmpty())
        return getTranslatedString(GuiBundleConstants.STATUS_NO_SELECTION_KEY);
      if (nodes.size() == 1)
      {
        String name = view.getXmlMetadataResolver().getLongDisplayName(nodes.get(0));
        return _format(GuiBundleConstants.STATUS_SELECTION_FORMAT_KEY, name);
      }
      return _format(GuiBundleConstants.STATUS_MULTIPLE_SELECTION_FORMAT_KEY,
                     String.valueOf(nodes.size()));
    }
    finally
    {
      view.releaseReadLock();
    }
  }

  /**
   * Calls the update hooks for what the event changed: the selection text
   * for selection or DOM changes, the feedback text for selection, message,
   * validity or DOM changes, else the insertion position text for a cursor
   * change.
   */
  @Override
  protected void handleModelChangeEvent(XmlModelEvent event)
  {
    boolean treeChanged = event.isDomTreeChanged() || event.isDomDocumentChanged();
    boolean selectionChanged = event.isSelectionChanged();
    boolean propertyChanged = event.isPropertyChanged();
    if (selectionChanged || treeChanged)
      updateSelectionText(treeChanged);
    if (selectionChanged || treeChanged ||
        (propertyChanged && (event.getDomDocumentValidPropertyChange() != null ||
                             event.getIssueListPropertyChange() != null)))
    {
      updateFeedbackText(treeChanged);
    }
    else if (propertyChanged && event.getCursorLocationPropertyChange() != null)
    {
      updateInsertionPositionText();
    }
    super.handleModelChangeEvent(event);
  }

  /** Hook: show {@link #getSelectionText(boolean)}. */
  protected void updateSelectionText(boolean remapSelection)
  {
  }

  /** Hook: show {@link #getFeedbackText(boolean)}. */
  protected void updateFeedbackText(boolean remapSelection)
  {
  }

  /** Hook: show {@link #getInsertionPositionText()}. */
  protected void updateInsertionPositionText()
  {
  }

  private String _getInsertionPositionText()
  {
    XmlView view = getView();
    DomPosition position = view.getSelection().getCursorLocation();
    Node target = (position == null) ? null : position.getTargetNode();
    if (target == null || !view.isInModelDocumentHierarchy(target))
      return getTranslatedString(GuiBundleConstants.STATUS_NO_POSITION_KEY);
    String key;
    if (position.isBefore())
      key = GuiBundleConstants.INSERT_BEFORE_KEY;
    else if (position.isAfter())
      key = GuiBundleConstants.INSERT_AFTER_KEY;
    else
      key = GuiBundleConstants.INSERT_INSIDE_KEY;
    XmlMetadataResolver resolver = view.getXmlMetadataResolver();
    return BaseGuiUtils.stripMnemonic(_format(key, resolver.getShortDisplayName(target)));
  }

  private List<Node> _getSelectedNodes(boolean remap)
  {
    XmlView view = getView();
    List<Node> nodes = new ArrayList<Node>();
    for (Iterator<Node> it = view.getSelection().getSelectedNodes(); it.hasNext(); )
    {
      Node node = it.next();
      if (!view.isInModelDocumentHierarchy(node))
        node = remap ? view.remapNode(node) : null;
      if (node != null)
        nodes.add(node);
    }
    return nodes;
  }

  private String _format(String key, String arg)
  {
    return MessageFormat.format(getTranslatedString(key), arg);
  }
}
