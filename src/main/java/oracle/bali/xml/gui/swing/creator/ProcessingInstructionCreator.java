package oracle.bali.xml.gui.swing.creator;


public class ProcessingInstructionCreator extends XmlElementCreator
{
  public ProcessingInstructionCreator()
  {
  }
}
