/* Stand-in (skeleton): oracle.bali.xml.model.XmlContext, written from how this project calls it. */
package oracle.bali.xml.model;

import java.beans.PropertyChangeListener;
import java.util.Locale;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.preference.Preference;

public class XmlContext
{
  public XmlContext()
  {
  }
  public static final Object INSERTION_SECTION_ID_VALUE = null;
  public AbstractModel getActiveAbstractModel()
  {
    throw new UnsupportedOperationException("XmlContext.getActiveAbstractModel");
  }
  public GrammarProvider getGrammarProvider()
  {
    throw new UnsupportedOperationException("XmlContext.getGrammarProvider");
  }
  public GrammarResolver getGrammarResolver()
  {
    throw new UnsupportedOperationException("XmlContext.getGrammarResolver");
  }
  public Locale getLocale()
  {
    throw new UnsupportedOperationException("XmlContext.getLocale");
  }
  public XmlModel getModel()
  {
    throw new UnsupportedOperationException("XmlContext.getModel");
  }
  public Object getPreferenceValue(Preference a0)
  {
    throw new UnsupportedOperationException("XmlContext.getPreferenceValue");
  }
  public Object getSourceModel()
  {
    throw new UnsupportedOperationException("XmlContext.getSourceModel");
  }
  public String getTranslatedString(String a0)
  {
    throw new UnsupportedOperationException("XmlContext.getTranslatedString");
  }
  public void removePreferenceChangeListener(PropertyChangeListener a0)
  {
    throw new UnsupportedOperationException("XmlContext.removePreferenceChangeListener");
  }
  public void showErrorMessage(String a0)
  {
    throw new UnsupportedOperationException("XmlContext.showErrorMessage");
  }
}
