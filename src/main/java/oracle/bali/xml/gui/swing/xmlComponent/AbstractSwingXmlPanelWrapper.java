package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import net.miginfocom.layout.CC;

import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentLayoutOption;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentModel;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;
import oracle.bali.xml.gui.swing.overviewEditor.OverviewEditorPanelLayoutPolicy;
import oracle.bali.xml.metadata.XmlKey;
import oracle.javatools.ui.Colors;

import org.w3c.dom.Node;

/**
 * Abstract implementation of the XmlPanelWrapper interface.
 */
public abstract class AbstractSwingXmlPanelWrapper
  implements XmlPanelWrapper
{
  /**
   * Only stores the arguments. The layout policy, panel and wrapper map are all built lazily on
   * first use. Commit deferral starts off.
   */
  public AbstractSwingXmlPanelWrapper(
    SwingXmlPanelGui xmlGui,
    XmlKey           xmlPanelRootXmlKey,
    int              displayOrder,
    String           label,
    String           helpTopicId)
  {
    _xmlGui               = xmlGui;
    _xmlPanelRootXmlKey   = xmlPanelRootXmlKey;
    _helpTopicId          = helpTopicId;
    _displayOrder         = displayOrder;
    _label                = label;
    _deferCommit          = false;
    _xmlComponentsUpdated = false;
  }

  /**
   * Creates the xml components for the panel. The actual implementation
   * is done by subclasses to create specific xml components.
   * getLayoutPolicy() is called to initialize the layout policy.
   */
  public final void createXmlComponents()
  {
    // Builds the layout policy before any subclass adds components, so createLayoutPolicy runs
    // once, ahead of the first add.
    getLayoutPolicy();
    createXmlComponentsImpl();
  }

  /**
   * Creates the xml components for the panel.
   */
  protected abstract void createXmlComponentsImpl();

  /**
   * Gets the layout policy for the panel.
   */
  public final XmlPanelLayoutPolicy getLayoutPolicy()
  {
    // Created once and reused. dispose() clears it, so the next call builds a new policy.
    if (_panelLayoutPolicy == null)
    {
      _panelLayoutPolicy = createLayoutPolicy();
    }

    return _panelLayoutPolicy;
  }

  /**
   * Returns a JPanel that represents the panel for this panel wrapper.
   */
  public final JPanel getPanel()
  {
    // The help ID is set only when the panel is created here. setPanel sets it again for a panel
    // supplied from outside.
    if (_panel == null)
    {
      _panel = createPanel();
      HelpUtils.setHelpID(_panel, _helpTopicId);
    }

    return _panel;
  }

  /**
   * Gets the parent Xml Gui.
   */
  public final XmlGui getParentXmlGui()
  {
    return _parentXmlGui;
  }

  /**
   * Sets the parent Xml Gui.
   */
  public final void setParentXmlGui(
    XmlGui xmlGui)
  {
    _parentXmlGui = xmlGui;
  }

  /**
   * This method is called when a tree selection change event occurs. If the
   * panel contains any components affected by the object, that object is
   * passed to the panel.
   */
  public boolean handleSelectionChanged(
    Object selectedObject)
  {
    // An empty map means the components are not built yet, or were released by dispose(). They are
    // built on the first selection, then the selection is checked against them.
    if (getXmlComponentWrapperMap().isEmpty())
    {
      createXmlComponents();
      // A non-Node selection fails this check, so the panel reports it unhandled right after
      // building.
      if (!panelContainsSelectedObject(selectedObject))
      {
        return false;
      }
    }
    else if (selectedObject instanceof Node)
    {
      if (!panelContainsSelectedObject(selectedObject))
      {
        return false;
      }
    }

    // Values are refreshed from the model before any wrapper reacts to the selection.
    updateXmlComponentsFromModel();

    boolean selectionHandled = false;

    // give the xml component wrappers a chance to handle the
    // object
     for (XmlComponentWrapper xmlComponentWrapper : _xmlComponentWrapperList)
    {
      if (xmlComponentWrapper.handleSelectionChanged(selectedObject))
      {
        selectionHandled = true;
      }
    }

    // give the headers a chance to handle the selection
    for (XmlHeader xmlHeader : _headerSectionList)
    {
      if (xmlHeader.handleSelectionChanged(selectedObject))
      {
        selectionHandled = true;
      }
    }

    return selectionHandled;
  }

  /**
   * Creates the JPanel that represents this panel.
   */
  public JPanel createPanel()
  {
    return new FlatEditorTransparentPanel();
  }

  /**
   * Sets the JPanel for this panel wrapper. The JPanel will be the
   * container for the xml component wrappers. The set method returns
   * the XmlPanelWrapper so it can be passed as a parameter to a
   * layout policy constructor.
   */
  public final XmlPanelWrapper setPanel(
    JPanel panel)
  {
    _panel = panel;
    HelpUtils.setHelpID(_panel, _helpTopicId);

    return this;
  }

  /**
   * Creates the layout policy for this panel wrapper. The create
   * method is called by getLayoutPolicy, and should only be
   * called by the getLayoutPolicy method.
   */
  public XmlPanelLayoutPolicy createLayoutPolicy()
  {
    return new OverviewEditorPanelLayoutPolicy(this);
  }

  /**
   * Gets the XmlComponentWrapperMap associated with this panel.
   */
  public XmlComponentWrapperMap getXmlComponentWrapperMap()
  {
    if (_xmlComponentWrapperMap == null)
    {
      // The map keeps the parent gui that is set when it is first created. setParentXmlGui must
      // therefore run before the first call here.
      _xmlComponentWrapperMap = new XmlComponentWrapperMap(this, _parentXmlGui);
    }

    return _xmlComponentWrapperMap;
  }

  /**
   * Gets the associated XmlGui object.
   */
  public SwingXmlPanelGui getXmlGui()
  {
    return _xmlGui;
  }

  /**
   * Gets the display order.
   */
  public int getDisplayOrder()
  {
    return _displayOrder;
  }

  /**
   * Gets the label.
   */
  public String getLabel()
  {
    return _label;
  }

  /**
   * Gets the XmlKey of the element to which the panel belongs.
   */
  public XmlKey getXmlPanelRootXmlKey()
  {
    return _xmlPanelRootXmlKey;
  }

  /**
   * Updates all the xml components in the panel from the
   * corresponding property values in the xml.
   */
  public final void updateXmlComponentsFromModel()
  {
    // The order is map update, then the subclass hook, then the flag. The hook sees values already
    // loaded from the model.
    getXmlComponentWrapperMap().updateXmlComponentsFromModel();

    updateXmlComponentsFromModelHook();

    _xmlComponentsUpdated = true;
  }

  /**
   * A method that is called from updateXmlComponentsFromModel() to allow
   * subclasses to process additional updates to the xml components.
   */
  protected void updateXmlComponentsFromModelHook()
  {
  }

  /**
   * Updates all the property values in the xml from the
   * values contained in the xml components of the panel.
   */
  public final void updateModelFromXmlComponents()
  {
    getXmlComponentWrapperMap().updateModelFromXmlComponents();

    updateModelFromXmlComponentsHook();
  }

  /**
   * A method that is called from updateModelFromXmlComponents() to allow
   * subclasses to process additional updates to the property values.
   */
  protected void updateModelFromXmlComponentsHook()
  {
  }

  /**
   * Invalidates all the xml components in the panel.
   * This method calls XmlComponentWrapperMap.invalidateXmlComponents().
   */
  public final void invalidateXmlComponents()
  {
    // Does nothing, hook included, if the map was never created or was released by dispose().
    if (_xmlComponentWrapperMap == null)
    {
      return;
    }
    _xmlComponentWrapperMap.invalidateXmlComponents();

    invalidateXmlComponentsHook();
  }

  /**
   * A method that is called from invalidateXmlComponents() to allow
   * subclasses to process additional actions upon invalidation of
   * the components.
   */
  protected void invalidateXmlComponentsHook()
  {
  }

  /**
   * Adds an xml component wrapper to the panel or section header. This is
   * equivalent to calling add(xmlCompentWrapper, true).
   */
  public void add(
    XmlComponentWrapper xmlComponentWrapper)
  {
    add(xmlComponentWrapper, true);
  }

  /**
   * Adds an xml component wrapper to the panel or section header.
   * Components that are not to be explicitly added to the section header
   * container should be added with the add(xmlCompentWrapper, false).
   */
  public void add(
    XmlComponentWrapper xmlComponentWrapper,
    boolean addToLayout)
  {
    // Registers the wrapper in the map even when addToLayout is false, so unlaid-out wrappers
    // still take part in model updates and lookups.
    setupXmlComponentWrapper(xmlComponentWrapper);

    XmlComponentLayoutOption xmlComponentLayoutOption = null;

    if (addToLayout)
    {
      xmlComponentLayoutOption =
        xmlComponentWrapper.getPropertyEditor().getXmlComponentLayoutOption();
      // Falls back to a default XmlLayoutOption when the property editor supplies none.
      if (xmlComponentLayoutOption == null)
      {
        xmlComponentLayoutOption = new XmlLayoutOption();
      }
    }

    // Inside a header, the wrapper goes into that header's child list instead of the panel's
    // top-level list. Selection then reaches it through the header.
    if (getCurrHeaderSection() != null)
    {
      if (addToLayout)
      {
        getLayoutPolicy().add(
          (JPanel)getCurrHeaderSection().getHeaderContainer(),
          xmlComponentWrapper,
          xmlComponentLayoutOption);
      }

      getCurrHeaderSection().add(xmlComponentWrapper);
    }
    else
    {
      if (addToLayout)
      {
        getLayoutPolicy().add(getPanel(), xmlComponentWrapper, xmlComponentLayoutOption);
      }
      _xmlComponentWrapperList.add(xmlComponentWrapper);
    }
  }

  /**
   * Adds an xml component wrapper to the panel or section header.
   */
  public void add(
    XmlComponentWrapper xmlComponentWrapper,
    XmlLayoutOption xmlLayoutOption)
  {
    // Unlike add(wrapper, false), this overload always lays the wrapper out, with the option as
    // given.
    setupXmlComponentWrapper(xmlComponentWrapper);

    if (getCurrHeaderSection() != null)
    {
      getLayoutPolicy().add(
        (JPanel)getCurrHeaderSection().getHeaderContainer(),
        xmlComponentWrapper,
        xmlLayoutOption);

      getCurrHeaderSection().add(xmlComponentWrapper);
    }
    else
    {
      getLayoutPolicy().add(getPanel(), xmlComponentWrapper, xmlLayoutOption);
      _xmlComponentWrapperList.add(xmlComponentWrapper);
    }
  }
    
  /**
   * Adds a page header with the options specified on the XmlHeaderOption.
   */
  public void addPageHeader(
    XmlHeaderOption headerOption)
  {
    // Builds the layout policy first, as createXmlComponents does, before rows go straight onto
    // the panel.
    getLayoutPolicy();

    // Without a header label nothing is added, not even instructional text.
    if (headerOption.getHeaderLabel() != null)
    {
      JComponent headerPanel = headerOption.buildPageHeader();

      if (headerOption.getAlignInstructionalTextWithHeaderLabel())
      {              
        // gapY(before, after): no space above the header and 8 below it, so the next control
        // starts 8 below.
        String headerControlVGap = "8";
        
        getPanel()
          .add(headerPanel,   new CC().wrap().gapX("0","0").gapY("0",headerControlVGap));
      }
      else
      {
        // An empty string counts as no instructional text.
        if ((headerOption.getInstructionalText() != null) &&
            (headerOption.getInstructionalText().length() > 0))
        {
          JLabel instructionalTextLabel = new JLabel();
          instructionalTextLabel.setText(headerOption.getInstructionalText());
          
          instructionalTextLabel.setForeground(Colors.HINT_TEXT);
          
          // Header gets 0 below it, the hint label gets 6 above and 8 below. The 8 gap always
          // falls under the last header row.
          String headerInstructionVGap = "6";
          String instructionControlVGap = "8";
  
          getPanel()
            .add(headerPanel,   new CC().wrap().gapX("0","0").gapY("0","0"));
          getPanel()
            .add(instructionalTextLabel, new CC().wrap().gapX("0","0").gapY(headerInstructionVGap,instructionControlVGap));
        }
        else
        {
          String headerControlVGap = "8";

          getPanel()
            .add(headerPanel, new CC().wrap().gapX("0","0").gapY("0",headerControlVGap));          
        }
      }
    }
  }
  
  /**
   * Adds a section header with the options specified on the XmlHeaderOption.
   * The new section header is added directly to the panel.
   */
  public void addSectionHeader(
    XmlHeaderOption headerOption)
  {
    addSectionHeader(headerOption, false);
  }

  /**
   * Adds a section header with the options specified on the XmlHeaderOption.
   * If the createChildHeader is true and there is a current header, the new
   * header is added as a child header of the current header. Otherwise the
   * new header is added directly to the panel.
   */
  public void addSectionHeader(
    XmlHeaderOption headerOption,
    boolean createChildHeader)
  {
    // A child header is only nested when a current header exists. Otherwise this falls through to
    // a top-level header.
    if (createChildHeader && (getCurrHeaderSection() != null))
    {
      XmlHeader childHeader =
        getLayoutPolicy().addSectionHeader(
          (JPanel)getCurrHeaderSection().getHeaderContainer(),
          headerOption);

      getCurrHeaderSection().add(childHeader);
      // The enclosing header is pushed so endHeader() can restore it. Child headers are reachable
      // only through the parent's child list, not _headerSectionList.
      _headerSectionStack.push(getCurrHeaderSection());
      _currHeaderSection = childHeader;
    }
    else
    {
      _currHeaderSection = getLayoutPolicy().addSectionHeader(getPanel(), headerOption);
      _headerSectionList.add(_currHeaderSection);
    }
  }

  /**
   * Adds a section header with the options specified on the XmlHeaderOption.
   * The new section header is added directly to the panel.
   */
  public void addSectionHeader(
    XmlHeaderOption headerOption,
    XmlComponentWrapper parentXmlComponentWrapper)
  {
    addSectionHeader(headerOption, false, parentXmlComponentWrapper);
  }

  /**
   * Adds a section header with the options specified on the XmlHeaderOption.
   * If the createChildHeader is true and there is a current header, the new
   * header is added as a child header of the current header. Otherwise the
   * new header is added directly to the panel.
   */
  public void addSectionHeader(
    XmlHeaderOption headerOption,
    boolean createChildHeader,
    XmlComponentWrapper parentXmlComponentWrapper)
  {
    addSectionHeader(headerOption, createChildHeader);

    if (parentXmlComponentWrapper == null)
    {
      return;
    }

    // disable the header container and hand it to the parent wrapper
    getCurrHeaderSection().getHeaderContainer().setEnabled(false);
    parentXmlComponentWrapper.setChildHeaderComponent(
      getCurrHeaderSection().getHeaderContainer());
  }

  /**
   * Adds a tab header with the options specified on the XmlHeaderOption.
   */
  public void addTabHeader(
    XmlHeaderOption headerOption)
  {
    addTabHeader(headerOption, false);
  }

  /**
   * Adds a tab header with the options specified on the XmlHeaderOption.
   * If the createChildHeader is true and there is a current header, the new
   * header is added as a child header of the current header. If the current
   * header is a tab header, the new tab is added to it. Otherwise the new
   * header is added directly to the panel.
   */
  public void addTabHeader(
    XmlHeaderOption headerOption,
    boolean createChildHeader)
  {
    // The default margin is applied to the option before any branch uses it.
    if (getUseDefaultTabMargin())
    {
      headerOption.useDefaultTabMargin();
    }

    if (createChildHeader && (getCurrHeaderSection() != null))
    {
      // Clears the policy's current tab header before building a nested tab header, as endHeader()
      // does at top level.
      getLayoutPolicy().setTabHeader(null);

      XmlHeader childHeader =
        getLayoutPolicy().addTabHeader(
          (JPanel)getCurrHeaderSection().getHeaderContainer(),
          headerOption);

      getCurrHeaderSection().add(childHeader);
      _headerSectionStack.push(getCurrHeaderSection());
      _currHeaderSection = childHeader;
    }
    else if (
      (getCurrHeaderSection() != null) &&
      (getCurrHeaderSection() instanceof XmlTabHeader))
    {
      // A sibling tab joins the current tab header's container. It is neither pushed nor listed
      // here, only made current.
      XmlHeader childHeader =
        getLayoutPolicy().addTabHeader(
          (JPanel)getCurrHeaderSection().getHeaderContainer(),
          headerOption);

      _currHeaderSection = childHeader;
    }
    else
    {
      _currHeaderSection = getLayoutPolicy().addTabHeader(getPanel(), headerOption);
      _headerSectionList.add(_currHeaderSection);
    }
  }

  /**
   * Adds a tab header with the options specified on the XmlHeaderOption.
   */
  public void addTabHeader(
    XmlHeaderOption headerOption,
    XmlComponentWrapper parentXmlComponentWrapper)
  {
    addTabHeader(headerOption, false, parentXmlComponentWrapper);
  }

  /**
   * Adds a tab header with the options specified on the XmlHeaderOption.
   * If the createChildHeader is true and there is a current header, the new
   * header is added as a child header of the current header. If the current
   * header is a tab header, the new tab is added to it. Otherwise the new
   * header is added directly to the panel.
   */
  public void addTabHeader(
    XmlHeaderOption headerOption,
    boolean createChildHeader,
    XmlComponentWrapper parentXmlComponentWrapper)
  {
    addTabHeader(headerOption, createChildHeader);

    if (parentXmlComponentWrapper == null)
    {
      return;
    }

    // disable the tabbed pane container
    getTabHeaderTabbedPane().setEnabled(false);

    // update the child component for the parent wrapper
    parentXmlComponentWrapper.setChildHeaderComponent(getTabHeaderTabbedPane());
  }

  /**
   * Gets the tab pane for the current tab header.
   */
  public JTabbedPane getTabHeaderTabbedPane()
  {
    return getLayoutPolicy().getTabHeaderTabbedPane();
  }

  /**
   * Ends the header. If the current header is a child header, the parent header
   * becomes the current header. If there is no parent header, the current header
   * is null and the initial container is the panel.
   */
  public void endHeader()
  {
    // With no enclosing header, components go to the panel again and the policy's tab header is
    // cleared. Otherwise the parent is restored and the tab header is kept.
    if (_headerSectionStack.empty())
    {
      _currHeaderSection = null;
      getLayoutPolicy().setTabHeader(null);
    }
    else
    {
      _currHeaderSection = (XmlHeader)_headerSectionStack.pop();
    }
  }

  /**
   * Gets the current header. This can be null if no headers have been defined.
   */
  public XmlHeader getCurrHeaderSection()
  {
    return _currHeaderSection;
  }

  /**
   * Gets the current header panel. This is a child panel of a header that
   * contains components and/or child headers. The current header may not
   * have an associated panel.
   */
  public JPanel getCurrHeaderPanel()
  {
    if (_currHeaderSection == null)
    {
      return null;
    }

    // The cast requires the current header's container to be a JPanel. Any other Container throws
    // ClassCastException.
    return (JPanel)_currHeaderSection.getHeaderContainer();
  }

  /**
   * Gets the current panel which should be used as the container for subsequent
   * components that will be added to the panel.
   */
  public Container getCurrContainer()
  {
    return ((getCurrHeaderPanel() != null) ? getCurrHeaderPanel() : getPanel());
  }
  
  /**
   * Creates a new instance of an xml component wrapper based on the
   * type of xml node.
   */
  public SwingXmlComponentWrapperImpl createXmlComponentWrapper(
    XmlKey xmlKey)
  {
    return SwingXmlComponentWrapperImpl.create(
      xmlKey,
      getXmlGui(),
      this,
      _xmlPanelRootXmlKey);
  }

  public boolean getDeferCommit()
  {
    return _deferCommit;
  }

  public void setDeferCommit(boolean deferCommit)
  {
    this._deferCommit = deferCommit;
  }

  private void setupXmlComponentWrapper(XmlComponentWrapper xmlComponentWrapper)
  {
    // The parent model link is set before the wrapper is registered in the map.
    XmlComponentWrapper parentXmlComponentWrapper = xmlComponentWrapper.getParent();

    // set the cached parent model

    XmlComponentModel uiComponentModel =
      xmlComponentWrapper.getXmlComponentModel();

    if (parentXmlComponentWrapper == null)
    {
      uiComponentModel.setParentXmlComponentModel(null);
    }
    else
    {
      uiComponentModel.setParentXmlComponentModel(parentXmlComponentWrapper.getXmlComponentModel());
    }

    getXmlComponentWrapperMap().put(xmlComponentWrapper);
  }

  /**
   * Disposes of the panel by releasing references to internal variables and
   * preparing the panel to be discarded.
   */
  public void dispose()
  {
    // The map is disposed and dropped, so a later getXmlComponentWrapperMap() starts empty and
    // handleSelectionChanged rebuilds components.
    if (_xmlComponentWrapperMap != null)
    {
      _xmlComponentWrapperMap.dispose();
      _xmlComponentWrapperMap = null;
    }

    // The panel object is kept but emptied, so getPanel() returns the same panel afterwards.
    if (_panel != null)
    {
      _panel.removeAll();
    }

    _currHeaderSection = null;
    _panelLayoutPolicy = null;
    _xmlComponentWrapperList.clear();
    _headerSectionList.clear();
    _headerSectionStack.clear();
  }

  /**
   * Calls nest and must be paired with endUpdate(). For example, begin, begin, end leaves the
   * count at 1 and still updating. The next end reaches 0 and clears the flag.
   */
  public void beginUpdate()
  {
    _updating = true;
    _updateRefCount++;
  }

  public void endUpdate()
  {
    _updateRefCount--;
    if (_updateRefCount == 0)
    {
      _updating = false;
    }
  }

  public boolean getUpdating()
  {
    return _updating;
  }

  /**
   * Gets the xml component wrapper registered for the specified xml key.
   */
  public XmlComponentWrapper get(XmlKey xmlKey)
  {
    return getXmlComponentWrapperMap().get(xmlKey);
  }
   
  public boolean panelContainsSelectedObject(Object selectedObject)
 {
    // Only DOM nodes can match a panel element.
    if(!(selectedObject instanceof Node))
      return false;
     
   Node selectedNode = (Node)selectedObject;
   
   // Check whether any of the elements on the panel belong to the selected object
   Map<XmlKey, XmlComponentWrapper> xmlKeyComponentWrapperMap = getXmlComponentWrapperMap().getXmlKeyComponentWrapperMap();
   boolean xmlKeyFound = false;
   
   for(Map.Entry<XmlKey, XmlComponentWrapper> entries : xmlKeyComponentWrapperMap.entrySet())
   {
     // Attribute keys with an owning element are matched by that element's name, not the
     // attribute's name.
     String elementName = entries.getKey().getLocalName();
     if(entries.getKey().getNodeType() == Node.ATTRIBUTE_NODE && entries.getKey().getElementQName() != null)
     {
       elementName = entries.getKey().getElementQName().getName();
     }
     // The match ignores case. A node with no local name gives null here, and
     // equalsIgnoreCase(null) is false. The first match returns true.
     if(elementName.equalsIgnoreCase(selectedNode.getLocalName()))
       return true;
   }
   return xmlKeyFound;
 }
       
  public boolean getUseDefaultTabMargin()
  {
    return _useDefaultTabMargin;
  }

  public void setUseDefaultTabMargin(boolean useDefaultTabMargin)
  {
    this._useDefaultTabMargin = useDefaultTabMargin;
  }
  
  private int _updateRefCount = 0;

  private boolean _updating = false;
  private XmlHeader _currHeaderSection;
  private SwingXmlPanelGui _xmlGui;
  private boolean _deferCommit;  
  private XmlPanelLayoutPolicy _panelLayoutPolicy;
  private XmlComponentWrapperMap _xmlComponentWrapperMap;
  private JPanel _panel;
  private XmlGui _parentXmlGui;
  private XmlKey _xmlPanelRootXmlKey;
  private int _displayOrder;
  private String _label;
  private String _helpTopicId;
  private Stack<XmlHeader> _headerSectionStack = new Stack<XmlHeader>();
  private List<XmlHeader> _headerSectionList = new ArrayList<XmlHeader>();
  private List<XmlComponentWrapper> _xmlComponentWrapperList = new ArrayList<XmlComponentWrapper>();
  private boolean _xmlComponentsUpdated = false;
  private boolean _useDefaultTabMargin = false;
}
