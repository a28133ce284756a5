/* Stand-in for oracle.bali.xml.model.creatable.XmlCreationContext: where and by whom nodes are about to be created. */
package oracle.bali.xml.model.creatable;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlMetadataResolver;

/** The situation of a node creation: the model (view), the position and the container's key. */
public class XmlCreationContext
{
  private XmlCreationContext(AbstractModel model, DomPosition pos, XmlKey parentKey)
  {
    _model = model;
    _pos = pos;
    _parentKey = parentKey;
  }

  /** Creates a context (the purpose id, e.g. "xmlef-insertion-menu", is not needed). */
  public static XmlCreationContext create(AbstractModel model, String id, DomPosition pos,
                                          XmlKey parentKey)
  {
    return new XmlCreationContext(model, pos, parentKey);
  }

  /** The model (or view). */
  public AbstractModel getModel()
  {
    return _model;
  }

  /** The insertion position. */
  public DomPosition getDomPosition()
  {
    return _pos;
  }

  /** The key of the node that will contain the new node. */
  public XmlKey getParentKey()
  {
    return _parentKey;
  }

  /** The model's metadata resolver. */
  public XmlMetadataResolver getMetadataResolver()
  {
    return _model.getXmlMetadataResolver();
  }

  private final AbstractModel _model;
  private final DomPosition _pos;
  private final XmlKey _parentKey;
}
