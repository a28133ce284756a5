package oracle.bali.xml.gui.demo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlViewFactory;

/** Opens a document the way VisualEditorUI does, and finds and drives Swing components. */
public class DemoContextFixture
{
  /** Test code run on the event thread. */
  public interface Body
  {
    void run() throws Exception;
  }

  protected DemoContextFixture()
  {
  }

  /** Copies the named test resources of owner's package into dir; returns the first. */
  public static File copy(Class<?> owner, File dir, String... names) throws Exception
  {
    // Returns null when no names are given.
    File first = null;
    for (String name : names)
    {
      File f = new File(dir, name);
      // The name is resolved against owner's package. A missing resource fails the copy.
      try (InputStream in = owner.getResourceAsStream(name))
      {
        // Overwrites an earlier copy in the same directory.
        Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
      }
      if (first == null)
        first = f;
    }
    return first;
  }

  /** new DemoXmlContext, finishInitialization, setModel, view and GUI factories. */
  public static DemoXmlContext open(File file)
  {
    DemoXmlContext context = new DemoXmlContext(file, Locale.US);
    context.finishInitialization();
    // A model with no metadata provider.
    context.setModel(new XmlModel((MetadataProvider) null));
    context.registerViewFactory(new XmlViewFactory());
    context.registerGuiFactory(DemoXmlGuiFactory.getInstance());
    return context;
  }

  /** The source text. */
  public static String text(DemoXmlContext context) throws Exception
  {
    javax.swing.text.Document doc = context.getSourceDocument();
    return doc.getText(0, doc.getLength());
  }

  /** Runs a body on the event thread, rethrowing what it throws. */
  public static void onEdt(final Body body) throws Exception
  {
    final Throwable[] failure = new Throwable[1];
    SwingUtilities.invokeAndWait(() ->
    {
      try
      {
        body.run();
      }
      catch (Throwable t)
      {
        // Keeps everything the body throws, including failed assertions, so that the caller sees
        // the original failure.
        failure[0] = t;
      }
    });
    // Errors are rethrown as they are. Anything else is taken to be an Exception.
    if (failure[0] instanceof Error)
      throw (Error)failure[0];
    if (failure[0] != null)
      throw (Exception)failure[0];
  }

  /** The components of a type in the tree of root (root included), in tree order. */
  public static <T> List<T> find(Component root, Class<T> type)
  {
    // Depth first, with each component before its children. Hidden and disabled components are
    // included.
    List<T> found = new ArrayList<T>();
    if (type.isInstance(root))
      found.add(type.cast(root));
    if (root instanceof Container)
    {
      for (Component c : ((Container)root).getComponents())
        found.addAll(find(c, type));
    }
    return found;
  }

  /** The button with that text inside c. */
  public static AbstractButton button(Container c, String text)
  {
    for (AbstractButton b : find(c, AbstractButton.class))
    {
      // The first match in tree order wins, and the text must match exactly.
      if (text.equals(b.getText()))
        return b;
    }
    throw new AssertionError("no button " + text);
  }

  /** The showing dialog of that title, or null. */
  public static JDialog dialog(String title)
  {
    for (Window w : Window.getWindows())
    {
      // Only showing dialogs count.
      if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog)w).getTitle()))
        return (JDialog)w;
    }
    return null;
  }

  /** Waits (up to 10 s) for the showing dialog of that title. */
  public static JDialog awaitDialog(String title) throws Exception
  {
    // 400 tries of 25 ms make the 10 s. Call this off the event thread, because sleeping there
    // would keep the dialog from showing.
    for (int i = 0; i < 400; i++)
    {
      JDialog d = dialog(title);
      if (d != null)
        return d;
      Thread.sleep(25);
    }
    throw new AssertionError("no dialog " + title);
  }

  /** Starts a call on the event thread without waiting for it (it may open a modal dialog). */
  public static <T> FutureTask<T> later(Callable<T> call)
  {
    FutureTask<T> task = new FutureTask<T>(call);
    // invokeLater returns at once, so a modal dialog cannot block the caller. The task's get()
    // gives the result or the failure.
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
      // Only editable, enabled fields take a text, so texts[i] goes to the i-th of those.
      fields.removeIf(f -> !f.isEditable() || !f.isEnabled());
      for (int i = 0; i < texts.length; i++)
      {
        if (texts[i] == null)
          continue;
        fields.get(i).setText(texts[i]);
        // A combo box's editor field also sets the combo box's selected item, so that the two
        // agree.
        if (fields.get(i).getParent() instanceof JComboBox)
          ((JComboBox<?>)fields.get(i).getParent()).setSelectedItem(texts[i]);
      }
    });
    // Posted rather than waited for, because the click may open a modal dialog.
    SwingUtilities.invokeLater(() -> button(dialog, button).doClick());
    // Polls for up to 10 s, until the dialog closes or an "Error" dialog appears.
    for (int i = 0; i < 400 && dialog.isShowing(); i++)
    {
      final JDialog error = dialog("Error");
      if (error != null)
      {
        List<JOptionPane> panes = find(error, JOptionPane.class);
        onEdt(() -> button(error, "OK").doClick());
        // The message is that of the first option pane in the error dialog.
        return String.valueOf(panes.get(0).getMessage());
      }
      Thread.sleep(25);
    }
    // Neither closed nor reported an error within 10 s.
    if (dialog.isShowing())
      throw new AssertionError("dialog " + title + " still open");
    return null;
  }
}
