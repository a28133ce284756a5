package oracle.bali.xml.gui.demo;

import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.util.AbstractTextSelectionSynchronizer;
import oracle.javatools.editor.BasicEditorPane;

/**
 * DemoTextSelectionSynchronizer controls the automatic updating of text
 * selection in a text editor.
 */
public class DemoTextSelectionSynchronizer extends AbstractTextSelectionSynchronizer
{
  /**
   * Create a DemoTextSelectionSynchronizer, which synchronizes text selection
   * in a BasicEditorPane with the selection in the GUI.
   * @param editor the BasicEditorPane associated with an XmlGui
   */
  public DemoTextSelectionSynchronizer(BasicEditorPane editor)
  {
    _editor = editor;
  }

  @Override
  public void syncTextSelection(XmlModel model, final int startOffset,
                                final int endOffset, Object arg) {
    // The navigation bracket is closed in a finally block, so it always ends even if a caret move
    // throws.
    _editor.beginNavigation();
    try {
      // Setting the caret to endOffset and then moving it to startOffset selects the range, with
      // the caret left at startOffset.
      _editor.setCaretPositionCenter(endOffset);
      _editor.moveCaretPositionCenter(startOffset);
    }
    finally {
      _editor.endNavigation();
    }
  }

  private final BasicEditorPane _editor;
}
