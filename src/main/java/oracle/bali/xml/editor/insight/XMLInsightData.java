package oracle.bali.xml.editor.insight;


public interface XMLInsightData
{
  Object[] getData();
  void updateData();
}
