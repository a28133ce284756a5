package oracle.bali.xml.gui.swing.util;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.text.Position;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlMetadataResolver;

/**
 * <p>A list of one or more
 *   {@link oracle.bali.xml.metadata.XmlKey XmlKey} objects.  The displayed item
 *  is the short display name of the object.  Only one item can be selected
 * at a time.</p>
 *
 */
public class XmlKeyList
  extends JList
{
  public XmlKeyList(Object[] keys, XmlMetadataResolver resolver)
  {
    super(keys);
    _resolver = resolver;
    // The renderer and selection mode are set only after the list data is installed by super.
    _finishInit();
  }
  
  public XmlKeyList(ListModel listModel, XmlMetadataResolver resolver)
  {
    super(listModel);
    _resolver = resolver;
    _finishInit();
  }
  
  /**
   *  <p>Gets the currently selected item if it is an <code>XmlKey</code>.</p> 
   * 
   * @return the selected <code>XmlKey</code>, or null
   */
  public XmlKey getSelectedXmlKey()
  {
    Object selectedValue = getSelectedValue();
    // Returns null when nothing is selected or the selected item is not an XmlKey.
    return selectedValue instanceof XmlKey ? (XmlKey)selectedValue : null;
  }
  
  /**
   * <p>
   *   Provides type-ahead while the list is in focus by finding the first item
   *   whose short display name sorts at or after the typed text.
   * </p>
   * 
   */
  @Override
  public int getNextMatch(String text, int start, Position.Bias bias) 
  {
    ListModel model = getModel();
    // The scan ignores start and bias and runs in model order. It returns the first key whose
    // lowercased short name is at or after the typed text. Example: for names alpha, beta, table
    // and text "ta", the result is index 2.
    for(int i = 0; i < model.getSize(); i++) 
    {
      if(model.getElementAt(i) instanceof XmlKey)
      {
        XmlKey key = (XmlKey)model.getElementAt(i);
        String displayName = 
          _resolver.getShortDisplayName(key).toLowerCase();
        if(displayName.compareTo(text.toLowerCase()) >=0) 
        {
          ensureIndexIsVisible(i);
          return i;
        }      
      }
    }
    // When no key matches, start - 1 is returned; this is -1 only when start is 0.
    return start-1; 
  }
  
  //
  // Helpers
  //
  
  private void _finishInit()
  {
    setCellRenderer(new XmlKeyListCellRenderer());
    // Single selection matches getSelectedXmlKey, which reads one value.
    getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  }
  
  private class XmlKeyListCellRenderer extends DefaultListCellRenderer
  {
    @Override
    public Component getListCellRendererComponent(JList list, 
                                                  Object value, 
                                                  int index, 
                                                  boolean isSelected, 
                                                  boolean hasFocus)
    {
      Component component = 
        super.getListCellRendererComponent(list, value, index, isSelected, hasFocus);
      // Items that are not XmlKeys keep the default text rendering.
      if((component instanceof JLabel) && (value instanceof XmlKey))
      {
        JLabel label = (JLabel)component;
        XmlKey key = (XmlKey)value;
        label.setIcon(_resolver.getSmallIcon(key));  
        label.setText(_resolver.getShortDisplayName(key));
      }
      return component;
    } 
  }
  
  private final XmlMetadataResolver _resolver;
}
