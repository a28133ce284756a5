package oracle.bali.xml.gui.swing.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.xml.gui.swing.SwingXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.CollectionUtils;

/**
 * Provides various utility methods for affecting the user interface.
 * 
 */
public final class UIUtils
{  
  // A default space for separating prompts and components.
  public static final int PROMPT_SPACE = 12;
  // A default space separating rows of prompt and component entries.
  public static final int ROW_SPACE = 5;
  // Leading space for popups.
  public static final int POPUP_LEAD_SPACE = 3;

  /**
   * Falls back to a new, unshown JFrame when the context is not Swing or no parent frame is found,
   * so callers always get a non-null frame.
   */
  public static Frame getParentFrame(XmlContext context)
  {
    if ( context instanceof SwingXmlContext )
    {
      SwingXmlContext swxc = (SwingXmlContext)context;
      Component c = swxc.getRootDocumentUIComponent();

      if ( c != null )
      {
        Frame f = WindowUtils.parentFrame(c);
        if ( f != null )
          return f;
      }
    }

    return new JFrame();
  }

  public static void initializeJTable(JTable table)
  {
    if (table != null)
    {
      // The bindings use WHEN_ANCESTOR_OF_FOCUSED_COMPONENT so they still fire while a cell editor
      // inside the table has focus.
      KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
      table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).
        put(keyStroke, "cancel");
      table.getActionMap().put("cancel", new EditingAction(table, false));

      keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
      table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).
        put(keyStroke, "commit");
      table.getActionMap().put("commit", new EditingAction(table, true));

      // Ctrl+V is bound to an action that is never enabled. The table's own paste action does not
      // run, and Swing passes the key on as unhandled.
      keyStroke = KeyStroke.getKeyStroke (KeyEvent.VK_V, 
                                          InputEvent.CTRL_MASK);
      table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).
        put (keyStroke, "paste");
      table.getActionMap().put("paste", DummyAction.getInstance());
    }
  }

  /**
   * Only the cancel and commit actions are detached and disposed; the key bindings and the paste
   * entry stay.
   */
  public static void diposeJTable(JTable table)
  {
    if (table != null)
    {
      ActionMap map = table.getActionMap();
      if (map.get("cancel") instanceof EditingAction)
      {
        EditingAction editingAction = (EditingAction) map.get("cancel");
        editingAction.dispose();
        map.remove("cancel");
      }
      if (map.get("commit") instanceof EditingAction)
      {
        EditingAction editingAction = (EditingAction) map.get("commit");
        editingAction.dispose();
        map.remove("commit");
      }
    }
  }

  /**
   * Creates a container suitable for displaying labels and widgets in two
   * columns.
   *
   * @return Returns a container suitable for displaying labels and widgets
   *         in two columns. Currently, this is a JPanel (see
   *         {@link #createLabelFieldPanel}).
   */
  public static Container createLabelFieldContainer()
  {
    return createLabelFieldPanel();
  }
  
  /**
   * Creates a Panel suitable for displaying label-field combinations.
   * 
   * @return A new Panel for the specified purpose
   */
  public static JPanel createLabelFieldPanel()
  {
    return new JPanel(new LabelFieldLayout());
  }
  
  /**
   * Create a menu item from an action.
   */
  public static JMenuItem createMenuItem (Action action)
  {
    return new JMenuItem(action);
  }
  
  /** 
   * Convert the supplied list to a list consisting of only Components.  If
   * a particular List member is not a Component, then convert to a JMenuItem
   * if it is an Action and remove the member if it is neither a Component or
   * an Action
   *
   * @param items to convert
   * @return converted items
   */
  public static List<Component> asComponentList(List<?> items)
  {
    // if this is an unmodifiable list, then we'll need a separate modifiable
    // list
    List<?> mutable;
    
    // An unmodifiable list is copied. Any other list is changed in place, and the caller's list is
    // returned.
    if (!CollectionUtils.isUnmodifiableList(items, 0))
    {
      mutable = items;
    }
    else
    {
      mutable = new ArrayList(items);
    }
    ListIterator itor = mutable.listIterator();
    while (itor.hasNext())
    {
      Object next = itor.next();
      if (next instanceof Component)
      {
        continue;
      }
      if (next instanceof Action)
      {
        // Each Action becomes a new JMenuItem. Entries that are neither Components nor Actions,
        // including nulls, are removed.
        itor.set(UIUtils.createMenuItem((Action)next));
      }
      else
      {
        itor.remove();
      }
    }
    // After the loop every element is a Component, which is why this unchecked cast holds.
    return (List<Component>) mutable;
  }

  /**
   * Sets up the specified JList to handle a double-click event. If the
   * user double-clicks an item, we both make that item the selected one and
   * hide the given dialog.
   *
   * @param list The JList on whose double-click action we're listening
   * @param dialog The dialog to hide when the user double-clicks an item
   *        in the list
   */
  public static void setupListDoubleClickListener(final JList list, 
                                                  final JEWTDialog dialog)
  {
    // Add the double-click listener to the list
    MouseListener mouseListener = new MouseAdapter()
    {
      @Override
      public void mouseClicked(MouseEvent e)
      {
        if (e.getClickCount() == 2)
        {
          // locationToIndex gives -1 only for an empty list; a double click below the last row
          // picks the nearest row.
          int index = list.locationToIndex(e.getPoint());
          if (index != -1)
          {
            list.setSelectedIndex(index);
            dialog.setVisible(false);
          }
        }
      }
    };

    list.addMouseListener(mouseListener);
  }    
    
  /**
   * Only static members are used, so instances cannot be created.
   */
  private UIUtils()
  {
    super();
  }
  
  /**
   * Commit stops editing and keeps the edited value. Cancel removes the editor and drops the
   * value.
   */
  private static class EditingAction extends AbstractAction
  {
    public EditingAction(JTable table, boolean commit)
    {
      super();
      _table = table;
      _commit = commit;
    }

    public void dispose()
    {
      _table = null;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
      // stopCellEditing can refuse, for example on invalid input; the editor then stays open.
      if (_commit)
      {
        if (_table.getCellEditor() != null)
        {
          _table.getCellEditor().stopCellEditing();
        }
      }
      else
      {
        _table.removeEditor();
      }
    }

    @Override
    public boolean isEnabled()
    {
      // Enabled only while a cell is being edited. At other times Enter and Escape are not handled
      // here and go on to other bindings.
      return _table.getEditorComponent() != null;
    }

    private JTable _table;

    private boolean _commit;
  }

  private static class DummyAction extends AbstractAction
  {
    private DummyAction()
    {
      super();
    }

    @Override
    public void actionPerformed(ActionEvent ae)
    {
    }

    /**
     * One shared instance serves every table.
     */
    public static Action getInstance()
    {
      if (_instance == null)
      {
        _instance = new DummyAction();
      }
      return _instance;
    }

    @Override
    public boolean isEnabled()
    {
      return false;
    }

    private static Action _instance;
  }

  /**
   * A Layout suitable for displaying fields and labels in a two-column fashion.
   * The first column has the labels (the even numbered components) and the
   * second column has the fields, which take up the remaining width.
   */
  private static class LabelFieldLayout
    implements LayoutManager2
  {
    @Override
    public void addLayoutComponent(Component comp, Object constraints)
    {
      // Ignored, except for LayoutManager2 contract
    }
    
    @Override
    public void addLayoutComponent(String name, Component comp)
    {
      // Ignored, except for LayoutManager2 contract
    }

    @Override
    public void removeLayoutComponent(Component comp)
    {
      // Ignored, except for LayoutManager2 contract
    }
    
    @Override
    public void invalidateLayout(Container target)
    {
      // Ignored, except for LayoutManager2 contract
    }
    
    @Override
    public float getLayoutAlignmentX(Container target)
    {
      return 0.5f;
    }
    
    @Override
    public float getLayoutAlignmentY(Container target)
    {
      return 0.5f;
    }
    
    /**
     * The maximum size is the same as the preferred size.
     */
    @Override
    public Dimension maximumLayoutSize(Container target)
    {
      return _computeSize(target, true);
    }
    
    @Override
    public Dimension preferredLayoutSize(Container parent)
    {
      return _computeSize(parent, true);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent)
    {
      return _computeSize(parent, false);
    }

    @Override
    public void layoutContainer(Container parent)
    {
      // Figure out how much space we can utilize within the parent
      Dimension size = parent.getSize();
      Insets insets = parent.getInsets();
      int x = insets.left;
      int y = insets.top;
      size.width -= insets.left + insets.right;
      size.height -= insets.top + insets.bottom;
      
      // Iterate through the components, determining the maximum width of the
      // prompts (the even numbered components). We need to know this before
      // we can properly determine the maximum width of the fields
      int maxPromptWidth = 0;
      int count = parent.getComponentCount();
      // Labels are the components at even indexes; each one's field is the next component.
      for (int i = 0; i < count; i += 2)
      {
        Component label = parent.getComponent(i);
        Dimension labelSize = label.getPreferredSize();
        
        if (labelSize.width > maxPromptWidth)
        {
          maxPromptWidth = labelSize.width;
        }
      }
      
      // Now, we compute the field width available to us
      int fieldWidth = size.width - (maxPromptWidth + PROMPT_SPACE + x);
      
      // Now, iterate through the components, laying them out
      for (int i = 0; i < count; i += 2)
      {
        // The field width is the same for every row. Example with no insets: container 300 wide,
        // widest label 80, so fields start at x = 92 and are 300 - 92 = 208 wide.
        Component label = parent.getComponent(i);
        Dimension labelSize = label.getPreferredSize();

        Component field;
        Dimension fieldSize;
        // With an odd component count, the last label has no field and counts as a zero-size
        // field.
        if (i + 1 < count)
        {
          field = parent.getComponent(i + 1);
          fieldSize = field.getPreferredSize();
        }
        else
        {
          field = null;
          fieldSize = new Dimension(0, 0);
        }

        // Lay out the label, vertically centered        
        int labelY = y;
        // The shorter of the two is centred on the taller one. Example: label 16 high and field 24
        // high puts the label at y + 4.
        if (fieldSize.height > labelSize.height)
        {
          labelY = y + (fieldSize.height - labelSize.height) / 2;
        }
        label.setBounds(x, labelY, maxPromptWidth, labelSize.height);
        
        x += maxPromptWidth + PROMPT_SPACE;

        // Lay out the field, left aligned and vertically centered
        if (field != null)
        {
          int fieldY = y;
          if (labelSize.height > fieldSize.height)
          {
            fieldY = y + (labelSize.height - fieldSize.height) / 2;
          }
          field.setBounds(x, fieldY, fieldWidth, fieldSize.height);
        }
        
        // Increment the X/Y coordinates
        x = insets.left;
        // Each row is as tall as its taller component, plus ROW_SPACE before the next row.
        y += Math.max(fieldSize.height, labelSize.height) + ROW_SPACE;
      }
    }
    
    /**
     * Computes the size of the Layout
     * 
     * @param preferred If true, returns the Layout's preferred size. If false,
     *                  return the Layouts minimum size
     * @return A suitable size for the Layout
     */
    private Dimension _computeSize(Container parent, boolean preferred)
    {
      // Determine the maximum width of all labels and fields as well as the
      // total height of the container
      int maxPromptWidth = 0;
      int maxFieldWidth = 0;
      int height = 0;
      int count = parent.getComponentCount();
      for (int i = 0; i < count; i += 2)
      {
        Component label = parent.getComponent(i);
        Dimension labelSize = preferred
          ? label.getPreferredSize()
          : label.getMinimumSize();
      
        if (labelSize.width > maxPromptWidth)
        {
          maxPromptWidth = labelSize.width;
        }        

        Dimension fieldSize;
        if (i + 1 < count)
        {
          Component field = parent.getComponent(i + 1);
          fieldSize = preferred
            ? field.getPreferredSize()
            : field.getMinimumSize();
        }
        else
        {
          fieldSize = new Dimension(0, 0);
        }
        
        if (fieldSize.width > maxFieldWidth)
        {
          maxFieldWidth = fieldSize.width;
        }
        
        // Figure out which part of the row has maximum height, and increment
        // the height
        height += Math.max(labelSize.height, fieldSize.height);
      }
      
      // Factor in space between rows
      height += ((count / 2) -1) * ROW_SPACE;

      // Compute the width of the container. Don't bother to figure out
      // space between the columns - just add on the default amount
      int width = maxFieldWidth + maxPromptWidth + PROMPT_SPACE;
      
      // Factor in the insets
      Insets i = parent.getInsets();
      // Example: three pairs, each row 20 high, labels up to 80 wide and fields up to 150 wide.
      // That gives 3*20 + 2*5 = 70 high and 150 + 80 + 12 = 242 wide before the insets are added
      // here.
      if (i != null)
      {
        width += i.left + i.right;
        height += i.top + i.bottom;
      }
      
      return new Dimension(width, height);      
    }
  }
  
  
  /**
   * <p>A <code>ItemListener</code> implementation for the NsChooser.  This
   *  handles the action to perform when a namespace from the namespace 
   *  combobox is selected
   */
  public static class NsChangeListener implements ItemListener
  {
    /**
     * <p>Constructor</p>
     */ 
    public NsChangeListener(Map creationActionMap,
                            Map nsDisplayNameMap,
                            JList  list)
    {
      super();
     _creationActionMap = creationActionMap;
     _nsDisplayNameMap = nsDisplayNameMap;
     _list = list;
    }  
    
    /**
     * Shows the actions of the selected namespace in the list
     */   
    @Override
    public void itemStateChanged (ItemEvent event)
    {
     // A combo change fires DESELECTED for the old item and then SELECTED for the new one; only
     // the second is acted on.
     if (event.getStateChange() == ItemEvent.SELECTED)
     { 
       // The list is cleared first, so an unknown display name or a namespace without actions
       // leaves it empty. Items are assumed to be display-name Strings.
       _list.setListData(new Object[0]);
       String nsDisplayName = (String) event.getItem();   

       String ns = (String)_nsDisplayNameMap.get(nsDisplayName);
       
       if (ns != null)
       {
         // the display name translates into a namespace key,
         // display contents of a given action group
         Collection actionsForNs = (Collection)_creationActionMap.get(ns);
         
         if(actionsForNs != null)
           _list.setListData(actionsForNs.toArray());
       }
     }
    }
    
    private JList _list;         
    private Map _creationActionMap;
    private Map _nsDisplayNameMap;
  }  
}
