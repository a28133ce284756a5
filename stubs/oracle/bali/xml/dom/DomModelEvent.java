/* Stand-in for oracle.bali.xml.dom.DomModelEvent: what changed in a DomModel. */
package oracle.bali.xml.dom;

import java.util.Collections;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Set;

/**
 * An event of a {@link DomModel}. Properties: {@link #TEXT_BUFFER_MODIFIED}
 * (the text changed, a reparse is coming), {@link #DOCUMENT_REPARSED} (the
 * DOM was brought in line with the text).
 */
public class DomModelEvent extends EventObject
{
  /** The text was edited outside the model; a reparse follows. */
  public static final String TEXT_BUFFER_MODIFIED = "textBufferModified";
  /** The DOM was re-parsed from the text. */
  public static final String DOCUMENT_REPARSED = "documentReparsed";

  /** Creates an event naming the changed properties. */
  public DomModelEvent(DomModel source, String... properties)
  {
    super(source);
    Set<String> set = new HashSet<String>();
    Collections.addAll(set, properties);
    _properties = Collections.unmodifiableSet(set);
  }

  /** True when the event carries the named property change. */
  public boolean containsPropertyChange(String property)
  {
    return _properties.contains(property);
  }

  private final Set<String> _properties;
}
