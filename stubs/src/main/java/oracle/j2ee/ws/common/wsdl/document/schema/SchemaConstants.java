// Stand-in for Oracle's JAX-RPC client runtime: the XML Schema type names used here.
package oracle.j2ee.ws.common.wsdl.document.schema;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

public interface SchemaConstants {
    QName QNAME_TYPE_POSITIVE_INTEGER = new QName(XMLConstants.W3C_XML_SCHEMA_NS_URI, "positiveInteger");
    QName QNAME_TYPE_BOOLEAN = new QName(XMLConstants.W3C_XML_SCHEMA_NS_URI, "boolean");
    QName QNAME_TYPE_STRING = new QName(XMLConstants.W3C_XML_SCHEMA_NS_URI, "string");
}
