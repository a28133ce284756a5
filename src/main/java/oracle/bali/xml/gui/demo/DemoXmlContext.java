package oracle.bali.xml.gui.demo;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.logging.Level;

import javax.swing.text.Document;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.dom.buffer.BufferDomModelPluginFactory;
import oracle.bali.xml.dom.buffer.DefaultDocumentScannerFactory;
import oracle.bali.xml.dom.buffer.DefaultParserConfiguration;
import oracle.bali.xml.dom.impl.DomModelFactory;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.instance.XmlInstanceGrammarProvider;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.SwingXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.xml.parser.v2.XMLDOMImplementation;

/**
 * A sample XmlContext implementation appropriate for a stand-alone editor.
 * Specifically, DemoXmlContext provides:
 * <ul>
 * <li>a BasicDocument on which the model is built
 * <li>a File to represent the instance document's location
 * <li>a cache mapping URLs to XmlModels to facilitate
 *     cross-navigation between multiple documents in a single JVM
 * <li>an implementation for the getRelatedXmlModel convenience method
 * </ul>
 * 
 * <P>Grammars come from a single SchemaGrammarProvider provider which is shared at a class level.
 * This means that schemas only have to be loaded once
 */
public class DemoXmlContext extends SwingXmlContext
{
  /**
   * Create a DemoXmlContext, specifying the file from which
   * to load a document and a Locale in which to operate.
   * @param file  the file on which to load the document, or a file which does not
   *              yet exist (e.g. Untitled.xml), if an empty document
   *              is desired
   * @param loc   Locale to use in representing content
   */
  public DemoXmlContext(File file, Locale loc)
  {
    super();
    
    _file     = file;
    _locale   = loc;

    // we know we're dealing with text, and providing a text-based
    // sourcedocument here optimizes the performance of 
    // example text-centric plugins, like the BasicEditorPlugin
    _document = new BasicDocument();

    // attempt to load contents of file
    final TextBuffer textBuffer = _document.getTextBuffer();
    // A missing file leaves the buffer empty, which gives a new document under that name.
    if (_file.exists())
    {
      try
      {
        // read the contents of the file into the document's buffer
        FileInputStream    fileStream     = new FileInputStream(file);
        // This reader uses the platform default charset, not any encoding declared in the XML.
        InputStreamReader  streamReader   = new InputStreamReader(fileStream);
        BufferedReader     bufferedReader = null;
        try
        {
          bufferedReader = new BufferedReader(streamReader);
          textBuffer.read(bufferedReader);
        } 
        finally
        {
          // Closing the BufferedReader also closes the reader and file stream it wraps.
          if (bufferedReader != null)
          {
            // release file lock
            bufferedReader.close();
          }
        }

        // set document read-only, if necessary (based on filesystem attribute)
        textBuffer.setReadOnly(!_file.canWrite());
      }
      catch (Exception ex)
      {
        // Read failures are only reported. The context is still built with whatever the buffer
        // holds, and the read-only flag is not set.
        System.err.println("Error opening file: " + _file);
        ex.printStackTrace();
      }
    }
  }

  // implement XmlContext.getURL()
  public URL getURL()
  {
    // Returns null when the file cannot be turned into a URL.
    URL url = null;
    
    try
    {
      // NOTE: File#toURL is deprecated but this usage seems appropriate in this case
      url = _file.toURL();
    }
    catch (MalformedURLException e)
    {
      getLogger().log(Level.WARNING, "exception in file to url: " + _file, e);
    }
    
    return url;
  }

  /**
   * Return the Component that represents the root of the UI for this XmlContext
   * content.  This component will necessarily be the same for all of the XmlGuis
   * that are built for this XmlContext, and the SwingXmlContext makes use of the
   * fact that this object is a component to present the document UI.
   */
  @Override
  public Component getRootDocumentUIComponent()
  {
    return _rootComponent;
  }
  
  /**
   * Set the Component that represents the root of the UI for this XmlContext
   * content.  This component *must* be the same for all of the XmlGuis
   * that are built for this XmlContext, and the SwingXmlContext makes use of the
   * fact that this object is a component to present the document UI.
   */
  public void setRootDocumentUIComponent(Component com)
  {
    _rootComponent = com;
  }
  
  /**
   * Return the source document for the content represented by this context.
   */
  public Document getSourceDocument()
  {
    return _document;
  }
  
  /**
   * Return the text buffer for the content displayed by this context.
   */
  public TextBuffer getTextBuffer()
  {
    return _document.getTextBuffer();
  }
  
  
  /**
   * Return the Locale in which content is being represented.
   */
  public Locale getLocale()
  {
    return _locale;
  }
  
  /**
   * Obtains the active editor GUI for this context.  The active
   * editor is the editor tab that is currently visible.
   */
  public XmlGui getActiveGui()
  {
    return _activeGui;
  }

  /**
   * Sets the active editor GUI for this context.  The active
   * editor is the editor tab that is currently visible.
   */
  public void setActiveGui(XmlGui newActiveGui)
  {
    XmlGui oldActiveGui = _activeGui;
    // The two-argument overload decides what is stored. The event carries that stored value, which
    // need not be newActiveGui.
    _activeGui = setActiveGui(newActiveGui, oldActiveGui);
    firePropertyChange("activeGui", oldActiveGui, _activeGui);
  }
  
  public File getFile() {
    return _file;
  }

  public String getRelativePathForURL(URL u) {
    // for now, just get the string representation; this is the barest possible 
    // implementation.
    return u.toString();
  }

  public URL getURLForRelativePath(String relPath) {
    URL newURL = null;
    
    try {
      // relPath is resolved against this file's URL. For example, file /docs/a.xml with relPath
      // "b.xsd" gives file:/docs/b.xsd. If that throws, relPath is tried as a complete URL, and
      // the result is null if both fail.
      newURL = new URL(_file.toURI().toURL(), relPath);
    }
    catch (Exception ex) {
      // see if the relPath passed in is a url string
      try {
        newURL = new URL(relPath);
      }
      catch (Exception e) {
        newURL = null;
      }
    }
    
    return newURL;
  }

  public XmlModel getRelatedXmlModel(URL url)
  {
    // The cache is static, so every context in the JVM shares one model per URL.
    XmlModel    relatedModel = (XmlModel)_sRelatedModels.get(url);
    
    // if we haven't already loaded this document, create a new XmlContext
    // along with its XmlModel and cache it
    if (relatedModel == null)
    {
      String filename = url.getFile();
     if (filename != null) 
      {
        try
        {
          // "+" is escaped first because URLDecoder turns it into a space. So "a+b.xml" stays
          // "a+b.xml", while "my%20doc.xml" becomes "my doc.xml".
          File file = new File(URLDecoder.decode(filename.replace("+", "%2B"), "UTF-8"));
          DemoXmlContext context = new DemoXmlContext(file, getLocale());
          // The new context is initialized before the model is attached to it.
          context.finishInitialization();
          relatedModel = new XmlModel();
          context.setModel(relatedModel);
          // Only successful loads are cached. After a failure, null is returned, and the next call
          // tries again.
          _sRelatedModels.put(url, relatedModel);
        }
        catch(Exception e)
        {
          relatedModel = null;
        }
      }
    }
    
    return relatedModel;
  }
  
  /**
   * Return the shared grammar provider for this demo JVM.
   * @return the shared grammar provider
   */
  public static SchemaGrammarProvider getSharedGrammarProvider()
  {
    return _sharedGrammarProvider; 
  }

  /**
   * Creates the grammar provider for this context by wrapping the shared
   * grammar provider in an XmlInstanceGrammarProvider.
   */
  protected GrammarProvider createGrammarProvider()
  {
    // Each context gets its own instance wrapper, but all of them share one schema provider.
    // Schemas added to it are therefore seen by every context.
    GrammarProvider base = getSharedGrammarProvider();
    return new XmlInstanceGrammarProvider(base);
  }
  
  protected DomModel createSourceDomModel(XmlModel xmlModel) {
    
    // The DOM model is parsed from this context's text buffer, so it reflects what the editor
    // holds rather than the file on disk.
    BufferDomModelPluginFactory bdmpf = 
      new BufferDomModelPluginFactory(getTextBuffer(),
                                      new XMLDOMImplementation(),
                                      new DefaultParserConfiguration(),
                                      new DefaultDocumentScannerFactory());
    DomModel dom = DomModelFactory.createDomModel(this, bdmpf, xmlModel.getWhitespaceHandler());
    
    return dom;
  }
  
  // HashMap<URL,XmlModel> relating URLs of other XML documents with XmlModel instances
  private static HashMap _sRelatedModels = new HashMap();

  /**
   * Created when the class loads. loadSchema in VisualEditor adds to this same instance.
   */
  private static SchemaGrammarProvider _sharedGrammarProvider = 
    new SchemaGrammarProvider();

  private final BasicDocument _document;
  private final File          _file;
  private final Locale        _locale;

  private XmlGui    _activeGui;
  private Component _rootComponent;
  
}
