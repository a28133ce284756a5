/* Stand-in (skeleton): oracle.javatools.ui.RichHintLabel, written from how this project calls it. */
package oracle.javatools.ui;

import java.awt.Component;

public class RichHintLabel extends Component
{
  public RichHintLabel()
  {
  }
  public String getText()
  {
    throw new UnsupportedOperationException("RichHintLabel.getText");
  }
  public void setText(String a0)
  {
    throw new UnsupportedOperationException("RichHintLabel.setText");
  }
}
