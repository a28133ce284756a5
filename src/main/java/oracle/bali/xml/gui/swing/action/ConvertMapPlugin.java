/*
 * Builds a table of element conversions from structured metadata and answers which elements a
 * given node may be turned into. init must run before getConvertibles: it stores the context and
 * fills _conversionMap from the bean's children. A mapping child adds one source-to-target link,
 * and a mapping group makes every listed key convertible into each other key in the list.
 * getConvertibles then looks up the node's key in that table and wraps each element target as a
 * convertible.
 */
package oracle.bali.xml.gui.swing.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.XmlMetadataConstants;
import oracle.bali.xml.metadata.structured.StructuredMetadataBean;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.convert.ConvertPlugin;
import oracle.bali.xml.model.convert.Convertible;
import oracle.bali.xml.util.NameToStringUtils;

import org.w3c.dom.Node;

/**
 * Helper base class for any metadata automated converters which maps explicit nodes into other nodes. 
 * Nothing more that a collection of source and targets
 * Used by generic conversion handler 
 */
public class ConvertMapPlugin implements ConvertPlugin
{
  /**
   * Set only by init; getConvertibles resolves node keys through it, so init has to be called
   * first.
   */
  protected XmlContext _context;

  public ConvertMapPlugin()
  {
    super();
  }

  public void init(XmlContext context, StructuredMetadataBean bean)
  {
    _context = context;

    // The owner's namespace becomes the default namespace for every unprefixed name parsed below.
    XmlKey ownerNS = bean.getOwnerNS();

    List<StructuredMetadataBean> children = bean.getChildren();
    for (StructuredMetadataBean child : children)
    {
      QualifiedName name = child.getName();
      if (XmlMetadataConstants.MAPPING.equals(name))
      {
        String srcStr = child.getProperty(XmlMetadataConstants.SRC_ATTR);
        String tgtStr = child.getProperty(XmlMetadataConstants.TARGET_ATTR);

        // A mapping that lacks either attribute, or whose names fail to parse, is skipped; parse
        // failures are only logged.
        if ((srcStr != null) && (tgtStr != null))
        {
          XmlKey srcNS = _parseXmlKey(ownerNS.getNamespace(), srcStr);
          XmlKey tgtNS = _parseXmlKey(ownerNS.getNamespace(), tgtStr);

          if ((srcNS != null) && (tgtNS != null))
          {
            _addConversionEntry(srcNS, tgtNS);
          }
        }
      }
      else if (XmlMetadataConstants.MAPPING_GROUP.equals(name))
      {
        String xmlKeyListStr = child.getValue();
        if (xmlKeyListStr != null)
        {
          _parseXmlKeyList(ownerNS.getNamespace(), xmlKeyListStr);
        }
      }
    }
  }
    
  public List<Convertible> getConvertibles(Node node)
  {
    XmlKey xmlKey = _context.getModel().getNodeXmlKey(node);

    // A node whose key has no entry gets an empty list; otherwise a new list is built on each
    // call.
    if (_conversionMap.containsKey(xmlKey))
    {
      List<Convertible> ret = new ArrayList<Convertible>();

      Set<XmlKey> entry = _conversionMap.get(xmlKey);

      for (XmlKey newKey : entry)
      {
        // Only element targets are offered, so keys of any other node type stored in the table are
        // dropped here.
        if (newKey.getNodeType() == Node.ELEMENT_NODE)
          ret.add(new XmlKeyConvertible(_context, newKey));
      }

      return ret;
    }
    else
    {
      return Collections.emptyList();
    }
  }

  protected void _parseXmlKeyList(String ownerNamespace, String xmlKeyStr)
  {
    HashSet<XmlKey> xmlKeys = new HashSet<XmlKey>();

    // assume that keys are space-delimited
    String[] strings = xmlKeyStr.split("\\s");
    // Names that fail to parse are dropped, and repeated names collapse into one entry of the set.
    for (String newString : strings)
    {
      XmlKey newKey = this._parseXmlKey(ownerNamespace, newString);
      if (newKey != null)
        xmlKeys.add(newKey);
    }

    // add all these as entries in hash map for later use
    for (XmlKey curKey : xmlKeys)
    {
      Set<XmlKey> curKeyEntrySet = null;
      if (_conversionMap.containsKey(curKey))
      {
        curKeyEntrySet = _conversionMap.get(curKey);
      }
      else
      {
        curKeyEntrySet = new HashSet<XmlKey>();
      }
      // Merging into an existing set keeps links from earlier mappings or groups, and removing
      // curKey stops a key from listing itself. For the group "a b c", a gets {b, c}, b gets {a,
      // c} and c gets {a, b}.
      curKeyEntrySet.addAll((Set<XmlKey>)xmlKeys.clone()); // add all our set of keys, but 
      curKeyEntrySet.remove(curKey);                       // remove us from our own entry
      _conversionMap.put(curKey, curKeyEntrySet);
    }
  }

  protected XmlKey _parseXmlKey(String defaultNamespace, String xmlKeyStr)
  {
    int[] offset = { 0 };   // So Java provides no boxed primitive that is used for this 
                            // simple purpose. This is the equivalent of a one element
                            // output parameter 
    Map<String, String> map = new HashMap<String, String>();
    // The null prefix stands for an unprefixed name, so such names resolve into the default
    // namespace.
    map.put(null, defaultNamespace);
    try
    {
      return NameToStringUtils.parseXmlKeyWithPrefixMappings(map, xmlKeyStr, offset);
    }
    catch (NameToStringUtils.ParseException e)
    {
      _LOGGER.log(Level.WARNING, "Unexpected Exception encountered from ParseXmlKey", e);

      // Returning null makes both callers skip this name instead of failing the whole init.
      return null;
    }
  }

  /**
   * Adds a one-way link: source gains target, but target does not gain source, and adding the same
   * pair again changes nothing.
   */
  private void _addConversionEntry(XmlKey source, XmlKey target)
  {
    Set<XmlKey> curKeyEntrySet = null;
    if (_conversionMap.containsKey(source))
    {
      curKeyEntrySet = _conversionMap.get(source);
    }
    else
    {
      curKeyEntrySet = new HashSet<XmlKey>();
    }
    curKeyEntrySet.add(target);
    _conversionMap.put(source, curKeyEntrySet);
  }

  /**
   * Maps each source key to the set of keys it may be converted into; filled by init and read by
   * getConvertibles.
   */
  protected final Map<XmlKey, Set<XmlKey>> _conversionMap = new HashMap<XmlKey, Set<XmlKey>>();

  private static final Logger _LOGGER = Logger.getLogger(ConvertMapPlugin.class.getName());
}
