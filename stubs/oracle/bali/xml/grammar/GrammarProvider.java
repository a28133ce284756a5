/* Stand-in for oracle.bali.xml.grammar.GrammarProvider (source of grammars by namespace). */
package oracle.bali.xml.grammar;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Gives the grammars known to a document or context, one per namespace,
 * and tells its listeners when grammars are added.
 */
public abstract class GrammarProvider
{
  /**
   * Returns the grammar of a namespace.
   * @param namespace the target namespace, null (or "") for no namespace
   * @return the grammar, or null when none is known
   */
  public abstract Grammar getGrammarForNamespace(String namespace);

  /** Returns all known grammars. */
  public abstract Collection<Grammar> getGrammars();

  /**
   * Registers a listener told, on the thread that adds them, when grammars
   * are added. The provider holds it weakly: the registrant keeps it.
   */
  public void addChangeListener(ChangeListener listener)
  {
    synchronized (_listeners)
    {
      _listeners.add(listener);
    }
  }

  /** Unregisters a listener. */
  public void removeChangeListener(ChangeListener listener)
  {
    synchronized (_listeners)
    {
      _listeners.remove(listener);
    }
  }

  /** Tells the listeners that the grammars changed. */
  protected void fireGrammarsChanged()
  {
    ChangeListener[] listeners;
    synchronized (_listeners)
    {
      listeners = _listeners.toArray(new ChangeListener[0]);
    }
    ChangeEvent event = new ChangeEvent(this);
    for (ChangeListener l : listeners)
      l.stateChanged(event);
  }

  private final Set<ChangeListener> _listeners =
    Collections.newSetFromMap(new WeakHashMap<ChangeListener, Boolean>());
}
