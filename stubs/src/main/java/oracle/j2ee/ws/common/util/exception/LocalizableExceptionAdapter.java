// Stand-in for Oracle's JAX-RPC client runtime: carries another exception's message and cause.
package oracle.j2ee.ws.common.util.exception;

public class LocalizableExceptionAdapter extends Exception {
    public LocalizableExceptionAdapter(Throwable nested) {
        super(nested.getMessage(), nested);
    }
}
