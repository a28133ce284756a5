/*
 * Serves English-locale lookups with SwingBundle's entries, adding and overriding none.
 */
package oracle.bali.xml.gui.swing.resource;

public class SwingBundle_en
  extends SwingBundle
{
}
