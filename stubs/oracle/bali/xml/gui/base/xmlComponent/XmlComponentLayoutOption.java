/* Stand-in (skeleton): oracle.bali.xml.gui.base.xmlComponent.XmlComponentLayoutOption, written from how this project calls it. */
package oracle.bali.xml.gui.base.xmlComponent;

import net.miginfocom.layout.CC;
import oracle.bali.xml.gui.swing.xmlComponent.XmlLayoutOption;

public interface XmlComponentLayoutOption
{
  CC getLabelConstraint();
  XmlLayoutOption setAddLabel(boolean a0);
  XmlLayoutOption setGrowRow(boolean a0);
  XmlLayoutOption setLabelConstraint(Object a0);
  XmlLayoutOption setLeftMargin(int a0);
  XmlLayoutOption setPushRow(boolean a0);
  XmlLayoutOption setRightMargin(int a0);
  XmlLayoutOption setShowContextualActionButton(boolean a0);
  XmlLayoutOption setSkipColumn(int a0);
  XmlLayoutOption setSpanEntireRow(boolean a0);
  XmlLayoutOption setWrapToNextRow(boolean a0);
}
