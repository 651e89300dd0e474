// Stand-in for Oracle's JAX-RPC client runtime: a failed read, whose message names its key and
// arguments.
package oracle.j2ee.ws.common.encoding;

import java.util.Arrays;

public class DeserializationException extends Exception {
    public DeserializationException(String key, int code) {
        super(key);
    }

    public DeserializationException(String key, Object argument, int code) {
        super(key + ": " + (argument instanceof Object[]
            ? String.join(", ", Arrays.stream((Object[]) argument).map(String::valueOf).toArray(String[]::new))
            : String.valueOf(argument)));
    }
}
