package oracle.bali.xml.gui.swing.xmlComponent;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * A transparent panel for the flat (white) XML form editors.  It starts
 * with a two column MigLayout (labels, then growing components), so
 * components can be added with MigLayout constraints at once.
 */
public class FlatEditorTransparentPanel extends JPanel
{
  public FlatEditorTransparentPanel()
  {
    // hidemode 3 makes a hidden component and its gaps take no space, so a hidden field leaves no
    // empty row.
    super(new MigLayout("fillx, insets 0, hidemode 3", "[][grow,fill]", ""));
    setOpaque(false);
  }
}
