package oracle.bali.xml.gui.demo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.LookAndFeel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.text.Document;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.share.util.UnhandledException;
import oracle.bali.xml.dom.MakeTestCaseUndoableEditListener;
import oracle.bali.xml.editor.XMLLanguageModule;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.XmlGuiFactory;
import oracle.bali.xml.gui.swing.ComponentXmlGui;
import oracle.bali.xml.gui.swing.ceditor.SwingXmlCodeEditorGui;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlViewFactory;
import oracle.bali.xml.preference.PreferencePanel;
import oracle.bali.xml.share.BaseAction;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.gutter.LineGutterPlugin;
import oracle.javatools.editor.plugins.BraceMatchingPlugin;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.javatools.editor.plugins.FindHighlightPlugin;
import oracle.javatools.editor.plugins.StatusBarPlugin;

public class VisualEditorUI {
  static {
    // This runs once when the class loads, before any component of this class is created, so every
    // component picks up the chosen look and feel.
    _initLookAndFeel();
  }

  /**
   *  This array describes the locations of the different usages on the
   *  main tab.
   */
  private static final UsagesAndLocation[] _MAIN_LAYOUT_INFO =
    new UsagesAndLocation[]{
      new UsagesAndLocation(BorderLayout.CENTER, XmlUsage.LAYOUT_EDITOR),
      new UsagesAndLocation(BorderLayout.WEST, XmlUsage.EXPLORER),
      new UsagesAndLocation(BorderLayout.SOUTH, XmlUsage.STATUS_BAR),
      new UsagesAndLocation(BorderLayout.EAST, XmlUsage.PROPERTY_INSPECTOR,
                            XmlUsage.COMPONENT_PALETTE),
    };

  private static final Object _XML_GUI_KEY = new String ("XmlGuiKey");

  private static final String _LAYOUT_NAME = "Layout";
  private static final String _SOURCE_NAME = "Source";
  private static final String _RECORDING_NAME = "RecordedTransactions";

  private static final String _LAYOUT_TAB_STRING = "Layout";
  private static final String _SOURCE_TAB_STRING = "Source";
  private static final String _RECORDED_TRANSACTIONS_STRING =
    "Recorded Transactions";

  private static final String _DEFAULT_APP_NAME_STRING = "XML Visual Editor";

  private static final String _REGISTER_SCHEMA_ITEM = "Register schema";

  private static final String _DOCUMENT_INVALID_KEY = "DocumentInvalid";

  private VisualEditor _ve;

  private JFrame _appFrame;
  private JTabbedPane _tabs;
  private Component _lastVisibleTab;

  private DemoXmlContext _context;
  private DemoUndoHandler _undoHandler;

  private PreferencePanel _preferencePanel;
  private final XmlUsage[] _additionalUsages;

  /**
   *  A regular class constructor.
   *  <p>
   *  @precondition file != null
   */
  public VisualEditorUI(final VisualEditor main,
                        final XmlViewFactory viewFactory,
                        final XmlGuiFactory[] additionalGuiFactories,
                        File file,
                        Locale locale,
                        final int width, final int height,
                        String applicationName,
                        final XmlUsage[] additionalUsages) {

    /*
     *  Ensure we have the initial stuff to move ahead.
     */
    if (file == null) throw new IllegalArgumentException("No file specified");

    /*
     *  Initialize the member variables.  This is a basic setup without which
     *  the gui's creation and functioning is not possible.
     */
    _ve = main;
    // A null application name falls back to the default title.
    if (applicationName == null) {
      applicationName = _DEFAULT_APP_NAME_STRING;
    }

    // Create and initialize the context.
    _context = new DemoXmlContext(file, locale);
    _context.finishInitialization();

    // Create an undo-handler and set it up.
    _undoHandler = new DemoUndoHandler();
    // The undo handler must exist before _createUI, because _createEditMenu builds its Undo and
    // Redo items from it.
    _context.addUndoableEditListener(_undoHandler);

    // Instantiate the model inside the context.
    XmlModel model = main.createXmlModel(_context, null);
    // The model must be set before _createUI. _createSourceComponent adds a model listener, and
    // the tab listener queries the model.
    _context.setModel(model);

    // Setup the view factory.
    _context.registerViewFactory(viewFactory);

    // Setup the gui factories.
    if (additionalGuiFactories != null) {
      // If any supplied factory is a DemoXmlGuiFactory, the shared demo instance is not
      // registered, so the demo factory appears at most once. Otherwise the demo factory is
      // registered before the caller's factories. An empty array still gets the demo factory.
      boolean registerDemoGuiFactory = true;
      final int additionGuiCount = additionalGuiFactories.length;
      for (int i = 0; i < additionGuiCount; i++) {
        if (additionalGuiFactories[i] instanceof DemoXmlGuiFactory) {
          registerDemoGuiFactory = false;
          break;
        }
      }
      if (registerDemoGuiFactory) {
        _context.registerGuiFactory(DemoXmlGuiFactory.getInstance());
      }
      for (int i = 0; i < additionGuiCount; i++) {
        _context.registerGuiFactory(additionalGuiFactories[i]);
      }
    } else {
      _context.registerGuiFactory(DemoXmlGuiFactory.getInstance());
    }

    // Setup the additional usages.
    if (additionalUsages == null) {
      // A null argument becomes an empty array, so the loop in _createUI needs no null check. This
      // must be assigned before _createUI runs, because that loop reads it.
      _additionalUsages = new XmlUsage[0];
    } else {
      _additionalUsages = additionalUsages;
    }

    // Initalize the preference panel.
    _preferencePanel = main.createPreferencePanel();

    /*
     *  Create the UI.  We will not display it yet.  We display the ui later,
     *  so that clients get a chance to tweek anything that they may want.
     */
    _appFrame = _createUI(applicationName, file, width, height);
    _context.setRootDocumentUIComponent (_appFrame);

    // Later display the frame.
    SwingUtilities.invokeLater (new ShowAppFrame());
  }

  /** Sets up the look and feel.  */
  private static void _initLookAndFeel() {
    String lafName = UIManager.getSystemLookAndFeelClassName();
    try {
      // Any failure to load, instantiate or install the system look and feel is swallowed, and the
      // default look and feel stays.
      Class lafClass = Class.forName (lafName, true,
                                      Thread.currentThread().
                                        getContextClassLoader());
      try {
        LookAndFeel laf = (LookAndFeel)lafClass.newInstance();
        try {
          UIManager.setLookAndFeel (laf);
        } catch (UnsupportedLookAndFeelException unsupErr) {
          // Continue with the default L&F.
        }
      } catch (InstantiationException instErr) {
        // There isn't much we can do.  The class name for the system L&F is
        // not a valid L&F class.  We continue using the default L&F.
      } catch (IllegalAccessException exc) {
        // There isn't much we can do.  We don't have access to the system L&F
        // class name.  We continue using the default L&F.
      }
    } catch (ClassNotFoundException excep) {
      // There isn't much we can do.  The class name for the system L&F is
      // not a valid L&F class.  We continue using the default L&F.
    }
  }

  /**
   *  This method is used internally to create the main frame for the
   *  application.  The main frame contains a "Layout" tab pane with the different GUIs,
   *  a "Source" tab for the source code, and possibly "Recorded Transactions".  <code>_tabs</code>
   *  will have the tab pane.
   *  <p>
   *  @param applicationName  - the name for the app.
   *  @param file - the file for which we want the visual Editor
   *  @param width   - the width of the existing frame.
   *  @param height   - the height of the existing frame.
   */
  private JFrame _createUI(String applicationName, File file, int width, int height) {
    JFrame appFrame = new JFrame(applicationName);

    appFrame.setJMenuBar(_createAppMenu());

    /*
     *  Set up the size of the frame and the position of the various panes.
     */
    appFrame.setSize(width, height);

    /*
     * Contruct the various tabbed panes.
     */
    _tabs = new JTabbedPane();

    // the main layout pane
    Component mainTab = _createMainTab(width, height);
    // With no Layout tab, Source becomes the first tab and the one selected at start-up.
    if (mainTab!=null) {
      _tabs.addTab(_LAYOUT_TAB_STRING, mainTab);
    }

    // the source pane
    final Component srcComponent = _createSourceTab(width, height);
    _tabs.addTab(_SOURCE_TAB_STRING, srcComponent);

    // the transaction recorder pane
    Component recorder = _createRecordTransactionsComponent();
    if (recorder!=null) {
      _tabs.addTab(_RECORDED_TRANSACTIONS_STRING, recorder);
    }

    // the additional components the client asked for.
    for (int i = 0; i < _additionalUsages.length; i++) {
      XmlUsage usage = _additionalUsages[i];
      Component c = _getComponent(usage);
      if (c != null) {
        // The tab title is the usage's toString, and usages without a component GUI get no tab.
        _tabs.addTab(usage.toString(), c);
      }
    }

    final ChangeListener tabChangeListener = new ChangeListener() {
      public void stateChanged(ChangeEvent event) {
        final Component selectedComponent = _tabs.getSelectedComponent();
        // Only a component built by _getComponent carries the XmlGui client property. A tab built
        // as a split pane or panel has none, so selecting such a tab sets the active GUI to null.
        XmlGui selectedGui = _getXmlGui(selectedComponent);
        _context.setActiveGui(selectedGui);
        if (selectedComponent != srcComponent &&
            !_context.getModel().isDocumentValid()) {
          _context.getModel().getTranslatedString(_DOCUMENT_INVALID_KEY);
        }
        // Previous GUIs are hidden before the new ones are shown, and only when the tab really
        // changed. _lastVisibleTab is null until ShowAppFrame runs, and _hideGuis ignores null.
        if (_lastVisibleTab != selectedComponent) {
          _hideGuis(_lastVisibleTab);
          _showGuis(selectedComponent);
          _lastVisibleTab = selectedComponent;
        }
      }
    };
    // The listener is attached only after every tab is added. Adding the first tab changes the
    // selection from none to index 0, and that change fires no event here. ShowAppFrame does the
    // first showing of the GUIs instead.
    _tabs.addChangeListener(tabChangeListener);

    // Add the tabs to the frame
    appFrame.getContentPane().add(_tabs);

    // set the default close operation.
    appFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    
    return appFrame;
  }

  /**
   *   Returns the Component for the specified gui if it already exists,
   *   or creates it, registers it, and returns it.
   *   <p>
   *   @param usage the XmlUsage for which we want the GUI.
   *   @return     the component for gui for a particular usage.
   */
  private Component _getComponent( XmlUsage usage) {
    XmlGui gui = _context.getGui(usage);
    // Only a ComponentXmlGui yields a component. Any other GUI, or none, makes this return null.
    if (gui!=null && gui instanceof ComponentXmlGui) {
      Component c = ((ComponentXmlGui)gui).getComponent();
      if (_ve.needsScrolling(usage)) {
        c = new JScrollPane(c);
      }
      // The GUI is attached to the component that is returned, which may be the scroll pane rather
      // than the GUI's own component. That is the one placed in tabs and searched by
      // _getGuisRecursive. A non-JComponent gets no key, so its GUI is never found for activation
      // or show/hide.
      if (c instanceof JComponent) {
        ((JComponent)c).putClientProperty(_XML_GUI_KEY, gui);
      }
      // The handler registers itself as a listener on c and on the focus manager. Those
      // registrations are the only references that keep it alive.
      new GuiActivationHandler(c);
      return c;
    }
    return null;
  }

  /**
   * Creates the source tab consisting of the XML codeEditor, and the XML
   * code explorer.
   *<p>
   * @param w the width of the tab.
   * @param h the height of the tab.
   * @return the source pane.
   *<p>
   * @see #_createMainTab(int,int)
   */
  private Component _createSourceTab(int w, int h) {
    Component sourceComponent = _createSourceComponent();

    /*
     *  Now we need to plug in the explorer component.  If the explorer
     *  exists, we will put it in a split pane with the source component.
     *  If not we'll just use the source component.
     */
    final Component explorerComponent = _getComponent(XmlUsage.XML_CODE_EXPLORER);

    if (sourceComponent != null && explorerComponent != null) {
      JSplitPane split =
        new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                       explorerComponent, sourceComponent);
      // This puts the code explorer on the left at a quarter of the width, for example 200 of 800
      // pixels.
      split.setDividerLocation (w/4);
      return split;
    } else if (sourceComponent != null) {
      return sourceComponent;
    } else {
      return explorerComponent;
    }
  }

  /**
   *  Creates and returns the Main tab, where most of the GUI will be put.
   *  Main tab is based out of a flat structure consisting of west, east,
   *  center and south.  Multiple guis might be put in a particular direction
   *  based on how that part of the display space might be needed.
   */
  private Component _createMainTab(int w, int h) {

    // Create all the components.
    final Component layoutComponent =
      _getComponent(XmlUsage.LAYOUT_EDITOR);
    final Component inspectorComponent =
      _getComponent(XmlUsage.PROPERTY_INSPECTOR);
    final Component actionsComponent =
      _getComponent(XmlUsage.CONTEXTUAL_ACTIONS);
    final Component explorerComponent =
      _getComponent(XmlUsage.EXPLORER);
    final Component paletteComponent =
      _getComponent(XmlUsage.COMPONENT_PALETTE);
    final Component statusComponent =
      _getComponent(XmlUsage.STATUS_BAR);

    /*
     *  Create the main tab.  We use a split pane on the main tab.  The
     *  following steps are used for this purpose.
     *
     *  1.  Put the property inspector and the component palette in one side of
     *      a vertical splitpane.  If one of these does not exist, just add
     *      the component that does.  If both don't exist, just skip them
     *  2.  Add the layout editor side-by-side next to this split pane.
     *  3.  Create a horizontal split pane in the center.
     *  4.  Add the explorer component to the left side of the horizontal
     *  5.  Add the vertical panel to the right of the horizontal split pane
     */

    Component inspectorAndActionsLayout = null;
    Component inspectorAndPaletteLayout = null;

    /*
     * Give the inspector a minumum size. We should not do that, but
     * BoxLayout doesn't take the minimum size of its components
     * into account
     */
    if (inspectorComponent != null &&
        inspectorComponent instanceof JComponent) {
    ((JComponent)inspectorComponent).setMinimumSize(new Dimension(100, 100));
    }

    if (inspectorComponent != null && actionsComponent != null) {
      Box verticalBox = Box.createVerticalBox();
      verticalBox.add(inspectorComponent);
      // This puts a 5 pixel gap between the inspector and the actions panel.
      verticalBox.add(Box.createVerticalStrut(5));
      verticalBox.add(actionsComponent);
      inspectorAndActionsLayout = verticalBox;
    } else if (inspectorComponent != null) {
      inspectorAndActionsLayout = inspectorComponent;
    } else if (actionsComponent != null) {
      inspectorAndActionsLayout = actionsComponent;
    }

    if (inspectorAndActionsLayout != null && paletteComponent != null) {
      JSplitPane piStructureSplitter = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
      piStructureSplitter.setTopComponent(inspectorAndActionsLayout);
      piStructureSplitter.setBottomComponent(paletteComponent);
      // Inspector or actions on top and palette below, split at half the frame height. With h =
      // 600 the divider is at 300.
      piStructureSplitter.setDividerLocation((int)(h * 0.5));
      inspectorAndPaletteLayout = piStructureSplitter;
    } else if (inspectorAndActionsLayout != null) {
      inspectorAndPaletteLayout = inspectorAndActionsLayout;
    } else if (paletteComponent != null) {
      inspectorAndPaletteLayout = paletteComponent;
    }

    // Each stage adds one more piece around main. When main is still null, the next existing piece
    // becomes main. The result is null only when all six usages lack a component, and then the
    // Layout tab is omitted.
    Component main = explorerComponent;

    // Now we need to add the layout component.
    if (main == null) {
      main = layoutComponent;
    } else if (layoutComponent != null) {
      JSplitPane split =
        new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, main, layoutComponent);
      // With w = 800 the explorer gets 800/4 = 200 pixels on the left.
      split.setDividerLocation(w/4);
      main = split;
    }

    // Finally, we have to add the inspector component (if it exists)
    if (main == null) {
      main = inspectorAndPaletteLayout;
    } else if (inspectorAndPaletteLayout != null) {
      JSplitPane split =
        new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, main,
                       inspectorAndPaletteLayout);
      // The divider is measured across the whole width, explorer and editor included. With w =
      // 1000 it sits at 1000 - 250 = 750, leaving about a quarter of the width to the inspector
      // and palette column.
      split.setDividerLocation (w - w/4);
      main = split;
    }

    // If there is a status component, add that at the bottom.
    if (main == null) {
      main = statusComponent;
    } else if (statusComponent != null) {
      JPanel panel = new JPanel();
      panel.setLayout(new BorderLayout());
      panel.add(main, BorderLayout.CENTER);
      panel.add(statusComponent, BorderLayout.SOUTH);
      main = panel;
    }
    if (main!=null) {
      main.setName(_LAYOUT_NAME);
    }
    return main;
  }

  /**
   *  Creates and returns the menu-bar for the main frame.
   *  <p>
   *  @return the main menu for the application.
   */
  private JMenuBar _createAppMenu() {
    JMenuBar menuBar = new JMenuBar();
    JMenu fileMenu = new JMenu("File");

    fileMenu.setMnemonic('F');
    fileMenu.add(new RegisterSchemaAction());
    menuBar.add(fileMenu);
    menuBar.add(_createEditMenu());

    return menuBar;
  }

  /**
   * Creates a Edit menu bar for the application frame.
   * <p>
   * @return  the edit menu for the application.
   */
  private JMenu _createEditMenu() {
    JMenu editMenu = new JMenu ("Edit");
    editMenu.setMnemonic('E');

    DemoXmlContext context = _context;

    editMenu.add(_undoHandler.createUndoMenuItem());
    editMenu.add(_undoHandler.createRedoMenuItem());
    editMenu.addSeparator();

    // Get and create the Cut-Copy-Clear menus.
    Action cutAction = context.getAction("cut");
    Action copyAction = context.getAction("copy");
    Action clearAction = context.getAction("clear");

    editMenu.add(UIUtils.createMenuItem(cutAction));
    editMenu.add(UIUtils.createMenuItem(copyAction));
    editMenu.add(UIUtils.createMenuItem(clearAction));

    // The Preferences item appears only when the VisualEditor supplied a preference panel.
    if (_preferencePanel != null) {
      editMenu.addSeparator();
      editMenu.add(new PreferencesAction());
    }

    return editMenu;
  }

  private JMenu _createUndoMenu() {
    JMenu undoMenu = new JMenu ("Undo");
    undoMenu.setMnemonic('U');

    return undoMenu;
  }

  private JMenu _createRedoMenu() {
    JMenu redoMenu = new JMenu ("Redo");
    redoMenu.setMnemonic('R');

  return redoMenu;
  }

  /**
   *
   * Private helper function which creates the source text widget.
   *
   * <p>
   * @return returns the widget containing the source of the file whose
   *  file was passed in the ctor
   */
  private Component _createSourceComponent() {
    // These editor properties are written before the pane and its document are set up below.
    EditorProperties.getProperties().putBooleanProperty(
      "XMLLanguageModule.END_TAG", true);
    EditorProperties.getProperties().putBooleanProperty(
      "XMLLanguageModule.REQUIRED_ATTRIBUTE_INSERTION", true);
    EditorProperties.getProperties().putBooleanProperty(
      "XMLLanguageModule.SMART_INDENT", true);
    EditorProperties.getProperties().putBooleanProperty(
      "code-folding-margin-visible", true);
    EditorProperties.getProperties().putBooleanProperty(
      "code-folding-enabled", true);
    EditorProperties.getProperties().putIntegerProperty(
      "editor-width", 2000);

    // create the editor pane
    BasicEditorPane sourceComponent = new BasicEditorPane();
    XMLLanguageModule xmlLanguageSupport = new XMLLanguageModule();
    // The name is passed to setLanguageSupport. When there is no file or its canonical path fails,
    // the fallback keeps an .xml name.
    String filename = "a.xml";

    try {
      File file = _context.getFile();
      if (file != null) {
        filename = file.getCanonicalPath();
      }
    } catch (IOException ioE) {
      filename = "a.xml";
    }

    // This assumes the context's source document is a BasicDocument. Any other type throws
    // ClassCastException here.
    BasicDocument sourceDocument = (BasicDocument) _context.getSourceDocument();
    sourceDocument.setLanguageSupport(filename);

    sourceComponent.setDocument(sourceDocument);

    // create and install plugins
    sourceComponent.installPlugin(new BraceMatchingPlugin());

    EditorPlugin findPlugin = new FindHighlightPlugin();

    sourceComponent.installPlugin(findPlugin);
    // The find plugin is also stored under "finder" so it can be looked up from the pane.
    sourceComponent.putProperty("finder", findPlugin);

    LineGutterPlugin lineGutter = new LineGutterPlugin();

    sourceComponent.installPlugin(lineGutter);

    StatusBarPlugin statusBar = new StatusBarPlugin(sourceComponent.getFont());

    sourceComponent.installPlugin(statusBar);

    // A non-null GUI for XML_CODE_EDITOR must be a SwingXmlCodeEditorGui, or the cast fails. Its
    // plugins are installed after the standard ones.
    XmlGui gui = _context.getGui(XmlUsage.XML_CODE_EDITOR);
    if (gui != null) {
      List xmlPlugins =
        ((SwingXmlCodeEditorGui)gui).createEditorPlugins();
      Iterator iter = xmlPlugins.iterator();

      while (iter.hasNext()) {
        sourceComponent.installPlugin((EditorPlugin)iter.next());
      }
    }

    JScrollPane scrollPane = new JScrollPane(sourceComponent);

    scrollPane.setName(_SOURCE_NAME);
    scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.
                                          VERTICAL_SCROLLBAR_ALWAYS);

    // use blit scrolling for the source view
    JViewport viewport = scrollPane.getViewport();

    viewport.setScrollMode(JViewport.BLIT_SCROLL_MODE);

    // add the gutters
    JPanel leftMargin = new JPanel(new BorderLayout());

    // Line numbers fill the row header, and the folding margin, when the pane provides one, sits
    // at its east edge next to the text.
    leftMargin.add(lineGutter, BorderLayout.CENTER);

    Component codeFoldingMargin =
      (Component)sourceComponent.getProperty("code-folding-margin");

    // The folding margin is read back as a pane property and may be absent.
    if (codeFoldingMargin != null) {
      leftMargin.add(codeFoldingMargin, BorderLayout.EAST);
    }

    scrollPane.setRowHeaderView(leftMargin);

    JPanel mainPanel = new JPanel(new BorderLayout());

    mainPanel.add(scrollPane, BorderLayout.CENTER);
    // The status bar sits below the scroll pane, so it does not scroll with the text.
    mainPanel.add(statusBar.getPanel(), BorderLayout.SOUTH);

    // set up synch code for text selection
    _context.getModel().addModelListener( new DemoTextSelectionSynchronizer(
      sourceComponent ) );

    return mainPanel;
  }

  /**
   *  Private helper function which creates the
   *  recorded transactions source text widget.
   *
   * <p>
   * @return  A component for the recorder tab.
   */
  private Component _createRecordTransactionsComponent() {
    BasicEditorPane component = new BasicEditorPane();

    // The name only selects language support for the recorded text; no such file is read.
    component.setLanguageSupport("foo.java");

    RecorderWithDocument recorder =
      new RecorderWithDocument(component.getDocument());

    _context.addUndoableEditListener(recorder);

    JScrollPane pane = new JScrollPane(component);

    pane.setName(_RECORDING_NAME);
    return pane;
  }

  /**
   *  Returns the split orientation used for the given border location.
   */
  private int _getOrientationForLocation(Object location) {

    if (BorderLayout.NORTH.equals(location) ||
        BorderLayout.SOUTH.equals(location)) {
      return JSplitPane.HORIZONTAL_SPLIT;
    } else {
      return JSplitPane.VERTICAL_SPLIT;
    }
  }

  /**
   *  Returns the XmlGui object associated with this component.
   *  Returns <code>null</code> if no such object could be queried from the
   *  component.
   *
   *  @param component can be <code>null</code>
   *  @return the Gui associated with this component, <code>null</code> if
   *           no such GUI
   */
  private XmlGui _getXmlGui (Component component) {
    // A null component fails instanceof and yields null.
    if (component instanceof JComponent){
      return (XmlGui)((JComponent)component).getClientProperty(_XML_GUI_KEY);
    }
    return null;
  }

  /**
   *  Returns a List of XmlGui objects associated with this component and all
   *  for all its childes (recursively).
   *
   *  @param component can be <code>null</code>
   *  @return the Guis found, an empty list if there are none
   */
  private List _getGuisRecursive(Component component){
    List list = new LinkedList();
    _getGuisRecursiveImpl(list, component);
    return list;
  }

  private void _getGuisRecursiveImpl(List list, Component component){
    XmlGui gui  = _getXmlGui(component);
    if (gui != null) list.add(gui);
    if (component instanceof Container) {
      Container container = (Container) component;
      // Depth-first, with a parent's GUI listed before those of its children.
      for (int i=0; i<container.getComponentCount(); i++) {
         _getGuisRecursiveImpl(list, container.getComponent(i));
      }
    }
  }

  /**
   *  Give all GUIs in component the chance to update their state.
   */
  private void _showGuis(Component c) {
    if (c != null) {
      List guis = _getGuisRecursive(c);
      for (Iterator itor=guis.iterator(); itor.hasNext(); ) {
        ((XmlGui)itor.next()).shown();
      }
    }
  }


  /**
   *  Give all GUIs in component the chance to clear their state.
   */
  private void _hideGuis(Component c) {
    if (c != null) {
      List guis = _getGuisRecursive(c);
      for (Iterator itor=guis.iterator(); itor.hasNext(); ) {
        ((XmlGui)itor.next()).hidden();
      }
    }
  }

  /******************************************************************************
   *  Nesting class - A Runnable responsible for showing the main app frame.
   *
   *  Use invokeLater() to run this after all components are in place.
   *****************************************************************************/
  private class ShowAppFrame implements Runnable {

    /**
     *   Shows the frame and the GUIs of the selected tab.
     */
    public void run() {
      _appFrame.setVisible (true);
      // This records the tab shown at start-up, so the first real tab change in stateChanged hides
      // exactly these GUIs.
      _lastVisibleTab = _tabs.getSelectedComponent();
      _showGuis(_lastVisibleTab);
    }

  }

  private XmlGui _activeGui = null;

  /**
   *  Nesting class
   *  Used to activate and deactivate GUIs when a component on the UI for the
   *  GUI gets the focus.  This is used for knowing which component currently
   *  has the focus, and responding to events.
   */
  private class GuiActivationHandler
               implements FocusListener, ComponentListener, HierarchyListener,
                          PropertyChangeListener {

    private Component _target;

    public GuiActivationHandler(Component target) {
      _target = target;
      target.addFocusListener(this);
      // focus goes inside the target (the JTree in its JScrollPane), not to it: claim the GUI then
      KeyboardFocusManager.getCurrentKeyboardFocusManager().
        addPropertyChangeListener("permanentFocusOwner", this);
      target.addComponentListener(this);
      target.addHierarchyListener(this);
    }

    /**------------------------------------------------- FocusListener impl ---*/

    public void focusGained(FocusEvent e) {
      XmlGui focusedGui = _getXmlGui(e.getComponent());
      _context.setActiveGui(focusedGui);
    }

    public void focusLost(FocusEvent e) {
      XmlGui unfocusedGui = _getXmlGui(e.getComponent());
      // The active GUI is cleared only when the GUI losing focus is the active one. If another GUI
      // has already claimed activation through focusGained or propertyChange, a late focusLost
      // leaves that claim in place.
      if (_context.getActiveGui() == unfocusedGui) {
        _context.setActiveGui(null);
      }
    }

    /**---------------------------------------- PropertyChangeListener impl ---*/

    public void propertyChange(PropertyChangeEvent e) {
      // isDescendingFrom is also true when the new focus owner is _target itself. If _target
      // carries no GUI key, this sets the active GUI to null.
      if (e.getNewValue() instanceof Component &&
          SwingUtilities.isDescendingFrom((Component)e.getNewValue(), _target)) {
        _context.setActiveGui(_getXmlGui(_target));
      }
    }

    /**--------------------------------------------- ComponentListener impl ---*/

    public void componentResized(ComponentEvent e) {}
    public void componentMoved(ComponentEvent e) {}

    public void componentShown(ComponentEvent e) {
      _handleShown();
    }

    public void componentHidden(ComponentEvent e) {
      _handleHidden();
    }

    /**------------------------------------------- HierarchyListener impl ---*/

    public void hierarchyChanged(HierarchyEvent e) {
      if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0) {
        if (_target.isShowing()) {
          _handleShown();
        } else {
          _handleHidden();
        }
      }
      // the target's window is disposed: let go of the focus manager
      if ((e.getChangeFlags() & HierarchyEvent.DISPLAYABILITY_CHANGED) != 0 &&
          !_target.isDisplayable()) {
        // Once the target stops being displayable, the focus-manager listener is removed and is
        // never re-added. After that, only focus on the target itself activates its GUI.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().
          removePropertyChangeListener("permanentFocusOwner", this);
      }
    }

    /*-------------------------------------------------------------------------
      Private functions
     -------------------------------------------------------------------------*/

    private void _handleHidden() {
      XmlGui hiddenGui = _getXmlGui(_target);
      if (_context.getActiveGui() == hiddenGui) {
        _context.setActiveGui(null);
      }
    }

    private void _handleShown() {
      // The fallback applies only when no GUI is active. It picks the layout editor whichever
      // target was shown, and only while the layout editor is on screen.
      if (_context.getActiveGui() == null) {
        XmlGui layoutEditorGui =
          _context.getGui(XmlUsage.LAYOUT_EDITOR);
        if (layoutEditorGui instanceof ComponentXmlGui) {
          Component layoutComponent =
            ((ComponentXmlGui)layoutEditorGui).getComponent();
          if (layoutComponent.isShowing()) {
            _context.setActiveGui(layoutEditorGui);
          }
        }
      }
    }
  }

  /**
   *  A nested class to listen to document change events and update a
   *  Document that records the UndoableEditEvents to allow creation
   *  of test-cases for the active document.
   */
  private static class RecorderWithDocument
                extends MakeTestCaseUndoableEditListener {

    private final Document _doc;

    public RecorderWithDocument(Document doc) {
      _doc = doc;
    }

    public void undoableEditHappened(UndoableEditEvent event) {
      super.undoableEditHappened(event);
      StringBuffer buf = getOutput();
      try {
        // Text is always appended at the end of the recorder document. The checked exceptions from
        // insertString are rethrown unchecked.
        _doc.insertString(_doc.getLength(), buf.toString(), null);
      } catch (Exception e) {
        throw new UnhandledException(e);
      }
      // The recorder output buffer is emptied after each event. Otherwise the next event would
      // append all earlier text again.
      buf.delete(0, buf.length());
    }
  }

  /*****************************************************************************
   * RegisterSchemaAction.
   ****************************************************************************/
  private class RegisterSchemaAction extends BaseAction {
  
    public RegisterSchemaAction() {
     // The mnemonic is the label's first character, with Ctrl+R as the accelerator.
     super (_REGISTER_SCHEMA_ITEM,
            _REGISTER_SCHEMA_ITEM.charAt(0),
            KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK),
            "registerSchema", // resource key
            null);
    }
  
    public void actionPerformed(ActionEvent ae) {  
      JFileChooser fileDialog = new JFileChooser();
      int ret = fileDialog.showOpenDialog(_appFrame);
      // A cancelled dialog does nothing. Any failure while adding the schema is printed, and the
      // action ends.
      if (ret == JFileChooser.APPROVE_OPTION) {
    try {
          File file = fileDialog.getSelectedFile();
          SchemaGrammarProvider gp = DemoXmlContext.getSharedGrammarProvider();
          gp.addSchema(file.toURL());
    } catch (Exception e) {
          e.printStackTrace();
    }
      }
    }
  }
  /*****************************************************************************
   * A private nesting class used for storing the information about the different
   * locations from where different usages are shown.
   ****************************************************************************/
  private static class UsagesAndLocation {
    public final XmlUsage[] usages;
    public final Object location;

    public UsagesAndLocation(Object loc, XmlUsage[] u) {
      usages = u;
      location = loc;
    }

    public UsagesAndLocation(Object loc, XmlUsage u) {
      // Single usages are wrapped into an array so that every instance holds its usages as one
      // array.
      this(loc, new XmlUsage[]{u});
    }

    public UsagesAndLocation(Object loc, XmlUsage u1, XmlUsage u2) {
      this(loc, new XmlUsage[]{u1, u2});
    }

    public UsagesAndLocation(Object loc, XmlUsage u1, XmlUsage u2, XmlUsage u3) {
      this(loc, new XmlUsage[]{u1, u2, u3});
    }
  }

  private class PreferencesAction extends BaseAction {
    public PreferencesAction() {
      super("Preferences",
            'P',
            KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK),
            "preferences",
            null);
    }

    public void actionPerformed(ActionEvent ae) {
      JEWTDialog dlg = JEWTDialog.createDialog(_appFrame,
                                               "Preferences",
                                               3);
      dlg.setModal(true);
      dlg.setContent(_preferencePanel);
      // The panel is loaded before the modal dialog runs, and its values are saved only when
      // runDialog returns true.
      _preferencePanel.load(_context.getPreferenceManager());

      boolean ok = dlg.runDialog();
      if (ok) {
        _preferencePanel.save(_context.getPreferenceManager());
      }
    }
  }
}
