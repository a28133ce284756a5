/*
 * Relays every MouseInputListener callback, unchanged, to the listener the subclass's getParent()
 * returns. getParent() is called again for each event, so the target can change between events.
 */
package oracle.bali.xml.gui.swing.util;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputListener;

/**
 * Forwards all mouse input events to the listener returned by getParent().
 */
public abstract class MouseInputListenerProxy implements MouseInputListener
{
  /**
   * Must not return null, because each forwarding method calls it without checking.
   */
  protected abstract MouseInputListener
  getParent();

  public void
  mouseDragged(
    MouseEvent me)
  {
    getParent().mouseDragged(me);
  }
    
  public void
  mouseMoved(
    MouseEvent me)
  {
    getParent().mouseMoved(me);
  }

  public void 
  mouseClicked(
    MouseEvent me) 
  { 
    getParent().mouseClicked(me);
  }

  public void 
  mousePressed(
    MouseEvent me) 
  {
    getParent().mousePressed(me); 
  }

  public void 
  mouseReleased(
    MouseEvent me) 
  { 
    getParent().mouseReleased(me);
  }

  public void 
  mouseEntered(
    MouseEvent me) 
  { 
    getParent().mouseEntered(me);
  }

  public void 
  mouseExited(
    MouseEvent me) 
  { 
    getParent().mouseExited(me);
  }
}
