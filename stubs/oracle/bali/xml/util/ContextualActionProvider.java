/* Stand-in (skeleton): oracle.bali.xml.util.ContextualActionProvider, written from how this project calls it. */
package oracle.bali.xml.util;

import java.util.List;
import javax.swing.Action;
import oracle.bali.xml.gui.GuiXmlContext;
import org.w3c.dom.Node;

public interface ContextualActionProvider
{
  List<Action> getContextualActions(oracle.bali.xml.model.XmlContext a0, oracle.bali.xml.metadata.XmlKey a1, Node a2);
}
