package oracle.bali.xml.gui.swing.inspector;

import javax.swing.Icon;

public class SpacerIcon
{
  public SpacerIcon()
  {
  }
  public static Icon createHorizonalSpacer(int a0)
  {
    throw new UnsupportedOperationException("SpacerIcon.createHorizonalSpacer");
  }
}
