package oracle.bali.xml.gui.swing.util;

import java.text.Collator;
import java.util.Comparator;

import javax.swing.Action;

/**
 * Compares two actions by name - names are stored by Action.NAME property.
 */
public class ActionComparator implements Comparator {
    /**
     * Creates a new ActionComparator that compares localized names of two
     * actions.
     */
    public ActionComparator() {
        this(null);
    }

    /**
     * Creates a new ActionComparator that compares names of two
     * actions.
     * @param c the collator used for comparisons; the default collator if null.
     */
    public ActionComparator(Collator c) {
        // A null collator falls back to the default-locale collator, so ordering follows locale
        // rules rather than raw char values.
        if ( c == null ) c = Collator.getInstance();
        _collator = c;
    }

    /**
     * Compares the names of two menu actions, where o1 and o2 are assumed to
     * be an {@link Action}.  Actions without a name sort after named ones,
     * and non-actions sort after actions.
     *
     * @param o1 Menu action to compare to o2.
     * @param o2 Menu action to compare to o1.
     * @return 0 if the names are identical, < 0 if o1 precedes o2 and > 0 if o2
     * precedes o1.
     */
     @SuppressWarnings("unchecked")
     public int compare(Object o1, Object o2) {
        if (o1 instanceof Action && o2 instanceof Action) {
            Action a1 = (Action) o1;
            Action a2 = (Action) o2;
            Object s1 = a1.getValue(Action.NAME);
            Object s2 = a2.getValue(Action.NAME);

            // The same reference, including both names null, counts as equal.
            if (s1 == s2) {
                return 0;
            } else if (s1 != null && s2 != null) {
                // Names are compared through toString, so non-String NAME values are accepted.
                return _collator.compare(s1.toString(), s2.toString());
            } else if (s1 != null) {
                return -1;
            } else {
                return 1;
            }
        } else if (o1 instanceof Action) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * Returns true for all objects of type ActionComparator.
     * @param obj  the reference object with which to compare.
     * @return true if the object is an ActionComparator.
     */
    public boolean equals(Object obj) {
        // Equality ignores the collator, so comparators built with different collators still
        // compare equal.
        return (obj instanceof ActionComparator);
    }

    private Collator _collator;
}
