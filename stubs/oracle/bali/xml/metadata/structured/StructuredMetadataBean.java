/* Stand-in (skeleton): oracle.bali.xml.metadata.structured.StructuredMetadataBean, written from how this project calls it. */
package oracle.bali.xml.metadata.structured;

import java.util.List;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;

public class StructuredMetadataBean
{
  public StructuredMetadataBean()
  {
  }
  public List<StructuredMetadataBean> getChildren()
  {
    throw new UnsupportedOperationException("StructuredMetadataBean.getChildren");
  }
  public QualifiedName getName()
  {
    throw new UnsupportedOperationException("StructuredMetadataBean.getName");
  }
  public XmlKey getOwnerNS()
  {
    throw new UnsupportedOperationException("StructuredMetadataBean.getOwnerNS");
  }
  public String getProperty(Object a0)
  {
    throw new UnsupportedOperationException("StructuredMetadataBean.getProperty");
  }
  public String getValue()
  {
    throw new UnsupportedOperationException("StructuredMetadataBean.getValue");
  }
}
