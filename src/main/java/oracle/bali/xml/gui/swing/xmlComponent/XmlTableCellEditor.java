/*
 * Supplies the JTable cell editor for an XML property. Each time editing starts, it disposes the
 * wrapper's previous component and builds a panel around the wrapper's inner widget: a combo box,
 * a toggle button or a text field, seeded with the cell's text. Committing goes through
 * stopCellEditing, which pushes the widget's state into the wrapper's property editor and reads
 * the text back. It ends editing with a new value only when that text differs from the initial
 * text; otherwise it cancels. Node resolvers carry the edited node and its owner to the panels and
 * to the PropertyEditorContext that is set around calls to custom editors. Optional focus
 * listeners, off by default, forward focus changes to the table or stop or cancel editing
 * according to the FocusLostBehavior.
 */
package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyEditor;
import java.beans.VetoableChangeListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.table.TableCellEditor;
import javax.swing.text.Document;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;
import oracle.bali.xml.gui.swing.xmlComponent.AbstractXmlTableEditor.FocusLostBehavior;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.javatools.ui.ExtendedTextField;

import org.w3c.dom.Node;

// XmlTableCellEditor is the default XmlTableEditor CellEditor.  When editing
// starts it creates the actual editing component (a combo box, toggle button
// or text field, wrapped in an XmlTextComponent).
//
public class XmlTableCellEditor
  extends   AbstractCellEditor
  implements TableCellEditor
{
  /**
   * Used as the initial value when the cell value is null, and to clear the text field in
   * XmlTextField.initialize.
   */
  private static final String EMPTY_STRING = ""; //NON-NLS

  // Interface NodeResolver
  //  The NodeResolver interface may be used to inform callback objects of how
  //  to resolve the nodes for which they are part of a callback.
  //
  private interface NodeResolver {
    // resolveNode
    //  This is expected to return the node currently associated with the interface.
    //
    Node resolveNode();
  }

  // Class SimpleNodeResolver
  //  This class implements NodeResolver, and is useful when callback objects
  //  have a persistent node definition.
  //
  private class SimpleNodeResolver
    implements  NodeResolver
  {
    public SimpleNodeResolver()
    {
      mNode = null;
    }
    public SimpleNodeResolver(Node node)
    {
      mNode = node;
    }
    /**
     * Changes the node that later resolveNode calls return, so components holding this resolver
     * see the new node without being rebuilt.
     */
    public void setNode(Node node)
    {
      mNode = node;
    }

    // interface NodeResolver
    public Node resolveNode()
    {
      return mNode;
    }

    /**
     * May be null, in which case getNode or getOwnerNode on a component using this resolver
     * returns null.
     */
    private Node  mNode;
  }

  // Constructs the cell editor; the editing component itself is created
  // when getTableCellEditorComponent is called.
  //
  public XmlTableCellEditor(XmlContext xmlContext,
                            XmlKey     xmlKey,
                            Node       node,
                            Node       ownerNode,
                            FocusLostBehavior focusLostBehavior,
                            XmlComponentWrapper xmlComponentWrapper)
  {
    _xmlContext = xmlContext;
    _xmlKey     = xmlKey;
    // Both nodes are wrapped in resolvers and handed to each panel built in
    // getTableCellEditorComponent; the panels ask for the node only when they need it.
    _nodeResolver = new SimpleNodeResolver(node);
    _OwnerNodeResolver = new SimpleNodeResolver(ownerNode);
    mFocusLostBehavior = focusLostBehavior;
    _xmlComponentWrapper = xmlComponentWrapper;
  }

  // getXmlContext, getXmlKey, getNodeResolver, getOwnerNodeResolver
  //  The node resolvers are returned instead of the real nodes.
  //
  public XmlContext               getXmlContext()       { return _xmlContext; }
  public XmlKey                   getXmlKey()           { return _xmlKey; }
  public NodeResolver             getNodeResolver()     { return _nodeResolver; }
  public NodeResolver             getOwnerNodeResolver() { return _OwnerNodeResolver; }
  public FocusLostBehavior        getFocusLostBehavior() {return mFocusLostBehavior; }

  // AbstractCellEditor
  public Object getCellEditorValue()
  {
    // Holds the text read in the last stopCellEditing, or the value from setCurrentValue. It stays
    // null until one of them runs.
    return mCurrentValue;
  }

  // Value management for AbstractCellEditor
  // The following methods are needed only when started as a TableCellEditor
  public void setCurrentValue(Object value)
  {
    // A null value stays null; any non-String value throws ClassCastException at this cast.
    mCurrentValue  = (String) value;
  }

  // Component Wrapper management
  public XmlComponentWrapper getXmlComponentWrapper() { return _xmlComponentWrapper; }

  // Initial Value management
  public String getInitialValue() { return _initialValue; }
  public void setInitialValue(String value)
  {
    _initialValue = value;
  }

  // Methods for XML ComboBox
  public boolean useComboBox()
  {
    // Picks the combo-box branch in getTableCellEditorComponent from the runtime type of the
    // wrapper's inner component, including JComboBox subclasses. A null component fails instanceof
    // and yields false.
    if (getXmlComponentWrapper().getXmlWrappedComponent().getWrappedComponent() instanceof JComboBox)
    {
      return true;
    }
    return false;
  }

  // Methods for XML ToggleButton
  public boolean useToggleButton()
  {
    // JCheckBox and JRadioButton both extend JToggleButton, so either one selects the toggle
    // branch. This test runs only after useComboBox returned false.
    if (getXmlComponentWrapper().getXmlWrappedComponent().getWrappedComponent() instanceof JToggleButton)
    {
      return true;
    }
    return false;
  }

  // Methods for XmlTextComponent management
  public XmlTextComponent getXmlTextComponent() { return _xmlTextComponent; }
  public void setXmlTextComponent(XmlTextComponent component) { _xmlTextComponent = component; }

  // Methods for GUI feedback
  public boolean isEditing() { return _isEditing; }
  /**
   * The flag gates the item and action listeners installed in getTableCellEditorComponent, so
   * selection changes after editing ends do not ask to stop it again.
   */
  public void setIsEditing(boolean value) { _isEditing = value; }

  // Methods for Focus event management
  public MyFocusDispatcher getFocusDispatcher() { return _focusDispatcher; }
  public void setFocusDispatcher(MyFocusDispatcher focusDispatcher)
  {
    _focusDispatcher = focusDispatcher;
  }
  public MyFocusLostListener getFocusLostListener() { return _focusLostListener; }
  public void setFocusLostListener(MyFocusLostListener focusLostListener)
  {
    _focusLostListener = focusLostListener;
  }

  // useExtendedTextField()
  //  Provides a flag for ComboBox Cell Editors to indicate they can be used for
  //  ExtendedTextFields [case where space is at premium]
  //
  public boolean useExtendedTextField() { return false; }

  // Impl : TableCellEditor
  public Component getTableCellEditorComponent(JTable table,
                                               Object value,
                                               boolean isSelected,
                                               int row,
                                               int column)
  {
    // cleanup
    getXmlComponentWrapper().invalidateXmlComponent();
    // Runs on every edit start, before a new XmlTextComponent is built around the same wrapper's
    // inner component.
    getXmlComponentWrapper().dispose();

    // Derives the text the edit starts from. A Node gives its DOM text content (its own text and
    // its descendants'), any other object gives toString, and null gives the empty string. For
    // example, Boolean.TRUE yields "true", which the toggle branch turns into a selected button.
    if (value instanceof Node)
    {
      setInitialValue(((Node)value).getTextContent());
    }
    else if (value != null)
    {
      setInitialValue(value.toString());
    }
    else
    {
      setInitialValue(EMPTY_STRING);
    }

    // Only one panel type is built per edit, tested in order: combo box, toggle button, then text
    // field as the fallback for every other component type.
    if (useComboBox())
    {
      XmlTableCellEditor.XmlComboBox
        xmlComboBox = new XmlTableCellEditor.XmlComboBox(getXmlContext(),
                                            getXmlKey(),
                                            getNodeResolver(),
                                            getOwnerNodeResolver(),
                                            getXmlComponentWrapper());

      // The panel is stored before initialize and setText, so the getXmlTextComponent calls below
      // address the new panel. setText runs after initialize so the initial text is not wiped by
      // the reset.
      setXmlTextComponent(xmlComboBox);
      getXmlTextComponent().initialize();
      getXmlTextComponent().setText(getInitialValue());

      // Registered after the seeding setText, so applying the initial value cannot reach this
      // listener; only later selection changes made while editing can.
      xmlComboBox.addItemListener(new ItemListener()
                                  {
                                    public void itemStateChanged(ItemEvent e)
                                    {
                                      if (_isEditing)
                                      {
                                        // Deferring the stop lets the other listeners of this item
                                        // event finish before the value is read and the panel is
                                        // torn down.
                                        SwingUtilities.invokeLater(new Runnable()
                                                                   {
                                                                     public void run()
                                                                     {
                                                                       stopCellEditing();
                                                                     }
                                                                   });
                                      }
                                    }
                                  });
    }
    else if (useToggleButton())
    {
      XmlTableCellEditor.XmlToggleButton
        xmlToggleButton = new XmlTableCellEditor.XmlToggleButton(getXmlContext(),
                                            getXmlKey(),
                                            getNodeResolver(),
                                            getOwnerNodeResolver(),
                                            getXmlComponentWrapper());

      setXmlTextComponent(xmlToggleButton);
      getXmlTextComponent().initialize();
      getXmlTextComponent().setText(getInitialValue());

      // As in the combo branch, the listener is added after setSelected has seeded the button, so
      // the starting state does not trigger a stop.
      xmlToggleButton.addItemListener(new ItemListener()
                                      {
                                        public void itemStateChanged(ItemEvent e)
                                        {
                                          if (_isEditing)
                                          {
                                            SwingUtilities.invokeLater(new Runnable()
                                                                       {
                                                                         public void run()
                                                                         {
                                                                           stopCellEditing();
                                                                         }
                                                                       });
                                          }
                                        }
                                      });
    }
    else
    {
      XmlTextField xmlTextField = new XmlTextField(getXmlContext(),
                                                    getXmlKey(),
                                                    getNodeResolver(),
                                                    getOwnerNodeResolver(),
                                                    getXmlComponentWrapper());

      setXmlTextComponent(xmlTextField);
      getXmlTextComponent().initialize();
      getXmlTextComponent().setText(getInitialValue());

      // XmlTextField.addActionListener registers this listener on both the panel and its inner
      // JTextField. Pressing Enter in the field, or any later setText (which fires an action),
      // commits the edit.
      xmlTextField.addActionListener(new ActionListener()
                                      {
                                        public void actionPerformed(ActionEvent e)
                                        {
                                          // After editing has ended, an action from the field is
                                          // ignored instead of reaching stopCellEditing a second
                                          // time.
                                          if ( isEditing())
                                            stopCellEditing();
                                        }
                                      });
    }

    // Both focus hooks are off unless a subclass overrides the two flags. The panels'
    // addFocusListener overrides attach each listener to the panel and to its inner widget.
    if (dispatchFocusEvents())
    {
      setFocusDispatcher(new MyFocusDispatcher(table));
      getXmlTextComponent().addFocusListener(getFocusDispatcher());
    }

    if (useFocusLostListener())
    {
      setFocusLostListener(new MyFocusLostListener(table));
      getXmlTextComponent().addFocusListener(getFocusLostListener());
    }

    // The flag is set only after the listeners exist, and stopCellEditing and cancelCellEditing
    // reset it.
    setIsEditing(true);

    // Clears the table's row selection and then moves the lead index to the row being edited.
    table.getSelectionModel().clearSelection();
    table.getSelectionModel().setLeadSelectionIndex(row);

    // JTable installs this panel as the editor component. The panel's addNotify then moves focus
    // to the inner widget.
    return getXmlTextComponent();
  }

  // Impl : AbstractCellEditor
  public boolean stopCellEditing()
  {
    // A null component means no edit is in progress, because editing never started or was already
    // stopped or cancelled. AbstractCellEditor's version only notifies listeners and returns true.
    if (getXmlTextComponent() == null)
    {
      return super.stopCellEditing();
    }
    else
    {
      // update the PropertyEditor from the Component
      getXmlComponentWrapper().getPropertyEditor().
        updatePropertyValueFromXmlComponent();

      // Must follow the property-editor update, because the combo box panel reads its text back
      // from that property editor.
      mCurrentValue = getXmlTextComponent().getText();

      // Chooses between commit and cancel. With initial "abc" and current "abd", the listeners are
      // removed, the panel is dropped and editingStopped fires, so the table stores "abd". With
      // "abc" unchanged, cancelCellEditing fires editingCanceled, nothing is written, and true is
      // still returned.
      if ( !getInitialValue().equals( mCurrentValue))
      {
        if (dispatchFocusEvents())
        {
          getXmlTextComponent().removeFocusListener(getFocusDispatcher());
        }
        if (useFocusLostListener())
        {
          getXmlTextComponent().removeFocusListener(getFocusLostListener());
        }
        // The panel and flag are cleared before listeners are notified, so stop requests arriving
        // afterwards take the null branch above.
        setXmlTextComponent(null);
        setIsEditing(false);
    
        return super.stopCellEditing();
      }
      else
      {
        cancelCellEditing();
        return true;
      }
    }
  }

  // Impl : AbstractCellEditor
  public void cancelCellEditing()
  {
    // With either focus option enabled, this must run only while a panel is installed, because
    // removing the listener dereferences it.
    if (dispatchFocusEvents())
    {
      getXmlTextComponent().removeFocusListener(getFocusDispatcher());
    }
    if (useFocusLostListener())
    {
      getXmlTextComponent().removeFocusListener(getFocusLostListener());
    }
    setXmlTextComponent(null);
    setIsEditing(false);
    // AbstractCellEditor notifies its CellEditorListeners that editing was cancelled; the table
    // then removes the editor without storing a value.
    super.cancelCellEditing();
  }

  // showContextualAction
  //
  public boolean showContextualAction()
  {
    // Returns true here. A subclass returning false keeps addContextualAction from adding the
    // button.
    return true;
  }

  // addContextualAction
  //
  public void addContextualAction(Object container, GridBagConstraints gbc)
  {
    // Called from the panels' constructors with the panel itself and constraints for grid column
    // 1. The button is added only when it offers at least one contextual action, so a panel
    // without actions shows just its main widget.
    if (showContextualAction())
    {
      XmlContextualActionButton xmlContextualActionButton = new XmlContextualActionButton(getXmlComponentWrapper(), this);

      if (xmlContextualActionButton.getContextualActionsCount() > 0)
      {
        ((Container)container).add(xmlContextualActionButton, gbc);
      }
    }
  }

  // dispatchFocusEvents
  //   FocusEventDispatcher class calls FocusListeners on JTable in event the
  //   XmlTextComponent lost focus.
  //
  public boolean dispatchFocusEvents() { return false; }

  // useFocusLostListener
  //   FocusLostListener class calls cancel or stop cell editing if the
  //   XmlTextComponent lost focus and the new focus is not the table.
  //
  public boolean useFocusLostListener() { return false; }

  /**
   * Ends the table's current edit when focus leaves the editing widget for a component outside the
   * table. It stops or cancels according to mFocusLostBehavior.
   */
  protected class MyFocusLostListener
    implements FocusListener
  {
    MyFocusLostListener(JTable table)
    {
      mTable = table;
    }

    // Impl : FocusListener
    public void focusGained(FocusEvent e)
    {
    }

    // Impl : FocusListener
    public void focusLost(FocusEvent e)
    {
      // A null behaviour or DO_NOTHING makes focus loss have no effect on editing.
      if ((mFocusLostBehavior != null)
          && (mFocusLostBehavior != FocusLostBehavior.DO_NOTHING))
      {
        // get the table's cell editor
         Component opposite = e.getOppositeComponent();
         // Container.isAncestorOf(null) is false, so focus moving out of the window (null
         // opposite) counts as leaving the table. Focus moving to any component inside the table
         // keeps the edit open.
         if (!mTable.isAncestorOf(opposite))
         {
           // Acts on whatever editor the table currently has, which may not be this instance.
           // Behaviours other than STOP and CANCEL do nothing here.
           TableCellEditor editor = mTable.getCellEditor();
           if (editor != null)
           {
             if (mFocusLostBehavior == FocusLostBehavior.STOP_CELL_EDITING)
             {
               editor.stopCellEditing();
             }
             else if (mFocusLostBehavior == FocusLostBehavior.CANCEL_CELL_EDITING)
             {
               editor.cancelCellEditing();
             }
           }
        }
      }
    }

    private JTable mTable;
  }

  /**
   * Forwards the editing panel's focus events to the table's own FocusListeners, so they react as
   * if the table itself gained or lost focus. The events are passed on unchanged, with the editing
   * component as source.
   */
  protected class MyFocusDispatcher
    implements FocusListener
  {
    MyFocusDispatcher(JTable table)
    {
      mTable = table;
    }
    // Impl : FocusListener
    public void focusGained(FocusEvent e)
    {
      Component opposite = e.getOppositeComponent();
     
      // Moves with no opposite, after the panel is gone, or between the panel and its own children
      // (such as the contextual button) are not forwarded.
      if ( (opposite != null) && 
           (_xmlTextComponent != null) &&
           ( !_xmlTextComponent.isAncestorOf( opposite)))
      {
        FocusListener[] listeners = mTable.getFocusListeners();
        for ( FocusListener l : listeners)
        {
          l.focusGained( e);
        }
      }
    }

    // Impl : FocusListener
    public void focusLost(FocusEvent e)
    {
      Component opposite = e.getOppositeComponent();
     
      if ( (opposite != null) && 
           (_xmlTextComponent != null) &&
           ( !_xmlTextComponent.isAncestorOf( opposite)))
      {
        if (_xmlComponentWrapper.getPropertyEditor() instanceof XmlTableEditor)
        {
          XmlTableEditor editor = (XmlTableEditor)_xmlComponentWrapper.getPropertyEditor();
          // Focus moving to the owning XmlTableEditor's table panel is not reported as a focus
          // loss.
          if (opposite == editor.getTablePanel())
          {
            return;
          }
        }
        
        FocusListener[] listeners = mTable.getFocusListeners();
        
        for ( FocusListener l : listeners)
        {
          l.focusLost( e);
        }
      }
    }

    private JTable mTable;
  }

  // Create an XmlTextComponent, which is an interface used to abstract
  // the specific component type from the XML editing behaviors.
  //
  public abstract class XmlTextComponent extends JPanel
  {
    public XmlTextComponent(XmlContext xmlContext,
                            XmlKey  xmlKey,
                            Node    node,
                            Node    ownerNode)
    {
      this(xmlContext, xmlKey,
           new SimpleNodeResolver(node),
           new SimpleNodeResolver(ownerNode));
    }
    public XmlTextComponent(XmlContext xmlContext,
                            XmlKey  xmlKey,
                            NodeResolver nodeResolver,
                            NodeResolver ownerNodeResolver)
    {
      _xmlContext = xmlContext;
      _xmlKey     = xmlKey;
      _nodeResolver = nodeResolver;
      _ownerNodeResolver = ownerNodeResolver;
    }

    public abstract void   initialize();
    public abstract String getText();
    public abstract void   setText(String value);

    // methods that return core info
    public XmlContext  getXmlContext() { return _xmlContext; }
    public XmlKey      getXmlKey()     { return _xmlKey; }
    public Node        getNode()       {
      // A null resolver gives a null node rather than an exception. getOwnerNode below follows the
      // same rule.
      return _nodeResolver == null ? null : _nodeResolver.resolveNode();
    }
    public Node        getOwnerNode() {
      return _ownerNodeResolver == null ? null :  _ownerNodeResolver.resolveNode();
    }

    // ActionListener-related methods
    public void addActionListener(ActionListener listener)
    {
      mActionListeners.add(listener);
    }
    public void removeActionListener(ActionListener listener)
    {
      mActionListeners.remove(listener);
    }

    public void fireActionPerformed()
    {
      // The event carries id 0 and a null command string. Each registered listener receives the
      // same event object.
      ActionEvent event = new ActionEvent(this, 0, null);
      for (final ActionListener listener : mActionListeners)
      {
        listener.actionPerformed(event);
      }
    }

    /**
     * Copy-on-write iteration works on a snapshot, so a listener may add or remove listeners
     * during fireActionPerformed without a ConcurrentModificationException.
     */
    private List<ActionListener> mActionListeners = new CopyOnWriteArrayList<ActionListener>();

    private XmlContext  _xmlContext;
    private XmlKey      _xmlKey;
    private NodeResolver        _nodeResolver;
    private NodeResolver        _ownerNodeResolver;
  }

  // Class XmlTextComponentWithPropertyEditor extends XmlTextComponent
  //  This class is an extension of XmlTextComponent that works for those
  //  component that have an associated PropertyEditor with a CustomEditor.
  protected abstract class XmlTextComponentWithPropertyEditor
                            extends XmlTextComponent
  {
    public XmlTextComponentWithPropertyEditor(XmlContext xmlContext,
                                              XmlKey  xmlKey,
                                              Node    node,
                                              Node    ownerNode,
                                              PropertyEditor editor)
    {
      this(xmlContext, xmlKey,
           new SimpleNodeResolver(node),
           new SimpleNodeResolver(ownerNode),
           editor);
    }
    public XmlTextComponentWithPropertyEditor(XmlContext xmlContext,
                                              XmlKey  xmlKey,
                                              NodeResolver node,
                                              NodeResolver ownerNode,
                                              PropertyEditor editor)
    {
      super(xmlContext, xmlKey, node, ownerNode);
      mPropertyEditor = editor;
    }

    public PropertyEditor getPropertyEditor() { return mPropertyEditor; }
    /**
     * Returns false for a null editor. Otherwise the context is attached only for this query and
     * is cleared in the finally block even if the editor throws.
     */
    public boolean supportsCustomEditor()
    {
      if (mPropertyEditor != null)
      {
        // set up the PropertyEditorContext
        setPropertyEditorContext();

        try
        {
          return mPropertyEditor.supportsCustomEditor();
        }
        finally
        {
          // clear the PropertyEditorContext
          clearPropertyEditorContext();
        }
      }
      else
      {
        return false;
      }
    }

    public void setPropertyEditorContext()
    {
      // Builds a context from this component's XmlContext, key, resolved node and owner node, with
      // the key and owner node passed in more than one position. It is attached to the property
      // editor. Each call must be paired with clearPropertyEditorContext.
      PropertyEditorContext pec = PropertyEditorContext.create(getXmlContext(),
                                                               getXmlKey(),
                                                               getNode(),
                                                               getOwnerNode(),
                                                               getXmlKey(),
                                                               getOwnerNode(),
                                                               getOwnerNode()
                                                               );
      PropertyEditorContext.setContext(mPropertyEditor, pec);
    }
    public void clearPropertyEditorContext()
    {
      PropertyEditorContext.clearContext(mPropertyEditor);
    }

    private PropertyEditor mPropertyEditor;
  }

  // class XmlComboBox extends XmlTextComponentWithPropertyEditor
  //  This class is an extension of XmlTextComponentWithPropertyEditor that
  //  builds on top of a JComboBox.
  //
  protected class XmlComboBox
    extends       XmlTextComponentWithPropertyEditor
  {
    public XmlComboBox(XmlContext xmlContext,
                       XmlKey  xmlKey,
                       Node    node,
                       Node    ownerNode,
                       XmlComponentWrapper xmlComponentWrapper)
    {
      this(xmlContext, xmlKey, new SimpleNodeResolver(node),
           new SimpleNodeResolver(ownerNode),
           xmlComponentWrapper);
    }
    public XmlComboBox(XmlContext xmlContext,
                       XmlKey  xmlKey,
                       NodeResolver node,
                       NodeResolver ownerNode,
                       XmlComponentWrapper xmlComponentWrapper)
    {
      // The wrapper's property editor is cast to java.beans.PropertyEditor, so a wrapper without
      // one that fits fails here with ClassCastException.
      super(xmlContext, xmlKey, node, ownerNode,
               (PropertyEditor)xmlComponentWrapper.getPropertyEditor());

      setLayout(new GridBagLayout());
      setOpaque(false);

      // The incoming Wrapper wraps a JComboBox; just remember
      // the inner component
      mComboBox = (JComboBox)xmlComponentWrapper.getXmlWrappedComponent().getWrappedComponent();

      // Add to panel
      GridBagConstraints gbc=new GridBagConstraints();
      // Column 0 holds the main widget with weightx 1 and fill BOTH, so it takes all spare width.
      // Column 1, set up below, holds the contextual button at its preferred size, anchored to the
      // line end.
      gbc.gridy  = 0;
      gbc.gridx  = 0;
      gbc.gridwidth  = 1;
      gbc.gridheight = 1;
      gbc.weightx    = 1.0f;
      gbc.weighty    = 0.0f;
      gbc.fill       = GridBagConstraints.BOTH;
      gbc.insets.set(0, 0, 0, 0);
      gbc.anchor     = GridBagConstraints.LINE_START;
      add(mComboBox, gbc);

      // Add the extra widgets, as appropriate
      gbc.gridx  = 1;
      gbc.gridwidth  = 1;
      gbc.gridheight = 1;
      gbc.weightx    = 0.0f;
      gbc.weighty    = 0.0f;
      gbc.fill       = GridBagConstraints.NONE;
      gbc.insets.set(0, 0, 0, 0);
      gbc.anchor     = GridBagConstraints.LINE_END;
      // This uses the enclosing editor's method, with this panel as the container that receives
      // the button.
      addContextualAction(this, gbc);
    }

    // XmlTextComponent
    public void   initialize()
    {
    }

    /**
     * Reads the value through the property editor instead of the combo box. For that reason
     * stopCellEditing updates the property editor before calling getText.
     */
    public String getText()
    {
      return ((PropertyEditor) getPropertyEditor()).getAsText();
    }

    public void   setText(String value)
    {
      ((PropertyEditor) getPropertyEditor()).setAsText(value);
    }

    public void   addItemListener(ItemListener listener)
    {
      mComboBox.addItemListener(listener);
    }
    public void   removeItemListener(ItemListener listener)
    {
      mComboBox.removeItemListener(listener);
    }


    /**
     * Registering on both the panel and the combo box lets a focus change on either reach the
     * listener. The dispatcher ignores moves between them through its isAncestorOf check.
     */
    public void   addFocusListener(FocusListener listener)
    {
      super.addFocusListener(listener);
      mComboBox.addFocusListener(listener);
    }
    public void   removeFocusListener(FocusListener listener)
    {
      super.removeFocusListener(listener);
      mComboBox.removeFocusListener(listener);
    }

    public void addNotify()
    {
      super.addNotify();
      // Runs when the table installs the panel in a displayed hierarchy, so keyboard input goes
      // straight to the combo box.
      mComboBox.requestFocus();
    }

    private JComboBox mComboBox;
  }

  // class XmlToggleButton extends XmlTextComponentWithPropertyEditor
  //  This class is an extension of XmlTextComponentWithPropertyEditor that
  //  builds on top of a JCheckBox or JRadioButton.
  //
  protected class XmlToggleButton
    extends       XmlTextComponentWithPropertyEditor
  {
    public XmlToggleButton(XmlContext   xmlContext,
                           XmlKey       xmlKey,
                           Node         node,
                           Node         ownerNode,
                           XmlComponentWrapper xmlComponentWrapper)
    {
      this(xmlContext, xmlKey, new SimpleNodeResolver(node),
           new SimpleNodeResolver(ownerNode),
           xmlComponentWrapper);
    }

    public XmlToggleButton(XmlContext xmlContext,
                           XmlKey  xmlKey,
                           NodeResolver node,
                           NodeResolver ownerNode,
                           XmlComponentWrapper xmlComponentWrapper)    {
      super(xmlContext, xmlKey, node, ownerNode,
            (PropertyEditor)xmlComponentWrapper.getPropertyEditor());

      setLayout(new GridBagLayout());
      setOpaque(false);

      // Create a radio button or check box, as the check box editor asks
      if (getPropertyEditor() instanceof XmlCheckBoxEditor)
      {
        XmlCheckBoxEditor checkBoxEditor = (XmlCheckBoxEditor)getPropertyEditor();

        if (checkBoxEditor.getRenderAsRadioButton())
        {
          mToggleButton = new JRadioButton();
        }
        else
        {
          mToggleButton = new JCheckBox();
        }

        if (checkBoxEditor.showLabel())
        {
          String text = getXmlComponentWrapper().getXmlComponentModel().getShortDisplayName();
          mToggleButton.setText(StringUtils.stripMnemonic(text));
          mToggleButton.setMnemonic(StringUtils.getMnemonicKeyCode(text));
        }
      }

      // Add to panel
      GridBagConstraints gbc=new GridBagConstraints();
      gbc.gridy  = 0;
      gbc.gridx  = 0;
      gbc.gridwidth  = 1;
      gbc.gridheight = 1;
      gbc.weightx    = 1.0f;
      gbc.weighty    = 0.0f;
      gbc.fill       = GridBagConstraints.BOTH;
      gbc.insets.set(0, 0, 0, 0);
      gbc.anchor     = GridBagConstraints.LINE_START;
      add(mToggleButton, gbc);

      // Add the extra widgets, as appropriate
      gbc.gridx  = 1;
      gbc.gridwidth  = 1;
      gbc.gridheight = 1;
      gbc.weightx    = 0.0f;
      gbc.weighty    = 0.0f;
      gbc.fill       = GridBagConstraints.NONE;
      gbc.insets.set(0, 0, 0, 0);
      gbc.anchor     = GridBagConstraints.LINE_END;
      addContextualAction(this, gbc);
    }

    // XmlTextComponent
    public void   initialize() { }
    /**
     * Maps the selection to the literal strings "true" and "false".
     */
    public String getText() { return (mToggleButton.isSelected()) ? "true" : "false"; }
    public void   setText(String value)
    {
      // Only the exact, case-sensitive string "true" selects the button; "TRUE", "yes" or null
      // leave it unselected.
      if ("true".equals(value))
      {
        mToggleButton.setSelected(true);
      }
      else
      {
        mToggleButton.setSelected(false);
      }
    }

    public void   addItemListener(ItemListener listener)
    {
      mToggleButton.addItemListener(listener);
    }
    public void   removeItemListener(ItemListener listener)
    {
      mToggleButton.removeItemListener(listener);
    }

    public void   addFocusListener(FocusListener listener)
    {
      super.addFocusListener(listener);
      mToggleButton.addFocusListener(listener);
    }
    public void   removeFocusListener(FocusListener listener)
    {
      super.removeFocusListener(listener);
      mToggleButton.removeFocusListener(listener);
    }

    public void addNotify()
    {
      super.addNotify();
      // Gives the toggle button keyboard focus as soon as the panel is shown in the table.
      mToggleButton.requestFocus();
    }

    private JToggleButton mToggleButton;

  }

  // class XmlTextField extends XmlTextComponent
  //  This class is an extension of XmlTextComponent that builds on
  //  top of a JTextField.
  //
  public class XmlTextField
    extends      XmlTextComponent
  {
    public XmlTextField(XmlContext xmlContext,
                         XmlKey  xmlKey,
                         Node    node,
                         Node   ownerNode,
                         XmlComponentWrapper xmlComponentWrapper)
    {
      this(xmlContext, xmlKey, new SimpleNodeResolver(node),
           new SimpleNodeResolver(ownerNode),
           xmlComponentWrapper);
    }

    // constructor
    protected XmlTextField(XmlContext xmlContext,
                         XmlKey  xmlKey,
                         NodeResolver node,
                         NodeResolver ownerNode,
                         XmlComponentWrapper xmlComponentWrapper)
    {
      super(xmlContext, xmlKey, node, ownerNode);

      setLayout(new GridBagLayout());
      setOpaque(false);

      // Use the wrapped text field, unless it is an ExtendedTextField
      // that this editor does not support
      if (xmlComponentWrapper.getXmlWrappedComponent().getWrappedComponent() instanceof ExtendedTextField)
      {
        // A wrapped ExtendedTextField is used directly only when useExtendedTextField returns
        // true, which it does not in this class. Otherwise a fresh MyTextField is placed instead.
        // Any other wrapped component is cast to JTextField.
        if (useExtendedTextField())
        {
          mTextField = (JTextField)xmlComponentWrapper.getXmlWrappedComponent().getWrappedComponent();
        }
        else
        {
          mTextField = new MyTextField();
        }
      }
      else
      {
        mTextField = (JTextField)xmlComponentWrapper.getXmlWrappedComponent().getWrappedComponent();
      }
      // Add to panel
      GridBagConstraints gbc=new GridBagConstraints();
      gbc.gridy  = 0;
      gbc.gridx  = 0;
      gbc.gridwidth  = 1;
      gbc.gridheight = 1;
      gbc.weightx    = 1.0f;
      gbc.weighty    = 0.0f;
      gbc.fill       = GridBagConstraints.BOTH;
      gbc.insets.set(0, 0, 0, 0);
      gbc.anchor     = GridBagConstraints.LINE_START;
      add(mTextField, gbc);

      // Add the extra widgets, as appropriate
      gbc.gridx  = 1;
      gbc.gridwidth  = 1;
      gbc.gridheight = 1;
      gbc.weightx    = 0.0f;
      gbc.weighty    = 0.0f;
      gbc.fill       = GridBagConstraints.NONE;
      gbc.insets.set(0, 0, 0, 0);
      gbc.anchor     = GridBagConstraints.LINE_END;
      addContextualAction(this, gbc);
    }

    /**
     * The listener goes both into the panel's own list, used by fireActionPerformed, and onto the
     * field, which fires it when Enter is pressed.
     */
    public void    addActionListener   (ActionListener  listener)
    {
      super.addActionListener(listener);
      mTextField.addActionListener(listener);
    }
    public void    removeActionListener(ActionListener  listener)
    {
      super.removeActionListener(listener);
      mTextField.removeActionListener(listener);
    }

    /**
     * Listeners attach to the field's current Document, so a later setDocument on the field would
     * leave them on the old one.
     */
    public void    addDocumentListener(DocumentListener listener)
    {
      mTextField.getDocument().addDocumentListener(listener);
    }
    public void    removeDocumentListener(DocumentListener listener)
    {
      mTextField.getDocument().removeDocumentListener(listener);
    }

    public void   addFocusListener(FocusListener listener)
    {
      super.addFocusListener(listener);
      mTextField.addFocusListener(listener);
    }
    public void   removeFocusListener(FocusListener listener)
    {
      super.removeFocusListener(listener);
      mTextField.removeFocusListener(listener);
    }

    // XmlTextComponent
    public void   initialize() { mTextField.setText(EMPTY_STRING);}
    public Document getDocument() { return mTextField.getDocument(); }
    public String getText() { return mTextField.getText(); }
    /**
     * Every setText fires an action after the text changes. During an edit, the listener added in
     * getTableCellEditorComponent then commits it.
     */
    public void   setText(String value)
    {
      mTextField.setText(value);

      // update the properties
      fireActionPerformed();
    }
    /**
     * Keystrokes delivered to the panel are resolved against the inner field's input and action
     * maps and run with the field as sender, so key bindings behave as if typed into the field.
     * Returns false when the panel is disabled, either map is null, or no action is bound to the
     * keystroke.
     */
    protected boolean processKeyBinding(KeyStroke ks,
                                        KeyEvent e,
                                        int condition,
                                        boolean pressed)
    {
      InputMap map = mTextField.getInputMap(condition);
      ActionMap am = mTextField.getActionMap();

      if(map != null && am != null && isEnabled()) {
        Object binding = map.get(ks);
        Action action = (binding==null ? null : am.get(binding));
        if (action != null) {
          return SwingUtilities.notifyAction(action, ks, e, mTextField,
                                             e.getModifiers());
        }
      }
      return false;
    }

    /**
     * Focus is reported from the inner field, because the panel itself is not what receives
     * keyboard focus.
     */
    public boolean hasFocus()
    {
      return mTextField.hasFocus();
    }

    public void addNotify()
    {
      super.addNotify();
      // Focus goes to the field and all its text is selected, so the first character typed
      // replaces the existing value.
      mTextField.requestFocus();
      mTextField.selectAll();
    }

    // JTextField that always has a BasicCaret installed.
    private class MyTextField
      extends JTextField
    {
      /**
       * The caret check runs after every look-and-feel update, so the BasicCaret is restored
       * whenever the UI is replaced.
       */
      public void updateUI()
      {
        super.updateUI();

        // make sure a BasicCaret is installed
        if (!(getCaret() instanceof BasicTextUI.BasicCaret))
        {
          setCaret(new BasicTextUI.BasicCaret());
        }
      }

      // addNotify
      //  Requests focus when the field is added to a displayed hierarchy.
      //
      public void addNotify()
      {
        super.addNotify();
        // Focus is also requested by the panel's own addNotify, so the field asks for focus from
        // both places.
        requestFocus();
      }
    }

    private JTextField              mTextField;
  }

  /**
   * Action that opens the property editor's custom editor in a dialog and writes the approved
   * value back into the text component.
   */
  protected static class XmlPropertyEditorAction
    extends AbstractAction
  {
    // static constants
    private static final String   EDIT_ACTION_NAME      = "Edit...";               //NON-NLS
    /**
     * {0} is filled with the key's local name. For a key named "width" the dialog title is "Edit
     * Property - width".
     */
    private static final String   EDIT_DIALOG_TITLE     = "Edit Property - {0}";   //NON-NLS
    private static final int      EDIT_DIALOG_BUTTON_MASK = 3;
    private static final String   EMPTY_STRING          = ""; //NON-NLS

    // creation factory
    static XmlPropertyEditorAction
      createXmlPropertyEditorAction(XmlTextComponentWithPropertyEditor xmlTextComponent)
    {
      // Returns null when the component has no property editor or the editor offers no custom
      // editor, so callers must handle a null action.
      boolean supportsCustomEditor = xmlTextComponent.supportsCustomEditor();
      if (supportsCustomEditor)
      {
        xmlTextComponent.getPropertyEditor();

        return new XmlPropertyEditorAction(xmlTextComponent,
                                           EDIT_ACTION_NAME,
                                           EDIT_DIALOG_TITLE);
      }

      return null;
    }

    // constructor
    protected XmlPropertyEditorAction(XmlTextComponentWithPropertyEditor xmlTextComponent,
                                      String name,
                                      String dialogTitle)
    {
      super(name);
      mXmlTextComponent = xmlTextComponent;
      mDialogTitle      = dialogTitle;
    }

    // Impl : AbstractAction
    public void actionPerformed(ActionEvent e)
    {
      // set up the PropertyEditorContext
      mXmlTextComponent.setPropertyEditorContext();

      try
      {
        // first, initialize the PropertyEditor with the target node's current value
        PropertyEditor propertyEditor = mXmlTextComponent.getPropertyEditor();
        // Seeds the editor with the component's current text through setValue, so the editor
        // receives a String object rather than going through setAsText.
        propertyEditor.setValue(mXmlTextComponent.getText());

        // next, retrieve the Custom Editor
        Component customEditor = propertyEditor.getCustomEditor();

        // run the editor dialog
        String dialogTitle= FastMessageFormat.formatMessage(mDialogTitle, mXmlTextComponent.getXmlKey().getLocalName());

        // determine if a Help button should be shown or not
        int buttonMask = 7;
        // The wider mask 7 is kept only when the custom editor has its own help ID that differs
        // from the default. Otherwise the smaller EDIT_DIALOG_BUTTON_MASK is used.
        String helpId = HelpUtils.getHelpID(customEditor);
        if (helpId == null || helpId.equals(HelpUtils.getDefaultHelpID()))
          buttonMask = EDIT_DIALOG_BUTTON_MASK;

        // The dialog is created with no owner window.
        JEWTDialog dialog = JEWTDialog.createDialog( null /*dialogOwner*/,
                                                     dialogTitle,
                                                     buttonMask);
        dialog.setContent( customEditor);

        // handle vetoing
        if (customEditor instanceof VetoableChangeListener)
        {
          // A custom editor that implements VetoableChangeListener is registered so it receives
          // the dialog's vetoable change events.
          dialog.addVetoableChangeListener((VetoableChangeListener) customEditor);
        }

        // Nothing is written back when the dialog is not approved.
        boolean dialogApproved = dialog.runDialog();
        if (dialogApproved)
        {
          // A null result becomes the empty string. The fireActionPerformed call after the write
          // lets action listeners pick up the new value.
          Object editedValue = propertyEditor.getValue();
          // JTextField, JTextArea, and JLabel use "" for null -- set the same thing here
          if (editedValue != null)
          {
            mXmlTextComponent.setText(editedValue.toString());
          }
          else
          {
            mXmlTextComponent.setText(EMPTY_STRING);
          }
          // fire action events on the mXmlTextComponent
          mXmlTextComponent.fireActionPerformed();
        }
      }
      finally
      {
        // don't forget to clean up
        mXmlTextComponent.clearPropertyEditorContext();
      }
    }

    private XmlTextComponentWithPropertyEditor mXmlTextComponent;
    private String                      mDialogTitle;
  }

  // attributes
  private   XmlContext            _xmlContext;
  private   XmlKey                _xmlKey;
  private   NodeResolver          _nodeResolver;
  private   NodeResolver          _OwnerNodeResolver;
  /**
   * Set true at the end of getTableCellEditorComponent and reset when editing stops with a change
   * or is cancelled.
   */
  private   boolean                _isEditing = false;
  /**
   * Set at each edit start and compared with the panel's text in stopCellEditing to decide between
   * commit and cancel.
   */
  private   String                _initialValue = null;
  private   String                 mCurrentValue = null;
  private   XmlComponentWrapper    _xmlComponentWrapper;
  /**
   * Non-null only between the start of an edit and its stop or cancel. The focus listeners read it
   * directly to filter events.
   */
  private   XmlTextComponent       _xmlTextComponent = null;
  private   MyFocusDispatcher      _focusDispatcher;
  private   MyFocusLostListener    _focusLostListener;
  private   FocusLostBehavior      mFocusLostBehavior;
  /**
   * Only read and written through the two accessors below.
   */
  private boolean _isActiveCustomEditor = false;

  public boolean isActiveCustomEditor()
  {
    return this._isActiveCustomEditor;
  }

  public void setIsActiveCustomEditor(boolean isActiveCustomEditor)
  {
    this._isActiveCustomEditor = isActiveCustomEditor;
  }
}
