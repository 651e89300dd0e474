/*
 * Builds the JAX-RPC client service for the ORAWSV namespace. The constructor declares ORAWSVPort
 * as its only port and hands BasicService the type mappings built by
 * ORAWSVService_SerializerRegistry. Port requests that match that port go to getORAWSVPort, which
 * wraps the port's handler chain in a new stub and initializes the stub from the inherited type
 * registry. All other port requests fall through to BasicService.
 */
package nortavo.proxy.runtime;

import javax.xml.namespace.QName;

import oracle.j2ee.ws.client.BasicService;
import oracle.j2ee.ws.client.HandlerChainImpl;
import oracle.j2ee.ws.client.ServiceExceptionImpl;
import oracle.j2ee.ws.common.util.exception.LocalizableExceptionAdapter;

import nortavo.proxy.ORAWSVService;

public class ORAWSVService_Impl extends BasicService implements ORAWSVService {
	
	private static final QName serviceName=new QName("http://xmlns.oracle.com/orawsv","ORAWSVService");
	private static final QName orawsvPortQName= new QName("http://xmlns.oracle.com/orawsv","ORAWSVPort");
	private static final Class orawsvPortTypeClass = nortavo.proxy.ORAWSVPortType.class;
	
	public ORAWSVService_Impl() {
		super(serviceName,new QName[] {orawsvPortQName}, (new ORAWSVService_SerializerRegistry()).getRegistry());
	}
	
	public java.rmi.Remote getPort(QName portName, Class serviceDefInterface)
	throws javax.xml.rpc.ServiceException {
		try {
			// Both the port name and the interface must match; if either differs, control falls to
			// super.getPort. Any failure while building the stub is wrapped so the caller sees the
			// declared ServiceException.
			if (portName.equals(orawsvPortQName) && serviceDefInterface.equals(orawsvPortTypeClass)) {
				return getORAWSVPort();
			}
		} catch (Exception e) {
			throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
		}
		return super.getPort(portName, serviceDefInterface);
	}
	
	public java.rmi.Remote getPort(Class serviceDefInterface) throws javax.xml.rpc.ServiceException {
		try {
			if (serviceDefInterface.equals(orawsvPortTypeClass)) {
				return getORAWSVPort();
			}
		} catch (Exception e) {
			throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
		}
		return super.getPort(serviceDefInterface);
	}
	
	public nortavo.proxy.ORAWSVPortType getORAWSVPort() {
		// The handler chain is given an empty roles array, so no SOAP roles are set on it.
		String[] roles = new String[]{};
		HandlerChainImpl handlerChain = new HandlerChainImpl(getHandlerRegistry().getHandlerChain(orawsvPortQName));
		handlerChain.setRoles(roles);
		ORAWSVBinding_Stub stub = new ORAWSVBinding_Stub(handlerChain);
		try {
			// The stub is returned only after it is initialized with the service's type registry.
			// A JAXRPCException is rethrown as is, and any other exception is wrapped in one.
			stub._initialize(super.internalTypeRegistry);
			return stub;
		} catch (javax.xml.rpc.JAXRPCException e) {
			throw e;
		} catch (Exception e) {
			throw new javax.xml.rpc.JAXRPCException(e.getMessage(), e);
		}
	}
	
}
