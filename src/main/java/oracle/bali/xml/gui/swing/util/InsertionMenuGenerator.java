package oracle.bali.xml.gui.swing.util;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.logging.Level;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.swing.SwingXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.category.CategoryDefinition;
import oracle.bali.xml.model.creatable.XmlCreatable;
import oracle.bali.xml.model.creatable.XmlCreationContext;
import oracle.bali.xml.util.XmlCreatableAction;

import org.w3c.dom.Node;

/**
 * Utility class for generating insertion menus for a given
 * {@link oracle.bali.xml.dom.position.DomPosition}
 */
public class InsertionMenuGenerator {  

  /**
   * Maximum number of namespaces that can be shown as submenus in the 
   * insert menu. Beyond this only the browse dialog is offered.
   */
  private static final int _MAX_NAMESPACES_IN_MENU = 15;

  /**
   * If the number of creatables justifies their own 
   * namespace submenus, overflow beyond this many items into
   * a dialog.
   */
  private static final int _MAX_ITEMS_IN_NAMESPACE_MENU = 20;


  private static final int _MAX_ITEMS_PROMOTED_TO_ROOT_MENU = 20;


  private InsertionMenuGenerator()
  {
  }


  /**
   * Returns a {@link java.util.List} of {@link java.awt.Component}s, each
   * of which is an insertion submenu for one of the acceptable
   * {@link oracle.bali.xml.dom.position.DomPosition}s for <code>position</code>.
   *
   * When the insertion menu includes multiple 
   * {@link oracle.bali.xml.dom.position.DomPosition}s, only the valid submenus
   * associated with legal insertion positions get added.
   * 
   * In order to save execution time, the children of these
   * submenus are not generated immmediately.  Instead, they
   * are generated dynamically the first time the submenu is opened.
   * The returned <code>Components</code> are top level menus or menu
   * items, in keeping with the requirements of {@link ContextualActionProvider}.
   *
   * Note that this method does not take
   * {@link oracle.bali.xml.model.creatable.XmlCreatable} categories into 
   * account.  Specifically, all legal insertion positions have their
   * insertion menus listed, regardless of whether those insertable
   * elements belong to any categories that are visible in the UI.
   */
  public static List generateInsertionMenus(
    XmlView view,
    DomPosition position)
  {
    
    // insertion menu disabled if position is null  
    if (position == null)
    {
      // Returns the shared immutable empty list, so callers must not add to it.
      return  Collections.EMPTY_LIST;
    }
    
    // Gets one entry for each potential insertion position where a child can be added and where at
    // least one creatable is visible.
    List insertionSubmenus = new LinkedList();
    XmlMetadataResolver resolver = view.getXmlMetadataResolver();
    // Holds the read lock only while the submenu shells are built. Their items are computed later,
    // under the lock they take themselves.
    view.acquireReadLock();
    try
    {
      // for each possible insertion position, generate a submenu
      Collection insertionPositions = 
        resolver.getPotentialInsertionPositions(position);
      for (Iterator iter = insertionPositions.iterator(); iter.hasNext();)
      {
        DomPosition insertionPosition = (DomPosition)iter.next();
        
        // If insert is legal and there are items to be inserted,
        // make a menu
        if (resolver.canAddChild(insertionPosition))
        {
          Component subMenu = _generateInsertionSubmenu(view, insertionPosition);
      
          if (subMenu != null)
          {
            insertionSubmenus.add(subMenu);
          }
        }
      }
      
      return insertionSubmenus;
    }
    finally
    {
      view.releaseReadLock();
    }
  }


  /**
   * Returns the insertion submenu for the given position, or null if
   * there is nothing visible to insert there
   */
  private static Component _generateInsertionSubmenu(XmlView view, DomPosition insertionPosition)
  {    
    // Retrieve container node
    final Node containerNode= insertionPosition.getContainerNode(view.getTreeTraversal());
    final XmlKey containerKey= view.getNodeXmlKey(containerNode);

    // Create creation context
    final XmlCreationContext context= XmlCreationContext.create(view, 
        "xmlef-insertion-menu",
        insertionPosition, containerKey);
    final XmlMetadataResolver resolver= context.getMetadataResolver();

    // Check is there any menu to display; the actual items
    // are only built when the menu is displayed (lazy generation)
    final Iterator<XmlCreatable> creatableIter= resolver.getXmlCreatables(context);
    // Stops at the first visible creatable. This keeps the check cheap, because the full item list
    // is built only on demand.
    boolean hasMenu= false;
    while(creatableIter.hasNext()) {
      final XmlCreatable curCreatable= creatableIter.next();
      
      if (!curCreatable.isHidden(context)) {
        hasMenu= true;
        break;
      }
    }    
    if (!hasMenu) {
      return(null);
    }

    // Retrieve position at which new Xml node(s) will be inserted
    String titleKey;
    // Weights rank the submenus within the insertion section: before is 1, inside is 2 and after
    // is 3.
    final float weight;
    
    switch (insertionPosition.getRelativePosition()) 
    {
    case 0:
      titleKey= "InsertInside";
      weight = 2.0F;
      break;

    case 1:
      titleKey = "InsertBefore";
      weight = 1.0F;
      break;

    case 2:
      titleKey= "InsertAfter";
      weight = 3.0F;
      break;

    default:
      throw new IllegalStateException("invalid position: " + insertionPosition);
    }

    // Create menu
    String menuTitle = view.getTranslatedString(titleKey, 
      resolver.getShortDisplayName(insertionPosition.getTargetNode()));
      
    // Reads the mnemonic before stripping it, because stripMnemonic removes the marker it is
    // derived from.
    int mnemonic = StringUtils.getMnemonicKeyCode(menuTitle);
      
    menuTitle = StringUtils.stripMnemonic(menuTitle);
    
    // Computation of items is expensive, do it only when the menu is opened
    final Iterator lazyItor= new Iterator() {
      public boolean hasNext() {
        _populate();
        return(_realItor.hasNext());
      }

      public Object next() {
        _populate();
        return(_realItor.next());
      }

      public void remove() {
        throw new UnsupportedOperationException();
      }

      private void _populate() {
        if (_realItor == null) {
          final List list= new LinkedList();
          _populateInsertionMenusForPosition(context, list);
          _realItor= list.iterator();
        }
      }
      
      private Iterator _realItor; // iterator on real action menu items
    };
    final JMenu menu= _createMenu(view, menuTitle, lazyItor);
    menu.setMnemonic(mnemonic);
    menu.putClientProperty("XmlContext.CONTEXT_SECTION_ID_ACTION_PROPERTY", 
        XmlContext.INSERTION_SECTION_ID_VALUE);
    menu.putClientProperty("XmlContext.CONTEXT_SECTION_WEIGHT", weight);
    
    // return it
    return(menu);
  }

  private static JMenu 
  _createMenu(
    AbstractModel view, 
    String menuTitle,
    Iterator items)
  {
    // The view's context must be a SwingXmlContext, or this cast throws ClassCastException.
    JMenu menu = ((SwingXmlContext)view.getContext()).createMenu(menuTitle, items);
    menu.putClientProperty(SwingXmlContext.MENU_PROPERTY_REQUEST_AUTO_MNEUMONICS, Boolean.TRUE);
    return menu;
  }



  /**
   * Populates a collection of actions that the user is allowed to add
   * at the position represented by the context's {@link DomPosition}
   * 
   * The actions populated by this method handle all checks for the validity of
   * the Creatable.
   *
   * @param context An XmlCreationContext which is valid for all children to be
   *  added at the position.
   * @param topLevelItems the collection to which to add the top level actions
   */
  private static void 
  _populateInsertionMenusForPosition(
    XmlCreationContext context,
    Collection topLevelItems)
  {
    AbstractModel model= context.getModel();
    // This runs when the menu opens, after the lock from generateInsertionMenus was released, so
    // the read lock is taken again here.
    model.acquireReadLock();
    try
    {
      XmlMetadataResolver resolver= model.getXmlMetadataResolver();
      Collator collator = Collator.getInstance(model.getContext().getLocale());

      // get the list of preferred children
      // and create actions to add those children
      // 
      Iterator<XmlCreatable> preferredChildrenItr = null;

      preferredChildrenItr = resolver.getPreferredXmlCreatables(context);
      List<XmlCreatable>
        preferredChildren = new ArrayList<XmlCreatable>();

      while (preferredChildrenItr.hasNext())
      {
        preferredChildren.add(preferredChildrenItr.next());
      }

      Comparator convertComparator;
      convertComparator = new XmlCreatableComparator(context, collator);
      // Preferred children go first in the menu, sorted by display name using the locale's
      // collator.
      Collections.sort(preferredChildren, convertComparator);
      topLevelItems.addAll(
        XmlCreatableAction.createLazyActionCollectionFromCollection(
          context,
          preferredChildren));

      // now get the full list of possible children
      //
      Map<CategoryDefinition, List<XmlCreatable>> creatableMap =
        new TreeMap<CategoryDefinition, List<XmlCreatable>>();

      // group creatables by category and figure out the size
      int creatablesSize = _groupCreatablesByCategory(
        context,
        collator,
        (Map<CategoryDefinition, List<XmlCreatable>>)creatableMap);

      if (creatableMap.isEmpty())
      {
        // no other actions
        return;
      }

      // OK, at this stage we have not empty creatable map
    
      // decide whether the subsequent actions can be directly
      // promoted to the top level or we need to create
      // sub-menus for them
      int creationMapSize = creatableMap.size();
      // The category count stands in for group separators. The creatable count includes preferred
      // children, which are already shown above, so they are subtracted. Example: 3 categories, 15
      // visible creatables and 2 preferred give 3 + 15 - 2 = 16, which is below 20, so the items
      // are listed inline.
      if ((creationMapSize + creatablesSize - preferredChildren.size()) < _MAX_ITEMS_PROMOTED_TO_ROOT_MENU)
      {
        // not big number of other actions
        // just promote them to the top level
        // 
        boolean noSeparatorBefore = preferredChildren.isEmpty();
        for (Map.Entry<CategoryDefinition, List<XmlCreatable>> entry : creatableMap.entrySet())
        {
          boolean firstInCurGroup = true;
          for (XmlCreatable creatable : entry.getValue())
          {
            // Preferred creatables are already at the top, so they are skipped here to avoid
            // listing them twice.
            if (!preferredChildren.contains(creatable))
            {
              if (firstInCurGroup)
              {
                firstInCurGroup = false;
                // need separator between groups
                if (noSeparatorBefore)
                  noSeparatorBefore = false;
                else
                  topLevelItems.add(new JPopupMenu.Separator());
              }
              topLevelItems.add(new XmlCreatableAction(context, creatable));
            }
          }
        }
      }
      else if (creationMapSize <= _MAX_NAMESPACES_IN_MENU)
      {
        // not too many categories (namespaces ... ) 
        // create the menu for each category
        // 
        if (!topLevelItems.isEmpty())
          topLevelItems.add(new JPopupMenu.Separator());
        for (Map.Entry<CategoryDefinition, List<XmlCreatable>> entry : creatableMap.entrySet())
          _addSubmenuForKeys(context, topLevelItems, entry);

        // our insert menu is almost ready
      }

      // The method already returned on an empty map, so the browse action is appended after all
      // three layouts. It covers every category.
      if (!creatableMap.isEmpty())
      {
        if (!topLevelItems.isEmpty())
          topLevelItems.add(new JPopupMenu.Separator());

        String browseString = model.getTranslatedString("BROWSE");
        topLevelItems.add(new ShowDialogAction(browseString, creatableMap, context));
      }
    }
    finally
    {
      model.releaseReadLock();
    }
  }

  private static void 
  _addSubmenuForKeys(
    XmlCreationContext context,
    Collection baseCreationCollection,
    Map.Entry<CategoryDefinition, List<XmlCreatable>> entry)
  {
    AbstractModel view= context.getModel();
    List<XmlCreatable> creatables = entry.getValue();
    CategoryDefinition category = entry.getKey();
    String categoryName = category.getDisplayName();

    // Up to 20 items get a lazy submenu. Larger categories get an overflow action that opens the
    // dialog limited to that one category.
    if (creatables.size() <= _MAX_ITEMS_IN_NAMESPACE_MENU)
    {
      Collection actions = 
      XmlCreatableAction.createLazyActionCollectionFromCollection(
        context,
        creatables);
      baseCreationCollection.add(_createMenu(view, categoryName, actions.iterator()));
    }
    else
    {
      String actionName = view.getTranslatedString(
          "INSERT_MENU.OVERFLOW_FORMAT",
          categoryName);

      baseCreationCollection.add(
          new ShowDialogAction(actionName,
            Collections.singletonMap(category, creatables),
            context));
    }
  }

  /**
   * Return the root document UI component of a Swing context, or null.
   * @param model
   */
  private static Component
  _getParentComponent(
    AbstractModel model)
  {
    if (model.getContext() instanceof SwingXmlContext)
    {
      return (((SwingXmlContext)model.getContext()).getRootDocumentUIComponent());
    }
    else
    {
      return (null);
    }
  }

  /**
   * Group creatables according to their category (namespace ... )
   * 
   * @param context
   * @param collator - collator to use to order action items
   * @param map - the map to fill
   * @return number of visible creatables
   */
  private static int 
  _groupCreatablesByCategory(
    XmlCreationContext context,
    Collator collator,
    Map<CategoryDefinition, List<XmlCreatable>> map)
  {
    AbstractModel model= context.getModel();
    model.acquireReadLock();
    try
    {
      XmlMetadataResolver res= model.getXmlMetadataResolver();
      Iterator<XmlCreatable> creatables= res.getXmlCreatables(context);
      // Returns 0 and leaves the map untouched when the resolver supplies no creatables or none
      // are visible.
      if (creatables == null)
        return 0;

      // Create a namespace map
      int count = 0;
      final Map<CategoryDefinition, List<XmlCreatable>> firstMap = new HashMap<CategoryDefinition, List<XmlCreatable>>();
    
      while (creatables.hasNext())
      {
        XmlCreatable creatable = creatables.next(); 
        
        if (!creatable.isHidden(context))
        {
          List<CategoryDefinition> categories = 
            creatable.getCategoryDefinition(context);
          
          // OK, XmlCreatable can provide many categories but
          // we will support only one
          CategoryDefinition category = categories.iterator().next();
          List<XmlCreatable> collectionForCategory = firstMap.get(category);
          if (collectionForCategory == null)
          {
            collectionForCategory = new ArrayList<XmlCreatable>();
            firstMap.put(category, collectionForCategory);
          }
          collectionForCategory.add(creatable);
          // Counts visible creatables, including preferred ones. The caller subtracts the
          // preferred ones itself.
          count++;
        }
      }
      
      if (firstMap.isEmpty()) {
        return 0;
      }

      Comparator<XmlCreatable> convertComparator = new XmlCreatableComparator(context, collator);
      // Process separate lists to create second level map
      for (Map.Entry<CategoryDefinition, List<XmlCreatable>> entry : firstMap.entrySet())
      {
        CategoryDefinition category = entry.getKey();
        List<XmlCreatable> creatableList = entry.getValue();
      
        // If the caller's map already has this category, its entries are merged in before sorting.
        // The merged list then replaces the old one.
        if (map.containsKey(category))
        {
          List<XmlCreatable> eList = map.get(category);
          creatableList.addAll(eList);
        }
        Collections.sort(creatableList, convertComparator);
        map.put(category, creatableList);
      }
      
      return count;
    }
    finally
    {
      model.releaseReadLock();
    }
  }
  
  /**
   * Orders creatables by short display name using the given locale collator.
   */
  private static class XmlCreatableComparator implements Comparator<XmlCreatable>
  {
    public XmlCreatableComparator(
      XmlCreationContext context,
      Collator collator)
    {
      _context = context;
      _collator = collator;
    }

    
    public int
    compare(
      XmlCreatable o1,
      XmlCreatable o2)
    {
      return _collator.compare(
          o1.getShortDisplayName(_context),
          o2.getShortDisplayName(_context));
    }
    
    private XmlCreationContext _context;
    private Collator _collator;
  }
  
  /**
   * Action to show a dialog with the components in the namespace map
   */
  private static class ShowDialogAction 
    extends AbstractAction
  {
    public ShowDialogAction(String name, 
      Map<CategoryDefinition, List<XmlCreatable>> creatableMap,
      XmlCreationContext context)
    {
      // The dialog needs at least one category, so an empty map is rejected when the action is
      // built.
      if (creatableMap.isEmpty()) {
        throw new IllegalArgumentException("empty map");
      }
      
      putValue(Action.NAME, name);
      _creatableMap = creatableMap;
      _context = context;
    }
    
    public void actionPerformed(ActionEvent ae)
    {
      XmlMetadataResolver resolver = _context.getMetadataResolver();
      XmlKey parentKey =  _context.getParentKey();
      AbstractModel view = _context.getModel();
      DomPosition pos = _context.getDomPosition();
      CategoryDefinition initialSelection = null;
      List<CategoryDefinition> catDefs = 
        resolver.getCategoryDefinition(parentKey);
      // Preselects the first category declared for the parent key, if there is one. Otherwise the
      // dialog opens with no initial selection.
      if (catDefs != null && !catDefs.isEmpty())
      {
        initialSelection = catDefs.get(0);
      }
      
      
      Set<CategoryDefinition> categoriesSet = _creatableMap.keySet();
      String strTitle;
      // With exactly one category, its display name goes into the title. Otherwise a generic title
      // is used.
      if (categoriesSet.size() == 1)
      {
        CategoryDefinition def = categoriesSet.iterator().next(); 
        strTitle = view.getTranslatedString(
          "XML_INSERT_ITEM_FORMAT_KEY",
          def.getDisplayName());
      }
      else
      {
        strTitle = view.getTranslatedString("XML_INSERT_ITEM_KEY");
      }

      Component parentComponent = _getParentComponent(view);
            // now show the dialog
      Pickable selected = PickablePicker.runDialog(
        parentComponent, strTitle, "f1_editorcreate_html",
        convertCreatablesToPickables(_creatableMap), view, initialSelection);
      
      if (selected != null)
      {
        // This cast holds because convertCreatablesToPickables only builds XmlCreatablePickable
        // instances.
        try
        {
          ((XmlCreatablePickable)selected).getCreatable().
          createAtPosition(_context, pos, null);
        }
        catch (XmlCommitException e)
        {
          // Commit failures are logged, not rethrown, so the menu action itself never fails.
          view.getLogger().
          log(Level.SEVERE, "unable to create " + selected + " at position " + pos, e);
        }
      }
    }

    private Map<CategoryDefinition, List<Pickable>> 
    convertCreatablesToPickables(Map<CategoryDefinition, List<XmlCreatable>> creatableMap)
    {
      Map<CategoryDefinition, List<Pickable>> pickableMap = 
        new HashMap<CategoryDefinition, List<Pickable>>();

      for (Map.Entry<CategoryDefinition, List<XmlCreatable>> entry : creatableMap.entrySet())
      {
        List<XmlCreatable> creatables = entry.getValue();
        List<Pickable> pickables = new ArrayList<Pickable>(creatables.size());
        for (XmlCreatable creatable : creatables)
        {
          pickables.add(new XmlCreatablePickable(_context, creatable));
        }
        
        pickableMap.put(entry.getKey(), pickables);
      }
      return pickableMap;
    }
  
    private final XmlCreationContext _context;
    private final Map<CategoryDefinition, List<XmlCreatable>> _creatableMap;
  }


  
  /**
   * A component in a disambiguation map (see {@link PickablePicker})
   */
  private static class XmlCreatablePickable implements Pickable
  {

    public XmlCreatablePickable(
      XmlCreationContext context, 
      XmlCreatable creatable)
    {
      _context = context;
      _creatable = creatable;
    }    
    
    /**
     * Gets name of component
     * @return  component name
     */
    public String getDisplayName()
    {
      return _creatable.getShortDisplayName(_context);
    }
    
    /**
     * returns the description of component if it is known
     * @return description - null if it is not known
     */
    public String getShortDescription()
    {
      return _creatable.getShortDescription(_context);      
    }


    /**
     * returns the small icon for the creatable
     */
    public Icon 
    getIcon()
    {
      return _creatable.getSmallIcon(_context);
    }
    
    public XmlCreatable getCreatable()
    {
      return _creatable;
    }
    
    private XmlCreationContext _context;
    private XmlCreatable _creatable;
  }

  
}
