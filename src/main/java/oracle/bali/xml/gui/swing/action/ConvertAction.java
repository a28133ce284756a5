package oracle.bali.xml.gui.swing.action;

import java.awt.event.ActionEvent;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.bali.xml.gui.swing.util.Pickable;
import oracle.bali.xml.gui.swing.util.PickablePicker;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.category.CategoryDefinition;
import oracle.bali.xml.model.convert.ConvertPlugin;
import oracle.bali.xml.model.convert.Convertible;
import oracle.bali.xml.model.task.NoNameTransactionTask;

import org.w3c.dom.Node;

/**
 * Performs a conversion of a node to some other type.  
 *
 * <p>
 * This action is intended to sit behind the "Convert to" menu, which 
 * plugins can add to to advertise a conversion operation possible on
 * various nodes.  Presence of a node type which is convertible will
 * be enabled if the selection is in a state that can be converted to 
 * anything. Upon choosing action the user will be presented with a picker
 * from which a conversion type is to be chosen. 
 * </p>
 * 
 * <p>
 * In order to provide conversion metadata, plugins should provide a ConvertPlugin
 * for a conversion capability. This plugin will query those providers to determine what
 * target conversions are capabilities are possible for a given node.
 * </p>
 * 
 * @see oracle.bali.xml.model.convert.Convertible
 * @see oracle.bali.xml.model.convert.ConvertPlugin
 */
public class ConvertAction
  extends AbstractAction
{

  public ConvertAction(XmlContext xmlContext, Node node)
  {
    this(xmlContext, node, null);
  }
  
  /**
   * The convertible's display name fills the "ConvertElementMenu" pattern. The action appears only
   * in the context menu outside the property inspector. Without a convertible the menu label gets
   * no target name and the picker decides later.
   */
  public ConvertAction(XmlContext xmlContext, Node node, Convertible convertible)
  {
    putValue("show-in-context-menu-not-pi", Boolean.TRUE);
    putValue("show-in-context-menu", Boolean.FALSE);
    putValue("show-in-pi", Boolean.FALSE);

    _xmlContext = xmlContext;
    _node = node;

    String[] args = null;
    if (convertible != null)
    {
        args = new String[] { convertible.getDisplayName() };
    }
    else
    {
        // The pattern still receives one argument, so it formats the same way whether or not a
        // convertible is given.
        args = new String[] { "" };
    }
    String actionName = _xmlContext.getModel().getTranslatedString("ConvertElementMenu", args);
    String strippedString = StringUtils.stripMnemonic(actionName);
    // The mnemonic is read from the unstripped label, since the stripped copy no longer carries
    // the marker.
    int mnemonic = StringUtils.getMnemonicKeyCode(actionName);
    
    putValue(NAME, strippedString);
    putValue(MNEMONIC_KEY, IntegerUtils.getInteger(mnemonic));
    putValue("XmlContext.CONTEXT_SECTION_ID_ACTION_PROPERTY", XmlContext.INSERTION_SECTION_ID_VALUE);
    putValue("XmlContext.CONTEXT_SECTION_WEIGHT", 4.0f);
  }

  public void actionPerformed(final ActionEvent event)
  {
    if (!isEnabled())
    {
      return;
    }

    // The conversion runs inside a transaction task on the context's model, so all its edits are
    // committed together.
    new NoNameTransactionTask()
    {
      protected void performTask(final AbstractModel model)
        throws XmlCommitException
      {
        Selection selObj = _xmlContext.getModel().getBaseModel().getSelection();
        Node node = null;
        
        // A Node passed as the event source takes precedence over the current selection.
        if (event.getSource() instanceof Node)
          node = (Node) event.getSource();
        else
          node = selObj.getFirstSelectedNode();  // if we've made it here something is enabled somewhere
        launchDialog(model, node); 
      }
    }.run(_xmlContext.getModel());
  }
  
  /**
   * Sees if the conversion options are available for the given node.
   * @return false if the node is immutable, true otherwise
   * @see ConvertAction#isEnabled
   */
  protected boolean isEnabledImpl(Node node)
  {
    // Validate selection.
    XmlMetadataResolver res = _xmlContext.getModel().getXmlMetadataResolver();
    if (res.isImmutable(node)) {
      return false;
    } 
    
    return true;
  }

  /**
   * Gathers the convertibles from every plugin for the node into one set, so entries that are
   * equal across plugins appear once. Returns false for a null node, for no convertibles, or when
   * the picker is cancelled. Otherwise it returns the result of doConvert.
   */
  public static boolean launchDialog(AbstractModel model, 
                                     Node nodeToConvert)
      throws XmlCommitException
  {  
    if (nodeToConvert != null) 
    {
      Set<Convertible> convertContexts = null;
      XmlMetadataResolver res = model.getXmlMetadataResolver();
      List<ConvertPlugin> plugins = res.getConvertPlugins(nodeToConvert);
      // calculate the set of accepted nodetypes from all of the plugins...
      convertContexts = new HashSet<Convertible>();
      for (ConvertPlugin plugin : plugins)
      {
        List<Convertible> contexts = plugin.getConvertibles(nodeToConvert); 
        convertContexts.addAll(contexts);
      }
      // Can we convert?
      int size = convertContexts.size();
      if (size > 0)
      {
        // With one convertible it is used directly and no picker is shown. With more, the user
        // picks.
        Convertible context = null;
        // if only one possibility then just use it
        if (size == 1)
          context = convertContexts.iterator().next();
        else // multiples so show the dialog
          context = (Convertible)_showPickerDialog(model, nodeToConvert, convertContexts);
          
        // Null here means the picker was dismissed without a choice.
        if (context != null) 
        {
          return context.doConvert(nodeToConvert);
        }
      }
    }
    return false;
  }
  /**
   * Shows a categorized picker titled with the node's medium display name. It opens on the node's
   * first category, if it has any, and returns null on cancel.
   */
  private static Convertible _showPickerDialog(AbstractModel model, Node nodeToConvert, Set<Convertible> convertContexts)
  {
    // do the work to fill our picklist here
    XmlModel baseModel = (XmlModel)model.getBaseModel();
    XmlMetadataResolver resolver = baseModel.getXmlMetadataResolver();
    String title = baseModel.getTranslatedString("ConvertElement");
    String displayName = resolver.getMediumDisplayName(nodeToConvert);
    String[] args = new String[] { displayName };
    Map<CategoryDefinition, List<Pickable>> catMap = groupConvertiblessByCategory(model, convertContexts);
    CategoryDefinition initCat = null;
    List<CategoryDefinition> catDefs = 
      resolver.getCategoryDefinition(nodeToConvert);

    if (catDefs != null && !catDefs.isEmpty())
    {
      initCat = catDefs.get(0);              
    }

    // Run dialog!  
    ConvertPickable convertPickable = (ConvertPickable)
      PickablePicker.runDialog(UIUtils.getParentFrame(baseModel.getContext()), 
                               MessageFormat.format(title, args),
                               "f1_editorconvert_html",
                               catMap,
                               baseModel,
                               initCat);
        
    if (convertPickable != null) 
    {
       return convertPickable.getConvertible();
    }     
    return null;
  }
  
  // helper that just sorts convertibles into a map based on each convertible's specified category.
  // The map is ordered by category displayname, it's then fill with arraylist for each category
  // of the convertibles in that category with the list alpha sorted
  private static Map<CategoryDefinition, List<Pickable>> groupConvertiblessByCategory(AbstractModel model, Set<Convertible> convertibles)
  {
    if (convertibles == null)
      return Collections.emptyMap();

    
    // The first pass groups the convertibles by category in an unordered map. Each category gets
    // one list.
    Map<CategoryDefinition, List<Pickable>> firstMap = new HashMap<CategoryDefinition, List<Pickable>>();
    
    // first simple pass just collects everything per category
    for (Convertible convertible  : convertibles)
    {
      // load the namelist for categories with new items
      CategoryDefinition category = convertible.getCategory();
      List<Pickable> entryNS = firstMap.get(category);
      
      if (null == entryNS) 
      {
        entryNS = new ArrayList<Pickable>();
        firstMap.put(category, entryNS);
      }
      entryNS.add(new ConvertPickable(convertible));
    }
    
    // optimization
    if (firstMap.isEmpty())
      return Collections.emptyMap();
    
    // we need to collator alpha sort etc so do a second pass with nice clean maps
    Collator collator = Collator.getInstance(model.getContext().getLocale());
    // Categories are ordered by their display names, using a collator for the model's locale.
    Map<CategoryDefinition, List<Pickable>> realMap = new TreeMap<CategoryDefinition, List<Pickable>>(new CategoryDefinitionComparator(collator));
    Comparator<Pickable> convertComparator = new PickableComparator(collator);
    // loop and just re-sort all our lists
    for (Map.Entry<CategoryDefinition, List<Pickable>> entry : firstMap.entrySet())
    {
      CategoryDefinition category = entry.getKey();
      List<Pickable> pickables = entry.getValue();

      // Each list is sorted in place by collated display name before it is placed in the ordered
      // map.
      Collections.sort(pickables, convertComparator);
      realMap.put(category, pickables);    
    }
    // done
    return realMap;
  }
  
  
  // simple wrapper pickable
  private static class ConvertPickable
    implements Pickable
  {
    private Convertible _convertible;
    public ConvertPickable(Convertible convertible)
    {
      _convertible = convertible;
    }
    public String getDisplayName()
    {
      return _convertible.getDisplayName();
    }
    public String getShortDescription()
    {
      return _convertible.getShortDescription();
    }
    public Icon getIcon()
    {
      return _convertible.getIcon();
    }
    public Convertible getConvertible()
    {
      return _convertible;
    }
  };
  
  /**
   * Orders categories by localized display name rather than by identity.
   */
  private static class CategoryDefinitionComparator implements Comparator<CategoryDefinition>
  {
          public CategoryDefinitionComparator(Collator collatorP)
          {
              _collator = collatorP;
          }

          public int compare(CategoryDefinition o1, CategoryDefinition o2)
          {
            return _collator.compare(o1.getDisplayName(), o2.getDisplayName());
          }

          Collator _collator;
  }

  /**
   * Orders pickables by their localized display names.
   */
  private static class PickableComparator implements Comparator<Pickable>
  {
          public PickableComparator(Collator collatorP)
          {
              _collator = collatorP;
          }

          public int compare(Pickable o1, Pickable o2)
          {
            return _collator.compare(o1.getDisplayName(), o2.getDisplayName());
          }
          Collator _collator;
  }

  private XmlContext _xmlContext;
  private Node _node;
}
