/*
 * Checks that Query_textType and Null_handling turn their text into shared constants and still
 * work as values after Java serialization. serializedCopy sends an object through an in-memory
 * ObjectOutputStream and ObjectInputStream. The first test uses it to show that a copy is a
 * separate object that still equals its constant, with the same hash code. The second test sets
 * which exception each lookup method gives for unknown or null text.
 */
package nortavo.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

class EnumerationsTest {

    /**
     * Writes the value into a byte array and closes the writing stream first, so all buffered
     * bytes are in the array before toByteArray runs; a new object is then read back from those
     * bytes.
     */
    private static Object serializedCopy(Object value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    @Test
    void valuesMapToTheirConstantsAndCompareByValue() throws Exception {
        // Both fromValue and fromString must return the very same constant instance, so identity
        // is checked rather than equality.
        assertSame(Query_textType.XQUERY, Query_textType.fromValue("XQUERY"));
        assertSame(Query_textType.TABLE, Query_textType.fromString("TABLE"));
        assertSame(Null_handling.NULL_ATTR, Null_handling.fromValue("NULL_ATTR"));
        assertSame(Null_handling.EMPTY_TAG, Null_handling.fromString("EMPTY_TAG"));

        Object type = serializedCopy(Query_textType.SQL);
        Object handling = serializedCopy(Null_handling.DROP_NULLS);
        // The copy is a new object, so identity with the constant is lost after deserialization;
        // the equals and hash code checks below pass only because the classes compare and hash by
        // value.
        assertNotSame(Query_textType.SQL, type);
        assertEquals(Query_textType.SQL, type);
        assertEquals(Query_textType.SQL.hashCode(), type.hashCode());
        assertEquals(Null_handling.DROP_NULLS, handling);
    }

    @Test
    void unknownOrNullTextIsRejected() {
        // Matching is case-sensitive, so lowercase "xquery" is rejected. On null the two lookups
        // differ: fromValue gives IllegalArgumentException and fromString gives
        // NullPointerException, and these lines fix that difference.
        assertThrows(IllegalArgumentException.class, () -> Query_textType.fromValue("xquery"));
        assertThrows(IllegalArgumentException.class, () -> Query_textType.fromValue(null));
        assertThrows(NullPointerException.class, () -> Query_textType.fromString(null));
        assertThrows(IllegalArgumentException.class, () -> Null_handling.fromString("DROP"));
        assertThrows(IllegalArgumentException.class, () -> Null_handling.fromValue(null));
        assertThrows(NullPointerException.class, () -> Null_handling.fromString(null));
    }
}
