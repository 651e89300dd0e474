// Stand-in for Oracle's JAX-RPC client runtime: converts a simple-type value to and from its text.
package oracle.j2ee.ws.common.encoding.simpletype;

import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLWriter;

public interface SimpleTypeEncoder {
    String objectToString(Object obj, XMLWriter writer) throws Exception;

    Object stringToObject(String str, XMLReader reader) throws Exception;
}
