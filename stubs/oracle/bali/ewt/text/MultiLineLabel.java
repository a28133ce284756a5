/* Stand-in (skeleton): oracle.bali.ewt.text.MultiLineLabel, written from how this project calls it. */
package oracle.bali.ewt.text;

import java.awt.Component;

public class MultiLineLabel extends Component
{
  public MultiLineLabel()
  {
  }
  public MultiLineLabel(Object a0, String a1)
  {
  }
  public MultiLineLabel(String a0)
  {
  }
  public void setPreferredAspectRatio(float a0)
  {
    throw new UnsupportedOperationException("MultiLineLabel.setPreferredAspectRatio");
  }
  public void setPreferredColumns(int a0)
  {
    throw new UnsupportedOperationException("MultiLineLabel.setPreferredColumns");
  }
  public void setText(String a0)
  {
    throw new UnsupportedOperationException("MultiLineLabel.setText");
  }
  public void setTextWrapper(Object a0)
  {
    throw new UnsupportedOperationException("MultiLineLabel.setTextWrapper");
  }
}
