package oracle.bali.xml.gui.swing.controls;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.graphics.ImageUtils;

/**
 * The HeadingContainer is a panel that takes the following shape:
 * <p/>
 * <pre>
 * o Heading :  ...............................................
 * <p/>
 *                     Content:  .................................
 *                               ...........................
 * </pre>
 * The Heading is a colored panel with a label indicating the heading.
 * <p/>
 * The content label is denoted on the content component.  The content, when the
 * Heading allows collapsing, is also collapsible.  Collapsing
 * causes the layout manager to only lay out the heading component.
 * The heading additionally supports collapsing horizontally, a mode
 * where the Heading is oriented vertically:
 * <pre>
 * o Heading :
 * .
 * Content:
 * ............................................................
 * ............................................................
 * ............................................................
 * </pre>
 * Note that while you can set the collapsing mode at any time,
 * the horizontal/vertical heading orientation can only be set by
 * explicitly expanding or collapsing the component.
 */
public class HeadingContainer extends JPanel
{
  public static final String PROPERTY_COLLAPSED = "collapsed";

  public HeadingContainer(
  )
  {
    this("");
  }


  public HeadingContainer(
    String heading
  )
  {
    this(heading, null);
  }


  public HeadingContainer(
    String    heading,
    Component content
  )
  {
    this(heading, content, false);
  }


  /**
   * _top is assigned before setCollapsed runs, because setCollapsed resets its preferred size. The
   * icon starts out visible, so setCollapsable(true) changes nothing here. The heading stays a sub
   * heading.
   */
  public HeadingContainer(
    String    heading,
    Component content,
    boolean   collapsed
  )
  {
    // The 5 px vertical gap is also added in getPreferredSize.
    setLayout(new BorderLayout(0,5));
    setOpaque(false);

    _heading = new Heading();
    _heading.setSubHeading(true);
    _icon = new JLabel();
    _icon.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(
        MouseEvent e
      )
      {
        if (isCollapsable())
        {
          setCollapsed(!(isCollapsed()));
        }
      }
    });
    _contentContainer =new JPanel(new BorderLayout());
    _contentContainer.setOpaque(false);

    JPanel top = new JPanel(new BorderLayout(3,3));
    setHeadingComponent(top);
    top.setOpaque(false);
    JPanel p = new JPanel(new BorderLayout());
    p.add(BorderLayout.NORTH, _icon);
    p.setOpaque(false);
    top.add(BorderLayout.WEST, p);
    top.add(BorderLayout.CENTER, _heading);

    add(BorderLayout.NORTH, top);
    add(BorderLayout.CENTER, _contentContainer);

    setCollapsable(true);
    setHeading(heading);
    setContent(content);
    setCollapsed(collapsed);
  }


  public String getHeading(
  )
  {
    return _heading.getLabel();
  }

  public JPanel getHeadingComponent(
  )
  {
    return _top;
  }

  public void setHeadingComponent(
    JPanel top
  )
  {
    _top = top;
  }

  public void setHeading(
    String heading
  )
  {
    _heading.setLabel(heading);
    revalidate();
    repaint();
  }


  public void setCollapsable(
    boolean collapsable
  )
  {
    if (collapsable != isCollapsable())
    {
      _icon.setVisible(collapsable);
      // Collapsable containers show a non-bold heading, and fixed ones show a bold heading.
      _heading.setSubHeading(collapsable);
      revalidate();
      repaint();
    }
  }


  public boolean isCollapsable(
  )
  {
    // The icon's visibility is the flag. Until the icon exists, this reports true.
    return (_icon == null) ? true : _icon.isVisible();
  }

    public void setCollapsableHorizontalSpace(
    boolean collapsableHorizontalSpace
  )
  {
    _collapsableHorizontalSpace = collapsableHorizontalSpace;
  }

    public boolean isCollapsableHorizontalSpace(
  )
  {
    return _collapsableHorizontalSpace;
  }

    public Component getContent(
  )
  {
    // Only the first child of the content panel counts as the content.
    return (_contentContainer.getComponentCount() == 0) ? null : _contentContainer.getComponent(0);
  }


  public void setContent(
    Component content
  )
  {
    _contentContainer.removeAll();
    if (content != null)
    {
      _contentContainer.add(BorderLayout.CENTER, content);
    }
    revalidate();
    repaint();
  }


  public boolean isCollapsed(
  )
  {
    return !_contentContainer.isVisible();
  }


  /**
   * The heading orientation changes only here, and only when horizontal collapsing is enabled.
   * Clearing _top's preferred size lets the layout measure the newly oriented heading. The old and
   * new values always differ, so the event fires on every call, even if the state did not change.
   */
  public void setCollapsed(
    boolean collapsed
  )
  {
    _icon.setIcon(collapsed ? _sCollapsedIcon : _sExpandedIcon);
    _contentContainer.setVisible(!collapsed);
    if (_collapsableHorizontalSpace)
      _heading.setHorizontal(!collapsed);
    _top.setPreferredSize(null);
    revalidate();
    repaint();
    firePropertyChange(PROPERTY_COLLAPSED, !collapsed, collapsed);
  }

  /**
   * Built from the heading alone, without the icon. The content width counts even when collapsed.
   * A 100x18 heading with 200x50 content gives 200x73 when expanded and 200x23 when collapsed.
   */
  public Dimension getPreferredSize(
  )
  {
    Dimension headingSize = _heading.getPreferredSize();
    Dimension contentSize = _contentContainer.getPreferredSize();

    int height = (isCollapsed()) ? headingSize.height : (headingSize.height +
                                                         contentSize.height);

    Dimension d = new Dimension(Math.max(headingSize.width, contentSize.width),
                                height + 5);

    return d;
  }

  private boolean _collapsableHorizontalSpace =false;
  private JPanel _contentContainer;
  private Heading        _heading;
  private JLabel         _icon;
  private JPanel         _top;

  private static final Icon _sExpandedIcon;
  private static final Icon _sCollapsedIcon;

  /**
   * The icons are loaded once and shared by every instance.
   */
  static
  {
    Image i =
      ImageUtils.getImageResource(HeadingContainer.class,
                                  "icons/downArrow.gif");
    _sExpandedIcon = new ImageIcon(i);

    i = ImageUtils.getImageResource(HeadingContainer.class,
                                    "icons/rightArrow.gif");
    _sCollapsedIcon = new ImageIcon(i);
  }

}
