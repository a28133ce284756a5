package oracle.bali.xml.gui.swing.explorer;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

import javax.swing.JComponent;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.gui.swing.dnd.ModelDropHandler;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Drop target handler implementation for Swing-based tree and list components.
 */
public class SwingTreeListDropHandler<ComponentType extends JComponent>
  extends ModelDropHandler<ComponentType> {

  /**
   * helper must not be null; its GUI and point-to-model finder are passed straight to the
   * superclass.
   */
  public SwingTreeListDropHandler(SwingTreeListHelper
                                   <?, ComponentType> helper) {
    super(helper.getGui(), 
          helper.getPointToModelFinder());
    _helper = helper;
  }

  // superclass override
  @Override
  protected DomPosition getClosestDropPosition(ComponentType component,
                                               Point location) {
    // See if closest match is ok; if it's not allow the odd insertion at
    // very last position
    DomPosition pos = super.getClosestDropPosition(component, location);
    // Fallback only when the superclass finds no position: a point below the last visible row
    // drops after that row's node. With last row y=80 and height 20, bottom is 100, so y >= 100
    // qualifies.
    if (pos == null) {
      int lastRow = _helper.getRowCount(component) - 1;
      if (lastRow >= 0) {
        Rectangle lastRowBounds =
          _helper.getBoundsIfVisible(component, lastRow);
        // If the last row is not visible, no fallback position is offered.
        if (lastRowBounds != null) {
          int bottom = lastRowBounds.y + lastRowBounds.height;
          if (location.y >= bottom) {
            Node lastNode = _helper.getNodeForRow(component, lastRow);
            if (lastNode != null) {
              pos = DomPositionFactory.after(lastNode);
            }
          }
        }
      }
    }
    return pos;
  }

  // superclass override
  @Override
  protected void findOtherClosePositions(ComponentType dropComponent,
                                         Point location,
                                         DomPosition closestPosition,
                                         List out) {
    // With no closest position, the only option is inside the document node.
    if (closestPosition == null) {
      // No closest position: offer the inside of the document

      // Even in an empty document, there is a document node!
      Document doc = getView().getDocument();

      if (doc != null) {
        out.add(DomPositionFactory.inside(doc));
      }
      return;
    }

    Node node = closestPosition.getTargetNode();

    // When INSIDE
    //    Offer possible proximate siblings
    // else if BEFORE
    //    Offer inside and after
    // else if AFTER
    //    Offer inside and before

    if (closestPosition.isInside()) {
      // Inside: offer the nearest sibling position, then the opposite side of the node.
      DomPosition sibling =
        _helper.__getNearestSiblingPosition(dropComponent,
                                            node,
                                            location.y);

      // Could come back null, in which case nothing more is offered
      if (sibling != null) {
        out.add(sibling);

        if (sibling.isAfter()) {
          out.add(DomPositionFactory.before(node));
	} else {
          out.add(DomPositionFactory.after(node));
        }
      }
    } else if (closestPosition.isBefore()) {

      // Before: offer inside-or-after, and add after only if that was not already after, so no
      // option appears twice.
      DomPosition p =
        DomPositionFactory.createInsideOrAfterPosition(node);
      out.add(p);
      if (!p.isAfter()) {
        out.add(DomPositionFactory.after(node));
      }
    } else if (closestPosition.isAfter()) {

      // After: offer inside-or-before, and add before only if that was not already before.
      DomPosition p =
        DomPositionFactory.createInsideOrBeforePosition(node);
      out.add(p);
      if (!p.isBefore()) {
        out.add(DomPositionFactory.before(node));
      }
    }
  }

  /**
   * Access to helper; no warranty that the helper is for the component
   * this drop target is attached to.
   */
  protected SwingTreeListHelper getHelper() {
    return _helper;
  }

  private SwingTreeListHelper _helper;
}
