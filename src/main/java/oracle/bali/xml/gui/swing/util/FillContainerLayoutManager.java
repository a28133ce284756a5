package oracle.bali.xml.gui.swing.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * This layout manager lays out the first component in the container to fill
 * the container.
 * <p/>
 * Subclasses may find it useful to override the protected methods listed
 * below.
 * <ul>
 *   <li>{@link #getPrimaryComponent} Returns the important component in the
 *   container.</li>
 *   <li>{@link #layoutNonPrimaryComponents} Hook method for additional layout.</li>
 * </ul>
 */
public class FillContainerLayoutManager implements LayoutManager2, Serializable {
    /**
     * Returns the primary component to use layout within the specified
     * {@link Container}.
     *
     * @param parent The container being laid out.
     * 
     * @return The important component to lay out.
     */
    protected Component getPrimaryComponent(Container parent) {
        // An empty container has no primary component; the size methods then report 0x0 and layout
        // has nothing to size.
        if (parent.getComponentCount() == 0) {
            return null;
        }
        else {
            return parent.getComponent(0);
        }
    }

    /**
     * Hook method to layout non-primary components within the specified
     * {@link Container} in addition to the primary component.  This method
     * is only called after the primary component has already been laid out.
     *
     * @param parent The container being laid out.
     * @param x The horizontal location with which to start the primary
     * component.
     * @param y The vertical location with which to start the primary
     * component.
     * @param width The width the primary component should occupy.
     * @param height The height the primary component should occupy.
     */
    protected void layoutNonPrimaryComponents(Container parent, int x, int y,
            int width, int height) {
    }

    // Implemented to realize the LayoutManager interface.
    public Dimension preferredLayoutSize(Container parent) {
        Component c = getPrimaryComponent(parent);
        if (c == null) {
            return _ZERO_SIZE;
        }
        
        Dimension cpSize = c.getPreferredSize();
        Insets i = parent.getInsets();
        
        // Primary preferred size plus insets: a 100x50 component in a container with 5-pixel
        // insets on every side gives 110x60.
        return new Dimension((cpSize.width+i.left+i.right),
                             (cpSize.height+i.top+i.bottom));
    }

    // Implemented to realize the LayoutManager interface.
    public Dimension minimumLayoutSize(Container parent) {
        Component c = getPrimaryComponent(parent);
        if (c == null) {
            return _ZERO_SIZE;
        }

        Dimension cpSize = c.getMinimumSize();
        Insets i = parent.getInsets();
        
        return new Dimension(cpSize.width+i.left+i.right,
                             cpSize.height+i.top+i.bottom);
    }

    // Implemented to realize the LayoutManager2 interface.
    public Dimension maximumLayoutSize(Container parent) {
        Component c = getPrimaryComponent(parent);
        if (c == null) {
            return _ZERO_SIZE;
        }

        Dimension cpSize = c.getMaximumSize();
        Insets i = parent.getInsets();

        return new Dimension(cpSize.width+i.left+i.right,
                             cpSize.height+i.top+i.bottom);
    }

    // Implemented to realize the LayoutManager interface.
    public void layoutContainer(Container parent) {
        // Only width and height are used; the child is placed relative to the parent's own origin,
        // offset by the insets.
        final Rectangle b = parent.getBounds();
        final Insets i = parent.getInsets();

        // Derive the available width and height for laying out components.
        final int w = b.width - i.right - i.left;
        // For bounds 200x100 with insets top 10, left 5, bottom 10, right 5, the primary component
        // gets (5, 10, 190, 80).
        final int h = b.height - i.top - i.bottom;

        // Layout the primary component.
        Component c = getPrimaryComponent(parent);
        if (c != null) {
            c.setBounds(i.left, i.top, w, h);
        }

        // Allow subclasses to layout non-primary components.
        layoutNonPrimaryComponents(parent, i.left, i.top, w, h);
    }

    // Implemented to realize the LayoutManager interface.
    public void addLayoutComponent(String name, Component c) {
        // no-op
    }

    // Implemented to realize the LayoutManager interface.
    public void removeLayoutComponent(Component c) {
        // no-op
    }

    // Implemented to realize the LayoutManager2 interface.
    public void addLayoutComponent(Component c, Object o) {
        // no-op
    }

    /**
     * Both alignments are 0, meaning aligned to the origin.
     */
    public float getLayoutAlignmentX(Container parent) {
        return 0;
    }

    public float getLayoutAlignmentY(Container parent) {
        return 0;
    }

    /**
     * Nothing is cached between layouts, so there is nothing to invalidate.
     */
    public void invalidateLayout(Container c) {
    }
    
    private static final Dimension _ZERO_SIZE = new Dimension(0, 0);
}
