// Stand-in for Oracle's JAX-RPC client runtime: the base of generated services. It keeps the
// service name, its ports, its type mapping registry and a handler registry; the generated
// subclass builds the port stubs.
package oracle.j2ee.ws.client;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.encoding.TypeMappingRegistry;
import javax.xml.rpc.handler.HandlerRegistry;
import javax.xml.soap.SOAPConstants;

import oracle.j2ee.ws.common.encoding.InternalTypeMappingRegistry;
import oracle.j2ee.ws.common.encoding.TypeMappingRegistryImpl;

public class BasicService implements Service {
    protected final QName serviceName;
    protected final QName[] portNames;
    protected final TypeMappingRegistry typeRegistry;
    protected final InternalTypeMappingRegistry internalTypeRegistry;
    private final HandlerRegistry handlerRegistry = new HandlerRegistry() {
        private final Map<QName, List> chains = new HashMap<>();

        public List getHandlerChain(QName portName) {
            return chains.computeIfAbsent(portName, name -> new ArrayList());
        }

        public void setHandlerChain(QName portName, List chain) {
            chains.put(portName, chain);
        }
    };

    public BasicService(QName serviceName, QName[] portNames, TypeMappingRegistry typeRegistry) {
        this.serviceName = serviceName;
        this.portNames = portNames;
        this.typeRegistry = typeRegistry;
        this.internalTypeRegistry = new InternalTypeMappingRegistry(typeRegistry);
    }

    /** A registry with an empty mapping for literal ("") and one for SOAP 1.1 encoding. */
    public static TypeMappingRegistry createStandardTypeMappingRegistry() {
        TypeMappingRegistry registry = new TypeMappingRegistryImpl();
        registry.register("", registry.createTypeMapping());
        registry.register(SOAPConstants.URI_NS_SOAP_ENCODING, registry.createTypeMapping());
        return registry;
    }

    public java.rmi.Remote getPort(QName portName, Class serviceDefInterface) throws ServiceException {
        throw new ServiceException("service " + serviceName + " has no port " + portName + " for " + serviceDefInterface);
    }

    public java.rmi.Remote getPort(Class serviceDefInterface) throws ServiceException {
        throw new ServiceException("service " + serviceName + " has no port for " + serviceDefInterface);
    }

    public Call[] getCalls(QName portName) throws ServiceException {
        throw new ServiceException("dynamic calls are not supported");
    }

    /**
     * Every createCall overload ends in getCalls, which always throws, so this stub never makes a
     * Call; a JAX-RPC Service instead returns a Call object for dynamic invocation.
     */
    public Call createCall(QName portName) throws ServiceException {
        return getCalls(portName)[0];
    }

    public Call createCall(QName portName, QName operationName) throws ServiceException {
        return createCall(portName);
    }

    public Call createCall(QName portName, String operationName) throws ServiceException {
        return createCall(portName);
    }

    public Call createCall() throws ServiceException {
        return createCall(null);
    }

    public QName getServiceName() {
        return serviceName;
    }

    public Iterator getPorts() {
        return Arrays.asList(portNames).iterator();
    }

    public URL getWSDLDocumentLocation() {
        return null;
    }

    public TypeMappingRegistry getTypeMappingRegistry() {
        return typeRegistry;
    }

    public HandlerRegistry getHandlerRegistry() {
        return handlerRegistry;
    }
}
