package oracle.bali.xml.editor;

import java.util.Locale;
import java.util.Vector;

import oracle.bali.xml.editor.renderer.XMLBlockRenderer;
import oracle.bali.xml.editor.renderer.XMLStyles;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.language.BlockRenderer;
import oracle.javatools.editor.language.LanguageModule;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.javatools.resource.BundleHelper;

/**
 *  Language module for XML.
 */
public final class XMLLanguageModule extends LanguageModule 
{
  // Property for automatic end tag completion.
  public static final String PROPERTY_KEY_END_TAG_COMPLETION = 
                                    "XMLLanguageModule.END_TAG";
  // Property for adding required attributes.
  public static final String PROPERTY_KEY_REQUIRED_ATTRIBUTE_INSERTION = 
                                    "XMLLanguageModule.REQUIRED_ATTRIBUTE_INSERTION";
  // Property for smart indent.
  public static final String PROPERTY_KEY_SMART_INDENT = 
                                    "XMLLanguageModule.SMART_INDENT";

 /*
  * List of supported file types defined by this module.
  */
  private static final Vector _supportedFileTypes = new Vector(7);


  //-------------------------------------------------------------------
  // Static initializer
  //-------------------------------------------------------------------

  static
  {
    // Register file types associated with XML content
    registerFileType("xml");
    registerFileType("dtd");
    registerFileType("xsl");
    registerFileType("xsd");
    registerFileType("xss");
    registerFileType("imx");
    registerFileType("hs");
  }

  /**
   * Registers the specified file type, unless it is null or already
   * registered.
   */
  public static void registerFileType(final String type)
  {
    if (type != null)
    {
      // Duplicates are detected on the value returned by getFileType, not on the raw argument, so
      // two spellings that map to the same result are stored once.
      String extension = getFileType(type);

      if (!_supportedFileTypes.contains(extension))
      {
        _supportedFileTypes.addElement(extension);
      }
    }
  }

  //-------------------------------------------------------------------
  // LanguageModule implementation
  //-------------------------------------------------------------------

  /**
   *  Returns the presentation name ("long name") of the language.
   * 
   *  @return  text string to display to the user when using this language
   */
  public String getPresentationName()
  {
    // fetch the name from the resource bundle, so it can be localized
    BundleHelper resources = EditorProperties.getEditorBundle();
    return resources.getString("XML_MODULE_NAME");
  }




  /**
   *  Returns the list of all style names (style keys) used by the language; 
   *  may not return null.
   *  @return  the set of style names for the XML language.
   */
  public String[] getStyleNames()
  {
    return XMLStyles.STYLE_NAMES;
  }




  /**
   * Returns sample content for the language.
   */
  public String getContentSample()
  {
    // The sample includes an XML declaration, a DOCTYPE, a comment and nested, indented elements,
    // so every XML style has some text to show.
    StringBuffer sample = new StringBuffer();

    sample.append("<?xml version = '1.0' encoding = 'UTF-8'?>\n");
    sample.append("<!DOCTYPE department PUBLIC \"department.dtd\"  >\n");
    sample.append("<!-- Employee roster for Sales department -->\n");
    sample.append("<Department>\n");
    sample.append("  <Name>Sales</Name>\n");
    sample.append("  <Location>San Francisco</Location>\n");
    sample.append("  <EmployeeList>\n");
    sample.append("    <Employee>\n");
    sample.append("      <Name>John Smith</Name>\n");
    sample.append("      <ID>1219</ID>\n");
    sample.append("    </Employee>\n");
    sample.append("    <Employee>\n");
    sample.append("      <Name>Douglas Johnson</Name>\n");
    sample.append("      <ID>1232</ID>\n");
    sample.append("    </Employee>\n");
    sample.append("    <Employee>\n");
    sample.append("      <Name>Mark Monroe</Name>\n");
    sample.append("      <ID>1259</ID>\n");
    sample.append("    </Employee>\n");
    sample.append("  </EmployeeList>\n");
    sample.append("</Department>\n");

    return sample.toString();
  }


  /**
   *  Returns the list of file mode extensions supported by the language; 
   *  may not return null.
   * 
   *  @return     array of  known file types
   */
  public String[] getSupportedFileTypes()
  {
    // Copies into a fresh array sized to the current list, so callers can change the result
    // without touching the registered types.
    String[] fileTypes = new String[_supportedFileTypes.size()];
    _supportedFileTypes.toArray(fileTypes);
    return fileTypes;
  }



  /**
   *  Request the module to register its own styles.
   *
   *  @param styles the StyleRegistry into which all styles should be registered
   * */
  public void registerStyles(StyleRegistry styles)
  {
    // the constructor registers the styles with the registry
    new XMLStyles(styles);
  }



  /**
   *  Create a new instance of the language support, used to provide information 
   *  about XML files.
   */
  public LanguageSupport createLanguageSupport()
  {
    return new XMLLanguageSupport();
  }


  /**
   *  Creates and returns a BlockRenderer for XML.
   * 
   *  @param buffer The buffer associated with the Document upon which the
   *                renderer will be used.
   * 
   *  @return  A BlockRenderer suitable for XML.
   */
  public BlockRenderer createBlockRenderer(TextBuffer buffer)
  {
    return new XMLBlockRenderer(buffer);
  }



  /**
   * Return the resource String associated with the key.
   * The Specified resource bundle is oracle.bali.xml.editor.resource.XMLEditorBundle
   * @param key Key to return a resource for.
   */
  public static String getXMLEditorResource(String key)
  {
    // A new helper is built on each call, so the current default locale is used every time. This
    // module's class loader is used so that the bundle is found on this module's classpath.
    BundleHelper bundle = new BundleHelper("oracle.bali.xml.editor.resource.XMLEditorBundle", Locale.getDefault(), XMLLanguageModule.class.getClassLoader());
    return bundle.getString(key);
  }

}
