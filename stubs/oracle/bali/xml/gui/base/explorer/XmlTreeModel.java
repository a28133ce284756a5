/* Stand-in (skeleton): oracle.bali.xml.gui.base.explorer.XmlTreeModel, written from how this project calls it. */
package oracle.bali.xml.gui.base.explorer;

import java.util.List;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import oracle.bali.xml.model.XmlView;
import org.w3c.dom.Node;

public abstract class XmlTreeModel implements TreeModel
{
  public XmlTreeModel()
  {
  }
  public static List getAncestorNodeListFromPath(XmlView a0, TreePath a1)
  {
    throw new UnsupportedOperationException("XmlTreeModel.getAncestorNodeListFromPath");
  }
  public TreePath getErrorsFolderTreePathIfVisible()
  {
    throw new UnsupportedOperationException("XmlTreeModel.getErrorsFolderTreePathIfVisible");
  }
  public TreePath getPathForDomElement(Node a0)
  {
    throw new UnsupportedOperationException("XmlTreeModel.getPathForDomElement");
  }
  public Node pathToSourceDom(TreePath a0)
  {
    throw new UnsupportedOperationException("XmlTreeModel.pathToSourceDom");
  }

  public static class ErrorsFolder
  {
    public ErrorsFolder()
    {
    }
  }
}
