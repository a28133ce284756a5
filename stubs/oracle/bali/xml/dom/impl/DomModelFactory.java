/* Stand-in (skeleton): oracle.bali.xml.dom.impl.DomModelFactory, written from how this project calls it. */
package oracle.bali.xml.dom.impl;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.dom.buffer.BufferDomModelPluginFactory;
import oracle.bali.xml.gui.GuiXmlContext;

public class DomModelFactory
{
  public DomModelFactory()
  {
  }
  public static DomModel createDomModel(GuiXmlContext a0, BufferDomModelPluginFactory a1, Object a2)
  {
    throw new UnsupportedOperationException("DomModelFactory.createDomModel");
  }
}
