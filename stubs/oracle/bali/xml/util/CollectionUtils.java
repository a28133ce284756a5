/* Stand-in (skeleton): oracle.bali.xml.util.CollectionUtils, written from how this project calls it. */
package oracle.bali.xml.util;

import java.util.ArrayList;
import java.util.List;
import javax.swing.Action;
import oracle.javatools.util.Filter;

public class CollectionUtils
{
  public CollectionUtils()
  {
  }
  public static boolean isUnmodifiableList(List<?> a0, int a1)
  {
    throw new UnsupportedOperationException("CollectionUtils.isUnmodifiableList");
  }
  public static Object toArray(Class<?> a0, ArrayList<Action> a1, Filter<Action> a2)
  {
    throw new UnsupportedOperationException("CollectionUtils.toArray");
  }
}
