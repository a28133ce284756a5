/* Part of the stand-in XML model framework: the callbacks a text scanner gives the DOM builder. */
package oracle.bali.xml.dom.impl;

import java.util.List;

/** Callbacks of a tolerant XML text scanner; offsets are text offsets, end exclusive. */
public interface ScanHandler
{
  /** A start tag (empty = ends with "/&gt;"). */
  void startElement(String qname, List<ScannedAttribute> attrs, int start,
                    int startTagEnd, boolean empty);

  /** An end tag. */
  void endElement(String qname, int start, int end);

  /** Character data (entities decoded). */
  void text(String data, int start, int end);

  /** A CDATA section. */
  void cdata(String data, int start, int end);

  /** A comment. */
  void comment(String data, int start, int end);

  /** A processing instruction (not the XML declaration). */
  void processingInstruction(String target, String data, int start, int end);

  /** One attribute of a start tag. */
  public static final class ScannedAttribute
  {
    /** Creates the attribute record. */
    public ScannedAttribute(String qname, String value, int sliceStart,
                            int nameStart, int end)
    {
      this.qname = qname;
      this.value = value;
      this.sliceStart = sliceStart;
      this.nameStart = nameStart;
      this.end = end;
    }

    /** The qualified name. */
    public final String qname;
    /** The decoded value. */
    public final String value;
    /** Offset of the whitespace before the name. */
    public final int sliceStart;
    /** Offset of the name. */
    public final int nameStart;
    /** Offset after the value's closing quote. */
    public final int end;
  }
}
