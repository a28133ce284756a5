/* Stand-in for oracle.bali.xml.model.XmlUsage: names the purpose a view or GUI serves (explorer, inspector, ...). */
package oracle.bali.xml.model;

/** A named usage of a model (one view and one GUI per usage). */
public class XmlUsage
{
  /** The component palette. */
  public static final XmlUsage COMPONENT_PALETTE = new XmlUsage("COMPONENT_PALETTE");
  /** The contextual actions panel. */
  public static final XmlUsage CONTEXTUAL_ACTIONS = new XmlUsage("CONTEXTUAL_ACTIONS");
  /** The databinding property editor. */
  public static final XmlUsage DATABINDING_PROPERTY_EDITOR = new XmlUsage("DATABINDING_PROPERTY_EDITOR");
  /** The DOM node component (wizard pages). */
  public static final XmlUsage DOM_NODE_COMPONENT = new XmlUsage("DOM_NODE_COMPONENT");
  /** The structure explorer. */
  public static final XmlUsage EXPLORER = new XmlUsage("EXPLORER");
  /** Creators and editors of text, comment, CDATA and PI nodes. */
  public static final XmlUsage GLOBAL_NODE_TYPE = new XmlUsage("GLOBAL_NODE_TYPE");
  /** A visual layout editor. */
  public static final XmlUsage LAYOUT_EDITOR = new XmlUsage("LAYOUT_EDITOR");
  /** The default node creator. */
  public static final XmlUsage NODE_CREATOR = new XmlUsage("NODE_CREATOR");
  /** The default node customizer. */
  public static final XmlUsage NODE_CUSTOMIZER = new XmlUsage("NODE_CUSTOMIZER");
  /** The property inspector. */
  public static final XmlUsage PROPERTY_INSPECTOR = new XmlUsage("PROPERTY_INSPECTOR");
  /** The status bar. */
  public static final XmlUsage STATUS_BAR = new XmlUsage("STATUS_BAR");
  /** The XML code editor. */
  public static final XmlUsage XML_CODE_EDITOR = new XmlUsage("XML_CODE_EDITOR");
  /** The explorer next to the code editor. */
  public static final XmlUsage XML_CODE_EXPLORER = new XmlUsage("XML_CODE_EXPLORER");
  /** The property inspector next to the code editor. */
  public static final XmlUsage XML_CODE_PROPERTY_INSPECTOR = new XmlUsage("XML_CODE_PROPERTY_INSPECTOR");

  /** Creates a usage with a name (usages are equal by name). */
  public XmlUsage(String name)
  {
    if (name == null)
      throw new IllegalArgumentException("null name");
    _name = name;
  }

  /** True for the usages of the code editor side, which work on invalid documents too. */
  public boolean isCodeUsage()
  {
    return this.equals(XML_CODE_EDITOR) || this.equals(XML_CODE_EXPLORER) ||
           this.equals(XML_CODE_PROPERTY_INSPECTOR);
  }

  @Override
  public boolean equals(Object o)
  {
    return (o instanceof XmlUsage) && ((XmlUsage) o)._name.equals(_name);
  }

  @Override
  public int hashCode()
  {
    return _name.hashCode();
  }

  @Override
  public String toString()
  {
    return _name;
  }

  private final String _name;
}
