/* Stand-in for oracle.bali.xml.metadata.MetadataSchemaRegistry: registers the XML schemas of metadata files per namespace. */
package oracle.bali.xml.metadata;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The schemas metadata files are written against, by the namespaces they
 * apply to ("*" = all). Registration only records them: no metadata files
 * exist for the programs, so nothing is parsed.
 */
public final class MetadataSchemaRegistry
{
  private MetadataSchemaRegistry()
  {
  }

  /** The shared registry. */
  public static MetadataSchemaRegistry getInstance()
  {
    return _INSTANCE;
  }

  /** Registers a schema for namespaces (space-separated; "*" = all). */
  public synchronized void registerSchema(URL url, String namespaces)
  {
    if (url == null)
      return;
    String key = (namespaces == null) ? "*" : namespaces;
    for (String ns : key.trim().split("\\s+"))
    {
      List<URL> list = _schemas.get(ns);
      if (list == null)
      {
        list = new ArrayList<URL>();
        _schemas.put(ns, list);
      }
      if (!list.contains(url))
        list.add(url);
    }
  }

  /** The schemas registered for a namespace (including those for "*"). */
  public synchronized List<URL> getSchemas(String namespace)
  {
    List<URL> list = new ArrayList<URL>();
    if (_schemas.containsKey(namespace))
      list.addAll(_schemas.get(namespace));
    if (_schemas.containsKey("*"))
      list.addAll(_schemas.get("*"));
    return Collections.unmodifiableList(list);
  }

  private static final MetadataSchemaRegistry _INSTANCE = new MetadataSchemaRegistry();
  private final Map<String, List<URL>> _schemas = new LinkedHashMap<String, List<URL>>();
}
