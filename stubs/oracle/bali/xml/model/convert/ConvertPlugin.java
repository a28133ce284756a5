/* Stand-in for oracle.bali.xml.model.convert.ConvertPlugin: offers conversions of a node (from metadata). */
package oracle.bali.xml.model.convert;

import java.util.List;

import org.w3c.dom.Node;

/** Offers the conversions of a node. */
public interface ConvertPlugin
{
  /** The conversions the node allows (empty when none). */
  List<Convertible> getConvertibles(Node node);
}
