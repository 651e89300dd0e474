// Stand-in for Oracle's JAX-RPC client runtime: hands out the serializers of a type mapping
// registry, each initialized once.
package oracle.j2ee.ws.common.encoding;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.SerializerFactory;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

public class InternalTypeMappingRegistry {
    private final TypeMappingRegistry registry;
    private final Set<Object> initialized = Collections.newSetFromMap(new IdentityHashMap<>());

    public InternalTypeMappingRegistry(TypeMappingRegistry registry) {
        this.registry = registry;
    }

    public Serializer getSerializer(String encoding, Class javaClass, QName xmlType) throws Exception {
        TypeMapping mapping = registry.getTypeMapping(encoding);
        SerializerFactory factory = mapping == null ? null : mapping.getSerializer(javaClass, xmlType);
        if (factory == null) {
            throw new JAXRPCException("no serializer registered for " + javaClass.getName() + " and " + xmlType
                + " in encoding \"" + encoding + "\"");
        }
        Serializer serializer = factory.getSerializerAs(SerializerConstants.MECHANISM);
        if (serializer instanceof Initializable && initialized.add(serializer)) {
            ((Initializable) serializer).initialize(this);
        }
        return serializer;
    }
}
