/*
 * Checks how ORAWSVPortClient and ORAWSVService_Impl hand out the ORAWSVBinding_Stub port. The
 * first test sets the client's defaults: the stub as port, a localhost endpoint on port 8080,
 * session maintenance off and a transport present. The second shows that the service gives the
 * stub when asked by interface alone or by the port QName in the orawsv namespace, and throws
 * ServiceException for an unknown port name.
 */
package nortavo.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.junit.jupiter.api.Test;

import nortavo.proxy.runtime.ORAWSVBinding_Stub;
import nortavo.proxy.runtime.ORAWSVService_Impl;

class ORAWSVPortClientTest {

    @Test
    void newClientBuildsThePortWithItsDefaults() throws Exception {
        ORAWSVPortClient client = new ORAWSVPortClient();
        assertTrue(client.getPort() instanceof ORAWSVBinding_Stub);
        assertEquals("http://localhost:8080/orawsv", client.getEndpoint());
        assertFalse(client.getMaintainSession());
        assertNotNull(client.getClientTransport());
    }

    @Test
    void serviceHandsOutThePortByNameAndInterfaceOnly() throws Exception {
        ORAWSVService_Impl service = new ORAWSVService_Impl();
        QName port = new QName("http://xmlns.oracle.com/orawsv", "ORAWSVPort");
        assertTrue(service.getPort(port, ORAWSVPortType.class) instanceof ORAWSVBinding_Stub);
        assertTrue(service.getPort(ORAWSVPortType.class) instanceof ORAWSVBinding_Stub);
        // Only the local name differs from the known port, so the lookup compares the whole QName
        // and not just the namespace.
        assertThrows(ServiceException.class,
            () -> service.getPort(new QName("http://xmlns.oracle.com/orawsv", "OtherPort"), ORAWSVPortType.class));
    }
}
