package oracle.bali.xml.editor.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.StringReader;
import java.net.URL;
import java.util.Arrays;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.Wildcard;
import oracle.bali.xml.grammar.instance.XmlInstanceGrammarProvider;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;
import oracle.bali.xml.grammar.schema.xsi.XsiTypeElementDefProvider;
import oracle.bali.xml.grammar.util.AttributeValueUtils;
import oracle.bali.xml.grammar.util.TypeUtils;

import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/** The schema rules completion and the editors rest on. */
public class SchemaGrammarRulesTest
{
  private static final String UI = "http://xmlns.oracle.com/uix/ui";
  private static final String COMMON = "http://example.com/common";

  private SchemaGrammarProvider _provider;
  private Set<Grammar> _read;
  private Grammar _ui;

  @Before
  public void load() throws Exception
  {
    _provider = new SchemaGrammarProvider();
    _read = _provider.addSchema(getClass().getResource("uix-ui.xsd"));
    _ui = _provider.getGrammarForNamespace(UI);
  }

  @Test
  public void nestedChoiceAndGroupGiveChildrenTheirOccurrences()
  {
    ElementDef page = _ui.getElementDefByName("pageLayout");
    ElementDef contents = page.getElementDefByName(UI, "contents");
    assertEquals(1, contents.getMaxOccurs());
    // text: choice inside a group inside an unbounded choice
    ElementDef text = contents.getElementDefByName(UI, "text");
    assertEquals(-1, text.getMaxOccurs());
    assertNull(contents.getElementDefByName(null, "text"));
    // list: (entry{0,3}, (first | last), entry), entries unqualified
    ElementDef list = _provider.getGrammarForNamespace(COMMON).getElementDefByName("list");
    assertEquals(1, list.getElementDefByName(null, "first").getMaxOccurs());
    assertEquals(4, list.getElementDefByName(null, "entry").getMaxOccurs());
  }

  @Test
  public void enumerationsBooleanAndFixedTypesGiveValues()
  {
    ElementDef page = _ui.getElementDefByName("pageLayout");
    assertEquals(Arrays.asList("flow", "grid"),
                 Arrays.asList(AttributeValueUtils.getAttributeValues(
                   page.getAttributeDefByName(null, "layout")).toArray()));
    assertEquals("flow", page.getAttributeDefByName(null, "layout").getDefaultValue());
    assertEquals(Arrays.asList("dark", "light"),
                 Arrays.asList(AttributeValueUtils.getAttributeValues(
                   page.getAttributeDefByName(COMMON, "theme")).toArray()));
    ElementDef contents = page.getElementDefByName("contents");
    assertEquals(Arrays.asList("true", "false"),
                 Arrays.asList(AttributeValueUtils.getAttributeValues(
                   contents.getAttributeDefByName(null, "rendered")).toArray()));
    assertTrue(TypeUtils.isIdType(page.getAttributeDefByName(null, "id").getType()));
    assertTrue(page.getAttributeDefByName(null, "id").isRequired());
  }

  @Test
  public void importedNamespaceGetsItsOwnGrammar()
  {
    assertEquals(2, _read.size());
    Grammar common = _provider.getGrammarForNamespace(COMMON);
    assertTrue(common.getLocation(), common.getLocation().endsWith("/common.xsd"));
    assertEquals(COMMON, _ui.getElementDefByName("contents").getElementDefByName("note")
                   .getTargetNamespace());
    // an unqualified local element has no namespace
    ElementDef entry = common.getElementDefByName("list").getElementDefByName(null, "entry");
    assertNull(entry.getTargetNamespace());
  }

  @Test
  public void wildcardAndXsiTypeVariant()
  {
    ElementDef button = _ui.getElementDefByName("button");
    Wildcard any = ((ComplexType)button.getType()).getAttributeWildcard();
    assertEquals(Wildcard.VARIETY_NOT, any.getVariety());
    assertEquals(Wildcard.PROCESS_LAX, any.getProcessingRule());
    assertTrue(TypeUtils.wildcardAllowsNamespace(any, COMMON));
    assertFalse(TypeUtils.wildcardAllowsNamespace(any, UI));
    assertFalse(TypeUtils.wildcardAllowsNamespace(any, null));

    GrammarResolver resolver = new GrammarResolver(_provider);
    assertEquals(XsiTypeElementDefProvider.XSI_TYPE_ATTR_NAME, resolver.getFixedAttributeName(button));
    ElementDef icon = resolver.getFixedAttributeElementDef(
      button, XsiTypeElementDefProvider.XSI_TYPE_ATTR_NAME, "{" + UI + "}iconButtonType");
    assertTrue(icon.getAttributeDefByName(null, "icon").isRequired());
    assertNull(resolver.getFixedAttributeElementDef(
      button, XsiTypeElementDefProvider.XSI_TYPE_ATTR_NAME, "{" + UI + "}layoutType"));
  }

  @Test
  public void instanceProviderAsksSharedProviderLiveAndReadsXsiLocation() throws Exception
  {
    SchemaGrammarProvider shared = new SchemaGrammarProvider();
    XmlInstanceGrammarProvider instance = new XmlInstanceGrammarProvider(shared);
    assertNull(instance.getGrammarForNamespace(UI));
    shared.addSchema(getClass().getResource("uix-ui.xsd"));
    assertNotNull(instance.getGrammarForNamespace(UI));

    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document doc = f.newDocumentBuilder().parse(new InputSource(new StringReader(
      "<order xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'" +
      " xsi:noNamespaceSchemaLocation='broken.xsd'/>")));
    instance.setInstanceDocument(doc, getClass().getResource("uix-ui.xsd"));
    assertNotNull(instance.getGrammarForNamespace(null).getElementDefByName("order"));
  }

  @Test
  public void unreadableSchemaThrows() throws Exception
  {
    URL missing = new File("no-such-schema.xsd").toURI().toURL();
    try
    {
      _provider.addSchema(missing);
      fail();
    }
    catch (GrammarException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("no-such-schema.xsd"));
    }
  }
}
