// Stand-in for Oracle's JAX-RPC client runtime: the JAX-RPC handlers of a port, built from their
// HandlerInfo entries; a response or fault passes them in reverse order.
package oracle.j2ee.ws.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.Handler;
import javax.xml.rpc.handler.HandlerChain;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.rpc.handler.MessageContext;

public class HandlerChainImpl extends ArrayList implements HandlerChain {
    private String[] roles = new String[0];

    public HandlerChainImpl(List handlerInfos) {
        for (Object info : handlerInfos) {
            try {
                Handler handler = (Handler) ((HandlerInfo) info).getHandlerClass().getDeclaredConstructor().newInstance();
                handler.init((HandlerInfo) info);
                add(handler);
            } catch (ReflectiveOperationException e) {
                throw new JAXRPCException("cannot create handler: " + e, e);
            }
        }
    }

    public boolean handleRequest(MessageContext context) {
        for (Object handler : this) {
            if (!((Handler) handler).handleRequest(context)) {
                return false;
            }
        }
        return true;
    }

    public boolean handleResponse(MessageContext context) {
        for (int i = size() - 1; i >= 0; i--) {
            if (!((Handler) get(i)).handleResponse(context)) {
                return false;
            }
        }
        return true;
    }

    public boolean handleFault(MessageContext context) {
        for (int i = size() - 1; i >= 0; i--) {
            if (!((Handler) get(i)).handleFault(context)) {
                return false;
            }
        }
        return true;
    }

    public void init(Map config) {
    }

    public void destroy() {
        forEach(handler -> ((Handler) handler).destroy());
        clear();
    }

    public String[] getRoles() {
        return roles;
    }

    public void setRoles(String[] roles) {
        this.roles = roles;
    }
}
