package oracle.bali.xml.gui.demo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.bali.share.nls.LocaleUtils;
import oracle.bali.share.util.ClassLoaderUtils;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;
import oracle.bali.xml.gui.XmlGuiFactory;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.MetadataSchemaRegistry;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlViewFactory;
import oracle.bali.xml.preference.PreferencePanel;

/**
 * VisualEditor is the main class that encapsulates the stand-alone editor for a
 * single XML document.  You can launch the editor by calling the static main
 * method with the following parameters:
 *       <ul>
 * <li>-file= is the name of the XML document you'd like to edit;</li>
 * <li>-htmlRoot= is the directory to use as the HTML root;</li>
 * <li>-libPath= is the directory that contains the runtime libraries and schemas;</li>
 * <li>-locale= is the IANA locale to use;</li>
 * <li>-width= is the width, in pixels, of the initial window; and</li>
 * <li>-height= specifies the height, in pixels of the initial window.</li>
 *       </ul>
 */
public class VisualEditor 
{
  public static final String FILE   = "file";
  public static final String HTML_ROOT   = "htmlRoot";
  public static final String LIB_PATH   = "libPath";
  public static final String LOCALE = "locale";
  public static final String WIDTH  = "width";
  public static final String HEIGHT = "height";

  public static void main(String[] args) 
  {
    // Subclasses provide their own main that calls finishMain with their class.
    finishMain(args, VisualEditor.class);
  }
  
  /**
   * Creates an editor from the parameter map produced by parseParams
   */
  public VisualEditor(Map params) 
  {
    // Expects the map built by parseParams. WIDTH and HEIGHT must be non-null Numbers or unboxing
    // throws, while the File entries may be null.
    _file = (File)params.get(FILE);
    _htmlRoot = (File)params.get(HTML_ROOT);
    _libPath = (File)params.get(LIB_PATH);
    _locale = (Locale)params.get(LOCALE);
    _width = (((Number)params.get(WIDTH)).intValue());
    _height = (((Number)params.get(HEIGHT)).intValue());
  }

  public static Map parseParams(String[] args)
  {
   // With no arguments, help is printed and the JVM exits.
   if (args == null || args.length==0)
      _printHelp();

    File        file            = null;
    File        htmlRoot        = null;
    File        libPath         = null;
    Locale      locale          = Locale.getDefault();
    // Used when -width= or -height= is absent or not an integer.
    Number      width           = 1024;
    Number      height          = 768;
    
    // Now let's parse the parameters given
    
    for (int i=0; i < args.length;i++)
    {
      String    curr = args[i];        // entire argument string
      String    param = null;          // param value part of argument string
      
      // check and set the file
      if(curr.startsWith(_FILE_ARGUMENT))
        {
          param = curr.substring(_FILE_ARGUMENT.length());
          file = _createRequiredParameterFile(FILE,param);
        }
      // look for any other parameters, and create appropriate objects
      else if (curr.startsWith(_HTML_ROOT_ARGUMENT))
        {
          param = curr.substring(_HTML_ROOT_ARGUMENT.length());
          
          //make sure the path ends in a file separator
          if (param.length() > 0 && param.charAt(param.length() - 1) != File.separatorChar)
            {
              param = param + File.separatorChar;
            }
          
          htmlRoot = _createRequiredParameterFile(HTML_ROOT,param);
        }
      else if (curr.startsWith(_LIB_PATH_ARGUMENT))
        {
          param =  curr.substring(_LIB_PATH_ARGUMENT.length());
          
          //make sure the path ends in a file separator
          if (param.length() > 0 && param.charAt(param.length() - 1) != File.separatorChar)
            {
              param = param + File.separatorChar;
            }
          
          libPath = _createRequiredParameterFile(LIB_PATH,param);
        }
      else if (curr.startsWith(_LOCALE_ARGUMENT))
        {
          param = curr.substring(_LOCALE_ARGUMENT.length());
          locale = LocaleUtils.getLocaleForIANAString(param);
        }
      else if (curr.startsWith(_WIDTH_ARGUMENT))
        {
          param = curr.substring(_WIDTH_ARGUMENT.length());
          try 
          {
            width = Integer.valueOf(param);
          } 
          catch (NumberFormatException e) 
          {
            // will use default
            System.err.println("Unable to convert value:" + 
                               param + " for " + WIDTH + 
                               " parameter, to an integer");
          }
        }
      else if (curr.startsWith(_HEIGHT_ARGUMENT))
        {
          param = curr.substring(_HEIGHT_ARGUMENT.length());
          try 
          {
            height = Integer.valueOf(param);
          } 
          catch (NumberFormatException e) 
          {
            // will use default
            System.err.println("Unable to convert value:" + 
                               param + " for " + HEIGHT + 
                               " parameter, to an integer");
          }
        }
      //print out help if this was requested
      else if (curr.startsWith(_HELP_ARGUMENT1) ||
               curr.startsWith(_HELP_ARGUMENT2))
        {
          _printHelp();
        }
      // argument could not be interpreted
      else 
        {
          // Unknown arguments are reported, and parsing continues.
          System.err.println("Unknown parameter " + curr);
        }
    } // end args parsing for loop
    
    //make a map from parameter name to value
    Map paramDict = new HashMap(31);
    // Options that were not given are stored as null.
    paramDict.put(FILE, file);
    paramDict.put(HTML_ROOT, htmlRoot);
    paramDict.put(LIB_PATH, libPath);
    paramDict.put(LOCALE, locale);
    paramDict.put(WIDTH, width);
    paramDict.put(HEIGHT, height);
    return paramDict;
  }

  public PreferencePanel createPreferencePanel() {
    return null;
  }

  // instantiates the given VisualEditor subclass reflectively with the parsed parameters
  protected static void finishMain(String[] args, Class editorClass) {
    Map params = parseParams(args);

    try {
      Constructor cons = editorClass.getConstructor(new Class[]{Map.class});
      VisualEditor instance = (VisualEditor)cons.newInstance(new Object[] {params});
      instance._run();
    } catch(Throwable t) {
      t.printStackTrace();
    }
  }

  //override to create a different XmlModel class for the editor
  protected XmlModel createXmlModel(DemoXmlContext context, MetadataProvider provider) {
    return new XmlModel(provider);
  }

  protected XmlViewFactory createViewFactory() {
    return new XmlViewFactory();
  }

  /**
   * Returns null by default; subclasses override this to add GUI factories.
   */
  protected XmlGuiFactory[] createExtraGuiFactories() {
    return null;
  }

  /**
   * Returns null by default; subclasses override this to supply a name.
   */
  protected String getApplicationName() {
    return null;
  }
  
  /**
   * Returns null by default; subclasses override this to add usages.
   */
  protected XmlUsage[] getAdditionalUsages() {
    return null;
  }

  protected final void createVisualEditorUI(File file, Locale locale, 
                                            int width, int height) {
    new VisualEditorUI(this,
                       createViewFactory(),
                       createExtraGuiFactories(),
                       file,
                       locale,
                       width,
                       height,
                       getApplicationName(),
                       getAdditionalUsages());
  
  }

  protected void setupMetadata() {
    // The metadata schema is found on the class path. If it is absent, nothing is registered and
    // startup continues.
    URL metadataURL = ClassLoaderUtils.getResource(_METADATA_SCHEMA_LOCATION);
    if(metadataURL!=null)
      MetadataSchemaRegistry.getInstance().registerSchema(metadataURL, "*");
  }

  protected File getLibPath() {
    return _libPath;
  }

  protected void loadSchema(URL schemaLoc) {
    //the grammar provider is shared by all contexts
    SchemaGrammarProvider gp = DemoXmlContext.getSharedGrammarProvider();
    try {
      // Schemas go into the shared provider, so every DemoXmlContext sees them. A schema that
      // fails to load is skipped without any report.
      gp.addSchema(schemaLoc);
    } catch (Exception e) {
      //ignore
    }
  }

  protected boolean needsScrolling(XmlUsage usage) {
    // Only these three usages get scrolling.
    return XmlUsage.EXPLORER.equals(usage) || XmlUsage.XML_CODE_EXPLORER.equals(usage) ||
      XmlUsage.LAYOUT_EDITOR.equals(usage);
  }

  private void _run() {
    // Metadata is registered before the UI is built.
    setupMetadata();
    createVisualEditorUI(_file, _locale, _width, _height);
  }
    

  private static void _printHelp() 
  {
    System.out.println("Usage:  VisualEditor [options]\n\n");
    System.out.println("where options include:\n");
    System.out.println("\t-help\tPrint out this message");
    System.out.println("\t-file=\t<path> to the file to edit (required)");
    System.out.println("\t-htmlRoot=\t<path> to the directory to use as the HTML root " + 
                       "(required)");
    System.out.println("\t-libPath=\t<path> to the directory that contains your runtime " + 
                       "libraries and schemas (required)");
    System.out.println("\t-locale=\t<locale> IANA locale (e.g. en-us)");
    System.out.println("\t-width=\twidth of window in pixels");
    System.out.println("\t-height=\theight of window in pixels");
    System.exit(0);
  }
  
  /**
   * Returns null for a null or empty value. A path with no file is reported but still returned,
   * and an IOException while resolving its canonical path exits with status 1.
   */
  private static File _createRequiredParameterFile(String paramName, String paramVal) 
  {
    File requiredFile = null;
    
    if (paramVal != null && paramVal.length() > 0) 
    {
      try 
      {
          requiredFile = new File(paramVal);
          // report the case that we got a parameter for the filename, 
          // but there is no file at that location
          if (!requiredFile.exists()) 
          {
            System.out.println("No file exists at location specified for: " + 
                               "parameter " + paramName);
            System.out.println(requiredFile.getCanonicalPath());
          }
        } 
        catch (IOException e) 
        {
          System.out.println("Exception occurred accessing file for parameter: " + paramName);
          e.printStackTrace();
          System.exit(1);
        }
    }
    
    return requiredFile;
  }

  private static void _checkForRequiredParameter(String paramName,
                                                 Object paramVal) 
  {
    if (paramVal==null)
    {
      System.out.println("The required parameter " + paramName + " was not provided");
      System.exit(1);
    }
  }
  
  private static final String _FILE_ARGUMENT   = "-" + FILE + "=";
  private static final String _HTML_ROOT_ARGUMENT   = "-" + HTML_ROOT + "=";
  private static final String _LIB_PATH_ARGUMENT   = "-" + LIB_PATH + "=";
  private static final String _LOCALE_ARGUMENT = "-" + LOCALE + "=";
  private static final String _WIDTH_ARGUMENT  = "-" + WIDTH + "=";
  private static final String _HEIGHT_ARGUMENT = "-" + HEIGHT + "=";
  private static final String _HELP_ARGUMENT1  = "-help";
  private static final String _HELP_ARGUMENT2  = "?";

  private static final String _METADATA_SCHEMA_LOCATION = "oracle/bali/xml/metadata/XmlMetadata.xsd";
  
  private File      _file;
  private File      _htmlRoot;
  private File      _libPath;
  private Locale    _locale;
  private int       _width;
  private int       _height;
}
