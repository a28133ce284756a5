package oracle.bali.xml.gui.swing.creator;


public class CDataCreator extends XmlElementCreator
{
  public CDataCreator()
  {
  }
}
