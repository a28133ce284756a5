/* Stand-in (skeleton): oracle.javatools.datatransfer.AugmentableTransferable, written from how this project calls it. */
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;

public abstract class AugmentableTransferable implements ExtendedTransferable
{
  public AugmentableTransferable()
  {
  }
  public void augment(DataFlavor a0, String a1, float a2, Object a3)
  {
    throw new UnsupportedOperationException("AugmentableTransferable.augment");
  }
}
