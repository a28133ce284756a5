/* Stand-in for oracle.javatools.buffer.LineMap (line/offset conversion of a text buffer). */
package oracle.javatools.buffer;

/**
 * The line map of a text buffer. The project only hands it on to a
 * LocatorManager, which keeps plain offsets, so it has no members here.
 */
public interface LineMap
{
}
