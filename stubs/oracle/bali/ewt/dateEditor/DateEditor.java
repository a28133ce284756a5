/* Stand-in for oracle.bali.ewt.dateEditor.DateEditor (a date field), on JSpinner with a SpinnerDateModel. */
package oracle.bali.ewt.dateEditor;

import java.awt.BorderLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.border.Border;

/**
 * A date field: a spinner over a date in a display format. The date may be
 * null (the field is then empty). A change of the date fires the property
 * change "date". Focus and key events of the inner text field are passed on
 * to the focus and key listeners of this component.
 */
public class DateEditor extends JComponent
{
  /**
   * Creates an empty editor using the MEDIUM date format.
   */
  public DateEditor()
  {
    setLayout(new BorderLayout());
    _spinner = new JSpinner(new SpinnerDateModel());
    add(_spinner, BorderLayout.CENTER);
    setDateFormat(DateFormat.getDateInstance(DateFormat.MEDIUM));
    _spinner.addChangeListener(e -> _spinnerChanged());
  }

  /**
   * Returns the date shown, or null when the field is empty.
   */
  public Date getDate()
  {
    JFormattedTextField f = _field();
    if (f.getText() == null || f.getText().trim().isEmpty())
      return null;
    try
    {
      // commit text the user typed (not yet committed by focus loss)
      if (!f.getText().equals(f.getFormatter().valueToString(_spinner.getValue())))
        f.commitEdit();
    }
    catch (java.text.ParseException e)
    {
      // keep the last valid date
    }
    return (Date)_spinner.getValue();
  }

  /**
   * Sets the date shown; null empties the field.
   */
  public void setDate(Date date)
  {
    Date old = _date;
    _date = date;
    _updating = true;
    try
    {
      if (date != null)
        _spinner.setValue(date);
      else
        _field().setText("");
    }
    finally
    {
      _updating = false;
    }
    firePropertyChange("date", old, date);
  }

  /**
   * Returns the date as the display format writes it, or "" when empty.
   */
  public String getDateString()
  {
    Date d = getDate();
    return (d == null) ? "" : _format.format(d);
  }

  /**
   * Sets the display format (a SimpleDateFormat's pattern is used by the
   * spinner; other formats are shown in the default pattern).
   */
  public void setDateFormat(DateFormat format)
  {
    _format = (format != null) ? format : DateFormat.getDateInstance(DateFormat.MEDIUM);
    String pattern = (_format instanceof SimpleDateFormat)
      ? ((SimpleDateFormat)_format).toPattern() : "yyyy-MM-dd";
    Date keep = _date;
    _spinner.setEditor(new JSpinner.DateEditor(_spinner, pattern));
    _field().addFocusListener(_forwarder);
    _field().addKeyListener(_forwarder);
    if (keep == null)
      _field().setText("");
  }

  /**
   * Puts the border on the spinner (an empty border makes the editor
   * border-less in a table cell).
   */
  public void setBorder(Border border)
  {
    if (_spinner != null)
      _spinner.setBorder(border);
    else
      super.setBorder(border);
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _spinner.setEnabled(enabled);
  }

  public void requestFocus()
  {
    _field().requestFocus();
  }

  public boolean requestFocusInWindow()
  {
    return _field().requestFocusInWindow();
  }

  private JFormattedTextField _field()
  {
    return ((JSpinner.DefaultEditor)_spinner.getEditor()).getTextField();
  }

  private void _spinnerChanged()
  {
    if (_updating)
      return;
    Date old = _date;
    _date = (Date)_spinner.getValue();
    firePropertyChange("date", old, _date);
  }

  private class Forwarder implements FocusListener, KeyListener
  {
    public void focusGained(FocusEvent e)
    {
      FocusEvent f = new FocusEvent(DateEditor.this, e.getID(), e.isTemporary(),
                                    e.getOppositeComponent());
      for (FocusListener l : getFocusListeners())
        l.focusGained(f);
    }

    public void focusLost(FocusEvent e)
    {
      if (e.getOppositeComponent() != null &&
          javax.swing.SwingUtilities.isDescendingFrom(e.getOppositeComponent(), DateEditor.this))
        return;
      FocusEvent f = new FocusEvent(DateEditor.this, e.getID(), e.isTemporary(),
                                    e.getOppositeComponent());
      for (FocusListener l : getFocusListeners())
        l.focusLost(f);
    }

    public void keyTyped(KeyEvent e)
    {
      for (KeyListener l : getKeyListeners())
        l.keyTyped(_copy(e));
    }

    public void keyPressed(KeyEvent e)
    {
      for (KeyListener l : getKeyListeners())
        l.keyPressed(_copy(e));
    }

    public void keyReleased(KeyEvent e)
    {
      for (KeyListener l : getKeyListeners())
        l.keyReleased(_copy(e));
    }

    private KeyEvent _copy(KeyEvent e)
    {
      return new KeyEvent(DateEditor.this, e.getID(), e.getWhen(), e.getModifiersEx(),
                          e.getKeyCode(), e.getKeyChar(), e.getKeyLocation());
    }
  }

  private final JSpinner _spinner;
  private final Forwarder _forwarder = new Forwarder();
  private DateFormat _format;
  private Date _date;
  private boolean _updating;
}
