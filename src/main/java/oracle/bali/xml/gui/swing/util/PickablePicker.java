package oracle.bali.xml.gui.swing.util;

import java.awt.Component;
import java.awt.Frame;
import java.util.List;
import java.util.Map;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.category.CategoryDefinition;

public class PickablePicker
{
  public PickablePicker()
  {
  }
  public static Pickable runDialog(Component a0, String a1, String a2, Map<CategoryDefinition,List<Pickable>> a3, AbstractModel a4, CategoryDefinition a5)
  {
    throw new UnsupportedOperationException("PickablePicker.runDialog");
  }
  public static Object runDialog(Frame a0, String a1, String a2, Map<CategoryDefinition,List<Pickable>> a3, XmlModel a4, CategoryDefinition a5)
  {
    throw new UnsupportedOperationException("PickablePicker.runDialog");
  }
}
