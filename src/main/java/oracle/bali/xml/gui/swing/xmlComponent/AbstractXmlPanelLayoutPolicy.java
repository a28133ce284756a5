package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Color;
import java.awt.Component;
import java.awt.LayoutManager;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import net.miginfocom.layout.CC;
import net.miginfocom.swing.MigLayout;

import oracle.bali.xml.gui.base.xmlComponent.XmlComponentLayoutOption;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentModel;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;
import oracle.javatools.ui.Colors;

/**
 * Lays out the XML components of a panel wrapper on MigLayout: one row per
 * component, its label in the first column and the component (with its
 * contextual action button) growing in the second.  Section headers are
 * collapsible header panels; tab headers share one tabbed pane until
 * {@link #setTabHeader} resets it.
 */
public abstract class AbstractXmlPanelLayoutPolicy implements XmlPanelLayoutPolicy
{
  /**
   * Creates the policy and gives the wrapper's panel its layout.
   * @param xmlPanelWrapper the panel wrapper laid out
   */
  public AbstractXmlPanelLayoutPolicy(AbstractSwingXmlPanelWrapper xmlPanelWrapper)
  {
    // The constructor calls createLayout, so a subclass override runs before the subclass's own
    // fields are initialized.
    _wrapper = xmlPanelWrapper;
    _layout = createLayout();
    _wrapper.getPanel().setLayout(_layout);
  }

  public LayoutManager getLayout()
  {
    return _layout;
  }

  public void setLayout(LayoutManager layoutManager)
  {
    // This replaces only the stored layout; the wrapper's panel keeps the layout it was given in
    // the constructor.
    _layout = layoutManager;
  }

  /**
   * Returns a MigLayout with a label column and a growing component column.
   */
  public LayoutManager createLayout()
  {
    // "hidemode 3" makes hidden components take no space. The first column holds labels at their
    // natural width; the second grows and fills. No row constraints are given, so each row gets
    // the default.
    return new MigLayout("fillx, insets 0, hidemode 3", "[][grow,fill]", "");
  }

  /**
   * Puts the option's header label (and its instructional text) above a
   * panel.
   * @return a white panel holding the header and the panel, or the panel
   *  itself when the option has no label
   */
  public JPanel addPageHeader(JPanel panel, XmlHeaderOption headerOption)
  {
    // Without a header label the panel is returned unwrapped; callers must add whatever this
    // method returns.
    if (headerOption.getHeaderLabel() == null)
      return panel;

    JPanel page = new JPanel(new MigLayout("fillx, insets 8, hidemode 3", "[grow,fill]", ""));
    page.setBackground(Color.WHITE);
    // Header, instructional text and panel each wrap to their own row of the single growing
    // column.
    page.add(headerOption.buildPageHeader(), new CC().wrap().gapY("0", "0"));
    String text = headerOption.getInstructionalText();
    if (text != null && text.length() > 0)
    {
      JLabel textLabel = new JLabel(text);
      textLabel.setForeground(Colors.HINT_TEXT);
      page.add(textLabel, new CC().wrap().gapY("6", "0"));
    }
    page.add(panel, new CC().growX().pushX().wrap().gapY("8", "0"));
    return page;
  }

  /**
   * Adds a section header to the panel.
   */
  public XmlHeader addSectionHeader(JPanel panel, XmlHeaderOption headerOption)
  {
    // Each section header gets its own XmlSectionHeader; only tab headers are shared.
    return new XmlSectionHeader(_wrapper.getPanel()).addHeader(panel, headerOption);
  }

  /**
   * Adds a tab to the current tab header, creating the header (and its
   * tabbed pane in the panel) if there is none.
   */
  public XmlHeader addTabHeader(JPanel panel, XmlHeaderOption headerOption)
  {
    // Successive tab headers go into the same XmlTabHeader until setTabHeader(null) resets it.
    if (_tabHeader == null)
      _tabHeader = new XmlTabHeader(_wrapper.getPanel());
    return _tabHeader.addHeader(panel, headerOption);
  }

  /**
   * Returns the tabbed pane of the current tab header, or null.
   */
  public JTabbedPane getTabHeaderTabbedPane()
  {
    return (_tabHeader == null) ? null : _tabHeader.getTabbedPane();
  }

  /**
   * Sets the current tab header; null makes the next tab header start
   * a new tabbed pane.
   */
  public void setTabHeader(XmlTabHeader tabHeader)
  {
    _tabHeader = tabHeader;
  }

  public void add(JPanel panel, XmlComponentWrapper xmlComponentWrapper)
  {
    add(panel, xmlComponentWrapper, new XmlLayoutOption());
  }

  /**
   * Adds the component with or without its label, as the option says.
   */
  public void add(JPanel panel, XmlComponentWrapper xmlComponentWrapper,
                  XmlComponentLayoutOption layoutOption)
  {
    // A null option is treated as a default XmlLayoutOption.
    if (layoutOption == null)
      layoutOption = new XmlLayoutOption();

    if (_getAddLabel(layoutOption))
      addLabeledComponent(panel, xmlComponentWrapper, layoutOption);
    else
      addNonLabeledComponent(panel, xmlComponentWrapper, layoutOption);
  }

  /**
   * Adds the label, then the component in the next column.
   */
  public void addLabeledComponent(JPanel panel,
                                  XmlComponentWrapper xmlComponentWrapper,
                                  XmlComponentLayoutOption layoutOption)
  {
    addLabel(panel, xmlComponentWrapper, layoutOption);
    addComponentWithContextualAction(panel, xmlComponentWrapper, layoutOption);
  }

  /**
   * Adds the component alone, over both columns.
   */
  public void addNonLabeledComponent(JPanel panel,
                                     XmlComponentWrapper xmlComponentWrapper,
                                     XmlComponentLayoutOption layoutOption)
  {
    addComponentWithContextualAction(panel, xmlComponentWrapper, layoutOption);
  }

  /**
   * Adds a label with the component's short display name.
   */
  public void addLabel(JPanel panel, XmlComponentWrapper xmlComponentWrapper,
                       XmlComponentLayoutOption layoutOption)
  {
    XmlComponentModel model = xmlComponentWrapper.getXmlComponentModel();
    JLabel label = new JLabel(model.getShortDisplayName());
    label.setLabelFor(xmlComponentWrapper.getXmlWrappedComponent().getWrappedComponent());
    CC cc = layoutOption.getLabelConstraint();
    panel.add(label, (cc == null) ? new CC() : cc);
  }

  /**
   * Adds the wrapped component.
   */
  public void addComponent(JPanel panel, XmlComponentWrapper xmlComponentWrapper,
                           XmlComponentLayoutOption layoutOption)
  {
    Component c = xmlComponentWrapper.getXmlWrappedComponent().getWrappedComponent();
    panel.add(c, _getComponentConstraint(layoutOption));
  }

  /**
   * Adds the wrapped component with its contextual action button (if it
   * has actions and the option shows it).
   */
  public void addComponentWithContextualAction(JPanel panel,
                                               XmlComponentWrapper xmlComponentWrapper,
                                               XmlComponentLayoutOption layoutOption)
  {
    if (!_getShowContextualActionButton(layoutOption))
    {
      addComponent(panel, xmlComponentWrapper, layoutOption);
      return;
    }

    // The component returned by addContextualActionButton is added in place of the bare wrapped
    // component.
    Component c =
      XmlContextualActionButton.addContextualActionButton(xmlComponentWrapper, null);
    panel.add(c, _getComponentConstraint(layoutOption));
  }

  /**
   * Sets the vertical gap after each labeled component; negative for the
   * layout's default.
   */
  public void setLabeledComponentAfterPaddingOverride(int afterPadding)
  {
    _afterPadding = afterPadding;
  }

  private CC _getComponentConstraint(XmlComponentLayoutOption layoutOption)
  {
    // Options that are not XmlLayoutOption get a growing constraint that wraps to the next row.
    // The constraint an XmlLayoutOption returns is changed in place by the lines below.
    CC cc;
    if (layoutOption instanceof XmlLayoutOption)
      cc = ((XmlLayoutOption)layoutOption).getComponentConstraint();
    else
      cc = new CC().growX().pushX().wrap();

    // A component without a label spans both columns.
    if (!_getAddLabel(layoutOption))
      cc.spanX();
    // This applies to every component placed through this method, labeled or not. For example, 4
    // gives gapBottom "4px"; the default -1 leaves MigLayout's own gap.
    if (_afterPadding >= 0)
      cc.gapBottom(_afterPadding + "px");
    return cc;
  }

  private static boolean _getAddLabel(XmlComponentLayoutOption layoutOption)
  {
    // Options of any other type always get a label and a contextual action button.
    return !(layoutOption instanceof XmlLayoutOption) ||
           ((XmlLayoutOption)layoutOption).getAddLabel();
  }

  private static boolean _getShowContextualActionButton(XmlComponentLayoutOption layoutOption)
  {
    return !(layoutOption instanceof XmlLayoutOption) ||
           ((XmlLayoutOption)layoutOption).getShowContextualActionButton();
  }

  private final AbstractSwingXmlPanelWrapper _wrapper;
  private LayoutManager _layout;
  private XmlTabHeader _tabHeader;
  private int _afterPadding = -1;
}
