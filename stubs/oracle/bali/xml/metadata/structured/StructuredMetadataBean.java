/* Stand-in for oracle.bali.xml.metadata.structured.StructuredMetadataBean: one element of a metadata file, as a tree. */
package oracle.bali.xml.metadata.structured;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;

/** An element of a metadata file: name, attributes (properties), text value and child elements. */
public class StructuredMetadataBean
{
  /** Creates a bean. */
  public StructuredMetadataBean(QualifiedName name, XmlKey ownerNS, Map<Object, String> properties,
                                String value, List<StructuredMetadataBean> children)
  {
    _name = name;
    _ownerNS = ownerNS;
    _props = (properties == null) ? Collections.<Object, String>emptyMap() :
      new HashMap<Object, String>(properties);
    _value = value;
    _children = (children == null) ? Collections.<StructuredMetadataBean>emptyList() :
      Collections.unmodifiableList(new ArrayList<StructuredMetadataBean>(children));
  }

  /** The element name. */
  public QualifiedName getName()
  {
    return _name;
  }

  /** The key of the namespace the metadata describes. */
  public XmlKey getOwnerNS()
  {
    return _ownerNS;
  }

  /** An attribute value, or null. */
  public String getProperty(Object name)
  {
    return _props.get(name);
  }

  /** The text value, or null. */
  public String getValue()
  {
    return _value;
  }

  /** The child elements. */
  public List<StructuredMetadataBean> getChildren()
  {
    return _children;
  }

  private final QualifiedName _name;
  private final XmlKey _ownerNS;
  private final Map<Object, String> _props;
  private final String _value;
  private final List<StructuredMetadataBean> _children;
}
