/* Stand-in for oracle.bali.xml.dom.position.DomPosition: a position relative to a DOM node (inside, before or after it). */
package oracle.bali.xml.dom.position;

import oracle.bali.xml.dom.traversal.DocumentTreeTraversal;
import oracle.bali.xml.dom.traversal.TreeTraversal;

import org.w3c.dom.Node;

/**
 * An immutable position in a DOM tree: inside a target node (as its last
 * child), or before or after it.
 */
public final class DomPosition
{
  /** Relative position code: inside the target (as its last child). */
  public static final int INSIDE = 0;
  /** Relative position code: before the target. */
  public static final int BEFORE = 1;
  /** Relative position code: after the target. */
  public static final int AFTER = 2;

  DomPosition(Node target, int relative)
  {
    if (target == null)
      throw new IllegalArgumentException("null target");
    if (relative < INSIDE || relative > AFTER)
      throw new IllegalArgumentException("bad relative position " + relative);
    _target = target;
    _relative = relative;
  }

  /** The node the position is relative to. */
  public Node getTargetNode()
  {
    return _target;
  }

  /** 0 inside, 1 before, 2 after. */
  public int getRelativePosition()
  {
    return _relative;
  }

  /** True for a position inside the target. */
  public boolean isInside()
  {
    return _relative == INSIDE;
  }

  /** True for a position before the target. */
  public boolean isBefore()
  {
    return _relative == BEFORE;
  }

  /** True for a position after the target. */
  public boolean isAfter()
  {
    return _relative == AFTER;
  }

  /**
   * The node that would contain a node inserted here: the target for an
   * inside position, else the target's parent in the given traversal
   * (a TreeTraversal; null means the plain DOM).
   */
  public Node getContainerNode(Object traversal)
  {
    if (isInside())
      return _target;
    TreeTraversal t = (traversal instanceof TreeTraversal) ?
      (TreeTraversal) traversal : DocumentTreeTraversal.INSTANCE;
    return t.getParentNode(_target);
  }

  /**
   * The same relative position against another target.
   * @param keepInsideIfPossible when false an inside position becomes after
   */
  public DomPosition getRetargetedPosition(Node newTarget, boolean keepInsideIfPossible)
  {
    if (newTarget == null)
      return null;
    int rel = _relative;
    if (rel == INSIDE && !keepInsideIfPossible)
      rel = AFTER;
    return new DomPosition(newTarget, rel);
  }

  /** The node before which a node inserted here goes (null = append). */
  public Node getInsertBeforeNode()
  {
    switch (_relative)
    {
      case BEFORE:
        return _target;
      case AFTER:
        return _target.getNextSibling();
      default:
        return null;
    }
  }

  /** The DOM parent a node inserted here gets. */
  public Node getDomParent()
  {
    return isInside() ? _target : _target.getParentNode();
  }

  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof DomPosition))
      return false;
    DomPosition p = (DomPosition) o;
    return p._target == _target && p._relative == _relative;
  }

  @Override
  public int hashCode()
  {
    return System.identityHashCode(_target) * 3 + _relative;
  }

  @Override
  public String toString()
  {
    String[] names = { "inside", "before", "after" };
    return names[_relative] + " " + _target.getNodeName();
  }

  private final Node _target;
  private final int  _relative;
}
