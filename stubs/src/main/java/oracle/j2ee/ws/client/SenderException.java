// Stand-in for Oracle's JAX-RPC client runtime: a reply that the sender cannot handle.
package oracle.j2ee.ws.client;

import javax.xml.rpc.JAXRPCException;

public class SenderException extends JAXRPCException {
    public SenderException(String key, String argument) {
        super(key + ": " + argument);
    }
}
