package oracle.bali.xml.gui.swing.creator;


public class TextCreator extends XmlElementCreator
{
  public TextCreator()
  {
  }
}
