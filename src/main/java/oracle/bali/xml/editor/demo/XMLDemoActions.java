/*
 * Registers the Swing actions of an XML editor demo under string keys: file new, open, save,
 * save-as and exit, undo and redo, clipboard and select-all commands passed on to the editor pane,
 * find and find-again, a schema list dialog and an HTTP proxy dialog. The constructor builds every
 * action into actionMap, and callers fetch them with findAction. Saving runs through save, then
 * saveFile, then editorDemo.saveFile, while trySave asks about unsaved edits before new, open and
 * exit may drop the buffer. UndoSupport and SaveAction each follow whichever document the editor
 * pane currently shows. Find options live in static fields, so find-again reuses the choices from
 * the last find dialog.
 */
package oracle.bali.xml.editor.demo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.TextAction;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

import oracle.bali.xml.editor.XMLLanguageModule;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;
import oracle.bali.xml.gui.demo.DemoXmlContext;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.ActionInvoker;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.plugins.FindHighlightPlugin;

/**
 * XMLDemoActions implements the actions used in the XML editor demo and
 * provides methods for users of the actions to access them.
 *
 * @see XMLEditorDemo
 */
public final class XMLDemoActions
{
  // action keys
  public static final String newActionName = "new-document";
  public static final String openActionName = "open-document";
  public static final String saveActionName = "save-document";
  public static final String saveAsActionName = "saveas-document";
  public static final String undoActionName = "undo-edit";
  public static final String redoActionName = "redo-edit";
  public static final String exitActionName = "exit-program";

  /**
   * Find and find-again are two instances of FindAction that differ only in their mode constant.
   */
  public static final String findActionName = "find";
  public static final String findAgainActionName = "find-again";  
  public static final String manageSchemaActionName = "manage-schemas";  
  public static final String proxyActionName = "proxy";

  /**
   * Source of the editor pane, main frame, localized strings, mnemonics and last-file state that
   * every action reads.
   */
  private XMLEditorDemo editorDemo;
  /**
   * Maps each key string to its Action; because it is a HashMap, adding a key a second time
   * replaces the earlier action.
   */
  private HashMap actionMap;
  /**
   * Holds the undo history of the document currently shown in the editor pane.
   */
  private UndoSupport _undoSupport;
  
  /**
   * Every action is registered before the undo listeners are attached, so updateUndoRedo, which
   * runs on the first edit, always finds the undo and redo actions.
   */
  public XMLDemoActions(XMLEditorDemo editorDemo)
  {
    this.editorDemo = editorDemo;
    actionMap = new HashMap();

    Action action = new NewAction();
    addAction(newActionName, action);  
    
    action = new OpenAction();
    addAction(openActionName, action);

    action = new SaveAction();
    addAction(saveActionName, action);    

    action = new SaveAsAction();
    addAction(saveAsActionName, action);

    action = new UndoAction();
    addAction(undoActionName, action);

    action = new RedoAction();
    addAction(redoActionName, action);

    action = new ExitAction();
    addAction(exitActionName, action);

    // For InvokerAction the map key and the action name are the same string, and that name is the
    // editor command the pane's ActionInvoker runs.
    action = new InvokerAction("cut-to-clipboard");
    addAction("cut-to-clipboard", action);

    action = new InvokerAction("copy-to-clipboard");
    addAction("copy-to-clipboard", action);

    action = new InvokerAction("paste-from-clipboard");
    addAction("paste-from-clipboard", action);

    action = new InvokerAction("select-all");
    addAction("select-all", action);
    
    action = new FindAction(findActionName, FindAction.FIND);
    addAction(findActionName, action);

    action = new FindAction(findAgainActionName, FindAction.FIND_AGAIN);
    addAction(findAgainActionName, action);

    action = new ManageSchemaAction();
    addAction(manageSchemaActionName, action);

    action = new ProxyAction();
    addAction(proxyActionName, action);

    // listen for document changes in order to 
    // update undo/redo enabled states

    _undoSupport = new UndoSupport();
    // The property listener lets UndoSupport move to a replacement document when the pane's
    // "document" property changes.
    editorDemo.getEditorPane().addPropertyChangeListener(_undoSupport);
    // The current document is attached directly because the property listener only sees later
    // document swaps.
    editorDemo.getEditorPane().getDocument().addUndoableEditListener(_undoSupport);
  }
  
  /**
   * Returns null for a key that was never registered.
   */
  public Action findAction (String actionKey)
  {
    return (Action) actionMap.get(actionKey);
  }
  
  public void addAction (String actionKey, Action action)
  {
    actionMap.put(actionKey, action);
  }

  /**
   * A buffer not yet tied to a file goes through the save chooser and saveFile's overwrite check;
   * otherwise it is written to the last file without any prompt. Cancelling the chooser saves
   * nothing.
   */
  void save()
  {
    if (!editorDemo.isSaved())
    {
      JFileChooser fileChooser = _createFileChooser();
      int result = fileChooser.showSaveDialog(getMainFrame());
      if(result == JFileChooser.APPROVE_OPTION)
        saveFile(fileChooser.getSelectedFile(), false);
    }
    else
    {
      // persist the file
      editorDemo.saveFile(editorDemo.getLastFile());
    }
  }

  /**
   * Asks before overwriting an existing file. Any answer other than Yes, including closing the
   * dialog, skips the write; the saveAs flag only picks the dialog title.
   */
  void saveFile(File file, boolean saveAs)
  {
    boolean save = true;
    if (file.exists())
    {
      String unformatedText = editorDemo.getResourceString("FILE_EXISTS");
      String name = null;
      try
      {
        // The canonical path is shown when it can be resolved; on IOException the bare file name
        // is used.
        name = file.getCanonicalPath();
      } catch (IOException ioe)
      {
        name = file.getName();
      }
      Object[] args = {name};
      // The FILE_EXISTS pattern receives the path as its argument {0}.
      MessageFormat format = new MessageFormat(unformatedText);
      String message = format.format(args);
      String titleKey = saveAs? "SAVEAS_ITEM": "SAVE_ITEM";
      String title = editorDemo.getResourceString(titleKey);
      if (JOptionPane.showConfirmDialog(
        getMainFrame(), message, title, JOptionPane.YES_NO_OPTION) !=
          JOptionPane.YES_OPTION)
      {
        save = false;
      }
    }

    if (save)
      editorDemo.saveFile(file);
  }

  /**
   * Returns true when the caller may go on and replace or quit the current buffer. An unmodified
   * buffer returns true with no dialog. No drops the edits and returns true, while Cancel or
   * closing the dialog returns false.
   */
  boolean trySave()
  {
    boolean ok = true;
    BasicDocument document = (BasicDocument) editorDemo.getEditorPane().
      getDocument();
    TextBuffer textBuffer = document.getTextBuffer();
    if (textBuffer.isModified())
    {
      // A buffer never saved has no file, so the prompt names it "untitled.xml".
      File file = editorDemo.isSaved()? editorDemo.getLastFile() : null;
      String unformatedText = editorDemo.getResourceString("SAVE_CHANGES");
      String name = null;
      try
      {
        name = file == null? "untitled.xml" : file.getCanonicalPath();
      } catch (IOException ioe)
      {
        name = file.getName();
      }
      Object[] args = {name};
      MessageFormat format = new MessageFormat(unformatedText);
      String message = format.format(args);
      int ret = JOptionPane.showConfirmDialog(getMainFrame(), message, null,
        JOptionPane.YES_NO_CANCEL_OPTION);
      switch (ret)
      {
        case JOptionPane.YES_OPTION:
          save();
          // The modified flag is read again after save, so if the buffer is still marked modified,
          // for example after the chooser was cancelled, ok is false and the caller stops.
          ok = !textBuffer.isModified();
          break;
        case JOptionPane.CANCEL_OPTION:
        case JOptionPane.CLOSED_OPTION:
          ok = false;
          break;
      }
    }
    return ok;
  }

  /**
   * Runs after each undoable edit and after each undo or redo, so the two actions track
   * UndoManager's state.
   */
  void updateUndoRedo()
  {
    Action undoAction = findAction(undoActionName);
    undoAction.setEnabled(_undoSupport.canUndo());

    Action redoAction = findAction(redoActionName);
    redoAction.setEnabled(_undoSupport.canRedo());

  }
  
  protected BasicEditorPane getEditorPane()
  {
    return editorDemo.getEditorPane();
  }
  
  protected JFrame getMainFrame()
  {
    return editorDemo.getMainFrame();
  }

 /**
   * File -> New
   */
  public class NewAction extends AbstractAction
  {
    /**
     * The action's name is set to its key string.
     */
    public NewAction()
    {
      super(newActionName);
    }

    // implement interface ActionListener
    public void actionPerformed(ActionEvent e)
    {
      // Only after trySave allows it is a File named untitled.xml passed to openFile, with false
      // as the second argument where OpenAction passes true.
      if (trySave())
      {
        File newFile = new File("untitled.xml");
        editorDemo.openFile(newFile, false);
      }
    }
  }

  /**
   * File->Open
   */
  public class OpenAction extends AbstractAction
  {
    public OpenAction()
    {
      super(openActionName);
    }

    public void actionPerformed(ActionEvent e)
    {
      // The buffer may be saved or abandoned before the chooser is shown; cancelling the chooser
      // leaves the current document open.
      if (trySave())
      {
        JFileChooser fileChooser = _createFileChooser();
        int result = fileChooser.showOpenDialog(getMainFrame());
        if(result == JFileChooser.APPROVE_OPTION)
        {
          File file = fileChooser.getSelectedFile();
          editorDemo.openFile(file, true);
        }
      }
    }
  }
  
  /**
   * Enabled only while the text buffer is marked modified. Until the first document event it keeps
   * AbstractAction's default enabled state.
   */
  public class SaveAction
    extends AbstractAction
    implements DocumentListener, PropertyChangeListener
  {
    public SaveAction()
    {
      super(saveActionName);

      // Like UndoSupport, it listens to the pane so its document listener can follow a document
      // swap.
      editorDemo.getEditorPane().addPropertyChangeListener(this);
      editorDemo.getEditorPane().getDocument().addDocumentListener(this);
    }

    // implement interface ActionListener
    public void actionPerformed(ActionEvent e)
    {
      save();
    }


    // implement interface DocumentListener
    public void insertUpdate(DocumentEvent e)
    {
      update();
    }

    public void removeUpdate(DocumentEvent e)
    {
      update();
    }

    public void changedUpdate(DocumentEvent e)
    {
      update();
    }


    // implement interface PropertyChangeListener
    public void propertyChange(PropertyChangeEvent e)
    {
      // Moves the document listener from the old document to the new one; the enabled state is not
      // recomputed here.
      String name = e.getPropertyName();
      if ("document".equals(name))
      {
        Document old = (Document) e.getOldValue();
        if (old != null)
          old.removeDocumentListener(this);

        Document newD = (Document) e.getNewValue();
        if (newD != null)
          newD.addDocumentListener(this);
      }
    }

    /**
     * Casts to BasicDocument, so the pane's document must be one.
     */
    public void update()
    {
      BasicDocument document = (BasicDocument) editorDemo.getEditorPane().
        getDocument();
      TextBuffer textBuffer = document.getTextBuffer();
      setEnabled(textBuffer.isModified());
    }
  }

  public class SaveAsAction extends AbstractAction
  {
    public SaveAsAction()
    {
      super(saveAsActionName);
    }

    // implement interface ActionListener
    public void actionPerformed(ActionEvent e)
    {
      // Always prompts for a target; the true flag only changes the title of the overwrite
      // confirmation.
      JFileChooser fileChooser = _createFileChooser();
      int result = fileChooser.showSaveDialog(getMainFrame());
      if(result == JFileChooser.APPROVE_OPTION)
        saveFile(fileChooser.getSelectedFile(), true);
    }
  }

  /**
   * File-> Exit
   */
  public class ExitAction extends AbstractAction
  {
    public ExitAction()
    {
      super(exitActionName);
    }

    // implement interface ActionListener
    public void actionPerformed(ActionEvent e)
    {
      // The JVM exits with status 0 only when trySave allows it; otherwise the window stays open.
      if (trySave())
        System.exit(0);
    }
  }

  public class UndoAction extends AbstractAction
  {
    public UndoAction()
    {
      super(undoActionName);
    }
    /**
     * A CannotUndoException is ignored, and enablement is refreshed either way.
     */
    public void actionPerformed(ActionEvent e)
    {
      try
      {
        _undoSupport.undo();
      }
      catch (CannotUndoException e1) {}
      updateUndoRedo();
    }
  }

  public class RedoAction extends AbstractAction
  {
    public RedoAction()
    {
      super(redoActionName);
    }

    /**
     * Mirrors UndoAction: a CannotRedoException is ignored, then enablement is refreshed.
     */
    public void actionPerformed(ActionEvent e)
    {
      try
      {
        _undoSupport.redo();
      }
      catch (CannotRedoException e1) {}
      updateUndoRedo();
    }
  }

  /**
   * Forwards to the editor pane's ActionInvoker the command whose name was given to the
   * constructor.
   */
  public class InvokerAction extends AbstractAction
  {
    public InvokerAction(String actionKey)
    {
      super(actionKey);
    }

    /**
     * Invokes the editor action whose key is this action's name.
     * @param e ignored event
     */
    public void actionPerformed(ActionEvent e)
    {
      ActionInvoker invoker = getEditorPane().getActionInvoker();
      // Action.NAME holds the key passed to the super constructor, for example
      // "copy-to-clipboard".
      invoker.invokeAction((String)getValue(Action.NAME));
    }
  }

  /**
   * Extends TextAction so getTextComponent can resolve the target from the event source, or from
   * the focused text component when the source is not a text component.
   */
  public class FindAction extends TextAction
  {
    public static final int FIND = 1;
    public static final int FIND_AGAIN = 2;
    
    /**
     * Either FIND or FIND_AGAIN; any other value makes actionPerformed throw
     * IllegalStateException.
     */
    private int findType;
    
    public FindAction(String actionName, int findType)
    {
      super(actionName);
      this.findType = findType;
    }
    
    public void actionPerformed (ActionEvent e)
    {
      // Returns quietly when no text component can be found; the target is assumed to be a
      // BasicEditorPane.
      BasicEditorPane target = (BasicEditorPane) getTextComponent(e);
      if (target== null) return;
      boolean localFromStart;
      switch (findType)
      {
        case FIND: 
        {
          // FIND stops when the dialog is cancelled; otherwise it uses the "from start" choice
          // just made.
          if (!displayDialog(target)) return;
          localFromStart = fromStart;
          break;
        }
        case FIND_AGAIN:
        {
          // Find-again always searches from the caret or selection, never from the document start,
          // even if the last dialog asked for that.
          localFromStart =  false;
          break;
        }          
        default: throw new IllegalStateException("Invalid find type: " + 
          findType);
      }
      
      // Beeps on empty text, which is the case when find-again runs before any find, since
      // searchText starts as "".
      if (searchText == null || searchText.length() == 0)
      {
        target.getToolkit().beep();
        return;      
      }
      // finds should always begin after selection except if told to find 
      // from start
      int offset;
      if (localFromStart)
      {
        offset = 0;
      }      
      else
      {
        offset = target.getCaretPosition();
        if (target.getSelectionStart() != target.getSelectionEnd())
        {
          // With a selection the search starts one past its start, so a match that is already
          // selected is skipped. With text selected from 10 to 15, the search begins at 11 and
          // finds the next occurrence, not the one at 10.
          offset = target.getSelectionStart() + 1;
        }      
      }
      // The pane is expected to carry a FindHighlightPlugin under the "finder" property.
      FindHighlightPlugin findPlugin = (FindHighlightPlugin)
        target.getProperty("finder");

      int offsetFound = findPlugin.findText(searchText, offset,
        searchForward, matchCase, wrapAround, wholeWordOnly, highlightAll);

      // The plugin returns -1 when no match is found; the user then gets a message instead of a
      // caret move.
      if (offsetFound == -1)
      {
        JFrame mainFrame = editorDemo.getMainFrame();
        String errorString = editorDemo.getResourceString(
            "FIND_DIALOG_NOT_FOUND");
        JOptionPane.showMessageDialog(mainFrame, errorString);
      }
      else
      {
        // Ensure that if the selected offset is not visible, that it will be
        // made so, by centering
        target.setCaretPositionCenter(offsetFound);
        // Setting and then moving the caret selects the match. A match at 40 for "abc" selects 40
        // to 43, and the center variants scroll it into view.
        target.moveCaretPositionCenter(offsetFound + searchText.length());
        target.requestFocus();
      }
    }
    
    /**
     * Shows the find dialog prefilled from the statics. OK copies every field back into the
     * statics and returns true; Cancel or closing leaves them unchanged and returns false.
     */
    private boolean displayDialog(BasicEditorPane editor)
    {
      String initialText = "";
      
      int start = editor.getSelectionStart();
      int end = editor.getSelectionEnd();
      
      if (start != end)
      {
        try
        {
          // The current selection seeds the search text, or "" if the range is rejected; without a
          // selection the previous search text is reused.
          initialText = editor.getDocument().getText(start, end-start);
        } catch (BadLocationException e)
        {
          initialText = "";
        }
      }
      else
      {
        initialText = searchText;
      }

      JTextField textField = new JTextField(initialText, 15);
      // Selecting the prefilled text lets typing replace it at once.
      textField.selectAll();
      String findLabelText = editorDemo.getResourceString(
        "FIND_DIALOG_LABEL");
      String matchCaseText = editorDemo.getResourceString(
        "FIND_DIALOG_MATCH_CASE");
      String wholeWordText = editorDemo.getResourceString(
        "FIND_DIALOG_WORD");      
      String beginDocText = editorDemo.getResourceString(
        "FIND_DIALOG_BEGIN_DOC");
      String searchForwardText = editorDemo.getResourceString(
        "FIND_DIALOG_SEARCH_FORWARD");
      String highlightText = editorDemo.getResourceString(
        "FIND_DIALOG_HIGHLIGHT");
      String wrapText = editorDemo.getResourceString(
        "FIND_DIALOG_WRAP");
                                
      JLabel findLabel = new JLabel(findLabelText);
      JCheckBox caseCheckBox = new JCheckBox(matchCaseText, matchCase);
      JCheckBox wordCheckBox = new JCheckBox(wholeWordText, wholeWordOnly);
      JCheckBox startCheckBox = new JCheckBox(beginDocText, fromStart);
      JCheckBox forwardCheckBox = new JCheckBox(searchForwardText,
        searchForward);
      JCheckBox highlightCheckBox = new JCheckBox(highlightText, 
        highlightAll);    
      JCheckBox wrapCheckBox = new JCheckBox(wrapText,
        wrapAround);
      
      JPanel jp1 = new JPanel();

      jp1.add(findLabel);
      jp1.add(textField);
      
      Box box = new Box(BoxLayout.Y_AXIS);
      box.add(caseCheckBox);
      box.add(startCheckBox);
      box.add(forwardCheckBox);
      box.add(highlightCheckBox);
      box.add(wrapCheckBox);
      box.add(wordCheckBox);
      
      JPanel jp2 = new JPanel(new BorderLayout());
      jp2.add(jp1, BorderLayout.CENTER);
      jp2.add(box, BorderLayout.SOUTH);
      
      String dialogTitle = editorDemo.getResourceString("FIND_DIALOG_TITLE");  

      // With null options, showOptionDialog returns OK_OPTION, CANCEL_OPTION or CLOSED_OPTION.
      int button = JOptionPane.showOptionDialog(
              editorDemo.getMainFrame(),
              jp2,
              dialogTitle,
              JOptionPane.OK_CANCEL_OPTION,              
              JOptionPane.PLAIN_MESSAGE, null,
              null, null);
      
      boolean result = false;
      switch (button)
      {
        case JOptionPane.OK_OPTION:
        {
          searchText = textField.getText();
          fromStart = startCheckBox.isSelected();       
          matchCase = caseCheckBox.isSelected();
          wholeWordOnly = wordCheckBox.isSelected();       
          searchForward = forwardCheckBox.isSelected();
          highlightAll = highlightCheckBox.isSelected();
          wrapAround = wrapCheckBox.isSelected();
          result = true;
          break;
        }
      }
      return result;        
    }
  }

  /**
   * Lists the shared provider's grammars as namespace and location rows. The Add button appends
   * rows for newly loaded schemas, and OK takes no further action.
   */
  public class ManageSchemaAction extends AbstractAction
  {
    public ManageSchemaAction()
    {
      super(manageSchemaActionName);
    }
    
    public void actionPerformed(ActionEvent e)
    {
      String title = editorDemo.getResourceString(
        "MANAGE_SCHEMA_TITLE");
      String labelString = editorDemo.getResourceString(
        "MANAGE_SCHEMA_LABEL");
      String addLabel = editorDemo.getResourceString(
        "MANAGE_SCHEMA_ADD");
      JPanel panel = new JPanel(new BorderLayout(3, 3));
      JLabel label = new JLabel(labelString);
      label.setDisplayedMnemonic(editorDemo.getResourceMnemonic(
        "MANAGE_SCHEMA_LABEL_MNEMONIC"));
      panel.add(BorderLayout.NORTH, label);
      final SchemaGrammarProvider grammarProvider = DemoXmlContext.
        getSharedGrammarProvider();
      // The provider's collection is copied into a list so rows can be filled by index.
      java.util.List grammars = new ArrayList(grammarProvider.getGrammars());
      int rowCount = grammars.size();
      // Overriding isCellEditable to return false makes the table read-only while still allowing
      // row selection.
      DefaultTableModel model = new DefaultTableModel(rowCount, 2)
      {
        public boolean isCellEditable(int row, int column)
        {
          return false;
        }
      };
      for (int i = 0; i < rowCount; i++)
      {
        Grammar g = (Grammar) grammars.get(i);
        model.setValueAt(g.getTargetNamespace(), i, 0);
        model.setValueAt(g.getLocation(), i, 1);
      }
      JTable table = new JTable(model);
      // The height grows with the row count. With 3 grammars it is (3+5)*20 = 160 pixels, at a
      // width of 400.
      Dimension prefSize = new Dimension(400, (rowCount+5) * 20);
      table.setPreferredScrollableViewportSize(prefSize);
      table.getTableHeader().setReorderingAllowed(false);
      String namespace = editorDemo.getResourceString(
        "MANAGE_SCHEMA_NAMESPACE_HEADER");
      String location = editorDemo.getResourceString(
        "MANAGE_SCHEMA_LOCATION_HEADER");
      table.getColumnModel().getColumn(0).setHeaderValue(namespace);
      table.getColumnModel().getColumn(1).setHeaderValue(location);
      table.getColumnModel().setColumnSelectionAllowed(false);
      table.setRowSelectionAllowed(true);
      JScrollPane scrollPane = new JScrollPane(table);
      label.setLabelFor(table);
      
      JPanel panel2 = new JPanel(new BorderLayout(3, 3));
      panel2.add(BorderLayout.CENTER, scrollPane);
      JButton addButton = new JButton(addLabel);
      addButton.setMnemonic(editorDemo.getResourceMnemonic(
        "MANAGE_SCHEMA_ADD_MNEMONIC"));
      JPanel panel3 = new JPanel(new BorderLayout(3, 3));
      panel3.add(BorderLayout.NORTH, addButton);
      JPanel panel4 = new JPanel(new BorderLayout(3, 3));
      panel3.add(BorderLayout.CENTER, panel4);
      
      panel2.add(BorderLayout.EAST, panel3);
      
      panel.add(BorderLayout.CENTER, panel2);

      // The pane is built by hand rather than through showOptionDialog so the Add listener can use
      // it as the parent of the add dialog.
      final JOptionPane pane = new JOptionPane(
        panel,
        JOptionPane.PLAIN_MESSAGE,
        JOptionPane.OK_CANCEL_OPTION, 
        null,
        null, null);
                    
      addButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // An empty set comes back on cancel or failure, and then no rows are added.
          Set newSchemas = _showAddDialog(pane);
          for (Iterator iter = newSchemas.iterator(); iter.hasNext();)
          {
            Grammar s = (Grammar) iter.next();
            Object[] data = new Object[]
            {
              s.getTargetNamespace(), s.getLocation()
            };
            model.addRow(data);
          }
        }
      });

      // Blocks until the dialog closes; the result does not change anything.
      int button = _showOptionDialog(
              pane,
              editorDemo.getMainFrame(),
              title);
      
      switch (button)
      {
        case JOptionPane.OK_OPTION:
        {
          break;
        }
      }
    }
    
    /**
     * Lets the user choose a local schema file or type a URL, loads it into the shared provider,
     * and returns the grammars added. An empty set comes back on cancel, empty input, a malformed
     * URL or a load error.
     */
    private Set _showAddDialog(Component parentComponent)
    {
      String title = editorDemo.getResourceString(
               "ADD_SCHEMA_TITLE");
      String labelString = editorDemo.getResourceString(
        "ADD_SCHEMA_LABEL");
      String fileString = editorDemo.getResourceString(
        "ADD_SCHEMA_FILE_LABEL");
      String urlString = editorDemo.getResourceString(
        "ADD_SCHEMA_URL_LABEL");
      String browseString = editorDemo.getResourceString(
        "ADD_SCHEMA_BROWSE");

      // A final copy so the browse listener can use the parent as the chooser's owner.
      final Component fileChooserParent = parentComponent;
      
      JPanel panel = new JPanel(new BorderLayout(3, 3));
      panel.add(BorderLayout.NORTH, new JLabel(labelString));
      JRadioButton fileBox = new JRadioButton(fileString);
      fileBox.setMnemonic(editorDemo.getResourceMnemonic(
        "ADD_SCHEMA_FILE_MNEMONIC"));
      fileBox.setSelected(true);
      // DisableTextField greys its background when disabled, which makes the inactive choice
      // visible.
      final JTextField fileField = new DisableTextField();
      fileField.setColumns(30);
      JButton browseButton = new JButton(browseString);
      browseButton.setMnemonic(editorDemo.getResourceMnemonic(
        "ADD_SCHEMA_BROWSE_MNEMONIC"));
      browseButton.addActionListener(new ActionListener()
      {
        public void actionPerformed (ActionEvent e)
        {
            String fileText = fileField.getText();
            boolean emptyString = (fileText == null || "".equals(fileText));
            // An empty field opens the chooser at the last schema file picked, which is null
            // before the first pick.
            File f = emptyString ? _lastSchemaFile : new File(fileText);

            JFileChooser fileChooser = new JFileChooser();
            String unformatedText = editorDemo.getResourceString(
              "EXT_DESCRIPTION");
            MessageFormat format = new MessageFormat(unformatedText);
            String ext = ".xsd";
            Object[] args = {ext};
            String desc = format.format(args);
            // Adds a filter for .xsd files, with a description built from the EXT_DESCRIPTION
            // pattern.
            ExtFilter filter = new ExtFilter(ext, desc);
            fileChooser.addChoosableFileFilter(filter);
            fileChooser.setSelectedFile(f);
            int result = fileChooser.showOpenDialog(fileChooserParent);
            if(result == JFileChooser.APPROVE_OPTION)
            {
              f = fileChooser.getSelectedFile();
              // Remembered so the next browse with an empty field starts there.
              _lastSchemaFile = f;
              String text = null;
              if (f != null)
              {
                try
                {
                  text = f.getCanonicalPath();    
                } catch (IOException ioe)
                {
                    // If the path cannot be resolved, the text becomes null.
                    text = null;
                }
              }
              fileField.setText(text);
            }
        }
      });
      
      JPanel filePanel = new JPanel(new BorderLayout(3, 3));
      filePanel.add(BorderLayout.WEST, fileBox);
      filePanel.add(BorderLayout.CENTER, fileField);
      filePanel.add(BorderLayout.EAST, browseButton);
      panel.add(BorderLayout.CENTER, filePanel);
      
      JRadioButton urlBox = new JRadioButton(urlString);
      urlBox.setMnemonic(editorDemo.getResourceMnemonic(
        "ADD_SCHEMA_URL_MNEMONIC"));
      urlBox.setSelected(false);
      final JTextField urlField = new DisableTextField();
      urlField.setColumns(29);
      // Starts disabled because the file choice starts selected; the change listener keeps the two
      // choices in step after that.
      urlField.setEnabled(false);
      
      JPanel urlPanel = new JPanel(new BorderLayout(3, 3));
      urlPanel.add(BorderLayout.WEST, urlBox);
      urlPanel.add(BorderLayout.CENTER, urlField);
      panel.add(BorderLayout.SOUTH, urlPanel);
      
      // The ButtonGroup keeps exactly one of file or URL selected.
      ButtonGroup group = new ButtonGroup();
      group.add(fileBox);
      group.add(urlBox);

      ChangeListener listener = new ChangeListener()
      {
        public void stateChanged(ChangeEvent e)
        {
          // Enables the field and browse button of the chosen source and disables the other
          // source's field.
          boolean file = fileBox.isSelected();
          urlField.setEnabled(!file);
          fileField.setEnabled(file);
          browseButton.setEnabled(file);
        }
      };  
      fileBox.addChangeListener(listener);
      urlBox.addChangeListener(listener);
      
      int button = JOptionPane.showOptionDialog(
              parentComponent,
              panel,
              title,
              JOptionPane.OK_CANCEL_OPTION,              
              JOptionPane.PLAIN_MESSAGE, null,
              null, null);      

      // Stays the empty set unless a schema loads without error.
      Set schemas = Collections.EMPTY_SET;
      switch (button)
      {
        case JOptionPane.OK_OPTION:
        {
          // local file or URL
          URL url = null;
          if (fileBox.isSelected())
          {
            if (fileField.getText().length() > 0)
            {
              File f = new File(fileField.getText());
              try
              {
                // Turns the typed path into a file URL; a MalformedURLException is printed to
                // stderr and url stays null.
                url = f.toURL();
              } catch (MalformedURLException murle)
              {
                System.err.println(murle);
              }
            }
          }
          else
          {
            if (urlField.getText().length() > 0)
            {
              try
              {
                // The typed text must be an absolute URL; a malformed one is printed to stderr and
                // nothing is loaded.
                url = new URL(urlField.getText());
              } catch (MalformedURLException murle)
              {
                System.err.println(murle);
              }
            }
          }
          if (url != null)
          {
            try
            {
              SchemaGrammarProvider gp = DemoXmlContext.
                getSharedGrammarProvider();
              // The shared provider is the same one the schema table reads, so a schema added here
              // shows up there.
              schemas = gp.addSchema(url);
            } catch (GrammarException se)
            {
              String unformatedText = editorDemo.getResourceString(
                "ADD_SCHEMA_ERROR");
              Object[] args = {url.toString(), se.toString()};
              MessageFormat format = new MessageFormat(unformatedText);
              String message = format.format(args);
              JOptionPane.showMessageDialog( parentComponent, 
                message, null, JOptionPane.ERROR_MESSAGE);          
            }
          }
          break;
        }
      }
      return schemas;
    }

    /**
     * Shows the pane as a modal dialog and turns its value into an option code. An Integer value
     * is a pressed button; null or any other value counts as CLOSED_OPTION.
     */
    private int _showOptionDialog(
      JOptionPane pane,
      Component parentComponent,
      String title)
    {
      JDialog dialog = pane.createDialog(parentComponent, title);
      // createDialog makes a modal dialog, so show blocks until the user dismisses it, and
      // getValue is read only afterwards.
      dialog.show();
      Object selectedValue = pane.getValue();
      
      if (selectedValue == null)
        return JOptionPane.CLOSED_OPTION;
      if (selectedValue instanceof Integer)
        return ((Integer)selectedValue).intValue();
      return JOptionPane.CLOSED_OPTION;    
    }
    
    private boolean _equals(Grammar s1, Grammar s2, boolean checkLocation)
    {
      if (s1 == s2) return true;
      boolean namespaceEqual = s1.getTargetNamespace() == s2.getTargetNamespace();
      if (checkLocation)
        return namespaceEqual && s1.getLocation() == s2.getLocation();
      return namespaceEqual;
    }
    
    /**
     * Belongs to this action instance and persists across add dialogs, so the browse start point
     * carries over.
     */
    private File _lastSchemaFile;
  }
  
  /**
   * Edits the JVM-wide http.proxyHost and http.proxyPort system properties, prefilled from their
   * current values. OK writes both back exactly as typed, empty strings included; Cancel changes
   * nothing.
   */
  public class ProxyAction extends AbstractAction
  {
    public ProxyAction()
    {
      super(proxyActionName);
    }
    
    public void actionPerformed(ActionEvent e)
    {
      String title = editorDemo.getResourceString(
        "PROXY_SERVER_TITLE");
      String proxyString = editorDemo.getResourceString(
        "PROXY_SERVER_LABEL");
      String portString = editorDemo.getResourceString(
        "PROXY_SERVER_PORT_LABEL");

      char proxyMnemonic = editorDemo.getResourceMnemonic(
        "PROXY_SERVER_LABEL_MNEMONIC");
      char portMnemonic = editorDemo.getResourceMnemonic(
        "PROXY_SERVER_PORT_MNEMONIC");

     // A property that is not set is null, and the text field then starts empty.
     String proxy = System.getProperty("http.proxyHost");
     String port = System.getProperty("http.proxyPort");

     JPanel panel = new JPanel(new BorderLayout(3, 3));
     JLabel proxyLabel = new JLabel(proxyString);
     proxyLabel.setDisplayedMnemonic(proxyMnemonic);
     JTextField proxyField = new JTextField(proxy, 30);
     proxyLabel.setLabelFor(proxyField);
     JPanel proxyPanel = new JPanel(new BorderLayout(3, 3));
     proxyPanel.add(BorderLayout.NORTH, proxyLabel);
     proxyPanel.add(BorderLayout.CENTER, proxyField);

     JLabel portLabel = new JLabel(portString);
     portLabel.setDisplayedMnemonic(portMnemonic);
     JTextField portField = new JTextField(port, 5);
     portLabel.setLabelFor(portField);
     JPanel portPanel = new JPanel(new BorderLayout(3, 3));
     portPanel.add(BorderLayout.NORTH, portLabel);
     portPanel.add(BorderLayout.CENTER, portField);
    
     panel.add(BorderLayout.CENTER, proxyPanel);
     panel.add(BorderLayout.EAST, portPanel);
     
     int button = JOptionPane.showOptionDialog(
             editorDemo.getMainFrame(),
             panel,
             title,
             JOptionPane.OK_CANCEL_OPTION,              
             JOptionPane.PLAIN_MESSAGE, null,
             null, null);
      
     switch (button)
     {
       case JOptionPane.OK_OPTION:
       {
         proxy = proxyField.getText();
         port = portField.getText();
         System.setProperty("http.proxyHost", proxy);
         System.setProperty("http.proxyPort", port);
         break;
       }
     }
    }
  }

  /**
   * Builds a chooser with one extension filter per file type XMLLanguageModule supports,
   * preselecting the last file.
   */
  private JFileChooser _createFileChooser ()
  {
      JFileChooser fileChooser = new JFileChooser();
      XMLLanguageModule module = new XMLLanguageModule();
      String[] exts = module.getSupportedFileTypes();
      String unformatedText = editorDemo.getResourceString("EXT_DESCRIPTION");
      MessageFormat format = new MessageFormat(unformatedText);
      for (int i = 0; i < exts.length; i++)
      {
        String ext = exts[i];
        ext = "." + ext;
        Object[] args = {ext};
        String desc = format.format(args);
        ExtFilter filter = new ExtFilter(ext, desc);
        fileChooser.addChoosableFileFilter(filter);
      }
      FileFilter[] filters = fileChooser.getChoosableFileFilters();
      // Index 0 is the chooser's built-in accept-all filter, so index 1 is the first extension
      // filter added. This needs at least one supported extension.
      fileChooser.setFileFilter(filters[1]);    
      fileChooser.setSelectedFile(editorDemo.getLastFile());
      return fileChooser;
  }

  /**
   * File filter that accepts directories and files with the given extension.
   */
  private class ExtFilter extends FileFilter
  {
    /**
     * An extension with no dot gets one added, so "xsd" becomes ".xsd", while ".xml" is kept as
     * given.
     */
    public ExtFilter(String ext, String desc)
    {
      // construct an extension with a "." in front
      _ext = (ext.indexOf(".") == -1) ? "." + ext : ext;
      _desc = desc;
    }

    /**
     * Directories are always accepted so the user can move through folders. The suffix test is
     * case-sensitive, so "A.XML" fails a ".xml" filter.
     */
    public boolean accept(File f)
    {
      if (f.isDirectory())
        return true;
      String name = f.getName();
      if (name == null) return false;
      return name.endsWith(_ext);
    }

    public String getDescription()
    {
      return _desc;
    }

    private String _ext;
    private String _desc;
  }

  /*
   * Support class for undo-redo.
   */
  private class UndoSupport
    extends UndoManager
    implements PropertyChangeListener
  {
    /**
     * Lets UndoManager record the edit, then refreshes the undo and redo enablement.
     */
    public void undoableEditHappened(UndoableEditEvent e)
    {
      super.undoableEditHappened(e);
      updateUndoRedo();
    }

    /**
     * When the document changes, the history is discarded because its edits belong to the old
     * document, and the listener moves to the new one.
     */
    public void propertyChange(PropertyChangeEvent e)
    {
      String name = e.getPropertyName();
      if ("document".equals(name))
      {
        discardAllEdits();
        Document old = (Document) e.getOldValue();
        if (old != null)
          old.removeUndoableEditListener(this);

        Document newD = (Document) e.getNewValue();
        if (newD != null)
          newD.addUndoableEditListener(this);
      }
    }
  }

  /**
   * Uses the look-and-feel's text field background when enabled and its "control" color when
   * disabled.
   */
  private class DisableTextField extends JTextField
  {
    public void setEnabled(boolean enabled)
    {
      super.setEnabled(enabled);
      setBackground(enabled ? 
        UIManager.getColor("TextField.background") :
        UIManager.getColor("control"));
    }
  }

  /**
   * These find settings are static, so both FindAction modes and every XMLDemoActions instance
   * share them; the defaults search forward, wrap around and highlight all matches.
   */
  private static String searchText = "";
  private static boolean fromStart = false;
  private static boolean matchCase = false;
  private static boolean wholeWordOnly = false;    
  private static boolean searchForward = true;
  private static boolean highlightAll = true;
  private static boolean wrapAround = true;
}
