// Stand-in for Oracle's JAX-RPC client runtime: xsd:base64Binary. There is no MTOM here, so a
// binary value is the base64 text the reader is on.
package oracle.j2ee.ws.common.encoding.simpletype;

import java.util.Base64;

import oracle.j2ee.ws.common.streaming.XMLReader;

public class XSDBase64BinaryEncoder {
    private static final XSDBase64BinaryEncoder instance = new XSDBase64BinaryEncoder();

    public static XSDBase64BinaryEncoder getInstance() {
        return instance;
    }

    public Object deserializeFromMTOM(XMLReader reader) {
        return Base64.getMimeDecoder().decode(reader.getValue());
    }
}
