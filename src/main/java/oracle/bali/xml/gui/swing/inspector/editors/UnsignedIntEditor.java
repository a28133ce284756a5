package oracle.bali.xml.gui.swing.inspector.editors;

public class UnsignedIntEditor
  extends IntegerEditor
{
  public boolean isSigned()
  {
    return false;
  }
}
