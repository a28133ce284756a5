package oracle.bali.xml.gui.swing.explorer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.base.explorer.BaseExplorerGui;
import oracle.bali.xml.gui.base.explorer.XmlTreeModel;
import oracle.bali.xml.gui.swing.ComponentXmlGui;
import oracle.bali.xml.gui.swing.ContextMenuListener;
import oracle.bali.xml.gui.swing.util.ActionUtils;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.message.XmlModelMessage;
import oracle.bali.xml.share.PropertyChange;
import oracle.javatools.datatransfer.AugmentableTransferable;
import oracle.javatools.datatransfer.TransferUtils;
import oracle.javatools.status.Issue;
import oracle.javatools.util.ModelUtil;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Swing implementation of Explorer GUI for displaying
 * XML content as a navigable tree.
 * <p>
 * If the GUI is re-activated by a call to getComponent() after its tree
 * was disposed, then this class creates a new XmlJTree and sets the
 * necessary JTree properties.  Therefore any set attributes may need to be reset.
 */
public class SwingExplorerGui
  extends BaseExplorerGui
  implements ComponentXmlGui<JTree> {

  public SwingExplorerGui(XmlView view) {
    super(view);
  }

  public JTree getComponent() {
    return getJTree();
  }

  /**
   * Retrieves a JTree associated with this GUI.
   * If a JTree has not been created yet, one will be created.
   * @return the JTree
   */
  public final JTree getJTree() {
    // Only the first registered tree is returned. One is created and registered if none exists.
    if (_trees.size() == 0) {
      JTree tree = createJTree();
      _setupTree(tree);
    }
    return (JTree) _trees.get(0);
  }

  /**
   * Creates and sets up a new JTree for this GUI, even if one already exists.
   * @return the JTree
   */
  public final JTree getNewJTree() {
    // Every tree created here is added to _trees and receives all later model updates until passed
    // to disposeJTree.
    JTree tree = createJTree();
    _setupTree(tree);
    return tree;
  }
  
  public void disposeJTree(JTree tree){
    // Trees not created by this GUI are ignored.
    int index = _trees.indexOf(tree);
    if (index != -1){
      _trees.remove(index);
      //do a tree clear
      __getHelper().disposeComponent(tree);
      // remove renderer
      tree.setCellRenderer(null);
      // remove selection listener
      tree.removePropertyChangeListener(_treePropertyChangeListener);
      // remove selection model
      disposeTreeSelectionModel(tree.getSelectionModel());
      // The disposed selection model is replaced rather than left installed on the tree.
      tree.setSelectionModel(new DefaultTreeSelectionModel());
      //clear model
      tree.setModel(null);
      // clear drop handler
      DropTarget dt = tree.getDropTarget();

      ExplorerDropHandler edh =
        (ExplorerDropHandler)tree.getClientProperty(_DROP_HANDLER_PROPERTY);
      // Clear the property before detaching the drop target.
      tree.putClientProperty(_DROP_HANDLER_PROPERTY, null);
      dt.setComponent(null);
      dt.removeDropTargetListener(edh);
      
      if (tree instanceof XmlJTree){
        XmlJTree xmlTree = (XmlJTree)tree;
        xmlTree.dispose();
      }
    }
    
  }
  
  /**
   * By default, we don't use the regular selection for drop feedback,
   * we use a proxy drop and cursor position.  But if the sub-class doesn't
   * use a proxy, we should paint the selection for drop feedback.  
   * Sub-classes can override this  to return 'false' if they
   * use a proxy.
   */
  protected boolean paintDropFeedback()
  {
    return true;
  }

  /**
   * Gives the GUI a chance to paint feedback on top of the selection on
   * top of a tree item.  For example, this can be used to show a drop target or cursor location.
   * @param tree the JTree component
   * @param g the graphics instance to use to paint the feedback.
   */
  public void paintSelection(JTree tree, Graphics g) {

    if (paintDropFeedback())
      _treeHelper.paintCursorOrDropPosition(tree, g);
  }

  public void paintBackground(JTree tree, Graphics g) {
    
  }

  public Node getNodeForValue(Object value) {
    if (value instanceof Node)
      return (Node) value;

    return null;
  }

  public DomPosition getNearestSiblingPosition(Component component,
                                               Node nearNode,
                                               int y) {

    // component must be a JTree, because _getNodeBounds casts it.
    Rectangle nodeBounds = _getNodeBounds(component, nearNode);
    if (nodeBounds == null) {
      return null;
    }


    // if we are on the document, don't get the sibling of the subtree root.
    if (nearNode.getNodeType() == Node.DOCUMENT_NODE) {
      return null;
    }

    // if the y is before the middle of the near node, return before the near node.
    // if we are at the end, return after the near node.
    int middleY = nodeBounds.y + nodeBounds.height / 2;
    if (y < middleY) {
      return DomPositionFactory.before(nearNode);
    }

    // We don't determine whether the near node is the last child or not.  The cursor
    // location/drop location will be virtual if the near node is not a sibling.
    return DomPositionFactory.after(nearNode);
  }
  
  public String getTitle(Object value) {
    if (value instanceof Node) {
      XmlMetadataResolver resolver = getView().getXmlMetadataResolver();

      getView().acquireReadLock();
      try
      {
        Node currNode = (Node)value;
        String text = resolver.getMediumDisplayName((Node)(currNode));
        return createDefaultNodeLabel(currNode,text);

      }
      finally {
        getView().releaseReadLock();
      }

    } else if (value instanceof Issue) {
      return ((Issue) value).getMessage();
    } else {
      return value.toString();
    }
  }
  
   public String createDefaultNodeLabel(Node currNode, String text) {
    /* Default nodes like <param> in environment.xml or CONNECTION are very confusing without extra
     * identifying information. This covers cases of repeated nodes and known metadata about repeating
     * nodes. If a node is unique, then no default label is provided.
     */

    if (text != null && currNode.getLocalName() != null && text.equals(currNode.getLocalName())) {
      boolean provideDefaultLabel = false;
      Node parentNode = getView().getTreeTraversal().getParentNode(currNode);

      if (parentNode != null) {
        // The sibling scan compares nodes by identity and stops at the first other sibling with
        // the same local name.
        for (Node childNode = getView().getTreeTraversal().getFirstChild(parentNode);
             childNode != null && !provideDefaultLabel;
             childNode = getView().getTreeTraversal().getNextSibling(childNode)) {

          // Perform a check to see if there are any other nodes that have the same name.
          if (childNode != currNode 
              && childNode.getLocalName() != null 
              && childNode.getLocalName().contentEquals(currNode.getLocalName())) {

            provideDefaultLabel = true;
          }
        }
      }

      if (!provideDefaultLabel) {
        // Check metadata to see if this is a repeating node.
        ElementDef currElementDef = (ElementDef)getView().getXmlMetadataResolver().getGrammarComponent(currNode);
        // A maxOccurs of -1 is treated like an unbounded repeat, the same as any value above 1.
        if (currElementDef != null && 
            (currElementDef.getMaxOccurs() > 1 || 
             currElementDef.getMaxOccurs() == -1)) { 
          provideDefaultLabel = true;
        }
      }

      if (provideDefaultLabel) {

        // Attempt to provide a label based on the attributes of this node.
        // Does the node have an 'id' or 'name' attribute?
        NamedNodeMap namedNodeMap = currNode.getAttributes();
        // The first 'id' or 'name' attribute (either case) with a non-null value wins, in
        // attribute-map order. For example, "param" becomes "param - timeout".
        for (int i = 0; i < namedNodeMap.getLength(); i++) {
          Node attrNode = namedNodeMap.item(i);
          if (attrNode.getLocalName() != null && 
              (attrNode.getLocalName().equalsIgnoreCase("id") || 
               attrNode.getLocalName().equalsIgnoreCase("name")) ) {
            
            String attrValue = attrNode.getNodeValue();

            if (attrValue != null) {
              return text + " - " + attrValue;
            }
          }
        }
      }
    }

    // Unique, non-repeating nodes, or nodes whose display name differs from the local name, keep
    // the resolver text unchanged.
    return text;
  }

  public Icon getIcon(Object value) {
    if (value instanceof Node) {
      XmlMetadataResolver resolver = getView().getXmlMetadataResolver();

      getView().acquireReadLock();
      try
      {
        return resolver.getSmallIcon((Node)value);
      }
      finally
      {
        getView().releaseReadLock();
      }
    } else if (value instanceof Issue) {
      return ((Issue)value).getSeverity().getIcon();
    } else if (value instanceof XmlTreeModel.ErrorsFolder) {
      return _getErrorsFolderIcon();
    }

    return null;
  }

  public String getTooltip(Object value) {
    if (value instanceof Node) {
      XmlMetadataResolver resolver = getView().getXmlMetadataResolver();
      
      getView().acquireReadLock();
      try
      {
        return resolver.getLongDisplayName((Node)value);
      }
      finally
      {
        getView().releaseReadLock();
      }

    } else if (value instanceof Issue) {
      return ((Issue)value).getMessage();
    } else {
      return null;
    }
  }

  /**
   * The set holds the distinct last path components of each tree's lead path, so the same node led
   * in several trees appears once.
   */
  protected final Set getLeadSelectionNodes() {
    int numTrees = _trees.size();
    if (numTrees == 0)
      return Collections.EMPTY_SET;

    Set set = new HashSet();
    
    for (int i = 0; i < _trees.size(); i++)
    {
      JTree tree = (JTree) _trees.get(i);
      TreePath path = tree.getLeadSelectionPath();
      if (path != null)
         set.add(path.getLastPathComponent());
    }
    
    return set;
  }

  /**
   * Creates the default JTree implementation being used for Explorer.
   * The default tree is an instance of XmlJTree.
   * @return the JTree implementation being used
   */
  protected JTree createJTree() {
    return new XmlJTree(this);
  }

  /**
   * Creates a default TreeCellRenderer implementation for this component.
   * This method is called with a JTree instance, in case the tree implementation
   * uses the font of the JTree for the rendering.
   * @param tree the JTree which will use the renderer
   * @return the renderer
   */
  protected TreeCellRenderer createTreeCellRenderer(JTree tree) {
    TreeCellRenderer baseRenderer = tree.getCellRenderer();
    if (!(baseRenderer instanceof JLabel))
      baseRenderer = new DefaultTreeCellRenderer();

    return new XmlTreeCellRenderer(this, baseRenderer);
  }

  /**
   * Updates the trees for a model change, preserving their expansion
   * state and scrolling to newly selected paths.  Must be called on the
   * event dispatch thread.
   *
   * @param event the model change event
   */
  protected void handleModelChangeEventImpl(XmlModelEvent event) {
    if (!SwingUtilities.isEventDispatchThread())
      throw new IllegalStateException("Explorer GUI called off the event thread!\ngui="+this+"\nevent="+event);
    
    Boolean validityChangedValue = null;
    PropertyChange validityChange = event.getDomDocumentValidPropertyChange();
    if (validityChange != null) {
      validityChangedValue = (Boolean)(validityChange.getNewValue());
    }

    // The errors folder path is read both before and after the update because the folder may move
    // or appear.
    TreePath oldErrorFolderPath =
      getTreeModel().getErrorsFolderTreePathIfVisible();

    // First we save the expansion state of each tree and remember
    // it locally, since updating the model may add and remove rows.

    int treeCount = _trees.size();
    // Expansion state is captured per tree before the base class changes the model, because adding
    // or removing rows would otherwise lose which paths were open.
    SavedExpansionState[] savedExpansion = new SavedExpansionState[treeCount];
    Rectangle[] oldScroll = new Rectangle[treeCount];
    for (int i = 0; i < treeCount; i++)
    {
      XmlJTree tree = (XmlJTree) _trees.get(i);
      savedExpansion[i] = SavedExpansionState.saveState(this,
                                                        tree,
                                                        new TreePath(tree.getModel().getRoot()));
      // If this is overridden to be true, we also want to restore the
      // old scroll position.
      if (shouldRestoreOldScrollPosition(event))
        oldScroll[i] = tree.getVisibleRect();
      else
        oldScroll[i] = null;

      // When the folder is not visible, the previously recorded value is kept.
      _setWasErrorsFolderExpanded(tree, oldErrorFolderPath);
    }

    // Also remove the lead paths if we know they're going to be removed from
    // the tree model when we update the model.

    _ignoreLeadSelectionPathChange = true;
    for (int i = 0; i < treeCount; i++)
    {
      XmlJTree tree = (XmlJTree) _trees.get(i);
      TreePath path = tree.getLeadSelectionPath();
      if (path != null)
      {
        Object lastComp = path.getLastPathComponent();
        if (lastComp instanceof Node)
        {
          Node node = getTreeModel().pathToSourceDom(path);
          if (node == null || !getView().isInModelDocumentHierarchy(node))
          {
            addNodeToEvade((Node) lastComp);
            tree.setLeadSelectionPath(null);
          }
        }
      }
    }

    // Now allow the base class to handle the event.

    super.handleModelChangeEventImpl(event);
    // This is reset only after the base class has updated the model, so later lead changes in this
    // method are forwarded unless they are guarded separately.
    _ignoreLeadSelectionPathChange = false;

    // collect the newly selected paths so they can be scrolled into view
    
    boolean shouldScrollToPaths = shouldScrollNewlySelectedPathsToVisible(event);
    
    List scrollToPaths;
    if (shouldScrollToPaths)
      scrollToPaths = _getNewlySelectedPaths(event);
    else
      scrollToPaths = Collections.EMPTY_LIST;

    TreePath newErrorFolderPath =
      getTreeModel().getErrorsFolderTreePathIfVisible();

    for (int j = 0; j < treeCount; j++)
    {
      XmlJTree tree = (XmlJTree) _trees.get(j);

      // enable/disable tree
      if ( validityChangedValue != null ) 
        _setEnabledStatus(tree, validityChangedValue.booleanValue());

      // Expansion is restored before any scrolling, so the bounds used for scrolling reflect the
      // restored rows.
      savedExpansion[j].restore();

      // The folder is re-expanded only if it was expanded in this tree before the update.
      if (newErrorFolderPath != null && _wasErrorsFolderExpanded(tree))
        tree.expandPath(newErrorFolderPath);

      // This is non-null only when shouldRestoreOldScrollPosition returned true for this event.
      if (oldScroll[j] != null)
        tree.scrollRectToVisible(oldScroll[j]);
      
      if (!scrollToPaths.isEmpty() )
        _scrollPathsToVisible(scrollToPaths, tree);

      _handleDropAndCursorChange(event, tree, shouldScrollToPaths);

      // If the DOM tree changed, lay out the tree again.

      if (event.isDomTreeChanged()) {
        tree.invalidate();
      }

      tree.repaint();
    } // end trees loop
    
    //remap highlighted nodes
    synchronized(_highlightedNodes){
      if (!_highlightedNodes.isEmpty()){
        // This iterates over a copy, because nodes are removed from and added to the set inside
        // the loop. Nodes that cannot be remapped are dropped.
        Node[] oldHighlight = _highlightedNodes.toArray(new Node[_highlightedNodes.size()]);
        for (Node node:oldHighlight){
          if (!getView().isInModelDocumentHierarchy(node)){
            //take this node out
            _highlightedNodes.remove(node);
            Node remapped = getView().remapNode(node);
            if (remapped != null){
              _highlightedNodes.add(remapped);
            }
            
          }
        }
      }
    }
    
  }
  
    /**
   * Called when the GUI wants to bring up a context-sensitive menu for 
   * the indicated node.  This should not be called unless the given node
   * belongs to this GUI's DOM, or is a message from this GUI's message list.
   *
   * @param me This parameter should actually be the mouse event that
   *           triggered this operation.
   * @param clickedPath the path that was clicked
   */
  protected void showPopupMenu(MouseEvent me, TreePath clickedPath) {
    if (clickedPath != null){                                                   
      // DOM-backed rows get the normal context menu. Other rows only get a menu when they are
      // Issues with transforms.
      if (getTreeModel().pathToSourceDom(clickedPath)!= null ) {

        ContextMenuListener cml =
          new ContextMenuListener((Component) me.getSource(), this);
        cml.mouseReleased(me);

      }
      else {
        //now check if this is an Issue and then if it has actions
          Object last = clickedPath.getLastPathComponent();
          if ( last instanceof Issue ) {
            Issue issue = (Issue)(ModelUtil.as(last,Issue.class));
            if(issue.hasTransforms() ){
                // The transforms menu appears only for the platform's popup-trigger event, offset
                // 3 pixels from the pointer.
                if(me.isPopupTrigger()){
                    //show transform menu
                    JPopupMenu issueTransformsMenu = new JPopupMenu();
                    Action[] actions = issue.getTransforms();
                    for(Action action: actions){
                       issueTransformsMenu.add(UIUtils.createMenuItem(action));
                    }
                    issueTransformsMenu.show(
                        (Component) me.getSource() ,me.getX()+3, me.getY()+3);
                }
                                
            }
          }//if

      } //else
    }
  }
  
  // ------------------------------------------------------
  // PROTECTED CONFIGURATION
  // ------------------------------------------------------


  protected boolean invokeDefaultAction(InputEvent e, TreePath eventPath) {
    return false;
  }

  /**
   * Wraps the copy action so that selected messages can be copied as text.
   */
  protected Action translateViewAction(Action viewAction)
  {
    // Only the "copy" command is wrapped. Every other action goes to the base class.
    if (viewAction != null
        && "copy".equals(viewAction.getValue(Action.ACTION_COMMAND_KEY)))
      return new CopyActionProxy(viewAction);

    return super.translateViewAction(viewAction);
  }

  /**
   * Returns whether the pre-update scroll position should be
   * restored after a model change. 
   * The default implementation of 
   * this method always returns false, which means that the default
   * behavior is to scroll to any newly-selected paths.
   *
   * @param event the related model change event
   *
   * @returns true if the old scroll position should be restored in addition
   * to the default behavior of scrolling to newly selected paths.
   */
  protected boolean shouldRestoreOldScrollPosition(XmlModelEvent event)
  {
    return false;
  }

  /**
   * Returns true if newly selected paths (after a model update)
   * should be scrolled into view to the extent possible. You can
   * customize the default behavior by subclassing, which can return false
   * conditionally based on the event passed in. This default implementation
   * returns false if the event changed the document property, and true otherwise.
   *
   * @param event the related model change event
   *
   * @returns true if any paths which are selected after a model update
   * should be scrolled into view, false if newly selected paths should
   * not be automatically scrolled into view.
   */
  protected boolean shouldScrollNewlySelectedPathsToVisible(XmlModelEvent event){
    // Returns false when the event carries a document property change.
    return (event.getDomDocumentPropertyChange() == null);
  }

  protected void scrollToNode(Node node)
  {
    // This always works on the first tree, creating it if needed. Only the parent is expanded, so
    // the node becomes showable.
    TreePath path = getTreeModel().getPathForDomElement(node);
    if (path != null)
    {
      TreePath parentPath = path.getParentPath();
      if (parentPath != null)
        getJTree().expandPath(parentPath);
      _scrollPathToVisible(getJTree(), path);
    }
  }

  protected boolean shouldUseLargeModel() {
    // whether the tree is set to use a large model
    return true;
  }

  TreeHelper __getHelper() {
    return _treeHelper;
  }
  
  // Methods Related to Node Highlighting
  
  /**
   * Returns the set of nodes that are currently highlighted by the client.
   * Once the latest version of this set is retrieved, it is used to accurately
   * highlight the correct rows on the Tree.
   */
  public Set<Node> getHighlightedNodes(){
    return _highlightedNodes;
  }
  
  /**
   * Sets the set of Nodes that Should be highlighted by this GUI.
   *
   * @param nodes a Set of nodes that belong to this GUI's document. If a null or empty
   *              set is specified, then all highlighted nodes are removed.
   */
  public void setHighlightedNodes(Collection<? extends Node> nodes){
    // A null or empty collection just clears the set, without taking the view lock.
    if ( nodes == null || nodes.isEmpty() ){
      //then just clear and return
      synchronized(_highlightedNodes){
        _highlightedNodes.clear();
      }
    }else {
        //check that each node from the set is from us (get from the tree)
        getView().acquireReadLock();
        try {
          // The view read lock is always taken before the set's monitor, the same order used in
          // getHighlightedRectangles.
          synchronized(_highlightedNodes){
            //first clear old nodes:
            _highlightedNodes.clear();
            for (Node node:nodes){

              // Nodes outside the document hierarchy are logged and left out rather than rejected.
              if ( getView().isInModelDocumentHierarchy(node)){
                _highlightedNodes.add(node);

              }else {
                //non-valid node for highlighting
                _LOGGER.log(Level.WARNING,
                            "setHighlightedNodes passed node not in document hierarchy: {0}. It was ignored.",
                            node);
              }
            }//for

          }
        }
        finally {
          getView().releaseReadLock();
        }
    }
    // The repaint is needed because the highlight set is read again at paint time.
    if (getComponent() != null)
      getComponent().repaint(); //need to repaint so the highlights show
  }

  /**
   * Use this method to get a set of rectangular location for each node that is to be highlighted.
   * This method is not meant to be called by the client.
   */
  public Set<Rectangle> getHighlightedRectangles(){
    // This must run on the event dispatch thread, because it reads Swing tree bounds.
    if ( !SwingUtilities.isEventDispatchThread())
      throw new IllegalStateException("getHighlightedRectangles must be called on event thread");
    
    if (getComponent() == null){
      return Collections.emptySet();
    }
    
    TreePath pathToNode;

    getView().acquireReadLock();
    try {
      synchronized (_highlightedNodes){
        Set<Rectangle> ret = new HashSet<Rectangle>(_highlightedNodes.size());
        for (Node n:_highlightedNodes){
          pathToNode = getTreeModel().getPathForDomElement(n);
          //check that the path to the node exists
          if ( pathToNode != null ){
            //get the rectangle of this  path
            Rectangle rect = getComponent().getPathBounds(pathToNode);
            // Nodes under a collapsed parent have no bounds and get no rectangle.
            if ( rect != null ){
              ret.add(rect);
            }
          }
    
        }//for
        return ret;
      }
    }
    finally
    {
      getView().releaseReadLock();
    }
  }
  
    /**
   * Returns true if the node is currently being highlighted in this tree.
   * @param node a node in this document
   * @return true if and only if it is highlighted
   */
  boolean __isNodeHighlighted(Node node){
    synchronized(_highlightedNodes){
      return _highlightedNodes.contains(node);
    }
  }

  // ------------------------------------------------------
  // PRIVATE STUFF
  // ------------------------------------------------------

  /**
   * Sets up the tree.  Sets custom rendered, puts the tree model in,
   * and scrolls the tree to where the selected item is selected.
   * @param tree the jtree to setup
   */
  private void _setupTree(JTree tree)
  {
    TreeCellRenderer cellRenderer = createTreeCellRenderer(tree);
    tree.setCellRenderer(cellRenderer);

    // The renderer is measured with a dummy value in the tree's font. The row height is the larger
    // of that and the look-and-feel value, e.g. renderer 18 and UI 16 gives rows of 18.
    Component bogus = cellRenderer.getTreeCellRendererComponent(tree, "bogus", false, false, true, 0, false);
    bogus.setFont(tree.getFont());
    int rendererHeight = bogus.getPreferredSize().height;
    int uiHeight = UIManager.getInt("Tree.rowHeight");
    tree.setRowHeight(Math.max(rendererHeight, uiHeight));

    tree.setLargeModel(shouldUseLargeModel());
    
    getView().acquireReadLock();
    try
    {
      // The model is installed under the view read lock.
      tree.setModel(getTreeModel()); // this might be waiting for model..
    }
    finally
    {
      getView().releaseReadLock();
    }
    
    tree.setExpandsSelectedPaths(true);
    tree.setShowsRootHandles(true);
    tree.setRootVisible(false);
    tree.setSelectionModel(createTreeSelectionModel());
    // A toggle count of -1 stops clicks from expanding or collapsing rows.
    tree.setToggleClickCount(-1); // disable double-click toggle

    tree.addPropertyChangeListener(_treePropertyChangeListener);
    
    ExplorerDropHandler edh = new ExplorerDropHandler(_treeHelper);
    tree.putClientProperty(_DROP_HANDLER_PROPERTY, edh);
    // The drop handler is also stored as a client property so disposeJTree can detach the same
    // listener.
    tree.setDropTarget(new DropTarget(tree,
      DnDConstants.ACTION_COPY_OR_MOVE, edh, true)); //set active to true so we get first selection;

    // Make sure that the Explorer key bindings get installed
    ActionUtils.addInputMappings(tree, _EXPLORER_COMMANDS, this);
    
    TreePath[] selectedPaths = tree.getSelectionModel().getSelectionPaths();
    if (selectedPaths != null)
    {
      for (int i = 0; i < selectedPaths.length; i++)
        tree.expandPath(selectedPaths[i].getParentPath());
    }

    // This is to make sure we don't lose the top-level nodes if there
    // is just one node at the top. If we don't do this, when the base
    // model change occurs, the tree component in Swing throws away the top
    // level nodes.

    getView().acquireReadLock();
    try
    {
      TreeTraversal traversal = getView().getTreeTraversal();
      Document doc = getView().getDocument();
      if (doc != null)
      {
        XmlTreeModel model = getTreeModel();
        Node child;
        for (child = traversal.getFirstChild(doc);
             child != null;
             child = traversal.getNextSibling(child))
        {
          // Each top-level child is expanded so Swing keeps those rows when the base model
          // changes.
          tree.expandPath(model.getPathForDomElement(child));
        }
      }
    }
    finally
    {
      getView().releaseReadLock();
    }
    // The tree is added to _trees only after it is fully configured, so model-change handling
    // never sees a half-built tree.
    _trees.add(tree);
    // set enabled status
    _setEnabledStatus(tree);
  }

  private void _setEnabledStatus(JTree tree)
  {
    // The tree is disabled only when the view requires a valid model and the document is invalid.
    boolean newEnabled =
      !getView().requiresValidModel() ||
      getView().getBaseModel().isDocumentValid();
    Logger log = getLogger();
    if (log.isLoggable(Level.FINER))
      log.log(Level.FINER,
              "Set tree enabled status from {0} to {1}",
              new Object[] { String.valueOf(tree.isEnabled()),
                             String.valueOf(newEnabled)});

    tree.setEnabled(newEnabled);
  }

  private void _setEnabledStatus(JTree tree, boolean modelValidity)
  {
    // This uses the validity carried by the event instead of querying the base model again.
    boolean newEnabled = !getView().requiresValidModel() || modelValidity;
    Logger log = getLogger();
    if (log.isLoggable(Level.FINER))
      log.log(Level.FINER,
              "Set tree enabled status from {0} to {1}",
              new Object[] { String.valueOf(tree.isEnabled()),
                             String.valueOf(newEnabled)});

    tree.setEnabled(newEnabled);
  }

  private Rectangle _getNodeBounds(Component component, Node node)
  {
    TreePath nodePath = getTreeModel().getPathForDomElement(node);
    return ((JTree) component).getPathBounds(nodePath);
  }

  /**
   * Returns a list of TreePaths.
   */
  private List _getNewlySelectedPaths(XmlModelEvent event)
  {
    Set addedSelectionNodes = event.getSelectionsAdded();

    List ret;
    // Selected nodes with no tree path are skipped. An empty result is the shared immutable list.
    if (addedSelectionNodes.isEmpty())
      ret = Collections.EMPTY_LIST;
    else
    {
      // there could be some unshowing nodes, but that should be OK
      ret = new ArrayList(addedSelectionNodes.size());
      for (Iterator itor = addedSelectionNodes.iterator(); itor.hasNext(); )
      {
        Node node = (Node) itor.next();
        TreePath path = getTreeModel().getPathForDomElement(node);
        if (path != null)
          ret.add(path);
      }
    }
    return ret;
  }

  /**
   * Scrolls the union of the bounds of the first few given paths into view.
   */
  private void _scrollPathsToVisible(List pathList, JTree tree)
  {
    // The concept is to take the union of all paths to ensure that as
    // many as possible paths are visible.  If we're too far apart, this will
    // be a big rectangle.  Otherwise, the union rectangle will be
    // closer to what we want.  Note that we don't have to check
    // visibility to the currently displayed areas since scrollRectToVisible
    // only scrolls if the given rect is not currently displayed.

    Rectangle union = null;
    int count = 0;
    // The pre-increment stops the loop at count 5, so at most four paths are looked at. Paths
    // without bounds still use up one of those four turns.
    for (Iterator itor = pathList.iterator();
         itor.hasNext() && ++count < 5; // only the first few paths
         )
    {
      TreePath path = (TreePath) itor.next();
      Rectangle one = tree.getPathBounds(path);
      
      if (one == null) {
        continue;
      }
      // The rectangle union is scrolled once, so nearby paths share one view. Paths far apart give
      // a large rectangle.
      if (union == null) {
        union = one;
      }
      else{
        union = union.union(one);
      }
      
    } // end for
    
    if (union != null){      
      tree.scrollRectToVisible(union);
    }
  }

  /*
   * If either the drop target or the xml cursor has changed, then make sure 
   * the changed target is visible.  
   *
   * Note: We only make the newly set cursor/drop target visible.  If changed to null,
   * it can be confusing to the user if the tree is scrolled to where the cursor was.  If
   * we keep the cursor in the initial position, it can help orient the user. 
   */
  private void _handleDropAndCursorChange(XmlModelEvent event, JTree tree, boolean shouldScrollToPaths) {
    // Only property changes can move the cursor or drop location. Cleared locations never cause
    // scrolling.
    if (event.isPropertyChanged())
    {
      Selection selection = getView().getSelection();

      PropertyChange dropChange = null;
      // Drop location changes are only acted on when this GUI is the context's current drop
      // target.
      if (getGuiContext().getDropTargetGui() == this)
        dropChange = event.getDropLocationPropertyChange();
         
      PropertyChange cursorChange = event.getCursorLocationPropertyChange();
 
      if (dropChange != null || cursorChange != null) {

        if (cursorChange != null) {
          TreePath newLeadSelection = null;
          
          DomPosition currentCursorLocation = selection.getCursorLocation();
          if (currentCursorLocation != null) {
            newLeadSelection = getTreeModel().getPathForDomElement(currentCursorLocation.getTargetNode());

          }
          // we can't have two different cursor nodes, otherwise they
          // end up fighting with each other.

          TreePath currLeadSelectionPath = tree.getLeadSelectionPath();
          // if newLeadSelection == null, we don't want to set the lead selection path
          // to blank
          if (!_treeHelper._ignoreXmlCursorChange &&
              newLeadSelection != null && newLeadSelection != currLeadSelectionPath)
          {
            // The flag is raised only around this call, so the tree listener does not send the
            // cursor-driven lead change back as a new selection. The paths are compared by
            // reference, so an equal but distinct path is still set.
            _ignoreLeadSelectionPathChange = true;
            tree.setLeadSelectionPath(newLeadSelection);
            _ignoreLeadSelectionPathChange = false;

            if (newLeadSelection != null) {
              tree.expandPath(newLeadSelection.getParentPath());

              if (shouldScrollToPaths) {
                _scrollPathToVisible(tree, newLeadSelection);
              }
            }
          }
        }
        
        if ( dropChange != null ) {
          DomPosition currentDropLocation = selection.getDropLocation();
          if (currentDropLocation != null) {
            TreePath path = getTreeModel().getPathForDomElement(currentDropLocation.getTargetNode());
          
            if(path != null){
              
              // We don't want to modify the lead selection here, so we don't set it, but we want to see the drop location.
              tree.expandPath(path.getParentPath());
              if (shouldScrollToPaths) {
                _scrollPathToVisible(tree, path);
              }
            }
          }
        }
        
      }         
    }
  }
  
  /**
   * Make the given path visible.
   * @param tree the corresponding tree of the given path
   * @param path the path to scroll to visible
   */
  private void _scrollPathToVisible(JTree tree, TreePath path) {     
      // For example, bounds of 100x18 at (20,40) grow to 110x38 at (15,30) before scrolling.
      Rectangle pathRectangle = tree.getPathBounds(path);
      if (pathRectangle != null) {
          // add a little border so we can see it better
          pathRectangle.grow(5, 10);
          tree.scrollRectToVisible(pathRectangle);
      }
  }
  
  private Icon _getIcon(String[] keys, Icon[] icons, int idx)
  {
    // Icons load lazily on first use into a static array shared by all instances, indexed in
    // parallel with the keys.
    if (icons[idx] == null)
    {
      Image image = ImageUtils.getImageResource(getClass(), keys[idx]);
      icons[idx] = new ImageIcon(image);
    }
    return icons[idx];
  }

  private Icon _getErrorsFolderIcon()
  {
    final int idx = 0;
    return _getIcon(_FOLDER_ICON_KEYS, _FOLDER_ICONS, idx);
  }

  private boolean _wasErrorsFolderExpanded(XmlJTree tree)
  {
    // This defaults to false when nothing has been recorded for this tree.
    Object obj = tree.getClientProperty(_WAS_ERROR_FOLDER_EXPANDED_KEY);
    if (obj instanceof Boolean)
      return ((Boolean) obj).booleanValue();
    else
      return false;
  }

  private void _setWasErrorsFolderExpanded(XmlJTree tree, TreePath folderPath)
  {
    if (folderPath != null)
    {
      boolean val = tree.isExpanded(folderPath);
      tree.putClientProperty(_WAS_ERROR_FOLDER_EXPANDED_KEY,
                             Boolean.valueOf(val));
    }
  }

  /**
   * Returns the JTree instance in the case where there is only one,
   * or the instance that has focus if there are several.
   */
  private JTree _getSingleOrFocusedJTree()
  {
    // Returns null when there are no trees, or when several exist and none has focus.
    int numTrees = _trees.size();
    if (numTrees == 1)
      return (JTree) _trees.get(0);
      
    if (numTrees > 1)
    { 
      for (int i = 0; i < numTrees; i++)
      {
        JTree tree = (JTree)_trees.get(i);
        if (tree.hasFocus()) {
          return tree;
        }
      }
    }
    
    return null;
  }

  // clipboard.copy
  private class CopyActionProxy extends XmlGui.GuiActionProxy
  {
    public CopyActionProxy(Action base)
    {
      super(SwingExplorerGui.this, base);
    }

    /**
     * The proxy is enabled if the base action is, or if every selected row is a message.
     */
    public boolean isEnabled()
    {
      // if all selections are messages, then override with our "copy" implementation
      if (super.isEnabled())
        return true;
 
      return _getPathsIfAllErrors() != null;
    }

    public void actionPerformed(ActionEvent event)
    {
      if (isEnabled())
      {
        // A selection made only of messages is copied as message text even when the base action is
        // enabled. The lines are joined by newlines, with no trailing newline.
        TreePath[] paths = _getPathsIfAllErrors();
        if (paths == null)
        {
          super.actionPerformed(event);
        }
        else
        {
          StringBuffer buf = new StringBuffer();
          for (int i = 0; i < paths.length; i++)
          {
            if (i > 0)
              buf.append('\n');
            Issue issue = (Issue) paths[i].getLastPathComponent();
            buf.append(issue.getMessage());
          }
          AugmentableTransferable trans = TransferUtils.createTransferable();
          trans.augment(DataFlavor.stringFlavor,
                        buf.toString(),
                        1.0f, null);
          getGuiContext().getClipboardManager().setContents(trans);
        }
      }
    }

    private TreePath[] _getPathsIfAllErrors()
    {
      JTree tree = _getSingleOrFocusedJTree();
      if (tree != null)
      {
        TreePath[] paths = tree.getSelectionPaths();
        // This returns null for an empty selection or as soon as any selected row is not a
        // message.
        if (paths != null && paths.length > 0)
        {
          for (int i = 0; i < paths.length; i++)
          {
            if (!(paths[i].getLastPathComponent() instanceof XmlModelMessage))
              return null;
          }
          return paths;
        }
      }
      return null;
    }
  }

  private class TreePropChangeListener implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent e)
    {
      // forward lead selection changes unless they are being ignored
      if (_ignoreLeadSelectionPathChange)
        return;
      // Only lead-path changes are forwarded, with the tree's current lead row.
      if (!"leadSelectionPath".equals(e.getPropertyName()))
        return;
      JTree tree = (JTree) e.getSource();
      _treeHelper.handleLeadSelectionRowChanged(tree, tree.getLeadSelectionRow());
    }
    
  } 

  /**
   * The first entry is the tree returned by getJTree.
   */
  private ArrayList _trees = new ArrayList(1);



  private TreeHelper _treeHelper = new TreeHelper(this);
  private final TreePropChangeListener _treePropertyChangeListener =
    new TreePropChangeListener();

  // When we let the base class handle the update, we don't want this to
  // just to route to us since we have not updated the bounds properly yet.
  // We will reset this back to false before scrolling to
  // tree paths to visible.
  private boolean _ignoreLeadSelectionPathChange = false;

  // when true, xml cursor changes don't move the lead selection
  private boolean _ignoreXmlCursorChange = false;

  /**
   * This set is guarded by its own monitor, and the same instance is exposed by
   * getHighlightedNodes.
   */
  private final Set<Node> _highlightedNodes = new HashSet<Node>(4);
  // show-only, non-persistent
  private boolean _showHighlightedNodes = false;
  
  /**
   * Returns true is highlighted nodes should be shown.
   * A "highlighted node" is a node marked with a "highlighted" rectangle around the node.
   * @see setShowHighlightedNodes
   * @return true is highlighted nodes should be shown
   */
  public boolean getShowHighlightedNodes(){
    return _showHighlightedNodes;
  }
  
  /**
   * Calling this tells the Explorer to show the nodes marked as "highlighted"
   * by the client with a rectangle around the node text.
   * The default value is false (hide the nodes).
   * @param showHighlightedNodes true to show the highlighted nodes
   */
  public void setShowHighlightedNodes(boolean showHighlightedNodes){
    // The new value takes effect on the next repaint. Setting it does not repaint the tree.
    _showHighlightedNodes = showHighlightedNodes;
  }
  
  private static final Logger _LOGGER = 
    Logger.getLogger(SwingExplorerGui.class.getName());

  private static final String _DROP_HANDLER_PROPERTY =
    "SwingExplorerGui.DROP_HANDLER";

  // list of keyboard commands we support for the JTree
  private static final String[] _EXPLORER_COMMANDS =
    new String[] { "cut",
                   "copy",
                   "paste",
                   "clear",
                   "customizeNode",
                   "expandAllBelow",
                   "collapseAllBelow",
                   "showAsTop",
                   "selectTop",
                 };

  private static final String[] _FOLDER_ICON_KEYS =
    new String[] { "/oracle/bali/xml/gui/swing/icons/folder.png" };
  private static final Icon[] _FOLDER_ICONS =
    new Icon[_FOLDER_ICON_KEYS.length];

  // client property for the tree to keep track of whether the
  // errors folder was expanded prior to a model change
  private static final Object _WAS_ERROR_FOLDER_EXPANDED_KEY =
    "was-error-folder-expanded";
}
