// Stand-in for Oracle's JAX-RPC client runtime: the ServiceFactory that javax.xml.rpc finds through
// META-INF/services. It loads the generated implementation of a service interface.
package oracle.j2ee.ws.client;

import java.net.URL;
import java.util.Properties;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.ServiceFactory;

public class ServiceFactoryImpl extends ServiceFactory {
    /** Makes {@code <package>.runtime.<Name>_Impl} for the interface {@code <package>.<Name>}. */
    public Service loadService(Class serviceInterface) throws ServiceException {
        String name = serviceInterface.getPackage().getName() + ".runtime." + serviceInterface.getSimpleName() + "_Impl";
        try {
            return (Service) Class.forName(name, true, serviceInterface.getClassLoader()).getDeclaredConstructor()
                .newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new ServiceException("cannot load the service implementation " + name, e);
        }
    }

    public Service loadService(URL wsdlDocumentLocation, Class serviceInterface, Properties properties)
        throws ServiceException {
        return loadService(serviceInterface);
    }

    public Service loadService(URL wsdlDocumentLocation, QName serviceName, Properties properties)
        throws ServiceException {
        throw new ServiceException("no generated service is known by the name " + serviceName);
    }

    /**
     * The WSDL location is ignored, so this service lists no ports and getPort always throws; a
     * JAX-RPC factory instead reads that WSDL to learn the service's ports.
     */
    public Service createService(URL wsdlDocumentLocation, QName serviceName) throws ServiceException {
        return createService(serviceName);
    }

    public Service createService(QName serviceName) {
        return new BasicService(serviceName, new QName[0], BasicService.createStandardTypeMappingRegistry());
    }
}
