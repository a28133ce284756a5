package oracle.bali.xml.gui.swing.binding;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.ComboBoxEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.bali.share.beans.JavaIntrospector;
import oracle.bali.share.nls.LocaleUtils;
import oracle.bali.xml.gui.base.binding.BaseDatabindingEditorGui;
import oracle.bali.xml.gui.base.inspector.BaseInspectorGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.util.DatabindingHandler;

import org.w3c.dom.Node;

/**
 * Implementation of DatabindingEditorGui (see base gui for more details).
 *
 * This class provides Swing-specific implementations of the methods of 
 * DatabindingEditorGui.
 *
 * This implementation uses non-editable combo boxes and text fields.
 * If the user edits in one of these components, the change is not
 * set until the component loses focus (DatabindingPropertyEditor takes care
 * of this.)
 *
 * To change the default behavior, a subclass needs to override 
 * createInPlaceEditor(), createInlineEditorComponent(), 
 * and setExpression().
 */
public class SwingDatabindingEditorGui extends BaseDatabindingEditorGui

{
  /**
   * Returns an Object that can be used to populate a databinding tree.
   * Collections, maps, strings and bean properties of the returned
   * object are inserted into a DefaultMutableTreeNode hierarchy.
   *
   * This implementation returns an empty list; subclasses may return
   * objects supplied by the application environment.
   *
   * Important note: the TreePath passed to getBindingString() may contain 
   * the Objects that were supplied in the returned object. In order for
   * getDataboundExpression() of DatabindingHandler to be effective, the
   * handler must know about any objects that was returned here.
   *
   * @param context XmlContext we are binding to
   * @param attrKey XmlKey to attribute, to bind to.
   * @param attr Dom node for attribute
   * @param ownerNode Dom node containing attr
   * @return object for populating a databinding tree
   */
  public Object getDatabindingObjects(XmlContext context,
                                      XmlKey attrKey, 
                                      Node attr,
                                      Node ownerNode)
  {
    // The returned value, an initially empty list.
    ArrayList mainList = new ArrayList();
    
    // An empty list produces a tree with only the hidden root, so nothing can be selected.
    return mainList;
  }
  /**
   * Constructor.
   * @param view the XmlView this gui belongs to
   */
  public SwingDatabindingEditorGui(XmlView view)
  {
    super(view);
  }
  /**
   * Returns the property editor.
   */
  public PropertyEditor
    getDatabindingPropertyEditor(XmlContext context, 
                                 XmlKey attrKey,
                                 Node attr,
                                 Node ownerNode)
  {
    // A new editor is created on every call, so no state is shared between attributes.
    return new DataboundPropertyEditor();
  }
  /**
   * Create a JTree for databinding.
   *
   * The tree is constructed from the objects returned by 
   * getDatabindingObjects().
   */
  public JTree createJTree(XmlContext context,
                           XmlKey attrKey,
                           Node attr,
                           Node ownerNode)
  {
    JTree tree = new JTree();
    // The synthetic "root" node stays hidden. Root handles are shown so the top-level nodes can
    // still be expanded.
    tree.setRootVisible(false);
        
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
    // The whole node hierarchy is built before the model wraps it. Nodes added to
    // DefaultMutableTreeNode directly later would not notify the tree.
    _insertDatabindingObjects(root, context, attrKey, attr, ownerNode);
    tree.setModel(new DefaultTreeModel(root));
    
    // default tree cell renderer - no icons
    DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
    // Null icons leave tree rows with text only.
    renderer.setClosedIcon(null);
    renderer.setOpenIcon(null);
    renderer.setLeafIcon(null);
    tree.setCellRenderer(renderer);
    
    // always display the root handles (+) icon
    tree.setShowsRootHandles(true);
    
    return tree;
  }
  /**
   * Compute a binding string.
   * This method is called when the user selects a node in a databinding tree.
   *
   * Here we handle the pretty simple case of [merely] calling the DatabindingHandler.
   *
   * @param context XmlContext we are binding to 
   * @param attrKey Key to attribute to bind to.
   * @param attr Dom node for attribute
   * @param ownerNode Dom node containing attr.
   * @param path path selected in tree.
   */
  public String
    getBindingString(XmlContext context,
                     XmlKey attrKey,
                     Node attr,
                     Node ownerNode,
                     TreePath path)
  {
    DatabindingHandler handler = getDatabindingHandler(attrKey);
    // Without a handler, or without a selected path, no binding string is produced.
    if (handler == null)
    {
      return null;
    }
    if (path == null)
    {
      return null;
    }
    
    // convert from TreePath (which contains objects) to an array (which in this
    // case, we specify to contain String objects).
    
    ArrayList list = new ArrayList(path.getPathCount());
    Object[] pathArray = path.getPath();
    for (int i = 0; i< pathArray.length; i++)
    {
      // The path elements are tree nodes, and a DefaultMutableTreeNode's toString gives its user
      // object's text. For a path from createJTree, the hidden root comes first. Example:
      // selecting property "name" of bean b gives ["root", b.toString(), "name"].
      list.add(pathArray[i].toString());
    }
    
    return handler.getDataboundExpression(context,
                                          attrKey,
                                          attr,
                                          ownerNode,
                                          list);  
  }
  /**
   * Editor to use for in-place.
   * <p>This will depend on the attribute. If the attribute has a
   * fixed list of choices, a non-editable combo box. Otherwise, a 
   * text field.
   */
  public TableCellEditor 
    createInPlaceEditor(Locale locale, 
                        XmlContext context,
                        XmlKey attrKey,
                        Node attr,
                        Node ownerNode,
                        XmlKey ownerKey,
                        Node nearestAncestor,
                        Node targetNode)
  {
    Set s = _getAttributeValues(attrKey, attr, 
                                ownerNode,
                                ownerKey,
                                nearestAncestor,
                                targetNode);
    
     
    // no set of values -- use a border-less text field
    if (s.isEmpty())
    {
     // Passing false gives a NoBorderTextField, so the field draws no border of its own inside the
     // table cell.
     JTextField textField = createTextField(context, 
                                            attrKey, 
                                            attr, 
                                            ownerNode,
                                            false);
     textField.setLocale(locale);
     return new DefaultCellEditor(textField);
    }
    
  
    // The choices appear in the set's iteration order.
    JComboBox c = createComboBox(s.toArray(),
                                 context, 
                                 attrKey, 
                                 attr, 
                                 ownerNode);
    c.setLocale(locale);
    return new DefaultCellEditor(c);
  }
  /**
   * Expression component to use for in-line.
   *
   * Here, if there are no choices
   * for the attribute, we use a text field. Otherwise, a combo box.
   */ 
  public Component
    createInlineEditorComponent(Locale locale,
                                XmlContext context,
                                XmlKey attrKey,
                                Node attr,
                                Node ownerNode,
                                XmlKey ownerKey,
                                Node nearestAncestor,
                                Node targetNode)
  {
    Set s = _getAttributeValues(attrKey, attr,
                                ownerNode,
                                ownerKey,
                                nearestAncestor,
                                targetNode);
  
    if (s.isEmpty())
    {
      JTextField textField = createTextField(context, 
                                          attrKey, 
                                          attr, 
                                          ownerNode, 
                                          true);
      // A null locale leaves the component's default locale in place.
      if (locale != null)
      {
        textField.setLocale(locale);
      }
      return textField;
    }
    else
    {
     
      JComboBox c = createComboBox(s.toArray(),
                                   context, 
                                   attrKey,
                                   attr, 
                                   ownerNode);
      if (locale != null)
      {
        c.setLocale(locale);
      } 
      return c;
    }
  }

  /**
   * Returns the editor component that is shown in the Property Inspector
   * or in-line. Changes in the component are reported to the given
   * property editor.
   * 
   * <p>Modifications to the GUI may
   * call expressionChanged() or expressionComponentLostFocus().
   *
   * @param editor This DataboundPropertyEditor instance must be used as the
   * property editor for the in-line editing component; that is, the editor 
   * that is 
   * determined by calling getDatabindingPropertyEditor().
   * @param preferredColumns A good value to use for a control's preferred 
   * columns. if the component is not related to a control with 
   * columns, this value may be ignored.
   * @param context XmlContext we are binding to 
   * @param attrKey Key to attribute to bind to.
   * @param attr Dom node for attribute
   * @param ownerNode Dom node containing attr
   * @param ownerKey XmlKey for owner node
   * @param nearestAncestor nearest ancestor
   * @param targetNode target node
   *
   */
  public Component
    createExpressionComponent(DataboundPropertyEditor editor,
                              int preferredColumns,
                              XmlContext context,
                              XmlKey attrKey,
                              Node attr,
                              Node ownerNode,
                              XmlKey ownerKey,
                              Node nearestAncestor,
                              Node targetNode)
  {
    Set s = _getAttributeValues(attrKey, attr,
                                ownerNode,
                                ownerKey,
                                nearestAncestor,
                                targetNode);

    if (s.isEmpty())
    {
      // The border is kept here because the field stands alone rather than inside a table cell.
      JTextField expression = createTextField(context, 
                                              attrKey, 
                                              attr, 
                                              ownerNode, 
                                              true);
      // Text fields report every edit, and they report once more when focus is lost.
      _initTextField(expression, editor, preferredColumns);
      return expression;
    }
    else
    {
      
     
      JComboBox box = createComboBox(s.toArray(), 
                                     context, 
                                     attrKey,
                                     attr, 
                                     ownerNode);
      
      // a text field editor component is tracked like a plain text field;
      // any other editor component only reports when it loses focus.
      ComboBoxEditor ce = box.getEditor();
      if (ce.getEditorComponent() instanceof JTextField)
      {
        JTextField expression = (JTextField) ce.getEditorComponent();
        _initTextField(expression, editor, preferredColumns);
      }
      else
      {
        // notify editor when component loses focus
        ce.getEditorComponent().addFocusListener(new FocusAdapter()
        {
          public void focusLost(FocusEvent e)
          {
            // the toString() works for the editor that |we| return.
            Object o = box.getSelectedItem();
            // With no selection, null is reported rather than an empty string.
            String s = (o == null) ? null : o.toString();
            
            editor.expressionComponentLostFocus(s);
          }
        });
      }   
      return box;
    }
  }
  /**
   * Set the expression for a component.
   * Called by <b>DatabindingPropertyEditor</b> when an expression component
   * needs to be updated to reflect the updated databinding expression.
   * <p>In general, if you derive directly
   * from neither Swing JComboBox or JTextField, you will need to override
   * this method if you subclass.
   */
  public void setExpression(Component c, String expression)
  {
    // setText fires the document events wired in _initTextField, so the editor also receives
    // expressionChanged for this programmatic update. Components that are neither a JTextField nor
    // a JComboBox are left unchanged.
    if (c instanceof JTextField)
    {
      ((JTextField) c).setText(expression);
    }
    else if (c instanceof JComboBox)
    {
      ((JComboBox) c).setSelectedItem(expression);
    }
  }    
  /**
   * Get the expression for a component.
   * Returns expression value for expression component.
   * <p>In general, if you derive directly
   * from neither Swing JComboBox or JTextField, you will need to override
   * this method if you subclass.
   */
  public String getExpression(Component c)
  {
    if (c instanceof JTextField)
    {
      return ((JTextField) c).getText();
    }
    else if (c instanceof JComboBox)
    {
      Object o = ((JComboBox) c).getSelectedItem();
      return (o == null) ? null : o.toString();
    }
    // Any other component type has no expression here.
    return null;
  }    
  /***** The following methods are here so that they can easily
   * be overridden as a convenience. *****/  
  /**
   * Create text field.
   * <p>If your property editor needs to do something special 
   * for the text
   * field it creates, override this method. You may create the
   * component given the input parameters. If not all the parameters
   * are useful, throw them away.
   */
  public JTextField createTextField(XmlContext context, 
                                    XmlKey attrKey, 
                                    Node attr, 
                                    Node ownerNode,
                                    boolean border)
  {
    // false gives a field whose getBorder always returns the shared empty border.
    return (border ? new JTextField() : new NoBorderTextField());
  }
  /**
   * Create text area.
   * <p>If the text area that we return is useful outside of the 
   * context of inspecting an attribute for databinding, it may make
   * sense to override this method and not use the attr and ownerNode
   * values.
   */
  public JTextArea createTextArea(XmlContext context, 
                                  XmlKey attrKey, 
                                  Node attr, 
                                  Node ownerNode,
                                  boolean border)
  {
    return (border ? new JTextArea() : new NoBorderTextArea());
  }
  /** 
   * Create combo box.
   * <p>If your property editor needs to do something special for the
   * combo box it creates, override this method. You may create the
   * component given the input parameters. If not all the parameters
   * are useful, throw them away.
   */
  public JComboBox createComboBox(Object[] o, 
                                  XmlContext context, 
                                  XmlKey attrKey, 
                                  Node attr, 
                                  Node ownerNode)
  {
    // The array is used as given, so its order is the display order.
    return new JComboBox(o);
  }
  /****** Private methods and classes **********/  
  /**
   * Retrieves the set of values for the attribute from the
   * property inspector gui.
   *
   * @param attrKey XmlKey for attribute
   * @param attr Attribute node
   * @param ownerNode Owner of attribute
   * @param ownerKey XmlKey for owner
   * @param nearestAncestor nearest ancestor
   * @param targetNode target node
   */
  private Set _getAttributeValues(XmlKey attrKey,
                                  Node attr,
                                  Node ownerNode,
                                  XmlKey ownerKey,
                                  Node nearestAncestor,
                                  Node targetNode)
  {
    // This requires that the gui registered for PROPERTY_INSPECTOR is a BaseInspectorGui. Any
    // other type fails the cast.
    BaseInspectorGui gui = 
    (BaseInspectorGui) getGuiContext().getGui(XmlUsage.PROPERTY_INSPECTOR);   

    // The attribute's current node value is passed, or null when the attribute node is absent.
    Set s = gui.getAttributeValues(attr, attrKey,
                                   (attr != null ? attr.getNodeValue() : null),
                                   ownerNode, 
                                   ownerKey,
                                   nearestAncestor,
                                   targetNode);
    return s;
  }
  /**
   * Init with common actions for DocumentListener and FocusListener.
   */
  private void 
    _initTextField(final JTextField expression, 
                   final DataboundPropertyEditor editor,
                   int preferredColumns)
  {
    // This affects only the preferred width, not how much text can be entered.
    expression.setColumns(preferredColumns);
    
    // notify editor when document changes.
    DocumentListener documentListener = new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e) 
      {
        editor.expressionChanged(expression.getText());
      }
      public void removeUpdate(DocumentEvent e) 
      {
        editor.expressionChanged(expression.getText());
      }
      public void changedUpdate(DocumentEvent e) 
      {
        editor.expressionChanged(expression.getText());
      }
    };
    
    expression.getDocument().addDocumentListener(documentListener);
    expression.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent e)
      {
       // Focus loss reports the final text, in addition to the per-edit expressionChanged calls.
       editor.expressionComponentLostFocus(expression.getText());
      }
    });
  }

  private void _insertDatabindingObjects(DefaultMutableTreeNode treeNode,
                                         XmlContext context, 
                                         XmlKey attrKey, 
                                         Node attr,
                                         Node ownerNode)
  {
    Object object = getDatabindingObjects(context, attrKey, attr, ownerNode);
    if (object != null)
    {
      _insertObject(treeNode, object);
    }    
  }
  private void _insertObject(DefaultMutableTreeNode parent, Object o)
  {
    // Strings and StringBuffers become leaves, and their contents are never introspected. A
    // Collection gets no node of its own: its elements attach directly to the parent. This is why
    // the list from getDatabindingObjects supplies the top-level nodes.
    if ((o instanceof String) || (o instanceof StringBuffer))
    {
      DefaultMutableTreeNode child = new DefaultMutableTreeNode(o);
      parent.add(child);
    }
    else if (o instanceof Collection)
    {
      Collection c = (Collection) o;
      Iterator i = c.iterator();
      while (i.hasNext())
      {
        _insertObject(parent, i.next());
      }
    } 
    else if (o instanceof Map)
    {
      Map m = (Map) o;
      Iterator i = m.keySet().iterator();
      
      while (i.hasNext())
      {
        // Each map key becomes a node, and its value is nested under that key. Values that are
        // null or already on the path add nothing.
        Object key = i.next();
        DefaultMutableTreeNode child = new DefaultMutableTreeNode(key);
        parent.add(child);
        _insertObject(child, m.get(key));
      }
         
    }
    else if (o != null && !Arrays.asList(parent.getUserObjectPath()).contains(o))
    {
      // Reached only for a non-null object that is not already a user object on the path from the
      // root. Skipping objects already on that path (compared with equals) stops bean graphs with
      // back-references from recursing forever.
      try
      {
        BeanInfo info = JavaIntrospector.getBeanInfo(o.getClass());
        
        if (info == null)
        {
          return;
        }
       
        PropertyDescriptor[] descriptors = info.getPropertyDescriptors();
        
        int count = (descriptors == null) ? 0 : descriptors.length;
        
        if (count == 0)
        {
          return;
        } 
        
        // A bean gets a node only after it is known to have at least one property descriptor. A
        // bean with none adds nothing at all.
        DefaultMutableTreeNode child = new DefaultMutableTreeNode(o);
        parent.add(child);
        
        for (int i = 0; i < count; i++)
        {
          PropertyDescriptor pd = descriptors[i];
          // "class" is skipped, or every bean would grow a branch for its getClass value.
          if (!"class".equalsIgnoreCase(pd.getName()))
          {
            // If a read throws, the rest of this bean's properties are skipped, but nodes already
            // added, including the bean's own node, stay in the tree.
            Object value = pd.getReadMethod().invoke(o, null);
          
            // Properties whose value is null are left out, so the tree shows only properties that
            // can be followed.
            if (value != null)
            {
              DefaultMutableTreeNode pChild = new DefaultMutableTreeNode(pd.getName());
              child.add(pChild);
              _insertObject(pChild, value);  
            }
          }
        }
      }
      catch (Exception e)
      {
        // objects whose properties cannot be read are not expanded further
      }
    }
  }
  /**
   * Returns the properties declared directly by the class, excluding
   * "class", or null if there are none.
   */
  private static final PropertyDescriptor[] _getProperties(Class c)
  {
    try
    {
      if (c == null)
      {
        return null;
      }
      // Using the superclass as the stop class limits the result to properties declared by c
      // itself. For example, a subclass that adds only getName yields just "name", not the
      // inherited properties.
      BeanInfo bi = Introspector.getBeanInfo(c, c.getSuperclass());
      if (bi == null)
      {
        return null;
      }
      PropertyDescriptor[] pd = bi.getPropertyDescriptors();
      int count = (pd == null) ? 0 : pd.length;
      ArrayList list = new ArrayList(count);
      
      for (int i = 0; i < count; i++)
      {
        if (!"class".equalsIgnoreCase(pd[i].getName()))
        {
          list.add(pd[i]);
        }
      }
      
      // An empty result is returned as null, never as an empty array.
      if (list.size() <= 0)
      {
        return null;
      }
     
      return (PropertyDescriptor[]) list.toArray(new PropertyDescriptor[0]);
    } catch (Exception e)
    {
      return null;
    }
  }
  /**
   * Returns the properties for the class of the given name.
   */
  private static final PropertyDescriptor[] _getProperties(String name)
  {
    try
    {
      // Unknown class names and introspection failures both give null.
      Class c = Class.forName(name);
      return _getProperties(c);
    } catch (Exception e)
    {
      return null;
    }  
  }    
  /**
   * See _getProperties
   */  
  private static final PropertyDescriptor[] _getProperties(Object object)
  {
    if (object == null)
    { 
      return null;
    }
    try
    {
      Class c = object.getClass();
      return _getProperties(c);
    } catch (Exception e)
    {
      return null;
    }
  } 
  /** create a border-less text field */
  private class NoBorderTextField extends JTextField
  {
    /**
     * Returning the shared empty border means any border set by a caller or the look and feel is
     * never drawn.
     */
    public Border getBorder()
    {
      return _sEmptyBorder;
    }
  }
  /** create a border-less text area */
  private class NoBorderTextArea extends JTextArea
  {
    public Border getBorder()
    {
      return _sEmptyBorder;
    }
  }
  private static class PropertyDescriptorComparator implements Comparator
  {
    public int compare(Object thisObject, Object thatObject)
    {
      // An English collator makes the order of display names independent of the default locale.
      Collator sorter = Collator.getInstance(LocaleUtils.ENGLISH);
      PropertyDescriptor thisProperty = (PropertyDescriptor) thisObject;
      PropertyDescriptor thatProperty = (PropertyDescriptor) thatObject;     
      return sorter.compare(thisProperty.getDisplayName(), 
                            thatProperty.getDisplayName());
    }
    /**
     * Only the same comparator instance counts as equal.
     */
    public boolean equals(Object o)
    {
      return o == this;
    }
  }
  /** an empty border */
  protected static final Border _sEmptyBorder = new EmptyBorder(0, 0, 0, 0);
}
