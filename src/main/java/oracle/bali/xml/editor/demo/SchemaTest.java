/*
 * Checks each command-line path as an XML Schema by building it with the parser's XSDBuilder in
 * debug mode, and reports the outcome for each file. main turns each argument into a file URL and
 * runs validateSchema with a fresh XmlErrorLog. It then prints the logged problems, an exception
 * message, or a no-errors line.
 */
package oracle.bali.xml.editor.demo;

import java.io.File;
import java.net.URL;

import oracle.bali.xml.grammar.schema.error.XmlErrorLog;
import oracle.xml.parser.schema.XSDBuilder;
import oracle.xml.parser.v2.XMLError;

public final class SchemaTest
{
  public static void main(String[] args) 
  {
    if (args.length < 1)
    {
      System.out.println("usage:  SchemaTest [path to schema]");
      System.exit(1);
    }

    for (int i=0; i<args.length; i++)
    {
      URL currentURL = null;

      try
      {
        // Turn the argument into a file URL
        String filename = args[i];
        File aFile = new File(filename);
        filename = aFile.getCanonicalPath();
        // A leading-slash path such as /s/a.xsd becomes file:/s/a.xsd; otherwise file:/ is
        // prepended, so C:\a.xsd becomes file:/C:\a.xsd.
        if (filename.charAt(0) == '/')
        {
          filename = "file:" + filename;
        }
        else
        {
          filename = "file:/" + filename;
        }

        currentURL = new URL(filename);
      }
      catch(Exception e)
      {
        System.err.println("Could not find file" + args[i]);
      }

      if (currentURL != null)
      {
        // A new log for each file keeps one file's warnings and errors out of the next file's
        // report.
        XmlErrorLog errorHandler = new XmlErrorLog();
        boolean exceptionEncountered = false;

        try
        {
          validateSchema(currentURL, errorHandler);
        }
        catch(Exception e)
        {
          exceptionEncountered = true;
          System.out.println();
          System.out.println("Exception thrown parsing " + args[i] + ":");
          System.out.println(e.getMessage());
        }

        // Logged warnings or errors are printed even when an exception was also thrown; the
        // no-errors line appears only when the log is empty and no exception occurred.
        if (errorHandler.hasWarnings() || errorHandler.hasErrors() || errorHandler.hasFatalErrors())
        {
          System.out.println();
          System.out.println("Errors were encountered parsing " + args[i] + ":");
          System.out.println(errorHandler);
        }
        else if (!exceptionEncountered)
        {
          System.out.println();
          System.out.println("There were no errors parsing " + args[i] + ":");
        }
      }
    }
  }

  /**
   * Builds the schema at the given URL in debug mode, reporting problems
   * to the error handler if one is given.
   */
  public static void validateSchema(URL schemaURL, XMLError errorHandler) throws Exception
  {
    if (schemaURL != null)
    {
      XSDBuilder builder = new XSDBuilder();
      builder.setDebugMode(true);

      if (errorHandler != null)
      {
        builder.setError(errorHandler);
      }

      builder.build(schemaURL);
    }
  }
}
