package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Container;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;

/**
 * Base implementation of an XmlHeader.
 */
public abstract class AbstractXmlHeader
  implements XmlHeader
{
  /**
   * The header container stays null until setHeaderContainer is called. Children added before then
   * are stored under a null map key.
   */
  public AbstractXmlHeader(
    JPanel panel)
  {
    _panel                  = panel;
    _headerContainer        = null;
    _containerChildListMap  = new HashMap<Container, ContainerChildList>();
  }

  /**
   * Gets the header container for the panel header. The container
   * is a panel or pane.
   */
  public Container getHeaderContainer()
  {
    return _headerContainer;
  }

  /**
   * Sets the header container for the panel header. The container
   * is a panel or pane.
   */
  public void setHeaderContainer(
    JComponent headerContainer)
  {
    _headerContainer = headerContainer;
  }

  /**
   * Adds a child to the child list of the current header container.
   */
  public void add(
    Object childObject)
  {
    // Child lists are keyed by the current header container. Switching containers starts a new
    // list.
    ContainerChildList containerChildList =
      _containerChildListMap.get(getHeaderContainer());

    if (containerChildList == null)
    {
      containerChildList =
        new ContainerChildList(
          getHeaderContainer(),
          _containerChildListMap.size(),
          new ArrayList<Object>());

      _containerChildListMap.put(getHeaderContainer(), containerChildList);
    }

    containerChildList.add(childObject);
  }

  /**
   * Adds a new section header to the parent container.
   *
   * @param parent The container in which the header is added.
   */
  abstract public XmlHeader addHeader(Container parent, XmlHeaderOption xmlHeaderOption);

  /**
   * Creates the container for the header.
   */
  public Container createHeaderContainer(XmlHeaderOption headerOption)
  {
    FlatEditorTransparentPanel innerPanel = new FlatEditorTransparentPanel();
    innerPanel.setLayout(createHeaderLayout(headerOption));
    return innerPanel;
  }

  /**
   * Creates the header constraint for the container. The default
   * implementation is to use the header constraint as defined by
   * the XmlHeaderOption.
   */
  public Object createHeaderConstraint(XmlHeaderOption headerOption)
  {
    // The header spans and fills the row, wraps after it, and has a 1px minimum width so it can
    // shrink.
    return headerOption.getHeaderConstraint().spanX().growX().pushX().wrap().minWidth("1px");
  }

  /**
   * Creates the LayoutManager for the header container. This
   * method allows the header to customize the layout based on
   * the option.
   */
  public LayoutManager createHeaderLayout(XmlHeaderOption headerOption)
  {
    return headerOption.createHeaderLayout(this);
  }

  /**
   * Gets the child list for the header.
   */
  public List<Object> getChildList()
  {
    ContainerChildList containerChildList =
      _containerChildListMap.get(getHeaderContainer());

    if (containerChildList == null)
    {
      // With no children in the current container, an empty immutable list is returned. Otherwise
      // the live list is returned.
      return Collections.emptyList();
    }

    return containerChildList.getList();
  }

  /**
   * Gets the container child list map.
   */
  public Map<Container, ContainerChildList> getContainerChildListMap()
  {
    return _containerChildListMap;
  }

  /**
   * This method is called when a tree selection change event occurs. If the
   * header contains any elements affected by the object, the object is passed
   * to the header.
   */
  public boolean handleSelectionChanged(
    Object selectedObject)
  {
    boolean selectionHandled = false;

    // Every container and child is visited with no early exit. HashMap order is unspecified, so
    // when several children match, which one is selected and scrolled to last is not fixed.
    for (Map.Entry<Container, ContainerChildList> entry : _containerChildListMap.entrySet())
    {
      Container containerkey = entry.getKey();

      ContainerChildList containerChildList = entry.getValue();

      List<Object> childList = containerChildList.getList();

      for (Object child : childList)
      {
        if (child instanceof XmlComponentWrapper)
        {
          XmlComponentWrapper xmlComponentWrapper =
            (XmlComponentWrapper)child;

          if (xmlComponentWrapper.handleSelectionChanged(selectedObject))
          {
            // Scroll to the container and then to the child component
            selectObject(entry.getValue().getContainerIdx());
            // Requires the wrapped component to be a JComponent.
            _scrollToComponent((JComponent)xmlComponentWrapper.getXmlWrappedComponent().getWrappedComponent());
            selectionHandled = true;
          }          
        }
        else if (child instanceof XmlHeader)
        {
          if (((XmlHeader)child).handleSelectionChanged(selectedObject))
          {
            selectObject(entry.getValue().getContainerIdx());
            selectionHandled = true;
          }
        }
      }
    }

    return selectionHandled;
  }

  /**
   * Selects the specified container index.
   */
  public abstract void selectObject(
    int containerIdx);

  private JPanel _panel;
  private Container _headerContainer;
  private Map<Container, ContainerChildList> _containerChildListMap;

  public class ContainerChildList
  {
    public ContainerChildList(
      Container container,
      int       containerIdx,
      List<Object>      list)
    {
      _container    = container;
      _containerIdx = containerIdx;
      _list         = list;
    }

    public Container getContainer()
    {
      return _container;
    }

    public int getContainerIdx()
    {
      return _containerIdx;
    }

    public void add(Object object)
    {
      getList().add(object);
    }

    public List<Object> getList()
    {
      return _list;
    }
    
    private Container _container;
    private int _containerIdx;
    private List<Object> _list;
 }
 
 private void _scrollToComponent(
   JComponent c)
 {
   if(c==null) return;
   
   // Bounds are taken in the component's own coordinates, then converted to the panel's.
   Rectangle compBounds = new Rectangle(0, 0, c.getWidth(), c.getHeight());
   
   Rectangle visibleRect = _panel.getVisibleRect();
   
   Rectangle newCompBounds = SwingUtilities.convertRectangle(c, compBounds, _panel);
   
   // Scrolls only when the component's top or bottom is outside the visible area.
   if(newCompBounds.y <  visibleRect.y || ((newCompBounds.y+newCompBounds.height) > (visibleRect.y+visibleRect.height)))
   {
     newCompBounds.x = 0;
     // A rectangle as tall as the view puts the component's top at the top. For example, with a
     // 300-high view and a component at y=500, the rectangle covers 500 to 800.
     newCompBounds.height = visibleRect.height;
     
     final Rectangle r = newCompBounds;
     
     _scrollToRect(r);
   }
 }
 
 private void _scrollToRect(final Rectangle r)
  {
    // Queued on the event thread so it runs after the current event, including any container
    // switch made by selectObject.
    SwingUtilities.invokeLater(
      new Runnable()
      {
        public void run()
        {
          ((JPanel)_headerContainer).scrollRectToVisible(r);
        }
      });
  }
   
}
