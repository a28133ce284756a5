/* Stand-in (skeleton): oracle.bali.xml.util.ContextualActionProvider2, written from how this project calls it. */
package oracle.bali.xml.util;

import java.util.Collection;
import javax.swing.Action;
import oracle.bali.xml.gui.GuiXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import org.w3c.dom.Node;

public class ContextualActionProvider2
{
  public ContextualActionProvider2()
  {
  }
  public static Collection<? extends Action> invoke(ContextualActionProvider a0, oracle.bali.xml.util.ContextualActionProvider2.Param a1)
  {
    throw new UnsupportedOperationException("ContextualActionProvider2.invoke");
  }
  public static Collection<? extends Action> invokeAll(Iterable<ContextualActionProvider> a0, oracle.bali.xml.util.ContextualActionProvider2.Param a1)
  {
    throw new UnsupportedOperationException("ContextualActionProvider2.invokeAll");
  }

  public static class Param
  {
    public Param()
    {
    }
    public static oracle.bali.xml.util.ContextualActionProvider2.Param create(GuiXmlContext a0, Node a1, XmlKey a2, Node a3, XmlKey a4)
    {
      throw new UnsupportedOperationException("Param.create");
    }
    public XmlContext getContext()
    {
      throw new UnsupportedOperationException("Param.getContext");
    }
    public XmlKey getKey()
    {
      throw new UnsupportedOperationException("Param.getKey");
    }
    public Node getNode()
    {
      throw new UnsupportedOperationException("Param.getNode");
    }
  }
}
