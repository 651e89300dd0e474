// Stand-in for Oracle's JAX-RPC client runtime: type mappings by encoding style URI, each keyed by
// a Java class and XML type pair.
package oracle.j2ee.ws.common.encoding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.DeserializerFactory;
import javax.xml.rpc.encoding.SerializerFactory;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

public class TypeMappingRegistryImpl implements TypeMappingRegistry {
    private final Map<String, TypeMapping> mappings = new HashMap<>();
    private TypeMapping defaultMapping;

    public TypeMapping register(String encodingStyleURI, TypeMapping mapping) {
        return mappings.put(encodingStyleURI, mapping);
    }

    public void registerDefault(TypeMapping mapping) {
        defaultMapping = mapping;
    }

    public TypeMapping getDefaultTypeMapping() {
        return defaultMapping;
    }

    public String[] getRegisteredEncodingStyleURIs() {
        return mappings.keySet().toArray(new String[0]);
    }

    public TypeMapping getTypeMapping(String encodingStyleURI) {
        return mappings.getOrDefault(encodingStyleURI, defaultMapping);
    }

    public TypeMapping createTypeMapping() {
        return new Mapping();
    }

    public TypeMapping unregisterTypeMapping(String encodingStyleURI) {
        return mappings.remove(encodingStyleURI);
    }

    public boolean removeTypeMapping(TypeMapping mapping) {
        return mappings.values().removeIf(registered -> registered == mapping);
    }

    public void clear() {
        mappings.clear();
    }

    private static class Mapping implements TypeMapping {
        private final Map<List<Object>, SerializerFactory> serializers = new HashMap<>();
        private final Map<List<Object>, DeserializerFactory> deserializers = new HashMap<>();
        private String[] encodings = new String[0];

        public String[] getSupportedEncodings() {
            return encodings;
        }

        public void setSupportedEncodings(String[] encodings) {
            this.encodings = encodings;
        }

        public boolean isRegistered(Class javaType, QName xmlType) {
            return serializers.containsKey(List.of(javaType, xmlType))
                || deserializers.containsKey(List.of(javaType, xmlType));
        }

        public void register(Class javaType, QName xmlType, SerializerFactory serializer,
            DeserializerFactory deserializer) {
            serializers.put(List.of(javaType, xmlType), serializer);
            deserializers.put(List.of(javaType, xmlType), deserializer);
        }

        public SerializerFactory getSerializer(Class javaType, QName xmlType) {
            return serializers.get(List.of(javaType, xmlType));
        }

        public DeserializerFactory getDeserializer(Class javaType, QName xmlType) {
            return deserializers.get(List.of(javaType, xmlType));
        }

        public void removeSerializer(Class javaType, QName xmlType) {
            serializers.remove(List.of(javaType, xmlType));
        }

        public void removeDeserializer(Class javaType, QName xmlType) {
            deserializers.remove(List.of(javaType, xmlType));
        }
    }
}
