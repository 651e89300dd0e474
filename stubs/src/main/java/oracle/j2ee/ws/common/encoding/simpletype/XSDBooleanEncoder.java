// Stand-in for Oracle's JAX-RPC client runtime: xsd:boolean as Boolean.
package oracle.j2ee.ws.common.encoding.simpletype;

import oracle.j2ee.ws.common.encoding.DeserializationException;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLWriter;

public class XSDBooleanEncoder extends SimpleTypeEncoderBase {
    private static final SimpleTypeEncoder instance = new XSDBooleanEncoder();

    public static SimpleTypeEncoder getInstance() {
        return instance;
    }

    public String objectToString(Object obj, XMLWriter writer) {
        return obj.toString();
    }

    public Object stringToObject(String str, XMLReader reader) throws DeserializationException {
        switch (str.trim()) {
        case "true":
        case "1":
            return Boolean.TRUE;
        case "false":
        case "0":
            return Boolean.FALSE;
        default:
            throw new DeserializationException("xsd.invalidBoolean", str, 1);
        }
    }
}
