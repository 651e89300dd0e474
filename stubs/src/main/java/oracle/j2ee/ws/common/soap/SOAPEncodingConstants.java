// Stand-in for Oracle's JAX-RPC client runtime: the namespaces of a SOAP version.
package oracle.j2ee.ws.common.soap;

import javax.xml.soap.SOAPConstants;

public class SOAPEncodingConstants {
    private static final SOAPEncodingConstants SOAP_11 = new SOAPEncodingConstants();

    public static SOAPEncodingConstants getSOAPEncodingConstants(SOAPVersion version) {
        return SOAP_11;
    }

    public String getURIEncoding() {
        return SOAPConstants.URI_NS_SOAP_ENCODING;
    }

    public String getURIEnvelope() {
        return SOAPConstants.URI_NS_SOAP_1_1_ENVELOPE;
    }
}
