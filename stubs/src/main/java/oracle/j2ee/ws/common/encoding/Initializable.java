// Stand-in for Oracle's JAX-RPC client runtime: a serializer that looks up others before first use.
package oracle.j2ee.ws.common.encoding;

public interface Initializable {
    void initialize(InternalTypeMappingRegistry registry) throws Exception;
}
