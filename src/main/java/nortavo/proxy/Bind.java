/*
 * Holds one named bind value, a name and a string value, which Bind_LiteralSerializer writes as an
 * attribute and element text.
 */
package nortavo.proxy;

import java.io.Serializable;

public class Bind implements Serializable {
    protected String name;
    protected String _value;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String get_value() {
        return _value;
    }

    public void set_value(String value) {
        this._value = value;
    }
}
