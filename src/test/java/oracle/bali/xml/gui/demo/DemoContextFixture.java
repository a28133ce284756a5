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
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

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
    File first = null;
    for (String name : names)
    {
      File f = new File(dir, name);
      try (InputStream in = owner.getResourceAsStream(name))
      {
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
        failure[0] = t;
      }
    });
    if (failure[0] instanceof Error)
      throw (Error)failure[0];
    if (failure[0] != null)
      throw (Exception)failure[0];
  }

  /** The components of a type in the tree of root (root included), in tree order. */
  public static <T> List<T> find(Component root, Class<T> type)
  {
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
      if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog)w).getTitle()))
        return (JDialog)w;
    }
    return null;
  }

  /** Waits (up to 10 s) for the showing dialog of that title. */
  public static JDialog awaitDialog(String title) throws Exception
  {
    for (int i = 0; i < 400; i++)
    {
      JDialog d = dialog(title);
      if (d != null)
        return d;
      Thread.sleep(25);
    }
    throw new AssertionError("no dialog " + title);
  }
}
