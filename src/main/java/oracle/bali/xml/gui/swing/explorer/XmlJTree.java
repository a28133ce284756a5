package oracle.bali.xml.gui.swing.explorer;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import oracle.bali.xml.model.XmlView;

/**
 * The implementation of the JTree for the explorer GUI.  Mouse events
 * are routed through the GUI's helper, and the GUI paints its background,
 * the cursor or drop position and the highlighted nodes.
 */
public class XmlJTree extends JTree
{
  /**
   * Creates the tree of an explorer GUI.  The GUI sets the model,
   * renderer and selection model afterwards.
   * @param gui the explorer GUI; required
   */
  public XmlJTree(SwingExplorerGui gui)
  {
    // The null model stops JTree from building its default sample model; the GUI sets the real
    // one.
    super((TreeModel)null);

    if (gui == null)
      throw new IllegalArgumentException("Gui required");

    // Enable MOUSE_MOTION and MOUSE events so that the helper can process them
    enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK |
                 AWTEvent.MOUSE_EVENT_MASK);

    _gui = gui;

    // Register key strokes, tooltip, mouse support
    _gui.__getHelper().attachMouseAndKeyboardSupport(this);
  }

  /**
   * Releases the GUI; the tree then behaves as a plain JTree.
   */
  public void dispose()
  {
    // From here on, every override falls back to plain JTree behavior.
    _gui = null;
  }

  /**
   * Returns the GUI's tooltip for the row under the mouse.
   */
  @Override
  public String getToolTipText(MouseEvent e)
  {
    // The field is read once into a local, so clearing it between the check and the use cannot
    // cause a NullPointerException. The same holds in the methods below.
    SwingExplorerGui gui = _gui;
    if (gui == null || e == null)
      return null;

    TreePath path = getPathForLocation(e.getX(), e.getY());
    if (path == null)
      return null;

    return gui.getTooltip(path.getLastPathComponent());
  }

  /**
   * Routes mouse motion events through the helper.
   */
  @Override
  protected void processMouseMotionEvent(MouseEvent e)
  {
    SwingExplorerGui gui = _gui;
    if (gui == null)
      super.processMouseMotionEvent(e);
    else
      gui.__getHelper().processMouseMotionEvent(this, e);
  }

  /**
   * Routes mouse events through the helper, which handles
   * the popup menu and default action behaviors
   */
  @Override
  protected void processMouseEvent(MouseEvent e)
  {
    SwingExplorerGui gui = _gui;
    if (gui == null)
      super.processMouseEvent(e);
    else
      gui.__getHelper().processMouseEvent(this, e);
  }

  /**
   * The helper calls these to get plain JTree handling. Calling the overrides instead would route
   * the event back to the helper.
   */
  void __regularProcessMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);
  }

  void __regularProcessMouseMotionEvent(MouseEvent e)
  {
    super.processMouseMotionEvent(e);
  }

  /**
   * Paints the GUI's background under the rows, the rows, then the
   * cursor or drop position and the highlighted nodes on top.
   */
  @Override
  protected void paintComponent(Graphics g)
  {
    SwingExplorerGui gui = _gui;
    if (gui == null)
    {
      super.paintComponent(g);
      return;
    }

    // A ReadLock is all that's necessary for painting; taken first, so that
    // a pending re-parse (and the tree events it fires) happens before the
    // rows are enumerated, never in the middle of it
    XmlView view = gui.getView();
    view.acquireReadLock();
    try
    {
      // Fills as ComponentUI.update would, so the GUI's background lies over the fill and under
      // the rows.
      if (isOpaque())
      {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
      }
      gui.paintBackground(this, g);

      // paint (not update): the background is already filled
      if (ui != null)
      {
        // A copy, so changes the UI makes to color, clip or transform do not affect the selection
        // and highlight painting.
        Graphics ug = g.create();
        try
        {
          ui.paint(ug, this);
        }
        finally
        {
          ug.dispose();
        }
      }

      gui.paintSelection(this, g);

      if (gui.getShowHighlightedNodes())
      {
        g.setColor(_HIGHLIGHT_COLOR);
        for (Rectangle r : gui.getHighlightedRectangles())
          g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
      }
    }
    finally
    {
      view.releaseReadLock();
    }
  }

  private SwingExplorerGui _gui;

  private static final Color _HIGHLIGHT_COLOR = new Color(0xE0, 0x80, 0x00);
}
