// Stand-in for Oracle's JAX-RPC client runtime: a request that the transport could not deliver.
package oracle.j2ee.ws.client;

import javax.xml.rpc.JAXRPCException;

public class ClientTransportException extends JAXRPCException {
    public ClientTransportException(String message, Throwable cause) {
        super(message, cause);
    }
}
