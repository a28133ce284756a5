package oracle.bali.xml.gui.swing.explorer;

import java.awt.AWTEvent;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JList;

import oracle.bali.xml.model.XmlView;

/**
 * The implementation of the JList for XmlGuis that are lists.  Mouse events
 * are routed through the GUI's helper.
 */
class XmlJList extends JList
{
  /// Must be provided
  XmlJList(SwingListGui gui)
  {
    super(gui.getListModel());

    if (gui == null)
      throw new IllegalArgumentException("Gui required");

    // Enable MOUSE_MOTION and MOUSE events so that the helper can process them
    enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK |
                 AWTEvent.MOUSE_EVENT_MASK);

    // Hold on to it
    _gui = gui;

    // Register key strokes, tooltip, mouse support
    _gui.__getHelper().attachMouseAndKeyboardSupport(this);
  }

  /**
   * Routes mouse motion events through the helper.
   */
  protected void processMouseMotionEvent(MouseEvent e)
  {
    // The helper forwards these through the drag handler, which finally calls
    // __regularProcessMouseMotionEvent.
    _gui.__getHelper().processMouseMotionEvent(this, e);
  }

  /**
   * Routes mouse events through the helper, which handles
   * the popup menu and default action behaviors
   */
  protected void processMouseEvent(MouseEvent e)
  {
    _gui.__getHelper().processMouseEvent(this, e);
  }

  void __regularProcessMouseEvent(MouseEvent e)
  {
    // Calls JList's own processing directly; calling the override would send the event back to the
    // helper.
    super.processMouseEvent(e);
  }

  void __regularProcessMouseMotionEvent(MouseEvent e)
  {
    super.processMouseMotionEvent(e);
  }

  /**
   * Paint the drop position if there is one, otherwise the cursor position
   */
  protected void paintComponent(Graphics g)
  {
    // Cells are painted first, so the cursor or drop marker is drawn on top of them.
    super.paintComponent(g);
    // A ReadLock is all that's necessary for painting
    final XmlView view = _gui.getView();

    view.acquireReadLock();
    try
    {
      _gui.paintCursorOrDropPosition(this, g);
    }
    finally
    {
      view.releaseReadLock();
    }
  }

  private final SwingListGui _gui;
}
