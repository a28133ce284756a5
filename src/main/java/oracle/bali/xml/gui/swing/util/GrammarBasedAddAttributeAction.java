/*
 * Builds the add-attribute dialog from the grammar of the chosen element: it resolves the
 * attribute wildcard of the element's complex type, derives the namespaces that wildcard admits,
 * and fills editable combo boxes for namespace, prefix and local name plus a value field.
 * createContent must run before any getter, because it stores the widgets and the namespace list
 * in fields. Choosing a namespace rebuilds the local-name and prefix choices from that namespace's
 * grammar. When the dialog is confirmed, the inherited flow calls validateContent and then reads
 * the getters to add the attribute.
 */
package oracle.bali.xml.gui.swing.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;
import oracle.bali.xml.grammar.util.TypeUtils;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.bali.xml.util.XmlNameUtils;

import org.w3c.dom.Element;

/**
 * Provides an action that adds an attribute to a selected element, offering
 * the namespaces and attributes allowed by the element's attribute wildcard.
 */
public class GrammarBasedAddAttributeAction extends AbstractAddAttributeAction {
    /**
     * Only passes its arguments up; the widget fields stay null until createContent runs.
     */
    public GrammarBasedAddAttributeAction(XmlContext context, XmlKey key, Element element) {
        super(context, key, element);
    }

    // Overriden to realize AbstractAddAttributeAction
    protected Component createContent() {
        // create the container for positioning all of the individual components.
        Container content = UIUtils.createLabelFieldContainer();

        // create labels for the various pieces of the dialog.
        String ns = getContext().getTranslatedString("ADDATTRIBUTE.NAMESPACE");
        // The translated string goes in whole; the shown text has the mnemonic stripped, and the
        // extracted key code becomes the displayed mnemonic, which moves focus to the component
        // set by setLabelFor below.
        JLabel namespaceLabel = new JLabel(StringUtils.stripMnemonic(ns));
        namespaceLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(ns));

        String ps = getContext().getTranslatedString("ADDATTRIBUTE.PREFIX");
        JLabel prefixLabel = new JLabel(StringUtils.stripMnemonic(ps));
        prefixLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(ps));

        String lns = getContext().getTranslatedString("ADDATTRIBUTE.LOCALNAME");
        JLabel localNameLabel = new JLabel(StringUtils.stripMnemonic(lns));
        localNameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(lns));

        String vs = getContext().getTranslatedString("ADDATTRIBUTE.VALUE");
        JLabel valueLabel = new JLabel(StringUtils.stripMnemonic(vs));
        valueLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(vs));

        // create the components used to enter data.
        JComboBox namespace = new JComboBox();
        namespace.setEditable(true);
        // Ties the label's mnemonic to this combo box; the other three labels are tied to their
        // own fields the same way.
        namespaceLabel.setLabelFor(namespace);

        JComboBox prefix = new JComboBox();
        prefix.setEditable(true);
        prefixLabel.setLabelFor(prefix);

        JComboBox localName = new JComboBox();
        localName.setEditable(true);
        localNameLabel.setLabelFor(localName);

        JTextField value = new JTextField();
        valueLabel.setLabelFor(value);

        // add all the stuff to the container and return it.
        content.add(namespaceLabel);
        // Components are added as label, then its field, for each of the four pairs; keep that
        // pairing when adding a new entry.
        content.add(namespace);
        content.add(prefixLabel);
        content.add(prefix);
        content.add(localNameLabel);
        content.add(localName);
        content.add(valueLabel);
        content.add(value);

        // store state so we can later access values when getting stuff.
        _namespace = namespace;
        // Only SELECTED events are handled, because a selection change also fires DESELECTED for
        // the old item, which would otherwise rebuild the dependent lists twice.
        _namespace.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        _namespaceChanged(_namespace.getSelectedIndex());    
                    }
                }
            });
        // These fields are what the getters and validateContent read later, so they must be set
        // before the dialog can be confirmed.
        _localName = localName;
        _prefix = prefix;
        _value = value;

        // set up the contents.
        _setNamespaceContents();

        return content;
    }

    // Overriden to realize AbstractAddAttributeAction
    protected String getNamespace() {
        // The combo shows display names rather than URIs, so a chosen index maps back through
        // _namespaces; -1 means the user typed text, which is returned as typed. Example:
        // _namespaces [A, B] and the second shown name picked gives index 1 and returns B.
        int index = _namespace.getSelectedIndex();
        if (index == -1) {
            return (String)_namespace.getSelectedItem();
        }
        
        return (String)_namespaces.get(index);
    }

    // Overriden to realize AbstractAddAttributeAction
    protected String getPrefix() {
        // Returns the selected or typed prefix; with an empty prefix list and nothing typed this
        // is null, and addAttribute then sets the attribute without a prefix.
        return (String)_prefix.getSelectedItem();
    }

    // Overriden to realize AbstractAddAttributeAction
    protected String getLocalName() {
        Object selectedItem = _localName.getSelectedItem();
        if (selectedItem == null) {
            return null;
        }

        // Listed items are LocalDisplayName objects whose toString is the display name, so the
        // real local name must come from the object; a typed entry arrives as plain text and is
        // used verbatim.
        if (selectedItem instanceof LocalDisplayName) {
            return ((LocalDisplayName)selectedItem).getLocalName();
        } else {
            return selectedItem.toString();
        }
    }

    // Overriden to realize AbstractAddAttributeAction
    protected String getValue() {
        return _value.getText();
    }

    // Overridden to realize AbstractAddAttributeAction
    protected void validateContent() throws Exception {
        // Checks run in order and the first failure throws; the base dialog shows that exception's
        // localized message and vetoes the close, leaving the dialog open.
        String namespace = getNamespace();
        if ("".equals(namespace)) {
            throw new IllegalArgumentException(getContext().getTranslatedString(
                    "ADDATTRIBUTE.NAMESPACE_ERROR"));
        }
        String localName = getLocalName();
        if (localName == null || "".equals(localName)) {
            throw new IllegalArgumentException(getContext().getTranslatedString(
                    "ADDATTRIBUTE.LOCALNAME_ERROR"));

        }
        // Syntax check of the local name, done before it is matched against the wildcard.
        XmlNameUtils.validateName(localName);

        // Validate the name against the wildcard.
        Wildcard w = _getWildCard();
        // On a mismatch the error message is formatted with the wildcard's name pattern so the
        // user sees which names are allowed.
        QualifiedName attrQName = QualifiedName.getQualifiedName(namespace, localName);
        if (!TypeUtils.wildcardAllowsName(w, attrQName)) {
            String errorMsg = getContext().getTranslatedString("ADDATRRIBUTE_PATTERN_ERROR");
            errorMsg = FastMessageFormat.formatMessage(errorMsg, w.getNamePattern().toString());
            throw new IllegalArgumentException(errorMsg);
        }
        // Finally the typed value is checked by the metadata resolver under the new attribute's
        // key, in the context of the target element.
        XmlKey key = ImmutableXmlKey.createAttributeKey(namespace, localName);
        XmlMetadataResolver resolver = getContext().getModel().getXmlMetadataResolver();
        resolver.validateValue(key, getElement(), getValue());
    }

    // Overridden to realize AbstractAddAttributeAction
    protected String getHelpID() {
        // Because this is non-null, the base class adds a Help button to the dialog and attaches
        // this id to the content.
        return "f1_xsdaddattribute_html";
    }

    /**
     * Fills the namespace combo, then calls _namespaceChanged directly so the local-name and
     * prefix lists match the entry selected initially, which is index 0 for a non-empty model and
     * -1 for an empty one.
     */
    private void _setNamespaceContents() {
        // each entry in the namespaces will have models for the various pieces.
        Wildcard w = _getWildCard();

        // _namespaces is kept parallel to the display model: entry i of the combo is the display
        // name of _namespaces.get(i), which getNamespace and _namespaceChanged depend on.
        List namespaces = getNamespaces(w, getContext(), getElement());
        _namespaces = namespaces;

        DefaultComboBoxModel model =
            new DefaultComboBoxModel(_getDisplayNames(_namespaces).toArray());
        _namespace.setModel(model);

        // NOTE: we need to sync up with the first entry in the model.
        _namespaceChanged(_namespace.getSelectedIndex());

        // The namespace is editable unless processing is strict (0), or the
        // processing rule is 1 with a namespace list (variety 2).
        if (w.getProcessingRule() != 0
                && (w.getProcessingRule() != 1
                    || w.getVariety() != 2)) {
            // Example: processing rule 1 with variety 2 makes the namespace fixed to the listed
            // choices, while any rule other than 0 and 1 leaves it editable whatever the variety.
            _namespace.setEditable(true);
        } else {
            _namespace.setEditable(false);
        }

        // Under strict processing only the listed local names may be chosen.
        if (w.getProcessingRule() == 0) {
            // A non-editable combo restricts input to the list, so getLocalName then yields a
            // listed local name or null.
            _localName.setEditable(false);
        } else {
            _localName.setEditable(true);
        }
    }

    /**
     * Resolves the key given at construction on every call; only an element definition whose type
     * is complex yields a wildcard, and any other component, or none, gives null.
     */
    private Wildcard _getWildCard() {
        XmlKey myKey = getKey();
        XmlMetadataResolver resolver = getContext().getModel().getXmlMetadataResolver();
        GrammarComponent gc = resolver.getGrammarComponent(myKey);
        
        if (gc instanceof ElementDef) {
            ElementDef ed = (ElementDef) gc;
            Type type = ed.getType();
            if (type instanceof ComplexType) {
                ComplexType ct = (ComplexType) type;
                return ct.getAttributeWildcard();
            }
        }
        
        return null;
    }

    // Package-private so other classes in this package can share it.
    static List getNamespaces(Wildcard w, XmlContext context, Element element) {
        // The model read lock is held while grammars and the element's attributes are scanned, and
        // finally releases it even if a lookup throws.
        context.getModel().acquireReadLock();
        try {
            List namespaces;

            if (w != null) {
                // Starts from the immutable empty list so a variety outside the handled cases
                // returns an empty result.
                namespaces = Collections.EMPTY_LIST;

                // Fill in the namespace list according to the wildcard variety.
                switch(w.getVariety()) {
                    case 0:
                    case 1:
                        // Varieties 0 and 1 both start from every grammar namespace with an
                        // attribute not yet on the element; variety 1 also drops the wildcard's
                        // target namespace. Example: grammars for A and B with B as target give
                        // [A]. Removing is allowed because _findNamespaces returns a fresh
                        // ArrayList.
                        namespaces = _findNamespaces(context, element);
                        if (w.getVariety() == 1
                                && namespaces.contains(w.getTargetNamespace())) {
                            namespaces.remove(w.getTargetNamespace());
                        }
                        break;

                    case 2:
                        namespaces = _filterNamespaces(w, context, element);
                        break;

                    default:
                        break;
                }
                
                return namespaces;
            } else {
                return Collections.EMPTY_LIST;
            }
        } finally {
            context.getModel().releaseReadLock();
        }
    }

    /**
     * Keeps the order of the wildcard's constraint list. Under processing rule 1 every listed
     * namespace is kept; otherwise a namespace is kept only if it has a grammar defining at least
     * one attribute the element lacks. Example: list [A, B] where B has no grammar gives [A].
     */
    private static List _filterNamespaces(Wildcard w, XmlContext context, Element element) {
        List list = w.getNamespaceConstraintList();
        List l = new ArrayList();

        for (int i = 0; i < list.size(); ++i) {
            String namespace = (String)list.get(i);
            
            if (w.getProcessingRule() == 1) {
                l.add(namespace);
            } else {
                GrammarProvider gp = context.getGrammarProvider();
                Grammar g = gp.getGrammarForNamespace(namespace);
                
                if (g != null) {
                    Collection attributes = g.getAttributeDefs();
                    for (Iterator iter = attributes.iterator(); iter.hasNext(); ) {
                        AttributeDef attr = (AttributeDef)iter.next();
                        if (!element.hasAttributeNS(attr.getTargetNamespace(), 
                                attr.getName())) {
                            l.add(namespace);
                            // One unused attribute is enough, so each namespace is added at most
                            // once.
                            break;
                        }
                    }
                }
            }
        }
        
        return l;
    }

    /**
     * Rebuilds the local-name and prefix models from the grammar of the chosen namespace under the
     * model read lock; index -1 looks up a null namespace, and if no grammar is found both lists
     * stay empty and the prefix combo keeps its editability.
     */
    private void _namespaceChanged(int index) {
        XmlContext context = getContext();        
        context.getModel().acquireReadLock();
        
        try {
            String namespace;
            if (index == -1) {
                namespace = null;
            } else {
                namespace = (String)_namespaces.get(index);
            }

            // The shared empty list marks that nothing has been added yet; it is swapped for an
            // ArrayList on first use because the empty list cannot take additions.
            List localNameList = Collections.EMPTY_LIST;
            List prefixList = Collections.EMPTY_LIST;

            GrammarProvider gp = context.getGrammarProvider();
            Grammar g = gp.getGrammarForNamespace(namespace);
            if (g != null) {
                Collection attributes = g.getAttributeDefs();
                Iterator i = attributes.iterator();
                while (i.hasNext()) {
                    AttributeDef attr = (AttributeDef)i.next();
                    
                    if (localNameList == Collections.EMPTY_LIST) {
                        localNameList = new ArrayList(attributes.size());
                    }
                    
                    // Attributes already on the element are skipped, so only new ones are offered.
                    if (!getElement().hasAttributeNS(
                            attr.getTargetNamespace(), attr.getName())) {
                        localNameList.add(attr);
                    }
                }
                
                // If a non-empty prefix for the grammar's namespace is found for the element, it
                // becomes the only choice and the prefix combo is locked; otherwise the resolver's
                // preferred prefix, when non-empty, is offered and the combo stays editable.
                String filePrefix = DomUtils.lookupPrefix(g.getTargetNamespace(),
                        getElement());
                boolean foundPrefixInFile =
                    filePrefix != null && !"".equals(filePrefix);
                
                if (foundPrefixInFile) {
                    if (prefixList == Collections.EMPTY_LIST) {
                        prefixList = new ArrayList();
                    }
                    prefixList.add(filePrefix);
                }
 
                if (!foundPrefixInFile) {
                    XmlKey namespaceKey = ImmutableXmlKey.createNamespaceKey(
                            g.getTargetNamespace());
                    XmlMetadataResolver resolver =
                        getContext().getModel().getXmlMetadataResolver();
                    String preferredPrefix = resolver.getPreferredPrefix(namespaceKey);
                    if (preferredPrefix != null && !"".equals(preferredPrefix)) {
                        if (prefixList == Collections.EMPTY_LIST) {
                            prefixList = new ArrayList();
                        }
                        if (!prefixList.contains(preferredPrefix)) {
                            prefixList.add(preferredPrefix);
                        }
                    }
                }

                _prefix.setEditable(!foundPrefixInFile);
            }
            
            // Both models are replaced rather than updated, so any earlier choice is dropped and
            // the first entry, if any, becomes selected.
            List localDisplayNamesList = _getLocalDisplayNames(localNameList);
            DefaultComboBoxModel localNameModel =
                new DefaultComboBoxModel(localDisplayNamesList.toArray());
            _localName.setModel(localNameModel);
        
            DefaultComboBoxModel prefixModel =
                new DefaultComboBoxModel(prefixList.toArray());
            _prefix.setModel(prefixModel);
        } finally {
            context.getModel().releaseReadLock();
        }
    }

    /**
     * Pairs each attribute's short display name from the resolver with its raw name, then sorts by
     * display name; the LocalDisplayName built with empty strings serves only as the comparator.
     */
    private List _getLocalDisplayNames(List list) {
        XmlMetadataResolver resolver =
            getContext().getModel().getXmlMetadataResolver();

        List l = new ArrayList(list.size());
        for (Iterator i = list.iterator(); i.hasNext(); ) {
            AttributeDef attr = (AttributeDef)i.next();
            XmlKey key = ImmutableXmlKey.createAttributeKey(attr.getQualifiedName());
            l.add(new LocalDisplayName(resolver.getShortDisplayName(key), attr.getName()));
        }
        
        // sort the list.
        Collections.sort(l, new LocalDisplayName("", ""));
        
        return l;
    }

    /**
     * Keeps the input order without sorting, because positions must match _namespaces for index
     * lookups.
     */
    private List _getDisplayNames(List list) {
        XmlMetadataResolver resolver =
            getContext().getModel().getXmlMetadataResolver();
        List l = new ArrayList(list.size());
        for (Iterator i = list.iterator(); i.hasNext(); ) {
            String ns = (String)i.next();
            XmlKey key = ImmutableXmlKey.createNamespaceKey(ns);
            l.add(resolver.getShortDisplayName(key));
        }

        return l;
    }

    /**
     * Returns a new mutable list in the order the provider yields grammars, one entry per grammar
     * that still has an attribute the element lacks.
     */
    private static List _findNamespaces(XmlContext context, Element element) {
        ArrayList namespaces = new ArrayList();

        // Go through all the grammars; if a grammar has an attribute def
        // that is not yet set on this element, add its namespace to the list.
        GrammarProvider gp = context.getGrammarProvider();
        Collection grammars = gp.getGrammars();
        for (Iterator iter = grammars.iterator(); iter.hasNext(); ) {
            Grammar g = (Grammar)iter.next();
            Collection defs = g.getAttributeDefs();
            for (Iterator defIter = defs.iterator(); defIter.hasNext(); ) {
                AttributeDef ad = (AttributeDef) defIter.next();
                if (!element.hasAttributeNS(
                        ad.getTargetNamespace(), ad.getName())) {
                    namespaces.add(g.getTargetNamespace());
                    break;
                }
            }
        }
        
        return namespaces;
    }

    // Inner Classes /////////////////////////////////////////////////////////

    private static class LocalDisplayName implements Comparator {
        /**
         * Combo item whose toString returns the display name, so the combo shows that text while
         * getLocalName reads the raw name.
         */
        public LocalDisplayName(String displayName, String localName) {
            _displayName = displayName;
            _localName = localName;
        }

        public String getDisplayName() {
            return _displayName;
        }

        public String getLocalName() {
            return _localName;
        }

        public String toString() {
            return _displayName;
        }

        /**
         * The collator is created on first compare and reused; only display names are compared, so
         * two items with equal display names tie whatever their local names.
         */
        public int compare(Object o1, Object o2) {
            if (_collator == null) {
                _collator = Collator.getInstance();
            }
            return _collator.compare(
                    ((LocalDisplayName)o1).getDisplayName(),
                    ((LocalDisplayName)o2).getDisplayName());
        }

        private final String _displayName;
        private final String _localName;
        private Collator _collator;
    }

    /**
     * Widgets stored by createContent; they are null before it runs.
     */
    private JTextField _value;
    private JComboBox _namespace;
    private JComboBox _localName;
    private JComboBox _prefix;
    /**
     * Namespace URIs in the same order as the namespace combo's entries, set by
     * _setNamespaceContents.
     */
    private List _namespaces;
}
