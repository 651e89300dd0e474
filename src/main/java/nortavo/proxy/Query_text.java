/*
 * Pairs a query string with the Query_textType that names its language, for example XQUERY with an
 * XQuery expression, as the demo client does.
 */
package nortavo.proxy;

import java.io.Serializable;

public class Query_text implements Serializable {
    protected Query_textType type;
    protected String _value;

    public Query_textType getType() {
        return type;
    }

    public void setType(Query_textType value) {
        this.type = value;
    }

    public String get_value() {
        return _value;
    }

    public void set_value(String value) {
        this._value = value;
    }
}
