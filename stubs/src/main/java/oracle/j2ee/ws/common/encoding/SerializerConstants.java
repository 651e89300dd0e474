// Stand-in for Oracle's JAX-RPC client runtime: constants shared by serializers and registries.
package oracle.j2ee.ws.common.encoding;

public interface SerializerConstants {
    /** The one serialization mechanism here: streaming over XMLReader and XMLWriter. */
    String MECHANISM = "streaming";
}
