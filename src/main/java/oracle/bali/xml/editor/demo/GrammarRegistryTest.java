/*
 * Loads each command-line path as a schema into one shared SchemaGrammarProvider and prints the
 * target namespace and element definitions of every grammar each schema yields. Once all arguments
 * are processed, it asks the provider for the grammar of one fixed namespace. It then prints the
 * child elements and attributes of that grammar's pageLayout element and of its contents child, so
 * the lookup can draw on every schema loaded before it.
 */
package oracle.bali.xml.editor.demo;

import java.io.File;
import java.net.URL;
import java.util.Iterator;
import java.util.Set;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;

public final class GrammarRegistryTest
{
  public static void main(String[] args) 
  {
    if (args.length < 1)
    {
      System.out.println("usage:  SchemaTest [path to schema]");
      System.exit(1);
    }

    SchemaGrammarProvider grammarProvider = new SchemaGrammarProvider();

    for (int i=0; i<args.length; i++)
    {
      URL currentURL = null;

      try
      {
        // Turn the argument into a file URL
        String filename = args[i];
        File aFile = new File(filename);
        filename = aFile.getCanonicalPath();
        // A canonical path that starts with a slash, such as /tmp/a.xsd, becomes file:/tmp/a.xsd;
        // one without, such as C:\a.xsd, gets file:/ prepended.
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
        // If the path or URL cannot be built, currentURL stays null and this argument is skipped.
        System.err.println("Could not find file" + args[i]);
      }

      if (currentURL != null)
      {
        try
        {
          Set grammars = grammarProvider.addSchema(currentURL);
          Iterator iter = grammars.iterator();
          while(iter.hasNext())
          {
            Grammar g = (Grammar)iter.next();
            System.out.println(g.getTargetNamespace());
            System.out.println(g.getElementDefs());
          }
        }
        catch(GrammarException ex)
        {
          ex.printStackTrace();
        }
      }
    }

    Grammar uiGrammar = grammarProvider.getGrammarForNamespace("http://xmlns.oracle.com/uix/ui");
    ElementDef element = uiGrammar.getElementDefByName("pageLayout");
    System.out.println(element.getElementDefs());
    System.out.println(element.getAttributeDefs());
    ElementDef inside = element.getElementDefByName("contents");
    System.out.println(inside.getElementDefs());
    System.out.println(inside.getAttributeDefs());
  }
}
