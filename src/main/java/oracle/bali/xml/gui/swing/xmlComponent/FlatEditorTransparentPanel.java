package oracle.bali.xml.gui.swing.xmlComponent;

import javax.swing.JPanel;

public class FlatEditorTransparentPanel extends JPanel
{
  public FlatEditorTransparentPanel()
  {
  }
}
