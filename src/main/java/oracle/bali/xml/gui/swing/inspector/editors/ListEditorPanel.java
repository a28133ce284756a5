/*
 * Edits an ordered list of values as a one-column, headerless JTable whose DefaultTableModel holds
 * one value per row. setValue loads an array into the model and getValue reads it back in row
 * order. In between, the New, Delete and four move buttons change the rows, and each first commits
 * any cell edit in progress. A selection listener enables the Delete and move buttons only for
 * selections they can act on, and the move handlers rely on that by assuming exactly one selected
 * row. Focusing and editing the first cell is deferred to the event dispatch thread, and a
 * "closed" vetoable change commits edits, passes the event on and disposes of the table.
 */
package oracle.bali.xml.gui.swing.inspector.editors;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.model.XmlContext;

public class ListEditorPanel extends JPanel implements VetoableChangeListener {
  /** ListEditorPanel
   *  Panel displaying the list editor itself
   */
  public ListEditorPanel(XmlContext xmlContext) {
    // The context must be set before jbInit runs, because jbInit reads every label and button text
    // from it.
    _xmlContext = xmlContext;
    jbInit(); 
    UIUtils.initializeJTable(_mainTable);
  }
  
  public void setListItemEditor(TableCellEditor tableCellEditor) {
    // The model created for this panel starts with no columns, so column 0 exists only once
    // setValue has given the model its single column.
    TableColumn tc = _mainTable.getColumnModel().getColumn(0);
    tc.setCellEditor(tableCellEditor);
  }
  
  public void setValue(Object[] valueList) {
    // A null array throws NullPointerException here. An empty array leaves the model with no rows
    // until the deferred focus task adds a blank one, after which getValue returns a single empty
    // string.
    int numItems = valueList.length;
    
    _tableModel.setColumnCount(1);
    // setRowCount grows or truncates the model to exactly numItems rows, so rows left from an
    // earlier call do not survive; e.g. three old rows and a two-item array leave two rows.
    _tableModel.setRowCount(numItems);
    
    for (int x = 0; x < numItems; x++) {
      _tableModel.setValueAt(valueList[x], x, 0);
    }
    
    // This is queued rather than run now, so the first cell enters editing only after pending
    // events have been handled.
    _tableRequestFocus();
  }
  
  public Object[] getValue() {
    // Reads column 0 row by row, so the result follows any reordering done with the move buttons;
    // text still open in a cell editor is not in the model yet and so is not returned.
    int numItems = _tableModel.getRowCount();
    Object[] valueList = new Object[numItems];
    for (int x = 0; x < numItems; x++) {
      valueList[x] = _tableModel.getValueAt(x, 0);
    }
    return valueList;
  }
  
  public void addNotify() {
    // This runs each time the panel is made displayable, so the table is set up again and focus is
    // requested then, not only at construction.
    super.addNotify();
    UIUtils.initializeJTable(_mainTable);
    _tableRequestFocus();
  }
  
  public void setInstructionText(String text) {
    //A blank instruction text is ok.
    if (text != null && text.length() > 0) {
      // The two newlines leave a blank line between the instructions and the list label below
      // them; null or empty text keeps whatever was set before, which is initially empty.
      _instructionText.setText(text + "\n\n");
    }
  } 
  
  public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {
    // Any other property name is ignored.
    if ("closed".equals(evt.getPropertyName())) {
      // Commits an open cell edit first, so the listeners notified next see the final values in
      // the model.
      _stopTableCellEditing();
      // Passes the event on to vetoable listeners registered on this panel; if one of them vetoes,
      // the PropertyVetoException propagates and the table is not disposed.
      fireVetoableChange(evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());
      UIUtils.diposeJTable(_mainTable);
    }
  }
  
  /** jbInit 
   *  Builds and lays out the panel's components
  **/
  private void jbInit() {
    // The layout built here puts the instructions and list label in the north, the table with the
    // New and Delete bar under it in the center, and the bar of move buttons in the east.
    setLayout(_myBorderLayout);
    
    _centerTablePanel.setLayout(_centerTablePanelBorderLayout);  
    
    _rightPanel.setLayout(_rightPanelFlowLayout);

    
    String resourceStringListItems = _xmlContext.getTranslatedString("LIST_EDITOR_LABEL");
    // Each resource text is split into its visible text, with the mnemonic marker removed, and the
    // key code of the marked character, which is used as the mnemonic.
    String translatedStringListItems = StringUtils.stripMnemonic(resourceStringListItems);
    int mnemonicListItems = StringUtils.getMnemonicKeyCode(resourceStringListItems); 
    
    String resourceStringNew = _xmlContext.getTranslatedString("LIST_EDITOR_NEW_BUTTON"); 
    String translatedStringNew = StringUtils.stripMnemonic(resourceStringNew);
    int mnemonicNew = StringUtils.getMnemonicKeyCode(resourceStringNew);
    
    String resourceStringDelete = _xmlContext.getTranslatedString("LIST_EDITOR_DELETE_BUTTON");
    String translatedStringDelete = StringUtils.stripMnemonic(resourceStringDelete); 
    int mnemonicDelete = StringUtils.getMnemonicKeyCode(resourceStringDelete);
    
    String resourceStringTop = _xmlContext.getTranslatedString("LIST_EDITOR_TOP_BUTTON");
    String translatedStringTop = StringUtils.stripMnemonic(resourceStringTop); 
    int mnemonicTop = StringUtils.getMnemonicKeyCode(resourceStringTop); 
    
    String resourceStringBottom = _xmlContext.getTranslatedString("LIST_EDITOR_BOTTOM_BUTTON"); 
    String translatedStringBottom = StringUtils.stripMnemonic(resourceStringBottom); 
    int mnemonicBottom = StringUtils.getMnemonicKeyCode(resourceStringBottom); 
    
    String resourceStringUp = _xmlContext.getTranslatedString("LIST_EDITOR_UP_BUTTON"); 
    String translatedStringUp = StringUtils.stripMnemonic(resourceStringUp); 
    int mnemonicUp = StringUtils.getMnemonicKeyCode(resourceStringUp); 
    
    String resourceStringDown = _xmlContext.getTranslatedString("LIST_EDITOR_DOWN_BUTTON"); 
    String translatedStringDown = StringUtils.stripMnemonic(resourceStringDown);
    int mnemonicDown = StringUtils.getMnemonicKeyCode(resourceStringDown);
    
    // Starts empty, so no instructions show until setInstructionText supplies some.
    _instructionText = new MultiLineLabel();
    _instructionText.setTextWrapper(WordWrapper.getTextWrapper());
    _instructionText.setText("");
    
    _topLabel.setText(translatedStringListItems);
    _topLabel.setDisplayedMnemonic(mnemonicListItems);
    // The label's mnemonic moves focus to the table.
    _topLabel.setLabelFor(_mainTable);
    
    JPanel topPanel = new JPanel();
    topPanel.setLayout(new BorderLayout());
    topPanel.add(_instructionText, BorderLayout.NORTH);
    topPanel.add(_topLabel, BorderLayout.SOUTH);
    
    _newButton.setText(translatedStringNew);
    _newButton.setMnemonic(mnemonicNew);
    _newButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          _newButton_actionPerformed(e);
        }
    }); 
    
    _deleteButton.setText(translatedStringDelete);
    _deleteButton.setMnemonic(mnemonicDelete);
    _deleteButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          _deleteButton_actionPerformed(e);
        }
    }); 
    
    _moveToTopButton.setText(translatedStringTop);
    _moveToTopButton.setMnemonic(mnemonicTop);
    _moveToTopButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          _moveToTopButton_actionPerformed(e);
        }
    }); 
    
    _moveUpButton.setText(translatedStringUp);
    _moveUpButton.setMnemonic(mnemonicUp);
    _moveUpButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          _moveUpButton_actionPerformed(e);
        }
    }); 
    
    _moveDownButton.setText(translatedStringDown);
    _moveDownButton.setMnemonic(mnemonicDown);
    _moveDownButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          _moveDownButton_actionPerformed(e);
        }
    }); 
    
    _moveToBottomButton.setText(translatedStringBottom);
    _moveToBottomButton.setMnemonic(mnemonicBottom);
    _moveToBottomButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          _moveToBottomButton_actionPerformed(e);
        }
    }); 
    
    _mainScrollPane.getViewport().add(_mainTable);
    // The header is removed here and from the table below, so only the list values show.
    _mainScrollPane.setColumnHeaderView(null);
    
    _centerAndBottomPanel.setLayout(_centerAndBottomPanelBorderLayout);
    this.add(_centerAndBottomPanel, BorderLayout.CENTER);
    _centerAndBottomPanel.add(_centerTablePanel, BorderLayout.CENTER);
    _centerTablePanel.add(_mainScrollPane, BorderLayout.CENTER);

    _mainTable.setTableHeader(null);
    // Every value this panel reads or writes goes through the model installed here.
    _mainTable.setModel(_tableModel);
 
    ListSelectionModel rowSM = _mainTable.getSelectionModel(); 
    
    _centerAndBottomPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
    _topLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
    _centerTablePanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
    this.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0)); 
    
    _mainScrollPane.setPreferredSize(new Dimension(155, 113));
    // Every row action except New starts disabled because nothing is selected yet; the selection
    // listener turns them on.
    _moveToBottomButton.setEnabled(false);
    _moveDownButton.setEnabled(false);
    _moveUpButton.setEnabled(false);
    _moveToTopButton.setEnabled(false);
    _deleteButton.setEnabled(false);
    
    // The listener is on the selection model, so it fires on selection changes made by the mouse,
    // the keyboard or the changeSelection calls in the button handlers.
    rowSM.addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent e)
      {
        _mainTable_selectionChanged(e);
      }
    });
    
    this.add(_rightPanel, BorderLayout.EAST);
    this.add(topPanel, BorderLayout.NORTH);
    
    _bottomPanel.setLayout(_bottomPanelFlowLayout);
    _rightPanel.add(_rightButtonBar); 
    
    _rightButtonBar.add(_moveToTopButton);
    _rightButtonBar.add(_moveUpButton);
    _rightButtonBar.add(_moveDownButton);
    _rightButtonBar.add(_moveToBottomButton);
    
    _centerAndBottomPanel.add(_bottomPanel, BorderLayout.SOUTH);
    _bottomPanel.add(_bottomButtonBar);
    
    _bottomButtonBar.add(_newButton, null);
    _bottomButtonBar.add(_deleteButton, null);
  }

  /** _mainTable_selectionChanged 
   *  Listener to enable and disable the appropriate buttons based on whether the 
   *  main table is empty or which rows are selected
   * @param e
   */
  private void _mainTable_selectionChanged(ListSelectionEvent e) {
    // Handle only once the selection is no longer adjusting
    if (e.getValueIsAdjusting()) {
      return;
    }
    
    int[] selectedRows = _mainTable.getSelectedRows();
    
    int numSelectedRows = selectedRows.length;
    // Counts come from the table, not from the event, so the decision reflects the state after a
    // move or delete has run.
    boolean tableIsEmpty = _mainTable.getRowCount() < 1;
    boolean tableHasNoSelection = numSelectedRows < 1;
    boolean tableHasMultipleRowsSelected = numSelectedRows > 1;
    
    if (tableIsEmpty || tableHasNoSelection) {
      _deleteButton.setEnabled(false);
      _setMoveButtonsEnabled(false);
    } else {
      
      // Moves act on a single row, so a multi-row selection can only be deleted.
      if (tableHasMultipleRowsSelected) {
        _deleteButton.setEnabled(true);
        _setMoveButtonsEnabled(false);
      } else {
        assert _mainTable.getSelectedRowCount() == 1;
        _deleteButton.setEnabled(true);
        
        boolean tableHasOneRow = _mainTable.getRowCount() == 1;
        boolean tableTopRowSelected = _mainTable.getSelectedRow() == 0;
        // With five rows and row 4 selected, 4 + 1 == 5, which marks it as the bottom row.
        boolean tableBottomRowSelected = _mainTable.getSelectedRow() + 1 == _mainTable.getRowCount();
        
        // A single row has nowhere to move, so all four move buttons stay off.
        if (tableHasOneRow) {
          _setMoveButtonsEnabled(false);
        } else if (!tableTopRowSelected && !tableBottomRowSelected) {
          _deleteButton.setEnabled(true);
          _setMoveButtonsEnabled(true);
        } else if (tableTopRowSelected) {
          _deleteButton.setEnabled(true);
          _moveToTopButton.setEnabled(false);
          _moveUpButton.setEnabled(false);
          _moveToBottomButton.setEnabled(true);
          _moveDownButton.setEnabled(true);
        } else if (tableBottomRowSelected) {
          _deleteButton.setEnabled(true);
          _moveToTopButton.setEnabled(true);
          _moveUpButton.setEnabled(true);
          _moveToBottomButton.setEnabled(false);
          _moveDownButton.setEnabled(false);
        }
      }
    }
  }
  
  private void _setMoveButtonsEnabled (boolean enabled) {
    _moveToTopButton.setEnabled(enabled);
    _moveToBottomButton.setEnabled(enabled);
    _moveUpButton.setEnabled(enabled);
    _moveDownButton.setEnabled(enabled);
  }
  
  /** _moveToTopButton_actionPerformed 
   *  Moves currently selected row (assumes at most one row is selected) to the top of the table.
   */
  private void _moveToTopButton_actionPerformed(ActionEvent e) {
    // An open edit is committed before rows move, so the edited text moves with its row.
    _stopTableCellEditing();
    int currentSelectedRow = _mainTable.getSelectedRow();
    // moveRow with equal start and end puts that one row at index 0 and shifts the rows above it
    // down by one; e.g. row 3 of [a,b,c,d] gives [d,a,b,c].
    _tableModel.moveRow(currentSelectedRow, currentSelectedRow, 0);
    
    _mainTable.requestFocus();
    // Reselecting the moved row lets the selection listener update the buttons for its new
    // position, so the row can be moved again at once.
    _mainTable.changeSelection(0, 0, false, false);
  }
  
  /** _moveUpButton_actionPerformed 
   *  Moves one row up (assumes at most one row is selected)
   */
  private void _moveUpButton_actionPerformed(ActionEvent e) {
    _stopTableCellEditing();
    int currentSelectedRow = _mainTable.getSelectedRow(); 
    // The selection listener disables Up for the top row, so up1Row is at least 0 here.
    int up1Row = currentSelectedRow - 1; 
    _tableModel.moveRow(currentSelectedRow, currentSelectedRow, up1Row);
    
    _mainTable.requestFocus();
    _mainTable.changeSelection(up1Row, 0, false, false);
  }
  
  /** _moveDownButton_actionPerformed 
   *  Moves one row down (assumes at most one row is selected)
   */
  private void _moveDownButton_actionPerformed(ActionEvent e) {
    _stopTableCellEditing();
    int currentSelectedRow = _mainTable.getSelectedRow(); 
    // Down is disabled on the bottom row, so down1Row stays inside the table.
    int down1Row = currentSelectedRow + 1; 
    _tableModel.moveRow(currentSelectedRow, currentSelectedRow, down1Row);
    
    _mainTable.requestFocus();
    _mainTable.changeSelection(down1Row, 0, false, false);
  }
  
  /** _moveToBottomButton_actionPerformed 
   *  Moves the selected row (assumes at most one row is selected) to the bottom row  
   */
  private void _moveToBottomButton_actionPerformed(ActionEvent e) {
    _stopTableCellEditing();
    int currentSelectedRow = _mainTable.getSelectedRow(); 
    // Moving the row to the last index puts it at the end; e.g. row 1 of five goes to index 4, and
    // rows 2 to 4 shift up by one.
    int lastRow = _tableModel.getRowCount() - 1;
    _tableModel.moveRow(currentSelectedRow, currentSelectedRow, lastRow);
    
    _mainTable.requestFocus();
    _mainTable.changeSelection(lastRow, 0, false, false);
  }
  
  /** _newButton_actionPerformed 
   *  Inserts a new blank row (new value) at the end of the table and 
   *  sets it in edit mode  
   */
  private void _newButton_actionPerformed(ActionEvent e) {
    _stopTableCellEditing();
    // A blank string is stored, so the new row reads back from getValue as an empty value.
    Object[] emptyRow = new Object[1];
    emptyRow[0] = new String("");
    _tableModel.addRow(emptyRow);
    
    // Enter edit mode of new row
    int newRowNumber = _tableModel.getRowCount() - 1;
    _mainTable.requestFocus();
    _mainTable.changeSelection(newRowNumber, 0, false, false);
    // The edit must start before the editor component is asked for focus, because that component
    // exists only while a cell is being edited.
    _mainTable.editCellAt(newRowNumber, 0);
    _mainTable.getEditorComponent().requestFocus();
  }

  /** _deleteButton_actionPerformed 
   *  Deletes all currently selected rows if table is not empty
   */
  private void _deleteButton_actionPerformed(ActionEvent e) {
    // getSelectedRows returns indices in ascending order, which the backward loop and the index
    // arithmetic below depend on.
    int[] selectedRows = _mainTable.getSelectedRows();
    
    // Does nothing when nothing is selected; both conditions fail on an empty table.
    if (selectedRows.length > 0 && _tableModel.getRowCount() > 0) {
      _stopTableCellEditing();
      int numSelectedRows = selectedRows.length;
      
      // Deleting backwards to keep same indexes for selectedRows
      for (int x = numSelectedRows - 1; x >= 0; x--) {
        _tableModel.removeRow(selectedRows[x]);
      }
    
      // Focus on row after the last selected row
      int rowAfterLastSelectedRow = (selectedRows[numSelectedRows -1]) - numSelectedRows + 1;
      // If the deleted rows ran to the end, no row follows them, so the new last row is chosen;
      // e.g. rows 4 and 5 of six give 4, which becomes 3. When every row is deleted the count is 0
      // and the index stays as computed.
      if (rowAfterLastSelectedRow >= _tableModel.getRowCount() && _tableModel.getRowCount() > 0) {
        rowAfterLastSelectedRow--;
      }
      
      _mainTable.requestFocus();
      _mainTable.changeSelection(rowAfterLastSelectedRow, 0, false, false);
    }
  }
  
  /**
   * Does nothing when no cell is being edited; otherwise stopCellEditing writes the editor's value
   * into the model.
   */
  private void _stopTableCellEditing() {
    if (_mainTable.isEditing()) {
      _mainTable.getCellEditor().stopCellEditing();
    }
  }
  
  /** _tableRequestFocus
   *  Called to give focus to the table and cellEdit the 
   *  first cell. A new blank row is added if the table is empty  
   */
  private void _tableRequestFocus() {
    // Postpone the focus change to a later pass of the event dispatch thread
    Runnable tableRequestFocus = new Runnable() {
      // Runs later on the event dispatch thread, after setValue or addNotify has returned.
      public void run() {
        _stopTableCellEditing();
        // An empty list gets one blank row so there is always a first cell to edit; this row then
        // becomes part of what getValue returns.
        if (_tableModel.getRowCount() <= 0) {
          Object[] emptyRow = new Object[1];
          emptyRow[0] = new String("");
          _tableModel.addRow(emptyRow);      
        }
        
        _mainTable.requestFocus();
        _mainTable.changeSelection(0, 0, false, false);
        _mainTable.editCellAt(0, 0);
        _mainTable.getEditorComponent().requestFocus();
      }
    };
    
    SwingUtilities.invokeLater(tableRequestFocus);
  }
  
  /**
   * Source of every translated label text, read only during jbInit.
   */
  private XmlContext _xmlContext;

  private BorderLayout _myBorderLayout = new BorderLayout();
  private JPanel _centerAndBottomPanel = new JPanel();
  private BorderLayout _centerAndBottomPanelBorderLayout = new BorderLayout();
  private JPanel _centerTablePanel = new JPanel();
  private BorderLayout _centerTablePanelBorderLayout = new BorderLayout();
  /**
   * Created in jbInit rather than here.
   */
  private MultiLineLabel _instructionText;
  private JLabel _topLabel = new JLabel();
  private JScrollPane _mainScrollPane = new JScrollPane();
  private JTable _mainTable = new JTable();
  /**
   * Holds the list values, one per row in column 0; setValue sets its column and row counts.
   */
  private DefaultTableModel _tableModel = new DefaultTableModel();
  private JPanel _rightPanel = new JPanel();
  /**
   * Alignment 3 is FlowLayout.LEADING, so the move button bar sits at the leading edge of the east
   * panel.
   */
  private FlowLayout _rightPanelFlowLayout = new FlowLayout(3, 0, 0);
  private JPanel _bottomPanel = new JPanel();
  /**
   * Alignment 4 is FlowLayout.TRAILING, so New and Delete sit at the trailing edge under the
   * table.
   */
  private FlowLayout _bottomPanelFlowLayout = new FlowLayout(4, 0, 0);
  private ButtonBar _bottomButtonBar = new ButtonBar();
  private ButtonBar _rightButtonBar = new ButtonBar(1);
  private JButton _newButton = new JButton();
  private JButton _deleteButton = new JButton();
  private JButton _moveToTopButton = new JButton();
  private JButton _moveUpButton = new JButton();
  private JButton _moveDownButton = new JButton();
  private JButton _moveToBottomButton = new JButton();
}
