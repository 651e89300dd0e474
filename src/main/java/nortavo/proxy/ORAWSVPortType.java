/*
 * Declares the single remote operation: send a Query, get back the reply element.
 */
package nortavo.proxy;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.soap.SOAPElement;

public interface ORAWSVPortType extends Remote {
    public SOAPElement XMLFromQuery(Query body) throws RemoteException;
}
