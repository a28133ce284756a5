/* Stand-in (skeleton): oracle.javatools.editor.BasicEditorPane, written from how this project calls it. */
package oracle.javatools.editor;

import javax.swing.text.JTextComponent;
import oracle.bali.xml.editor.insight.XMLCompletionInsightProvider;
import oracle.javatools.editor.gutter.LineGutterPlugin;
import oracle.javatools.editor.insight.AbstractInsight;
import oracle.javatools.editor.plugins.BraceMatchingPlugin;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.javatools.editor.plugins.StatusBarPlugin;

public class BasicEditorPane extends JTextComponent
{
  public BasicEditorPane()
  {
  }
  public void addCharacterTypedListener(CharacterTypedListener a0)
  {
    throw new UnsupportedOperationException("BasicEditorPane.addCharacterTypedListener");
  }
  public void addPopupManager(PopupManager a0)
  {
    throw new UnsupportedOperationException("BasicEditorPane.addPopupManager");
  }
  public void beginEdit(EditDescriptor a0)
  {
    throw new UnsupportedOperationException("BasicEditorPane.beginEdit");
  }
  public void beginNavigation()
  {
    throw new UnsupportedOperationException("BasicEditorPane.beginNavigation");
  }
  public void deinstallPlugin(XMLCompletionInsightProvider a0)
  {
    throw new UnsupportedOperationException("BasicEditorPane.deinstallPlugin");
  }
  public void deinstallPlugin(AbstractInsight a0)
  {
    throw new UnsupportedOperationException("BasicEditorPane.deinstallPlugin");
  }
  public void endEdit()
  {
    throw new UnsupportedOperationException("BasicEditorPane.endEdit");
  }
  public void endNavigation()
  {
    throw new UnsupportedOperationException("BasicEditorPane.endNavigation");
  }
  public ActionInvoker getActionInvoker()
  {
    throw new UnsupportedOperationException("BasicEditorPane.getActionInvoker");
  }
  public Object getProperty(String a0)
  {
    throw new UnsupportedOperationException("BasicEditorPane.getProperty");
  }
  public void installPlugin(XMLCompletionInsightProvider a0)
  {
    throw new UnsupportedOperationException("BasicEditorPane.installPlugin");
  }
  public void installPlugin(LineGutterPlugin a0)
  {
    throw new UnsupportedOperationException("BasicEditorPane.installPlugin");
  }
  public void installPlugin(AbstractInsight a0)
  {
    throw new UnsupportedOperationException("BasicEditorPane.installPlugin");
  }
  public void installPlugin(BraceMatchingPlugin a0)
  {
    throw new UnsupportedOperationException("BasicEditorPane.installPlugin");
  }
  public void installPlugin(EditorPlugin a0)
  {
    throw new UnsupportedOperationException("BasicEditorPane.installPlugin");
  }
  public void installPlugin(StatusBarPlugin a0)
  {
    throw new UnsupportedOperationException("BasicEditorPane.installPlugin");
  }
  public void moveCaretPositionCenter(int a0)
  {
    throw new UnsupportedOperationException("BasicEditorPane.moveCaretPositionCenter");
  }
  public void putProperty(String a0, EditorPlugin a1)
  {
    throw new UnsupportedOperationException("BasicEditorPane.putProperty");
  }
  public void removeCharacterTypedListener(CharacterTypedListener a0)
  {
    throw new UnsupportedOperationException("BasicEditorPane.removeCharacterTypedListener");
  }
  public void setCaretPositionCenter(int a0)
  {
    throw new UnsupportedOperationException("BasicEditorPane.setCaretPositionCenter");
  }
  public void setLanguageSupport(String a0)
  {
    throw new UnsupportedOperationException("BasicEditorPane.setLanguageSupport");
  }
}
