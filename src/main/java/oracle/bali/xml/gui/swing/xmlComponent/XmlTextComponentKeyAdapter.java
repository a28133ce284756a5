package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyEditor;

import javax.swing.text.JTextComponent;

import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;

/**
 * XmlTextComponentKeyAdapter customizes what to done to the TextComponent and model objects when
 * the <esc> and <cr> keys are pressed in the Swing text component.
 *
 */
public class XmlTextComponentKeyAdapter extends KeyAdapter
{
    public XmlTextComponentKeyAdapter(final JTextComponent textComponent,
                                      final XmlComponentWrapper xmlComponentWrapper)
    {
        _textComponent = textComponent;
        _xmlComponentWrapper = xmlComponentWrapper;
    }

    @Override
    public void keyPressed(final KeyEvent e)
    {
        // Keys other than Escape and Enter are ignored, and the event is never consumed here.
        int keycode = e.getKeyCode();
        if (keycode == KeyEvent.VK_ESCAPE)
        {
            // revert the value back to the original one from the model object
            String oldText =
                ((PropertyEditor)getXmlComponentWrapper().getPropertyEditor()).getAsText();
            // Escape only resets the displayed text from the property editor; the model itself is
            // not written.
            getTextComponent().setText(oldText);
        }
        else if (keycode == KeyEvent.VK_ENTER)
        {
            // update the model value with the text component value
            // make a record of the model value followed by the setting of the new model value
            boolean nullOrigValue = false;
            // The null test has to be taken before updateModelFromXmlComponent runs, because the
            // update replaces the model value and the original state would then be lost.
            if (getXmlComponentWrapper().getXmlComponentModel().getModelValue() == null)
                nullOrigValue = true;
            getXmlComponentWrapper().updateModelFromXmlComponent();

            // if the original model value is null and a new model value is set,
            // make a selection in the model object
            if (nullOrigValue &&
                getXmlComponentWrapper().getXmlComponentModel().getModelValue() != null)
            {
                // A selection is made only when Enter turns a null model value into a non-null
                // one. Committing over an existing value, or a commit that leaves the value null,
                // selects nothing.
                getXmlComponentWrapper().getXmlComponentModel().setSelection();
            }
        }
    }

    /**
     * Get the Swing text component associated with this key adapter
     * @return The Swing text component associated with this key adapter
     */
    public JTextComponent getTextComponent()
    {
        return _textComponent;
    }

    /**
     * Get the XmlComponentWrapper object for this key adapter
     * @return The XmlComponentWrapper object
     */
    public XmlComponentWrapper getXmlComponentWrapper()
    {
        return _xmlComponentWrapper;
    }

    // the Swing text component associated with this key adapter
    private JTextComponent _textComponent;

    // the XmlComponentWrapper object associated with this key adapter.
    private XmlComponentWrapper _xmlComponentWrapper;
}
