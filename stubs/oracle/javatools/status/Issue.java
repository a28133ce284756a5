/* Stand-in (skeleton): oracle.javatools.status.Issue, written from how this project calls it. */
package oracle.javatools.status;

import javax.swing.Action;

public class Issue
{
  public static class Severity
  {
    public javax.swing.Icon getIcon()
    {
      throw new UnsupportedOperationException();
    }
  }

  public Issue()
  {
  }
  public String getMessage()
  {
    throw new UnsupportedOperationException("Issue.getMessage");
  }
  public Severity getSeverity()
  {
    throw new UnsupportedOperationException("Issue.getSeverity");
  }
  public Action[] getTransforms()
  {
    throw new UnsupportedOperationException("Issue.getTransforms");
  }
  public boolean hasTransforms()
  {
    throw new UnsupportedOperationException("Issue.hasTransforms");
  }
}
