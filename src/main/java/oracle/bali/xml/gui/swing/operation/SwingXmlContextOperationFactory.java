/*
 * A singleton factory that returns a list holding one new ConvertOperation for every call, without
 * inspecting the context or the data. The private constructor leaves the instance from getInstance
 * as the only one.
 */
package oracle.bali.xml.gui.swing.operation;

import java.util.Collections;
import java.util.List;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.datatransfer.operation.OperationFactory;
import oracle.javatools.datatransfer.ExtendedTransferable;

public class SwingXmlContextOperationFactory implements OperationFactory
{
  public static OperationFactory getInstance()
  {
    return _sINSTANCE;
  }
  
  public List createRelevantOperations(XmlContext xmlContext, 
                                       ExtendedTransferable data)
  {

    return Collections.singletonList(new ConvertOperation());
  }
  
  private SwingXmlContextOperationFactory()
  {
  
  }
  
  private static final OperationFactory _sINSTANCE
    = new SwingXmlContextOperationFactory();
}
