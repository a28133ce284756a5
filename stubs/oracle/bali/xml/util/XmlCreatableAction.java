/* Stand-in (skeleton): oracle.bali.xml.util.XmlCreatableAction, written from how this project calls it. */
package oracle.bali.xml.util;

import java.util.Collection;
import java.util.List;
import oracle.bali.xml.model.creatable.XmlCreatable;
import oracle.bali.xml.model.creatable.XmlCreationContext;

public class XmlCreatableAction
{
  public XmlCreatableAction()
  {
  }
  public XmlCreatableAction(XmlCreationContext a0, XmlCreatable a1)
  {
  }
  public static Collection<? extends Object> createLazyActionCollectionFromCollection(XmlCreationContext a0, List<XmlCreatable> a1)
  {
    throw new UnsupportedOperationException("XmlCreatableAction.createLazyActionCollectionFromCollection");
  }
}
