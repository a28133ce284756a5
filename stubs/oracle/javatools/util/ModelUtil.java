/* Stand-in for oracle.javatools.util.ModelUtil: small helpers over model objects. */
package oracle.javatools.util;

/**
 * Model helpers.
 */
public final class ModelUtil
{
  private ModelUtil()
  {
  }

  /** Returns {@code o} when it is an instance of {@code type}, else null. */
  public static <T> T as(Object o, Class<T> type)
  {
    return type.isInstance(o) ? type.cast(o) : null;
  }
}
