package oracle.bali.xml.gui.swing.overviewEditor;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.ComponentXmlGui;
import oracle.bali.xml.gui.swing.xmlComponent.XmlPanelWrapper;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Node;

/**
 * AbstractSwingOverviewEditorXmlGui is the abstract Swing tabbed editor for XML documents.
 * 
 * All derived classes should provide the list of tab content panels by implementing the 
 * getPanelWrapperFactoryList().  The specified panel is instrumented with XML components
 * for presentation and modification.  The order of the panels is determined by getDisplayOrder.
 */
public abstract class AbstractSwingOverviewEditorXmlGui extends XmlGui
  implements ComponentXmlGui<Component>{

  /**
   * Create an XmlGui and associate it with the specified view. 
   * A view provides access to the model.
   * @param view the view that provides access to the model
   */
  //----------------------------------------------------------------------------
  public AbstractSwingOverviewEditorXmlGui(XmlView view)
  //----------------------------------------------------------------------------
  {
    super(view);
  }

  /**
   * Return the wrapper object as a Component within which the overall 
   * overview editor UI is hosted. The panel is created on the first call.
   * @return component within which the overall overview editor UI is hosted
   */
  public Component getComponent()
  {
    // Built once, then reused until dispose clears it. The wrapper list must be filled and sorted
    // before the panel is created, because the panel constructor reads getPanelWrapperList() for
    // its tab order and first selection.
    if(_overviewEditorPanel == null)
    {
      // get the panel wrapper map
      Map<Component, XmlPanelWrapper> xmlPanelWrapperMap = createXmlPanelWrapperMap();
      
      // initialize the panel wrapper list 
      _xmlPanelWrapperList = new ArrayList<XmlPanelWrapper>();
      // fill the panel wrapper list contents
      for(Map.Entry<Component, XmlPanelWrapper> entries : xmlPanelWrapperMap.entrySet())
      {
        // HashMap iteration order is unspecified, so the list is sorted below. Each wrapper gets
        // this gui as its parent before any panel is built from it.
        entries.getValue().setParentXmlGui(this);
        _xmlPanelWrapperList.add(entries.getValue());
      }
      
      // sort the panel wrapper list by display order
      Collections.sort(_xmlPanelWrapperList, new Comparator<XmlPanelWrapper>()
      {
        public int compare(XmlPanelWrapper pw1, XmlPanelWrapper pw2)
        {
          // Integer.compare cannot overflow the way subtraction would. Wrappers with equal display
          // orders keep the unspecified map order.
          return Integer.compare(pw1.getDisplayOrder(), pw2.getDisplayOrder());
        }
      });
        
      // create the overview editor panel
      _overviewEditorPanel = createOverviewPanel(xmlPanelWrapperMap);
    }
    return _overviewEditorPanel;
  }

  /**
   * This factory method creates a default SwingOverviewEditorPanel instance.  By overriding
   * this method, sub-classed versions of SwingOverviewEditorPanel can be used.
   * @param xmlPanelWrapperMap the Map of Component to xmlPanelWrapper pairs
   * @return the SwingOverviewEditorPanel instance
   */
  public SwingOverviewEditorPanel createOverviewPanel(Map<Component, 
      XmlPanelWrapper> xmlPanelWrapperMap)
  {
    return new SwingOverviewEditorPanel(xmlPanelWrapperMap, this);
  }

  /**
   * This abstract factory method is provided by the derived overview editor classes in order to 
   * provide a mechanism to supply the list of factories responsible for creating the XmlPanelWrapper 
   * objects associated with the panel to be instrumented with XML components.
   * @return the List of XmlPanelWrapperFactory implementations responsible for adding
   *         panel to XmlWrapper pairs to the specified panelWrapperMap
   */
  protected abstract List<XmlPanelWrapperFactory> getPanelWrapperFactoryList();

  /**
   * This method creates the Map of typed map pairs as follows; the javax.swing.Component and the 
   * XmlPanelWrapper implementation specific to the content of the javax.swing.Component.  The 
   * derived overview editors create XmlPanelWrapper by instantiating a XmlPanelWrapperFactory 
   * for each Component instance that is to be instrumented with XML components for presentation 
   * and modification.
   * @return the Map of Component to xmlPanelWrapper pairs
   */
  public Map<Component, XmlPanelWrapper> createXmlPanelWrapperMap()
  {
    // Keyed by Component. A factory putting the same component twice replaces the earlier wrapper.
    // An empty factory list gives an empty map.
    Map<Component, XmlPanelWrapper> xmlPanelWrapperMap = new HashMap<Component, XmlPanelWrapper>();
    
    // if there are one or more XmlPanelWrapperFactory instances, pass parameters to method and 
    // let it create the set of panel to xmlPanelWrapper pairs
    Iterator<XmlPanelWrapperFactory> factoryItor = getPanelWrapperFactoryList().iterator();
    while (factoryItor.hasNext())
    {
      XmlPanelWrapperFactory factory = factoryItor.next();
      // Factories run in list order and all add to the same map.
      factory.createXmlPanelWrappers(this, xmlPanelWrapperMap);
    }
    
    return xmlPanelWrapperMap;
  }
  
  public void dispose()
  {
    super.dispose();
    // Nothing to release if getComponent() was never called.
    if(_overviewEditorPanel != null)
    { 
      // The panel is disposed and cleared on the event dispatch thread. Until the runnable runs,
      // getComponent() still returns the old panel.
      final Runnable runner = new Runnable()
      {
        public void run()
        {
          _overviewEditorPanel.dispose();
          _overviewEditorPanel = null;
        }
      };
      if (SwingUtilities.isEventDispatchThread())
        runner.run();
      else
        SwingUtilities.invokeLater(runner);
    }
  }

  
  protected void handleModelChangeEvent(XmlModelEvent event)
  {
    super.handleModelChangeEvent(event);
    
    // Only reacts when a subclass opts in through syncEditorWithSelectionChange().
    if (syncEditorWithSelectionChange() && event.isSelectionChanged())
    {
      XmlGui activeGui = getGuiContext().getActiveGui(); 
      // Tabs are switched only when another gui is active, not when the selection change happens
      // while this editor is active.
      if ((activeGui != null) && (activeGui != this))
      { 
        // Select the contentPanel for the currently selected object
        //
        SwingUtilities.invokeLater(new Runnable()
        { 
          public void run()
          { 
            // Runs later on the event dispatch thread. Only one added node is used, picked by the
            // set's iteration order. A change that only removes selections does nothing.
            Set<Node> selectionsAdded = event.getSelectionsAdded(); 
            if (!selectionsAdded.isEmpty())
            { 
              Node selectedNode = selectionsAdded.iterator().next();
              handleSelectionChanged(selectedNode);    
            }    
          }
        });       
      }
    }
  }  
  
  /**
   * This protected override is called indicate whether the editor should be
   * synchronized with selection change. The default override is <code>false</code>.
   * If <code>true</code>, a receipt of the <code>SELECTION_CHANGED</code> event will cause the 
   * editor to be refreshed to show the content for the newly selected node.
   */  
  protected boolean syncEditorWithSelectionChange()
  {
    return false;
  }  
  
  /**
   * Override of XmlGui.handleShown
   * See oracle.bali.xml.gui.XmlGui#handleShown
   */
  protected void handleShown() 
  {
    super.handleShown();
    // Expects getComponent() to have been called already; the panel field is not checked for null
    // here.
    _overviewEditorPanel.handleShown();
  }

  /**
   * Override of XmlGui.handleHidden
   * See oracle.bali.xml.gui.XmlGui#handleHidden
   */
  protected void handleHidden()
  {
    super.handleHidden();
    _overviewEditorPanel.handleHidden();
  }

  /**
   * Handles the scrolling and selection for the currently selected tab when
   * the model's selected node changes.
   * 
   * @param selectedObject the selected DOM element node
   */
  public void handleSelectionChanged(Object selectedObject)
  {
    // Position in the sorted list equals the tab index, because tabs are added in list order. The
    // first wrapper that accepts the node wins. Passing false keeps the tab switch from re-reading
    // the model.
    int selectedTabIdx = 0;
    for (XmlPanelWrapper xmlPanelWrapper : _xmlPanelWrapperList)
    {
      if(xmlPanelWrapper.handleSelectionChanged(selectedObject))
      {
        // Need to select the tab as well
        if(_overviewEditorPanel.getTabbedPane() != null)
          _overviewEditorPanel.setSelectedIndex(selectedTabIdx, false);
        break;
      }
      selectedTabIdx++;
    }
  }

  public List<XmlPanelWrapper> getPanelWrapperList()
  {
    // Null until getComponent() has run.
    return _xmlPanelWrapperList;
  }
  
  private SwingOverviewEditorPanel _overviewEditorPanel;
  private List<XmlPanelWrapper> _xmlPanelWrapperList;
}
