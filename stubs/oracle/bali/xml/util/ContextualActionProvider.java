/* Stand-in for oracle.bali.xml.util.ContextualActionProvider: supplies actions for a node. */
package oracle.bali.xml.util;

import java.util.List;

import javax.swing.Action;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

/** Supplies the actions that apply to a node. */
public interface ContextualActionProvider
{
  /** The actions for the node (with its key); empty when none. */
  List<Action> getContextualActions(XmlContext context, XmlKey key, Node node);
}
