/*
 * Models the five allowed query-text kinds as shared constant instances that wrap their text, in
 * the same way Null_handling does. fromValue and fromString turn text back into the matching
 * constant. equals and hashCode both use the wrapped text, so two instances with the same text act
 * as one key in hash-based collections.
 */
package nortavo.proxy;

import java.io.Serializable;

public class Query_textType implements Serializable {
    private String value;

    private static final String _SQLString = "SQL";
    private static final String _XQUERYString = "XQUERY";
    private static final String _XQUERYXString = "XQUERYX";
    private static final String _PLSQLString = "PLSQL";
    private static final String _TABLEString = "TABLE";
    /**
     * new String gives objects distinct from the literals, so comparisons must use equals; ==
     * against a literal yields false.
     */
    public static final String _SQL = new String(_SQLString);
    public static final String _XQUERY = new String(_XQUERYString);
    public static final String _XQUERYX = new String(_XQUERYXString);
    public static final String _PLSQL = new String(_PLSQLString);
    public static final String _TABLE = new String(_TABLEString);
    public static final Query_textType SQL = new Query_textType(_SQL);
    public static final Query_textType XQUERY = new Query_textType(_XQUERY);
    public static final Query_textType XQUERYX = new Query_textType(_XQUERYX);
    public static final Query_textType PLSQL = new Query_textType(_PLSQL);
    public static final Query_textType TABLE = new Query_textType(_TABLE);

    protected Query_textType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Checks SQL, XQUERY, XQUERYX, PLSQL, then TABLE by exact, case-sensitive match; for example,
     * "XQUERY" returns XQUERY, but "xquery" and null both throw IllegalArgumentException.
     */
    public static Query_textType fromValue(String value) throws IllegalStateException {
        if (SQL.value.equals(value)) {
            return SQL;
        } else if (XQUERY.value.equals(value)) {
            return XQUERY;
        } else if (XQUERYX.value.equals(value)) {
            return XQUERYX;
        } else if (PLSQL.value.equals(value)) {
            return PLSQL;
        } else if (TABLE.value.equals(value)) {
            return TABLE;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Calls equals on the argument itself, so null throws NullPointerException here instead of
     * IllegalArgumentException.
     */
    public static Query_textType fromString(String value) throws IllegalStateException {
        if (value.equals(_SQLString)) {
            return SQL;
        } else if (value.equals(_XQUERYString)) {
            return XQUERY;
        } else if (value.equals(_XQUERYXString)) {
            return XQUERYX;
        } else if (value.equals(_PLSQLString)) {
            return PLSQL;
        } else if (value.equals(_TABLEString)) {
            return TABLE;
        }
        throw new IllegalArgumentException();
    }

    public String toString() { return value.toString(); }

    public boolean equals(Object obj) {
        if (!(obj instanceof Query_textType)) return false;
        return ((Query_textType)obj).value.equals(this.value);
    }

    public int hashCode() { return value.hashCode(); }
}
