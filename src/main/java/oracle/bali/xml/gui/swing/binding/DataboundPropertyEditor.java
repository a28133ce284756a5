/*
 * Adapts a wrapped PropertyEditor so an inspector can edit a property either as a constant or as a
 * databinding expression. Value, text, painting and listener calls are forwarded to the wrapped
 * editor. setContext stores the XML context, key and nodes, and looks up a
 * SwingDatabindingEditorGui that supplies the in-place cell editor, the data tree, the expression
 * component and the binding strings. Without a context the custom editor is null and the in-place
 * editor is a plain text field, so setContext has to come before those calls for the databinding
 * UI to appear. Choosing a tree node turns its path into a binding string, which is written to
 * both the expression component and the wrapped editor.
 */
package oracle.bali.xml.gui.swing.binding;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.util.Locale;

import javax.swing.Box;
import javax.swing.DefaultCellEditor;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.inspector.DisplayValueRenderer;
import oracle.bali.inspector.PropertyEditorFactory;
import oracle.bali.inspector.editor.EditorComponentInfo;
import oracle.bali.inspector.editor.MappedEditorFactoryInfo;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.GuiXmlContext;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.base.inspector.editors.EditorUtils;
import oracle.bali.xml.gui.base.inspector.editors.InspectorPropertyEditorSupport;
import oracle.bali.xml.gui.swing.inspector.editorFactories.DataboundFieldEditorConfig;
import oracle.bali.xml.gui.swing.inspector.editorFactories.DataboundFieldEditorFactory;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.metadata.PropertyEditorContext;

import org.w3c.dom.Node;

/**
 * This class supports property editing for databound properties.
 * It lets the user choose either constant or databound expression.
 */
public class DataboundPropertyEditor
  extends InspectorPropertyEditorSupport
  implements PropertyEditorFactory
{
  /**
   * Create property editor for value object.  The value should be
   * a java.lang.String.  Create property editor for a
   * java.lang.String object.
   */
  public DataboundPropertyEditor()
  {
    super();
    // Wraps the editor that PropertyEditorManager has registered for String, so values are handled
    // as text unless a subclass passes another editor to the protected constructor.
    _propertyEditor = PropertyEditorManager.findEditor(String.class);
  }


  /**
   * Used to create a DataboundProperty editor that wraps another Property editor.
   * PropertyEditorFactory's are required to have a default constructor.
   *
   * @param toProxy PropertyEditor that the DataboundPropertyEditor will wrap.
   */
  protected DataboundPropertyEditor(PropertyEditor toProxy)
  {
    super();
    // A null editor is rejected here because every delegation method below dereferences
    // getEditor() without a check.
    if (toProxy == null)
    {
      throw new IllegalArgumentException("propertyEditor is null!");
    }
    _propertyEditor = toProxy;
  }

  public void clearContext()
  {
    // A null XmlContext skips the gui lookup and the databinding check in _setContext, leaving
    // _gui, _editor and _expression cleared; a cached in-place cell editor is kept, because
    // _cellEditor is only reset when a context is given.
    _setContext(null,null,null,null,null,null,null);
  }

  public void setContext(PropertyEditorContext context)
  {
    // The argument order differs from the parameter names of _setContext: the owner node lands in
    // _parentNode and the owner key in _parentKey.
    _setContext(context.getXmlContext(),context.getKey(),
        context.getNode(),context.getOwnerNode(),
        context.getOwnerKey(),
        context.getNearestAncestor(),
        context.getTargetNode()
        );
  }

  private void _setContext(XmlContext key,
                           XmlKey    nodeKey,
                           Node      node,
                           Node      parentNode,
                           XmlKey    parentKey,
                           Node      nearestAncestor,
                           Node      targetNode)
  {
    _context = key;
    _nodeKey = nodeKey;
    _node = node;
    _parentNode = parentNode;
    _nearestAncestor = nearestAncestor;
    _targetNode = targetNode;
    _parentKey = parentKey;
    // Drops any previously built custom editor and expression component, so the next
    // getCustomEditor call rebuilds them for the new node.
    _gui = null;
    _editor = null;
    _expression = null;
    if (key != null)
    {
      XmlGui          gui = ((GuiXmlContext)_context).getGui(
          XmlUsage.DATABINDING_PROPERTY_EDITOR);
      // The cast requires the gui registered for the databinding property editor usage to be a
      // SwingDatabindingEditorGui; any other type fails here with ClassCastException.
      _gui = (SwingDatabindingEditorGui)gui;
      // Discards the cached in-place editor, so getInPlaceEditor creates one bound to the new
      // context.
      _cellEditor = null;
      XmlMetadataResolver resolver = _context.getModel().getXmlMetadataResolver();
      // Fails fast for keys that the metadata resolver does not mark as databinding-capable; by
      // then the fields already hold the new context.
      if (! resolver.getSupportsDatabinding(nodeKey))
      {
        throw new IllegalArgumentException(nodeKey + " doesn't support databinding");
      }
    }
  }

  /**
   * Set the value of the object that this PropertyEditor is editing.
   * The default value is a java.lang.String object.
   */
  public void setValue(Object value)
  {
    _setValue(value);
  }

  /**
   * This property editor does not report support for a custom editor.
   */
  public boolean supportsCustomEditor()
  {
    return false;
  }

  /**
   * Get the GUI for this custom editor.
   * This GUI shows a tree of the data that can be bound and an expression
   * component that shows the editor value. Selecting a tree node puts
   * its binding expression into the expression component.
   *       If the components for databinding have not be created then the returned
   * component will be null.
   *
   * @return the custom editor
   */
  public Component getCustomEditor()
  {
    // Built lazily and reused until the next setContext; _createEditor leaves _editor null when
    // there is no context or gui, so this can return null.
    if (_editor == null)
    {
      _createEditor();
    }

    if (_editor != null)
    {
      // Each call copies the current value into the expression component, so reopening the editor
      // shows the latest value; a null value becomes the empty string.
      Object value = getValue();
      String text;
      if (value == null)
      {
        text = "";
      }
      else
      {
        text = value.toString();
      }
      _setExpression(text);
    }
    return _editor;
  }

  private void _setExpression(String expression)
  {
    // Check for null shouldn't be needed, but might be useful if there is exception
    // during component creation, or during setContext.
    if (_gui != null)
    {
      // Passes the expression component along with the text, so the gui can fill in whichever
      // component it created in createExpressionComponent.
      _gui.setExpression(_expression,expression);
    }
  }

  public Object getEditorValue()
  {
    return getValue();
  }

  public void setEditorValue(Object value)
  {
    setValue(value);
  }

  public boolean hasValueRenderer()
  {
    return true;
  }

  public TableCellRenderer getValueRenderer()
  {
    // Table cells are drawn by the shared DisplayValueRenderer renderer rather than by paintValue.
    return(DisplayValueRenderer.getTableCellRenderer());
  }

  public boolean hasInPlaceEditor()
  {
    return true;
  }

  public TableCellEditor getInPlaceEditor(Locale editorLocale)
  {
    // The cell editor is cached; without a gui it is a plain JTextField in the given locale,
    // otherwise the gui builds one from the full context.
    if (_cellEditor == null)
    {
      if (_gui == null)
      {
        JTextField field = new JTextField();
        field.setLocale(editorLocale);
        _cellEditor =
          new DefaultCellEditor(field);
      }
      else
      {
        _cellEditor = _gui.createInPlaceEditor(editorLocale, 
                      _context,_nodeKey,_node,_parentNode,_parentKey,
                      _nearestAncestor,_targetNode);
      }
    }
    return _cellEditor;
  }

  public boolean hasTearOffEditor()
  {
    return false;
  }

  public Component getTearOffEditor()
  {
    return null;
  }

  public boolean hasAdvancedEditor()
  {
    return true;
  }

  public Component getAdvancedEditor()
  {
    // The advanced editor is the same lazily built databinding panel, so it too is null until a
    // context with a gui has been set.
    return getCustomEditor();
  }
  public EditorComponentInfo getEditorComponentInfo()
  {
    // Returning null tells the caller that no component config is available; otherwise the config
    // carries the current gui, context, key and nodes.
    if (getFieldEditorFactory() == null)
    {
      return null;
    }
    DataboundFieldEditorConfig dfec = DataboundFieldEditorConfig.createDataboundFieldEditorConfig(_gui,
                                                                                                  _context,
                                                                                                  _nodeKey,
                                                                                                  _node,
                                                                                                  _parentNode);
    return EditorUtils.createEditorComponentInfo(MappedEditorFactoryInfo.COMPONENT_CONFIG_INFO,dfec);
  }


  
  ////////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////////
  // DELEGATION CODE.  Everything below is forwarded to the wrapped
  //                   PropertyEditor returned by getEditor.
  ////////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////////
  
  public Object getValue()
  {
    return getEditor().getValue();
  }
  
  public boolean isPaintable()
  {
    return getEditor().isPaintable();
  }
  
  public void paintValue(Graphics gfx, Rectangle box)
  {
    getEditor().paintValue(gfx, box);
  }
  
  public String getJavaInitializationString()
  {
    return getEditor().getJavaInitializationString();
  }
  
  public String getAsText()
  {
    return getEditor().getAsText();
  }
  
  public void setAsText(String text)
    throws IllegalArgumentException
  {
    // Text parsing is left entirely to the wrapped editor; this path does not go through
    // _setValue, so an open expression component is not refreshed.
    getEditor().setAsText(text);
  }
  
  public String[] getTags()
  {
    return getEditor().getTags();
  }
  
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    // Listeners are registered on the wrapped editor, so whether they are notified, and with which
    // source, is decided by that editor.
    getEditor().addPropertyChangeListener(listener);
  }
  
  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    getEditor().removePropertyChangeListener(listener);
  }
  
  /**
   * Returns the property editor we wrap.  In some cases, we'll wrap
   * the property editor we're asked to.  In the other, we'll create
   * our own as in the default constructor.  In either case, by
   * returning this property editor here, users of the property editor
   * can get access to any additional methods this subclass might have
   * implemented.  However, note that doing this circumvents this
   * class's implementation of the property editor interface.
   */
  public PropertyEditor getEditor()
  {
    return _propertyEditor;
  }
  
  ////////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////////
  // END DELEGATION CODE.
  ////////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////////

 
  public static DataboundFieldEditorFactory getFieldEditorFactory()
  {
      // This is the initialization-on-demand holder idiom: the factory is created when the holder
      // class is first loaded, which the JVM does once, thread-safely, on the first call.
      return DataboundFieldEditorFactorySingleton.instance;
  }

  private static class DataboundFieldEditorFactorySingleton
  {
      private static final DataboundFieldEditorFactory instance =
          new DataboundFieldEditorFactory();
  }


  private String _getTranslatedString(String key)
  {
    // Without a context, the literal placeholder text is shown instead of a translated string.
    return _context == null ? "Key not Found" : _context.getModel().getTranslatedString(key);
  }

  private void _setValue(Object value)
  {
    // An expression component exists only after the custom editor has been built; for example,
    // setValue(null) then clears the field and stores null in the wrapped editor.
    if (_expression != null)
    {
      String text;
      if (value == null)
      {
        text = "";
      }
      else
      {
        text = value.toString();
      }
      _setExpression(text);
    }
    getEditor().setValue(value);
  }


  void __setValue(Object value)
  {
    // Updates only the wrapped editor and not the expression component, so a change reported by
    // that component through expressionChanged is not written back into it.
    getEditor().setValue(value);
    _lastValue = null;
  }

  private void _createEditor()
  {
    // Both are needed because the gui builds the tree, the expression component and the binding
    // strings; otherwise _editor stays null.
    if ((_context != null) && (_gui != null))
      {
        JPanel      mainPanel = new JPanel(new BorderLayout(5,5));
        //
        // No binding information
        //
        String desc = _getTranslatedString(_DESC_NBYE);
        MultiLineLabel  mll = new MultiLineLabel(WordWrapper.getTextWrapper(),
                                                  desc);
        mll.setPreferredAspectRatio(0f);
        mll.setPreferredColumns(50);
        mainPanel.add(BorderLayout.NORTH, mll);


        //
        // Create heart of panel.
        //
        Box       panel = Box.createVerticalBox();
        mainPanel.add(BorderLayout.CENTER, panel);

        //
        // create databinding panel
        //
        Box       databindingPanel = Box.createVerticalBox();
        panel.add(databindingPanel);
        //
        // Databinding label
        //
        String                  dataLabelText = _getTranslatedString(_DATA);
        JLabel                  dataLabel = new JLabel(
          StringUtils.stripMnemonic(dataLabelText));
        dataLabel.setDisplayedMnemonic(
          StringUtils.getMnemonicKeyCode(dataLabelText));
        databindingPanel.add(_createWest(dataLabel));
        databindingPanel.add(Box.createVerticalStrut(2));

        //
        // Data binding Tree.
        //
        int columns=35;

        JTree tree = _gui == null ? new JTree() :
                     _gui.createJTree(_context,_nodeKey,_node,_parentNode);
        // A missing root, or a root without children, means there is nothing to bind, so a
        // disabled one-row list showing the no-data message replaces the tree and takes the
        // label's mnemonic.
        if ((tree.getModel().getRoot() == null) ||
            (tree.getModel().getChildCount(tree.getModel().getRoot()) == 0))
        {
          JList list = new JList(new Object[]{_getTranslatedString(_NO_DATA)});
          dataLabel.setLabelFor(list);
          list.setVisibleRowCount(10);
          JScrollPane listScrollPane = new JScrollPane(list);
          list.setEnabled(false);
          listScrollPane.setEnabled(false);
          databindingPanel.add(listScrollPane);
        }
        else
        {
          dataLabel.setLabelFor(tree);
          tree.setVisibleRowCount(10);
          JScrollPane treeScrollPane = new JScrollPane(tree);
          JPanel      treePanel      = new JPanel(new BorderLayout(3, 3));
          treePanel.add(BorderLayout.CENTER, treeScrollPane);
          DefaultTreeSelectionModel
            treeSelectionModel = new DefaultTreeSelectionModel();
          // Single selection means each selection event carries one path to convert.
          treeSelectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
          tree.setSelectionModel(treeSelectionModel);
          treeSelectionModel.addTreeSelectionListener(
              new TreeSelectionListener()
            {
              public void valueChanged(TreeSelectionEvent e)
              {
                TreePath path = e.getPath();
                // Selecting a node writes its binding string into both the expression component
                // and the wrapped editor through _setValue.
                _convertPathToExpression(path);
              }
            });
          databindingPanel.add(treePanel);
        }
        databindingPanel.add(Box.createVerticalStrut(5));
        String                  expressionLabelText = _getTranslatedString(
          _EXPRESSION);
        JLabel                  expressionLabel = new JLabel(
          StringUtils.stripMnemonic(expressionLabelText));
        expressionLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(
                                              expressionLabelText));
        databindingPanel.add(_createWest(expressionLabel));
        databindingPanel.add(Box.createVerticalStrut(2));
        // Passing this gives the gui's component a reference back to this editor, whose
        // expressionChanged and expressionComponentLostFocus methods take its edits; columns is
        // forwarded as 35.
        Component expression = _gui.createExpressionComponent(this,columns,_context,_nodeKey,_node,_parentNode,
                _parentKey,_nearestAncestor,_targetNode);
        databindingPanel.add(expression);
        databindingPanel.add(Box.createVerticalStrut(5));

        expressionLabel.setLabelFor(expression);
        // Both fields are assigned last, so an exception earlier in construction leaves _editor
        // null and the next getCustomEditor call tries again.
        _editor = mainPanel;
        _expression        = expression;
      }
  }

  /**
   * Sets the edited value from the expression component.
   * @param newExpression
   */
  public void expressionChanged(String newExpression)
  {
    // Goes through __setValue rather than setValue, so the text typed in the expression component
    // is not pushed back into it.
    __setValue(newExpression);
  }
  public void expressionComponentLostFocus(String newExpression)
  {
    // Do nothing.
  }

  /**
   * Puts the component WEST in its own BorderLayout panel, so it sits at the left edge of the
   * vertical Box.
   */
  private Component _createWest(Component c)
  {
    JPanel p = new JPanel(new BorderLayout());
    p.add(BorderLayout.WEST, c);
    return p;
  }

  private void _convertPathToExpression(TreePath path)
  {
    // A null path is ignored, leaving the current value unchanged.
    if (path == null)
    {
      return;
    }
    // Without a gui the binding string is null, which _setValue turns into an empty expression.
    String bindingString = _gui == null ? null :
                           _gui.getBindingString(_context,_nodeKey,_node,_parentNode,path);
    _setValue(bindingString);
  }

  /**
   * Resource keys that _getTranslatedString resolves through the model's translations.
   */
  private static final String _DESC_NBYE = "DATABINDING.NOBINDEXPRESSION";
  private static final String _DATA = "DATABINDING.DATA";
  private static final String _EXPRESSION = "DATABINDING.EXPRESSION";
  private static  final String _NO_DATA = "DATABINDING.NODATA";
  /**
   * Set only by _createEditor and cleared by _setContext; non-null means the custom editor exists
   * and _setValue must keep it in sync.
   */
  private              Component          _expression;
  private              Component          _editor;
  private              XmlContext _context;
  private              XmlKey    _nodeKey;
  private              Node      _parentNode;
  private              XmlKey    _parentKey;
  private              Node      _node;
  private              Node      _nearestAncestor;
  private              Node      _targetNode;
  private              String             _lastValue;
  private              SwingDatabindingEditorGui _gui;
  private              TableCellEditor    _cellEditor;
  /**
   * The target of all delegation; it is set once by a constructor and never replaced.
   */
  private              PropertyEditor            _propertyEditor;
}
