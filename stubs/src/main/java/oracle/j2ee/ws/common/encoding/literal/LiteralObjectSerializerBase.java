// Stand-in for Oracle's JAX-RPC client runtime: the frame of a literal element, whose attributes
// and content the generated subclasses write and read.
package oracle.j2ee.ws.common.encoding.literal;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;

import oracle.j2ee.ws.common.encoding.CombinedSerializer;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationContext;
import oracle.j2ee.ws.common.encoding.SOAPSerializationContext;
import oracle.j2ee.ws.common.encoding.SerializerConstants;
import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLWriter;

public abstract class LiteralObjectSerializerBase implements CombinedSerializer {
    private static final QName NIL = new QName(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "nil");

    protected boolean isNullable;

    /** No xsi:type is written here, so only isNullable changes what this stand-in does. */
    protected LiteralObjectSerializerBase(QName type, boolean isNullable, boolean encodeType) {
        this.isNullable = isNullable;
    }

    /** SOAP 1.1 is the only version here, so the literal format does not change with it. */
    public void setSOAPVersion(SOAPVersion soapVersion) {
    }

    public void setNullable(boolean isNullable) {
        this.isNullable = isNullable;
    }

    public String getMechanismType() {
        return SerializerConstants.MECHANISM;
    }

    public void serialize(Object obj, QName name, Object callback, XMLWriter writer, SOAPSerializationContext context)
        throws Exception {
        if (obj == null && !isNullable) {
            throw new JAXRPCException("literal.unexpectedNull: " + name);
        }
        writer.startElement(name);
        if (obj == null) {
            writer.writeAttribute(NIL, "true");
        } else {
            doSerializeAttributes(obj, writer, context);
            doSerializeAnyAttributes(obj, writer, context);
            doSerialize(obj, writer, context);
        }
        writer.endElement();
    }

    /** Starts on the start tag and leaves the reader on the end tag; an explicit nil reads as null. */
    public Object deserialize(QName name, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        String nil = reader.getAttributes().getValue(NIL);
        if ("true".equals(nil) || "1".equals(nil)) {
            reader.skipElement();
            return null;
        }
        return doDeserialize(reader, context);
    }

    protected boolean matchQName(QName name, QName expected) {
        return name != null && name.getNamespaceURI().equals(expected.getNamespaceURI())
            && name.getLocalPart().equals(expected.getLocalPart());
    }

    protected abstract Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception;

    protected abstract void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception;

    protected abstract void doSerializeAnyAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception;

    protected abstract void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception;
}
