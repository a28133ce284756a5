package oracle.bali.xml.gui.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.Scrollable;
import javax.swing.UIManager;

import oracle.bali.xml.gui.base.BaseContextualActionsGui;
import oracle.bali.xml.gui.swing.util.GrammarBasedAddAttributeActionProvider;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.util.ContextualActionProvider;

import org.w3c.dom.Node;

/**
 * Presents the contextual actions as a series of Buttons
 * within a scrollable panel.
 * <p/>
 * The hierarchy of awt Components returned by {@link #getComponent}
 * is presently:<ul>
 *   <li> JScrollPane
 *   <li> JScrollPane.getViewport()
 *   <li> JComponent (instance of ScrollablePanel)
 *   <li> --JButton...
 * </ul>
 *
 * @see BaseContextualActionsGui
 */
public class SwingContextualActionsGui extends BaseContextualActionsGui implements ComponentXmlGui
{

  public SwingContextualActionsGui(XmlView view)
  {
    super(view);
  }


  @Override
  public Component getComponent()
  {
    // Panel and scroll pane are built on the first call; until then actionsChanged does nothing,
    // and the current actions are picked up here instead.
    if (_panel == null)
    {
      _panel = new ScrollablePanel();
      _pane = new JScrollPane(_panel);
      _updateUI();
    }
    return _pane;
  }


  protected void actionsChanged(List oldActions, List newActions)
  {
    if (_panel != null)
    {
      // Buttons are rebuilt from scratch on every change; the panel's parent is the scroll pane's
      // viewport.
      _updateUI();
      // revalidate the parent in case a scrollpane is involved
      _panel.getParent().validate();
      _panel.repaint();
    }
  }


  protected List<Action> getGuiActions(Node domNode)
  {
    // immutable nodes get no actions
    if (getView().getXmlMetadataResolver().isImmutable(domNode))
    {
      // The empty list is immutable, so callers must not add to it.
      return Collections.emptyList();
    }

    ContextualActionProvider addAttribute = GrammarBasedAddAttributeActionProvider.getProvider();
    return addAttribute.getContextualActions(getGuiContext(),
                                             getView().getXmlMetadataResolver().getNodeXmlKey(domNode),
                                             domNode);
  }

  ////////////////////////////////////////////////////////////////////////////
  //
  // PRIVATE
  //
  ////////////////////////////////////////////////////////////////////////////

  /*
   * Synchronize the component's UI with the action list.
   */
  private void _updateUI()
  {
    _panel.removeAll();
    List actionList = getContextualActions();
    Iterator actions = actionList.iterator();
    while (actions.hasNext())
    {
      // Only an explicit Boolean.FALSE under "show-in-pi" hides an action; a missing or any other
      // value shows it.
      final Action currAction = (Action)actions.next();
      // skip actions flagged not to be shown here
      if (Boolean.FALSE.equals(currAction.getValue("show-in-pi")))
        continue;
      _panel.add(createButton(currAction));
    }

    // The border is drawn only when there are buttons, so an empty pane shows no frame.
    if (_panel.getComponentCount() > 0)
    {
      _pane.setBorder(UIManager.getBorder("ScrollPane.border"));
    }
    else
    {
      _pane.setBorder(null);
    }
  }

  /**
   * Creates a JButton for the supplied action.
   * @param action the action for which a button should be created
   * @return the button for the action
   */
  protected Component createButton(Action action)
  {
    JButton button;
    button = new JButton(action);
    return button;
  }

  /**
   * A JPanel that exports the proper Scrollable method.
   */
  private class ScrollablePanel extends JPanel
    implements Scrollable
  {
    public ScrollablePanel()
    {
      // Zero rows and one column: buttons stack in a single column of any length, 5 px apart
      // horizontally and 3 px vertically.
      super(new GridLayout(0, 1, _H_GAP, _V_GAP));
    }

    /**
     * An empty panel asks for 0x0 so the pane collapses; otherwise the viewport wants the panel's
     * full width but only 40 px of height, and the rest scrolls.
     */
    public Dimension getPreferredScrollableViewportSize() 
    {
      if (getComponentCount() == 0)
        return new Dimension();
      Dimension d = getPreferredSize();
      // preferred width with a fixed height
      return new Dimension(d.width, _BUTTON_HEIGHT);
    }

    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction)
    {
      // Unit and block increments both equal the visible height, so each scroll step moves one
      // full view, e.g. 40 px at the preferred size.
      return  visibleRect.height;
    }
    public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) 
    {
      return getScrollableUnitIncrement(visibleRect, orientation, direction);
    }
    public boolean getScrollableTracksViewportWidth()
    {
      // Tracking the width stretches buttons to the viewport and avoids horizontal scrolling;
      // height is not tracked, so vertical scrolling can occur.
      return true;
    }
    public boolean getScrollableTracksViewportHeight()
    {
      return false;
    }
  }

  ////////////////////////////////////////////////////////////////////////////
  //
  // Private data
  //
  ////////////////////////////////////////////////////////////////////////////
  private static final int _H_GAP           = 5;
  private static final int _V_GAP           = 3;
  private static final int _BUTTON_HEIGHT   = 40;
  private transient JPanel      _panel;
  private transient JScrollPane _pane;
}
