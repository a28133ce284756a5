package oracle.bali.xml.gui.swing.overviewEditor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.xml.gui.swing.xmlComponent.XmlHeaderOption;
import oracle.bali.xml.gui.swing.xmlComponent.XmlPanelWrapper;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.task.NonDomMutationTransactionTask;
import oracle.bali.xml.model.task.ReadOnlyTask;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.plaf.FlatTabbedPaneUI;

/**
 * The hosted JPanel of AbstractSwingOverviewEditorXmlGui. It creates a JTabbedPane when 
 * more than one panel must be displayed, and shows a single panel without tabs otherwise.
 *
 */
public class SwingOverviewEditorPanel extends JPanel
{
  /**
   * Constructor that sets up the tabbedPane, as well as setting up a listener to take care 
   * of the context menu. A single panel gets its XML components right away; with several
   * panels they are created when a tab is selected.
   * @param xmlPanelWrapperMap the Map of JPanel to xmlPanelWrapper pairs
   * @param xmlGui the AbstractSwingOverviewEditorXmlGui instance 
   */
  public SwingOverviewEditorPanel(Map<Component, XmlPanelWrapper> xmlPanelWrapperMap,
                                  AbstractSwingOverviewEditorXmlGui xmlGui)
  {
    // Stored as given and used to map a selected tab back to its wrapper. Each wrapper's
    // getPanel() must therefore be the key it was put under.
    _xmlPanelWrapperMap = xmlPanelWrapperMap;
    _xmlGui = xmlGui;
    
    setLayout(new BorderLayout());
    setName("OverviewEditor");
    setupContextMenuListener(xmlGui);
    
    // check to see if the specified xml panel wrapper list has a single panel 
    List<XmlPanelWrapper> xmlPanelWrapperList = xmlGui.getPanelWrapperList();
    // With exactly one wrapper no tabbed pane is made, so _tabbedPane and _changeListener stay
    // null. An empty list takes the tabbed branch, where get(0) throws IndexOutOfBoundsException.
    if(xmlPanelWrapperList.size() == 1)
    {
      // access the panel wrapper representing the only panel wrapper in the list
      Iterator<XmlPanelWrapper> xmlPanelWrapperItor = xmlPanelWrapperList.iterator();
      if(xmlPanelWrapperItor.hasNext())
      {
        // get the sole panel wrapper in list
        XmlPanelWrapper xmlPanelWrapper = xmlPanelWrapperItor.next(); 
      
        // set selected wrapper instance
        _selectedPanelWrapper = xmlPanelWrapper;
        
        // set xml gui for wrapper and create xml components
        xmlPanelWrapper.setParentXmlGui(xmlGui);
        // The gui is marked shown before its components are created and filled from the model.
        xmlPanelWrapper.getXmlGui().shown();
        xmlPanelWrapper.createXmlComponents();
        xmlPanelWrapper.updateXmlComponentsFromModel();
        XmlHeaderOption xmlHeaderOption = 
              new XmlHeaderOption().setHeaderLabel(xmlPanelWrapper.getLabel()).setCollapsible(false);
        // _selectedPanel holds the header-wrapped panel, not the wrapper's own panel;
        // getHelpTopicId unwraps it.
        _selectedPanel = 
          xmlPanelWrapper.getLayoutPolicy().addPageHeader(xmlPanelWrapper.getPanel(),
              xmlHeaderOption);
        
        // ensure background is white for the new layout
        setBackground(Color.WHITE);
        
        // add panel to overview editor panel
        add(_selectedPanel, BorderLayout.CENTER);
        
        // Gives the model a document-element selection if it has none yet.
        initializeSelection(xmlPanelWrapper);
      }
    }
    else // there are multiple panels within the overview editor panel 
    {
      _tabbedPane = new JTabbedPane();
      
      _tabbedPane.setName("OverviewEditorTabbedPane");
      
      // Set cleaner border and UI
      _tabbedPane.setUI(new FlatTabbedPaneUI());
      _tabbedPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      add(_tabbedPane, BorderLayout.CENTER);
      
      // Added before the tabs, so adding the first tab, which JTabbedPane selects, fires this
      // listener. That creates the first tab's components.
      _changeListener = new ChangeListener()
      {
        public void stateChanged(ChangeEvent evt)
        {
          selectPanelTab();
          
          // The tabbed pane's preferred size follows whichever tab is selected.
          Dimension preferredSize = _selectedPanel.getPreferredSize();
          _tabbedPane.setPreferredSize(preferredSize);
        }
      };
      
      // listen to tab changes, and instantiate GUIs lazily
      _tabbedPane.addChangeListener(_changeListener);
      
      // add the data
      for(XmlPanelWrapper xmlPanelWrapper : _xmlGui.getPanelWrapperList())
      {
        _tabbedPane.add(xmlPanelWrapper.getLabel(), xmlPanelWrapper.getPanel());
      }
           
      // initialize the selection
      initializeSelection(_xmlGui.getPanelWrapperList().get(0));
    }
  }
  
  /**
   * Sets the selection of the specified xml panel wrapper if the xml views selection 
   * is empty. This method can be safely invoked when the Overview Editor has no current
   * xml model selection.
   * @param xmlPanelWrapper
   */
  public void initializeSelection(XmlPanelWrapper xmlPanelWrapper)
  {
    XmlModel xmlModel = xmlPanelWrapper.getXmlGui().getView().getBaseModel();

    // Reading and setting the selection happen in two separate tasks: a read-only one, then a
    // non-DOM mutation transaction.
    Boolean emptySelection = 
      new ReadOnlyTask<Boolean>()
      {
        protected Boolean runImpl(AbstractModel model)
        {
          return model.getSelection().isEmpty();
        }
      }.run(xmlModel);
    if(emptySelection)
    {
      new NonDomMutationTransactionTask()
      {
        protected void performTask(AbstractModel model)
        {
          // The document element is the default selection.
          model.getSelection().set(model.getDocument().getDocumentElement());
        }
      }.run(xmlModel);
    }
  }

  /**
   * Hook for subclasses to set up a context menu listener. Does nothing by default.
   * @param xmlGui the base Xml Gui instance
   */
  protected void setupContextMenuListener(final AbstractSwingOverviewEditorXmlGui xmlGui)
  {
    // no context menu listener required
  }

  /**
   * Selects the content in the currently selected tab. If there is no selected tab, 
   * do nothing, this should never occur.
   */
  public void selectPanelTab()
  {
    // The previous tab's gui is hidden before the new one is shown.
    if(_selectedPanelWrapper != null)
      _selectedPanelWrapper.getXmlGui().hidden();
      
    // The cast requires every tab component to be a JPanel. It is null when no tab is selected.
    _selectedPanel = (JPanel)_tabbedPane.getSelectedComponent();
    if(_selectedPanel == null)
    {
      return;
    }
    _selectedPanelWrapper = _xmlPanelWrapperMap.get(_selectedPanel);
    _selectedPanelWrapper.getXmlGui().shown();
    
    // An empty component map means this tab was never visited. Later visits re-read the model only
    // while _updateXmlComponentsFlag is set.
    if(_selectedPanelWrapper.getXmlComponentWrapperMap().isEmpty()) 
    {
      _selectedPanelWrapper.createXmlComponents();
      _selectedPanelWrapper.updateXmlComponentsFromModel();
    }
    else if(_updateXmlComponentsFlag)
    {
      // Gui state isn't always being updated in the model changed
      // callback when managing multiple Gui's associated with a
      // single XmlView, so permit an explicit call to update the
      // Gui state from the model when changing state
      _selectedPanelWrapper.updateXmlComponentsFromModel();
    }
  }
  
  /**
   * Returns the help topic ID for the context-sensitive help, provided by the 
   * selected tab.
   * @return the help topic ID
   */
  public String getHelpTopicId()
  {
    // In single-panel mode there is no tabbed pane, so the header-wrapped panel is used.
    Component selected;
    // get the selected component
    if(_tabbedPane != null)
    {
      selected = _tabbedPane.getSelectedComponent();
    }
    else 
    {
      selected = _selectedPanel;
    }

    // unwrap the scrollpane if necessary
    if (selected instanceof JScrollPane)
      selected = ((JScrollPane)selected).getViewport().getView();
    
    // unwrap the header panel
    if(selected instanceof HeaderPanel)
    {
      selected = ((HeaderPanel)selected).getHostedComponent();
      if(selected instanceof JPanel)
      {
        JPanel innerPanel = (JPanel)selected;
        // Takes the first child as the help source. getComponent(0) throws if the inner panel has
        // no children.
        selected = innerPanel.getComponent(0);
      }
    }

    return HelpUtils.getHelpID(selected);
  }
  
  /**
   * Disposes all panels in the overview editor panel and removes any listeners.
   * This method should always be called within the EDT.
   */
  public void dispose()
  {
    // Removed first, so emptying the tabbed pane below cannot run selectPanelTab() against
    // disposed wrappers.
    if(_changeListener != null)
    {
      _tabbedPane.removeChangeListener(_changeListener);
      _changeListener = null;
    }
    for(Map.Entry<Component, XmlPanelWrapper> entries : _xmlPanelWrapperMap.entrySet())
    {
      entries.getValue().dispose();
    }
    if(_tabbedPane != null)
    {
      _tabbedPane.removeAll();
    }
    
    this.removeAll();
    _selectedPanelWrapper = null;
    _selectedPanel = null;
  }  
  
  /**
   * A simple public access method to allow programmatic tab selection.
   * @return The JTabbedPane instance
   */
  public JTabbedPane getTabbedPane()
  {
    return _tabbedPane;
  }

  /**
   * Sets the selected index for the JTabbedPane, for which the specified flag 
   * determines whether the tab editor should be updated with the current 
   * model.  Note that after the selection is made, the flag is reset to 
   * <code>true</code>.
   * @param selectedIndex the tab index to be selected
   * @param updateXmlComponentsFlag the flag to determine whether to update
   *         editor with model
   */
  public void setSelectedIndex(int selectedIndex, boolean updateXmlComponentsFlag)
  {
    // JTabbedPane fires the change listener synchronously while the flag is set. Reselecting the
    // current index fires nothing. Throws NullPointerException in single-panel mode, where
    // getTabbedPane() is null.
    _updateXmlComponentsFlag = updateXmlComponentsFlag;
    getTabbedPane().setSelectedIndex(selectedIndex);
    _updateXmlComponentsFlag = true;
  }

  public Map<Component, XmlPanelWrapper> getPanelWrapperMap()
  {
    return _xmlPanelWrapperMap;
  }

  /**
   * Scrolls to the component that is selected.
   * @param c the component
   */
  public void scrollToComponent(Component c)
  {
    if(c == null)
    {
      return;
    }
    // get the named component bounds and the visible rect
    Rectangle compBounds = new Rectangle(0, 0, c.getWidth(), c.getHeight());
    // Converted into this panel's coordinates so they compare directly with the visible rectangle.
    final Rectangle visibleRect = getVisibleRect();  
    Rectangle newCompBounds = 
        SwingUtilities.convertRectangle(c, compBounds, this);
    
    // if the component is not visible, then scroll to the visible bounds
    // where the component is positioned at the top
    if(newCompBounds.y < visibleRect.y || 
        newCompBounds.y + newCompBounds.height > visibleRect.y + visibleRect.height)
    {
      // Scrolling a rectangle one view tall that starts at the component puts the component at the
      // top of the view.
      newCompBounds.x = 0;
      newCompBounds.height = visibleRect.height;
      
      final Rectangle r = newCompBounds;
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          scrollRectToVisible(r);
        }
      });
    }
  }
  
  public void handleShown()
  {
    // Requires a selected wrapper. Unlike selectPanelTab(), this always re-reads the model.
    _selectedPanelWrapper.getXmlGui().shown();
    if(_selectedPanelWrapper.getXmlComponentWrapperMap().isEmpty()) 
    {
      _selectedPanelWrapper.createXmlComponents();
    }
    _selectedPanelWrapper.updateXmlComponentsFromModel();
  }

  public void handleHidden()
  {
    _selectedPanelWrapper.getXmlGui().hidden();
  }
  
  private ChangeListener _changeListener;
  private JTabbedPane _tabbedPane;
  private XmlPanelWrapper _selectedPanelWrapper;
  private JPanel _selectedPanel;
  
  // Flag used to determine if the main tab redraw with the current model
  // Initially set to true, but may be set false upon call to setSelectedIndex
  private boolean _updateXmlComponentsFlag = true;
  
  private Map<Component, XmlPanelWrapper> _xmlPanelWrapperMap;
  private AbstractSwingOverviewEditorXmlGui _xmlGui;
}
