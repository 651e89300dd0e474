// Stand-in for Oracle's JAX-RPC client runtime: the attributes of the start tag a reader is on.
package oracle.j2ee.ws.common.streaming;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamReader;

public class Attributes {
    private final QName[] names;
    private final String[] values;

    Attributes(XMLStreamReader reader) {
        names = new QName[reader.getAttributeCount()];
        values = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = reader.getAttributeName(i);
            values[i] = reader.getAttributeValue(i);
        }
    }

    public int getLength() {
        return names.length;
    }

    public QName getName(int index) {
        return names[index];
    }

    public String getValue(int index) {
        return values[index];
    }

    /** The value of the attribute with this namespace and local name, or null. */
    public String getValue(QName name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return values[i];
            }
        }
        return null;
    }
}
