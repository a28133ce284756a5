/* Stand-in for oracle.bali.xml.gui.base.palette.BasePaletteGui (toolkit-neutral base of the component palette GUI). */
package oracle.bali.xml.gui.base.palette;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.resource.GuiBundleConstants;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.category.CategoryDefinition;

/**
 * Base of the component palette GUIs: the pages of a grammar, each a name
 * and the XmlKeys of the elements it offers.
 */
public class BasePaletteGui extends XmlGui
{
  /** Creates the GUI for a view. */
  public BasePaletteGui(XmlView view)
  {
    super(view);
    getGuiContext().getGrammarProvider().addChangeListener(_grammarListener);
  }

  /**
   * Called, on the thread that added them, when grammars are added to the
   * context's grammar provider (e.g. File > Register schema): the subclass
   * rebuilds its pages. Does nothing here.
   */
  protected void grammarsChanged()
  {
  }

  /** Stops listening to the view and the grammar provider. */
  @Override
  public void dispose()
  {
    getGuiContext().getGrammarProvider().removeChangeListener(_grammarListener);
    super.dispose();
  }

  /**
   * Returns the palette pages of a grammar: a Map from page name to the
   * List of XmlKeys of the grammar's global elements, sorted by name. The
   * page is named by the elements' category (one per namespace), or the
   * namespace. Null when the grammar declares no global element.
   */
  public Object getPalettePages(Grammar grammar)
  {
    Collection<?> defs = (grammar == null) ? null : grammar.getElementDefs();
    if (defs == null || defs.isEmpty())
      return null;
    List<ElementDef> sorted = new ArrayList<ElementDef>();
    for (Object o : defs)
    {
      if (o instanceof ElementDef)
        sorted.add((ElementDef)o);
    }
    Collections.sort(sorted, new Comparator<ElementDef>()
    {
      public int compare(ElementDef a, ElementDef b)
      {
        return a.getName().compareTo(b.getName());
      }
    });
    String ns = grammar.getTargetNamespace();
    List<XmlKey> keys = new ArrayList<XmlKey>();
    for (ElementDef def : sorted)
    {
      String defNs = def.getTargetNamespace();
      keys.add(ImmutableXmlKey.createElementKey(
        (defNs == null || defNs.length() == 0) ? null : defNs, def.getName()));
    }
    if (keys.isEmpty())
      return null;
    Map<String, List<XmlKey>> pages = new LinkedHashMap<String, List<XmlKey>>();
    pages.put(_pageName(getView(), ns, keys.get(0)), keys);
    return pages;
  }

  // held here: the grammar provider holds its listeners weakly
  private final ChangeListener _grammarListener = new ChangeListener()
  {
    public void stateChanged(ChangeEvent e)
    {
      grammarsChanged();
    }
  };

  private String _pageName(XmlView view, String ns, XmlKey key)
  {
    List<CategoryDefinition> categories = view.getXmlMetadataResolver().getCategoryDefinition(key);
    if (categories != null && !categories.isEmpty() &&
        categories.get(0).getDisplayName() != null)
      return categories.get(0).getDisplayName();
    if (ns != null && ns.length() > 0)
      return ns;
    return getTranslatedString(GuiBundleConstants.PALETTE_DEFAULT_PAGE_KEY);
  }

}
