package oracle.bali.xml.gui.swing.palette;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.dnd.DragGestureEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolTip;
import javax.swing.SwingConstants;

import oracle.bali.ewt.text.MultiLineToolTip;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.gui.base.palette.BasePaletteGui;
import oracle.bali.xml.gui.swing.ComponentXmlGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.share.PropertyChange;

/**
 * Swing palette: a combo box selects one page of buttons, one button per XmlKey. Clicking a button
 * inserts its key at the cursor of the active view, and dragging it transfers the key.
 */
public class SwingPaletteGui extends BasePaletteGui
  implements ComponentXmlGui
{
  /**
   * GUI that displays the XOM palette as a JPanel.
   *
   * @param view the XmlView this XmlGui is representing.
   */
  public SwingPaletteGui(XmlView view)
  {
    super(view);

    // A single listener instance is shared by every palette button.
    _listener = new Listener();
  }

  /**
   * Returns the panel representing this GUI. The panel may have listeners
   * registered to it by this GUI so the same component object must be
   * returned for all invocations of this method (per each <code>XmlView</code>
   * passed in to the constructor).
   *
   * @return the component for this <code>ComponentXmlGui</code>.
   */
  public Component getComponent()
  {
    // Built lazily on first request. Later calls return the same panel, because listeners are
    // attached to it.
    if (_component == null)
    {
      _component = new JPanel(new BorderLayout()); // holds the palette, rebuilt in grammarsChanged
      grammarsChanged();
    }

    return _component;
  }

  /**
   * Rebuilds the palette inside the existing panel. Does nothing until getComponent has created
   * that panel.
   */
  protected void grammarsChanged()
  {
    if (_component == null)
      return;
    ((JPanel)_component).removeAll();
    ((JPanel)_component).add(_createPaletteComponent());
    // enable it only if the document is currently valid
    _recursiveSetEnabled(_component, getView().getBaseModel().isDocumentValid());
    // The rebuild created a new, empty preferred page, so it is refilled for the current cursor.
    _updateContextSensitivePages(getView().getSelection().getCursorLocation());
    ((JPanel)_component).revalidate();
  }

  /**
   * Create the individual palette pages for the given grammar and return them
   * as an array of Components.
   *
   * @return the pages, or null if the grammar has no palette pages.
   */
  public Component[] createPalettePages(Grammar grammar)
  {
    // First we check to see if any pages exist for this palette
    Map paletteMap = (Map)getPalettePages(grammar);
    // If there are no pages, then return null to signal no pages exist
    if (paletteMap == null)
      return null;
    Component[] panels;
    ArrayList panelList = new ArrayList(paletteMap.size());

    // Otherwise we loop through the map of pages and add them to the list
    Set set = paletteMap.keySet();
    Iterator iter = set.iterator();
    while (iter.hasNext())
    {
      String name = (String)iter.next();
      List keyList = (List)paletteMap.get(name);
      JPanel panel = _createPalettePage(name, keyList);
      panelList.add(panel);
    }

    // Pages appear in the key iteration order of the palette map.
    panels = (Component[])panelList.toArray(new Component[0]);
    return panels;
  }
  
  /**
   * Creates the palette component. By default, this is a JPanel which
   * contains a JComboBox at the top and a JScrollPane which contains
   * the current Page Component.
   */
  private Component _createPaletteComponent()
  {
    Collection grammarCollection =
      getGuiContext().getGrammarProvider().getGrammars();
    
    // An empty grammar collection yields a message label instead of a palette.
    if (grammarCollection.isEmpty())
    {
      // we cannot build a palette without a grammar
      return new JLabel(getTranslatedString("PALETTE.NO_PALETTE_PAGES"));
    }

    final DefaultComboBoxModel cmodel = new DefaultComboBoxModel();
    final JPanel pagePanel = new JPanel();

    // build up an array of pages that are composites. pages are combined
    // in a card layout, with the title in the combo box at the top
    final Layout layout = new Layout();
    pagePanel.setLayout(layout);
    Iterator iter = grammarCollection.iterator();
    while (iter.hasNext())
    {
      Grammar grammar = (Grammar)iter.next();
      Component[] pages = createPalettePages(grammar);
      // A null page array from createPalettePages counts as zero pages.
      int count = (pages == null ? 0 : pages.length);

      for (int i = 0; i < count; i++)
      {
        Component page = pages[i];
        // The page name is both the layout key and the combo item. Names must be unique: the
        // layout map keeps only the last page added under a name, while the combo box lists each
        // one.
        pagePanel.add(page.getName(), new JScrollPane(page));
        cmodel.addElement(page.getName());
      }
    } // end of iterator

    // ...add the preferred page
    String preferredPageTitle = getTranslatedString("PALETTE.PREFERRED_PAGE_TITLE");
    // The preferred page starts empty and is always the last combo entry.
    // _updateContextSensitivePages fills it.
    _preferredPage = _createPalettePage(preferredPageTitle, Collections.EMPTY_LIST);
    pagePanel.add(preferredPageTitle, new JScrollPane(_preferredPage));
    cmodel.addElement(preferredPageTitle);

    final JPanel palettePanel =
      new JPanel(new BorderLayout(5, 5));
    palettePanel.add(BorderLayout.CENTER, new JScrollPane(pagePanel));

    final JComboBox box = new JComboBox(cmodel);
    // DefaultComboBoxModel selects its first element when it is added. Clearing the selection here
    // lets the later setSelectedIndex(0) fire SELECTED, which shows the first page.
    box.setSelectedIndex(-1);
    box.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        // DESELECTED events are ignored, since Layout.show already hides the previous page.
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
          layout.show((String)e.getItem());
          pagePanel.revalidate();
          palettePanel.revalidate();
        }
      }
    });

    palettePanel.add(BorderLayout.NORTH, box);

    // Install drag support:
    new DragListener(palettePanel);

    // Always true, because the preferred page was added. Index 0 is the first grammar page, or the
    // preferred page if there are none.
    if (box.getItemCount() > 0)
    {
      box.setSelectedIndex(0);
    }

    return palettePanel;
  }
  
  protected void handleModelChangeEvent(XmlModelEvent event)
  {
    if (event.isPropertyChanged())
    {
      // hook for context-sensitivity.  When user brings focus to a new location update the preferred page
      // with the stuff they can create at that location.
      PropertyChange change = event.getCursorLocationPropertyChange();
      if (change != null)
      {
        _updateContextSensitivePages((DomPosition)change.getNewValue());
      }
      
      // Validity changes toggle the components only when the view requires a valid model.
      // grammarsChanged sets the enabled state from validity regardless of this.
      if (getView().requiresValidModel())
      {
        change = event.getDomDocumentValidPropertyChange();
        if (change != null && _component != null)
        {
          // then enable/disable the palette's components
          _recursiveSetEnabled(_component, change.getNewBooleanValue());
        }
      }
    }

    // Palette updates run before the base class handles the event.
    super.handleModelChangeEvent(event);
      
  }
  
  private void _recursiveSetEnabled(Component c, boolean enabled)
  {
    c.setEnabled(enabled);
    if (c instanceof Container)
    {
      Container cont = (Container)c;
      for (int i = 0; i < cont.getComponentCount(); i++)
      {
        _recursiveSetEnabled(cont.getComponent(i), enabled);
      }
    }
   
  }
  
  private void _updateContextSensitivePages(DomPosition newPosition)
  {
    if (_preferredPage != null)
    {
      // The page is cleared on every cursor move. A null position leaves it empty.
      _preferredPage.removeAll();
      if (newPosition != null)
      {
        XmlMetadataResolver mdr = getView().getXmlMetadataResolver();
        // Preferred keys win. Otherwise the creatable children are shown only when there are at
        // most 10: with 10 keys all are listed, with 11 the page stays empty.
        Collection preferredXmlKeys = mdr.getCreatablePreferredXmlKeys(newPosition);
        if (preferredXmlKeys.isEmpty())
        {
          //get the keys that can be created at this location
          Collection creatableKeys = mdr.getCreateableChildrenXmlKeys(newPosition);
          //only show them if there are not too many of them
          if (creatableKeys.size() <= 10)
          {
            preferredXmlKeys = creatableKeys;
          }
        }
        _addItemsToPage(_preferredPage, preferredXmlKeys);
      }
      _preferredPage.revalidate();
    }
  }
  
  private JPanel _createPalettePage(String name, List xmlKeys)
  {
    // A single column with as many rows as there are buttons.
    JPanel panel = new JPanel(new GridLayout(0, 1));
    panel.setName(name);
    _addItemsToPage(panel, xmlKeys);
    return panel;
  }
  
  private void _addItemsToPage(JPanel panel, Collection xmlKeys)
  {
    XmlMetadataResolver resolver = getView().getXmlMetadataResolver();
    
    Iterator itor = xmlKeys.iterator();
    while (itor.hasNext())
    {
      XmlKey paletteItemKey = (XmlKey) itor.next();
      String name = resolver.getShortDisplayName(paletteItemKey);
      Icon icon = resolver.getSmallIcon(paletteItemKey);
      String desc = resolver.getShortDescription(paletteItemKey);
      JButton button = new JButton(name, icon)
      {
        public JToolTip createToolTip()
        {
          return new MultiLineToolTip();
        }
      };
      // The button does not take keyboard focus when clicked.
      button.setFocusable(false);
      button.setDefaultCapable(false);
      button.setHorizontalAlignment(SwingConstants.LEADING);
      button.setMargin(new Insets(0, 2, 0, 2));
      button.setToolTipText(desc);
      // The key is read back from this client property by Listener on click and by DragListener on
      // drag.
      button.putClientProperty(_XML_KEY, paletteItemKey);
      button.addActionListener(_listener);
      panel.add(button);
    }
  }

  // inserts the clicked palette item's XmlKey at the cursor location of the active view
  private class Listener implements ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      JButton b = (JButton)event.getSource();
      XmlKey itemKey = (XmlKey) b.getClientProperty(_XML_KEY);

      // Inserts into the view of the currently active GUI, which need not be this palette's view.
      XmlView view = getGuiContext().getActiveGui().getView();
      if (view == null)
      {
        getGuiContext().showErrorMessage(getTranslatedString("PALETTE.NO_ACTIVE_VIEW_ERROR_MESSAGE"));
      }
      else
      {
        DomPosition pos = view.getSelection().getCursorLocation();
        if (pos == null)
        {
          getGuiContext().showErrorMessage(getTranslatedString("PALETTE.NO_CURSOR_ERROR_MESSAGE"));
        }
        else
        {
          // don't allow inserts in degenerate states
          if (view.getBaseModel().isDocumentValid())
          {
            // While the document is invalid a click does nothing and shows no message. A commit
            // failure is logged, not shown.
            try
            {
              view.insertXmlKey(itemKey, pos);
            }
            catch (XmlCommitException e)
            {
              getLogger().log(Level.SEVERE, "Couldn't insert because of validation error "
                                            + e.getMessage(), e);
            }
          }
        }
      }
    }
  }

  private class DragListener extends SwingPaletteDragListener
  {
    DragListener(Component c){
      super(SwingPaletteGui.this, c);
    }
    protected boolean isDragPossible(MouseEvent mouseEvent){
      // A drag is possible only when the palette is user-editable and the press landed on a
      // component carrying a palette key.
      if (SwingPaletteGui.this.isUserEditable() &&
          mouseEvent.getComponent() instanceof JComponent){
        JComponent c = (JComponent)mouseEvent.getComponent();
        return c.getClientProperty(_XML_KEY) != null;
      }
      return false;
    }

    protected XmlKey getXmlKey(DragGestureEvent dge){
      if (dge.getComponent() instanceof JComponent){
        JComponent c = (JComponent)dge.getComponent();
        return (XmlKey) c.getClientProperty(_XML_KEY);
      }
      return null;
    }
  }

  /**
   * Card-style layout. Only the shown child is visible, and it fills the parent inside its insets.
   * Preferred and minimum sizes follow that child, or are 0x0 when nothing is shown.
   */
  private class Layout implements LayoutManager
  {
    public Layout()
    {
      _children = new HashMap();
      _currentChild = null;
    }

    /**
     * An unknown name hides the current page and leaves nothing shown.
     */
    public void show(String name)
    {
      if (_currentChild != null) {_currentChild.setVisible(false);}
      _currentChild = (Component)_children.get(name);
      if (_currentChild != null) {_currentChild.setVisible(true);}
    }

    public void addLayoutComponent(String name, Component comp)
    {
      // Pages stay hidden until show selects them. A second page under the same name replaces the
      // map entry.
      _children.put(name, comp);
      comp.setVisible(false);
    }

    public void removeLayoutComponent(Component comp)
    {
      // Looks up the entry by the component's name. It is removed only when that entry maps to
      // this very component.
      String name = comp.getName();
      if (_children.get(name) == comp)
      {
        _children.remove(name);
      }
    }

    public Dimension preferredLayoutSize(Container parent)
    {
      if (_currentChild == null)
        return new Dimension(0, 0);
      else
        return _currentChild.getPreferredSize();
    }

    public Dimension minimumLayoutSize(Container parent)
    {
      if (_currentChild == null)
        return new Dimension(0, 0);
      else
        return _currentChild.getMinimumSize();
    }

    public void layoutContainer(Container parent)
    {
      if (_currentChild != null)
      {
        Insets i = parent.getInsets();
        if (i == null)
        {
          i = new Insets(0,0,0,0);
        }
        // Example: a 200x100 parent with insets of 5 on each side places the child at (5,5) with
        // size 190x90.
        Dimension d = parent.getSize();
        _currentChild.setBounds(i.left, i.top,
                                d.width - (i.left + i.right),
                                d.height - (i.top + i.bottom));
      }
    }

    private HashMap _children;
    private Component _currentChild;
  }
  
  private JPanel _preferredPage;
  private Component _component;
  private Listener _listener;

  // the XmlKey of each palette button is stored as a client property
  // under this key.
  private static final String _XML_KEY =
    "oracle.bali.xml.gui.swing.SwingPaletteGui.XML_KEY";
}
