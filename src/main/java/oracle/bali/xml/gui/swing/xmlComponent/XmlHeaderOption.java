/*
 * Holds display settings for a header, exposed through setters that return this for chaining, and
 * turns them into Swing pieces. The settings cover label, instructional text, icon, border,
 * indent, expansion, collapsibility, margins and a MigLayout constraint. createHeaderLayout builds
 * a MigLayout whose insets use the margins only after useMarginInset or useDefaultTabMargin.
 * buildHeaderPanel wraps a JPanel in a HeaderPanel, and buildPageHeader and buildHeaderComponent
 * build standalone titles. The instructional text must stay non-null, because buildHeaderPanel and
 * buildHeaderComponent call length() on it.
 */
package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.layout.AC;
import net.miginfocom.layout.CC;
import net.miginfocom.layout.LC;
import net.miginfocom.swing.MigLayout;

import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.RichHintLabel;

/**
 * Options for displaying a header.
 */
public class XmlHeaderOption
{
  public XmlHeaderOption()
  {
    
  }

  public String getHeaderLabel()
  {
    return _headerLabel;
  }
  
  public XmlHeaderOption setHeaderLabel(String headerLabel)
  {
    _headerLabel = headerLabel;
    return this;
  }
  
  public String getInstructionalText()
  {
    return _instructionalText;
  }
  
  public XmlHeaderOption setInstructionalText(String instructionalText)
  {
    _instructionalText = instructionalText;
    return this;
  }
  
  public boolean getDisplayBorder()
  {
    return _displayBorder;
  }
  
  public XmlHeaderOption setDisplayBorder(boolean displayBorder)
  {
    _displayBorder = displayBorder;
    return this;
  }
  
  public boolean getIndent()
  {
    return _indent;
  }
  
  public XmlHeaderOption setIndent(boolean indent)
  {
    _indent = indent;
    return this;
  }

  public boolean getExpanded()
  {
    return _expanded;
  }
  
  public XmlHeaderOption setExpanded(boolean expanded)
  {
    _expanded = expanded;
    return this;
  }

  public boolean getCollapsible()
  {
    return _collapsible;  
  }
  
  public XmlHeaderOption setCollapsible(boolean collapsible)
  {
    _collapsible = collapsible;
    return this;
  }
  
  public Icon getIcon()
  {
    return _icon;
  }

  public XmlHeaderOption setIcon(Icon icon)
  {
    _icon = icon;
    return this;
  }

  public int getLeftMargin()
  {
    return _leftMargin;
  }
  
  public int getRightMargin()
  {
    return _rightMargin;
  }

  public int getTopMargin()
  {
    return _topMargin;
  }
  
  public int getBottomMargin()
  {
    return _bottomMargin;
  }

  public XmlHeaderOption setLeftMargin(int leftMargin)
  {
    _leftMargin = leftMargin;
    return this;        
  }

  public XmlHeaderOption setRightMargin(int rightMargin)
  {
    _rightMargin = rightMargin;
    return this;        
  }
  
  public XmlHeaderOption setTopMargin(int topMargin)
  {
    _topMargin = topMargin;
    return this;        
  }
  
  public XmlHeaderOption setBottomMargin(int bottomMargin)
  {
    _bottomMargin = bottomMargin;
    return this;        
  }
  
  public CC getHeaderConstraint()
  {
    return _headerConstraint;
  }

  /**
   * Casts to MigLayout's CC; passing any other type throws ClassCastException.
   */
  public XmlHeaderOption setHeaderConstraint(Object constraint)
  {
    _headerConstraint = (CC)constraint;
    return this;        
  }

  /**
   * The margins are ignored by createHeaderLayout until this is called, and no method turns the
   * flag off again.
   */
  public XmlHeaderOption useMarginInset()
  {
    _useMarginInset = true;
    return this;
  }

  /**
   * Example: createHeaderLayout then produces insets "10", "8", "8", "8" for top, left, bottom and
   * right.
   */
  public XmlHeaderOption useDefaultTabMargin()
  {
    setTopMargin(10);
    setLeftMargin(8);
    setBottomMargin(8);
    setRightMargin(8);    
    useMarginInset();
    return this;
  }

  public boolean getAlignInstructionalTextWithHeaderLabel()
  {
    return _alignInstructionalTextWithHeaderLabel;
  }

  public XmlHeaderOption setAlignInstructionalTextWithHeaderLabel(boolean alignInstructionalTextWithHeaderLabel)
  {
    _alignInstructionalTextWithHeaderLabel = alignInstructionalTextWithHeaderLabel;
    return this;
  }
  
  /**
   * Without margin insets, all four insets are "0". Columns get MigLayout's related gap, rows get
   * a gap of 6, and the layout's minimum width is 1px.
   */
  public LayoutManager createHeaderLayout(AbstractXmlHeader xmlHeader)
  {
    String topInset = "0";
    String leftInset = "0";
    String bottomInset = "0";
    String rightInset = "0";
      
    if (_useMarginInset)
    {
      topInset = String.valueOf(getTopMargin());
      leftInset = String.valueOf(getLeftMargin());
      bottomInset = String.valueOf(getBottomMargin());
      rightInset = String.valueOf(getRightMargin());   
    }  
    return new MigLayout(new LC().insets(topInset, leftInset, bottomInset, rightInset).minWidth("1px"), new AC().gap("rel"), new AC().gap(String.valueOf(6)));
  }
  
  public HeaderPanel buildHeaderPanel(Component component)
  {
    HeaderPanel headerPanel;
    // The instanceof test already excludes null. A null component or any non-JPanel component is
    // ignored, and an empty HeaderPanel is built instead.
    if (component != null && component instanceof JPanel)
    {
      headerPanel = new HeaderPanel((JPanel)component);
    }
    else
    {
      headerPanel = new HeaderPanel();
    }
    // The default empty text leaves the static help unset.
    if (getInstructionalText().length() > 0)
      headerPanel.setStaticHelpText(getInstructionalText());
    headerPanel.setComponentBorderPainted(getDisplayBorder());     
    headerPanel.setComponentIndented(getIndent());
   
    Header header = headerPanel.getHeader();        
    if (getHeaderLabel() != null)
      header.setText(getHeaderLabel());
    if (getIcon() != null)
      header.setIcon(getIcon());
    // Collapsible headers get the SUB level and others the PAGE level; the expansion state is
    // applied in both cases.
    if (getCollapsible())
      header.setLevel(Header.Level.SUB);
    else
      header.setLevel(Header.Level.PAGE);      
    header.setExpanded(getExpanded());
    return headerPanel;
  }
  
  public JComponent buildPageHeader()
  {
     // When aligning, this delegates to buildHeaderComponent, which shows the description.
     // Otherwise it builds a borderless PAGE Header showing only the label and icon, without the
     // instructional text.
     if (getAlignInstructionalTextWithHeaderLabel())
       return buildHeaderComponent();
    Header headerPanel = new Header();
    headerPanel.setLevel(Header.Level.PAGE);
    headerPanel.setText(getHeaderLabel());    
    headerPanel.setBorder(BorderFactory.createEmptyBorder());
    if (getIcon() != null)
      headerPanel.setIcon(getIcon());
    return headerPanel;
  }
  
  public JComponent buildHeaderComponent()
  {
     HeaderComponent headerComponent = new HeaderComponent();
     if (getInstructionalText().length() > 0)
       headerComponent.setDescription(getInstructionalText());
     if (getHeaderLabel() != null)
       headerComponent.setTitle(getHeaderLabel());
     if (getIcon() != null)
       headerComponent.setIcon(getIcon());
     return headerComponent;
  }
  
   
  /**
   * Defaults: empty label and text, no border, indented, expanded, collapsible, no icon and zero
   * margins.
   */
  private String _headerLabel = "";
  private String _instructionalText = "";
  private boolean _displayBorder = false;
  private boolean _indent = true;
  private boolean _expanded = true;
  private boolean _collapsible = true;
  private Icon _icon = null;
  private int _leftMargin = 0;
  private int _rightMargin = 0;
  private int _topMargin = 0;
  private int _bottomMargin = 0;
  /**
   * Each instance has its own CC, and getHeaderConstraint returns that live object, so a caller's
   * edits change it.
   */
  private CC _headerConstraint = new CC();
  private boolean _useMarginInset = false;
  private boolean _alignInstructionalTextWithHeaderLabel = false;
  
  // A header showing an icon, a bold title and a description below the title.
  private class HeaderComponent extends JComponent implements Accessible
  {
      /**
       * The GridBag values are library constants: 18 is NORTHWEST, a width or height of 0 is
       * REMAINDER, and fill 0, 1 and 2 are NONE, BOTH and HORIZONTAL. The icon spans every row in
       * column 0, the title fills horizontally across row 0, and the description fills the rest
       * with a 6-pixel top and left inset.
       */
      private HeaderComponent()
      {
          setLayout(new GridBagLayout());
          setBorder(BorderFactory.createEmptyBorder(0, 0, 3, 0));
         _headerIcon = new JLabel();
         _headerTitle = new JLabel();
         _headerTitle.setFont(_headerTitle.getFont());
         _headerDescription = new RichHintLabel();
          add(_headerIcon, new GridBagConstraints(0, 0, 1, 0, 0.0D, 1.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
          add(_headerTitle, new GridBagConstraints(1, 0, 0, 1, 1.0D, 0.0D, 18, 2, new Insets(0, 6, 0, 0), 0, 0));
          add(_headerDescription, new GridBagConstraints(1, 1, 0, 0, 1.0D, 1.0D, 18, 1, new Insets(6, 6, 0, 0), 0, 0));
      }
  
      /**
       * Bold is applied once the component joins a displayable hierarchy. XOR with 1 (BOLD) adds
       * bold because bold is known to be absent: PLAIN 0 becomes 1, and ITALIC 2 becomes 3, bold
       * italic.
       */
      public void addNotify()
      {
          super.addNotify();
          Font f = _headerTitle.getFont();
          if(f != null && !f.isBold())
              _headerTitle.setFont(f.deriveFont(f.getStyle() ^ 1));
      }
  
      /**
       * Compares by reference, so passing the same instance skips the label update.
       */
      private void setIcon(Icon icon)
      {
          Icon old = getIcon();
          if(icon != old)
              _headerIcon.setIcon(icon);
      }
  
      private Icon getIcon()
      {
          return _headerIcon.getIcon();
      }
  
      /**
       * Uses reference comparison, so an equal but distinct string still calls setText.
       */
      private void setTitle(String title)
      {
          String old = getTitle();
          if(title != old)
              _headerTitle.setText(title);
      }
  
      private String getTitle()
      {
          return _headerTitle.getText();
      }
  
      private void setDescription(String description)
      {
          String old = getDescription();
          if(description != old)
              _headerDescription.setText(description);
      }
  
      private String getDescription()
      {
          return _headerDescription.getText();
      }
  
      /**
       * Creates the AccessibleHeader lazily, caches it in the inherited accessibleContext field
       * and reports the PANEL role.
       */
      public AccessibleContext getAccessibleContext()
      {
          if(accessibleContext == null)
              accessibleContext = new AccessibleHeader();
          return accessibleContext;
      }
  
      private JLabel _headerIcon;
      private JLabel _headerTitle;
      private RichHintLabel _headerDescription;
  
      private class AccessibleHeader extends javax.swing.JComponent.AccessibleJComponent
      {
  
          public AccessibleRole getAccessibleRole()
          {
              return AccessibleRole.PANEL;
          }
          }
  }
}
