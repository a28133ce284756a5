/* Stand-in for oracle.bali.xml.model.creatable.XmlCreatable: something that can be created (the node of an XmlKey). */
package oracle.bali.xml.model.creatable;

import java.util.List;

import javax.swing.Icon;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.category.CategoryDefinition;

/** A creatable node of an XmlKey; equal by key. */
public class XmlCreatable
{
  /** Creates the creatable of a key. */
  public XmlCreatable(XmlKey key)
  {
    _key = key;
  }

  /** True when the creatable should not be offered. */
  public boolean isHidden(XmlCreationContext context)
  {
    return false;
  }

  /** The categories (at least one). */
  public List<CategoryDefinition> getCategoryDefinition(XmlCreationContext context)
  {
    return context.getMetadataResolver().getCategoryDefinition(_key);
  }

  /** The name shown. */
  public String getShortDisplayName(XmlCreationContext context)
  {
    return context.getMetadataResolver().getShortDisplayName(_key);
  }

  /** A description. */
  public String getShortDescription(XmlCreationContext context)
  {
    return context.getMetadataResolver().getShortDescription(_key);
  }

  /** The icon. */
  public Icon getSmallIcon(XmlCreationContext context)
  {
    return context.getMetadataResolver().getSmallIcon(_key);
  }

  /**
   * Inserts the node of the key at a position in one transaction (through
   * the context's default node creator when one is set).
   * @param prototype unused
   */
  public void createAtPosition(XmlCreationContext context, DomPosition pos, Object prototype)
    throws XmlCommitException
  {
    context.getModel().insertXmlKey(_key, pos);
  }

  @Override
  public boolean equals(Object o)
  {
    return (o instanceof XmlCreatable) && ((XmlCreatable) o)._key.equals(_key);
  }

  @Override
  public int hashCode()
  {
    return _key.hashCode();
  }

  @Override
  public String toString()
  {
    return "XmlCreatable[" + _key + "]";
  }

  private final XmlKey _key;
}
