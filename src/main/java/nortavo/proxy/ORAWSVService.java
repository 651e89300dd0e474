/*
 * Service interface whose one method returns the ORAWSVPortType port.
 */
package nortavo.proxy;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface ORAWSVService extends Service {
    public ORAWSVPortType getORAWSVPort() throws ServiceException;
}
