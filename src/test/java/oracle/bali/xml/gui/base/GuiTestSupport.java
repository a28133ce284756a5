package oracle.bali.xml.gui.base;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;
import javax.swing.SwingUtilities;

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
}
