// Stand-in for Oracle's JAX-RPC client runtime: the state shared while a message is read.
package oracle.j2ee.ws.common.encoding;

import javax.xml.namespace.QName;

public class SOAPDeserializationContext {
    private QName xmlFragmentWrapperName;

    public QName getXmlFragmentWrapperName() {
        return xmlFragmentWrapperName;
    }

    public void setXmlFragmentWrapperName(QName name) {
        xmlFragmentWrapperName = name;
    }
}
