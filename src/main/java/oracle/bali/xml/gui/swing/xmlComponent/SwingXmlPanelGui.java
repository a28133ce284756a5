/*
 * Connects an XML view's model events to a panel of XML-bound Swing components held by an
 * XmlPanelWrapper. Invalidate events mark the affected component wrappers invalid. Change events
 * refresh those wrappers from the model through the wrapper's XmlComponentWrapperMap. Both
 * handlers skip node-level work while the panel wrapper reports that it is updating. When the
 * document has no root element, one is inserted in a transaction from the wrapper's root XmlKey,
 * and the components are rebuilt by calling dispose, createXmlComponents and
 * updateXmlComponentsFromModel in that order. setPanelWrapper must be called before getComponent
 * or any event handling, because every path dereferences the wrapper.
 */
package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Component;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import oracle.bali.xml.dom.NodeChangeDetails;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;
import oracle.bali.xml.gui.swing.ComponentXmlGui;
import oracle.bali.xml.gui.swing.overviewEditor.AbstractSwingOverviewEditorXmlGui;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.task.NonValidatingTransactionTask;
import oracle.bali.xml.model.task.ReadOnlyTask;

import org.w3c.dom.Node;

/**
 * An XmlGui that contains a panel with which the content of the XmlSource can be viewed
 * and directly edited.
 */
public class SwingXmlPanelGui extends XmlGui implements ComponentXmlGui<Component>
{
  public SwingXmlPanelGui(XmlView view)
  {
    super(view);
  }

  /** 
   * Gets the Swing Component of the panel wrapper.
   */
  @Override
  public Component getComponent()
  {
    // Throws NullPointerException if setPanelWrapper has not yet been called.
    return _panelWrapper.getPanel();
  }
  
  public XmlPanelWrapper getPanelWrapper()
  {
    return _panelWrapper;
  }

  /**
   * Returns this so that construction and wrapper assignment can be chained.
   */
  public SwingXmlPanelGui setPanelWrapper(XmlPanelWrapper panelWrapper)
  {
    _panelWrapper = panelWrapper;
    return this;
  }
  
  /**
   * Gets the overviewEditorXmlGui of this xmlComponent, if such one exists
   */
  public AbstractSwingOverviewEditorXmlGui getOverviewEditorXmlGui()
  {
    return _overviewEditorXmlGui;
  }

  public void setOverviewEditorXmlGui(AbstractSwingOverviewEditorXmlGui overviewEditorXmlGui)
  {
    _overviewEditorXmlGui = overviewEditorXmlGui;
  }

  /**
   * Invalidates wrappers rather than reloading them. If the whole document was replaced, every
   * component is invalidated. Otherwise, unless the wrapper is updating, a wrapper is invalidated
   * when its key matches a removed node's local name and namespace, and again when its model node
   * is or contains the change root, so one wrapper can be invalidated twice by a single event.
   */
  protected void handleModelInvalidateEvent(XmlModelEvent event)
  {
    if (!event.isDomTreeChanged())
    {
       return;
    }

    if (event.isDomDocumentChanged())
    {
      getPanelWrapper().invalidateXmlComponents();
      return;
    }

    // The cast requires the wrapper to be an AbstractSwingXmlPanelWrapper; any other
    // XmlPanelWrapper type throws ClassCastException here.
    if (((AbstractSwingXmlPanelWrapper)getPanelWrapper()).getUpdating())
    {
      return;
    }
    
    NodeChangeDetails details = event.getNodeChangeDetails();
    // NO_DETAILS_AVAILABLE is a sentinel compared by identity. In that case, as with null, the
    // removed-node pass is skipped, but the change-root pass below still runs.
    if (details != null && details != NodeChangeDetails.NO_DETAILS_AVAILABLE)
    {
      Set removed = details.getRemovedNodes();
      if (removed.size() > 0)
      {
        Iterator iter = removed.iterator();
        Node deletedNode = null;
        while (iter.hasNext())
        {
          deletedNode = (Node)iter.next();

          // Only nodes with a local name can match a component's XmlKey
          if (deletedNode.getLocalName() == null)
            continue;
          
          for (Map.Entry<Component, XmlComponentWrapper> entries : getPanelWrapper().
            getXmlComponentWrapperMap().
            getComponentWrapperMap().
            entrySet())
          {
            XmlComponentWrapper xmlComponentWrapper = entries.getValue();
            // Objects.equals treats two nulls as equal. A key with local name "item" and a null
            // namespace therefore matches a removed item element that has no namespace URI.
            if (java.util.Objects.equals(xmlComponentWrapper.getXmlComponentModel().getXmlKey().getLocalName(), deletedNode.getLocalName()) &&
             java.util.Objects.equals(xmlComponentWrapper.getXmlComponentModel().getXmlKey().getNamespace(), deletedNode.getNamespaceURI()))
            {
              xmlComponentWrapper.invalidateXmlComponent();
            }
          }
        }
      }
    }

    // Runs whether or not the removed-node pass found anything.
    Node changeRoot = event.getChangeRoot();
    if (changeRoot != null)
    {
      for (Map.Entry<Component, XmlComponentWrapper> entries : getPanelWrapper().
           getXmlComponentWrapperMap().
           getComponentWrapperMap().
           entrySet())
      {
        XmlComponentWrapper xmlComponentWrapper = entries.getValue();
        if (xmlComponentWrapper.getXmlComponentModel().isNodeOrDescendant(changeRoot))
        {
          xmlComponentWrapper.invalidateXmlComponent();
        }
      }
    }
  }

  /**
   * The superclass runs first. A read-only change then rebuilds the components even when the GUI
   * is hidden. Issue highlighting and DOM refreshing happen only while the GUI is shown.
   */
  protected void handleModelChangeEvent(XmlModelEvent event)
  {
    super.handleModelChangeEvent(event);

    if (event.getReadOnlyPropertyChange() != null)
    {
      handleReadOnlyPropertyChange();
    }

    if (!isShown())
    {
      return;
    }

    // A change to the issue list re-highlights every component, not only those whose nodes
    // changed.
    if (event.getIssueListPropertyChange() != null)
    {
      for (Map.Entry<Component, XmlComponentWrapper> entries : getPanelWrapper().
           getXmlComponentWrapperMap().
           getComponentWrapperMap().
           entrySet())
      {
        XmlComponentWrapper xmlComponentWrapper = entries.getValue();
        xmlComponentWrapper.highlightErrorOrWarning();
      }
    }

    if (!event.isDomTreeChanged())
    {
       return;
    }

    if (event.isDomDocumentChanged())
    {
      handleDomDocumentChanged();
      return;
    }

    if (((AbstractSwingXmlPanelWrapper)getPanelWrapper()).getUpdating())
    {
      return;
    }
    
    NodeChangeDetails details = event.getNodeChangeDetails();
    if (details != null && details != NodeChangeDetails.NO_DETAILS_AVAILABLE)
    {
      Set removed = details.getRemovedNodes();
      if (removed.size() > 0)
      {
        Iterator iter = removed.iterator();
        Node deletedNode = null;
        while (iter.hasNext())
        {
          deletedNode = (Node)iter.next();
          handleDeletedNode(deletedNode);
        }
      }
    }

    Node changeRoot = event.getChangeRoot();
    if (changeRoot != null)
    {
      handleChangeRoot(changeRoot);
    }
  }

  /**
   * Delegates to the map, which reloads every wrapper whose key has the deleted node's local name
   * and namespace.
   */
  protected void handleDeletedNode(Node deletedNode)
  {
    getPanelWrapper().getXmlComponentWrapperMap().updateDeletedNode(deletedNode);
  }

  /**
   * If the new document lacks a root element, the insertion and rebuild are queued with
   * invokeLater, so they run later on the event dispatch thread instead of inside this event
   * callback. If the root exists, the existing components simply reload from the model.
   */
  protected void handleDomDocumentChanged()
  {
    // Check if the Root Node exists
    // Else add the Root Node
    if (!_rootNodeExists())
    {
      SwingUtilities.invokeLater(new Runnable()
                                 {
                                   public void run()
                                   {
                                     ensureRootNodeExists();
                                     // Uses the same three-step rebuild order as
                                     // handleReadOnlyPropertyChange and handleShown.
                                     getPanelWrapper().dispose();
                                     getPanelWrapper().createXmlComponents();
                                     getPanelWrapper().updateXmlComponentsFromModel();
                                   }
                                 });
    }
    else
    {
      getPanelWrapper().updateXmlComponentsFromModel();
    }
  }

  /**
   * Rebuilds every component rather than updating them in place.
   */
  protected void handleReadOnlyPropertyChange()
  {
    getPanelWrapper().dispose();
    getPanelWrapper().createXmlComponents();
    getPanelWrapper().updateXmlComponentsFromModel();
  }

  protected void handleChangeRoot(Node changeRoot)
  {
    getPanelWrapper().getXmlComponentWrapperMap().updateNodeOrDescendant(changeRoot);
  }

  /**
   * Performs the same root check and rebuild as handleDomDocumentChanged, but synchronously, right
   * after the superclass has handled showing.
   */
  protected void handleShown()
  {
    super.handleShown();

    // Check if the Root Node exists
    // Else add the Root Node
    if (!_rootNodeExists())
    {
      ensureRootNodeExists();
      getPanelWrapper().dispose();
      getPanelWrapper().createXmlComponents();
      getPanelWrapper().updateXmlComponentsFromModel();
    }
  }

  /**
   * Reads the document inside a ReadOnlyTask against this GUI's view and reports whether a
   * document element is present. The unboxing assumes that run returns a non-null Boolean.
   */
  private boolean _rootNodeExists()
  {
    Boolean doesRootNodeExist = (Boolean) new ReadOnlyTask<Boolean>()
    {
      protected Boolean runImpl(AbstractModel model)
      {
        if (model.getDocument().getDocumentElement() == null)
          return false;
        
        return true;
     }
    }.run(getView());

    return doesRootNodeExist.booleanValue();
  }

  /**
   * Makes sure the model's document has a root element, inserting one built from the
   * panel wrapper's root XmlKey if the document element is missing.
   */
  public void ensureRootNodeExists()
  {    
    // The null check is repeated inside the transaction, so calling this when a root already
    // exists changes nothing. A null namespace on the root key gives an element with no namespace.
    new NonValidatingTransactionTask()
    {
      protected void performTask(AbstractModel model)
        throws XmlCommitException
      {
        if (model.getDocument().getDocumentElement() == null)
        {
          Node rootNode = model.getDocument().createElementNS(getPanelWrapper().getXmlPanelRootXmlKey().getNamespace(),
                                                              getPanelWrapper().getXmlPanelRootXmlKey().getLocalName());
          model.getDocument().appendChild(rootNode);
        }
      }

      protected String computeTransactionName(AbstractModel model)
      {
        return "Insert Root Node";
      }
    }.run(getView());
  }

  private XmlPanelWrapper _panelWrapper;
  private AbstractSwingOverviewEditorXmlGui _overviewEditorXmlGui;
}
