/* Stand-in (skeleton): oracle.javatools.datatransfer.ExtendedTransferable, written from how this project calls it. */
package oracle.javatools.datatransfer;


public interface ExtendedTransferable extends java.awt.datatransfer.Transferable
{
}
