/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.locator.LocatorManager, written from how this project calls it. */
package oracle.bali.xml.dom.buffer.locator;

import java.util.List;

public class LocatorManager
{
  public LocatorManager()
  {
  }
  public LocatorManager(Object a0)
  {
  }
  public ElementLocator createElementLocator(SimpleLocator a0)
  {
    throw new UnsupportedOperationException("LocatorManager.createElementLocator");
  }
  public SimpleLocator createSimpleLocator(int a0, int a1)
  {
    throw new UnsupportedOperationException("LocatorManager.createSimpleLocator");
  }
  public TextLocator createTextLocator(List<SimpleLocator> a0)
  {
    throw new UnsupportedOperationException("LocatorManager.createTextLocator");
  }
}
