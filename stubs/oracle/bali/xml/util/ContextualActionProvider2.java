/* Stand-in for oracle.bali.xml.util.ContextualActionProvider2: a ContextualActionProvider given a parameter object. */
package oracle.bali.xml.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.Action;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

/** A ContextualActionProvider whose actions are computed from a {@link Param}. */
public abstract class ContextualActionProvider2 implements ContextualActionProvider
{
  /** Creates the provider. */
  protected ContextualActionProvider2()
  {
  }

  /** The actions for the described node; empty when none. */
  public abstract List<? extends Action> getContextualActions(Param param);

  @Override
  public List<Action> getContextualActions(XmlContext context, XmlKey key, Node node)
  {
    List<? extends Action> list = getContextualActions(Param.create(context, node, key, node, key));
    return (list == null) ? new ArrayList<Action>() : new ArrayList<Action>(list);
  }

  /** Asks any provider with a parameter object. */
  public static Collection<? extends Action> invoke(ContextualActionProvider provider, Param param)
  {
    if (provider == null)
      return Collections.emptyList();
    List<? extends Action> list = (provider instanceof ContextualActionProvider2) ?
      ((ContextualActionProvider2) provider).getContextualActions(param) :
      provider.getContextualActions(param.getContext(), param.getKey(), param.getNode());
    return (list == null) ? Collections.<Action>emptyList() : list;
  }

  /** Asks every provider; the actions in provider order. */
  public static Collection<? extends Action> invokeAll(Iterable<? extends ContextualActionProvider> providers,
                                                      Param param)
  {
    List<Action> all = new ArrayList<Action>();
    for (ContextualActionProvider p : providers)
      all.addAll(invoke(p, param));
    return all;
  }

  /** What the actions are wanted for: a node (and key) inside an owner node (and key). */
  public static final class Param
  {
    private Param(XmlContext context, Node ownerNode, XmlKey ownerKey, Node node, XmlKey key)
    {
      _context = context;
      _ownerNode = ownerNode;
      _ownerKey = ownerKey;
      _node = node;
      _key = key;
    }

    /** Creates a parameter object. */
    public static Param create(XmlContext context, Node ownerNode, XmlKey ownerKey,
                               Node node, XmlKey key)
    {
      return new Param(context, ownerNode, ownerKey, node, key);
    }

    /** The context. */
    public XmlContext getContext()
    {
      return _context;
    }

    /** The node (element or attribute) the actions are for. */
    public Node getNode()
    {
      return _node;
    }

    /** The key of the node. */
    public XmlKey getKey()
    {
      return _key;
    }

    /** The owning node (the element for an attribute). */
    public Node getOwnerNode()
    {
      return _ownerNode;
    }

    /** The key of the owning node. */
    public XmlKey getOwnerKey()
    {
      return _ownerKey;
    }

    private final XmlContext _context;
    private final Node _ownerNode;
    private final XmlKey _ownerKey;
    private final Node _node;
    private final XmlKey _key;
  }
}
