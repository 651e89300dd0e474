/*
 * Wraps the web-service port behind a small client. The constructor loads the service through the
 * JAX-RPC ServiceFactory and keeps its port, and XMLFromQuery passes a Query to that port and
 * returns the reply element. The other accessors read and write standard JAX-RPC stub properties
 * on the same port, so endpoint, credentials and session settings made here apply to the next
 * call. main shows the expected order: create the client, set credentials, build the query, then
 * invoke.
 */
package nortavo.proxy;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceFactory;
import javax.xml.rpc.Stub;
import javax.xml.soap.SOAPElement;

import oracle.webservices.OracleStub;
import oracle.webservices.transport.ClientTransport;

public class ORAWSVPortClient { 

    private ORAWSVPortType _port; 

    public ORAWSVPortClient() throws Exception 
    { 
        ServiceFactory factory = ServiceFactory.newInstance();
        // loadService returns an implementation of ORAWSVService, and its port is the object that
        // every accessor below casts.
        _port = ((ORAWSVService)factory.loadService(ORAWSVService.class)).getORAWSVPort();
    }

    /**
    * This method is provided to test the service. Use it as an example of how
    * to invoke the service. 
    *
    */ 
    public static void main(String[] args)
    { 
        try
        {
            ORAWSVPortClient myPort = new ORAWSVPortClient();
            System.out.println("calling " + myPort.getEndpoint());
            myPort.setUsername("oe");
            myPort.setPassword("<password>");
            myPort.getEndpoint();
            Query_text xq_text = new Query_text();
 
            Query xq = new Query();
            // The type tells the service how to read the text given to set_value; here that text
            // is XQuery.
            xq_text.setType(Query_textType.XQUERY);     
            xq_text.set_value("ora:view(\"PO_SL_BIX_TABLE\")/PurchaseOrder/Reference");
            xq.setQuery_text(xq_text);

            System.out.println("Invoking the web service");
            myPort.XMLFromQuery(xq);
            System.out.println("Done. You can now check your result with HTTP Analyzer.");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
 
    } 

    public SOAPElement XMLFromQuery(Query body) throws RemoteException { 
        return _port.XMLFromQuery(body);
    } 

    public ORAWSVPortType getPort() { 
        return _port;
    } 

    public String getEndpoint() {
        // Each property accessor casts the port to Stub, so it throws ClassCastException if the
        // port does not implement Stub.
        return (String)((Stub)_port)._getProperty("javax.xml.rpc.service.endpoint.address");
    }

    public void setEndpoint(String endpoint) {
        ((Stub)_port)._setProperty("javax.xml.rpc.service.endpoint.address", endpoint);
    }

    public String getPassword() {
        return (String)((Stub)_port)._getProperty("javax.xml.rpc.security.auth.password");
    }

    public void setPassword(String password) {
        ((Stub)_port)._setProperty("javax.xml.rpc.security.auth.password", password);
    }

    public String getUsername() {
        return (String)((Stub)_port)._getProperty("javax.xml.rpc.security.auth.username");
    }

    public void setUsername(String username) {
        ((Stub)_port)._setProperty("javax.xml.rpc.security.auth.username", username);
    }

    public void setMaintainSession(boolean session) {
        ((Stub)_port)._setProperty("javax.xml.rpc.session.maintain",Boolean.valueOf(session));
    }

    public boolean getMaintainSession() {
        return ((Boolean)((Stub)_port)._getProperty("javax.xml.rpc.session.maintain")).booleanValue();
    }

    public ClientTransport getClientTransport() {
        // Requires the port to be an OracleStub; otherwise the cast throws ClassCastException.
        return ((OracleStub)_port).getClientTransport();
    }
}
