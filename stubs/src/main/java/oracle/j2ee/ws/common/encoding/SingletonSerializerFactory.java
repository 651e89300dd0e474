// Stand-in for Oracle's JAX-RPC client runtime: a factory that always hands out one serializer.
package oracle.j2ee.ws.common.encoding;

import java.util.Collections;
import java.util.Iterator;

import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.SerializerFactory;

public class SingletonSerializerFactory implements SerializerFactory {
    private final Serializer serializer;

    public SingletonSerializerFactory(Serializer serializer) {
        this.serializer = serializer;
    }

    public Serializer getSerializerAs(String mechanismType) {
        return serializer;
    }

    public Iterator getSupportedMechanismTypes() {
        return Collections.singleton(serializer.getMechanismType()).iterator();
    }
}
