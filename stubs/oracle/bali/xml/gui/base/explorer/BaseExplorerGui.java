/* Stand-in for oracle.bali.xml.gui.base.explorer.BaseExplorerGui (toolkit-neutral base of the explorer GUI: tree model, selection, explorer actions). */
package oracle.bali.xml.gui.base.explorer;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;
import oracle.bali.xml.gui.GuiXmlContext;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.resource.GuiBundleConstants;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.task.NonDomMutationTransactionTask;
import org.w3c.dom.Node;

/**
 * Base of the explorer GUIs: owns the {@link XmlTreeModel}, the tree
 * selection models kept in step with the view's selection, and the explorer
 * commands "expandAllBelow", "collapseAllBelow", "showAsTop" and
 * "selectTop" (returned by {@link #getAction(String)}; they act on the JTree
 * that is the source of their ActionEvent).
 */
public class BaseExplorerGui extends XmlGui
{
  /** Creates the GUI for a view. */
  public BaseExplorerGui(XmlView view)
  {
    super(view);
  }

  /** Returns the tree model of this GUI (created on first use). */
  public XmlTreeModel getTreeModel()
  {
    if (_treeModel == null)
    {
      _treeModel = new XmlTreeModel(getView(),
        getTranslatedString(GuiBundleConstants.EXPLORER_ERRORS_FOLDER_KEY));
    }
    return _treeModel;
  }

  /**
   * Creates a selection model for a tree of this GUI. The user's selection
   * in it becomes the view's selection (messages and the folder are not
   * nodes and select nothing) and makes this GUI the active one; the view's
   * selection changes are reflected in it.
   */
  public TreeSelectionModel createTreeSelectionModel()
  {
    SelectionModel model = new SelectionModel();
    model.setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
    _selectionModels.add(model);
    _syncSelectionModel(model, _getViewSelectionPaths());
    return model;
  }

  /** Detaches a selection model made by {@link #createTreeSelectionModel()}. */
  public void disposeTreeSelectionModel(TreeSelectionModel model)
  {
    if (_selectionModels.remove(model))
    {
      ((SelectionModel)model)._disposed = true;
      model.clearSelection();
    }
  }

  /**
   * Marks a node that is about to leave the document, so that the tree
   * model no longer reports children or an index for it while the tree
   * is updated.
   */
  public void addNodeToEvade(Node node)
  {
    getTreeModel().addNodeToEvade(node);
  }

  /**
   * While true, the selection and cursor changes the user makes in this GUI
   * are not to be scrolled to; no code of this stand-in reads it, so it keeps nothing.
   */
  public void setDisableAutoscroll(boolean disable)
  {
  }

  /**
   * Makes this GUI the context's active GUI (the one whose view the
   * context's actions, the palette and the drop code act on).
   */
  public void ensureActiveGuiAcquired()
  {
    GuiXmlContext context = getGuiContext();
    if (context != null && context.getActiveGui() != this)
      context.setActiveGui(this);
  }

  /**
   * Returns the explorer command of that name, or the GUI's translation of
   * the context action.
   */
  @Override
  public Action getAction(String command)
  {
    Action action = _getExplorerActions().get(command);
    if (action != null)
      return action;
    return super.getAction(command);
  }

  /**
   * Delivers a model event to {@link #handleModelChangeEventImpl(XmlModelEvent)}.
   */
  @Override
  protected void handleModelChangeEvent(XmlModelEvent event)
  {
    handleModelChangeEventImpl(event);
    super.handleModelChangeEvent(event);
  }

  /**
   * Updates the tree model (firing its TreeModelEvents) and then the tree
   * selection models from the view's selection. Subclasses save and
   * restore their trees' state around this call.
   */
  protected void handleModelChangeEventImpl(XmlModelEvent event)
  {
    _ignoreTreeSelection = true;
    try
    {
      if (_treeModel != null)
        _treeModel.update(event);
      if (!_selectionModels.isEmpty())
      {
        List<TreePath> paths = _getViewSelectionPaths();
        for (SelectionModel model : _selectionModels)
          _syncSelectionModel(model, paths);
      }
    }
    finally
    {
      _ignoreTreeSelection = false;
    }
  }

  // ------------------------------------------------------------------
  // selection

  private List<TreePath> _getViewSelectionPaths()
  {
    List<TreePath> paths = new ArrayList<TreePath>();
    XmlView view = getView();
    view.acquireReadLock();
    try
    {
      Selection selection = view.getSelection();
      for (Iterator<Node> it = selection.getSelectedNodes(); it.hasNext(); )
      {
        TreePath path = getTreeModel().getPathForDomElement(it.next());
        if (path != null)
          paths.add(path);
      }
    }
    finally
    {
      view.releaseReadLock();
    }
    return paths;
  }

  private void _syncSelectionModel(SelectionModel model, List<TreePath> paths)
  {
    Set<TreePath> current = new HashSet<TreePath>();
    TreePath[] selected = model.getSelectionPaths();
    if (selected != null)
    {
      for (TreePath p : selected)
      {
        if (p.getLastPathComponent() instanceof Node)
          current.add(p);
      }
    }
    if (current.equals(new HashSet<TreePath>(paths)))
      return;
    boolean old = _ignoreTreeSelection;
    _ignoreTreeSelection = true;
    try
    {
      model.setSelectionPaths(paths.toArray(new TreePath[paths.size()]));
    }
    finally
    {
      _ignoreTreeSelection = old;
    }
  }

  private void _pushSelectionToView(TreeSelectionModel model)
  {
    final List<Node> nodes = new ArrayList<Node>();
    TreePath[] paths = model.getSelectionPaths();
    if (paths != null)
    {
      for (TreePath p : paths)
      {
        Node node = getTreeModel().pathToSourceDom(p);
        if (node != null)
          nodes.add(node);
      }
    }
    ensureActiveGuiAcquired();
    new NonDomMutationTransactionTask()
    {
      protected void performTask(AbstractModel model)
      {
        Selection selection = model.getSelection();
        if (!_sameNodes(selection, nodes))
          selection.set(nodes);
      }
    }.run(getView());
  }

  private static boolean _sameNodes(Selection selection, List<Node> nodes)
  {
    if (selection.getSelectedNodesCount() != nodes.size())
      return false;
    for (Node n : nodes)
    {
      if (!selection.contains(n))
        return false;
    }
    return true;
  }

  /** Tree selection model whose user changes go to the view's selection. */
  private class SelectionModel extends DefaultTreeSelectionModel
  {
    /**
     * The view takes the user's selection before the tree's listeners hear
     * of it, so that model events they cause (cursor moves) find the view
     * and the tree agreeing.
     */
    @Override
    protected void fireValueChanged(TreeSelectionEvent e)
    {
      if (!_ignoreTreeSelection && !_disposed)
        _pushSelectionToView(this);
      super.fireValueChanged(e);
    }

    private boolean _disposed;
  }

  // ------------------------------------------------------------------
  // explorer actions

  private Map<String, Action> _getExplorerActions()
  {
    if (_explorerActions == null)
    {
      Map<String, Action> map = new LinkedHashMap<String, Action>();
      _addAction(map, _EXPAND_ALL_BELOW, GuiBundleConstants.EXPLORER_EXPAND_ALL_BELOW_KEY, "ctrl ADD");
      _addAction(map, _COLLAPSE_ALL_BELOW, GuiBundleConstants.EXPLORER_COLLAPSE_ALL_BELOW_KEY, "ctrl SUBTRACT");
      _addAction(map, _SHOW_AS_TOP, GuiBundleConstants.EXPLORER_SHOW_AS_TOP_KEY, "alt T");
      _addAction(map, _SELECT_TOP, GuiBundleConstants.EXPLORER_SELECT_TOP_KEY, "alt HOME");
      _explorerActions = map;
    }
    return _explorerActions;
  }

  private void _addAction(Map<String, Action> map, String command, String nameKey, String key)
  {
    map.put(command, new ExplorerAction(command, getTranslatedString(nameKey),
                                        KeyStroke.getKeyStroke(key)));
  }

  private static void _expandBelow(JTree tree, TreePath path)
  {
    TreeModel model = tree.getModel();
    Object node = path.getLastPathComponent();
    if (model.isLeaf(node))
      return;
    tree.expandPath(path);
    int count = model.getChildCount(node);
    for (int i = 0; i < count; i++)
      _expandBelow(tree, path.pathByAddingChild(model.getChild(node, i)));
  }

  private static void _collapseBelow(JTree tree, TreePath path)
  {
    TreeModel model = tree.getModel();
    Object node = path.getLastPathComponent();
    if (model.isLeaf(node))
      return;
    int count = model.getChildCount(node);
    for (int i = 0; i < count; i++)
      _collapseBelow(tree, path.pathByAddingChild(model.getChild(node, i)));
    if (path.getPathCount() > 1 || tree.isRootVisible())
      tree.collapsePath(path);
  }

  private static TreePath[] _targetPaths(JTree tree)
  {
    TreePath[] paths = tree.getSelectionPaths();
    if (paths == null || paths.length == 0)
    {
      Object root = tree.getModel().getRoot();
      return (root == null) ? new TreePath[0] : new TreePath[] { new TreePath(root) };
    }
    return paths;
  }

  /** One of the explorer commands; its target is the JTree source of the event. */
  private class ExplorerAction extends AbstractAction
  {
    ExplorerAction(String command, String name, KeyStroke accelerator)
    {
      super(name);
      putValue(ACTION_COMMAND_KEY, command);
      putValue(ACCELERATOR_KEY, accelerator);
    }

    public void actionPerformed(ActionEvent e)
    {
      if (!(e.getSource() instanceof JTree))
        return;
      JTree tree = (JTree)e.getSource();
      String command = (String)getValue(ACTION_COMMAND_KEY);
      if (_EXPAND_ALL_BELOW.equals(command))
      {
        for (TreePath p : _targetPaths(tree))
          _expandBelow(tree, p);
      }
      else if (_COLLAPSE_ALL_BELOW.equals(command))
      {
        for (TreePath p : _targetPaths(tree))
          _collapseBelow(tree, p);
      }
      else if (_SHOW_AS_TOP.equals(command))
      {
        TreePath lead = tree.getLeadSelectionPath();
        Rectangle bounds = (lead == null) ? null : tree.getPathBounds(lead);
        if (bounds != null)
        {
          Rectangle visible = tree.getVisibleRect();
          tree.scrollRectToVisible(new Rectangle(visible.x, bounds.y,
                                                 visible.width, visible.height));
        }
      }
      else if (_SELECT_TOP.equals(command))
      {
        TreeModel model = tree.getModel();
        Object root = model.getRoot();
        if (root != null && model.getChildCount(root) > 0)
        {
          Object top = model.getChild(root, 0);
          for (int i = 0; i < model.getChildCount(root); i++)
          {
            Object child = model.getChild(root, i);
            if (child instanceof Node && ((Node)child).getNodeType() == Node.ELEMENT_NODE)
            {
              top = child;
              break;
            }
          }
          TreePath path = new TreePath(new Object[] { root, top });
          tree.setSelectionPath(path);
          tree.scrollPathToVisible(path);
        }
      }
    }
  }

  private static final String _EXPAND_ALL_BELOW = "expandAllBelow";
  private static final String _COLLAPSE_ALL_BELOW = "collapseAllBelow";
  private static final String _SHOW_AS_TOP = "showAsTop";
  private static final String _SELECT_TOP = "selectTop";

  private XmlTreeModel _treeModel;
  private Map<String, Action> _explorerActions;
  private final List<SelectionModel> _selectionModels = new ArrayList<SelectionModel>(1);
  private boolean _ignoreTreeSelection;
}
