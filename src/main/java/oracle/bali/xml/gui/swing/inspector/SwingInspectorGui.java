package oracle.bali.xml.gui.swing.inspector;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.inspector.PropertyInspector;
import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.gui.base.inspector.BaseInspectorGui;
import oracle.bali.xml.gui.swing.ComponentXmlGui;
import oracle.bali.xml.gui.swing.SwingGlobalNodeTypeGui;
import oracle.bali.xml.gui.swing.SwingXmlContext;
import oracle.bali.xml.gui.swing.inspector.editors.BigDecimalEditor;
import oracle.bali.xml.gui.swing.inspector.editors.BigIntegerEditor;
import oracle.bali.xml.gui.swing.inspector.editors.ByteEditor;
import oracle.bali.xml.gui.swing.inspector.editors.DoubleEditor;
import oracle.bali.xml.gui.swing.inspector.editors.FloatEditor;
import oracle.bali.xml.gui.swing.inspector.editors.IntegerEditor;
import oracle.bali.xml.gui.swing.inspector.editors.ListEditor;
import oracle.bali.xml.gui.swing.inspector.editors.LongEditor;
import oracle.bali.xml.gui.swing.inspector.editors.QNameEditor;
import oracle.bali.xml.gui.swing.inspector.editors.ShortEditor;
import oracle.bali.xml.gui.swing.inspector.editors.UnsignedIntEditor;
import oracle.bali.xml.gui.swing.inspector.editors.XmlnsEditor;
import oracle.bali.xml.gui.swing.inspector.editors.XsdIdEditor;
import oracle.bali.xml.metadata.GlobalNodeTypeKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlPreferences;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.preference.Preference;
import oracle.bali.xml.preference.PreferenceChangeEvent;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.bali.xml.share.PropertyChange;
import oracle.bali.xml.util.SimpleTypePropertyEditorManager;

import org.w3c.dom.Node;

/**
 * Extension point for defining a Swing based inspector GUI Factory.
 * This factory is responsible for producing {@link PropertyInspector}
 * components. Clients may use when displaying a list of properties
 * associated with an XML element/attribute. 
 * <p>
 * This class is also responsible for producing the GUI components which
 * go into the PropertyInspector (e.g, editors, cell renderers) and for
 * customizing the components in the inspector (e.g., adding buttons to
 * to the toolbars). Note that this class can only customize that which
 * is a standard part of the PropertyInspector. For example, if the
 * inspector's {@link PropertyModel} requires that different columns be
 * added or removed, you need to use a different property model. Typically,
 * one would subclass {@link oracle.bali.xml.gui.base.inspector.BaseInspectorGui}
 * for that purpose.
 */
public class SwingInspectorGui
  extends BaseInspectorGui implements ComponentXmlGui
{
  /**
   * Constructs a new SwingInspectorGui object.
   * 
   * @param view the view to which this Gui object is bound
   */
  public SwingInspectorGui (XmlView view)
  {
    super(view);
  }

  /**
   * {@inheritDoc}
   */
  public Component getComponent ()
  {
    if (_component == null)
      _component = createPropertyInspector();
    return _component;
  }

  /**
   * Returns a property model reflecting the currently bound XmlContext. This
   * method always returns the same property model object, so, if your subclass
   * requires a different one, use {@link #createPropertyInspector()}.
   * 
   * @return the XmlPropertyModel reflecting the currently bound model
   */
  public PropertyModel getPropertyModel ()
  {
    if (_propertyModel == null)
      _propertyModel = createPropertyModel(true);
    return _propertyModel;
  }

  /**
   * This method is responsible for creating (or obtaining and customizing) a
   * PropertyInspector component. This method is only called if there is not
   * already an active PropertyInspector {@link #disposePropertyInspector}.
   * The default implementation executes the following:
   *
   * <pre>
   * JPropertyInspector jpi = createPropertyInspectorInstance();
   * inspector.setStatusVisible(true);
   * jpi.setUnderlyingPropertyModel(getPropertyModel());
   * jpi.setCategorized(true);
   * jpi.setAlphabetizeGroupProperties(false);
   * // hide the hidden columns
   * jpi.setColumnFilter(PropertyModel.COLUMN_IS_HIDDEN,
   *                     Boolean.TRUE, Boolean.FALSE);
   * // hide the expert columns?
   * Object vfe = yourEnableExpertItemsToggleValue ? PropertyModel.DOES_NOT_EXIST 
   *                                               : Boolean.TRUE;
   * jpi.setColumnFilter(PropertyModel.COLUMN_IS_EXPERT, vfe, Boolean.FALSE);
   *
   * attachToolbarButtons(jpi, getInspectorToolbar(jpi));
   *
   * jpi.setColumnRenderer(PropertyModel.COLUMN_DISPLAY_NAME, new IconAddingCellRenderer(this));
   *
   * // add in some code which will handle the "Expert" preference change
   * ...
   * </pre>
   *
   * You may want to override this to customize the creation and presentation
   * of the inspector. For example, you might want to call your inspectors
   * setRollOverEdit(true) at this point. If you have created a PropertyModel
   * specific to your needs (that is, not a subclass of XmlPropertyModel), you
   * can instead call...
   *
   * <pre>
   * mInspector.setUnderlyingPropertyModel(createPropertyModel());
   * </pre>
   *
   * ...and not call the other methods.
   *
   * @return a new instance of a Swing based property inspector
   */
  public PropertyInspector createPropertyInspector ()
  {
    // Each call builds and wires a new inspector. getComponent caches only the first one, so other
    // inspectors must be passed to disposePropertyInspector by whoever created them.
    final PropertyInspector inspector = createPropertyInspectorInstance();
    inspector.setStatusVisible(true);
    inspector.setUnderlyingPropertyModel(getPropertyModel());
    inspector.setCategorized(true);
    inspector.setAlphabetizeGroupProperties(false);
    // Hide the hidden columns
    inspector.setColumnFilter(PropertyModel.COLUMN_IS_HIDDEN,
      Boolean.TRUE, Boolean.FALSE);
    // Hide the expert columns?
    boolean showExpert = Boolean.TRUE.equals(getView().getContext().getPreferenceValue(XmlPreferences.SHOW_EXPERT_ITEMS));
    // When expert items are shown, the expert column filter gets PropertyModel.DOES_NOT_EXIST
    // instead of Boolean.TRUE. The listener below repeats this choice, so the two must be kept in
    // step.
    final Object vfe = showExpert ? PropertyModel.DOES_NOT_EXIST 
                                  : Boolean.TRUE;
    inspector.setColumnFilter(PropertyModel.COLUMN_IS_EXPERT,
                              vfe, Boolean.FALSE);

    attachToolbarButtons(inspector, getInspectorToolbar(inspector));
    
    inspector.setColumnRenderer(PropertyModel.COLUMN_DISPLAY_NAME, new IconAddingCellRenderer(this));
    
    // add in some code which will handle the "Expert" preference change
    PropertyChangeListener pcl = new PropertyChangeListener()
    {
      public void propertyChange (PropertyChangeEvent evt)
      { 
        if (evt instanceof PreferenceChangeEvent)
        {
        Preference p = ((PreferenceChangeEvent)evt).getPreference();
        // The preference is compared by identity with the shared XmlPreferences constant. Change
        // events for other preferences are ignored.
        if (XmlPreferences.SHOW_EXPERT_ITEMS == p)
        {
          Object vfe = Boolean.TRUE.equals(evt.getNewValue()) ? PropertyModel.DOES_NOT_EXIST
                                                              : Boolean.TRUE;
          inspector.setColumnFilter(PropertyModel.COLUMN_IS_EXPERT,
                                    vfe, Boolean.FALSE);
        }
      }
      }
    };
    getGuiContext().addPreferenceChangeListener(pcl);
    // The listener is stored on the inspector itself so disposePropertyInspector can remove that
    // same instance. Without it, the listener would stay registered after disposal.
    inspector.putClientProperty(_PREFERENCE_LISTENER, pcl);
    
    return inspector;
  }

  /**
   * This method is responsible for disposing a PropertyInspector component.
   * You may need to override this in order to perform additional operations.
   * The default implementation performs the following:
   * <pre>
   * jpi.setUnderlyingPropertyModel(null);
   * jpi.setColumnRenderer(PropertyModel.COLUMN_DISPLAY_NAME, null);
   * detachToolbarButtons(jpi, getInspectorToolbar(jpi));
   * 
   * // remove the Expert preference listener, as well
   * </pre>
   * @param jpi PropertyInspector to dispose
   */  
  public void disposePropertyInspector (PropertyInspector jpi)
  {
    // detach the model
    jpi.setUnderlyingPropertyModel(null);
    jpi.setColumnRenderer(PropertyModel.COLUMN_DISPLAY_NAME, null);
    detachToolbarButtons(jpi, getInspectorToolbar(jpi));
    // remove the Expert preference listener, as well
    PropertyChangeListener pcl = (PropertyChangeListener)jpi.getClientProperty(_PREFERENCE_LISTENER);
    // An inspector not built by createPropertyInspector has no stored listener. The property is
    // cleared afterwards, so a second dispose finds none.
    if (pcl != null)
    {
      getView().getContext().removePreferenceChangeListener(pcl);
    }
    jpi.putClientProperty(_PREFERENCE_LISTENER, null);        
  }


  /**
   * {@inheritDoc}
   */
  public PropertyEditor getPropertyEditor (Node node, XmlKey key, Object nodeValue)
  {
    // Attributes in the XML namespace-declaration namespace always get a fresh XmlnsEditor, before
    // the global node type GUI or the base class is asked.
    if ("http://www.w3.org/2000/xmlns/".equals(key.getTargetNamespace()))
      return _getXmlnsEditor();
    if (key instanceof GlobalNodeTypeKey)
    {
      // The GUI registered for GLOBAL_NODE_TYPE must be a SwingGlobalNodeTypeGui, or this cast
      // throws ClassCastException.
      SwingGlobalNodeTypeGui gui = ((SwingGlobalNodeTypeGui)
        getGuiContext().getGui(XmlUsage.GLOBAL_NODE_TYPE));
      // A missing GUI or a null editor from it falls through to the base class lookup.
      if (gui != null)
      {
        PropertyEditor editor = gui.getPropertyEditor(key);
        if (editor != null)
          return editor;
      }
    }
    return super.getPropertyEditor(node, key, nodeValue);
  }

  /**
   * Override of createPropertyEditor() to handle the case where the
   * metadata is for a list-type simple-type definition. In such a case,
   * an editor catering to list value types is returned.
   */
  protected PropertyEditor createPropertyEditor (Node node, XmlKey nodeKey,
                                                 Object value)
  {
    XmlView view = getView();
    XmlMetadataResolver resolver = view.getXmlMetadataResolver();
    Type type = resolver.getModifiedSimpleType(node, nodeKey, value);
    // variety 1 is a list type
    if (type != null && type.getVariety() == 1)
    {    
      // See if we can get a simple type out of the modified type
      PropertyEditor pe = resolver.getPropertyEditor(nodeKey);
      if (pe == null)
      {
        // No.  Return a special ListEditor
        return new ListEditor();
      }
    }
    return super.createPropertyEditor(node, nodeKey, value);
  }

  /**
   * Registers additional property editors for editing XML specific values such
   * as QNames, IDs and numeric types.
   */
  public void registerPropertyEditors ()
  {
    // The base editors are registered first and the XML Schema ones after. Each is keyed by the
    // schema namespace and the type's local name.
    super.registerPropertyEditors();
    final String XSD_2001 = "http://www.w3.org/2001/XMLSchema";
    final SimpleTypePropertyEditorManager pem = SimpleTypePropertyEditorManager.getInstance();
    pem.registerPropertyEditor(XSD_2001, "decimal", BigDecimalEditor.class);
    pem.registerPropertyEditor(XSD_2001, "float", FloatEditor.class);
    pem.registerPropertyEditor(XSD_2001, "double", DoubleEditor.class);
    pem.registerPropertyEditor(XSD_2001, "integer", BigIntegerEditor.class);
    pem.registerPropertyEditor(XSD_2001, "long", LongEditor.class);
    pem.registerPropertyEditor(XSD_2001, "unsignedInt", UnsignedIntEditor.class);
    pem.registerPropertyEditor(XSD_2001, "int", IntegerEditor.class);
    pem.registerPropertyEditor(XSD_2001, "short", ShortEditor.class);
    pem.registerPropertyEditor(XSD_2001, "byte", ByteEditor.class);
    pem.registerPropertyEditor(XSD_2001, "QName", QNameEditor.class);
    pem.registerPropertyEditor(XSD_2001, "ID", XsdIdEditor.class);
    
    // register some default editors
    registerDefaultIdentifier(DEFAULT_EDITOR_FLOAT,
      "oracle.bali.xml.gui.swing.inspector.editors.FloatEditor");
    registerDefaultIdentifier(DEFAULT_EDITOR_DOUBLE,
      "oracle.bali.xml.gui.swing.inspector.editors.DoubleEditor");
    registerDefaultIdentifier(DEFAULT_EDITOR_INTEGER,
       "oracle.bali.xml.gui.swing.inspector.editors.IntegerEditor");
    registerDefaultIdentifier(DEFAULT_EDITOR_LONG,
      "oracle.bali.xml.gui.swing.inspector.editors.LongEditor");
    registerDefaultIdentifier(DEFAULT_EDITOR_SHORT,
      "oracle.bali.xml.gui.swing.inspector.editors.ShortEditor");
    registerDefaultIdentifier(DEFAULT_EDITOR_BYTE,
      "oracle.bali.xml.gui.swing.inspector.editors.ByteEditor");
    registerDefaultIdentifier(DEFAULT_EDITOR_QUALIFIEDNAME,
      "oracle.bali.xml.gui.swing.inspector.editors.QNameEditor");
    registerDefaultIdentifier(DEFAULT_EDITOR_BIGINTEGER,
      "oracle.bali.xml.gui.swing.inspector.editors.BigIntegerEditor");
    registerDefaultIdentifier(DEFAULT_EDITOR_BIGDECIMAL,
      "oracle.bali.xml.gui.swing.inspector.editors.BigDecimalEditor");
    registerDefaultIdentifier(DEFAULT_EDITOR_UNSIGNEDINTEGER,
      "oracle.bali.xml.gui.swing.inspector.editors.UnsignedIntEditor");
    registerDefaultIdentifier(DEFAULT_EDITOR_MULTILINE,
      "oracle.bali.xml.gui.swing.inspector.editors.MultiLineEditor");
  }  

  /**
   * {@inheritDoc}
   */
  public void showError (XmlKey name, Object value, Throwable t)
  {
    // Falls back from the localized message to the plain message to toString(). The text shown is
    // never null, e.g. an exception built with no message still shows its class name.
    String msg = t.getLocalizedMessage() == null ? 
       t.getMessage() == null ? t.toString() : t.getMessage() 
       : t.getLocalizedMessage();
    String s1 = name.getLocalName();
    String format = getTranslatedString("INSPECTOR.ERROR_TITLE_FORMAT");
    String title = FastMessageFormat.formatMessage(format, s1);
    format = getTranslatedString("INSPECTOR.ERROR_MESSAGE_FORMAT");
    // A null value is shown as the text "null".
    String s2 = String.valueOf(value);
    String message = FastMessageFormat.formatMessage(format, s1, s2, msg);
    // The parent comes from getParentFrame. Outside a SwingXmlContext it is a new JFrame that is
    // never shown.
    JOptionPane.showMessageDialog(getParentFrame(), message, title, 
                                  JOptionPane.ERROR_MESSAGE);
  }


  /**
   * Attaches or detaches the connect to data buttons in the property inspector
   * toolbar.
   * 
   * @see #attachToolbarButtons(PropertyInspector,Container,boolean,boolean)
   */
  public void attachToolbarButtons (PropertyInspector inspector,
                                    Container container)
  {
    // The databinding button appears only if the metadata resolver supports databinding. The reset
    // button is always requested.
    attachToolbarButtons(inspector, container,
                         getView().getXmlMetadataResolver().isDatabindingSupported(), 
                         true);
  }


  /**
   * Attaches the databinding and reset buttons to the property inspector toolbar. 
   * To ensure that databinding remains a first class feature of the inspector, this
   * method provides an option to add the databinding button as well as the reset button.
   * In either case, this method will simply return if the container that would hold
   * the toolbar buttons is null.
   * <p>
   * 
   * Subclasses wishing to detach the buttons from the toolbar can call
   * {@link #detachToolbarButtons(PropertyInspector,Container)}.
   * 
   * @param inspector the [property] inspector to which to attach the buttons
   * @param container the container to which to add the button (generally the
   *   result of {@link #getInspectorToolbar(PropertyInspector)}.
   * @param supportBinding if true, the connect to data button should be added
   *   (only a good idea if your data type supports the notion of database binding)
   * @param supportsReset if true, the resets button should be added
   */
  public void attachToolbarButtons (PropertyInspector inspector,
                                    Container container,
                                    boolean supportBinding, 
                                    boolean supportsReset)
  {
    // A null container is allowed: nothing is attached and no exception is raised.
    if (container == null) return;
    
    // clean up any previously attached buttons
    try { detachToolbarButtons(inspector, container); } 
    catch (Exception e) { e.printStackTrace(); } 
    
    // hook up the data binding button
    if (supportBinding)
    {
      JToggleButton db = DatabindingButtonListeners.createButton(this, inspector);
      // The databinding button is added before the reset button, which fixes their order in the
      // toolbar.
      container.add(db);
    }

    if (supportsReset)
    { 
      // get the reset button
      JButton b = ResetAction.createResetButton(inspector, this);
      container.add(b);
    }
    // Revalidates the container so the changed set of buttons is laid out.
    container.validate();
  }
  
  
  /**
   * Detaches the databinding and reset buttons from the [property] inspector
   * toolbar. If there are no such buttons, this method will simply return.
   * <p>
   * Subclasses wishing to add the databinding buttons to the toolbar (the
   * default) can call
   * {@link #attachToolbarButtons(PropertyInspector,Container,boolean,boolean)}.
   * 
   * @param inspector the [property] inspector from which to detach the buttons
   * @param container the container from which to remove the buttons (generally the
   *   result of {@link #getInspectorToolbar(PropertyInspector)}.
   * @see #attachToolbarButtons(PropertyInspector,Container,boolean,boolean)
   */
  public void detachToolbarButtons (PropertyInspector inspector, Container container)
  {    
    // A null container is allowed and leaves any buttons in place.
    if (container == null) return; // no buttons to remove
    
    // remove the button
    Component c = DatabindingButtonListeners.getDataBindingButton(inspector);
    if (c != null)
    {
      // An ArrayIndexOutOfBoundsException from removing the databinding button is swallowed, so
      // the reset button is still removed.
      try { container.remove(c); } 
      catch (ArrayIndexOutOfBoundsException e) { /*ignore*/ }
    }
    
    c = ResetAction.getResetButton(inspector);
    if (c != null)
      container.remove(c);
  }

  /**
   * Returns the databound icon
   */
  public Icon getDataboundIcon ()
  {
    // The icons are cached in static fields shared by all instances and loaded on first request.
    if (_sDataboundIcon == null)
      _sDataboundIcon = _icon(_BOUND_ICON);
    return _sDataboundIcon;
  }

  /**
   * Returns the "set attribute" icon.
   */
  public Icon getAttributeSetIcon ()
  {
    if (_sSetIcon == null)
      _sSetIcon = _icon(_SET_ICON);
    return _sSetIcon;
  }

  /**
   * Returns the "customized attribute" icon
   */
  public Icon getCustomizedAtTipIcon ()
  {
    if (_sCustomizedAtTipIcon == null)
      _sCustomizedAtTipIcon = _icon(_CUSTOMIZED_AT_TIP_ICON);
    return _sCustomizedAtTipIcon;
  }

  /**
   * Returns the warning icon
   */
  public Icon getWarningIcon ()
  {
    if (_sWarningIcon == null)
      _sWarningIcon = _icon(_WARNING_ICON);
    return _sWarningIcon;
  }

  /**
   * Returns the error icon
   */
  public Icon getErrorIcon ()
  {
    if (_sErrorIcon == null)
      _sErrorIcon = _icon(_ERROR_ICON);
    return _sErrorIcon;
  }

  /**
   * Returns a placeholder icon
   */
  public Icon getSpacerIcon ()
  {
    if (_sSpacerIcon == null)
      _sSpacerIcon = SpacerIcon.createHorizonalSpacer(_sSpacerIconWidth);
    return _sSpacerIcon;
  }

  /**
   * Returns the container you will want to remove/insert
   * this component from. The default implementation returns the
   * PropertyInspector itself.
   */
  public Component getInspectorContainer (PropertyInspector inspector)
  {
    return inspector;
  }

  /**
   * Disposes this Gui
   */
  public void dispose ()
  {
    // Disposes the inspector only if getComponent has already created it.
    if (_component instanceof PropertyInspector)
      disposePropertyInspector((PropertyInspector)_component);
    super.dispose();
  }


  /**
   * Creates a new instace of PropertyInspector to use. You may want to
   * subclass if you wish to provide specialized functionality (e.g.,
   * a "context" menu.
   * 
   * @return new property inspector
   */
  protected PropertyInspector createPropertyInspectorInstance ()
  {
    return new PropertyInspector();
  }

  /**
   * Returns the container which will hold the toolbar buttons. When calling
   * {@link #attachToolbarButtons(PropertyInspector,Container)} or
   * {@link #detachToolbarButtons(PropertyInspector,Container)}, the container
   * returned by this method is typically used (these methods deal safely with
   * null containers). The default implementation returns
   * {@link PropertyInspector#getActionToolBar()}.
   * 
   * @return the toolbar container.
   */
  protected Container getInspectorToolbar (PropertyInspector inspector)
  {
    return inspector.getActionToolBar();
  }


  /**
   * Creates a databinding button. The default returns a toggle button with
   * margins which look nice when added to a
   * {@link #getInspectorToolbar(PropertyInspector)}. It
   * also sets it as a selected and disabled button. You may want to
   * programatically enable this button later, depending upon whether or not
   * you wish to contact a binding to a data resource.
   * 
   * @return a new databinding button
   */
  protected JToggleButton createDatabindingButton ()
  {
    JToggleButton b = new JToggleButton(getDatabindingToolbarIcon());
    // Insets of 0 at top and bottom and 2 at left and right keep the button compact in the
    // toolbar.
    b.setMargin(new Insets(0, 2, 0, 2));
    b.setEnabled(false);  // disable until the selected item changes
    // The button starts selected as well as disabled.
    b.setSelected(true);
    return b;
  }
  
  /**
   * Creates a reset attribute button. The button is created without an
   * icon, with toolbar margins, and as a selected and disabled button.
   * 
   * @return a new reset button
   */
  protected JButton createResetButton ()
  {
    JButton b = new JButton();
    b.setMargin(new Insets(0, 2, 0, 2));
    b.setEnabled(false);  // disable until the selected item changes
    b.setSelected(true);
    return b;
  }
  
  // gets the databinding image to use
  protected Icon getDatabindingToolbarIcon ()
  {
    if (_sIcon == null)
    {
      Image i = ImageUtils.getImageResource(
        SwingInspectorGui.class, _TOOLBAR_ICON);
      _sIcon = new ImageIcon(i);
    }
    return _sIcon;
  }
  
  // gets the reset image to use
  protected Icon getResetToolbarIcon ()
  {
    if (_sResetIcon == null)
    {
      Image i = ImageUtils.getImageResource(
        SwingInspectorGui.class, _REMOVE_TOOLBAR_ICON);
      _sResetIcon = new ImageIcon(i);
    }
    return _sResetIcon;
  }

  protected Component getParentFrame()
  {
    // The root document component is used as the dialog parent only when the GUI context is a
    // SwingXmlContext.
    if (getGuiContext() instanceof SwingXmlContext)
      return ((SwingXmlContext)getGuiContext()).getRootDocumentUIComponent();
    else
      return new JFrame();
  }


  /**
   * Override to additional disable the component for editing
   */  
  protected void handleModelChangeEvent (XmlModelEvent evt) 
  {
    // Only views that require a valid model follow validity. The inspector is enabled exactly when
    // the new DOM-valid value is true. Events that arrive before the component exists, or that
    // carry no validity change, leave it untouched. The base handling always runs afterwards.
    if (getView().requiresValidModel())
    {
      PropertyChange validChange = evt.getDomDocumentValidPropertyChange();
      if (validChange != null && _component != null)
        _component.setEnabled(validChange.getNewBooleanValue());
    }
    super.handleModelChangeEvent(evt);
  }

  private PropertyEditor _getXmlnsEditor ()
  {
    // A new editor is returned on every call, so no editor state is shared between properties.
    return new XmlnsEditor();
  }

  // returns an icon from the specified relative path
  private Icon _icon (String rp)
  {
    Image i = ImageUtils.getImageResource(SwingInspectorGui.class, rp);
    return new ImageIcon(i);
  }



  private Component _component; // swing inspector component
  /**
   * This key is qualified by the class name, so it does not collide with other client properties
   * on the inspector.
   */
  private final static String _PREFERENCE_LISTENER = "oracle.bali.xml.gui.swing.inspector.SwingInspectorGui._PREFERENCE_LISTENER";
  private final static String _BOUND_ICON = "images/databound.png";
  private final static String _TOOLBAR_ICON = "images/bind_to_data.png";
  private final static String _REMOVE_TOOLBAR_ICON = "images/setdefault.png";
  private final static String _SET_ICON = "images/greenDot.png";
  private final static String _CUSTOMIZED_AT_TIP_ICON = "images/orangeDot.png";
  private final static String _WARNING_ICON = "images/warning.gif";
  private final static String _ERROR_ICON = "images/error.gif";
  private static Icon _sDataboundIcon;
  private static Icon _sResetIcon;
  private static Icon _sIcon;
  private static Icon _sCustomizedAtTipIcon;
  private static Icon _sSetIcon;
  private static Icon _sSpacerIcon;
  private static Icon _sWarningIcon;
  private static Icon _sErrorIcon;
  private PropertyModel _propertyModel;
  
  private final static int _sSpacerIconWidth = 9;  
}
