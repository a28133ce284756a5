/* Stand-in (skeleton): oracle.bali.xml.gui.GuiXmlContext, written from how this project calls it. */
package oracle.bali.xml.gui;

import java.awt.datatransfer.Transferable;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.logging.Logger;
import javax.swing.Action;
import javax.swing.event.UndoableEditListener;
import oracle.bali.xml.dom.MakeTestCaseUndoableEditListener;
import oracle.bali.xml.gui.base.BaseXmlGuiFactory;
import oracle.bali.xml.gui.swing.explorer.SwingExplorerGui;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlViewFactory;
import oracle.bali.xml.util.ContextualActionProvider;
import oracle.bali.xml.util.ContextualActionProvider2;
import oracle.bali.xml.util.XmlSelectionAction;
import oracle.javatools.datatransfer.ExtendedTransferable;

public class GuiXmlContext extends XmlContext
{
  public GuiXmlContext()
  {
  }
  public void addAction(Action a0)
  {
    throw new UnsupportedOperationException("GuiXmlContext.addAction");
  }
  public void addAction(XmlSelectionAction a0)
  {
    throw new UnsupportedOperationException("GuiXmlContext.addAction");
  }
  public void addPreferenceChangeListener(PropertyChangeListener a0)
  {
    throw new UnsupportedOperationException("GuiXmlContext.addPreferenceChangeListener");
  }
  public void addUndoableEditListener(UndoableEditListener a0)
  {
    throw new UnsupportedOperationException("GuiXmlContext.addUndoableEditListener");
  }
  public void addUndoableEditListener(MakeTestCaseUndoableEditListener a0)
  {
    throw new UnsupportedOperationException("GuiXmlContext.addUndoableEditListener");
  }
  protected ResourceBundle createBundle()
  {
    throw new UnsupportedOperationException("GuiXmlContext.createBundle");
  }
  public Object createBundle(String a0)
  {
    throw new UnsupportedOperationException("GuiXmlContext.createBundle");
  }
  public void dispose()
  {
    throw new UnsupportedOperationException("GuiXmlContext.dispose");
  }
  public void finishInitialization()
  {
    throw new UnsupportedOperationException("GuiXmlContext.finishInitialization");
  }
  public void firePropertyChange(String a0, XmlGui a1, XmlGui a2)
  {
    throw new UnsupportedOperationException("GuiXmlContext.firePropertyChange");
  }
  public Action getAction(String a0)
  {
    throw new UnsupportedOperationException("GuiXmlContext.getAction");
  }
  public XmlGui getActiveGui()
  {
    throw new UnsupportedOperationException("GuiXmlContext.getActiveGui");
  }
  public SwingExplorerGui getDropTargetGui()
  {
    throw new UnsupportedOperationException("GuiXmlContext.getDropTargetGui");
  }
  public ExtendedTransferable getDropTransferable()
  {
    throw new UnsupportedOperationException("GuiXmlContext.getDropTransferable");
  }
  public Iterable<ContextualActionProvider> getGlobalContextualActionProviders()
  {
    throw new UnsupportedOperationException("GuiXmlContext.getGlobalContextualActionProviders");
  }
  public XmlGui getGui(XmlUsage a0)
  {
    throw new UnsupportedOperationException("GuiXmlContext.getGui");
  }
  public XmlGui getGui(XmlUsage[] a0)
  {
    throw new UnsupportedOperationException("GuiXmlContext.getGui");
  }
  public Logger getLogger()
  {
    throw new UnsupportedOperationException("GuiXmlContext.getLogger");
  }
  public oracle.bali.xml.share.clipboard.ClipboardManager getClipboardManager()
  {
    throw new UnsupportedOperationException();
  }
  public oracle.bali.xml.model.datatransfer.operation.OperationManager getOperationManager()
  {
    throw new UnsupportedOperationException("GuiXmlContext.getOperationManager");
  }
  public Object getPreferenceManager()
  {
    throw new UnsupportedOperationException("GuiXmlContext.getPreferenceManager");
  }
  public String getTranslatedString(String a0)
  {
    throw new UnsupportedOperationException("GuiXmlContext.getTranslatedString");
  }
  protected void initActions()
  {
    throw new UnsupportedOperationException("GuiXmlContext.initActions");
  }
  protected void initOperations()
  {
    throw new UnsupportedOperationException("GuiXmlContext.initOperations");
  }
  public void registerGlobalContextualActionProvider(ContextualActionProvider2 a0)
  {
    throw new UnsupportedOperationException("GuiXmlContext.registerGlobalContextualActionProvider");
  }
  public void registerGuiFactory(XmlGuiFactory a0)
  {
    throw new UnsupportedOperationException("GuiXmlContext.registerGuiFactory");
  }
  public void registerGuiFactory(BaseXmlGuiFactory a0)
  {
    throw new UnsupportedOperationException("GuiXmlContext.registerGuiFactory");
  }
  public void registerViewFactory(XmlViewFactory a0)
  {
    throw new UnsupportedOperationException("GuiXmlContext.registerViewFactory");
  }
  public void releaseDropTarget(XmlGui a0)
  {
    throw new UnsupportedOperationException("GuiXmlContext.releaseDropTarget");
  }
  public XmlGui setActiveGui(XmlGui a0, XmlGui a1)
  {
    throw new UnsupportedOperationException("GuiXmlContext.setActiveGui");
  }
  public void setDropTransferable(Transferable a0)
  {
    throw new UnsupportedOperationException("GuiXmlContext.setDropTransferable");
  }
  public void setDropTransferable(Object a0)
  {
    throw new UnsupportedOperationException("GuiXmlContext.setDropTransferable");
  }
  public void setModel(XmlModel a0)
  {
    throw new UnsupportedOperationException("GuiXmlContext.setModel");
  }
  public void showErrorMessage(String a0)
  {
    throw new UnsupportedOperationException("GuiXmlContext.showErrorMessage");
  }
}
