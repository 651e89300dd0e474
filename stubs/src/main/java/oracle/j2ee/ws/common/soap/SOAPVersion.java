// Stand-in for Oracle's JAX-RPC client runtime: the SOAP versions, of which only 1.1 is used.
package oracle.j2ee.ws.common.soap;

public enum SOAPVersion {
    SOAP_11
}
