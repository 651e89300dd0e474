// Stand-in for Oracle's JAX-RPC client runtime: an element whose text an encoder converts.
package oracle.j2ee.ws.common.encoding.literal;

import javax.xml.namespace.QName;

import oracle.j2ee.ws.common.encoding.DeserializationException;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationContext;
import oracle.j2ee.ws.common.encoding.SOAPSerializationContext;
import oracle.j2ee.ws.common.encoding.simpletype.SimpleTypeEncoder;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLReaderUtil;
import oracle.j2ee.ws.common.streaming.XMLWriter;

public class LiteralSimpleTypeSerializer extends LiteralObjectSerializerBase {
    private final SimpleTypeEncoder encoder;

    public LiteralSimpleTypeSerializer(QName type, SimpleTypeEncoder encoder) {
        super(type, true, false);
        this.encoder = encoder;
    }

    protected Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        String text = "";
        if (reader.nextContent() == XMLReader.CHARS) {
            text = reader.getValue();
            reader.nextContent();
        }
        if (reader.getState() == XMLReader.START) {
            throw new DeserializationException("literal.simpleContentExpected", reader.getName(), 1);
        }
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return encoder.stringToObject(text, reader);
    }

    protected void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) {
    }

    protected void doSerializeAnyAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) {
    }

    protected void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        writer.writeChars(encoder.objectToString(obj, writer));
    }
}
