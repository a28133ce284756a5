/*
 * Indexes a panel's XmlComponentWrappers twice, once by wrapped Swing component and once by
 * XmlKey, in two ConcurrentHashMaps that put fills together. Every bulk operation here iterates
 * the component-keyed map: reload from model, push to model, invalidate, focus, scroll, targeted
 * refresh and dispose. Nothing is ever removed from either map. A second wrapper with the same
 * component or key replaces the earlier entry in that map only. SwingXmlPanelGui reads the live
 * component map directly and calls updateNodeOrDescendant and updateDeletedNode on change events.
 */
package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Component;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;
import oracle.bali.xml.gui.swing.overviewEditor.AbstractSwingOverviewEditorXmlGui;
import oracle.bali.xml.gui.swing.overviewEditor.SwingOverviewEditorPanel;
import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Node;

public class XmlComponentWrapperMap
{
  public XmlComponentWrapperMap(AbstractSwingXmlPanelWrapper xmlPanelWrapper,
                                XmlGui parentXmlGui)
  {
    _xmlPanelWrapper = xmlPanelWrapper;
    _parentXmlGui = parentXmlGui;
  }

  /* 
   * Gets the xmlComponentWrapper based on the Swing wrapped component
   * @param component 
   */
  public XmlComponentWrapper get(Component component)
  {
    // Returns null for an unregistered component; a null argument throws NullPointerException, as
    // ConcurrentHashMap does.
    return _xmlComponentWrapperMap.get(component);
  }

  /*
   * Gets the xmlComponentWrapper based on the XmlKey
   * @param xmlKey
   */
  public XmlComponentWrapper get(XmlKey xmlKey)
  {
    return _xmlKeyComponentWrapperMap.get(xmlKey);
  }
  
  /**
   * ConcurrentHashMap rejects null keys and values, so the wrapped component and the XmlKey must
   * both be non-null.
   */
  public void put(XmlComponentWrapper xmlComponentWrapper)
  {
    _xmlComponentWrapperMap.put(xmlComponentWrapper.getXmlWrappedComponent().getWrappedComponent(),
                                xmlComponentWrapper);
    _xmlKeyComponentWrapperMap.put(xmlComponentWrapper.getXmlComponentModel().getXmlKey(),
                                   xmlComponentWrapper);
  }

  /**
   * Iteration order over a ConcurrentHashMap is unspecified. For each wrapper, highlighting
   * follows that wrapper's own reload.
   */
  public final void updateXmlComponentsFromModel()
  {
    for (Map.Entry<Component, XmlComponentWrapper> entries : _xmlComponentWrapperMap.entrySet())
    {
      XmlComponentWrapper xmlComponentWrapper = entries.getValue();
      xmlComponentWrapper.updateXmlComponentFromModel();
      xmlComponentWrapper.highlightErrorOrWarning();
    }
  }

  public final void updateModelFromXmlComponents()
  {
    for (Map.Entry<Component, XmlComponentWrapper> entries : _xmlComponentWrapperMap.entrySet())
    {
      XmlComponentWrapper xmlComponentWrapper = entries.getValue();
      xmlComponentWrapper.updateModelFromXmlComponent();
    }
  }

  public final void invalidateXmlComponents()
  {
    for (Map.Entry<Component, XmlComponentWrapper> entries : _xmlComponentWrapperMap.entrySet())
    {
      XmlComponentWrapper xmlComponentWrapper = entries.getValue();
      xmlComponentWrapper.invalidateXmlComponent();
    }
  }

  /**
   * Matches by node identity (==), not by equality. Every wrapper bound to the selected node
   * requests focus in turn.
   */
  public final void requestFocus(Node selectedNode)
  {
    for (Map.Entry<Component, XmlComponentWrapper> entries : _xmlComponentWrapperMap.entrySet())
    {
      XmlComponentWrapper xmlComponentWrapper = entries.getValue();
      if (xmlComponentWrapper.getXmlComponentModel().getNode() == selectedNode)
      {
        xmlComponentWrapper.getXmlWrappedComponent().getWrappedComponent().requestFocusInWindow();
      }
    }
  }

  /**
   * Only when a wrapper matches, the parent GUI is cast to AbstractSwingOverviewEditorXmlGui and
   * its component to SwingOverviewEditorPanel; any other types throw ClassCastException at that
   * point.
   */
  public final void scrollToComponent(Node selectedNode)
  {
    for (Map.Entry<Component, XmlComponentWrapper> entries : _xmlComponentWrapperMap.entrySet())
    {
      XmlComponentWrapper xmlComponentWrapper = entries.getValue();
      if (xmlComponentWrapper.getXmlComponentModel().getNode() == selectedNode)
      {
        SwingOverviewEditorPanel parentPanel =
          (SwingOverviewEditorPanel)((AbstractSwingOverviewEditorXmlGui)_parentXmlGui).getComponent();
        parentPanel.scrollToComponent(xmlComponentWrapper.getXmlWrappedComponent().getWrappedComponent());
      }
    }
  }
  
  /**
   * Wrappers flagged alwaysUpdateXmlComponentFromModel reload on every call, even when their node
   * lies outside the changed subtree.
   */
  public final void updateNodeOrDescendant(Node changeRoot)
  {    
    for (Map.Entry<Component, XmlComponentWrapper> entries : _xmlComponentWrapperMap.entrySet())
    {
      XmlComponentWrapper xmlComponentWrapper = entries.getValue();
      if (xmlComponentWrapper.alwaysUpdateXmlComponentFromModel()
          ||
          xmlComponentWrapper.getXmlComponentModel().isNodeOrDescendant(changeRoot))
      {
        xmlComponentWrapper.updateXmlComponentFromModel();
      }
    }
  }   
  
  /**
   * Matches on key name and namespace rather than node identity, so every wrapper bound to an
   * element of that name is reloaded. Nodes without a local name, such as text nodes, return
   * early.
   */
  public final void updateDeletedNode(Node deletedNode)
  {
    // Only nodes with a local name can match a component's XmlKey
    if (deletedNode.getLocalName() == null)
          return;
          
    for (Map.Entry<Component, XmlComponentWrapper> entries : _xmlComponentWrapperMap.entrySet())
    {
      XmlComponentWrapper xmlComponentWrapper = entries.getValue();
      if (java.util.Objects.equals(xmlComponentWrapper.getXmlComponentModel().getXmlKey().getLocalName(), deletedNode.getLocalName()) &&
          java.util.Objects.equals(xmlComponentWrapper.getXmlComponentModel().getXmlKey().getNamespace(), deletedNode.getNamespaceURI())
          )
      xmlComponentWrapper.updateXmlComponentFromModel();
    }
  }  

  public final boolean isEmpty()
  {
    return _xmlComponentWrapperMap.isEmpty();
  }

  /**
   * Disposes each wrapper but leaves the entries of both maps in place.
   */
  public void dispose()
  {
    for (Map.Entry<Component, XmlComponentWrapper> entries : _xmlComponentWrapperMap.entrySet())
    {
      XmlComponentWrapper xmlComponentWrapper = entries.getValue();
      xmlComponentWrapper.dispose();
    }
  }

  /**
   * Returns the live map rather than a copy; its iterators tolerate concurrent changes without
   * ConcurrentModificationException.
   */
  public Map<Component, XmlComponentWrapper> getComponentWrapperMap()
  {
    return _xmlComponentWrapperMap;
  }

  public Map<XmlKey, XmlComponentWrapper> getXmlKeyComponentWrapperMap()
  {
    return _xmlKeyComponentWrapperMap;
  }
  
  private Map<Component, XmlComponentWrapper> _xmlComponentWrapperMap =
    new ConcurrentHashMap<Component, XmlComponentWrapper>();
  private Map<XmlKey, XmlComponentWrapper> _xmlKeyComponentWrapperMap =
    new ConcurrentHashMap<XmlKey, XmlComponentWrapper>();
  private AbstractSwingXmlPanelWrapper _xmlPanelWrapper;
  private XmlGui _parentXmlGui;
}
