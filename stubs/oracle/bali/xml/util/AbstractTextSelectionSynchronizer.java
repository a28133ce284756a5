/* Stand-in for oracle.bali.xml.util.AbstractTextSelectionSynchronizer: follows the model selection with a text selection. */
package oracle.bali.xml.util;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.event.XmlModelAdapter;

import org.w3c.dom.Node;

/**
 * A model listener that, when the selection changes, maps the latest
 * selected node to its text offsets and calls {@link #syncTextSelection}.
 */
public abstract class AbstractTextSelectionSynchronizer extends XmlModelAdapter
{
  /** Creates the synchronizer. */
  protected AbstractTextSelectionSynchronizer()
  {
  }

  /**
   * Selects the text of a node.
   * @param arg the selected node
   */
  public abstract void syncTextSelection(XmlModel model, int startOffset, int endOffset, Object arg);

  @Override
  public void modelChanged(XmlModelEvent event)
  {
    if (event.isTextEdit() || !event.isSelectionChanged() || event.getSelectionsAdded().isEmpty())
      return;
    XmlModel model = event.getModel().getBaseModel();
    DomModel dom = model.getDomModel();
    if (dom == null)
      return;
    int[] off = new int[2];
    Node node;
    model.acquireReadLock();
    try
    {
      node = model.getSelection().getLatestSelectedNode();
      if (node == null || !model.isInModelDocumentHierarchy(node) || dom.needsReparse())
        return;
      dom.getTextOffsets(node, off);
    }
    finally
    {
      model.releaseReadLock();
    }
    if (off[0] >= 0 && off[1] >= off[0])
      syncTextSelection(model, off[0], off[1], node);
  }
}
