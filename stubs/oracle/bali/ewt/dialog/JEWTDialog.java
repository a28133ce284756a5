/* Stand-in (skeleton): oracle.bali.ewt.dialog.JEWTDialog, written from how this project calls it. */
package oracle.bali.ewt.dialog;

import java.awt.Component;
import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.VetoableChangeListener;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import oracle.bali.xml.preference.PreferencePanel;

public class JEWTDialog
{
  public JEWTDialog()
  {
  }
  public JEWTDialog(Frame a0, String a1, int a2)
  {
  }
  public JEWTDialog(Object a0, String a1)
  {
  }
  public void addVetoableChangeListener(VetoableChangeListener a0)
  {
    throw new UnsupportedOperationException("JEWTDialog.addVetoableChangeListener");
  }
  public static JEWTDialog createDialog(Component a0, String a1, int a2)
  {
    throw new UnsupportedOperationException("JEWTDialog.createDialog");
  }
  public static JEWTDialog createDialog(Frame a0, String a1, int a2)
  {
    throw new UnsupportedOperationException("JEWTDialog.createDialog");
  }
  public static JEWTDialog createDialog(Object a0, String a1, int a2)
  {
    throw new UnsupportedOperationException("JEWTDialog.createDialog");
  }
  protected void dismissDialog(boolean a0)
  {
    throw new UnsupportedOperationException("JEWTDialog.dismissDialog");
  }
  public void dispose()
  {
    throw new UnsupportedOperationException("JEWTDialog.dispose");
  }
  public Object getContent()
  {
    throw new UnsupportedOperationException("JEWTDialog.getContent");
  }
  public static boolean isDialogClosingEvent(PropertyChangeEvent a0)
  {
    throw new UnsupportedOperationException("JEWTDialog.isDialogClosingEvent");
  }
  public boolean isOked()
  {
    throw new UnsupportedOperationException("JEWTDialog.isOked");
  }
  public void pack()
  {
    throw new UnsupportedOperationException("JEWTDialog.pack");
  }
  public boolean runDialog()
  {
    throw new UnsupportedOperationException("JEWTDialog.runDialog");
  }
  public void setContent(Component a0)
  {
    throw new UnsupportedOperationException("JEWTDialog.setContent");
  }
  public void setContent(JComponent a0)
  {
    throw new UnsupportedOperationException("JEWTDialog.setContent");
  }
  public void setContent(JLabel a0)
  {
    throw new UnsupportedOperationException("JEWTDialog.setContent");
  }
  public void setContent(JPanel a0)
  {
    throw new UnsupportedOperationException("JEWTDialog.setContent");
  }
  public void setContent(PreferencePanel a0)
  {
    throw new UnsupportedOperationException("JEWTDialog.setContent");
  }
  public void setInitialFocus(JList a0)
  {
    throw new UnsupportedOperationException("JEWTDialog.setInitialFocus");
  }
  public void setModal(boolean a0)
  {
    throw new UnsupportedOperationException("JEWTDialog.setModal");
  }
  public void setResizable(boolean a0)
  {
    throw new UnsupportedOperationException("JEWTDialog.setResizable");
  }
  public void setVisible(boolean a0)
  {
    throw new UnsupportedOperationException("JEWTDialog.setVisible");
  }
}
