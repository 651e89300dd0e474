/*
 * Models the three allowed null-handling choices as fixed shared instances, each wrapping its
 * text. fromValue or fromString turns text back into the matching instance, and
 * Null_handling_Encoder uses fromValue when reading XML. Equality and hashing go by the wrapped
 * text, so instances compare by content rather than identity.
 */
package nortavo.proxy;

import java.io.Serializable;

public class Null_handling implements Serializable {
    private String value;

    private static final String _DROP_NULLSString = "DROP_NULLS";
    private static final String _NULL_ATTRString = "NULL_ATTR";
    private static final String _EMPTY_TAGString = "EMPTY_TAG";
    /**
     * new String makes an object distinct from the literal, so compare these strings with equals,
     * not with ==.
     */
    public static final String _DROP_NULLS = new String(_DROP_NULLSString);
    public static final String _NULL_ATTR = new String(_NULL_ATTRString);
    public static final String _EMPTY_TAG = new String(_EMPTY_TAGString);
    public static final Null_handling DROP_NULLS = new Null_handling(_DROP_NULLS);
    public static final Null_handling NULL_ATTR = new Null_handling(_NULL_ATTR);
    public static final Null_handling EMPTY_TAG = new Null_handling(_EMPTY_TAG);

    protected Null_handling(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Checks each constant's text in turn by exact match; null or unknown text matches none and
     * throws IllegalArgumentException.
     */
    public static Null_handling fromValue(String value) throws IllegalStateException {
        if (DROP_NULLS.value.equals(value)) {
            return DROP_NULLS;
        } else if (NULL_ATTR.value.equals(value)) {
            return NULL_ATTR;
        } else if (EMPTY_TAG.value.equals(value)) {
            return EMPTY_TAG;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Unlike fromValue, this calls equals on the argument, so null input throws
     * NullPointerException rather than IllegalArgumentException.
     */
    public static Null_handling fromString(String value) throws IllegalStateException {
        if (value.equals(_DROP_NULLSString)) {
            return DROP_NULLS;
        } else if (value.equals(_NULL_ATTRString)) {
            return NULL_ATTR;
        } else if (value.equals(_EMPTY_TAGString)) {
            return EMPTY_TAG;
        }
        throw new IllegalArgumentException();
    }

    public String toString() { return value.toString(); }

    public boolean equals(Object obj) {
        if (!(obj instanceof Null_handling)) return false;
        return ((Null_handling)obj).value.equals(this.value);
    }

    public int hashCode() { return value.hashCode(); }
}
