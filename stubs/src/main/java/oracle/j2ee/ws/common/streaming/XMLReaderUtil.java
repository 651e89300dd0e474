// Stand-in for Oracle's JAX-RPC client runtime: checks on a reader's position.
package oracle.j2ee.ws.common.streaming;

import oracle.j2ee.ws.common.encoding.DeserializationException;

public class XMLReaderUtil {
    public static void verifyReaderState(XMLReader reader, int expectedState) throws DeserializationException {
        if (reader.getState() != expectedState) {
            throw new DeserializationException("xmlreader.unexpectedState",
                new Object[] { Integer.valueOf(expectedState), Integer.valueOf(reader.getState()) }, 1);
        }
    }
}
