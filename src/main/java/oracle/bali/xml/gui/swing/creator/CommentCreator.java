package oracle.bali.xml.gui.swing.creator;


public class CommentCreator extends XmlElementCreator
{
  public CommentCreator()
  {
  }
}
