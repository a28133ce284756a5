/*
 * Builds a Swing XML editor around a BasicEditorPane. main reads an optional -schema path and a
 * file name, adds the schema to the shared grammar provider, then constructs the demo. The
 * constructor installs editor plugins, sets XML editing preferences, builds menus whose labels,
 * mnemonics and accelerators come from the resource bundle and whose actions come from
 * XMLDemoActions by name, and finally opens the initial file. openFile replaces the DemoXmlContext
 * and its completion and tooltip plugins for each loaded document, and saveFile writes the pane's
 * text buffer to disk. Both keep the title, last file and saved flag current for the actions,
 * which read them through the protected accessors.
 */
package oracle.bali.xml.editor.demo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;

import oracle.bali.xml.dom.buffer.DefaultDocumentScannerFactory;
import oracle.bali.xml.dom.buffer.DocumentScannerFactory;
import oracle.bali.xml.editor.XMLLanguageModule;
import oracle.bali.xml.editor.insight.XMLCompletionInsightProvider;
import oracle.bali.xml.editor.insight.tooltip.XMLTooltipInsightProvider;
import oracle.bali.xml.editor.plugins.AutomaticEndTagProvider;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;
import oracle.bali.xml.gui.demo.DemoXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.PopupManager;
import oracle.javatools.editor.ToolTipProvider;
import oracle.javatools.editor.gutter.LineGutterPlugin;
import oracle.javatools.editor.plugins.BraceMatchingPlugin;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.javatools.editor.plugins.FindHighlightPlugin;
import oracle.javatools.editor.plugins.StatusBarPlugin;

/**
 * This demo exhibits how to create a simple XML-aware editor pane wired to
 * an XML context with completion and tooltip insight.
 */
public final class XMLEditorDemo
    implements PopupManager, ToolTipProvider
{
  /**
   * These colors are applied to the pane's caret, selected text and selection background in the
   * constructor.
   */
  public static final Color CARET_COLOR = Color.black;
  public static final Color SELECTION_TEXT_COLOR = Color.white;
  public static final Color SELECTION_COLOR = Color.blue;

  // Look for the -schema switch in the command line...
  public static final String SCHEMA_SWITCH = "-schema";

  /**
   * Parses the command line and starts the demo editor.
   */
  public static void main(String[] args)
  {
    String schemaArg = null;
    String fileArg = null;

    // "-schema" consumes the next argument as the schema path, and any other non-null argument
    // becomes the file name, with the last one winning. For example, {"a.xml", "-schema", "s.xsd",
    // "b.xml"} yields schemaArg "s.xsd" and fileArg "b.xml". A trailing "-schema" with no value is
    // ignored and is not taken as a file name.
    for (int iter = 0; iter < args.length; iter ++)
    {
      String argument = args[iter];
      if(argument != null)
      {
        boolean isArgument = false;

        if (argument.equals(SCHEMA_SWITCH))
        {
          if (iter + 1 < args.length)
          {
            schemaArg = args[iter + 1];
            // Skips the consumed schema value so the next pass does not read it as the file name.
            iter ++;
          }

          isArgument = true;
        }

        if (!isArgument)
        {
          fileArg = argument;
        }
      }
    }

    // Runs before the constructor, so the schema is added to the shared grammar provider before
    // the first DemoXmlContext is created in openFile.
    _registerInitialSchema(schemaArg);

    new XMLEditorDemo(fileArg);
  }

  public XMLEditorDemo(String filename)
  {
    // set the Olaf Look and Feel
    try
    {
      // A failure to set the look and feel is ignored, and the demo keeps the current one.
      UIManager.setLookAndFeel("oracle.bali.ewt.olaf.OracleLookAndFeel");
    }
    catch (Throwable t) {}


    // the container
    this.mainPanel = new JPanel(new BorderLayout());

    // the editor pane
    this.editorPane = new BasicEditorPane();
    this.editorPane.setCaretColor(CARET_COLOR);
    this.editorPane.setSelectedTextColor(SELECTION_TEXT_COLOR);
    this.editorPane.setSelectionColor(SELECTION_COLOR);
    // This object shows the right-click menu through showPopup and hidePopup, and supplies hover
    // text through getToolTipText.
    this.editorPane.addPopupManager(this);
    this.editorPane.addToolTipProvider(this);

    // install the BraceMatchPlugin in the editor
    this.editorPane.installPlugin(new BraceMatchingPlugin());

    // install the FindHighlightPlugin in the editor
    final EditorPlugin findPlugin = new FindHighlightPlugin();
    // The same plugin instance is later stored under the pane's "finder" property.
    this.editorPane.installPlugin(findPlugin);

    // install the StatusBarPlugin in the editor; its panel is added to the mainPanel below
    final StatusBarPlugin statusBar = new StatusBarPlugin(this.editorPane.getFont());
    // The status bar takes the pane's font, and its panel is placed south of the scroll pane
    // further down.
    this.editorPane.installPlugin(statusBar);

    // register uix file type
    XMLLanguageModule.registerFileType("uix");

    // create and init the language module
    new XMLLanguageModule();

    // install the automatic end tag provider
    AutomaticEndTagProvider endTagProvider = new AutomaticEndTagProvider();
    this.editorPane.installPlugin(endTagProvider);

    // prefs to add the end tag and auto insertion of required attributes
    EditorProperties.getProperties().putBooleanProperty(
      "XMLLanguageModule.END_TAG", true );
    // These preferences go into the shared EditorProperties object rather than onto this pane.
    EditorProperties.getProperties().putBooleanProperty(
      "XMLLanguageModule.REQUIRED_ATTRIBUTE_INSERTION", true );

    // prefs to enable smart indent
    EditorProperties.getProperties().putBooleanProperty(
    "XMLLanguageModule.SMART_INDENT", true);
    
    // set the finder...
    this.editorPane.putProperty("finder", findPlugin);

    // create the scrollpane and add the editor pane
    this.scrollPane = new JScrollPane(this.editorPane);

    this.scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    final JViewport viewport = this.scrollPane.getViewport();
    // Sets the viewport to blit scrolling, which copies already painted pixels when the view
    // scrolls.
    viewport.setScrollMode(JViewport.BLIT_SCROLL_MODE);

    // the line gutter
    final LineGutterPlugin lineGutter = new LineGutterPlugin();
    this.editorPane.installPlugin(lineGutter);
    // The gutter is both installed as a plugin and set as the row header, so its line numbers
    // scroll vertically with the text.
    this.scrollPane.setRowHeaderView(lineGutter);

    // the scrollpane and status bar
    this.mainPanel.add(this.scrollPane, BorderLayout.CENTER);
    this.mainPanel.add(statusBar.getPanel(), BorderLayout.SOUTH);

    // the frame
    this.mainFrame = new JFrame();
    this.mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    this.mainFrame.getContentPane().add(this.mainPanel);

    // the demo actions
    demoActions = new XMLDemoActions(this);

    // create the menubar and popup menus
    menuBar = createMenuBar();
    // The popup menu is built here, before the frame is shown, so it exists by the time showPopup
    // can be called.
    popupMenu = createPopupMenu();
    this.mainFrame.setJMenuBar(menuBar);

    this.mainFrame.pack();
    // Calling setSize after pack replaces the packed size with a fixed 640 x 480 frame.
    this.mainFrame.setSize(640, 480);
   
    // create a file to open
    File initialFile = null;
    // With no file argument, "untitled.xml" in the working directory is opened. mustExist is
    // false, so a missing file is not an error and only leaves the document marked unsaved.
    if(filename != null)
      initialFile = new File(filename);
    else
      initialFile = new File(UNTITLED_DOCUMENT);
    
    openFile(initialFile, false);

    // all done
    this.mainFrame.setVisible(true);
  }

  private JMenuBar createMenuBar()
  {
    JMenuBar mb = new JMenuBar();

    mb.add(createFileMenu());
    mb.add(createEditMenu());
    mb.add(createSearchMenu());
    mb.add(createSchemaMenu());

    return mb;
  }

  /**
   * The popup uses the same action names as the Edit menu but builds its own DemoMenuItem
   * instances.
   */
  private JPopupMenu createPopupMenu()
  {
    JPopupMenu pm = new JPopupMenu();

    DemoMenuItem cutItem = createMenuItem("CUT",
                                          "cut-to-clipboard");
    DemoMenuItem copyItem = createMenuItem("COPY",
                                           "copy-to-clipboard");
    DemoMenuItem pasteItem = createMenuItem("PASTE",
                                            "paste-from-clipboard");
    DemoMenuItem selectAllItem = createMenuItem("SELECTALL",
                                                "select-all");

    pm.add(cutItem);
    pm.add(copyItem);
    pm.add(pasteItem);
    pm.addSeparator();
    pm.add(selectAllItem);

    return pm;
  }

  private JMenu createFileMenu()
  {
    String menuLabel = getResourceString("FILE_MENU");
    char menuMnemonic = getResourceMnemonic("FILE_MNEMONIC");

    JMenu menu = new JMenu(menuLabel);

    // getResourceMnemonic returns '\0' for a missing key, which means no mnemonic is set.
    if (menuMnemonic != '\0')
    {
      menu.setMnemonic(menuMnemonic);
    }

    DemoMenuItem newItem =
      createMenuItem("NEW", "new-document");
    DemoMenuItem openItem =
      createMenuItem("OPEN", "open-document");
    DemoMenuItem saveItem =
      createMenuItem("SAVE", "save-document");
    DemoMenuItem saveAsItem =
      createMenuItem("SAVEAS", "saveas-document");
    DemoMenuItem exitItem = createMenuItem("EXIT", "exit-program");

    menu.add(newItem);
    menu.add(openItem);
    menu.addSeparator();
    menu.add(saveItem);
    menu.add(saveAsItem);
    menu.addSeparator();
    menu.add(exitItem);

    return menu;
  }

  private JMenu createEditMenu()
  {
    String menuLabel = getResourceString("EDIT_MENU");
    char menuMnemonic = getResourceMnemonic("EDIT_MNEMONIC");

    JMenu menu = new JMenu(menuLabel);

    if (menuMnemonic != '\0')
    {
      menu.setMnemonic(menuMnemonic);
    }

    DemoMenuItem undoItem = createMenuItem("UNDO", "undo-edit");
    DemoMenuItem redoItem = createMenuItem("REDO", "redo-edit");
    DemoMenuItem cutItem = createMenuItem("CUT", "cut-to-clipboard");
    DemoMenuItem copyItem = createMenuItem("COPY", "copy-to-clipboard");
    DemoMenuItem pasteItem = createMenuItem("PASTE", "paste-from-clipboard");
    DemoMenuItem selectAllItem = createMenuItem("SELECTALL", "select-all");

    menu.add(undoItem);
    menu.add(redoItem);
    menu.addSeparator();
    menu.add(cutItem);
    menu.add(copyItem);
    menu.add(pasteItem);
    menu.addSeparator();
    menu.add(selectAllItem);

    return menu;
  }

  private JMenu createSearchMenu()
  {
    String menuLabel = getResourceString("SEARCH_MENU");
    char menuMnemonic = getResourceMnemonic("SEARCH_MNEMONIC");

    JMenu menu = new JMenu(menuLabel);

    if (menuMnemonic != '\0')
    {
      menu.setMnemonic(menuMnemonic);
    }

    DemoMenuItem findItem = createMenuItem("FIND", "find");
    DemoMenuItem findAgainItem = createMenuItem("FIND_AGAIN", "find-again");

    menu.add(findItem);
    menu.add(findAgainItem);

    return menu;
  }

  private JMenu createSchemaMenu()
  {
    String menuLabel = getResourceString("SCHEMA_MENU");
    char menuMnemonic = getResourceMnemonic("SCHEMA_MNEMONIC");

    JMenu menu = new JMenu(menuLabel);

    if (menuMnemonic != '\0')
    {
      menu.setMnemonic(menuMnemonic);
    }

    DemoMenuItem manageItem = createMenuItem("MANAGE", "manage-schemas");
    DemoMenuItem proxyItem = createMenuItem("PROXY", "proxy");

    menu.add(manageItem);
    menu.add(proxyItem);

    return menu;
  }

  /**
   * Resource keys are derived from itemName. For example, "CUT" reads CUT_ITEM, CUT_MNEMONIC and
   * CUT_KEYSTROKE. A missing label shows as "<NOT FOUND>", and a missing mnemonic or keystroke is
   * simply not set.
   */
  private DemoMenuItem createMenuItem(String itemName, String actionName)
  {
    String itemLabel = getResourceString(itemName + "_ITEM");
    char itemMnemonic = getResourceMnemonic(itemName + "_MNEMONIC");
    KeyStroke itemKey = getResourceKeyStroke(itemName + "_KEYSTROKE");
    Action action = demoActions.findAction(actionName);

    DemoMenuItem item = new DemoMenuItem(itemLabel, action);

    if (itemMnemonic != '\0')
    {
      item.setMnemonic(itemMnemonic);
    }

    if (itemKey != null)
    {
      item.setAccelerator(itemKey);
    }

    return item;
  }

  /**
   * A JMenuItem that follows the enabled state of its action.
   */
  public static final class DemoMenuItem
    extends JMenuItem
    implements PropertyChangeListener
  {
    /**
     * Creates a menu item with the given label and action.
     */
    public DemoMenuItem(String label, Action action)
    {
      // With an action, the item uses the action's NAME as its action command, fires the action on
      // click, and listens to the action so its enabled state follows the action's. With a null
      // action, the item is a plain enabled label.
      super(label);

      this.action = action;

      if (action != null)
      {
        setActionCommand((String)action.getValue(Action.NAME));
        addActionListener(action);
        PropertyChangeListener listener = createActionPropertyChangeListener(action);
        action.addPropertyChangeListener(listener);
        setEnabled(action.isEnabled());
      }
    }

    /**
     * Returns the item itself, so the action's property events reach propertyChange below.
     */
    protected PropertyChangeListener createActionPropertyChangeListener(Action action)
    {
      return this;
    }

    /**
     * Only "enabled" changes are mirrored, and the new value is expected to be a Boolean.
     */
    public void propertyChange(PropertyChangeEvent event)
    {
      if (event.getPropertyName().equals("enabled"))
      {
        Boolean enabledState = (Boolean)event.getNewValue();
        this.setEnabled(enabledState.booleanValue());
        this.repaint();
      }
    }

    private Action action;
  }

  /**
   * A missing key yields the RESOURCE_NOT_FOUND sentinel instead of throwing, and callers test for
   * that sentinel.
   */
  protected String getResourceString(String key)
  {
    String value;

    try
    {
      value = resources.getString(key);
    }
    catch (MissingResourceException e)
    {
      value = RESOURCE_NOT_FOUND;
    }

    return value;
  }

  /**
   * The mnemonic is the first character of the value. For example, "File" gives 'F'.
   */
  protected char getResourceMnemonic(String key)
  {
    String value = getResourceString(key);

    if (value.equals(RESOURCE_NOT_FOUND))
      return '\0';
    else
      return value.charAt(0);
  }

  /**
   * The value is parsed by KeyStroke.getKeyStroke(String), for example "control S". A string it
   * cannot parse yields null, which createMenuItem treats as no accelerator.
   */
  private KeyStroke getResourceKeyStroke(String key)
  {
    String value = getResourceString(key);

    if (value.equals(RESOURCE_NOT_FOUND))
      return null;
    else
      return KeyStroke.getKeyStroke(value);
  }

  /**
   * Sets the frame title.
   */
  protected void setTitle(String filename)
  {
    // A null name falls back to the untitled name and marks the document unsaved. Otherwise the
    // title reads "<DEMO_NAME> - /path/a.xml".
    if (filename == null)
    {
      filename = UNTITLED_DOCUMENT;
      this._saved = false;
    }

    final String title =
      getResourceString("DEMO_NAME") + " - " + filename;

    this.mainFrame.setTitle(title);

    // Get the document..
    final BasicDocument document = (BasicDocument)this.editorPane.getDocument();
    // The file name also selects the document's language support. openFile calls this after
    // setDocument, so it applies to the new document.
    document.setLanguageSupport(filename);
  }

  /**
   * Open a file.
   */
  protected void openFile(File file, boolean mustExist)
  {
    // Only callers that pass mustExist get this check. If resolving the canonical path itself
    // fails, that IOException is shown instead.
    if (mustExist && !file.exists())
    {
      try
      {
        _showOptionPane(new FileNotFoundException(file.getCanonicalPath()));
      }
      catch (IOException ioE)
      {
        _showOptionPane(ioE);
      }

      return;
    }

    try
    {
      // The old context is kept until the pane shows the new document, and it is disposed only as
      // the last step.
      DemoXmlContext oldContext = this._xmlContext;

      // The old insight plugins are bound to the old context, so they are removed and replaced for
      // every opened file.
      if (this._insightPlugin != null)
      {
        this.editorPane.deinstallPlugin(this._insightPlugin);
      }

      if (this._tooltipPlugin != null)
      {
        this.editorPane.deinstallPlugin(this._tooltipPlugin);
      }

      this._xmlContext = new DemoXmlContext(file, Locale.getDefault());
      // The context is initialized and given a model before the providers are created and before
      // its source document is read.
      this._xmlContext.finishInitialization();
      this._xmlContext.setModel(new XmlModel());


      //Define the buffer factory
      DocumentScannerFactory factory = new DefaultDocumentScannerFactory();
      this._insightPlugin = new XMLCompletionInsightProvider(this._xmlContext, factory);
      this._tooltipPlugin = new XMLTooltipInsightProvider(this._xmlContext, factory);

      // The new document is set before the new plugins are installed, so they attach to a pane
      // already showing it.
      this.editorPane.setDocument(this._xmlContext.getSourceDocument());

      this.editorPane.installPlugin(this._insightPlugin);
      this.editorPane.installPlugin(this._tooltipPlugin);

      this.setTitle(file.getCanonicalPath());
      this.setLastFile(file);
      // The document counts as saved only when the file exists on disk, so a new untitled file
      // starts unsaved.
      this._saved = file.exists();

      // Refreshes the save action through its update method once the file, title and saved flag
      // are set.
      _updateSave();

      if (oldContext != null)
      {
        oldContext.dispose();
      }
    }
    catch (Exception e)
    {
      // Any failure is shown in a dialog. Fields already reassigned stay as they are, and the old
      // context is not disposed.
      _showOptionPane(e);
    }
  }

  /**
   * Save the document to the specified file.
   */
  protected void saveFile(File file)
  {
    // Passing a null file does nothing.
    if (file == null)
    {
      return;
    }

    Writer writer = null;

    try
    {
      writer = new FileWriter(file);

      final BasicDocument document = (BasicDocument)this.editorPane.getDocument();
      final TextBuffer textBuffer = document.getTextBuffer();

      textBuffer.write(writer);
      // The writer is closed again in finally, and closing a FileWriter that is already closed has
      // no effect.
      writer.close();

      // The title, last file and saved flag change only after the whole buffer has been written.
      this.setTitle(file.getCanonicalPath());
      this.setLastFile(file);

      this._updateSave();
      this._saved = true;
    }
    catch (FileNotFoundException e)
    {
      // FileNotFoundException is a subclass of IOException, so it must be caught first to get its
      // own handler.
      _showOptionPane(e);
    }
    catch (IOException e)
    {
      _showOptionPane(e);
    }
    finally
    {
      try
      {
        if (writer != null)
        {
          writer.close();
        }
      }
      catch (IOException ioE)
      {
      }
    }
  }

  /**
   * Returns the editor.
   */
  protected BasicEditorPane getEditorPane()
  {
    return this.editorPane;
  }

  /**
   * Returns true if the document has been saved successfully.
   */
  protected boolean isSaved()
  {
    return this._saved;
  }

  protected File getLastFile()
  {
    return this._lastFile;
  }

  protected void setLastFile(File file)
  {
    this._lastFile = file;
  }

  protected JFrame getMainFrame()
  {
    return this.mainFrame;
  }

  // for the command line - schema switch
  private static void _registerInitialSchema(String schemaArg)
  {
    // With no -schema argument, nothing is registered.
    if (schemaArg == null)
    {
      return;
    }

    URL schemaURL = null;

    try
    {
      String filename;

      // Create a file object
      filename = schemaArg;
      File aFile = new File(filename);
      // The canonical path makes a relative name absolute. A Unix path such as "/home/u/s.xsd"
      // becomes "file:/home/u/s.xsd", and a name such as "C:\s\a.xsd" becomes "file:/C:\s\a.xsd".
      filename = aFile.getCanonicalPath();

      // Create a URL from the filename (the filename is tricky on unices)
      if (filename.charAt(0) == '/')
      {
        filename = "file:" + filename;
      }
      else
      {
        // Windows name
        filename = "file:/" + filename;
      }

      // Create a URL from the file..
      schemaURL = new URL(filename);
    }
    catch (Exception e)
    {
      // On failure the URL stays null, so the registration below is skipped and the demo still
      // starts.
      System.out.println("Could not locate schema file.  " + e.getMessage());
      schemaURL = null;
    }

    if (schemaURL != null)
    {
      try
      {
        // Add the schema to the default schema collection
        SchemaGrammarProvider gp = DemoXmlContext.getSharedGrammarProvider();
        gp.addSchema(schemaURL);
      }
      catch (GrammarException sE)
      {
        // A schema the grammar provider rejects is printed, and startup continues without it.
        sE.printStackTrace();
      }
    }
  }

  private void _showOptionPane(Throwable t)
  {
    // The dialog shows the localized message as its text and the exception's toString as its
    // title.
    JOptionPane.showMessageDialog(this.getMainFrame(),
                                  t.getLocalizedMessage(),
                                  t.toString(),
                                  JOptionPane.ERROR_MESSAGE);
  }

  private void _updateSave()
  {
    Action genericAction = demoActions.findAction("save-document");
    // The cast requires findAction("save-document") to return an XMLDemoActions.SaveAction. Any
    // other type throws ClassCastException.
    XMLDemoActions.SaveAction action =
      (XMLDemoActions.SaveAction)genericAction;

    action.update();
  }

  // Constants

  public static final String RESOURCE_FILE = "oracle.bali.xml.editor.demo.Resources";
  /**
   * A bundle value that literally equals this string is treated as missing.
   */
  public static final String RESOURCE_NOT_FOUND = "<NOT FOUND>";
  public static final String UNTITLED_DOCUMENT = "untitled.xml";

  // Members
  private DemoXmlContext          _xmlContext     = null;
  /**
   * Both insight plugins are replaced in each openFile call and are null until the first one.
   */
  private XMLCompletionInsightProvider _insightPlugin  = null;
  private XMLTooltipInsightProvider    _tooltipPlugin  = null;

  private JFrame            mainFrame;
  private JScrollPane       scrollPane;
  private JPanel            mainPanel;
  private BasicEditorPane   editorPane;
  private JMenuBar          menuBar;
  private XMLDemoActions    demoActions;
  private JPopupMenu        popupMenu;
  private File              _lastFile;
  /**
   * Set by openFile, saveFile and setTitle, and read by callers through isSaved.
   */
  private boolean           _saved;

  private static ResourceBundle resources;

  /**
   * Loads the bundle when the class is initialized, before main runs. If it is missing, the
   * process exits with status 1.
   */
  static
  {
    try
    {
      resources =
          ResourceBundle.getBundle(RESOURCE_FILE, Locale.getDefault());
    }
    catch (MissingResourceException e)
    {
      System.err.println("Could not find Resources.properties file.");
      System.exit(1);
    }
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  //  PopupManager interface
  //
  //////////////////////////////////////////////////////////////////////////////
  public void showPopup(BasicEditorPane editorPane, MouseEvent mouseEvent)
  {
    // The popup opens at the mouse position, in the pane's coordinates.
    this.popupMenu.show(editorPane, mouseEvent.getX(), mouseEvent.getY());
  }

  public void hidePopup(BasicEditorPane editorPane)
  {
    this.popupMenu.setVisible(false);
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  //  ToolTipProvider interface
  //
  //////////////////////////////////////////////////////////////////////////////
  public String getToolTipText(BasicEditorPane editorPane, MouseEvent mouseEvent, int offset)
  {
    // The tooltip text is always the document offset under the mouse. For example, offset 42 gives
    // "Offset: 42".
    return "Offset: " + offset;
  }
}
