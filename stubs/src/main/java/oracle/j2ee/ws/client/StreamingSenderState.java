// Stand-in for Oracle's JAX-RPC client runtime: one call in progress, its request, response and
// message context.
package oracle.j2ee.ws.client;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.rpc.handler.HandlerChain;
import javax.xml.rpc.handler.MessageContext;

import oracle.j2ee.ws.common.soap.message.InternalSOAPMessage;

public class StreamingSenderState {
    private final InternalSOAPMessage request = new InternalSOAPMessage();
    private final InternalSOAPMessage response = new InternalSOAPMessage();
    private final Context context = new Context();
    private final HandlerChain handlerChain;

    public StreamingSenderState(HandlerChain handlerChain) {
        this.handlerChain = handlerChain;
    }

    public InternalSOAPMessage getRequest() {
        return request;
    }

    public InternalSOAPMessage getResponse() {
        return response;
    }

    public Context getMessageContext() {
        return context;
    }

    public HandlerChain getHandlerChain() {
        return handlerChain;
    }

    /** The properties of the call; its message is the request. */
    public class Context implements MessageContext {
        private final Map<String, Object> properties = new HashMap<>();

        public InternalSOAPMessage getMessage() {
            return request;
        }

        public void setProperty(String name, Object value) {
            properties.put(name, value);
        }

        public Object getProperty(String name) {
            return properties.get(name);
        }

        public void removeProperty(String name) {
            properties.remove(name);
        }

        public boolean containsProperty(String name) {
            return properties.containsKey(name);
        }

        public Iterator getPropertyNames() {
            return properties.keySet().iterator();
        }
    }
}
