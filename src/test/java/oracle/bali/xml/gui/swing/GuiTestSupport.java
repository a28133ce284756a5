package oracle.bali.xml.gui.swing;

import java.io.File;

import oracle.bali.xml.gui.demo.DemoContextFixture;
import oracle.bali.xml.gui.demo.DemoXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.task.NonDomMutationTransactionTask;
import org.w3c.dom.Node;

/** The fixture with the shop schema of the GUI tests, and their selection helper. */
public final class GuiTestSupport extends DemoContextFixture
{
  private GuiTestSupport()
  {
  }

  /** Copies shop.xsd and the named document into dir and opens the document. */
  public static DemoXmlContext open(File dir, String document) throws Exception
  {
    return open(copy(GuiTestSupport.class, dir, document, "shop.xsd"));
  }

  /** Selects a node of a model (selection and cursor inside it) in one selection change. */
  public static void select(AbstractModel model, final Node node)
  {
    // Both changes run in one transaction, so listeners see one selection change instead of two.
    new NonDomMutationTransactionTask()
    {
      protected void performTask(AbstractModel m)
      {
        m.getSelection().set(node);
        // The cursor goes inside the node, or right after it where nothing can go inside.
        m.getSelection().setCursorLocation(
          oracle.bali.xml.dom.position.DomPositionFactory.createInsideOrAfterPosition(node));
      }
    }.run(model);
  }
}
