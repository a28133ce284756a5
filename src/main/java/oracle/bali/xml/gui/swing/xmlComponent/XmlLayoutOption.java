/*
 * Collects layout choices for one wrapped XML component through chained setters that each return
 * this, and turns them into MigLayout CC constraints for the component and its label. Both
 * constraints start with a 1px minimum width and hide mode 3. The boolean and margin settings are
 * applied to the component constraint only when getComponentConstraint is called, while the label
 * constraint is returned as stored.
 */
package oracle.bali.xml.gui.swing.xmlComponent;

import net.miginfocom.layout.CC;

import oracle.bali.xml.gui.base.xmlComponent.XmlComponentLayoutOption;

/**
 * Convenience class that allows creator of custom {@code XmlComponentWrapper}s to specify the settings
 * that will be used to configure MigLayout.
 *
 * @see XmlComponentLayoutOption
 */
public class XmlLayoutOption implements XmlComponentLayoutOption{

  /**
   * MigLayout hide mode under which an invisible component is given no space in the layout.
   */
  private static final int IF_HIDDEN_TAKE_NO_SPACE = 3;

  private boolean _addLabel = true;
  private boolean _spanEntireRow = false;
  private boolean _wrapToNextRow = true;
  private boolean _growRow = true;
  private boolean _pushRow = true;
  private int _skipColumn = 0;
  private boolean _showContextualActionButton = true;
  private int _leftMargin = 0;
  private int _rightMargin = 0;

  /**
   * Created at field initialization so the constructor can set its hide mode; a CC passed to
   * setComponentConstraint replaces it, together with this 1px minimum and that hide mode.
   */
  private CC _componentConstraint = new CC().minWidth("1px");
  private CC _labelConstraint;

  public XmlLayoutOption() {
    _componentConstraint.setHideMode(IF_HIDDEN_TAKE_NO_SPACE);
    _labelConstraint = new CC().minWidth("1px");
    _labelConstraint.setHideMode(IF_HIDDEN_TAKE_NO_SPACE);
  }

  public boolean getAddLabel() {
    return _addLabel;
  }

  @Override
  public XmlLayoutOption setAddLabel(boolean addLabel) {
    _addLabel = addLabel;
    return this;
  }

  @Override
  public XmlLayoutOption setSpanEntireRow(boolean spanEntireRow) {
    _spanEntireRow = spanEntireRow;
    return this;
  }

  @Override
  public XmlLayoutOption setWrapToNextRow(boolean wrapToNextRow) {
    _wrapToNextRow = wrapToNextRow;
    return this;
  }

  @Override
  public XmlLayoutOption setGrowRow(boolean growRow) {
    _growRow = growRow;
    return this;
  }

  @Override
  public XmlLayoutOption setPushRow(boolean pushRow) {
    _pushRow = pushRow;
    return this;
  }

  @Override
  public XmlLayoutOption setSkipColumn(int skipColumn) {
    _skipColumn = skipColumn;
    return this;
  }

  @Override
  public XmlLayoutOption setLeftMargin(int leftMargin) {
    _leftMargin = leftMargin;
    return this;
  }

  @Override
  public XmlLayoutOption setRightMargin(int rightMargin) {
    _rightMargin = rightMargin;
    return this;
  }

  public boolean getShowContextualActionButton() {
    return _showContextualActionButton;
  }

  /**
   * Set to false if you do not want the contextual action button to appear in the component for this model item
   */
  @Override
  public XmlLayoutOption setShowContextualActionButton(boolean showContextualActionButton) {
    _showContextualActionButton = showContextualActionButton;
    return this;
  }

  /**
   * Writes the current settings onto the stored CC and returns that same object, so repeated calls
   * modify one shared instance; a flag that is false adds nothing, so it does not remove a setting
   * applied by an earlier call.
   */
  public CC getComponentConstraint() {

    if (_spanEntireRow) {
      _componentConstraint.spanX();
    }

    if (_wrapToNextRow) {
      _componentConstraint.wrap();
    }

    if (_growRow) {
      _componentConstraint.growX();
    }

    if (_pushRow) {
      _componentConstraint.pushX();
    }

    if (_skipColumn > 0) {
      _componentConstraint.skip(_skipColumn);
    }

    // Margins become the horizontal gaps before and after the component; for example, left 4 and
    // right 0 give gapX("4", "0").
    _componentConstraint.gapX(String.valueOf(_leftMargin), String.valueOf(_rightMargin));

    return _componentConstraint;
  }

  /**
   * Takes Object to match the interface, but a non-null value that is not a CC fails the cast with
   * ClassCastException.
   */
  public XmlLayoutOption setComponentConstraint(Object componentConstraint) {
    _componentConstraint = (CC)componentConstraint;
    return this;
  }

  @Override
  public CC getLabelConstraint() {
    return _labelConstraint;
  }

  @Override
  public XmlLayoutOption setLabelConstraint(Object labelConstraint) {
    _labelConstraint = (CC)labelConstraint;
    return this;
  }
}
