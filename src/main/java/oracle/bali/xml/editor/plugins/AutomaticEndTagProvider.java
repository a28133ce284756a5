/*
 * When '>' is typed in an editor pane, this reads up to 80 characters before it. If they end in an
 * unclosed start tag with a name, it inserts the matching end tag right after the '>' as one
 * undoable edit and puts the caret between the two tags. install and deinstall add and remove the
 * typing listener. The feature is controlled by the boolean editor property
 * "XMLLanguageModule.END_TAG", which is read again on every '>' typed.
 */
package oracle.bali.xml.editor.plugins;

import java.beans.PropertyChangeEvent;

import javax.swing.text.BadLocationException;

import oracle.bali.xml.editor.XMLLanguageModule;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.CharacterTypedListener;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.plugins.EditorPlugin;

public class AutomaticEndTagProvider implements CharacterTypedListener,
                                                EditorPlugin
{
    public AutomaticEndTagProvider()
    {
        super();
    }

  // Implement EditorPlugin

    public void install(BasicEditorPane editor) 
    {
        editor.addCharacterTypedListener(this);
    }

    public void deinstall(BasicEditorPane editor) 
    {
        editor.removeCharacterTypedListener(this);
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
    }

  // Implement CharacterTypedListener

    public void characterTyped(BasicEditorPane editorPane, 
                               int position, 
                               char input)
    {
        // Only '>' can finish a start tag, so every other character is ignored.
        if (input == '>')  
            _checkForEndTagInsertion(editorPane, position, input);
    }

    private static final String 
                                RESOURCE_KEY_UNDO_DESCRIPTOR = 
      "XMLEDITOR.INSIGHT.UNDO_ELEMENT_DESCRIPTOR";

    private void _checkForEndTagInsertion(BasicEditorPane editorPane, 
                                          int position, 
                                          char input)
    {
        boolean insertEndTags = false;
    
        // If the property is undefined or reading it throws anything, the feature stays off for
        // this keystroke.
        try 
        {
            EditorProperties properties = EditorProperties.getProperties();
            insertEndTags  = 
              properties.getBooleanProperty("XMLLanguageModule.END_TAG");
        } 
        catch (Exception ex) 
        {
            // PropertyNotDefinedException, anything goes wrong, just don't do it
            insertEndTags = false;
        }
    
        if (insertEndTags) 
        {
            BasicDocument document = (BasicDocument)editorPane.getDocument(); 
            document.getTextBuffer();
        
            String endTagText = null;
    
            try
            {
                // At position 0 there is no text before the '>' to inspect.
                if (position > 0) 
                {
                    final int BUF_SIZE = 80;
                    // The window is min(80, position) characters ending just before the '>'. For
                    // example, position 30 reads offsets 0..29 and position 200 reads 120..199. If
                    // a tag's '<' lies outside the window, an earlier '<' or none is found
                    // instead.
                    int withDot = BUF_SIZE;
                    if (position < BUF_SIZE)
                        withDot = position;
                    
                    String str = document.getText(position-withDot, withDot);
                    // make sure we have a complete tag
            
                    int lastStartDelim = str.lastIndexOf('<');
            
                    if (lastStartDelim != -1) 
                    {
                        // Keeps only the text after the last '<', which is the tag being closed by
                        // the typed '>'.
                        str = str.substring(lastStartDelim + 1);
                
                        // Rejects text starting with '-', '!' or '?', text that already has a '>'
                        // after the '<', and any text with a '/'. The '/' test covers end tags
                        // like "</a", empty elements like "<a/" and also attribute values such as
                        // "x/y". If '<' comes directly before the typed '>', the text is empty,
                        // charAt throws, and the catch below leaves endTagText null.
                        if (str.charAt(0) != '-' && str.charAt(0) != '!' && 
                            str.charAt(0) != '?' && str.indexOf('>') == -1 &&
                            str.indexOf('/') == -1) 
                        {

                            int endOfElementIndex = 0;
                            // The element name runs up to the first whitespace. For example, "item
                            // id='3'" gives "item", and endTagText becomes "</item>".
                            while (endOfElementIndex < str.length() &&
                                   !Character.isWhitespace(str.charAt(endOfElementIndex)))
                                endOfElementIndex++;
                
                            if (endOfElementIndex == -1) 
                                endOfElementIndex = str.length();
                
                            str = str.substring(0,endOfElementIndex);
                
                            // Text like "< a" has whitespace right after '<', so the name is empty
                            // and nothing is inserted.
                            if (str != null && str.length() > 0) 
                            {
                                endTagText = "</" + str + ">";
                            }
                        }
                    }
                }
            }
            catch (Exception e)  
            {
                // BadLocationException, ArrayIndexOutOfBoundsException,
                // StringIndexOutOfBoundsException or any other thing goes wrong,
                // do nothing
                endTagText = null;
            }
    
            if (endTagText != null) 
            {
                // beginEdit and endEdit group the insertion and the caret move into one undo step
                // labelled by EDIT_DESCRIPTOR. endEdit runs in finally so the edit is closed even
                // when insertion fails.
                editorPane.beginEdit(EDIT_DESCRIPTOR);
                try 
                {
                    // The typed '>' is at position, so the end tag goes directly after it.
                    document.insertString(position+1, endTagText, null);
                    // The caret is placed after the '>' and before the inserted end tag, so
                    // further typing lands between the tags.
                    editorPane.setCaretPosition(position+1);
                } 
                catch (BadLocationException e) 
                {
                    System.err.println("Exception occurred in completion: " + e);
                    e.printStackTrace();
                } 
                finally 
                {
                    editorPane.endEdit();
                }            
            }    
        }
    }
  
    /**
     * Built once when the class loads, from the localized undo label under
     * RESOURCE_KEY_UNDO_DESCRIPTOR.
     */
    private static final EditDescriptor EDIT_DESCRIPTOR = 
        new EditDescriptor(XMLLanguageModule.getXMLEditorResource(RESOURCE_KEY_UNDO_DESCRIPTOR));
}
