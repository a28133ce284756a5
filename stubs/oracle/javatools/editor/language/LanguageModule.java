/* Stand-in for oracle.javatools.editor.language.LanguageModule: a language plugged into the editor, registered by file extension. */
package oracle.javatools.editor.language;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A language for the editor. Constructing a module registers it, once per
 * class; documents then find it by file extension.
 */
public abstract class LanguageModule
{
  /** Registers this module unless one of the same class is registered. */
  protected LanguageModule()
  {
    synchronized (_MODULES)
    {
      for (LanguageModule m : _MODULES)
      {
        if (m.getClass() == getClass())
        {
          return;
        }
      }
      _MODULES.add(this);
    }
  }

  /**
   * Returns the lower-case extension of a file name or path without the
   * dot; a name without a dot is taken as the extension itself.
   */
  public static String getFileType(String name)
  {
    if (name == null)
    {
      return null;
    }
    String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
    return base.substring(base.lastIndexOf('.') + 1).toLowerCase(Locale.ENGLISH);
  }

  /**
   * Returns the registered module supporting the file's extension, with
   * its styles registered in {@link StyleRegistry#getInstance()}; or null.
   */
  public static LanguageModule findModule(String filename)
  {
    String type = getFileType(filename);
    for (LanguageModule m : _MODULES)
    {
      for (String t : m.getSupportedFileTypes())
      {
        if (t.equalsIgnoreCase(type))
        {
          synchronized (m)
          {
            if (!m._stylesRegistered)
            {
              m.registerStyles(StyleRegistry.getInstance());
              m._stylesRegistered = true;
            }
          }
          return m;
        }
      }
    }
    return null;
  }

  /** Returns the supported file extensions, without dots. */
  public abstract String[] getSupportedFileTypes();

  /** Registers the language's styles. */
  public abstract void registerStyles(StyleRegistry registry);

  /** Creates the per-document language support. */
  public abstract LanguageSupport createLanguageSupport();

  private boolean _stylesRegistered;
  private static final List<LanguageModule> _MODULES = new CopyOnWriteArrayList<LanguageModule>();
}
