// Stand-in for Oracle's JAX-RPC client runtime: a pull reader over StAX that the serializers walk.
package oracle.j2ee.ws.common.streaming;

import java.io.InputStream;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class XMLReader {
    public static final int BOF = 0, START = 1, END = 2, CHARS = 3, EOF = 5;

    private final XMLStreamReader reader;
    private int state = BOF;

    public XMLReader(InputStream in) throws XMLStreamException {
        XMLInputFactory factory = XMLInputFactory.newInstance();
        factory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
        reader = factory.createXMLStreamReader(in);
    }

    /** Goes to the next start or end tag, passing text and comments. */
    public int nextElementContent() throws XMLStreamException {
        while (nextContent() == CHARS) {
        }
        return state;
    }

    /** Goes to the next start tag, end tag or text. */
    public int nextContent() throws XMLStreamException {
        while (reader.hasNext()) {
            switch (reader.next()) {
            case XMLStreamConstants.START_ELEMENT:
                return state = START;
            case XMLStreamConstants.END_ELEMENT:
                return state = END;
            case XMLStreamConstants.CHARACTERS:
            case XMLStreamConstants.CDATA:
            case XMLStreamConstants.SPACE:
                return state = CHARS;
            default:
            }
        }
        return state = EOF;
    }

    public int getState() {
        return state;
    }

    public QName getName() {
        return reader.getName();
    }

    public Attributes getAttributes() {
        return new Attributes(reader);
    }

    public String getValue() {
        return reader.getText();
    }

    /** There is no MTOM here, so no value is binary. */
    public boolean hasBinaryValue() {
        return false;
    }

    /** On a start tag, goes to its matching end tag. */
    public void skipElement() throws XMLStreamException {
        int depth = state == START ? 1 : 0;
        while (depth > 0 && nextElementContent() != EOF) {
            depth += state == START ? 1 : -1;
        }
    }

    /** The underlying StAX reader, for namespace declarations and prefixes. */
    public XMLStreamReader getStreamReader() {
        return reader;
    }
}
