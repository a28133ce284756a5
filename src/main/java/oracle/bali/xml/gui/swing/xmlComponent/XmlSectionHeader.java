/*
 * Builds a section header for a panel. When the option carries a label, the new header container
 * is wrapped in a HeaderPanel, which is what gets added to the target panel. Without a label, the
 * bare container is added instead. Selecting simply expands that HeaderPanel, whatever index is
 * passed.
 */
package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.javatools.ui.HeaderPanel;

/**
 * XmlSectionHeader is a Swing header type.
 */
public class XmlSectionHeader extends AbstractXmlHeader
{
    /**
     * Stays null until addHeader runs with a labeled option.
     */
    private HeaderPanel _headerPanel ;

    public XmlSectionHeader(JPanel xmlPanelWrapperPanel)
    {
        super(xmlPanelWrapperPanel);
    }

    @Override
    public XmlHeader addHeader(Container panel, XmlHeaderOption headerOption)
    {
        setHeaderContainer((JComponent) createHeaderContainer(headerOption));

        if (headerOption.getHeaderLabel() != null)
        {
            _headerPanel = headerOption.buildHeaderPanel(getHeaderContainer());
           
            // The HeaderPanel, not the container, is what sits in the target panel here.
            panel.add(_headerPanel, createHeaderConstraint(headerOption));
        }
        else
        {
            panel.add(getHeaderContainer(), createHeaderConstraint(headerOption));
        }

        return this;
    }



    @Override
    public void selectObject(int indexToSelect)
    {
        // Without a header label no collapsible header panel was built
        if ( _headerPanel != null && !_headerPanel.getHeader().isExpanded() )
        {
            _headerPanel.getHeader().setExpanded(true);
        }
        
    }

}
