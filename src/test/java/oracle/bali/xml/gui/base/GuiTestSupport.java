package oracle.bali.xml.gui.base;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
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

import oracle.bali.xml.gui.demo.DemoXmlContext;
import oracle.bali.xml.gui.demo.DemoXmlGuiFactory;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlViewFactory;
import oracle.bali.xml.model.task.NonDomMutationTransactionTask;
import org.w3c.dom.Node;

/** Opens a document as VisualEditorUI does and runs test code on the event thread. */
final class GuiTestSupport
{
  interface Body
  {
    void run() throws Exception;
  }

  private GuiTestSupport()
  {
  }

  /** Copies shop.xsd and the named document into dir and opens the document. */
  static DemoXmlContext open(File dir, String document) throws Exception
  {
    File file = null;
    for (String name : new String[] { "shop.xsd", document })
    {
      file = new File(dir, name);
      try (InputStream in = GuiTestSupport.class.getResourceAsStream(name))
      {
        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
      }
    }
    DemoXmlContext context = new DemoXmlContext(file, Locale.US);
    context.finishInitialization();
    context.setModel(new XmlModel((MetadataProvider)null));
    context.registerViewFactory(new XmlViewFactory());
    context.registerGuiFactory(DemoXmlGuiFactory.getInstance());
    return context;
  }

  /** Runs a body on the event thread, rethrowing what it throws. */
  static void onEdt(final Body body) throws Exception
  {
    final Exception[] failure = new Exception[1];
    final Error[] error = new Error[1];
    SwingUtilities.invokeAndWait(() ->
    {
      try
      {
        body.run();
      }
      catch (Exception e)
      {
        failure[0] = e;
      }
      catch (Error e)
      {
        error[0] = e;
      }
    });
    if (error[0] != null)
      throw error[0];
    if (failure[0] != null)
      throw failure[0];
  }

  /** Selects a node of a model (selection and cursor inside it) in one selection change. */
  static void select(AbstractModel model, final Node node)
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

  /** The source text of a context. */
  static String text(DemoXmlContext context) throws Exception
  {
    javax.swing.text.Document doc = context.getSourceDocument();
    return doc.getText(0, doc.getLength());
  }

  /** Starts a call on the event thread without waiting for it (it may open a modal dialog). */
  static <T> FutureTask<T> later(Callable<T> call)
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
  static String press(String title, final String button, final String... texts) throws Exception
  {
    final JDialog dialog = _await(title);
    onEdt(() ->
    {
      List<JTextComponent> fields = new ArrayList<JTextComponent>();
      collect(dialog, JTextComponent.class, fields);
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
    SwingUtilities.invokeLater(() -> _button(dialog, button).doClick());
    for (int i = 0; i < 400 && dialog.isShowing(); i++)
    {
      final JDialog error = _find("Error");
      if (error != null)
      {
        List<JOptionPane> panes = new ArrayList<JOptionPane>();
        collect(error, JOptionPane.class, panes);
        onEdt(() -> _button(error, "OK").doClick());
        return String.valueOf(panes.get(0).getMessage());
      }
      Thread.sleep(25);
    }
    if (dialog.isShowing())
      throw new AssertionError("dialog " + title + " still open");
    return null;
  }

  private static JDialog _await(String title) throws Exception
  {
    for (int i = 0; i < 400; i++)
    {
      JDialog d = _find(title);
      if (d != null)
        return d;
      Thread.sleep(25);
    }
    throw new AssertionError("no dialog " + title);
  }

  private static JDialog _find(String title)
  {
    for (Window w : Window.getWindows())
    {
      if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog)w).getTitle()))
        return (JDialog)w;
    }
    return null;
  }

  private static AbstractButton _button(Container c, String text)
  {
    List<AbstractButton> buttons = new ArrayList<AbstractButton>();
    collect(c, AbstractButton.class, buttons);
    for (AbstractButton b : buttons)
    {
      if (text.equals(b.getText()))
        return b;
    }
    throw new AssertionError("no button " + text);
  }

  /** Adds the components of a type inside c, in tree order. */
  static <T> void collect(Container c, Class<T> type, List<T> found)
  {
    for (Component child : c.getComponents())
    {
      if (type.isInstance(child))
        found.add(type.cast(child));
      if (child instanceof Container)
        collect((Container)child, type, found);
    }
  }
}
