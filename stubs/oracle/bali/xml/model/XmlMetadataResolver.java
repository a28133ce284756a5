/* Stand-in (skeleton): oracle.bali.xml.model.XmlMetadataResolver, written from how this project calls it. */
package oracle.bali.xml.model;

import java.beans.PropertyEditor;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import javax.swing.Icon;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.category.CategoryDefinition;
import oracle.bali.xml.model.convert.ConvertPlugin;
import oracle.bali.xml.model.creatable.XmlCreatable;
import oracle.bali.xml.model.creatable.XmlCreationContext;
import oracle.bali.xml.util.ContextualActionProvider;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlMetadataResolver
{
  public XmlMetadataResolver()
  {
  }
  public boolean allowsChildren(Node a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.allowsChildren");
  }
  public boolean canAddChild(Object a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.canAddChild");
  }
  public boolean canAddChild(DomPosition a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.canAddChild");
  }
  public List<CategoryDefinition> getCategoryDefinition(XmlKey a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getCategoryDefinition");
  }
  public List<CategoryDefinition> getCategoryDefinition(Node a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getCategoryDefinition");
  }
  public ContextualActionProvider getContextualActionProvider(Node a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getContextualActionProvider");
  }
  public List<ConvertPlugin> getConvertPlugins(Node a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getConvertPlugins");
  }
  public Collection getCreatablePreferredXmlKeys(DomPosition a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getCreatablePreferredXmlKeys");
  }
  public Collection getCreateableChildrenXmlKeys(DomPosition a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getCreateableChildrenXmlKeys");
  }
  public GrammarComponent getGrammarComponent(XmlKey a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getGrammarComponent");
  }
  public Object getGrammarComponent(Node a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getGrammarComponent");
  }
  public String getLongDisplayName(Node a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getLongDisplayName");
  }
  public String getMediumDisplayName(Node a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getMediumDisplayName");
  }
  public SimpleType getModifiedSimpleType(Node a0, XmlKey a1, Object a2)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getModifiedSimpleType");
  }
  public XmlKey getNodeXmlKey(Node a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getNodeXmlKey");
  }
  public Collection getPotentialInsertionPositions(DomPosition a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getPotentialInsertionPositions");
  }
  public String getPreferredPrefix(XmlKey a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getPreferredPrefix");
  }
  public Iterator<XmlCreatable> getPreferredXmlCreatables(XmlCreationContext a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getPreferredXmlCreatables");
  }
  public PropertyEditor getPropertyEditor(XmlKey a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getPropertyEditor");
  }
  public String getShortDescription(XmlKey a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getShortDescription");
  }
  public String getShortDisplayName(XmlKey a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getShortDisplayName");
  }
  public String getShortDisplayName(Node a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getShortDisplayName");
  }
  public Icon getSmallIcon(XmlKey a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getSmallIcon");
  }
  public Icon getSmallIcon(Node a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getSmallIcon");
  }
  public boolean getSupportsDatabinding(XmlKey a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getSupportsDatabinding");
  }
  public Iterator<XmlCreatable> getXmlCreatables(XmlCreationContext a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.getXmlCreatables");
  }
  public boolean isDatabindingSupported()
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.isDatabindingSupported");
  }
  public boolean isImmutable(Node a0)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.isImmutable");
  }
  public boolean isSurroundable(Node[] a0, Object a1)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.isSurroundable");
  }
  public void validateValue(XmlKey a0, Element a1, String a2)
  {
    throw new UnsupportedOperationException("XmlMetadataResolver.validateValue");
  }
}
