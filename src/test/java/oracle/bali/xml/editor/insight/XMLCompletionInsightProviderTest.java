/*
 * Tests completion and tooltip insight on XML text checked against shop.xsd. Each test runs its
 * steps on the event thread through onEdt. _open writes the text without its caret marker to a
 * temporary file, opens a context on it, attaches both providers to a new pane and puts the caret
 * where the '|' was. _shown reads the names in the completion view's list model, and _choose
 * selects one of them and completes with it. Every call to _open replaces the pane and providers,
 * so one test can open several texts in turn.
 */
package oracle.bali.xml.editor.insight;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ListModel;

import oracle.bali.xml.gui.demo.DemoContextFixture;
import oracle.bali.xml.dom.buffer.DefaultDocumentScannerFactory;
import oracle.bali.xml.dom.buffer.DocumentScannerFactory;
import oracle.bali.xml.editor.insight.tooltip.XMLTooltipInsightProvider;
import oracle.bali.xml.gui.demo.DemoXmlContext;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.insight.ListDataItem;
import oracle.javatools.editor.insight.TooltipInsightView;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Completion and tooltip insight on a DemoXmlContext joined as
 * XMLEditorDemo.openFile joins them, on shop.xsd (urn:shop, importing
 * urn:note). A '|' in a text marks the caret.
 */
public class XMLCompletionInsightProviderTest
{
  /**
   * SHOP binds the default namespace to urn:shop and prefix n to urn:note, so unprefixed names
   * come from shop.xsd and n: names from the schema it imports.
   */
  private static final String SHOP =
    "<shop xmlns=\"urn:shop\" xmlns:n=\"urn:note\">";

  @Rule
  public TemporaryFolder _tmp = new TemporaryFolder();

  @BeforeClass
  public static void registerSchema() throws Exception
  {
    // The schema goes into the shared grammar provider once for the class, so every context opened
    // later finds it.
    DemoXmlContext.getSharedGrammarProvider().addSchema(
      XMLCompletionInsightProviderTest.class.getResource("shop.xsd"));
    // This property makes completing an element name also write the element's required attributes,
    // as the first test expects.
    EditorProperties.getProperties().putBooleanProperty(
      "XMLLanguageModule.REQUIRED_ATTRIBUTE_INSERTION", true);
  }

  @Test
  public void elementNameWithRequiredAttributes() throws Exception
  {
    DemoContextFixture.onEdt(() ->
    {
      _open(SHOP + "\n<it|\n</shop>");
      _completion.showInsight();
      // Only "item" starts with "it" at this place.
      assertEquals(Arrays.asList("item"), _shown());
      _completion.completeInsight();
      // With required-attribute insertion on, completing "item" also writes its required id
      // attribute with an empty value.
      assertEquals(SHOP + "\n<item id=\"\"\n</shop>", _pane.getText());
    });
  }

  @Test
  public void prefixedElementName() throws Exception
  {
    DemoContextFixture.onEdt(() ->
    {
      _open(SHOP + "<item id=\"1\"><n:|</item></shop>");
      _completion.showInsight();
      // The n: prefix limits the list to elements of urn:note.
      assertEquals(Arrays.asList("note"), _shown());
      _completion.completeInsight();
      assertEquals(SHOP + "<item id=\"1\"><n:note</item></shop>",
                   _pane.getText());
    });
  }

  @Test
  public void attributeNameThenValue() throws Exception
  {
    DemoContextFixture.onEdt(() ->
    {
      _open(SHOP + "<item id=\"1\" |></item></shop>");
      _completion.showInsight();
      // id is already on the element and is left out; the namespace prefixes n:, xml: and xmlns:
      // are listed with the attribute names, all in sorted order.
      assertEquals(Arrays.asList("label", "n:", "size", "xml:", "xmlns:"), _shown());
      _choose("size");
    });
    // completing an attribute name shows its values at once
    DemoContextFixture.onEdt(() ->
    {
      // A separate onEdt call lets the work the first completion posted run; the value has only
      // its opening quote, with the caret after it.
      assertEquals(SHOP + "<item id=\"1\" size=\"></item></shop>",
                   _pane.getText());
      // The list now holds the values of the size attribute's type.
      assertEquals(Arrays.asList("large", "small"), _shown());
      _choose("small");
      assertEquals(SHOP + "<item id=\"1\" size=\"small\"></item></shop>", _pane.getText());
    });
  }

  @Test
  public void textValue() throws Exception
  {
    DemoContextFixture.onEdt(() ->
    {
      _open(SHOP + "<item id=\"1\"><color>|</color></item></shop>");
      _completion.showInsight();
      // Text inside color is completed from its allowed values.
      assertEquals(Arrays.asList("blue", "green", "red"), _shown());
      _choose("red");
      assertEquals(SHOP + "<item id=\"1\"><color>red</color></item></shop>",
                   _pane.getText());
    });
  }

  @Test
  public void endTag() throws Exception
  {
    DemoContextFixture.onEdt(() ->
    {
      // After "</" the only element left to close is item.
      _open(SHOP + "<item id=\"1\"></|</shop>");
      _completion.showInsight();
      assertEquals(Arrays.asList("item"), _shown());
      _completion.completeInsight();
      assertEquals(SHOP + "<item id=\"1\"></item></shop>", _pane.getText());
    });
  }

  @Test
  public void partialCompletion() throws Exception
  {
    DemoContextFixture.onEdt(() ->
    {
      _open(SHOP + "<item id=\"1\"><pr|</item></shop>");
      _completion.showInsight();
      // partialCompleteInsight inserts the longest prefix the listed names share: "price" for
      // price and priceUnit.
      assertEquals(Arrays.asList("price", "priceUnit"), _shown());
      _completion.partialCompleteInsight();
      assertEquals(SHOP + "<item id=\"1\"><price</item></shop>",
                   _pane.getText());

      // the end tag's partial completion writes under the buffer lock
      _open(SHOP + "<item id=\"1\"></it|</shop>");
      // The second _open gives a new pane and new providers; partial completion of the end tag
      // writes "item" but not the closing ">".
      _completion.showInsight();
      _completion.partialCompleteInsight();
      assertEquals(SHOP + "<item id=\"1\"></item</shop>", _pane.getText());
    });
  }

  @Test
  public void tooltipShowsValueType() throws Exception
  {
    DemoContextFixture.onEdt(() ->
    {
      _open(SHOP + "<item id=\"1\" size=\"sm|all\"/></shop>");
      // With the caret inside an attribute value, the tooltip shows the name of that value's type.
      _tooltip.showInsight();
      assertEquals("sizeType", ((TooltipInsightView)_tooltip.getView()).getText());
    });
  }

  @Test
  public void nothingAllowedShowsNoList() throws Exception
  {
    DemoContextFixture.onEdt(() ->
    {
      // The caret follows "<" inside color, where no element is listed, so showInsight leaves no
      // view and the text unchanged.
      String text = "<shop xmlns=\"urn:shop\"><item id=\"1\"><color><|</color></item></shop>";
      _open(text);
      _completion.showInsight();
      assertNull(_completion.getView());
      assertEquals(text.replace("|", ""), _pane.getText());
    });
  }

  /**
   * Set by each _open; a test only works on the pane and providers of the last text it opened.
   */
  private BasicEditorPane _pane;
  private XMLCompletionInsightProvider _completion;
  private XMLTooltipInsightProvider _tooltip;

  /**
   * Opens the text as XMLEditorDemo.openFile does, caret at the '|'.
   */
  private void _open(String text) throws Exception
  {
    File file = _tmp.newFile();
    // The file holds the text without its marker; the marker's index in the marked text equals the
    // caret offset in the stripped text, since nothing before the marker changes.
    Files.write(file.toPath(), text.replace("|", "").getBytes("UTF-8"));
    DemoXmlContext context = DemoContextFixture.open(file);
    // Both providers share one scanner factory.
    DocumentScannerFactory factory = new DefaultDocumentScannerFactory();
    _completion = new XMLCompletionInsightProvider(context, factory);
    _tooltip = new XMLTooltipInsightProvider(context, factory);
    _pane = new BasicEditorPane();
    _pane.setDocument(context.getSourceDocument());
    _pane.installPlugin(_completion);
    _pane.installPlugin(_tooltip);
    _pane.setCaretPosition(text.indexOf('|'));
  }

  /**
   * Returns the names in the completion list.
   */
  private List<String> _shown()
  {
    // getView is null when no list was shown, so _shown is only called after a list appeared.
    ListModel model = _completion.getView().getModel();
    List<String> names = new ArrayList<String>();
    for (int i = 0; i < model.getSize(); i++)
    {
      names.add(((ListDataItem)model.getElementAt(i)).getName());
    }
    return names;
  }

  /**
   * Selects the named item and completes with it (as Enter does).
   */
  private void _choose(String name)
  {
    // _shown reads the model in order, so the name's index there is the list row to select.
    _completion.getView().setSelectedIndex(_shown().indexOf(name));
    _completion.completeInsight();
  }
}
