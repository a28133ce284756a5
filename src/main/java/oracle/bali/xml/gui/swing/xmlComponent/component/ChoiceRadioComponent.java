/*
 * Shows one radio button per choice key, all in a single ButtonGroup. Each button is paired with a
 * component wrapper that the owning panel wrapper also tracks. A custom button model ties each
 * wrapper's enabled state to whether its radio is actually selected. When the model is refreshed,
 * a choice whose node exists selects its radio. When any radio fires an action, every unselected
 * choice whose node exists has that node deleted from the model.
 */
package oracle.bali.xml.gui.swing.xmlComponent.component;

import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import net.miginfocom.layout.AC;
import net.miginfocom.layout.CC;
import net.miginfocom.layout.LC;
import net.miginfocom.swing.MigLayout;

import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;
import oracle.bali.xml.gui.swing.xmlComponent.AbstractSwingXmlPanelWrapper;
import oracle.bali.xml.gui.swing.xmlComponent.FlatEditorTransparentPanel;
import oracle.bali.xml.gui.swing.xmlComponent.SwingXmlComponentWrapperImpl;
import oracle.bali.xml.gui.swing.xmlComponent.XmlLayoutOption;
import oracle.bali.xml.gui.swing.xmlComponent.XmlPanelLayoutPolicy;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;

/**
 * Mutually exclusive radio buttons, one per choice key, each enabling the
 * editing component of its choice.
 * 
 * When a radio is deselected, it also removes the referenced element from
 * the Model.
 */
public class ChoiceRadioComponent extends FlatEditorTransparentPanel
{

    private AbstractSwingXmlPanelWrapper _panel;
    /**
     * Iteration order of this collection fixes the order in which the radio buttons are added.
     */
    private Collection<XmlKey> _choiceKeys;

    private ButtonGroup _group;
    
    /**
     * Maps each radio to its wrapper, so the listener can get from a group element to the node it
     * must delete.
     */
    private Map<AbstractButton, XmlComponentWrapper> _buttonMap;
    
    public ChoiceRadioComponent(AbstractSwingXmlPanelWrapper panel, Collection<XmlKey> choiceKeys)
    {
        this._panel = panel;
        this._choiceKeys = choiceKeys;
     
        // The layout must be in place before _initComponents, because buttons are added with
        // MigLayout CC constraints.
        this.setLayout(_createLayout());
        _initComponents();
    }


    protected XmlPanelLayoutPolicy getLayoutPolicy()
    {
        return _panel.getLayoutPolicy();
    }

    private void _initComponents()
    {
        _group = new ButtonGroup();
        _buttonMap = new HashMap<AbstractButton, XmlComponentWrapper>();
        for (XmlKey choiceKey : _choiceKeys)
        {
            _addChoiceRadioButton(choiceKey);
        }
    }

    private void _addChoiceRadioButton(XmlKey xmlKey)
    {
        XmlLayoutOption componentLayoutOption = new XmlLayoutOption();
        // The radio's own text serves as the label, so the policy is told not to add another.
        componentLayoutOption.setAddLabel(false);
       
        JRadioButton button = new JRadioButton();
        XmlComponentWrapper wrapper = _createChoiceXmlComponentWrapper(xmlKey, button);
        this._panel.add(wrapper, false);
        // The custom model must be set before the button joins _group, since ButtonGroup.add
        // registers the group on the button's current model; swapping models afterwards would
        // leave the new one without a group.
        button.setModel(new ChoiceButtonModel(wrapper));
        button.setText(wrapper.getXmlComponentModel().getShortDisplayName());
        this.add(button, new CC());
        // The policy places the wrapper's editor into this panel right after its radio.
        getLayoutPolicy().add(this, wrapper, componentLayoutOption);
        _buttonMap.put(button, wrapper);
        _group.add(button);
        ActionListener listener = new ButtonListener();
        button.addActionListener(listener);
    }

    /**
     * The wrapper edits through a JTextField, and its model refresh also updates the radio. If a
     * node exists, the radio becomes the group's selection, which deselects the previous one and
     * so disables that choice's wrapper through ChoiceButtonModel.
     */
    private SwingXmlComponentWrapperImpl _createChoiceXmlComponentWrapper(XmlKey xmlKey, AbstractButton button)
    {
        
        return new SwingXmlComponentWrapperImpl(new JTextField(),
                xmlKey, 
                this._panel.getXmlGui(), 
                this._panel, 
                this._panel.getXmlPanelRootXmlKey()) 
        {
          
            @Override
            public void updateXmlComponentFromModel()
            {
                super.updateXmlComponentFromModel();
              
                if (getXmlComponentModel().getNode() != null)
                {
                    _group.setSelected(button.getModel(), true);
                }
                else
                {
                    button.getModel().setSelected(false);
                }
           
            }

        };
    }
  
    private class ButtonListener implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent e)
        {
            // Example with choices A, B and C, where only A has a node: clicking B leaves A and C
            // unselected. Both get disabled, but only A's node is deleted.
            Enumeration<AbstractButton> buttons = _group.getElements();
            while  (buttons.hasMoreElements())
            {
                AbstractButton button = buttons.nextElement();
                XmlComponentWrapper wrapper = _buttonMap.get(button);
                if (!button.isSelected()) 
                {
                    // ensure the wrapper is disabled (i.e. disabled text fields)
                    wrapper.setEnabled(false);
                    if (wrapper.getXmlComponentModel().getNode() != null)
                    {
                        // change notification will be created, which should cause the
                        // wrapper's component to be updated and to disable itself.
                        AbstractModel model = wrapper.getXmlComponentModel().getView();
                        // A commit failure is swallowed, so the node stays in the model, though
                        // its wrapper is already disabled.
                        try
                        {
                            model.deleteNodes(
                                _panel.getParentXmlGui().getTranslatedString("CHOICE_RADIO.REMOVE_NODE"), 
                                Collections.singletonList(wrapper.getXmlComponentModel().getNode()), 
                                false);
                        }
                        catch (XmlCommitException xce)
                        {
                            // no-op
                        }
                    }
                }
            }
        }
     }

    /**
     * A toggle model whose selection also switches its wrapper's enabled state.
     */
    private class ChoiceButtonModel extends JToggleButton.ToggleButtonModel
    {

        private XmlComponentWrapper _wrapper;

        public ChoiceButtonModel(XmlComponentWrapper wrapper)
        {
            this._wrapper = wrapper;
        }

        @Override
        public void setSelected(boolean b)
        {
            super.setSelected(b);
            // group is the model's inherited ButtonGroup field. Inside a group, enablement follows
            // the group's actual selection rather than the requested flag, because a ButtonGroup
            // ignores requests to deselect its current selection.
            if (group != null)
            {
                b = group.isSelected(this);
            }
            _wrapper.setEnabled(b);
        }
    }

    private LayoutManager _createLayout()
    {
        // Zero insets and a 1px minimum width; a related-size gap between columns and a 6 pixel
        // gap between rows.
        return new MigLayout(
            new LC().insets("0", "0", "0", "0").minWidth("1px"),
            new AC().gap("rel"),
            new AC().gap(String.valueOf(6)));
    }
 
}
