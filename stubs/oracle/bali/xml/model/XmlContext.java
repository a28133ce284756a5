/* Stand-in for oracle.bali.xml.model.XmlContext: the environment of an XmlModel (text source, grammars, actions, bundle, undo, preferences). */
package oracle.bali.xml.model;

import java.beans.PropertyChangeListener;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoableEdit;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.action.ModelActions;
import oracle.bali.xml.model.action.PasteAction;
import oracle.bali.xml.model.datatransfer.operation.OperationManager;
import oracle.bali.xml.model.event.XmlModelListener;
import oracle.bali.xml.preference.Preference;
import oracle.bali.xml.preference.PreferenceManager;
import oracle.bali.xml.share.clipboard.ClipboardManager;
import oracle.bali.xml.util.ContextualActionProvider;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.bali.xml.util.XmlSelectionAction;
import oracle.javatools.buffer.TextBuffer;

/**
 * The environment of one XmlModel. Life cycle: construct (no hooks run),
 * {@link #finishInitialization()} (bundle, actions, operations), then
 * {@link #setModel} (parses the source text through the
 * {@link #createSourceDomModel} hook). Subclasses supply the text
 * ({@link #getSourceDocument()}, {@link #getTextBuffer()}) and grammars
 * ({@link #createGrammarProvider()}).
 */
public abstract class XmlContext
{
  /** The context-menu section of insertion items (client property "XmlContext.CONTEXT_SECTION_ID_ACTION_PROPERTY"). */
  public static final String INSERTION_SECTION_ID_VALUE = "XmlContext.INSERTION_SECTION";

  /** Creates the context; calls no overridable method. */
  public XmlContext()
  {
  }

  /** Creates the bundle, the actions and the operations. */
  public void finishInitialization()
  {
    if (_initialized)
      return;
    _initialized = true;
    _bundle = createBundle();
    initActions();
    initOperations();
  }

  //-------------------------------------------------------------------------
  // model

  /** Binds a model (null unbinds): parses the source text into its DOM. */
  public void setModel(XmlModel model)
  {
    XmlModel old = _model;
    if (old == model)
      return;
    if (old != null)
    {
      old.removeModelListener(_actionUpdater);
      old.dispose();
    }
    _model = model;
    if (model != null)
    {
      model.attach(this);
      model.addModelListener(_actionUpdater);
      model.setDomModel(createSourceDomModel(model));
    }
    updateActions();
  }

  /** The model, or null. */
  public XmlModel getModel()
  {
    return _model;
  }

  /** The model XsdIdEditor and others read the source from: the model. */
  public XmlModel getSourceModel()
  {
    return _model;
  }

  /** The model of the active GUI's view. */
  public abstract AbstractModel getActiveAbstractModel();

  /** Hook: the DomModel of the model's text ({@link #getSourceDocument()}). */
  protected abstract DomModel createSourceDomModel(XmlModel model);

  /** The Swing document holding the XML text. */
  public abstract javax.swing.text.Document getSourceDocument();

  /** The text buffer of the source document. */
  public abstract TextBuffer getTextBuffer();

  /** The URL of the document, or null. */
  public abstract URL getURL();

  /** Unbinds the model and stops listening to the text. */
  public void dispose()
  {
    setModel(null);
    _undoListeners.clear();
  }

  //-------------------------------------------------------------------------
  // grammars

  /** The grammars for the document (created once by {@link #createGrammarProvider()}). */
  public synchronized GrammarProvider getGrammarProvider()
  {
    if (_grammarProvider == null)
      _grammarProvider = createGrammarProvider();
    return _grammarProvider;
  }

  /** Hook: the grammar provider. */
  protected abstract GrammarProvider createGrammarProvider();

  /** The grammar resolver. */
  public synchronized GrammarResolver getGrammarResolver()
  {
    if (_grammarResolver == null)
      _grammarResolver = new GrammarResolver(getGrammarProvider());
    return _grammarResolver;
  }

  //-------------------------------------------------------------------------
  // node creation hooks

  /** Hook: the creator used when a key is inserted (null: plain creation). */
  public abstract NodeCreator getDefaultNodeCreator(XmlKey key);

  /** Hook: the customizer of the "customizeNode" action (null: none). */
  public abstract NodeCustomizer getDefaultNodeCustomizer(XmlKey key);

  /** Hook: extra context menu items (insertion menus) for a view position. */
  protected abstract List getDefaultExtraContextMenus(XmlView view, DomPosition viewPosition);

  //-------------------------------------------------------------------------
  // actions

  /**
   * Hook: registers the actions. The base registers "cut", "copy", "paste"
   * (a PasteAction), "clear" and "customizeNode".
   */
  protected void initActions()
  {
    addAction(ModelActions.createCutAction(this));
    addAction(ModelActions.createCopyAction(this));
    addAction(new PasteAction(this));
    addAction(ModelActions.createClearAction(this));
    addAction(ModelActions.createCustomizeNodeAction(this));
  }

  /** Hook: registers the operation factories (none in the base). */
  protected void initOperations()
  {
  }

  /**
   * Registers an action under its ACTION_COMMAND_KEY. An action without a
   * NAME is named from the bundle key "ACTION." + command ('&amp;' marks the
   * mnemonic).
   */
  public void addAction(Action action)
  {
    String command = (String) action.getValue(Action.ACTION_COMMAND_KEY);
    if (command == null)
      throw new IllegalArgumentException("action without ACTION_COMMAND_KEY");
    if (action instanceof XmlSelectionAction)
      ((XmlSelectionAction) action).setContext(this);
    Object name = action.getValue(Action.NAME);
    if (name == null || "".equals(name))
    {
      String key = "ACTION." + command;
      String text = getTranslatedString(key);
      if (!text.equals(key))
        setActionText(action, text);
    }
    synchronized (_actions)
    {
      _actions.put(command, action);
    }
  }

  /** The action registered under a command, or null. */
  public Action getAction(String command)
  {
    synchronized (_actions)
    {
      return _actions.get(command);
    }
  }

  /** All registered actions in registration order. */
  public List<Action> getActions()
  {
    synchronized (_actions)
    {
      return new ArrayList<Action>(_actions.values());
    }
  }

  /** Sets an action's NAME and MNEMONIC_KEY from a text whose '&amp;' marks the mnemonic. */
  public static void setActionText(Action action, String text)
  {
    int amp = text.indexOf('&');
    if (amp >= 0 && amp + 1 < text.length())
    {
      action.putValue(Action.MNEMONIC_KEY,
                      Integer.valueOf(KeyStroke.getKeyStroke(Character.toUpperCase(text.charAt(amp + 1)), 0).getKeyCode()));
      text = text.substring(0, amp) + text.substring(amp + 1);
    }
    action.putValue(Action.NAME, text);
  }

  /** Re-evaluates the enabled state of the registered actions. */
  public void updateActions()
  {
    for (Action a : getActions())
    {
      if (a instanceof XmlSelectionAction)
        ((XmlSelectionAction) a).updateEnabled();
    }
  }

  /** The operation manager (operation factories for paste and drop). */
  public OperationManager getOperationManager()
  {
    return _operations;
  }

  /** Registers a provider asked for contextual actions of every node. */
  public void registerGlobalContextualActionProvider(ContextualActionProvider provider)
  {
    _globalProviders.add(provider);
  }

  /** The global contextual action providers. */
  public Iterable<ContextualActionProvider> getGlobalContextualActionProviders()
  {
    return Collections.unmodifiableList(_globalProviders);
  }

  //-------------------------------------------------------------------------
  // bundle

  /** Hook: the context bundle; the base one holds the model framework's strings. */
  protected ResourceBundle createBundle()
  {
    return createBundle("oracle.bali.xml.model.resource.ModelBundle");
  }

  /** Loads a bundle by name for the context's locale (null when missing). */
  public ResourceBundle createBundle(String baseName)
  {
    try
    {
      return ResourceBundle.getBundle(baseName, getLocale());
    }
    catch (MissingResourceException e)
    {
      getLogger().log(Level.FINE, "missing bundle " + baseName, e);
      return null;
    }
  }

  /** The context bundle (created on first use if finishInitialization has not run). */
  public synchronized ResourceBundle getBundle()
  {
    if (_bundle == null)
      _bundle = createBundle();
    return _bundle;
  }

  /** A string of the bundle; a missing key gives the key itself. */
  public String getTranslatedString(String key)
  {
    if (key == null)
      return null;
    ResourceBundle b = getBundle();
    if (b != null)
    {
      try
      {
        return b.getString(key);
      }
      catch (MissingResourceException | ClassCastException e)
      {
        // fall through
      }
    }
    return key;
  }

  /** A string of the bundle formatted with MessageFormat ({0}, {1}, ...). */
  public String getTranslatedString(String key, Object... args)
  {
    String pattern = getTranslatedString(key);
    if (args == null || args.length == 0)
      return pattern;
    try
    {
      return new MessageFormat(pattern.replace("'", "''"), getLocale()).format(args);
    }
    catch (IllegalArgumentException e)
    {
      return pattern;
    }
  }

  /** The locale of the user interface. */
  public abstract Locale getLocale();

  /** The logger of the framework. */
  public Logger getLogger()
  {
    return _LOGGER;
  }

  /** Reports an error to the user. */
  public void showErrorMessage(String message)
  {
    showErrorMessage(message, null, null);
  }

  /** Reports an error with a title and cause. */
  public abstract void showErrorMessage(String message, String title, Throwable t);

  //-------------------------------------------------------------------------
  // undo

  /** Adds a listener of the undoable edits of the text (one named edit per committed transaction). */
  public void addUndoableEditListener(UndoableEditListener l)
  {
    _undoListeners.add(l);
  }

  /** Gives an undoable edit to the undo listeners. */
  public void fireUndoableEditHappened(UndoableEdit edit)
  {
    UndoableEditEvent e = new UndoableEditEvent(this, edit);
    for (UndoableEditListener l : _undoListeners)
      l.undoableEditHappened(e);
  }

  //-------------------------------------------------------------------------
  // properties, preferences, clipboard

  /**
   * Tells of a change of a context property (e.g. "activeGui"); nothing in
   * this program listens to the context's properties, so there is no one to tell.
   */
  public void firePropertyChange(String name, Object oldValue, Object newValue)
  {
  }

  /** The preference values. */
  public PreferenceManager getPreferenceManager()
  {
    return _preferences;
  }

  /** The value of a preference. */
  public Object getPreferenceValue(Preference pref)
  {
    return _preferences.getValue(pref);
  }

  /** Adds a listener of PreferenceChangeEvents. */
  public void addPreferenceChangeListener(PropertyChangeListener l)
  {
    _preferences.addPreferenceChangeListener(l);
  }

  /** Removes a preference listener. */
  public void removePreferenceChangeListener(PropertyChangeListener l)
  {
    _preferences.removePreferenceChangeListener(l);
  }

  /** The clipboard of the context (wraps {@link #getUnderlyingClipboardManager()}). */
  public synchronized ClipboardManager getClipboardManager()
  {
    if (_clipboard == null)
      _clipboard = new ClipboardManager.Wrapper(getUnderlyingClipboardManager(),
                                                () -> updateActions());
    return _clipboard;
  }

  /** Hook: the clipboard used. */
  protected abstract ClipboardManager getUnderlyingClipboardManager();

  private final XmlModelListener _actionUpdater = e -> {
    if (e.isSelectionChanged() || e.isDomTreeChanged() || e.isPropertyChanged())
      updateActions();
  };

  private static final Logger _LOGGER = Logger.getLogger("oracle.bali.xml");

  private final Map<String, Action> _actions = new LinkedHashMap<String, Action>();
  private final List<ContextualActionProvider> _globalProviders =
    new CopyOnWriteArrayList<ContextualActionProvider>();
  private final List<UndoableEditListener> _undoListeners =
    new CopyOnWriteArrayList<UndoableEditListener>();
  private final PreferenceManager _preferences = new PreferenceManager();
  private final OperationManager _operations = new OperationManager();
  private boolean _initialized;
  private ResourceBundle _bundle;
  private volatile XmlModel _model;
  private GrammarProvider _grammarProvider;
  private GrammarResolver _grammarResolver;
  private ClipboardManager _clipboard;
}
