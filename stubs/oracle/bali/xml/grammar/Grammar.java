/* Stand-in for oracle.bali.xml.grammar.Grammar (the definitions of one namespace), built on Xerces' XSModel. */
package oracle.bali.xml.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.xerces.xs.StringList;
import org.apache.xerces.xs.XSAttributeDeclaration;
import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModel;
import org.apache.xerces.xs.XSNamedMap;
import org.apache.xerces.xs.XSNamespaceItem;
import org.apache.xerces.xs.XSNamespaceItemList;
import org.apache.xerces.xs.XSTypeDefinition;

/**
 * The global definitions of one target namespace, as read from a schema.
 */
public class Grammar
{
  private Grammar(XsComponents components, String namespace, String location)
  {
    _components = components;
    _namespace = namespace;
    _location = location;
  }

  /**
   * Makes one grammar per target namespace of a loaded schema (the built-in
   * XML Schema types excepted). For grammar providers.
   * @param model the schema with everything it includes and imports
   * @param location where the schema was read from; the grammars of imported
   *   namespaces get the location of their own first document
   */
  public static List<Grammar> createGrammars(XSModel model, String location)
  {
    XsComponents components = new XsComponents(model);
    List<Grammar> grammars = new ArrayList<Grammar>();
    XSNamespaceItemList items = model.getNamespaceItems();
    for (int i = 0; i < items.getLength(); i++)
    {
      XSNamespaceItem item = items.item(i);
      StringList locations = item.getDocumentLocations();
      if (locations.getLength() == 0)
        continue;
      String where = locations.contains(location) ? location : locations.item(0);
      grammars.add(new Grammar(components, item.getSchemaNamespace(), where));
    }
    return grammars;
  }

  /** The target namespace, or null for a no-namespace schema. */
  public String getTargetNamespace()
  {
    return _namespace;
  }

  /** The URL (as a string) of the schema document defining this namespace. */
  public String getLocation()
  {
    return _location;
  }

  /** The global, non-abstract element definitions, by name. */
  public synchronized Collection<ElementDef> getElementDefs()
  {
    if (_elements == null)
    {
      _elements = new ArrayList<ElementDef>();
      for (Object o : _globals(XSConstants.ELEMENT_DECLARATION))
      {
        XSElementDeclaration decl = (XSElementDeclaration)o;
        if (!decl.getAbstract())
          _elements.add(_components.globalElement(decl));
      }
    }
    return Collections.unmodifiableList(_elements);
  }

  /** The global element definition of that local name (abstract ones too), or null. */
  public ElementDef getElementDefByName(String name)
  {
    XSElementDeclaration decl = _components.getModel().getElementDeclaration(name, _namespace);
    return decl == null ? null : _components.globalElement(decl);
  }

  /** The global attribute definitions, by name. */
  public synchronized Collection<AttributeDef> getAttributeDefs()
  {
    if (_attributes == null)
    {
      _attributes = new ArrayList<AttributeDef>();
      for (Object o : _globals(XSConstants.ATTRIBUTE_DECLARATION))
        _attributes.add(_components.globalAttribute((XSAttributeDeclaration)o));
    }
    return Collections.unmodifiableList(_attributes);
  }

  /** The global (named) type definitions, by name. */
  public Collection<Type> getTypes()
  {
    List<Type> types = new ArrayList<Type>();
    for (Object o : _globals(XSConstants.TYPE_DEFINITION))
      types.add(_components.type((XSTypeDefinition)o));
    return types;
  }

  /** The global type definition of that local name, or null. */
  public Type getTypeByName(String name)
  {
    return _components.type(_components.getModel().getTypeDefinition(name, _namespace));
  }

  @Override
  public String toString()
  {
    return "Grammar " + (_namespace == null ? "(no namespace)" : _namespace) + " from " + _location;
  }

  private List<Object> _globals(short kind)
  {
    XSNamedMap map = _components.getModel().getComponentsByNamespace(kind, _namespace);
    List<Object> list = new ArrayList<Object>(map.values());
    Collections.sort(list, _BY_NAME);
    return list;
  }

  private static final Comparator<Object> _BY_NAME = new Comparator<Object>()
  {
    public int compare(Object a, Object b)
    {
      return ((org.apache.xerces.xs.XSObject)a).getName().compareTo(
        ((org.apache.xerces.xs.XSObject)b).getName());
    }
  };

  private final XsComponents _components;
  private final String _namespace;
  private final String _location;
  private List<ElementDef> _elements;
  private List<AttributeDef> _attributes;
}
