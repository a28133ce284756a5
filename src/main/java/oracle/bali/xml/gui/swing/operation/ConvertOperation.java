/*
 * A drag-and-drop operation that turns a dropped node's target into the element described by an
 * XmlKey carried in the transfer data. Only data offering the XmlKey flavor qualifies, and only
 * the first candidate node becomes the target. applyImpl reads the key from the data and hands the
 * conversion of that node to XmlKeyConvertible. The display name includes the data's medium
 * description when one is available.
 */
package oracle.bali.xml.gui.swing.operation;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.gui.swing.action.XmlKeyConvertible;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.bali.xml.model.datatransfer.operation.AbstractNodeTargetingOperation;
import oracle.bali.xml.share.TransactionToken;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;

import org.w3c.dom.Node;

class ConvertOperation extends AbstractNodeTargetingOperation
{
  protected DataFlavor getRequiredDataFlavor()
  {
    return XmlTransferUtils.FLAVOR_XMLKEY;
  }

  protected boolean applyImpl(AbstractModel model,
                              Node targetNode, 
                              TransferDataInfo toDrop,
                              TransactionToken txn) throws IOException,
                                                           XmlCommitException
  {
    // The cast depends on the required flavor being FLAVOR_XMLKEY. The method reports true once
    // doConvert returns, so failures surface only as thrown exceptions.
    XmlKey xmlKey = (XmlKey) toDrop.getData(FetchMode.STANDARD, false);
    XmlKeyConvertible convert = new XmlKeyConvertible(model.getContext(), xmlKey);
    convert.doConvert(targetNode);
    return true;
  }

  protected List getApplicableNodesForDataImpl(AbstractModel model, 
                                               List possibleDropTargetNodes, 
                                               TransferDataInfo data)
  {
    // Only the first candidate is kept: candidates [a, b, c] yield [a]. An empty candidate list
    // yields the immutable empty list, leaving nothing to drop on.
    Iterator itor = possibleDropTargetNodes.iterator();
    
    //Only find the first conversable node!
    if (itor.hasNext())
    {
      Node n = (Node) itor.next();
      return Collections.singletonList(n);
    }
    else
      return Collections.EMPTY_LIST;
  }

  public String getDisplayName(AbstractModel model, TransferDataInfo info)
  {
    // Get the medium description.
    String infoDesc = (info == null ? null :
      (String) info.getMetadata(TransferDataInfo.METADATA_MEDIUM_DESCRIPTION));
    
    // A null info, or info without a medium description, falls back to the plain "DragConvert"
    // string.
    if (infoDesc == null)
    {
      return model.getTranslatedString("DragConvert");
    }
    else
      return model.getTranslatedString("DragConvert_Data", infoDesc);
  }
  
  public float getSuitabilityRank()
  {
    return 0.45f;
  }

  public int getSupportedActions()
  {
    return 0;
  }

}
