package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Color;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * XmlTabHeader is a Swing header whose header container functions as a tab
 * in a JTabedPane.
 */
public class XmlTabHeader extends AbstractXmlHeader
{

    private JTabbedPane _tabbedPane;
    
    public XmlTabHeader(JPanel xmlPanelWrapperPanel)
    {
        super(xmlPanelWrapperPanel);
    }

    @Override
    public XmlHeader addHeader(Container panel, XmlHeaderOption headerOption)
    {
        setHeaderContainer((JComponent) createHeaderContainer(headerOption));

        // One JTabbedPane serves every addHeader call on this header. It is created and placed in
        // the panel on the first call only, so only the first option's constraint positions it.
        if (getTabbedPane() == null)
        {
            setTabbedPane(new JTabbedPane());
            panel.add(getTabbedPane(), createHeaderConstraint(headerOption));
        }

        // Each call appends a tab, and getHeaderContainer afterwards refers only to the newest
        // tab's container.
        getTabbedPane().addTab(headerOption.getHeaderLabel(), getHeaderContainer());
       
        return this;
    }
   
    @Override
    public Container createHeaderContainer(XmlHeaderOption headerOption)
    {
        JPanel headerContainer = (JPanel) super.createHeaderContainer(headerOption);
                
        // Swing paints a background only for opaque components, so both lines are needed for the
        // white tab body.
        headerContainer.setBackground(Color.WHITE);
        headerContainer.setOpaque(true);

        return headerContainer;
    }
  
    public JTabbedPane getTabbedPane()
    {
        return _tabbedPane;
    }

    public void setTabbedPane(JTabbedPane tabbedPane)
    {
        this._tabbedPane = tabbedPane;
    }

    /**
     * The tabbed pane exists only after addHeader has run.
     */
    @Override
    public void selectObject(int indexToSelect)
    {
        // IMPORTANT: The indexToSelect parameter used here may be -1, for which setSelectedIndex(-1)
        // completely clears the selection in the tab.
        getTabbedPane().setSelectedIndex(indexToSelect);
    }

}
