// Stand-in for Oracle's JAX-RPC client runtime: a request or response, its operation, body block
// and properties.
package oracle.j2ee.ws.common.soap.message;

import java.util.HashMap;
import java.util.Map;

public class InternalSOAPMessage {
    private final Map<String, Object> properties = new HashMap<>();
    private int operationCode = -1;
    private SOAPBlockInfo body;

    public int getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(int operationCode) {
        this.operationCode = operationCode;
    }

    public SOAPBlockInfo getBody() {
        return body;
    }

    public void setBody(SOAPBlockInfo body) {
        this.body = body;
    }

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }
}
