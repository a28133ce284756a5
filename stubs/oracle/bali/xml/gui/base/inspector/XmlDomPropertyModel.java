/* Stand-in (skeleton): oracle.bali.xml.gui.base.inspector.XmlDomPropertyModel, written from how this project calls it. */
package oracle.bali.xml.gui.base.inspector;


public class XmlDomPropertyModel
{
  public XmlDomPropertyModel()
  {
  }
  public static final Object COLUMN_IS_DATABOUND = null;
  public static final Object COLUMN_IS_DEPRECATED = null;
  public static final Object COLUMN_IS_REQUIRED = null;
  public static final Object COLUMN_IS_SET = null;
  public static final Object COLUMN_IS_WRITABLE = null;
  public static final Object COLUMN_SUPPORTS_DATABINDING = null;
  public static final Object COLUMN_TOOLTIP = null;
  public static final Object COLUMN_VALUE = null;
}
