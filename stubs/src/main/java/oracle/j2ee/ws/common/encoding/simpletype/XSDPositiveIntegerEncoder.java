// Stand-in for Oracle's JAX-RPC client runtime: xsd:positiveInteger as BigInteger.
package oracle.j2ee.ws.common.encoding.simpletype;

import java.math.BigInteger;

import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLWriter;

public class XSDPositiveIntegerEncoder extends SimpleTypeEncoderBase {
    private static final SimpleTypeEncoder instance = new XSDPositiveIntegerEncoder();

    public static SimpleTypeEncoder getInstance() {
        return instance;
    }

    public String objectToString(Object obj, XMLWriter writer) {
        return obj.toString();
    }

    public Object stringToObject(String str, XMLReader reader) {
        return new BigInteger(str.trim());
    }
}
