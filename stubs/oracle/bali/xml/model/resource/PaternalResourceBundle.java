/* Stand-in for oracle.bali.xml.model.resource.PaternalResourceBundle: a bundle that falls back on a parent bundle. */
package oracle.bali.xml.model.resource;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.WeakHashMap;

/** A bundle answering from a child bundle first, then from a parent bundle. */
public class PaternalResourceBundle extends ResourceBundle
{
  private PaternalResourceBundle(ResourceBundle child, ResourceBundle parentBundle)
  {
    _child = child;
    _parentBundle = parentBundle;
  }

  /** The chained bundle of a child and a parent (either may be null), cached per pair. */
  public static synchronized ResourceBundle getOrCreateCachedBundle(ResourceBundle child,
                                                                    ResourceBundle parentBundle)
  {
    if (child == null)
      return parentBundle;
    if (parentBundle == null)
      return child;
    Map<ResourceBundle, ResourceBundle> byParent = _sCache.get(child);
    if (byParent == null)
    {
      byParent = new WeakHashMap<ResourceBundle, ResourceBundle>();
      _sCache.put(child, byParent);
    }
    ResourceBundle b = byParent.get(parentBundle);
    if (b == null)
    {
      b = new PaternalResourceBundle(child, parentBundle);
      byParent.put(parentBundle, b);
    }
    return b;
  }

  @Override
  protected Object handleGetObject(String key)
  {
    if (_child.containsKey(key))
      return _child.getObject(key);
    if (_parentBundle.containsKey(key))
      return _parentBundle.getObject(key);
    return null;
  }

  @Override
  public boolean containsKey(String key)
  {
    return _child.containsKey(key) || _parentBundle.containsKey(key);
  }

  @Override
  public Enumeration<String> getKeys()
  {
    Set<String> keys = new LinkedHashSet<String>(_child.keySet());
    keys.addAll(_parentBundle.keySet());
    return Collections.enumeration(keys);
  }

  private static final Map<ResourceBundle, Map<ResourceBundle, ResourceBundle>> _sCache =
    new WeakHashMap<ResourceBundle, Map<ResourceBundle, ResourceBundle>>();

  private final ResourceBundle _child;
  private final ResourceBundle _parentBundle;
}
