/* Stand-in for oracle.javatools.editor.language.BuiltInStyles: the base styles language styles inherit from. */
package oracle.javatools.editor.language;

import java.awt.Color;
import java.awt.Font;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.resource.BundleHelper;

/**
 * Defines the base styles in a registry (once) and exposes them.
 */
public class BuiltInStyles
{
  /** Plain text; the default style of every renderer. */
  public static final String PLAIN_STYLE = "base-plain-style";
  /** Comments. */
  public static final String COMMENT_STYLE = "base-comment-style";
  /** Markup symbols. */
  public static final String MARKUP_STYLE = "base-markup-style";
  /** Element names. */
  public static final String ELEMENT_STYLE = "base-element-style";
  /** Attribute names. */
  public static final String ATTRIBUTE_NAME_STYLE = "base-attribute-name-style";
  /** Attribute values. */
  public static final String ATTRIBUTE_VALUE_STYLE = "base-attribute-value-style";

  /** Looks up the base styles in the registry, creating the missing ones. */
  public BuiltInStyles(StyleRegistry registry)
  {
    BundleHelper msg = EditorProperties.getEditorBundle();
    plainStyle = _style(registry, PLAIN_STYLE, msg.getString("PLAIN_STYLE"), null, Color.black, Font.PLAIN);
    _style(registry, COMMENT_STYLE, msg.getString("COMMENT_STYLE"), PLAIN_STYLE,
           new Color(63, 127, 95), Font.ITALIC);
    _style(registry, MARKUP_STYLE, msg.getString("MARKUP_STYLE"), PLAIN_STYLE, new Color(0, 0, 192), -1);
    _style(registry, ELEMENT_STYLE, msg.getString("ELEMENT_STYLE"), PLAIN_STYLE, new Color(0, 0, 128), -1);
    _style(registry, ATTRIBUTE_NAME_STYLE, msg.getString("ATTRIBUTE_NAME_STYLE"), PLAIN_STYLE,
           new Color(127, 0, 127), -1);
    _style(registry, ATTRIBUTE_VALUE_STYLE, msg.getString("ATTRIBUTE_VALUE_STYLE"), PLAIN_STYLE,
           new Color(160, 0, 0), -1);
  }

  private static BaseStyle _style(StyleRegistry registry, String name, String display, String parent,
                                  Color color, int fontStyle)
  {
    synchronized (registry)
    {
      BaseStyle style = registry.lookupStyle(name);
      return style != null ? style : registry.createStyle(name, display, parent, color, fontStyle);
    }
  }

  /** The plain text style. */
  public BaseStyle plainStyle;
}
