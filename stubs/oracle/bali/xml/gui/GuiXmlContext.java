/* Stand-in for oracle.bali.xml.gui.GuiXmlContext: an XmlContext with views and GUIs per usage, an active GUI and drag-and-drop state. */
package oracle.bali.xml.gui;

import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Level;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.XmlViewFactory;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.bali.xml.model.resource.PaternalResourceBundle;
import oracle.javatools.datatransfer.ExtendedTransferable;

/**
 * An XmlContext for GUIs. {@link #getGui(XmlUsage)} makes, once per usage,
 * the view (from the registered XmlViewFactory) and the GUI (from the
 * registered GUI factories, the last registered asked first; a null answer is
 * cached too), and delivers the view's events to the GUI through the
 * GuiEventProcessor of {@link #createEventProcesor}. Subclasses keep the
 * active GUI.
 */
public abstract class GuiXmlContext extends XmlContext
{
  /** Creates the context; calls no overridable method. */
  public GuiXmlContext()
  {
  }

  /** The GUI the user works in, or null. */
  public abstract XmlGui getActiveGui();

  /** Makes a GUI the active one (null: none). */
  public abstract void setActiveGui(XmlGui gui);

  /**
   * Active-GUI bookkeeping for subclasses' setActiveGui: re-targets the
   * actions and returns the GUI to store (the new one).
   */
  protected XmlGui setActiveGui(XmlGui newGui, XmlGui oldGui)
  {
    if (newGui != oldGui)
      updateActions();
    return newGui;
  }

  /** The active GUI's view, else the model. */
  @Override
  public AbstractModel getActiveAbstractModel()
  {
    XmlGui gui;
    try
    {
      gui = getActiveGui();
    }
    catch (RuntimeException e)
    {
      gui = null;
    }
    if (gui != null && gui.getView() != null && gui.getView().getBaseModel() == getModel())
      return gui.getView();
    return getModel();
  }

  //-------------------------------------------------------------------------
  // views and GUIs

  /** Sets the factory of views (one view per usage). */
  public synchronized void registerViewFactory(XmlViewFactory factory)
  {
    _viewFactory = factory;
  }

  /** Adds a GUI factory; later factories are asked first. */
  public synchronized void registerGuiFactory(XmlGuiFactory factory)
  {
    if (factory != null && !_guiFactories.contains(factory))
      _guiFactories.add(factory);
  }

  /** The view of a usage (made once), or null without a model. */
  public synchronized XmlView getView(XmlUsage usage)
  {
    XmlModel model = getModel();
    if (model == null)
      return null;
    XmlView view = _views.get(usage);
    if (view == null || view.getBaseModel() != model)
    {
      XmlViewFactory f = (_viewFactory != null) ? _viewFactory : new XmlViewFactory();
      view = f.createView(model, usage);
      _views.put(usage, view);
    }
    return view;
  }

  /**
   * The GUI of a usage (made once; null when no factory serves the usage or
   * there is no model). Its events come through createEventProcesor(gui).
   */
  public XmlGui getGui(XmlUsage usage)
  {
    List<XmlGuiFactory> factories;
    synchronized (this)
    {
      if (_guis.containsKey(usage))
        return _guis.get(usage);
      factories = new ArrayList<XmlGuiFactory>(_guiFactories);
    }
    XmlView view = getView(usage);
    if (view == null)
      return null;
    XmlGui gui = null;
    for (int i = factories.size() - 1; i >= 0 && gui == null; i--)
    {
      try
      {
        gui = factories.get(i).createGui(view, usage);
      }
      catch (RuntimeException e)
      {
        getLogger().log(Level.WARNING, "GUI factory failed for " + usage, e);
      }
    }
    synchronized (this)
    {
      if (_guis.containsKey(usage))
      {
        if (gui != null)
          gui.dispose();
        return _guis.get(usage);
      }
      _guis.put(usage, gui);
    }
    if (gui != null)
      gui.attachEventProcessor(createEventProcesor(gui));
    return gui;
  }

  /** The GUI of the first usage that has one, or null. */
  public XmlGui getGui(XmlUsage[] usages)
  {
    for (XmlUsage u : usages)
    {
      XmlGui g = getGui(u);
      if (g != null)
        return g;
    }
    return null;
  }

  /** Hook: how a GUI gets its events; the default delivers at once on the model's thread. */
  protected GuiEventProcessor createEventProcesor(XmlGui gui)
  {
    return GuiEventProcessor.createImmediate();
  }

  @Override
  public void setModel(XmlModel model)
  {
    _disposeGuis();
    super.setModel(model);
  }

  @Override
  public void dispose()
  {
    _disposeGuis();
    super.dispose();
  }

  /** The GUI bundle in front of the model bundle. */
  @Override
  protected ResourceBundle createBundle()
  {
    return PaternalResourceBundle.getOrCreateCachedBundle(
      createBundle("oracle.bali.xml.gui.resource.GuiBundle"), super.createBundle());
  }

  //-------------------------------------------------------------------------
  // drag and drop

  /** Claims the drop target for a GUI; false when another GUI holds it. */
  public synchronized boolean acquireDropTarget(XmlGui gui)
  {
    if (_dropTarget != null && _dropTarget != gui)
      return false;
    _dropTarget = gui;
    return true;
  }

  /** Releases the drop target held by a GUI. */
  public synchronized void releaseDropTarget(XmlGui gui)
  {
    if (_dropTarget == gui)
      _dropTarget = null;
  }

  /** The GUI under a drag, or null. */
  public synchronized XmlGui getDropTargetGui()
  {
    return _dropTarget;
  }

  /** The data being dragged over a GUI, or null. */
  public synchronized ExtendedTransferable getDropTransferable()
  {
    return _dropTransferable;
  }

  /** Keeps the data being dragged (null clears). */
  public synchronized void setDropTransferable(Transferable t)
  {
    _dropTransferable = XmlTransferUtils.asExtended(t);
  }

  /** Keeps the data being dragged (a Transferable; anything else clears). */
  public void setDropTransferable(Object t)
  {
    setDropTransferable((t instanceof Transferable) ? (Transferable) t : null);
  }

  private void _disposeGuis()
  {
    List<XmlGui> guis;
    List<XmlView> views;
    synchronized (this)
    {
      guis = new ArrayList<XmlGui>();
      for (XmlGui g : _guis.values())
      {
        if (g != null)
          guis.add(g);
      }
      views = new ArrayList<XmlView>(_views.values());
      _guis.clear();
      _views.clear();
      _dropTarget = null;
    }
    for (XmlGui g : guis)
    {
      try
      {
        g.dispose();
      }
      catch (RuntimeException e)
      {
        getLogger().log(Level.FINE, "dispose failed", e);
      }
    }
    for (XmlView v : views)
      v.dispose();
  }

  private final List<XmlGuiFactory> _guiFactories = new ArrayList<XmlGuiFactory>();
  private final Map<XmlUsage, XmlView> _views = new HashMap<XmlUsage, XmlView>();
  private final Map<XmlUsage, XmlGui> _guis = new HashMap<XmlUsage, XmlGui>();
  private XmlViewFactory _viewFactory;
  private XmlGui _dropTarget;
  private ExtendedTransferable _dropTransferable;
}
