/* Stand-in (skeleton): oracle.bali.xml.util.AbstractTextSelectionSynchronizer, written from how this project calls it. */
package oracle.bali.xml.util;

import oracle.bali.xml.model.XmlModel;

public class AbstractTextSelectionSynchronizer
{
  public AbstractTextSelectionSynchronizer()
  {
  }
  public void syncTextSelection(XmlModel a0, int a1, int a2, Object a3)
  {
    throw new UnsupportedOperationException("AbstractTextSelectionSynchronizer.syncTextSelection");
  }
}
