package oracle.bali.xml.editor.demo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

/** Runs a demo program's main and returns what it printed. */
final class DemoMainRunner
{
  private DemoMainRunner()
  {
  }

  /** The path of a test resource next to this class. */
  static String resource(String name) throws Exception
  {
    // toURI decodes escapes such as %20, giving a usable file path.
    return new File(DemoMainRunner.class.getResource(name).toURI()).getPath();
  }

  /** Runs main(args) with System.out captured (args must be non-empty: no System.exit). */
  static String printed(Class<?> program, String... args) throws Exception
  {
    PrintStream old = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    System.setOut(new PrintStream(bytes, true, "UTF-8"));
    try
    {
      // The Object cast passes args as the single String[] argument instead of spreading it as
      // varargs.
      program.getMethod("main", String[].class).invoke(null, (Object)args);
    }
    finally
    {
      // Restored in finally, so a failing main leaves System.out intact.
      System.setOut(old);
    }
    return bytes.toString("UTF-8");
  }
}
