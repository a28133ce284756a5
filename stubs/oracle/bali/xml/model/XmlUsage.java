/* Stand-in (skeleton): oracle.bali.xml.model.XmlUsage, written from how this project calls it. */
package oracle.bali.xml.model;


public class XmlUsage
{
  public XmlUsage()
  {
  }
  public static final XmlUsage COMPONENT_PALETTE = null;
  public static final XmlUsage CONTEXTUAL_ACTIONS = null;
  public static final XmlUsage DATABINDING_PROPERTY_EDITOR = null;
  public static final XmlUsage DOM_NODE_COMPONENT = null;
  public static final XmlUsage EXPLORER = null;
  public static final XmlUsage GLOBAL_NODE_TYPE = null;
  public static final XmlUsage LAYOUT_EDITOR = null;
  public static final XmlUsage NODE_CREATOR = null;
  public static final XmlUsage NODE_CUSTOMIZER = null;
  public static final XmlUsage PROPERTY_INSPECTOR = null;
  public static final XmlUsage STATUS_BAR = null;
  public static final XmlUsage XML_CODE_EDITOR = null;
  public static final XmlUsage XML_CODE_EXPLORER = null;
  public static final XmlUsage XML_CODE_PROPERTY_INSPECTOR = null;
}
