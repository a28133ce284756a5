/* Stand-in (skeleton): oracle.javatools.dialogs.ExceptionDialog, written from how this project calls it. */
package oracle.javatools.dialogs;

import java.awt.Component;

public class ExceptionDialog
{
  public ExceptionDialog()
  {
  }
  public static void showExceptionDialog(Component a0, Throwable a1, String a2, String a3, Object a4)
  {
    throw new UnsupportedOperationException("ExceptionDialog.showExceptionDialog");
  }
}
