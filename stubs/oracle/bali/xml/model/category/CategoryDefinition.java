/* Stand-in (skeleton): oracle.bali.xml.model.category.CategoryDefinition, written from how this project calls it. */
package oracle.bali.xml.model.category;


public class CategoryDefinition
{
  public CategoryDefinition()
  {
  }
  public String getDisplayName()
  {
    throw new UnsupportedOperationException("CategoryDefinition.getDisplayName");
  }
}
