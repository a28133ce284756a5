/* Stand-in (skeleton): oracle.javatools.dialogs.MessageDialog, written from how this project calls it. */
package oracle.javatools.dialogs;

import oracle.bali.ewt.dialog.JEWTDialog;

public class MessageDialog
{
  public MessageDialog()
  {
  }
  public static void error(JEWTDialog a0, String a1, String a2, Object a3)
  {
    throw new UnsupportedOperationException("MessageDialog.error");
  }
}
