/* Stand-in (skeleton): oracle.bali.xml.gui.base.explorer.BaseExplorerGui, written from how this project calls it. */
package oracle.bali.xml.gui.base.explorer;

import java.util.List;
import java.util.logging.Logger;
import javax.swing.Action;
import javax.swing.tree.TreeSelectionModel;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.explorer.XmlJTree;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import org.w3c.dom.Node;

public class BaseExplorerGui extends XmlGui
{
  public BaseExplorerGui()
  {
  }
  public BaseExplorerGui(XmlView a0)
  {
  }
  public void _handleDropAndCursorChange(XmlModelEvent a0, XmlJTree a1, boolean a2)
  {
    throw new UnsupportedOperationException("BaseExplorerGui._handleDropAndCursorChange");
  }
  public void _scrollPathsToVisible(List a0, XmlJTree a1)
  {
    throw new UnsupportedOperationException("BaseExplorerGui._scrollPathsToVisible");
  }
  public void _setEnabledStatus(XmlJTree a0, boolean a1)
  {
    throw new UnsupportedOperationException("BaseExplorerGui._setEnabledStatus");
  }
  public void addNodeToEvade(Node a0)
  {
    throw new UnsupportedOperationException("BaseExplorerGui.addNodeToEvade");
  }
  public TreeSelectionModel createTreeSelectionModel()
  {
    throw new UnsupportedOperationException("BaseExplorerGui.createTreeSelectionModel");
  }
  public void disposeTreeSelectionModel(TreeSelectionModel a0)
  {
    throw new UnsupportedOperationException("BaseExplorerGui.disposeTreeSelectionModel");
  }
  public void ensureActiveGuiAcquired()
  {
    throw new UnsupportedOperationException("BaseExplorerGui.ensureActiveGuiAcquired");
  }
  public Logger getLogger()
  {
    throw new UnsupportedOperationException("BaseExplorerGui.getLogger");
  }
  public XmlTreeModel getTreeModel()
  {
    throw new UnsupportedOperationException("BaseExplorerGui.getTreeModel");
  }
  public XmlView getView()
  {
    throw new UnsupportedOperationException("BaseExplorerGui.getView");
  }
  protected void handleModelChangeEventImpl(XmlModelEvent a0)
  {
    throw new UnsupportedOperationException("BaseExplorerGui.handleModelChangeEventImpl");
  }
  public void setDisableAutoscroll(boolean a0)
  {
    throw new UnsupportedOperationException("BaseExplorerGui.setDisableAutoscroll");
  }
  protected Action translateViewAction(Action a0)
  {
    throw new UnsupportedOperationException("BaseExplorerGui.translateViewAction");
  }
}
