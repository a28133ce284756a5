package oracle.bali.xml.gui.demo;

import java.awt.dnd.DnDConstants;
import java.io.File;
import java.util.Arrays;
import java.util.Collection;

import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.XmlGuiFactory;
import oracle.bali.xml.metadata.GlobalNodeTypeKey;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.bali.xml.model.datatransfer.operation.OperationProcessor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Creatable children and inserted elements come from the schema the instance names. */
public class GrammarCreatablesTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void creatableChildrenFollowTheContentModel() throws Exception
  {
    XmlModel model = _open();
    XmlMetadataResolver r = model.getXmlMetadataResolver();
    Element order = model.getDocument().getDocumentElement();
    Collection<XmlKey> keys = r.getCreateableChildrenXmlKeys(DomPositionFactory.inside(order));
    assertTrue(keys.toString(), keys.contains(ImmutableXmlKey.createElementKey(null, "item")));
    // note may occur once and is there already; order has element-only content
    assertFalse(keys.toString(), keys.contains(ImmutableXmlKey.createElementKey(null, "note")));
    assertFalse(keys.toString(), keys.contains(GlobalNodeTypeKey.TEXT));
    // the sequence puts item after note
    Node note = order.getElementsByTagName("note").item(0);
    assertFalse(r.canInsertKey(DomPositionFactory.before(note), ImmutableXmlKey.createElementKey(null, "item")));
  }

  @Test
  public void insertedElementGetsRequiredAttributesAndIndentation() throws Exception
  {
    XmlModel model = _open();
    Element order = model.getDocument().getDocumentElement();
    Node inserted = model.insertXmlKey(ImmutableXmlKey.createElementKey(null, "item"),
                                       DomPositionFactory.after(order.getElementsByTagName("item").item(0)));
    String text = DemoContextFixture.text(_context);
    assertTrue(text, text.contains("<item sku='a1' qty=\"2\"/>\n  <item sku=\"\"/>\n  <!--"));
    assertEquals(2, order.getElementsByTagName("item").getLength());
    // the new node stays the selected one once the text is re-read
    assertSame(inserted, order.getElementsByTagName("item").item(1));
    assertSame(inserted, model.getSelection().getFirstSelectedNode());
  }

  @Test
  public void paletteMoveDragInsertsTheKey() throws Exception
  {
    XmlModel model = _open();
    XmlView view = _context.getView(XmlUsage.EXPLORER);
    Node item = model.getDocument().getElementsByTagName("item").item(0);
    OperationProcessor proc = new OperationProcessor(view);
    proc.setTransferable(XmlTransferUtils.createXmlKeyTransferable(
      view, ImmutableXmlKey.createElementKey(null, "item")));
    proc.setActionMask(DnDConstants.ACTION_MOVE);
    proc.update(Arrays.asList(DomPositionFactory.inside(item), DomPositionFactory.after(item)));
    assertTrue(proc.hasSupportedOperation());
    assertEquals(DomPositionFactory.after(item), proc.getRepresentativeOperationPosition());
    assertTrue(proc.forceSimpleApply(null));
    assertEquals(2, model.getDocument().getElementsByTagName("item").getLength());
  }

  @Test
  public void valuesAreCheckedAgainstTheAttributeType() throws Exception
  {
    XmlModel model = _open();
    Element item = (Element) model.getDocument().getElementsByTagName("item").item(0);
    XmlMetadataResolver r = model.getXmlMetadataResolver();
    r.validateValue(ImmutableXmlKey.createAttributeKey(null, "qty"), item, "12");
    try
    {
      r.validateValue(ImmutableXmlKey.createAttributeKey(null, "qty"), item, "many");
      fail("non-integer qty accepted");
    }
    catch (IllegalArgumentException e)
    {
      // expected
    }
  }

  @Test
  public void schemaErrorsAreMessagesMalformedTextIsInvalid() throws Exception
  {
    XmlModel model = _open();
    assertTrue(model.isDocumentValid());
    assertTrue(model.getMessages().toString(), model.getMessages().isEmpty());
    javax.swing.text.Document doc = _context.getSourceDocument();
    String text = DemoContextFixture.text(_context);
    doc.insertString(text.indexOf("qty=\"2") + 5, "x", null);
    model.acquireReadLock();
    model.releaseReadLock();
    assertTrue(model.isDocumentValid());
    assertTrue(model.getMessages().toString().contains("'x2'"));
    doc.insertString(doc.getLength() - 2, "<", null);
    model.acquireReadLock();
    model.releaseReadLock();
    assertFalse(model.isDocumentValid());
  }

  private XmlModel _open() throws Exception
  {
    File file = DemoContextFixture.copy(getClass(), tmp.getRoot(), "order.xml", "order.xsd");
    _context = DemoContextFixture.open(file);
    // an extra factory serving NODE_CREATOR without a wizard: plain creation
    _context.registerGuiFactory(new XmlGuiFactory()
    {
      public XmlGui createGui(XmlView view, XmlUsage usage)
      {
        return XmlUsage.NODE_CREATOR.equals(usage) ? new XmlGui(view) : null;
      }
    });
    return _context.getModel();
  }

  private DemoXmlContext _context;
}
