/* Stand-in for oracle.bali.xml.gui.base.BaseContextualActionsGui (toolkit-neutral base of the contextual actions panel). */
package oracle.bali.xml.gui.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.swing.Action;
import oracle.bali.xml.gui.GuiXmlContext;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.util.ContextualActionProvider;
import oracle.bali.xml.util.ContextualActionProvider2;
import org.w3c.dom.Node;

/**
 * Base of the contextual actions GUIs: keeps the list of actions for the
 * selected node (the node's metadata provider, the context's global
 * providers, then {@link #getGuiActions(Node)}) and reports a new list
 * through {@link #actionsChanged(List, List)} when the selection or the
 * document changes.
 */
public class BaseContextualActionsGui extends XmlGui
{
  /** Creates the GUI for a view. */
  public BaseContextualActionsGui(XmlView view)
  {
    super(view);
  }

  /**
   * Returns the actions for the selected node: none unless exactly one node
   * is selected.
   */
  public List getContextualActions()
  {
    if (_actions == null)
      _actions = _computeActions();
    return _actions;
  }

  /**
   * Hook: the list of actions changed.
   * @param oldActions the previous list
   * @param newActions the current list
   */
  protected void actionsChanged(List oldActions, List newActions)
  {
  }

  /** Hook: actions this GUI adds for a node; none by default. */
  protected List<Action> getGuiActions(Node domNode)
  {
    return Collections.emptyList();
  }

  /** Recomputes the actions after a selection or DOM change. */
  @Override
  protected void handleModelChangeEvent(XmlModelEvent event)
  {
    if (event.isSelectionChanged() || event.isDomTreeChanged() ||
        event.isDomDocumentChanged())
    {
      List oldActions = getContextualActions();
      _actions = _computeActions();
      actionsChanged(oldActions, _actions);
    }
    super.handleModelChangeEvent(event);
  }

  private List _computeActions()
  {
    XmlView view = getView();
    view.acquireReadLock();
    try
    {
      Selection selection = view.getSelection();
      Node node = (selection.getSelectedNodesCount() == 1) ?
                  selection.getFirstSelectedNode() : null;
      if (node == null || !view.isInModelDocumentHierarchy(node))
        return Collections.EMPTY_LIST;
      List<Action> actions = new ArrayList<Action>();
      XmlMetadataResolver resolver = view.getXmlMetadataResolver();
      XmlKey key = resolver.getNodeXmlKey(node);
      GuiXmlContext context = getGuiContext();
      ContextualActionProvider2.Param param =
        ContextualActionProvider2.Param.create(context, node, key, node, key);
      ContextualActionProvider provider = resolver.getContextualActionProvider(node);
      if (provider != null)
        _addAll(actions, ContextualActionProvider2.invoke(provider, param));
      _addAll(actions, ContextualActionProvider2.invokeAll(
                context.getGlobalContextualActionProviders(), param));
      _addAll(actions, getGuiActions(node));
      return Collections.unmodifiableList(actions);
    }
    finally
    {
      view.releaseReadLock();
    }
  }

  private static void _addAll(List<Action> list, java.util.Collection<? extends Action> actions)
  {
    if (actions != null)
    {
      for (Action a : actions)
      {
        if (a != null)
          list.add(a);
      }
    }
  }

  private List _actions;
}
