package oracle.bali.xml.gui.swing;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.bali.xml.gui.demo.DemoContextFixture;
import oracle.bali.xml.gui.demo.DemoXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.task.NonDomMutationTransactionTask;
import org.w3c.dom.Node;

/** The fixture with the shop schema of the GUI tests, and their selection and dialog helpers. */
public final class GuiTestSupport extends DemoContextFixture
{
  private GuiTestSupport()
  {
  }

  /** Copies shop.xsd and the named document into dir and opens the document. */
  public static DemoXmlContext open(File dir, String document) throws Exception
  {
    return open(copy(GuiTestSupport.class, dir, document, "shop.xsd"));
  }

  /** Selects a node of a model (selection and cursor inside it) in one selection change. */
  public static void select(AbstractModel model, final Node node)
  {
    new NonDomMutationTransactionTask()
    {
      protected void performTask(AbstractModel m)
      {
        m.getSelection().set(node);
        m.getSelection().setCursorLocation(
          oracle.bali.xml.dom.position.DomPositionFactory.createInsideOrAfterPosition(node));
      }
    }.run(model);
  }

  /** Starts a call on the event thread without waiting for it (it may open a modal dialog). */
  public static <T> FutureTask<T> later(Callable<T> call)
  {
    FutureTask<T> task = new FutureTask<T>(call);
    SwingUtilities.invokeLater(task);
    return task;
  }

  /**
   * Waits for the showing dialog of that title, types the texts into its
   * editable text fields (and combo boxes) in order, null skipping one, and
   * presses the button.
   * @return the message of the error dialog that this opened (its OK is
   *   pressed, the dialog stays), or null when the dialog closed
   */
  public static String press(String title, final String button, final String... texts) throws Exception
  {
    final JDialog dialog = awaitDialog(title);
    onEdt(() ->
    {
      List<JTextComponent> fields = find(dialog, JTextComponent.class);
      fields.removeIf(f -> !f.isEditable() || !f.isEnabled());
      for (int i = 0; i < texts.length; i++)
      {
        if (texts[i] == null)
          continue;
        fields.get(i).setText(texts[i]);
        if (fields.get(i).getParent() instanceof JComboBox)
          ((JComboBox<?>)fields.get(i).getParent()).setSelectedItem(texts[i]);
      }
    });
    SwingUtilities.invokeLater(() -> button(dialog, button).doClick());
    for (int i = 0; i < 400 && dialog.isShowing(); i++)
    {
      final JDialog error = dialog("Error");
      if (error != null)
      {
        List<JOptionPane> panes = find(error, JOptionPane.class);
        onEdt(() -> button(error, "OK").doClick());
        return String.valueOf(panes.get(0).getMessage());
      }
      Thread.sleep(25);
    }
    if (dialog.isShowing())
      throw new AssertionError("dialog " + title + " still open");
    return null;
  }
}
