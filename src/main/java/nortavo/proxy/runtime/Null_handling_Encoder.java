/*
 * Converts Null_handling values to and from XML text through one shared instance. The raw string
 * work is handed to the XSD string encoder.
 */
package nortavo.proxy.runtime;

import oracle.j2ee.ws.common.encoding.simpletype.SimpleTypeEncoder;
import oracle.j2ee.ws.common.encoding.simpletype.SimpleTypeEncoderBase;
import oracle.j2ee.ws.common.encoding.simpletype.XSDStringEncoder;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLWriter;

import nortavo.proxy.Null_handling;

public class Null_handling_Encoder
    extends SimpleTypeEncoderBase
{
    private static final SimpleTypeEncoder encoder = XSDStringEncoder.getInstance();
    private static final Null_handling_Encoder instance = new Null_handling_Encoder();

    private Null_handling_Encoder() {
    }

    public static SimpleTypeEncoder getInstance() {
        return instance;
    }

    public String objectToString(Object obj, XMLWriter writer) throws Exception {
        // Writes the wrapped text, so NULL_ATTR becomes "NULL_ATTR".
        String value = ((Null_handling)obj).getValue();
        return encoder.objectToString(value, writer);
    }

    public Object stringToObject(String text, XMLReader reader) throws Exception {
        // Text that matches no constant, for example "drop_nulls", makes fromValue throw
        // IllegalArgumentException.
        return Null_handling.fromValue((java.lang.String)encoder.stringToObject(text, reader));
    }
}
