package oracle.bali.xml.gui.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingWorker;

import oracle.bali.ewt.statusBar.StatusBar;
import oracle.bali.xml.gui.base.BaseStatusBarGui;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.share.PropertyChange;

/**
 * Simple implementation of StatusBarGui that has the following changes
 * from the default:
 *   - A separate error bar is shown when the document is invalid.
 */
public class SwingStatusBarGui extends BaseStatusBarGui implements ComponentXmlGui
{


  public SwingStatusBarGui(XmlView view)
  {
    super(view);
  }

  /**
   * Returns the ui component for the status bar, which is a <code>JPanel</code> with a <code>BorderLayout</code>.
   * <p>
   * @return a <code>JPanel</code> containing the gui of the status bar.
   */
  public Component getComponent()
  {
    // Built once; _panel must be set before _createPanel, which calls back into getComponent
    // through _restoreComponents and would otherwise recurse.
    if (_panel == null)
    {
      _panel = new JPanel(new BorderLayout());
      _initComponents();
      _createPanel(null);
      // update the status bar initially on a different thread
      SwingWorker<String, Void> task = new SwingWorker<String, Void>()
        {
          private String _feedbackText;
          private String _selectionText;
          // The texts are computed on a worker thread; done runs on the event dispatch thread, so
          // only it touches the labels.
          @Override
          public String doInBackground()
          {
            _feedbackText = getFeedbackText(false);
            _selectionText = getSelectionText(false);
            return "done";
          }
          @Override
          public void done()
          {
            // The error cell shows the same feedback text as the normal bar.
            _selectionCell.setText(_selectionText);
            _feedbackCell.setText(_feedbackText);
            _errorCell.setText(_feedbackText);
          }
        };
      // The labels stay empty until the worker finishes.
      task.execute();
    }
    return _panel;
  }


  /**
   * Updates the cell that displays the current selection.
   * @param remapSelection indicates whether a new Selection instance should be created and assigned.
   */
  protected void updateSelectionText(boolean remapSelection)
  {
    getSelectionCell().setText(getSelectionText(remapSelection));
  }


  /**
   * Updates the cell that displays the current feedback text.
   * @param remapSelection indicates whether a new Selection instance should be created and assigned.
   */
  protected void updateFeedbackText(boolean remapSelection)
  {
    String txt = getFeedbackText(remapSelection);
    getFeedbackCell().setText(txt);
    // The error cell mirrors the feedback text so the error bar shows the same message while the
    // document is invalid.
    _errorCell.setText(txt);
  }

  /**
   * Updates the feedback cell with the current insertion position.
   */
  protected void updateInsertionPositionText()
  {
    // Only the normal bar's feedback cell is updated; the error cell keeps its last text.
    getFeedbackCell().setText(getInsertionPositionText());
  }
  
  /**
   * Returns the cell that will display the current feedback text.
   * @return the feedback cell
   */
  protected JLabel getFeedbackCell()
  {
    // Ensures the labels exist even when called before getComponent.
    _initComponents();
    return _feedbackCell;
  }
  

  /**
   * Returns the cell that will display the current selection text.
   * @return the selection cell
   */
  protected JLabel getSelectionCell()
  {
    _initComponents();
    return _selectionCell;
  }
  

  /**
   * Configures the labels and adds them to the status bars.
   * If desired, a custom font can be specified.
   * @param font the custom font to use.  If <code>null</code>, then the default font is used.
   */
  private void _createPanel(Font font)
  {
    // Both cells keep at least 400 px of width; the 10 px height is only a floor.
    _selectionCell.setMinimumSize(new Dimension(400,10));
    _selectionCell.setHorizontalAlignment(JLabel.LEFT);
    _feedbackCell.setMinimumSize(new Dimension(400,10));
    if (font != null)
    {
      _feedbackCell.setFont(font);
      _selectionCell.setFont(font);
    }
    _statusBar.add(_feedbackCell);
    _statusBar.add(_selectionCell);
    _errorBar.add(_errorCell);

    // Initialize the status of showNormalStatus
    _showNormalStatus = this.getView().getBaseModel().isDocumentValid();
    // The initial bar follows the document's current validity: the normal bar when valid, the
    // error bar otherwise.
    _restoreComponents();
  }
  

  /**
   * Processes XmlModelEvents.
   * <p>
   * If an XmlModelEvent indicates that the validity of the document being edited has changed,
   * the panel switches between the normal status bar and the error bar.
   *
   * @param event the aggregated set of generated XmlModelEvents
   */
  @Override
  protected void handleModelChangeEvent(XmlModelEvent event)
  {
    if (event.isPropertyChanged()) {
      PropertyChange validityChange = event.getDomDocumentValidPropertyChange();
      if (validityChange != null) {
        boolean isValid = validityChange.getNewBooleanValue();
        // The panel is rebuilt only when validity actually flips, not on every property change.
        if (isValid != _showNormalStatus) {
          // Need to switch status bar
          _showNormalStatus = isValid;
          _restoreComponents();
        }
      }
    }
    super.handleModelChangeEvent(event);
  }


  private void _restoreComponents()
  {
    // Makes sure the panel exists; when reached from _createPanel it is already set and this
    // returns at once.
    getComponent();
    _panel.removeAll();
    if (_showNormalStatus)
    {
      _panel.add(_statusBar, BorderLayout.CENTER);
    }
    else
    {
      _panel.add(_errorBar, BorderLayout.CENTER);
    }
    _panel.revalidate();
  }

  /**
   * Creates the labels and status bars on first use.
   */
  private void _initComponents()
  {
    // Runs once: all five components are created together on the first call from either
    // getComponent or a cell getter.
    if (_initComponents)
    {
      _initComponents = false;
      _errorCell = new JLabel();
      _feedbackCell = new JLabel();
      _selectionCell = new JLabel();
      _statusBar = new StatusBar(2);
      _errorBar = new StatusBar(1);
    }
  }

  private boolean _showNormalStatus = true;
  private boolean _initComponents = true;
  private JLabel _errorCell;
  private JLabel _feedbackCell;
  private JLabel _selectionCell;
  private JPanel _panel;
  private StatusBar _statusBar;
  private StatusBar _errorBar;
}
