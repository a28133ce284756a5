/* Stand-in for oracle.javatools.editor.plugins.EditorPlugin: an add-on installed into a BasicEditorPane. */
package oracle.javatools.editor.plugins;

import java.beans.PropertyChangeListener;
import oracle.javatools.editor.BasicEditorPane;

/**
 * An editor add-on; the pane forwards its property changes to it.
 */
public interface EditorPlugin extends PropertyChangeListener
{
  /** Attaches the plugin to a pane. */
  void install(BasicEditorPane pane);

  /** Detaches the plugin from a pane. */
  void deinstall(BasicEditorPane pane);
}
