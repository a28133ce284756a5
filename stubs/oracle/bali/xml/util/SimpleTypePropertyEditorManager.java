/* Stand-in for oracle.bali.xml.util.SimpleTypePropertyEditorManager: property editor classes per XML Schema simple type. */
package oracle.bali.xml.util;

import java.beans.PropertyEditor;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.util.TypeUtils;

/**
 * Maps simple types, by (namespace, name), to property editor classes. A
 * type without an editor uses the editor of the nearest ancestor type that
 * has one. List types have none.
 */
public final class SimpleTypePropertyEditorManager
{
  private SimpleTypePropertyEditorManager()
  {
  }

  /** The shared manager. */
  public static SimpleTypePropertyEditorManager getInstance()
  {
    return _INSTANCE;
  }

  /** Registers the editor class of a type. */
  public synchronized void registerPropertyEditor(String namespace, String typeName,
                                                  Class<?> editorClass)
  {
    _byQName.put("{" + namespace + "}" + typeName, editorClass);
  }

  /**
   * A new editor for the type or its nearest registered ancestor, or null.
   * @throws GrammarException when the editor class cannot be instantiated
   */
  public PropertyEditor getPropertyEditor(SimpleType type)
    throws GrammarException
  {
    Class<?> c = null;
    try
    {
      if (type == null || type.getVariety() == Type.VARIETY_LIST)
        return null;
      for (SimpleType t = type; t != null && c == null; )
      {
        c = _lookup(t.getTargetNamespace(), t.getName());
        Type ancestor = TypeUtils.getSimpleTypeAncestor(t);
        if (ancestor == t || !(ancestor instanceof SimpleType))
          break;
        t = (SimpleType) ancestor;
      }
    }
    catch (RuntimeException e)
    {
      return null;
    }
    if (c == null)
      return null;
    try
    {
      return (PropertyEditor) c.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException | ClassCastException e)
    {
      throw new GrammarException("cannot create editor " + c.getName(), e);
    }
  }

  private synchronized Class<?> _lookup(String namespace, String name)
  {
    return (name == null) ? null : _byQName.get("{" + namespace + "}" + name);
  }

  private static final SimpleTypePropertyEditorManager _INSTANCE = new SimpleTypePropertyEditorManager();
  private final Map<String, Class<?>> _byQName = new HashMap<String, Class<?>>();
}
