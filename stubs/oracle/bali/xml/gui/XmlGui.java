/* Stand-in (skeleton): oracle.bali.xml.gui.XmlGui, written from how this project calls it. */
package oracle.bali.xml.gui;

import java.util.Collection;
import javax.swing.Action;
import oracle.bali.xml.gui.base.explorer.BaseExplorerGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import org.w3c.dom.Node;

public class XmlGui
{
  public XmlGui()
  {
  }
  public XmlGui(XmlView a0)
  {
  }
  public void dispose()
  {
    throw new UnsupportedOperationException("XmlGui.dispose");
  }
  public Action getAction(String a0)
  {
    throw new UnsupportedOperationException("XmlGui.getAction");
  }
  public Collection getContextActions()
  {
    throw new UnsupportedOperationException("XmlGui.getContextActions");
  }
  public GuiXmlContext getGuiContext()
  {
    throw new UnsupportedOperationException("XmlGui.getGuiContext");
  }
  public String getHelpTopic(Node a0, XmlKey a1)
  {
    throw new UnsupportedOperationException("XmlGui.getHelpTopic");
  }
  public String getTranslatedString(String a0)
  {
    throw new UnsupportedOperationException("XmlGui.getTranslatedString");
  }
  public XmlView getView()
  {
    throw new UnsupportedOperationException("XmlGui.getView");
  }
  protected void handleHidden()
  {
    throw new UnsupportedOperationException("XmlGui.handleHidden");
  }
  protected void handleModelChangeEvent(XmlModelEvent a0)
  {
    throw new UnsupportedOperationException("XmlGui.handleModelChangeEvent");
  }
  protected void handleShown()
  {
    throw new UnsupportedOperationException("XmlGui.handleShown");
  }
  public void hidden()
  {
    throw new UnsupportedOperationException("XmlGui.hidden");
  }
  public boolean isShown()
  {
    throw new UnsupportedOperationException("XmlGui.isShown");
  }
  public boolean isUserEditable()
  {
    throw new UnsupportedOperationException("XmlGui.isUserEditable");
  }
  public void shown()
  {
    throw new UnsupportedOperationException("XmlGui.shown");
  }

  public static class GuiActionProxy extends javax.swing.AbstractAction
  {
    public GuiActionProxy()
    {
    }
    public GuiActionProxy(BaseExplorerGui a0, Action a1)
    {
    }
    public boolean isEnabled()
    {
      throw new UnsupportedOperationException();
    }
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
      throw new UnsupportedOperationException();
    }
    public GuiXmlContext getGuiContext()
    {
      throw new UnsupportedOperationException("GuiActionProxy.getGuiContext");
    }
  }
}
