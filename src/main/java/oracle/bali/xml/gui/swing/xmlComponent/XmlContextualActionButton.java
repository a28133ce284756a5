package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import oracle.bali.xml.gui.GuiXmlContext;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.task.ReadOnlyTask;
import oracle.bali.xml.util.CollectionUtils;
import oracle.bali.xml.util.ContextualActionProvider;
import oracle.bali.xml.util.ContextualActionProvider2;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.plaf.IconicButtonUI;
import oracle.javatools.util.Filter;
import oracle.xml.parser.v2.XMLAttr;

import org.w3c.dom.Node;

/**
 * A button that pops up the contextual actions of an XML component.
 * <p>
 * Note that this class should NOT extend 
 * {@link AbstractXmlPropertyEditorDecorator}
 * because it is really just a container the 
 * wraps some other {@link Component}.
 */
public class XmlContextualActionButton extends JButton
{
  /**
   * The actions are collected once, here. Later changes to the node or to the providers are not
   * reflected in this button.
   */
  public XmlContextualActionButton(
    XmlComponentWrapper xmlComponentWrapper, Object xmlTableCellEditor)
  {
    // Remember the UI component wrapper.
    _xmlComponentWrapper = xmlComponentWrapper;  
    
    // Remember the table cell editor (may be null)
    _xmlTableCellEditor = xmlTableCellEditor;
    
    // Style this button with the iconic button UI
    setContentAreaFilled(false);
    Icon extrasDropdownIcon = OracleIcons.getIcon("pi_action_enabled.png");
    // Centers the icon in a 16 by 16 area. For example, a 12 by 12 icon gets 2 pixels of padding
    // on each side.
    int extrasDropdownVpad = (16 - extrasDropdownIcon.getIconHeight()) / 2;
    int extrasDropdownHpad = (16 - extrasDropdownIcon.getIconWidth()) / 2;
    setBorder(
      new EmptyBorder(
        extrasDropdownVpad,extrasDropdownHpad, extrasDropdownVpad, extrasDropdownHpad));
    setIcon(extrasDropdownIcon);
    
    IconicButtonUI.install(this);

    // Get all the actions in the dropdown that
    // have the property show-in-xmlcomponent
    _contextualActions = getDropdownActions();
    
    // Add an action listener that pulls
    // up a menu of all the actions 
    addActionListener(new ActionListener()
    {
      public void actionPerformed(
        ActionEvent actionEvent)
      {
        // Create a popup menu
        final JPopupMenu menu = new JPopupMenu();

        // Add each action to the menu
        for (Action action : _contextualActions)
        {
          menu.add(action);
        }
        
        // Show the menu below the button
        if (isShowing())
        {
          menu.show(XmlContextualActionButton.this,0,getHeight());
        }
        
      }
    });
  }
  
  public int getContextualActionsCount()
  {
    return _contextualActions.length;
  }
  
  public Action[] getContextualActions()
  {
    return _contextualActions;
  }
  
  private Action[] getDropdownActions()
  {
    GuiXmlContext guiXmlContext =
      _xmlComponentWrapper.getXmlComponentModel().
      getXmlGui().getGuiContext();
    
    // The filter runs after all providers have been asked. Only actions whose
    // "show-in-xmlcomponent" value is Boolean.TRUE are kept.
    return _getActions(new Filter<Action>()
    {
      @Override
      public boolean matches(Action action)
        {
          return Boolean.TRUE.equals(
            action.getValue("show-in-xmlcomponent"));
        }
    }, guiXmlContext); 
  }

  private Action[] _getActions(
    Filter<Action> filter, GuiXmlContext guiContext)
  {
    Node node = _xmlComponentWrapper.getXmlComponentModel().getNode();
    // If no node exists yet, the precreated node is used. If that is also null, only the global
    // providers are consulted.
    if (node == null)
    {
      node = _xmlComponentWrapper.getXmlComponentModel().getPrecreatedNode();
    }
    final Node contextualActionNode = node;
    XmlKey xmlKey = _xmlComponentWrapper.getXmlComponentModel().getXmlKey();
    Node ownerNode;
    // For an attribute key, the owner is the element holding the attribute, which relies on the
    // node being an XMLAttr. For any other key, the node is its own owner.
    if ((node != null) &&
        (xmlKey.getNodeType() == Node.ATTRIBUTE_NODE))
    {
      ownerNode = ((XMLAttr) node).getOwnerElement();
    }
    else
    {
      ownerNode = node;
    }
    // The owner key is the same as the node key, even when the owner is an element.
    XmlKey ownerKey = xmlKey;

    final ContextualActionProvider2.Param param =
      ContextualActionProvider2.Param.create(guiContext, ownerNode, 
        ownerKey, node, xmlKey);
    
    final ArrayList<Action> contextualActions = new ArrayList<Action>();

    // Get contextual action provider
    XmlView model = _xmlComponentWrapper.getXmlComponentModel().getView();
    
    if (node != null)
    {
      // The metadata provider lookup runs inside a read-only task on the view.
      ReadOnlyTask<Boolean> task = new ReadOnlyTask<Boolean>()
      {
        @Override
        protected Boolean runImpl(AbstractModel model)
        {
          ContextualActionProvider mdProvider =
            model.getXmlMetadataResolver().getContextualActionProvider(
              contextualActionNode);
          contextualActions.addAll(ContextualActionProvider2.invoke(mdProvider, param));
          return true;
        }
      };
      task.run(model);
    }
    
    // Attempt to use any global XML context action providers:
    Iterable<ContextualActionProvider> globals =
      guiContext.getGlobalContextualActionProviders();
    for (ContextualActionProvider provider: globals)
    {
      // The context is stored on each provider before invokeAll, so the provider can see which
      // wrapper and cell editor asked. Shared providers are overwritten by each button that
      // collects actions.
      if (provider instanceof XmlContextualActionProvider)
      {
        ((XmlContextualActionProvider)provider).
          setContextualActionContext(
            new XmlContextualActionContext(_xmlComponentWrapper, _xmlTableCellEditor));
      }
    }
    
    contextualActions.addAll(
        ContextualActionProvider2.invokeAll(globals, param));
    
    // An empty result returns the shared empty array. The filter can also produce an empty array
    // from a non-empty list.
    if (! contextualActions.isEmpty())
    {
      return (Action[])CollectionUtils.toArray(
          Action.class, contextualActions, filter);
    }
    
    return _EMPTY_ACTIONS;
  }
  
  private static final Action[] _EMPTY_ACTIONS = new Action[0];
  
  /*
   * Instance variables
   */
  
  private XmlComponentWrapper _xmlComponentWrapper;
  private Object _xmlTableCellEditor;
  private final Action[] _contextualActions;

  /*
   * Class methods
   */
  
  public static Component addContextualActionButton(
    XmlComponentWrapper xmlComponentWrapper, Object xmlTableCellEditor)
  {    
    XmlContextualActionButton xmlContextualActionButton =
      new XmlContextualActionButton(xmlComponentWrapper, xmlTableCellEditor);
    
    // If there are no actions, return the wrapped component alone
    if (xmlContextualActionButton.getContextualActionsCount() == 0)
    {
      // With no actions, the wrapped component is returned as is, and no container is added.
      return xmlComponentWrapper.getXmlWrappedComponent().getWrappedComponent();
    }
    // If there is exactly one and it's got an icon, put
    // a button for that action next to the component
    else if (xmlContextualActionButton.getContextualActionsCount() == 1)
    {
      Action contextualAction = xmlContextualActionButton.getContextualActions()[0];
      // A single action without a small icon falls through to the dropdown button below.
      if (contextualAction.getValue(Action.SMALL_ICON) != null)
      {
        // Show only the icon
        contextualAction.putValue("Name","");

        // Style the component
        JButton browseButton = new JButton(contextualAction);
        String toolTipText = (String)contextualAction.
          getValue(Action.LONG_DESCRIPTION);
        if (toolTipText != null)
        {
          browseButton.setToolTipText(toolTipText);
        }
        IconicButtonUI.install(browseButton);
        
        // The disabled state is copied only at this point. Later changes arrive through setEnabled
        // on the container.
        if (!xmlComponentWrapper.getXmlWrappedComponent().getWrappedComponent().isEnabled())
        {
          browseButton.setEnabled(false);
        }

        return new EditorContainer(
            xmlComponentWrapper.getXmlWrappedComponent().getWrappedComponent(),
            browseButton);
      }
    }

    // Otherwise return an EditorContainer with the
    // wrapped component and our dropdown button
    return new EditorContainer(
      xmlComponentWrapper.getXmlWrappedComponent().getWrappedComponent(),
      xmlContextualActionButton);
    
  }
  
  /**
   * Enable or disable the icon
   */
  static void setEnabled(boolean enabled, Component component)
  {
    // Does nothing unless the component sits directly inside an EditorContainer.
    if (component.getParent() instanceof EditorContainer)
    {
      final EditorContainer etc = (EditorContainer) component.getParent();
      etc.setEnabled(enabled);
    }
  }  

  /**
   * Show the editor and a button side-by-side like a horizontal box.
   * Overrides {@link javax.swing.JComponent#setEnabled(boolean)}
   * so that enabling and disabling the container also enables
   * and disables the button.
   */
  private final static class EditorContainer extends Box
  {
    /**
     * Minimum preferred width for text fields, combo boxes and check boxes, so the editor stays
     * usable next to the button.
     */
    private final static int MIN_WIDTH = 100;
    
    EditorContainer(Component editor)
    {
      this(editor, null);
    }

    EditorContainer(Component editor, JButton browseButton)
    {
      super(BoxLayout.LINE_AXIS);
      update(editor);
      button = browseButton;
      addComponents();
    }

    // Add the editor and the button with a strut between them 
    private void addComponents()
    {
      add(editor);
      if (button != null)
      {
        add(Box.createHorizontalStrut(3));
        add(button);
      }
    }
    
    @Override
    public void setEnabled(boolean enabled)
    {
      super.setEnabled(enabled);
      if (button != null)
      {
        button.setEnabled(enabled);
      }
    }

    Component editor()
    {
      return editor;
    }
    
    JButton button()
    {
      return button;
    }
    
    void updateWith(EditorContainer container)
    {
      updateWith(container.editor(), container.button());
    }
    
    void addPropertyEditorToContainer()
    {
      // Just call updateWith()
      updateWith(editor(), button());
    }
    
    void updateWith(Component newEditor, JButton browseButton)
    {
      update(newEditor);
      // The button is replaced only when the container already has one. A container built without
      // a button never gains one here.
      if (button != null && button != browseButton)
      {
        button = browseButton;
      }
      // Removes the strut, editor, and button
      removeAll();
      addComponents();   
    }
    
    void clear()
    {
      button = null;
      update((Component) null);
    }

    void update(Component newEditor)
    {
      editor = newEditor;
      
      if (editor == null)
      {
        return;
      }
      // Check boxes keep their natural preferred size.
      if (editor instanceof JCheckBox)
      {
        return;
      }

      // Shrink the editor to fit
      Dimension p = editor.getPreferredSize();
      // The preferred width is set to 5 so the box gives the editor only what remains after the
      // strut and the button. getPreferredSize then raises the total: 5 plus 3 plus a 16 wide
      // button gives 24, which becomes 100.
      editor.setPreferredSize(new Dimension(5, p.height));
    }
    
    @Override
    public Dimension getPreferredSize()
    {
      Dimension fromSuper = super.getPreferredSize();
      
      // Other editor types keep the box's computed width, however narrow it is.
      if ((editor instanceof JTextField ||
           editor instanceof JComboBox ||
           editor instanceof JCheckBox) &&
          fromSuper.width < MIN_WIDTH)
      {
         fromSuper.width = MIN_WIDTH; 
      }
      return fromSuper;
    }
  
    private Component editor;
    private JButton button;
  }
}
