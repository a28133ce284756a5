/* Stand-in for oracle.bali.xml.model.category.CategoryDefinition: a named group of creatable keys (one per namespace by default). */
package oracle.bali.xml.model.category;

/** A category of keys, ordered and equal by id; shown by display name. */
public class CategoryDefinition implements Comparable<CategoryDefinition>
{
  /** Creates a category. */
  public CategoryDefinition(String id, String displayName)
  {
    _id = (id == null) ? "" : id;
    _displayName = (displayName == null) ? _id : displayName;
  }

  /** The name shown. */
  public String getDisplayName()
  {
    return _displayName;
  }

  /** Orders by display name, then id. */
  @Override
  public int compareTo(CategoryDefinition o)
  {
    int c = _displayName.compareToIgnoreCase(o._displayName);
    return (c != 0) ? c : _id.compareTo(o._id);
  }

  @Override
  public boolean equals(Object o)
  {
    return (o instanceof CategoryDefinition) && ((CategoryDefinition) o)._id.equals(_id);
  }

  @Override
  public int hashCode()
  {
    return _id.hashCode();
  }

  @Override
  public String toString()
  {
    return _displayName;
  }

  private final String _id;
  private final String _displayName;
}
