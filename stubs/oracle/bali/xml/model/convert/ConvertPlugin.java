/* Stand-in (skeleton): oracle.bali.xml.model.convert.ConvertPlugin, written from how this project calls it. */
package oracle.bali.xml.model.convert;

import java.util.List;
import org.w3c.dom.Node;

public interface ConvertPlugin
{
  List<Convertible> getConvertibles(Node a0);
}
