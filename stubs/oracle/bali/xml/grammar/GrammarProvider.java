/* Stand-in for oracle.bali.xml.grammar.GrammarProvider (source of grammars by namespace). */
package oracle.bali.xml.grammar;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Gives the grammars known to a document or context, one per namespace.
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
   * Adds a listener told, on the thread that changed them, when the
   * provider's grammars change (a schema was added).  Held weakly: the
   * caller keeps it referenced while it listens.
   */
  public void addChangeListener(ChangeListener listener)
  {
    _listeners.add(new WeakReference<ChangeListener>(listener));
  }

  /** Removes a listener. */
  public void removeChangeListener(ChangeListener listener)
  {
    for (WeakReference<ChangeListener> r : _listeners)
    {
      if (r.get() == null || r.get() == listener)
        _listeners.remove(r);
    }
  }

  /** Tells the listeners that the grammars changed. */
  protected void fireGrammarsChanged()
  {
    ChangeEvent event = new ChangeEvent(this);
    for (WeakReference<ChangeListener> r : _listeners)
    {
      ChangeListener l = r.get();
      if (l == null)
        _listeners.remove(r);
      else
        l.stateChanged(event);
    }
  }

  private final List<WeakReference<ChangeListener>> _listeners =
    new CopyOnWriteArrayList<WeakReference<ChangeListener>>();
}
