/* Stand-in for oracle.bali.xml.dom.parser.TextSynchronizer: a text source a DOM can be parsed from and written back to. */
package oracle.bali.xml.dom.parser;

import java.io.Reader;

/** A source of XML text kept in step with a DOM. */
public interface TextSynchronizer
{
  /** A number that changes whenever the text changes. */
  int getChangeId();

  /** A reader of the current text. */
  Reader getReader();

  /** Replaces the text with the reader's content. */
  void contentUpdated(Reader reader, String systemId);

  /** The system id of the text. */
  String getSystemId();

  /** Sets the system id. */
  void setSystemId(String systemId);
}
