/* Part of the stand-in for oracle.bali.xml.gui.base: helpers shared by the base GUIs (not an API of the original). */
package oracle.bali.xml.gui.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.message.XmlModelMessage;
import oracle.javatools.status.Issue;
import org.w3c.dom.Node;

/**
 * Helpers shared by the base GUIs: the model's messages, mnemonic stripping.
 */
public final class BaseGuiUtils
{
  /**
   * Returns the messages (Issues) of the model behind a view or model, in
   * document order. Call under the read lock.
   */
  public static List<Object> getMessages(AbstractModel model)
  {
    List<?> messages = (model == null) ? null : model.getMessages();
    return (messages == null) ? Collections.<Object>emptyList() : new ArrayList<Object>(messages);
  }

  /** Returns the messages of a model about one node. Call under the read lock. */
  public static List<Object> getMessages(AbstractModel model, Node node)
  {
    List<Object> list = new ArrayList<Object>();
    for (Object m : getMessages(model))
    {
      if (node != null && node == getMessageNode(m))
        list.add(m);
    }
    return list;
  }

  /** Returns the node a message is about, or null. */
  public static Node getMessageNode(Object message)
  {
    return (message instanceof XmlModelMessage) ? ((XmlModelMessage)message).getNode() : null;
  }

  /** Returns true for a message of error severity. */
  public static boolean isError(Object message)
  {
    if (message instanceof XmlModelMessage)
      return ((XmlModelMessage)message).isError();
    return message instanceof Issue;
  }

  /** Returns true for a message of warning severity. */
  public static boolean isWarning(Object message)
  {
    return (message instanceof XmlModelMessage) && !((XmlModelMessage)message).isError();
  }

  /** Returns the text of a message. */
  public static String getMessageText(Object message)
  {
    return (message instanceof Issue) ? ((Issue)message).getMessage() :
                                        String.valueOf(message);
  }

  /**
   * Removes the mnemonic marker of a bundle text: "Insert &amp;Inside" gives
   * "Insert Inside", "&amp;&amp;" gives "&amp;".
   */
  public static String stripMnemonic(String text)
  {
    if (text == null)
      return null;
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (c == '&' && i + 1 < text.length())
      {
        c = text.charAt(++i);
      }
      sb.append(c);
    }
    return sb.toString();
  }

  private BaseGuiUtils()
  {
  }
}
