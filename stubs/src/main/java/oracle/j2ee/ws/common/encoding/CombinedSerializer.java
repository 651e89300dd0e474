// Stand-in for Oracle's JAX-RPC client runtime: one object that writes and reads a type.
package oracle.j2ee.ws.common.encoding;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;

import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLWriter;

public interface CombinedSerializer extends Serializer, Deserializer {
    void serialize(Object obj, QName name, Object callback, XMLWriter writer, SOAPSerializationContext context) throws Exception;

    Object deserialize(QName name, XMLReader reader, SOAPDeserializationContext context) throws Exception;

    void setNullable(boolean isNullable);
}
