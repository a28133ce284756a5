/*
 * Adds XML code folding to the editor. The plugin acts as its own folding provider and as its own
 * pre/post document listener, and it creates an XmlCodeFoldingModel for each editor pane. Before a
 * document change is applied, preNotify forwards the event to that model so the model can track
 * offsets ahead of the reparse. Insert and remove callbacks, post notifications and property
 * events do nothing, and no popup menu is offered.
 */
package oracle.bali.xml.gui.swing.ceditor.folding;

import java.beans.PropertyChangeEvent;

import javax.swing.JPopupMenu;
import javax.swing.event.DocumentEvent;

import oracle.bali.xml.gui.swing.ceditor.SwingXmlCodeEditorGui;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.folding.AbstractCodeFoldingPlugin;
import oracle.javatools.editor.folding.CodeFoldingModel;
import oracle.javatools.editor.folding.CodeFoldingProvider;

public class XmlCodeFoldingPlugin
  extends AbstractCodeFoldingPlugin
  implements CodeFoldingProvider, BasicDocument.PrePostDocumentListener
{
  public XmlCodeFoldingPlugin(
    SwingXmlCodeEditorGui gui)
  {
    super();

    // The GUI is kept so that each model created later can reach the view and its DOM model.
    _gui = gui;
  }

  //---------- BEGIN: override AbstractCodeFoldingPlugin methods ----------

  protected CodeFoldingProvider createProvider()
  {
    return this;
  }

  //---------- END: override AbstractCodeFoldingPlugin methods ----------

  //---------- BEGIN: implement CodeFoldingProvider methods ----------

  public CodeFoldingModel createModel(
    BasicEditorPane pane)
  {
    // This cast requires the pane's document to be a BasicDocument.
    BasicDocument doc = (BasicDocument) pane.getDocument();

    return new XmlCodeFoldingModel(_gui, doc);
  }

  public void insertUpdate(
    CodeFoldingModel model,
    int offset,
    int length)
  {
    // handled in preNotify()
  }

  public void removeUpdate(
    CodeFoldingModel model,
    int offset,
    int length)
  {
    // handled in preNotify()
  }

  public JPopupMenu getPopupMenu()
  {
    // Returning null means no folding popup menu is supplied.
    return null;
  }

  //---------- END: implement CodeFoldingProvider methods ----------

  //---------- BEGIN: override AbstractCodeFoldingPlugin methods ----------

  protected BasicDocument.PrePostDocumentListener createPrePostDocumentListener()
  {
    return this;
  }

  //---------- END: override AbstractCodeFoldingPlugin methods ----------

  //---------- BEGIN: implement BasicDocument.PrePostDocumentListener ----------

  public void preNotify(DocumentEvent event)
  {
    // When no model is set or the model is of another type, the event is ignored.
    CodeFoldingModel model = getModel();

    if (model instanceof XmlCodeFoldingModel)
    {
      ((XmlCodeFoldingModel)model).__preNotify(event);
    }
  }

  public void postNotify(DocumentEvent event)
  {
  }

  public void preNotify(PropertyChangeEvent event)
  {
  }

  public void postNotify(PropertyChangeEvent event)
  {
  }

  //---------- END: implement BasicDocument.PrePostDocumentListener ----------


  private final SwingXmlCodeEditorGui _gui;
}
