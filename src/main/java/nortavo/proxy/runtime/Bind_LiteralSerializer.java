/*
 * Converts Bind objects to and from literal XML for SOAP 1.1. The name travels as an unqualified
 * name attribute and the value as the element's simple text content. On reading, doDeserialize
 * takes the attribute first, then the text, and must leave the reader on the element's END. On
 * writing, doSerializeAttributes emits the attribute and doSerialize the text.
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

import nortavo.proxy.Bind;

public class Bind_LiteralSerializer
    extends LiteralObjectSerializerBase
    implements Initializable
{
    /**
     * The empty namespace URI means the attribute is written and matched without a prefix.
     */
    private static final QName ns1_name_QNAME = new QName("", "name");

    public Bind_LiteralSerializer(QName type) {
        this(type, false);
    }

    public Bind_LiteralSerializer(QName type, boolean encodeType) {
        super(type, true, encodeType);
        setSOAPVersion(SOAPVersion.SOAP_11);
    }

    /**
     * Needs nothing from the registry, because both fields are converted by the shared string and
     * base64 encoder instances.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        Bind instance = new Bind();
        Object member = null;
        Attributes attributes = reader.getAttributes();
        String attribute = attributes.getValue(ns1_name_QNAME);
        // A missing attribute leaves name null on the new instance.
        if (attribute != null) {
            member = XSDStringEncoder.getInstance().stringToObject(attribute, reader);
            instance.setName((java.lang.String)member);
        }
        // After this step, CHARS reads the text, or an MTOM binary value, as _value. END
        // gives an empty string. START raises simpleContentExpected with the element name.
        reader.nextContent();
        if (reader.getState() == XMLReader.CHARS) {
            if (!reader.hasBinaryValue()) {
                member = XSDStringEncoder.getInstance().stringToObject(reader.getValue(), reader);
            } else {
                // A binary value goes through the base64 encoder's MTOM path instead of the string
                // encoder.
                member = XSDBase64BinaryEncoder.getInstance().deserializeFromMTOM(reader);
            }
            // Moves past the text so the reader can reach the element's END.
            reader.nextContent();
        } else if (reader.getState() == XMLReader.END) {
            member = XSDStringEncoder.getInstance().stringToObject("", reader);
        } else if (reader.getState() == XMLReader.START) {
            throw new DeserializationException("literal.simpleContentExpected", new Object[] { reader.getName() }, 1);
        }
        instance.set_value((java.lang.String)member);
        // Skips whatever content remains so the check below finds the reader at END before
        // returning.
        if (reader.getState() != XMLReader.END) {
            reader.skipElement();
        }
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        Bind instance = (Bind)obj;
        // A null name writes no attribute at all, which the read side turns back into a null name.
        if (instance.getName() != null) {
            writer.writeAttribute(ns1_name_QNAME, XSDStringEncoder.getInstance().objectToString(instance.getName(), writer));
        }
    }

    /**
     * No attributes beyond name are written.
     */
    public void doSerializeAnyAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        Bind instance = (Bind)obj;
        // The value always goes out as character content, never as child elements, which is what
        // doDeserialize expects to read back.
        writer.writeChars(XSDStringEncoder.getInstance().objectToString(instance.get_value(), writer));
    }
}
