/* Stand-in (skeleton): oracle.bali.ewt.dateEditor.DateEditor, written from how this project calls it. */
package oracle.bali.ewt.dateEditor;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;
import javax.swing.border.Border;

public class DateEditor extends Component
{
  public DateEditor()
  {
  }
  public Date getDate()
  {
    throw new UnsupportedOperationException("DateEditor.getDate");
  }
  public String getDateString()
  {
    throw new UnsupportedOperationException("DateEditor.getDateString");
  }
  public void setBorder(Border a0)
  {
    throw new UnsupportedOperationException("DateEditor.setBorder");
  }
  public void setDate(Object a0)
  {
    throw new UnsupportedOperationException("DateEditor.setDate");
  }
  public void setDate(Date a0)
  {
    throw new UnsupportedOperationException("DateEditor.setDate");
  }
  public void setDateFormat(DateFormat a0)
  {
    throw new UnsupportedOperationException("DateEditor.setDateFormat");
  }
}
