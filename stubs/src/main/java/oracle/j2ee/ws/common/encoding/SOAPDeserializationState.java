// Stand-in for Oracle's JAX-RPC client runtime: a read whose value is finished later. The
// stand-in reads every value at once, so it never defers one.
package oracle.j2ee.ws.common.encoding;

public class SOAPDeserializationState {
    private Object instance;

    public Object getInstance() {
        return instance;
    }
}
