// Stand-in for Oracle's JAX-RPC client runtime: the base of the simple-type encoders.
package oracle.j2ee.ws.common.encoding.simpletype;

public abstract class SimpleTypeEncoderBase implements SimpleTypeEncoder {
}
