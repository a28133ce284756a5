/* Part of the stand-in for oracle.bali.xml.gui.base: helpers shared by the base GUIs (not an API of the original). */
package oracle.bali.xml.gui.base;

import java.util.Collections;
import java.util.List;
import oracle.bali.xml.model.AbstractModel;

/**
 * Helpers shared by the base GUIs.
 */
public final class BaseGuiUtils
{
  /**
   * Returns the messages (Issues) of the model behind a view or model, in
   * document order. Call under the read lock.
   */
  public static List<Object> getMessages(AbstractModel model)
  {
    // TODO(model API): the model's message list
    return Collections.emptyList();
  }

  private BaseGuiUtils()
  {
  }
}
