/*
 * Converts a Query_textType to and from its XML text by delegating to the XSD string encoder, and
 * exposes one shared instance through getInstance.
 */
package nortavo.proxy.runtime;

import oracle.j2ee.ws.common.encoding.simpletype.SimpleTypeEncoder;
import oracle.j2ee.ws.common.encoding.simpletype.SimpleTypeEncoderBase;
import oracle.j2ee.ws.common.encoding.simpletype.XSDStringEncoder;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLWriter;

import nortavo.proxy.Query_textType;

public class Query_textType_Encoder
  extends SimpleTypeEncoderBase
{
  private static final SimpleTypeEncoder encoder = XSDStringEncoder.getInstance();
  private static final Query_textType_Encoder instance = new Query_textType_Encoder();
  
  /**
   * Private, so callers reach the encoder only through getInstance.
   */
  private Query_textType_Encoder() {}
  
  public static SimpleTypeEncoder getInstance()
  {
    return instance;
  }
  
  public String objectToString(Object obj, XMLWriter writer)
    throws Exception
  {
    String value = ((Query_textType)obj).getValue();
    return encoder.objectToString(value, writer);
  }
  
  public Object stringToObject(String str, XMLReader reader)
    throws Exception
  {
    // The text is first decoded as an xsd string, then mapped to a Query_textType through
    // fromValue.
    return Query_textType.fromValue((String)encoder.stringToObject(str, reader));
  }
}
