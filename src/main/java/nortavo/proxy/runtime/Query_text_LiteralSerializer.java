/*
 * Maps a Query_text object to and from an element with simple string content and an optional
 * unqualified type attribute. Deserialization decodes the attribute through
 * Query_textType_Encoder, then reads the text through the XSD string encoder, or through the
 * base64 MTOM decoder when the reader reports binary content. Serialization writes the attribute
 * only when a type is set, then writes the value as character data.
 */
package nortavo.proxy.runtime;

import javax.xml.namespace.QName;

import oracle.j2ee.ws.common.encoding.DeserializationException;
import oracle.j2ee.ws.common.encoding.Initializable;
import oracle.j2ee.ws.common.encoding.InternalTypeMappingRegistry;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationContext;
import oracle.j2ee.ws.common.encoding.SOAPSerializationContext;
import oracle.j2ee.ws.common.encoding.literal.LiteralObjectSerializerBase;
import oracle.j2ee.ws.common.encoding.simpletype.XSDBase64BinaryEncoder;
import oracle.j2ee.ws.common.encoding.simpletype.XSDStringEncoder;
import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.streaming.Attributes;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLReaderUtil;
import oracle.j2ee.ws.common.streaming.XMLWriter;

import nortavo.proxy.Query_text;
import nortavo.proxy.Query_textType;

public class Query_text_LiteralSerializer
  extends LiteralObjectSerializerBase
  implements Initializable
{
  /**
   * The empty namespace URI makes this the unqualified type attribute.
   */
  private static final QName TYPE_NAME = new QName("", "type");
  
  public Query_text_LiteralSerializer(QName type)
  {
    this(type, false);
  }
  
  public Query_text_LiteralSerializer(QName type, boolean encodeType)
  {
    super(type, true, encodeType);
    setSOAPVersion(SOAPVersion.SOAP_11);
  }
  
  /**
   * No member serializers are needed, since both the attribute and the content go through fixed
   * encoders.
   */
  public void initialize(InternalTypeMappingRegistry registry)
    throws Exception
  {}
  
  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    Query_text instance = new Query_text();
    Object member = null;
    Attributes attributes = reader.getAttributes();
    // A missing type attribute leaves the instance's type unset, and the encoder is called only
    // when the attribute is present.
    String attribute = attributes.getValue(TYPE_NAME);
    if (attribute != null)
    {
      member = Query_textType_Encoder.getInstance().stringToObject(attribute, reader);
      instance.setType((Query_textType)member);
    }
    // Moves from the start tag into the content; the resulting state decides which branch below
    // runs.
    reader.nextContent();
    if (reader.getState() == XMLReader.CHARS)
    {
      // Plain text is decoded as an xsd string, while binary content goes through the MTOM base64
      // decoder.
      if (!reader.hasBinaryValue()) {
        member = XSDStringEncoder.getInstance().stringToObject(reader.getValue(), reader);
      } else {
        member = XSDBase64BinaryEncoder.getInstance().deserializeFromMTOM(reader);
      }
      // Steps past the text so that the reader should rest on the end tag.
      reader.nextContent();
    }
    else if (reader.getState() == XMLReader.END)
    {
      // An element with no content reaches END directly, and its value is decoded from an empty
      // string instead of being left null.
      member = XSDStringEncoder.getInstance().stringToObject("", reader);
    }
    else if (reader.getState() == XMLReader.START)
    {
      // A nested element inside query_text is rejected. Any state other than START, END or
      // CHARS leaves member null, so the stored value is null.
      throw new DeserializationException("literal.simpleContentExpected", new Object[] { reader.getName() }, 1);
    }
    instance.set_value((String)member);
    if (reader.getState() != XMLReader.END) {
      reader.skipElement();
    }
    XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
    return instance;
  }
  
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    Query_text instance = (Query_text)obj;
    if (instance.getType() != null) {
      // The attribute is written only for a non-null type, so it is absent from the output
      // otherwise.
      writer.writeAttribute(TYPE_NAME, Query_textType_Encoder.getInstance().objectToString(instance.getType(), writer));
    }
  }
  
  public void doSerializeAnyAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
  }
  
  public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    Query_text instance = (Query_text)obj;
    // Only character data is written, matching the simple content that doDeserialize requires.
    writer.writeChars(XSDStringEncoder.getInstance().objectToString(instance.get_value(), writer));
  }
}
