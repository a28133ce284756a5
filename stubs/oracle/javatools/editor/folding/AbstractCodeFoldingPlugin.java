/* Stand-in for oracle.javatools.editor.folding.AbstractCodeFoldingPlugin: installs code folding (model, document hooks, margin) into a pane. */
package oracle.javatools.editor.folding;

import java.beans.PropertyChangeEvent;
import javax.swing.text.Document;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.plugins.EditorPlugin;

/**
 * Code folding for a pane, when EditorProperties "code-folding-enabled" is
 * set: the provider's model for each document the pane shows, the
 * subclass's pre/post listener on that document, and (with
 * "code-folding-margin-visible") a margin of fold handles, put as pane
 * property "code-folding-margin" for the host to lay out.
 */
public abstract class AbstractCodeFoldingPlugin implements EditorPlugin
{
  /** Creates the provider of the folding models. */
  protected abstract CodeFoldingProvider createProvider();

  /** Creates the listener to hang on each document (it keeps the model in step with edits). */
  protected abstract BasicDocument.PrePostDocumentListener createPrePostDocumentListener();

  /** Returns the model of the current document, or null. */
  public CodeFoldingModel getModel()
  {
    return _model;
  }

  public void install(BasicEditorPane pane)
  {
    EditorProperties props = EditorProperties.getProperties();
    if (!props.getBooleanProperty("code-folding-enabled"))
    {
      return;
    }
    _pane = pane;
    _provider = createProvider();
    _prePost = createPrePostDocumentListener();
    _attach(pane.getDocument());
    if (props.getBooleanProperty("code-folding-margin-visible"))
    {
      pane.putProperty("code-folding-margin", new CodeFoldingMargin(pane));
    }
  }

  public void deinstall(BasicEditorPane pane)
  {
    if (_pane == pane)
    {
      _detach();
      pane.putProperty("code-folding-margin", null);
      _pane = null;
    }
  }

  /** Makes a new model when the pane shows another document. */
  public void propertyChange(PropertyChangeEvent evt)
  {
    if (_pane != null && "document".equals(evt.getPropertyName()))
    {
      _detach();
      _attach((Document)evt.getNewValue());
    }
  }

  private void _attach(Document doc)
  {
    if (!(doc instanceof BasicDocument))
    {
      return;
    }
    _document = (BasicDocument)doc;
    _model = _provider.createModel(_pane);
    _document.addPrePostDocumentListener(_prePost);
    _pane.setCodeFoldingModel(_model);
  }

  private void _detach()
  {
    if (_document != null)
    {
      _document.removePrePostDocumentListener(_prePost);
    }
    _document = null;
    _model = null;
    _pane.setCodeFoldingModel(null);
  }

  private BasicEditorPane _pane;
  private CodeFoldingProvider _provider;
  private BasicDocument.PrePostDocumentListener _prePost;
  private BasicDocument _document;
  private CodeFoldingModel _model;
}
