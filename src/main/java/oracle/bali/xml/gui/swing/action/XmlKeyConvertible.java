/*
 * Presents one XmlKey as a conversion target. Its category, display name, description and icon
 * come from the model's metadata resolver, and each lookup runs under the model's read lock.
 * doConvert converts a node to that key inside a transaction, then moves the selection, and where
 * needed the cursor, onto the result. If the conversion reports invalid nodes or attributes, a
 * dialog lists them. There the user can convert elements one at a time through ConvertAction,
 * accept so that the remaining invalid nodes are deleted, or cancel the whole conversion. Equality
 * and hash codes depend on the key alone.
 */
package oracle.bali.xml.gui.swing.action;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.AbstractListModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.category.CategoryDefinition;
import oracle.bali.xml.model.convert.Convertible;
import oracle.bali.xml.model.convert.XmlKeyConvertibleMarker;
import oracle.bali.xml.model.task.StandardTransactionTask;
import oracle.bali.xml.util.XmlModelUtils;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlKeyConvertible extends Convertible 
  implements XmlKeyConvertibleMarker
{
  //--- public constructor ---------------------------------------------------
  public XmlKeyConvertible(XmlContext context, XmlKey key)
  {
    // The context supplies the model used for locking, metadata lookups and transactions.
    _context = context;
    _key = key;
  }

  
  //--- Convertible interface method implementations -------------------------
  /** {@inheritDoc} **/
  public CategoryDefinition getCategory()
  {
    // The read lock is released in finally, so it is freed even when the resolver throws; the
    // other getters follow the same pattern.
    _context.getModel().acquireReadLock();
    try
    {
      XmlMetadataResolver resolver = 
        _context.getModel().getXmlMetadataResolver();    

      // Several categories may be defined for a key, but only the one at index 0 is returned; a
      // null or empty list gives null.
      List<CategoryDefinition> catDefs = resolver.getCategoryDefinition(_key);
      if (catDefs == null || catDefs.isEmpty())
        return null;

      // Just grab the first category.
      CategoryDefinition catDef = catDefs.get(0);
      return catDef;
    }
    finally
    {
      _context.getModel().releaseReadLock();
    }
  }

  /** {@inheritDoc} **/
  public String getDisplayName()
  {
    _context.getModel().acquireReadLock();
    try
    {
      XmlMetadataResolver resolver = 
        _context.getModel().getXmlMetadataResolver();    
      
      return resolver.getShortDisplayName(_key);
    }
    finally
    {
      _context.getModel().releaseReadLock();
    }
  }
  
  /** {@inheritDoc} **/
  public String getShortDescription()
  {
    _context.getModel().acquireReadLock();
    try
    {
      XmlMetadataResolver resolver = 
        _context.getModel().getXmlMetadataResolver();    
      
      return resolver.getShortDescription(_key);
    }
    finally
    {
      _context.getModel().releaseReadLock();
    }
  }

  /** {@inheritDoc} **/
  public Icon getIcon()
  {
    _context.getModel().acquireReadLock();
    try
    {
      XmlMetadataResolver resolver = 
        _context.getModel().getXmlMetadataResolver();    
      
      return resolver.getSmallIcon(_key);
    }
    finally
    {
      _context.getModel().releaseReadLock();
    }
  }
  
  /** {@inheritDoc} **/
  public boolean doConvert(final Node nodeToConvert) 
    throws XmlCommitException
  {
    // A null node returns false without starting a transaction.
    if (nodeToConvert == null)
      return false;

    AbstractModel model = _context.getModel();
    
    return new StandardTransactionTask()
    {
      protected void performTask(AbstractModel model)
      {
        // Uses the base model's selection so that the selection and cursor follow the converted
        // node there.
        Selection baseSelection = model.getBaseModel().getSelection();              
        // The cursor is read before converting, because the conversion replaces the node it may
        // point at.
        DomPosition oldCursorLocation = baseSelection.getCursorLocation();

        // XmlModelUtils.convert fills this set with the nodes and attributes that are not valid
        // under the new key.
        Set invalidNodes = new HashSet();
        Node convertedNode = 
          XmlModelUtils.convert(
            model.getBaseModel(), nodeToConvert, _key, invalidNodes);
                
        // If the conversion succeeded but the result has some invalid
        // nodes (or attributes), display a dialog giving the user the option 
        // to continue or cancel the conversion.
        if (convertedNode != null && invalidNodes.size() > 0)
          if (!displayInvalidNodes(model, invalidNodes))
            convertedNode = null;
    
        // Null here means either that the conversion failed or that the user cancelled the
        // invalid-nodes dialog.
        if (convertedNode == null)
          cancelTask();

        // Set selection to converted node.
        baseSelection.set(convertedNode);
        
        // Fix up the cursor location.
        if (oldCursorLocation != null && 
            oldCursorLocation.getTargetNode() == nodeToConvert)        
        {
          // The cursor is retargeted only when it pointed at the converted node itself; a cursor
          // elsewhere is left alone.
          baseSelection.setCursorLocation(
            oldCursorLocation.getRetargetedPosition(convertedNode, true));
        }
      }
      
      protected String computeTransactionName(AbstractModel model)
      {
        // The transaction name is the CONVERT_ACTION_FORMAT text filled in with the medium display
        // name of the node being converted.
        XmlMetadataResolver baseResolver = model.getBaseModel().getXmlMetadataResolver();
        
        return model.getTranslatedString("CONVERT_ACTION_FORMAT", 
               baseResolver.getMediumDisplayName(nodeToConvert));
      }
    }.runThrowingXCE(model);    
  }

  /** {@inheritDoc} **/
  public boolean equals(Object o)
  {
    // Only the key is compared, so two instances built with different contexts but equal keys are
    // equal, which matches hashCode.
    return (o instanceof XmlKeyConvertible) &&
            ((XmlKeyConvertible)o)._key.equals(_key);
  }

  /** {@inheritDoc} **/
  public int hashCode()
  {
    return _key.hashCode();
  }
  
  /** {@inheritDoc} **/
  public boolean matchesXmlKey(XmlKey matchKey)
  {
    return _key.equals(matchKey);
  }

  /**
   * Shows the invalid nodes left by a conversion and removes them if the
   * user confirms; returns false if the user cancels.
   */
  protected boolean displayInvalidNodes(AbstractModel modelForTxn, Set invalidNodes)
  {
    // Build list of invalid elements and attributes.
    ArrayList invalidElements = new ArrayList();
    // Nodes of type ATTRIBUTE_NODE go into this list, and every other node type goes into
    // invalidElements.
    ArrayList invalidAttributes = new ArrayList();
    
    XmlContext context = modelForTxn.getContext();
    XmlModel model = context.getModel();

    String title = model.getTranslatedString("ConversionResults");
    String elementsLabelString = model.getTranslatedString("Elements");
    String attributesLabelString = model.getTranslatedString("Attributes");

    Iterator i = invalidNodes.iterator();
    while (i.hasNext())
    {
      Node invalidNode = (Node)i.next();
      switch (invalidNode.getNodeType())
      {
        case Node.ATTRIBUTE_NODE:
          invalidAttributes.add(invalidNode);
          break;
        
        default:
          invalidElements.add(invalidNode);
          break;
      }
    }

    // Build dialog and display.
    JEWTDialog dialog = 
      JEWTDialog.createDialog(UIUtils.getParentFrame(context), title, 3);    
    
    JPanel invalidPanel = new JPanel(new BorderLayout(3,3));
    invalidPanel.add(
      new MultiLineLabel(model.getTranslatedString("BelowAreInvalid")), "North");

    // Each section is built only when its list has entries, and only the elements section gets a
    // convert button.
    if (!invalidElements.isEmpty())
    {
      JList invalidElementsList = 
        new JList(new InvalidNodesListModel(invalidElements, model));
      
      invalidElementsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      invalidElementsList.setVisibleRowCount(4);
      
      JScrollPane elementsScrollPane = new JScrollPane(invalidElementsList);

      // The mnemonic marker is stripped for display, the key and index come from the same string,
      // and setLabelFor makes the mnemonic move focus to the list.
      JLabel elementsLabel = new JLabel(StringUtils.stripMnemonic(elementsLabelString));
      elementsLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(elementsLabelString));
      elementsLabel.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(elementsLabelString));
      elementsLabel.setLabelFor(invalidElementsList);
     
      JPanel elementTablePanel = new JPanel(new BorderLayout(3,3));
      elementTablePanel.add(elementsLabel, BorderLayout.NORTH);
      elementTablePanel.add(elementsScrollPane, BorderLayout.CENTER);
      
      JButton convertButton = 
        new JButton(new DoConvertAction(modelForTxn, invalidElements, invalidElementsList));
      
      // The button's action registers its listener in its constructor, so selecting row 0 after
      // creating it fires valueChanged and enables the button.
      invalidElementsList.setSelectedIndex(0);
      JPanel buttonPanel = new JPanel(new BorderLayout(3,3));
      ButtonBar bar = new ButtonBar();
      bar.setOrientation(1);
      bar.add(convertButton);
      buttonPanel.add(BorderLayout.NORTH, bar);
        
      elementTablePanel.add(buttonPanel, BorderLayout.EAST);
      invalidPanel.add(elementTablePanel, "Center");
    }
    
    if (!invalidAttributes.isEmpty())
    {
      JList invalidAttributesList = 
        new JList(new InvalidNodesListModel(invalidAttributes, model));
      
      invalidAttributesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      invalidAttributesList.setVisibleRowCount(3);
      invalidAttributesList.setSelectedIndex(0);
      
      JScrollPane attributesScrollPane = new JScrollPane(invalidAttributesList);

      JLabel attributesLabel = new JLabel(StringUtils.stripMnemonic(attributesLabelString));
      attributesLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(attributesLabelString));
      attributesLabel.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(attributesLabelString));
      attributesLabel.setLabelFor(invalidAttributesList);
      
      JPanel attributesTablePanel = new JPanel(new BorderLayout(3,3));
      attributesTablePanel.add(attributesLabel, BorderLayout.NORTH);
      attributesTablePanel.add(attributesScrollPane, BorderLayout.CENTER);

      invalidPanel.add(attributesTablePanel, BorderLayout.SOUTH);
    }
            
    dialog.setContent(invalidPanel);
    dialog.setResizable(true);

    // The modal-dialog flag is cleared in finally, so it resets on cancel, on return and on an
    // exception.
    try
    {
      // Flag the model as being in modal dialog mode while the dialog runs.
      XmlModelUtils.setModalDialogRunning(true);

      // Returning false tells doConvert to drop the converted node and cancel the task.
      if (!dialog.runDialog())
        return false;

      // Remove any invalid nodes the user left present.
      Iterator iter = invalidElements.iterator();
      // Elements the user converted through the button were already taken out of this list, so
      // only the ones still listed are deleted.
      while (iter.hasNext())
        _removeInvalidNode((Node)iter.next());
      
      iter = invalidAttributes.iterator();
      while (iter.hasNext())
        _removeInvalidNode((Node)iter.next());       
    }
    finally
    {
      XmlModelUtils.setModalDialogRunning(false);
    }
    
    return true;
  }


  /**
   * An attribute is detached from its owner element and any other node from its parent, so the
   * node has to be attached when this runs.
   */
  private static void _removeInvalidNode(Node invalidNode)
  {
    if (Node.ATTRIBUTE_NODE == invalidNode.getNodeType())
    {
      Attr attr = (Attr)invalidNode;
      Element ownerElement = attr.getOwnerElement();
      ownerElement.removeAttributeNode(attr);
    }
    else
    {
      Node parentNode = invalidNode.getParentNode();
      parentNode.removeChild(invalidNode);
    }
  }
  
  /**
   * Reads the shared ArrayList directly, so removals made by DoConvertAction show up here; each
   * row shows the node's short display name, read under the read lock.
   */
  private static class InvalidNodesListModel extends AbstractListModel
  {
    public InvalidNodesListModel(ArrayList invalidNodes, XmlModel model)
    {
      _invalidNodes = invalidNodes;
      _model = model;
    }
      
    public Object getElementAt(int index)
    {
      Node invalidNode = (Node)_invalidNodes.get(index);
      
      _model.acquireReadLock();
      try
      {
        return _model.getXmlMetadataResolver().getShortDisplayName(invalidNode);
      }
      finally
      {
        _model.releaseReadLock();
      }
    }

    public int getSize()
    {
      return _invalidNodes.size();
    }

    private XmlModel _model;
    private ArrayList _invalidNodes;
  }

  
  private static class DoConvertAction 
    extends AbstractAction 
    implements ListSelectionListener
  {
    /**
     * Starts disabled and listens to the list's selection, so it is enabled only while a row is
     * selected.
     */
    public DoConvertAction(
      AbstractModel modelForTxn, ArrayList invalidNodes, JList invalidNodesTable)
    {
      _modelForTxn = modelForTxn;
      _invalidNodes = invalidNodes;
      _invalidNodesList = invalidNodesTable;
      
      setEnabled(false);
      _invalidNodesList.getSelectionModel().addListSelectionListener(this);
    }
      
    public void actionPerformed(ActionEvent event)
    {
      Node nodeToConvert = _getSelectedNode();
      if (nodeToConvert != null)
      {
        try
        {
          // A true result means the node was converted; it is then removed from the shared list so
          // that displayInvalidNodes no longer deletes it.
          boolean ok = ConvertAction.launchDialog(_modelForTxn, nodeToConvert);  
          if (ok)
          {
            // Clearing the selection also fires valueChanged, which disables the button until
            // another row is picked.
            _invalidNodesList.clearSelection();
            _invalidNodes.remove(nodeToConvert);
            _invalidNodes.trimToSize();
            _invalidNodesList.revalidate();
          }
        }
        catch (XmlCommitException e)
        {
          // Ignored.
        }
      }
    }

    public void valueChanged(ListSelectionEvent e)
    {
      setEnabled(!((ListSelectionModel)e.getSource()).isSelectionEmpty());
    }

    private Node _getSelectedNode()
    {
      int selRow = _invalidNodesList.getSelectedIndex();
      // Checks the index against the list size as well as against -1 before reading the node.
      if (selRow != -1 && selRow < _invalidNodes.size())
        return (Node)_invalidNodes.get(selRow);
      
      return null;
    }

    private final AbstractModel _modelForTxn;
    private final ArrayList _invalidNodes;
    private final JList _invalidNodesList;
  }

  /**
   * Context whose model provides the lock, the resolver and the transactions.
   */
  protected final XmlContext _context;
  /**
   * Target key; equals, hashCode and matchesXmlKey depend on it alone.
   */
  protected final XmlKey _key;
}
