/* Stand-in for oracle.bali.xml.gui.XmlGui: a user interface over one XmlView (actions, context menu, model events). */
package oracle.bali.xml.gui;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.Action;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.event.XmlModelListener;
import oracle.bali.xml.util.ContextualActionProvider2;

import org.w3c.dom.Node;

/**
 * A GUI over a view. The context delivers the view's events to
 * {@link #handleModelChangeEvent} through the GUI's GuiEventProcessor.
 * Actions come from the context, translated by {@link #translateViewAction}.
 */
public class XmlGui
{
  /** Action property: FALSE keeps an action out of context menus. */
  public static final String SHOW_IN_CONTEXT_MENU = "show-in-context-menu";
  /** Action property: TRUE shows an action in context menus other than the property inspector's. */
  public static final String SHOW_IN_CONTEXT_MENU_NOT_PI = "show-in-context-menu-not-pi";

  /** Creates a GUI over a view. */
  public XmlGui(XmlView view)
  {
    _view = view;
  }

  /** The view. */
  public XmlView getView()
  {
    return _view;
  }

  /** The context of the view. */
  public GuiXmlContext getGuiContext()
  {
    return (GuiXmlContext) _view.getContext();
  }

  /** The logger. */
  public Logger getLogger()
  {
    return _view.getLogger();
  }

  /** A string of the context bundle (the key when missing). */
  public String getTranslatedString(String key)
  {
    return _view.getTranslatedString(key);
  }

  /** The help topic of a node or key, or null. */
  public String getHelpTopic(Node node, XmlKey key)
  {
    return null;
  }

  /** True when the user may edit the document through this GUI. */
  public boolean isUserEditable()
  {
    return !_view.isReadOnly();
  }

  /** The context's action for a command, as this GUI uses it (cached), or null. */
  public Action getAction(String command)
  {
    synchronized (_actions)
    {
      if (_actions.containsKey(command))
        return _actions.get(command);
    }
    Action base = getGuiContext().getAction(command);
    Action a = (base == null) ? null : translateViewAction(base);
    synchronized (_actions)
    {
      _actions.put(command, a);
    }
    return a;
  }

  /** Hook: the GUI's version of a context action; the action itself by default. */
  protected Action translateViewAction(Action viewAction)
  {
    return viewAction;
  }

  /**
   * The actions of the context menu, in order: cut, copy, paste, paste
   * special, the global contextual providers' actions for the selected node,
   * surround, the other context actions, then clear and customize. Actions
   * with "show-in-context-menu" FALSE are left out unless
   * "show-in-context-menu-not-pi" is TRUE and this is not a property inspector.
   */
  public List<Action> getContextActions()
  {
    List<Action> list = new ArrayList<Action>();
    GuiXmlContext ctx = getGuiContext();
    for (String c : _HEAD)
      _addAction(list, getAction(c));
    Node node = _view.getSelection().getFirstSelectedNode();
    if (node != null)
    {
      XmlKey key = _view.getNodeXmlKey(node);
      ContextualActionProvider2.Param p = ContextualActionProvider2.Param.create(ctx, node, key, node, key);
      for (Action a : ContextualActionProvider2.invokeAll(ctx.getGlobalContextualActionProviders(), p))
        _addAction(list, a);
    }
    _addAction(list, getAction("surroundNode"));
    List<String> fixed = new ArrayList<String>(Arrays.asList(_HEAD));
    fixed.addAll(Arrays.asList(_TAIL));
    fixed.add("surroundNode");
    for (Action a : ctx.getActions())
    {
      Object c = a.getValue(Action.ACTION_COMMAND_KEY);
      if (!fixed.contains(c))
        _addAction(list, getAction((String) c));
    }
    for (String c : _TAIL)
      _addAction(list, getAction(c));
    return list;
  }

  /** Adds a listener of the view's events (removed on dispose). */
  public void addModelListener(XmlModelListener listener)
  {
    _view.addModelListener(listener);
    _listeners.add(listener);
  }

  /** Tells the GUI it became visible. */
  public void shown()
  {
    if (_shown)
      return;
    _shown = true;
    handleShown();
  }

  /** Tells the GUI it was hidden. */
  public void hidden()
  {
    if (!_shown)
      return;
    _shown = false;
    handleHidden();
  }

  /** True between shown() and hidden(). */
  public boolean isShown()
  {
    return _shown;
  }

  /** Hook: the GUI became visible. */
  protected void handleShown()
  {
  }

  /** Hook: the GUI was hidden. */
  protected void handleHidden()
  {
  }

  /** Hook: an event of the view (delivered by the GUI's event processor). */
  protected void handleModelChangeEvent(XmlModelEvent event)
  {
  }

  /** Stops listening to the view. */
  public void dispose()
  {
    for (XmlModelListener l : _listeners)
      _view.removeModelListener(l);
    _listeners.clear();
  }

  /** Installs the event processor (done once by GuiXmlContext.getGui). */
  void attachEventProcessor(final GuiEventProcessor processor)
  {
    addModelListener(e -> processor.processEvent(XmlGui.this, e));
  }

  private void _addAction(List<Action> list, Action a)
  {
    if (a == null || list.contains(a))
      return;
    if (Boolean.FALSE.equals(a.getValue(SHOW_IN_CONTEXT_MENU)))
    {
      boolean notPi = Boolean.TRUE.equals(a.getValue(SHOW_IN_CONTEXT_MENU_NOT_PI));
      XmlUsage u = _view.getUsage();
      if (!notPi || XmlUsage.PROPERTY_INSPECTOR.equals(u) ||
          XmlUsage.XML_CODE_PROPERTY_INSPECTOR.equals(u))
        return;
    }
    list.add(a);
  }

  /** An action delegating to another (e.g. a context action), kept by a GUI. */
  public static class GuiActionProxy implements Action
  {
    /** Creates a proxy of an action for a GUI. */
    public GuiActionProxy(XmlGui gui, Action base)
    {
      _gui = gui;
      _base = base;
    }

    /** The GUI. */
    public XmlGui getGui()
    {
      return _gui;
    }

    /** The GUI's context. */
    public GuiXmlContext getGuiContext()
    {
      return _gui.getGuiContext();
    }

    @Override
    public Object getValue(String key)
    {
      return _base.getValue(key);
    }

    @Override
    public void putValue(String key, Object value)
    {
      _base.putValue(key, value);
    }

    @Override
    public void setEnabled(boolean b)
    {
      _base.setEnabled(b);
    }

    @Override
    public boolean isEnabled()
    {
      return _base.isEnabled();
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
      _base.addPropertyChangeListener(listener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
      _base.removePropertyChangeListener(listener);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
      _base.actionPerformed(e);
    }

    private final XmlGui _gui;
    private final Action _base;
  }

  private static final String[] _HEAD = { "cut", "copy", "paste", "paste_special" };
  private static final String[] _TAIL = { "clear", "customizeNode" };

  private final XmlView _view;
  private final Map<String, Action> _actions = new HashMap<String, Action>();
  private final List<XmlModelListener> _listeners = new java.util.concurrent.CopyOnWriteArrayList<XmlModelListener>();
  private boolean _shown;
}
