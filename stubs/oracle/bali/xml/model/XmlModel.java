/* Stand-in for oracle.bali.xml.model.XmlModel: the model of one XML document (DOM, selection, transactions, events). */
package oracle.bali.xml.model;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.dom.DomModelEvent;
import oracle.bali.xml.dom.DomModelListener;
import oracle.bali.xml.dom.DomTransactionEdit;
import oracle.bali.xml.dom.impl.ModelLock;
import oracle.bali.xml.dom.impl.MutationTracker;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.traversal.DocumentTreeTraversal;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.instance.XmlInstanceGrammarProvider;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.event.XmlModelListener;
import oracle.bali.xml.model.message.XmlModelMessage;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.bali.xml.model.task.NonDomMutationTransactionTask;
import oracle.bali.xml.share.PropertyChange;
import oracle.bali.xml.util.NodeCreator;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

/**
 * The model of one XML document, bound to a context by
 * {@link XmlContext#setModel}: the context's text is parsed into a DOM
 * ({@link DomModel}); text edits re-parse it (on the event thread after the
 * edit, or when a reader takes the lock); transactions change the DOM and
 * write the changed text back as one named undoable edit. Listeners get one
 * {@link XmlModelEvent} per transaction or re-parse, on the thread that made
 * it, after the locks are released.
 */
public class XmlModel extends AbstractModel
{
  /** Creates a model without metadata. */
  public XmlModel()
  {
    _selection = new Selection(this);
  }

  /** Creates a model with a metadata provider (always null in this program, so not kept). */
  public XmlModel(MetadataProvider provider)
  {
    this();
  }

  @Override
  public XmlModel getBaseModel()
  {
    return this;
  }

  @Override
  public XmlContext getContext()
  {
    return _context;
  }

  @Override
  public DomModel getDomModel()
  {
    return _dom;
  }

  @Override
  public Selection getSelection()
  {
    return _selection;
  }

  @Override
  public synchronized XmlMetadataResolver getXmlMetadataResolver()
  {
    if (_resolver == null)
      _resolver = new XmlMetadataResolver(this);
    return _resolver;
  }

  @Override
  public boolean isDocumentValid()
  {
    return _valid;
  }

  /** True when the context's text buffer is read-only. */
  @Override
  public boolean isReadOnly()
  {
    XmlContext c = _context;
    try
    {
      return c != null && c.getTextBuffer() != null && c.getTextBuffer().isReadOnly();
    }
    catch (RuntimeException e)
    {
      return false;
    }
  }

  @Override
  public List<XmlModelMessage> getMessages()
  {
    return _messages;
  }

  /** The whitespace handler formatting inserted nodes. */
  public Object getWhitespaceHandler()
  {
    return _whitespace;
  }

  @Override
  public void acquireReadLock()
  {
    reparseIfNeeded();
    lock().readLock();
  }

  @Override
  public void releaseReadLock()
  {
    lock().readUnlock();
  }

  /** Adds a listener; events come synchronously on the thread that committed or re-parsed. */
  public void addModelListener(XmlModelListener listener)
  {
    if (listener != null)
      _listeners.add(listener);
  }

  /** Removes a listener. */
  public void removeModelListener(XmlModelListener listener)
  {
    _listeners.remove(listener);
  }

  @Override
  public boolean isInModelDocumentHierarchy(Node node)
  {
    Document doc = getDocument();
    for (Node n = node; n != null;
         n = (n.getNodeType() == Node.ATTRIBUTE_NODE) ? ((Attr) n).getOwnerElement() : n.getParentNode())
    {
      if (n == doc)
        return true;
    }
    return false;
  }

  @Override
  public Node remapNode(Node node)
  {
    if (node == null || isInModelDocumentHierarchy(node))
      return node;
    return (_dom == null) ? null : _dom.getReplacement(node);
  }

  /** True while the current thread runs a transaction on this model. */
  public boolean isInTransaction()
  {
    return _txn != null && lock().isWriteLockedByCurrentThread();
  }

  /** The lock of this model (shared with its DomModel). */
  public ModelLock lock()
  {
    DomModel dom = _dom;
    return (dom != null) ? dom.getLock() : _ownLock;
  }

  /**
   * Brings the DOM in line with edited text, firing the event of the change;
   * does nothing when the current thread holds only a read lock.
   */
  public void reparseIfNeeded()
  {
    DomModel dom = _dom;
    if (dom == null || !dom.needsReparse())
      return;
    ModelLock lock = dom.getLock();
    if (lock.isHeldByCurrentThread() && !lock.isWriteLockedByCurrentThread())
      return;
    if (lock.isWriteLockedByCurrentThread() && _txn != null)
      return;
    XmlModelEvent event = new XmlModelEvent(this);
    event.setTextEdit(true);
    lock.writeLock();
    try
    {
      if (!dom.needsReparse())
        return;
      _reparseInto(dom, event);
    }
    catch (RuntimeException e)
    {
      getLogger().log(Level.WARNING, "reparse failed", e);
      return;
    }
    finally
    {
      lock.writeUnlock();
    }
    _fire(event);
  }

  //-------------------------------------------------------------------------
  // transactions (used by the task classes)

  /** Starts (or nests into) a transaction on the current thread: takes the write lock. */
  public void beginTransaction()
  {
    ModelLock lock = lock();
    lock.writeLock();
    Txn t = _txn;
    if (t != null)
    {
      t.levels.add(new TxnLevel(t.tracker == null ? 0 : t.tracker.getMarkCount(),
                             _selection.snapshot(), t.event.copyFor(this)));
      return;
    }
    t = new Txn();
    t.preEvent = new XmlModelEvent(this);
    if (_dom != null && _dom.needsReparse())
    {
      try
      {
        _reparseInto(_dom, t.preEvent);
      }
      catch (RuntimeException e)
      {
        getLogger().log(Level.WARNING, "reparse failed", e);
      }
    }
    t.event = new XmlModelEvent(this);
    t.tracker = (_dom != null) ? _dom.startTracking() : null;
    t.levels.add(new TxnLevel(0, _selection.snapshot(), null));
    _txn = t;
  }

  /**
   * Ends the innermost transaction level: commits the outermost one when ok
   * (writing the text, firing the edit and the event), else rolls the level back.
   * @param name the level's transaction name (the outermost non-null name wins)
   * @return true when the changes were kept
   */
  public boolean endTransaction(boolean ok, String name)
    throws XmlCommitException
  {
    Txn t = _txn;
    if (t == null || !lock().isWriteLockedByCurrentThread())
      throw new IllegalStateException("no transaction");
    TxnLevel level = t.levels.remove(t.levels.size() - 1);
    if (name != null)
    {
      if (t.levels.isEmpty() || t.name == null)
        t.name = name;
    }
    if (!t.levels.isEmpty())
    {
      if (!ok)
      {
        if (t.tracker != null)
          t.tracker.rollbackTo(level.mark);
        _selection.restore(level.selection);
        t.event = level.event;
      }
      lock().writeUnlock();
      return ok;
    }
    DomTransactionEdit edit = null;
    XmlCommitException failure = null;
    XmlModelEvent event = t.preEvent;
    try
    {
      if (!ok)
      {
        if (t.tracker != null)
        {
          t.tracker.rollback();
          t.tracker.stop();
        }
        _selection.restore(level.selection);
      }
      else
      {
        if (t.tracker != null && t.tracker.hasMutations())
        {
          _whitespace.formatInsertedNodes(new ArrayList<Node>(t.tracker.getInsertedNodes()), _dom);
          _selection.removeDetached();
          t.tracker.stop();
          String txnName = (t.name != null) ? t.name : getTranslatedString("DEFAULT_TRANSACTION_NAME");
          Set<Node> removed = new LinkedHashSet<Node>();
          for (Node n : t.tracker.getRemovedNodes())
          {
            if (!isInModelDocumentHierarchy(n))
              removed.add(n);
          }
          try
          {
            edit = _dom.commit(t.tracker, txnName);
            t.event.addDomChange(t.tracker.getChangeRoot(), removed);
          }
          catch (IllegalStateException e)
          {
            failure = new XmlCommitException(e.getMessage(), e);
            t.event.addDomChange(getDocument(), removed);
          }
          DomModel.Change c = _dom.getLastChange();
          if (c != null && c.isChanged())
            t.event.addDomChange(c.getChangeRoot(), c.getRemovedNodes());
          _selection.removeDetached();
          _updateValidity(t.event);
        }
        else if (t.tracker != null)
          t.tracker.stop();
        event.addModelEvent(t.event);
      }
    }
    finally
    {
      _txn = null;
      lock().writeUnlock();
    }
    if (edit != null && _context != null)
      _context.fireUndoableEditHappened(edit);
    _fire(event);
    if (failure != null)
      throw failure;
    return ok;
  }

  /** Runs a selection change in the current transaction, or in a transaction of its own. */
  void runSelectionChange(final Runnable change)
  {
    if (isInTransaction())
    {
      change.run();
      return;
    }
    new NonDomMutationTransactionTask()
    {
      @Override
      protected void performTask(AbstractModel model)
      {
        change.run();
      }
    }.run(this);
  }

  void recordSelectionChange(Set<Node> added, Set<Node> removed)
  {
    Txn t = _txn;
    if (t != null)
      t.event.addSelectionChange(added, removed);
  }

  void recordPropertyChange(PropertyChange change)
  {
    Txn t = _txn;
    if (t != null)
      t.event.addPropertyChange(change);
  }

  //-------------------------------------------------------------------------
  // binding

  /** Binds the model to its context (called by XmlContext.setModel). */
  void attach(XmlContext context)
  {
    _context = context;
  }

  /** Installs the DOM model (called by XmlContext.setModel). */
  void setDomModel(DomModel dom)
  {
    DomModel old = _dom;
    if (old != null)
    {
      old.removeDomChangeListener(_domListener);
      old.dispose();
    }
    XmlModelEvent event = new XmlModelEvent(this);
    _dom = dom;
    if (dom != null)
    {
      dom.addDomChangeListener(_domListener);
      _watchGrammars();
      dom.getLock().writeLock();
      try
      {
        _updateValidity(event);
      }
      finally
      {
        dom.getLock().writeUnlock();
      }
      event.addPropertyChange(new PropertyChange(XmlModelEvent.DOM_DOCUMENT,
                                                 old == null ? null : old.getDocument(),
                                                 dom.getDocument()));
      event.addDomChange(dom.getDocument(), null);
    }
    _fire(event);
  }

  /** Stops listening to the text. */
  void dispose()
  {
    if (_dom != null)
    {
      _dom.removeDomChangeListener(_domListener);
      _dom.dispose();
    }
    _listeners.clear();
  }

  //-------------------------------------------------------------------------
  // editing

  void deleteNodes(AbstractModel caller, String name, final List<? extends Node> nodes,
                   final boolean selectNeighbour)
    throws XmlCommitException
  {
    new FixedNameTransactionTask(name)
    {
      @Override
      protected void performTask(AbstractModel model)
      {
        Node neighbour = null;
        for (Node n : DomUtils.rationalizeCollectionOfNodes(DocumentTreeTraversal.INSTANCE,
                                                           new ArrayList<Node>(nodes)))
        {
          if (!isInModelDocumentHierarchy(n))
            continue;
          if (n.getNodeType() == Node.ATTRIBUTE_NODE)
          {
            Attr a = (Attr) n;
            a.getOwnerElement().removeAttributeNode(a);
            continue;
          }
          Node parent = n.getParentNode();
          neighbour = model.getTreeTraversal().getNextSibling(n);
          if (neighbour == null)
            neighbour = model.getTreeTraversal().getPreviousSibling(n);
          if (neighbour == null && parent.getNodeType() != Node.DOCUMENT_NODE)
            neighbour = parent;
          _whitespace.removeIndentationBefore(n);
          parent.removeChild(n);
        }
        if (selectNeighbour && neighbour != null && isInModelDocumentHierarchy(neighbour))
        {
          _selection.set(neighbour);
          _selection.setCursorLocation(DomPositionFactory.createInsideOrAfterPosition(neighbour));
        }
      }
    }.runThrowingXCE(caller);
  }

  void insertNode(AbstractModel caller, final Node node, final DomPosition pos)
  {
    if (isInTransaction())
    {
      _insertAt(node, pos);
      return;
    }
    new FixedNameTransactionTask(getTranslatedString("INSERT_TRANSACTION_NAME",
                                                    node.getNodeName()))
    {
      @Override
      protected void performTask(AbstractModel model)
      {
        _insertAt(node, pos);
      }
    }.run(caller);
  }

  Node insertXmlKey(final AbstractModel caller, final XmlKey key, final DomPosition pos)
    throws XmlCommitException
  {
    final Node[] created = new Node[1];
    String name = getTranslatedString("INSERT_TRANSACTION_NAME",
                                      getXmlMetadataResolver().getShortDisplayName(key));
    if (!getXmlMetadataResolver().canInsertKey(pos, key))
      throw new XmlCommitException(name + ": the grammar does not allow it at " + pos);
    new FixedNameTransactionTask(name)
    {
      @Override
      protected void performTask(AbstractModel model)
      {
        Node node = createNodeForKey(key, pos);
        if (node == null)
          cancelTask();
        if (node.getParentNode() == null)
          _insertAt(node, pos);
        created[0] = node;
        _selection.set(node);
        _selection.setCursorLocation(DomPositionFactory.createInsideOrAfterPosition(node));
      }
    }.runThrowingXCE(caller);
    return created[0];
  }

  /**
   * Creates the node of a key for a position: through the context's default
   * node creator when it has one (null when it is cancelled), else a plain
   * node (elements get their required attributes).
   */
  public Node createNodeForKey(XmlKey key, DomPosition pos)
  {
    Document doc = getDocument();
    NodeCreator creator = (_context != null) ? _context.getDefaultNodeCreator(key) : null;
    if (creator != null)
      return _fixNamespace(creator.createNode(_context, key, pos, null), key, pos);
    switch (key.getNodeType())
    {
      case Node.TEXT_NODE:
        return doc.createTextNode("");
      case Node.COMMENT_NODE:
        return doc.createComment("");
      case Node.CDATA_SECTION_NODE:
        return doc.createCDATASection("");
      case Node.PROCESSING_INSTRUCTION_NODE:
        return doc.createProcessingInstruction("target", "");
      case Node.ELEMENT_NODE:
        String ns = key.getNamespace();
        Node el = _fixNamespace(doc.createElementNS((ns == null || ns.length() == 0) ? null : ns,
                                                    key.getLocalName()), key, pos);
        initializeNewNode(el, key);
        return el;
      default:
        throw new IllegalArgumentException("cannot create a node of " + key);
    }
  }

  /** Presets a new node (required attributes). */
  public void initializeNewNode(Node node, XmlKey key)
  {
    if (node instanceof Element)
      getXmlMetadataResolver().addRequiredAttributes((Element) node);
  }

  /** Wraps the selected sibling nodes into a new node of the key (call inside a transaction). */
  public Node surroundSelection(XmlKey key)
    throws XmlCommitException
  {
    if (!isInTransaction())
      throw new IllegalStateException("surroundSelection must run inside a transaction");
    Node[] nodes = _selection.getSelectedNodesArray();
    if (nodes.length == 0)
      return null;
    List<Node> ordered = new ArrayList<Node>();
    Node parent = nodes[0].getParentNode();
    for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling())
    {
      for (Node s : nodes)
      {
        if (s == c)
          ordered.add(c);
      }
    }
    if (ordered.size() != nodes.length)
      throw new XmlCommitException("the selected nodes are not siblings");
    DomPosition pos = DomPositionFactory.before(ordered.get(0));
    Node wrapper = createNodeForKey(key, pos);
    if (wrapper == null)
      return null;
    parent.insertBefore(wrapper, ordered.get(0));
    for (Node n : ordered)
      wrapper.appendChild(n);
    _selection.set(wrapper);
    _selection.setCursorLocation(DomPositionFactory.inside(wrapper));
    return wrapper;
  }

  /**
   * Gives a new element the prefix that is in scope for its namespace at the
   * position, or declares the namespace on it; an element whose own prefix is
   * already bound to its namespace is left as it is.
   */
  private Node _fixNamespace(Node node, XmlKey key, DomPosition pos)
  {
    if (!(node instanceof Element))
      return node;
    Element el = (Element) node;
    String ns = el.getNamespaceURI();
    Node container = (pos == null) ? null : pos.getDomParent();
    Element scope = (container instanceof Element) ? (Element) container : null;
    if (ns == null)
    {
      if (scope != null && DomUtils.lookupNamespace("", scope) != null)
        el.setAttributeNS(DomUtils.XMLNS_NS, "xmlns", "");
      return el;
    }
    if (ns.equals(DomUtils.lookupNamespace(el.getPrefix(), el)))
      return el;
    String prefix = (scope == null) ? null : DomUtils.lookupPrefix(ns, scope);
    if (prefix != null)
    {
      el.setPrefix(prefix.length() == 0 ? null : prefix);
      return el;
    }
    String preferred = getXmlMetadataResolver().getPreferredPrefix(key);
    if (scope == null || preferred == null || preferred.length() == 0 ||
        DomUtils.lookupNamespace(preferred, scope) != null)
    {
      el.setPrefix(null);
      el.setAttributeNS(DomUtils.XMLNS_NS, "xmlns", ns);
      return el;
    }
    el.setPrefix(preferred);
    el.setAttributeNS(DomUtils.XMLNS_NS, "xmlns:" + preferred, ns);
    return el;
  }

  private void _insertAt(Node node, DomPosition pos)
  {
    Node parent = pos.getDomParent();
    Node before = pos.getInsertBeforeNode();
    if (node.getOwnerDocument() != getDocument())
      node = getDocument().importNode(node, true);
    parent.insertBefore(node, before);
  }

  //-------------------------------------------------------------------------

  private void _reparseInto(DomModel dom, XmlModelEvent event)
  {
    DomModel.Change c = dom.reparse();
    if (c.isChanged())
      event.addDomChange(c.getChangeRoot() != null ? c.getChangeRoot() : dom.getDocument(),
                         c.getRemovedNodes());
    Txn saved = _txn;
    Txn t = new Txn();
    t.event = event;
    _txn = t;
    try
    {
      _selection.removeDetached();
    }
    finally
    {
      _txn = saved;
    }
    _updateValidity(event);
  }

  /** Lets an instance grammar provider read the schemas the document names. */
  private void _updateGrammars()
  {
    XmlContext c = _context;
    if (c == null || _dom == null)
      return;
    try
    {
      GrammarProvider p = c.getGrammarProvider();
      if (p instanceof XmlInstanceGrammarProvider)
        ((XmlInstanceGrammarProvider) p).setInstanceDocument(_dom.getDocument(), c.getURL());
    }
    catch (RuntimeException e)
    {
      getLogger().log(Level.INFO, "schemas of the document not read", e);
    }
  }

  private void _updateValidity(XmlModelEvent event)
  {
    _updateGrammars();
    List<XmlModelMessage> messages = new ArrayList<XmlModelMessage>();
    boolean valid = _checkWellFormed(_dom.getText(), messages);
    if (valid)
      _checkSchemas(_dom.getText(), messages);
    boolean oldValid = _valid;
    List<XmlModelMessage> oldMessages = _messages;
    _valid = valid;
    _messages = Collections.unmodifiableList(messages);
    if (oldValid != valid)
      event.addPropertyChange(new PropertyChange(XmlModelEvent.DOM_DOCUMENT_VALID,
                                                 Boolean.valueOf(oldValid), Boolean.valueOf(valid)));
    if (!oldMessages.equals(_messages))
      event.addPropertyChange(new PropertyChange(XmlModelEvent.ISSUE_LIST, oldMessages, _messages));
  }

  /**
   * Validates the text against the schemas of the context's grammars,
   * collecting the problems as messages (they do not make the document invalid).
   */
  private void _checkSchemas(final String text, final List<XmlModelMessage> messages)
  {
    javax.xml.validation.Schema schema = _schema();
    if (schema == null)
      return;
    try
    {
      javax.xml.validation.Validator v = schema.newValidator();
      v.setErrorHandler(new ErrorHandler()
      {
        public void warning(SAXParseException e)
        {
          messages.add(new XmlModelMessage(e.getMessage(), false, e.getLineNumber(),
                                           e.getColumnNumber(), _messageNode(text, e)));
        }

        public void error(SAXParseException e)
        {
          messages.add(new XmlModelMessage(e.getMessage(), true, e.getLineNumber(),
                                           e.getColumnNumber(), _messageNode(text, e)));
        }

        public void fatalError(SAXParseException e)
          throws SAXParseException
        {
          throw e;
        }
      });
      int first = messages.size();
      v.validate(new javax.xml.transform.stream.StreamSource(new StringReader(text)));
      // a value's type error comes just before the message naming its attribute
      for (int i = messages.size() - 2; i >= first; i--)
      {
        XmlModelMessage m = messages.get(i);
        Node attr = messages.get(i + 1).getNode();
        if (attr instanceof Attr && m.getNode() == ((Attr) attr).getOwnerElement() &&
            m.getLine() == messages.get(i + 1).getLine() && m.getColumn() == messages.get(i + 1).getColumn())
          messages.set(i, new XmlModelMessage(m.getMessage(), m.isError(), m.getLine(), m.getColumn(), attr));
      }
    }
    catch (Exception e)
    {
      getLogger().log(Level.FINE, "schema validation stopped", e);
    }
  }

  /**
   * The node a validation problem is about: the validator reports it just
   * after the tag of the element it concerns; an attribute of that element
   * named in the message ("attribute 'x'") when there is one, else the
   * element; null when the place is not in the DOM.
   */
  private Node _messageNode(String text, SAXParseException e)
  {
    DomModel dom = _dom;
    int line = e.getLineNumber();
    int offset = 0;
    for (int l = 1; l < line; l++)
    {
      offset = text.indexOf('\n', offset) + 1;
      if (offset == 0)
        return null;
    }
    if (dom == null || line < 1 || e.getColumnNumber() < 2)
      return null;
    Node node = dom.getNodeAtOffset(offset + e.getColumnNumber() - 2);
    while (node != null && node.getNodeType() != Node.ELEMENT_NODE)
      node = node.getParentNode();
    if (node == null)
      return null;
    java.util.regex.Matcher m = _ATTRIBUTE_IN_MESSAGE.matcher(String.valueOf(e.getMessage()));
    if (m.find())
    {
      org.w3c.dom.NamedNodeMap attrs = node.getAttributes();
      for (int i = 0; i < attrs.getLength(); i++)
      {
        Node a = attrs.item(i);
        if (m.group(1).equals(a.getNodeName()) || m.group(1).equals(a.getLocalName()))
          return a;
      }
    }
    return node;
  }

  /** The schema of the context's grammars (cached per set of schema locations), or null. */
  private javax.xml.validation.Schema _schema()
  {
    XmlContext c = _context;
    if (c == null)
      return null;
    List<String> locations = new ArrayList<String>();
    Set<String> namespaces = new java.util.HashSet<String>();
    try
    {
      for (oracle.bali.xml.grammar.Grammar g : c.getGrammarProvider().getGrammars())
      {
        String loc = g.getLocation();
        if (loc != null && namespaces.add(String.valueOf(g.getTargetNamespace())))
          locations.add(loc);
      }
    }
    catch (RuntimeException e)
    {
      return null;
    }
    if (locations.isEmpty())
      return null;
    if (locations.equals(_schemaLocations))
      return _schema;
    _schemaLocations = locations;
    _schema = null;
    try
    {
      javax.xml.validation.SchemaFactory f =
        javax.xml.validation.SchemaFactory.newInstance(javax.xml.XMLConstants.W3C_XML_SCHEMA_NS_URI);
      javax.xml.transform.Source[] sources = new javax.xml.transform.Source[locations.size()];
      for (int i = 0; i < sources.length; i++)
        sources[i] = new javax.xml.transform.stream.StreamSource(locations.get(i));
      _schema = f.newSchema(sources);
    }
    catch (Exception e)
    {
      getLogger().log(Level.INFO, "schemas not usable for validation: " + locations + ": " + e.getMessage());
      getLogger().log(Level.FINE, "schemas not usable for validation", e);
    }
    return _schema;
  }

  /** Checks well-formedness with Xerces (no DTD loading), collecting the errors. */
  private static boolean _checkWellFormed(String text, final List<XmlModelMessage> messages)
  {
    if (text.trim().isEmpty())
    {
      messages.add(new XmlModelMessage("The document is empty.", true, -1, -1, null));
      return false;
    }
    org.apache.xerces.parsers.SAXParser parser = new org.apache.xerces.parsers.SAXParser();
    final boolean[] fatal = { false };
    try
    {
      parser.setFeature("http://xml.org/sax/features/namespaces", true);
      parser.setFeature("http://xml.org/sax/features/validation", false);
      parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      parser.setErrorHandler(new ErrorHandler()
      {
        public void warning(SAXParseException e)
        {
        }

        public void error(SAXParseException e)
        {
        }

        public void fatalError(SAXParseException e)
          throws SAXParseException
        {
          fatal[0] = true;
          messages.add(new XmlModelMessage(e.getMessage(), true, e.getLineNumber(),
                                           e.getColumnNumber(), null));
          throw e;
        }
      });
      parser.parse(new InputSource(new StringReader(text)));
    }
    catch (SAXParseException e)
    {
      fatal[0] = true;
    }
    catch (Exception e)
    {
      fatal[0] = true;
      messages.add(new XmlModelMessage(String.valueOf(e.getMessage()), true, -1, -1, null));
    }
    return !fatal[0];
  }

  private void _fire(XmlModelEvent event)
  {
    if (event == null || event.isEmpty())
      return;
    for (XmlModelListener l : _listeners)
    {
      try
      {
        l.modelChanged(event);
      }
      catch (RuntimeException e)
      {
        getLogger().log(Level.WARNING, "model listener failed", e);
      }
    }
  }

  private void _scheduleReparse()
  {
    if (!_reparseScheduled.compareAndSet(false, true))
      return;
    SwingUtilities.invokeLater(() -> {
      _reparseScheduled.set(false);
      try
      {
        reparseIfNeeded();
      }
      catch (RuntimeException e)
      {
        getLogger().log(Level.WARNING, "reparse failed", e);
      }
    });
  }

  // re-validates, on the event thread, when the context's grammars change
  private void _watchGrammars()
  {
    GrammarProvider p = null;
    try
    {
      p = (_context == null) ? null : _context.getGrammarProvider();
    }
    catch (RuntimeException e)
    {
      getLogger().log(Level.INFO, "no grammar provider", e);
    }
    if (p == _watchedGrammars)
      return;
    if (_watchedGrammars != null)
      _watchedGrammars.removeChangeListener(_grammarListener);
    _watchedGrammars = p;
    if (p != null)
      p.addChangeListener(_grammarListener);
  }

  private void _revalidate()
  {
    DomModel dom = _dom;
    if (dom == null)
      return;
    XmlModelEvent event = new XmlModelEvent(this);
    dom.getLock().writeLock();
    try
    {
      _updateValidity(event);
    }
    finally
    {
      dom.getLock().writeUnlock();
    }
    _fire(event);
  }

  private final ChangeListener _grammarListener =
    e -> SwingUtilities.invokeLater(this::_revalidate);

  private GrammarProvider _watchedGrammars;

  private final DomModelListener _domListener = new DomModelListener()
  {
    public void modelChanged(DomModelEvent event)
    {
      if (event.containsPropertyChange(DomModelEvent.TEXT_BUFFER_MODIFIED))
        _scheduleReparse();
    }
  };

  /** The state of the running transaction. */
  private static final class Txn
  {
    String name;
    MutationTracker tracker;
    XmlModelEvent preEvent;
    XmlModelEvent event;
    final List<TxnLevel> levels = new ArrayList<TxnLevel>();
  }

  /** A nesting level: where to roll back to. */
  private static final class TxnLevel
  {
    TxnLevel(int mark, Object[] selection, XmlModelEvent event)
    {
      this.mark = mark;
      this.selection = selection;
      this.event = event;
    }

    final int mark;
    final Object[] selection;
    final XmlModelEvent event;
  }

  private final Selection _selection;
  private final List<XmlModelListener> _listeners = new CopyOnWriteArrayList<XmlModelListener>();
  private final ModelLock _ownLock = new ModelLock();
  private final WhitespaceHandler _whitespace = new WhitespaceHandler();
  private final AtomicBoolean _reparseScheduled = new AtomicBoolean();
  private volatile XmlContext _context;
  private volatile DomModel _dom;
  private XmlMetadataResolver _resolver;
  private volatile Txn _txn;
  private volatile boolean _valid;
  private volatile List<XmlModelMessage> _messages = Collections.emptyList();
  private List<String> _schemaLocations;
  private static final java.util.regex.Pattern _ATTRIBUTE_IN_MESSAGE =
    java.util.regex.Pattern.compile("[Aa]ttribute '([^']+)'");
  private javax.xml.validation.Schema _schema;
}
