/*
 * Offers an editor action that wraps the selected nodes in a new element the user picks from a
 * dialog. isEnabledImpl sets the translated menu name the first time a model is available, then
 * enables the action only when the selection is non-empty and the metadata resolver reports the
 * nodes as surroundable. actionPerformed runs a named transaction on the base model that gathers
 * the keys creatable just before the first selected node and keeps only those that can surround
 * every selected node. It then either reports that nothing fits or lets the user choose a key for
 * surroundSelection. Subclasses can change which nodes are used through getSelectedNodesArray and
 * setSelectedNodes.
 */
package oracle.bali.xml.gui.swing.action;

import java.awt.event.ActionEvent;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JOptionPane;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.gui.swing.util.XmlKeyPicker;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlMetadataUtils;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.bali.xml.util.XmlSelectionAction;

import org.w3c.dom.Node;

/**
 * Provides an action to surround a selection.
 **/
public class SurroundAction extends XmlSelectionAction
{
  public SurroundAction()
  {
    super("", null, "surroundNode", true);
    // Stores an action property that flags this action as one that changes the model.
    putValue("XmlContext.MUTATES_MODEL", Boolean.TRUE);
  }

  public void actionPerformed(ActionEvent event)
  {
    // A disabled action returns here, so no transaction is started.
    if (!isEnabled())
      return;
    
    String txnName = getModel().getTranslatedString("SURROUND.ACTION_NAME");

    new FixedNameTransactionTask(txnName)
    {
      protected void performTask(AbstractModel model)
         throws XmlCommitException
      {
        XmlModel baseModel = model.getBaseModel();

        // When the event's source is a DOM node, that node replaces the current selection, so the
        // surround acts on it rather than on what was selected before.
        if (event.getSource() instanceof Node)
          baseModel.getSelection().set((Node) event.getSource());
        
        // _doSurround reads index 0 of the selected nodes, so an empty selection has to be
        // cancelled before that call.
        if (baseModel.getSelection().isEmpty())
          cancelTask();

        Node surroundingNode = _doSurround(baseModel);
        // A null result means the first node has no element parent, no key fits, or the user
        // closed the picker without choosing, so the task is cancelled.
        if (surroundingNode == null)
          cancelTask();
      }
    }.run(getModel());
  }

  // Override enablement check to make sure that the menu item name is set.
  protected boolean isEnabledImpl()
  {
    // The constructor passes an empty name, so the translated menu text is set here once a model
    // exists, and _nameSet stops the lookup from repeating.
    if (!_nameSet && getModel() != null) 
    {
      setActionName(this, getModel().getTranslatedString("SURROUND.MENU_ITEM"));
      _nameSet = true;
    }

    if (!super.isEnabledImpl())
      return false;
    
    AbstractModel model = getModel();
    // Uses the same overridable hook as _doSurround, so a subclass that overrides it changes
    // enablement and the operation together.
    Node[] nodesToSurround = getSelectedNodesArray(model);
    if (nodesToSurround != null)
      return model.getXmlMetadataResolver().isSurroundable(nodesToSurround, null);
    else
      return false;
  }
  
  /**
   * Returns null rather than an empty array for an empty selection, and both callers test for
   * null.
   */
  protected Node[] getSelectedNodesArray(
          final AbstractModel model)
  {   
    final Selection s = model.getSelection();
    if (s.isEmpty())
      return null;
    
    return s.getSelectedNodesArray();
  }
  
  /**
   * Called after the user has picked a key and just before surroundSelection runs.
   */
  protected void setSelectedNodes(
          final AbstractModel model)
  {
    // Hook for subclasses; does nothing here.
  }
  
  private Node _doSurround(XmlModel model) 
     throws XmlCommitException
  {
    XmlContext context = model.getContext();
    Node[] nodesToSurround = getSelectedNodesArray(model);
    Node firstNode = nodesToSurround[0];		
    // A surround is offered only when the first node's parent is an element; a child of the
    // document node, for example, yields null.
    if (!DomUtils.isElement(firstNode.getParentNode()))
      return null;

    XmlMetadataResolver resolver = model.getXmlMetadataResolver();
    // Candidate wrappers are the children that could be created at the position just before the
    // first selected node.
    DomPosition position = DomPositionFactory.before(firstNode);
    Map keyMap = XmlMetadataUtils.getCreatableChildrenMap(model, position);
    _filterMap(keyMap, model, nodesToSurround);
    
    if (keyMap.isEmpty()) 
    { 
      JOptionPane.showMessageDialog(UIUtils.getParentFrame(model.getContext()), 
              model.getTranslatedString("SURROUND.NO_TAGS_MESSAGE"),
              model.getTranslatedString("SURROUND.NO_TAGS_TITLE"),
              JOptionPane.INFORMATION_MESSAGE);      
      return null;
    }
    else
    {
      // The picker opens preselected on the display name of the first node's namespace.
      String initialSelection = 
        resolver.getShortDisplayName(
          ImmutableXmlKey.createNamespaceKey(firstNode.getNamespaceURI()));
      
      XmlKey selected = XmlKeyPicker.runDialog(
                                  UIUtils.getParentFrame(context), 
                                  model.getTranslatedString(
                                    "SURROUND.SURROUND_TITLE"), 
                                  "f1_editorsurroundwith_html", 
                                  keyMap, 
                                  model,
                                  initialSelection);
      if (selected != null) 
      {
        setSelectedNodes(model);
        return model.surroundSelection(selected);
      }
    }
    return null;
  }


  /**
   * Filters in place: each map value is a collection of keys, and failing keys are dropped through
   * the iterator. For example, an entry {a, b} where only b passes becomes {b}, and an entry where
   * no key passes is removed.
   */
  private static void _filterMap(Map map, AbstractModel model, Node[] nodesToSurround)
  {
    if (map.isEmpty()) 
      return;

    Iterator entries = map.entrySet().iterator();
    while (entries.hasNext())
    {
      Map.Entry entry = (Map.Entry)entries.next();
      Collection keys = (Collection)entry.getValue();

      Iterator keyItor = keys.iterator();
      while (keyItor.hasNext())
      {
        XmlKey candidateKey = (XmlKey)keyItor.next();
        if (!XmlMetadataUtils.isPossibleSurround(model, nodesToSurround, candidateKey))
          keyItor.remove();
      }  // while

      // Remove map entries that are empty.
      if (keys.isEmpty()) 
        entries.remove();
    }
  }

  /**
   * Stays false until isEnabledImpl has set the translated menu item name.
   */
  private boolean _nameSet = false;
}
