package oracle.bali.xml.gui.swing.inspector.editors;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyEditor;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.table.TableCellEditor;

import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.inspector.PropertyEditorAdapter;
import oracle.bali.inspector.PropertyEditorFactory;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.gui.GuiXmlContext;
import oracle.bali.xml.gui.base.inspector.editors.AbstractSimplePropretyEditor;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.metadata.ContextualPropertyEditor;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.bali.xml.util.SimpleTypePropertyEditorManager;

import org.w3c.dom.Node;

/**
 * ListEditor provides a user interface for editing a list of items
 * in an attribute value.
 * <pre>
 *  &lt;tag attr1="one three four six"/&gt;
 *  &lt;tag attr2="1 1 2 3 5 8"/&gt;
 * </pre>
 */
public class ListEditor
  extends AbstractSimplePropretyEditor<List>
  implements ContextualPropertyEditor, VetoableChangeListener
{
  /**
   * Creates a new ListEditor.
   */
  public ListEditor()
  {
    super(List.class);
  }

  /**
   * ListEditorPanel sets closed property
   *
   */
  public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException
  {
    // Only a change of "closed" to true commits the panel's list; other changes are ignored, and
    // nothing is ever vetoed.
    if ("closed".equals(evt.getPropertyName()) && Boolean.TRUE.equals(evt.getNewValue()))
    {
      // save the panel's list value once it is closed
      Object[] listValueArray = _getListEditorPanel().getValue();
      // The panel items are joined into one space-separated string, so setValue receives a String
      // rather than a List.
      Object listObject = _convertObjectArrayToListString(listValueArray);
      setValue(listObject);
    }
  }

  /**
   * Sets context for the current editing session.
   *
   * @param propertyEditorContext
   */
  public void setContext(PropertyEditorContext propertyEditorContext)
  {
    // clone context to prevent modification from its source
    _propertyEditorContext = propertyEditorContext.clone();
    // The item editor depends on the node, key and value of the new context, so it is resolved
    // again here.
    _setListItemPropertyEditor();
  }

  /**
   * Clears context after finishing editing.
   */
  public void clearContext()
  {
    _propertyEditorContext = null;
    // The item editor is derived from the context, so it is dropped along with it.
    _listItemPropertyEditor = null;
  }

  /**
   * @inheritDoc
   */
  public boolean supportsCustomEditor()
  {
    return true;
  }

  /**
   * @inheritDoc
   */
  public Component getCustomEditor()
  {
    ListEditorPanel lep = _getListEditorPanel();
    // The current value may be a List or a space-separated string, and both become an array.
    Object[] listValue = _convertListObjectToObjectArray(getValue());
    lep.setValue(listValue);
    TableCellEditor tce = getListItemTableCellEditor();
    lep.setListItemEditor(tce);
    return lep;
  }

  /**
   * @inheritDoc
   */
  protected String getStringForValue(List value)
    throws IllegalArgumentException
  {
    if (value == null)
    {
      throw new IllegalArgumentException("value cannot be null");
    }
    // An empty list maps to null rather than to empty text.
    if (value.isEmpty())
    {
      return null;
    }
    StringBuilder sb = new StringBuilder(3);
    for (Object o : value)
    {
      // Null items are skipped, and the trim below drops the trailing space, e.g. [1, 2] gives "1
      // 2".
      if (o != null)
      {
        sb.append(_getText(o));
        sb.append(" ");
      }
    }
    return sb.toString().trim();
  }

  /**
   * @inheritDoc
   */
  protected List getValueForString(String value)
    throws IllegalArgumentException
  {
    if (value == null)
    {
      // Null text yields an empty list that cannot be modified.
      return Collections.emptyList();
    }
    // Repeated spaces produce empty tokens, e.g. "a  b" gives "a", "", "b"; the empty ones are
    // skipped below.
    List<String> sl = Arrays.asList(value.split(" "));
    List ol = new ArrayList(sl.size());
    for (String s : sl)
    {
      if (s != null && s.length() > 0)
      {
        Object o = _getValue(s);
        if (o == null)
        {
          // The raw token is kept when the item editor yields no value.
          o =  s;
        }
        ol.add(o);
      }
    }
    return ol;
  }

  /**
   * The cell editor we return will be used to edit each list item,
   * so unless the list item property editor already is a
   * {@link PropertyEditorFactory}, we wrap it in a
   * {@link PropertyEditorAdapter} to obtain a TableCellEditor.
   *
   * @return table cell editor to edit each list item
   */
  protected TableCellEditor getListItemTableCellEditor()
  {
    // There is no item editor unless the context resolved a list type with an editor.
    if (_listItemPropertyEditor == null)
      return null;

    PropertyEditorFactory pef;
    if (_listItemPropertyEditor instanceof PropertyEditorFactory)
      pef = (PropertyEditorFactory)_listItemPropertyEditor;
    else
      pef = new PropertyEditorAdapter(_listItemPropertyEditor);

    // This needs an active context, because getXmlContext is null after clearContext.
    return pef.getInPlaceEditor(getXmlContext().getLocale());
  }

  /**
   * Gets the help ID for the ListEditorPanel.
   * Subclasses may override this to set a different help ID.
   * If getHelpId() returns null, getHelpTopic will be used instead.
   *
   */
  protected String getHelpId()
  {
    return null;
  }

  /**
   * Gets the help topic for the ListEditorPanel based on the xmlKey.
   * Subclasses may override this to set a different help topic.
   *
   */
  protected String getHelpTopic(XmlContext context,
                                XmlKey xmlKey,
                                Node node,
                                Node ownerNode)
  {
    if (context == null)
      return null;

    // The read lock is held during the help lookup and released even if it throws; the context
    // must be a GuiXmlContext.
    context.getModel().acquireReadLock();
    try
    {
      return ((GuiXmlContext)context).getActiveGui().getHelpTopic(node, xmlKey);
    }
    finally
    {
      context.getModel().releaseReadLock();
    }
  }

  /**
   * Returns the instruction text to be displayed in the edit dialog.
   * Subclasses may override this to set different instruction text.
   *
   */
  protected String getInstructionText()
  {
    return null;
  }

  protected final XmlContext getXmlContext()
  {
    return _propertyEditorContext == null ? null : _propertyEditorContext.getXmlContext();
  }

  protected final Node getOwnerNode()
  {
    return _propertyEditorContext == null ? null : _propertyEditorContext.getOwnerNode();
  }

  protected final Node getNode()
  {
    return _propertyEditorContext == null ? null : _propertyEditorContext.getNode();
  }

  protected final XmlKey getXmlKey()
  {
    return _propertyEditorContext == null ? null : _propertyEditorContext.getKey();
  }

  private String _getText(Object o)
  {
    // This needs a context; it is resolved per item, so the editor follows the current node, key
    // and value.
    _setListItemPropertyEditor();
    if (_listItemPropertyEditor != null)
    {
      // One item editor is shared, so its value is overwritten for each item.
      _listItemPropertyEditor.setValue(o);
      return _listItemPropertyEditor.getAsText();
    }
    return o.toString();
  }

  private Object _getValue(String s)
  {
    _setListItemPropertyEditor();
    if (_listItemPropertyEditor != null)
    {
      _listItemPropertyEditor.setAsText(s);
      return _listItemPropertyEditor.getValue();
    }
    return s;
  }

  private void _setListItemPropertyEditor()
  {
    XmlKey xmlKey = getXmlKey();
    Node node = getNode();
    Object value = getValue();

    AbstractModel model = getXmlContext().getActiveAbstractModel();
    XmlMetadataResolver xmlMetadataResolver = model.getXmlMetadataResolver();

    // The resolved type may depend on the current value as well as on the node and key.
    SimpleType type = xmlMetadataResolver.getModifiedSimpleType(node, xmlKey, value);
    // variety 1 denotes a list type
    if ((type != null) && (type.getVariety() == 1))
    {
      SimpleType listType = type.getListItemType();
      try
      {
        _listItemPropertyEditor = SimpleTypePropertyEditorManager.getInstance().getPropertyEditor(listType);
      }
      catch (GrammarException e)
      {
        // When the item type has no editor, items are handled as plain strings.
        _listItemPropertyEditor = null;
      }
    }
  }

  private ListEditorPanel _getListEditorPanel()
  {
    // The panel is built once; its instruction text and help ID come from the context at first
    // use.
    if (_listEditorPanel == null)
    {
      _listEditorPanel = new ListEditorPanel(getXmlContext());
      // Registers this editor so that vetoableChange sees the panel's "closed" change.
      _listEditorPanel.addVetoableChangeListener(this);
      _listEditorPanel.setInstructionText(getInstructionText());

      String helpId = getHelpId();
      if (helpId == null)
      {
        helpId = getHelpTopic(getXmlContext(), getXmlKey(), getNode(), getOwnerNode());
      }
      HelpUtils.setHelpID(_listEditorPanel, helpId);
    }
    return _listEditorPanel;
  }

  /**
   * Converts a list object or a space separated list string
   * to an object array.
   */
  private static Object[] _convertListObjectToObjectArray(Object listObject)
  {
    // Null or empty text gives an empty array.
    if (listObject == null || "".equals(listObject))
    {
      return new Object[0];
    }
    else if (listObject instanceof List)
    {
      return ((List)listObject).toArray();
    }
    else
    {
      // convert the listObject string to an object array and filter out any empty strings
      String listString = listObject.toString();
      // Empty tokens from leading or repeated spaces are dropped, e.g. " a  b" gives [a, b].
      String[] stringArray = listString.split(" ");
      ArrayList newList = new ArrayList();
      for (int i = 0; i < stringArray.length; i++)
      {
        String item = stringArray[i];
        if (item == null || "".equals(item))
          continue;
        newList.add(item);
      }
      return newList.toArray();
    }
  }

  /**
   * Converts an object array containing list items to a space separated
   * list string.
   * @param objectArray the object array to convert to a list string
   * @return the list string
   */
  private static String _convertObjectArrayToListString(Object[] objectArray)
  {
    StringBuffer sb = new StringBuffer();
    int arrayLength = objectArray.length;
    for (int x = 0; x < arrayLength; x++)
    {
      if (objectArray[x] == null || "".equals(objectArray[x]))
        continue;
      String item = objectArray[x].toString();
      // trim leading/trailing spaces that may exist.
      // this will prevent double spaces when joining entries to a string.
      item = item.trim();
      if ("".equals(item))
        continue;

      // if there are spaces in the item, split it and join it again
      // to prevent spaces in the list item
      if (item.indexOf(" ") >= 0)
      {
        // The recursion turns an item with inner spaces into separate tokens, e.g. "a  b" becomes
        // "a b", with empty parts dropped.
        String[] splitString = item.split(" ");
        sb.append(_convertObjectArrayToListString(splitString) + " ");
      }
      else
      {
        sb.append(item + " ");
      }
    }
    // The trim drops the single trailing separator.
    return sb.toString().trim();
  }

  /**
   * This is null after clearContext or when the item type has no editor.
   */
  private PropertyEditor _listItemPropertyEditor;

  private PropertyEditorContext _propertyEditorContext;

  private ListEditorPanel _listEditorPanel;
}
