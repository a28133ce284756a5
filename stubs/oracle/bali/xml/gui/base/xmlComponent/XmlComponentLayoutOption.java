/* Stand-in for oracle.bali.xml.gui.base.xmlComponent.XmlComponentLayoutOption (layout options of an XML form field). */
package oracle.bali.xml.gui.base.xmlComponent;

import net.miginfocom.layout.CC;

/**
 * How a form field is laid out (label, spans, margins, MigLayout
 * constraints). The setters return the option for chaining.
 */
public interface XmlComponentLayoutOption
{
  /** Returns true when the field gets a label. */
  boolean getAddLabel();

  /** Returns true when the field gets a contextual action button. */
  boolean getShowContextualActionButton();

  /** Returns the MigLayout constraint of the label. */
  CC getLabelConstraint();

  /** Returns the MigLayout constraint of the component. */
  CC getComponentConstraint();

  /** Sets whether the field gets a label. */
  XmlComponentLayoutOption setAddLabel(boolean addLabel);

  /** Sets whether the row grows vertically. */
  XmlComponentLayoutOption setGrowRow(boolean growRow);

  /** Sets the label constraint (a CC or a MigLayout string). */
  XmlComponentLayoutOption setLabelConstraint(Object labelConstraint);

  /** Sets the left margin. */
  XmlComponentLayoutOption setLeftMargin(int leftMargin);

  /** Sets whether the row pushes the rows below. */
  XmlComponentLayoutOption setPushRow(boolean pushRow);

  /** Sets the right margin. */
  XmlComponentLayoutOption setRightMargin(int rightMargin);

  /** Sets whether the field gets a contextual action button. */
  XmlComponentLayoutOption setShowContextualActionButton(boolean show);

  /** Sets the number of columns to skip. */
  XmlComponentLayoutOption setSkipColumn(int skipColumn);

  /** Sets whether the component spans the row. */
  XmlComponentLayoutOption setSpanEntireRow(boolean spanEntireRow);

  /** Sets whether the next field starts a new row. */
  XmlComponentLayoutOption setWrapToNextRow(boolean wrapToNextRow);
}
