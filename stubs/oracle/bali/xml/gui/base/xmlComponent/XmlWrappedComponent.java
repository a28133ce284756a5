/* Stand-in for oracle.bali.xml.gui.base.xmlComponent.XmlWrappedComponent (the toolkit component of an XML form field). */
package oracle.bali.xml.gui.base.xmlComponent;

import java.awt.Component;

/**
 * The toolkit side of an {@link XmlComponentWrapper}: the component shown
 * for the field and its error feedback.
 */
public interface XmlWrappedComponent
{
  /** Returns the component shown for the field. */
  Component getWrappedComponent();

  /** Enables or disables the component. */
  void setEnabled(boolean enabled);

  /** Shows the model's current error or warning, or clears the feedback. */
  void highlightErrorOrWarning();

  /** Shows that a required value is missing. */
  void highlightRequiredValue();

  /**
   * Shows (or clears) the feedback of a value the model refused.
   * @param valid false when the value was refused
   * @param errorMessage the reason, or null
   * @param value the refused text
   */
  void highlightInvalidXmlComponentValue(boolean valid, String errorMessage, String value);

  /** Shows an error raised while committing the value. */
  void showExceptionErrorMessage(Exception ex);

  /** Sets the component's tooltip. */
  void setToolTipText(String text);

  /** Releases the component and its listeners. */
  void dispose();
}
