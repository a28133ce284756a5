/*
 * Declares the delegate that a panel wrapper uses to lay out its JPanel. It holds or creates the
 * LayoutManager, inserts page, section and tab headers, and places component wrappers with or
 * without labels, optionally steered by an XmlComponentLayoutOption. Callers hand in the target
 * panel on each add, so one policy can fill more than one panel. For example, ChoiceRadioComponent
 * passes itself to the three-argument add, with an option whose label flag is off.
 */
package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import oracle.bali.xml.gui.base.xmlComponent.XmlComponentLayoutOption;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;

/////////////////////////////////////////////////////////////////////////////////
///
/// An interface for delegates in Panel XmlComponentWrappers that are responsible for
/// wrapping components in labels, inserting headers into the panel, and explicitly
/// managing the panel's layout.
///
/////////////////////////////////////////////////////////////////////////////////

public interface XmlPanelLayoutPolicy
  {

    public LayoutManager getLayout();

    public void setLayout(LayoutManager layoutManager);

    public LayoutManager createLayout();

    /**
     * Unlike the section and tab variants, this returns a JPanel rather than an XmlHeader.
     */
    public JPanel addPageHeader(JPanel panel, XmlHeaderOption headerOption);

    public XmlHeader addSectionHeader(JPanel panel, XmlHeaderOption headerOption);

    public XmlHeader addTabHeader(JPanel panel, XmlHeaderOption headerOption);

    /**
     * Used alongside setTabHeader; XmlTabHeader keeps its own JTabbedPane, which is null until its
     * first addHeader call.
     */
    public JTabbedPane getTabHeaderTabbedPane();

    public void setTabHeader(XmlTabHeader tabHeader);

    /**
     * The two-argument form takes no layout option.
     */
    public void add(JPanel panel, XmlComponentWrapper xmlComponentWrapper);

    public void add(JPanel panel,
                    XmlComponentWrapper xmlComponentWrapper,
                    XmlComponentLayoutOption layoutOption);

    public void addLabeledComponent(JPanel panel,
                                    XmlComponentWrapper xmlComponentWrapper,
                                    XmlComponentLayoutOption layoutOption);

    public void addNonLabeledComponent(JPanel panel,
                                       XmlComponentWrapper xmlComponentWrapper,
                                       XmlComponentLayoutOption layoutOption);
    
    public void addLabel(JPanel panel,
                         XmlComponentWrapper xmlComponentWrapper,
                         XmlComponentLayoutOption layoutOption);

    public void addComponent(JPanel panel,
                             XmlComponentWrapper xmlComponentWrapper,
                             XmlComponentLayoutOption layoutOption);

    public void addComponentWithContextualAction(JPanel panel,
                                                 XmlComponentWrapper xmlComponentWrapper,
                                                 XmlComponentLayoutOption layoutOption);

    public void setLabeledComponentAfterPaddingOverride(int afterPadding);

}
