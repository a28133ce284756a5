/* Stand-in for oracle.bali.xml.gui.base.ceditor.BaseXmlCodeEditorGui (toolkit-neutral base of the XML_CODE_EDITOR GUI). */
package oracle.bali.xml.gui.base.ceditor;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlView;

/**
 * Base of the code editor GUIs. The code editor is the text of the
 * context's document; a toolkit subclass supplies the editor plugins
 * (completion, tooltips, end tags, folding) that the program installs on
 * its editor pane. The view is the one for XML_CODE_EDITOR.
 */
public class BaseXmlCodeEditorGui extends XmlGui
{
  /** Creates the GUI for a view. */
  public BaseXmlCodeEditorGui(XmlView view)
  {
    super(view);
  }
}
