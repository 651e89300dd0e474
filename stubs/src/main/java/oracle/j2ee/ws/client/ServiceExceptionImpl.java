// Stand-in for Oracle's JAX-RPC client runtime: a ServiceException carrying another exception.
package oracle.j2ee.ws.client;

import javax.xml.rpc.ServiceException;

import oracle.j2ee.ws.common.util.exception.LocalizableExceptionAdapter;

public class ServiceExceptionImpl extends ServiceException {
    public ServiceExceptionImpl(LocalizableExceptionAdapter adapter) {
        super(adapter.getMessage(), adapter.getCause());
    }
}
