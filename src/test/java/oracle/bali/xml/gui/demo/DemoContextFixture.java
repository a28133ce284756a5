package oracle.bali.xml.gui.demo;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlViewFactory;

/** Opens a document the way VisualEditorUI does. */
final class DemoContextFixture
{
  private DemoContextFixture()
  {
  }

  /** Copies the named test resources into dir; returns the first. */
  static File copy(File dir, String... names) throws Exception
  {
    File first = null;
    for (String name : names)
    {
      File f = new File(dir, name);
      try (InputStream in = DemoContextFixture.class.getResourceAsStream(name))
      {
        Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
      }
      if (first == null)
        first = f;
    }
    return first;
  }

  /** new DemoXmlContext, finishInitialization, setModel, view and GUI factories. */
  static DemoXmlContext open(File file)
  {
    DemoXmlContext context = new DemoXmlContext(file, Locale.US);
    context.finishInitialization();
    context.setModel(new XmlModel((MetadataProvider) null));
    context.registerViewFactory(new XmlViewFactory());
    context.registerGuiFactory(DemoXmlGuiFactory.getInstance());
    return context;
  }

  /** The source text. */
  static String text(DemoXmlContext context) throws Exception
  {
    javax.swing.text.Document doc = context.getSourceDocument();
    return doc.getText(0, doc.getLength());
  }
}
