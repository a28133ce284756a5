/* Stand-in for oracle.bali.xml.model.convert.Convertible: one conversion a node can undergo. */
package oracle.bali.xml.model.convert;

import javax.swing.Icon;

import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.category.CategoryDefinition;

import org.w3c.dom.Node;

/** A conversion of a node into something else, shown by name, icon and category. */
public abstract class Convertible
{
  /** Creates the conversion. */
  protected Convertible()
  {
  }

  /** Converts the node (in a transaction); false when cancelled. */
  public abstract boolean doConvert(Node node)
    throws XmlCommitException;

  /** The category the conversion is listed under (may be null). */
  public abstract CategoryDefinition getCategory();

  /** The name shown. */
  public abstract String getDisplayName();

  /** The icon shown. */
  public abstract Icon getIcon();

  /** A description. */
  public abstract String getShortDescription();
}
