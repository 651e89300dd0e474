// Stand-in for Oracle's JAX-RPC client runtime: writes elements over StAX, declaring each
// namespace where it is first used.
package oracle.j2ee.ws.common.streaming;

import java.io.OutputStream;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class XMLWriter {
    private final XMLStreamWriter writer;
    private int generatedPrefixes;

    public XMLWriter(OutputStream out) throws XMLStreamException {
        writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
        writer.writeStartDocument("UTF-8", "1.0");
    }

    public void startElement(QName name) throws XMLStreamException {
        String uri = name.getNamespaceURI();
        if (uri.isEmpty()) {
            writer.writeStartElement(name.getLocalPart());
            return;
        }
        String prefix = writer.getPrefix(uri);
        boolean declare = prefix == null || prefix.isEmpty();
        if (declare) {
            prefix = newPrefix(name.getPrefix());
        }
        writer.writeStartElement(prefix, name.getLocalPart(), uri);
        if (declare) {
            writeNamespaceDeclaration(prefix, uri);
        }
    }

    public void writeNamespaceDeclaration(String prefix, String uri) throws XMLStreamException {
        writer.writeNamespace(prefix, uri);
        writer.setPrefix(prefix, uri);
    }

    public void writeAttribute(QName name, String value) throws XMLStreamException {
        String uri = name.getNamespaceURI();
        if (uri.isEmpty()) {
            writer.writeAttribute(name.getLocalPart(), value);
            return;
        }
        String prefix = writer.getPrefix(uri);
        if (prefix == null || prefix.isEmpty()) {
            writeNamespaceDeclaration(prefix = newPrefix(name.getPrefix()), uri);
        }
        writer.writeAttribute(prefix, uri, name.getLocalPart(), value);
    }

    public void writeChars(String chars) throws XMLStreamException {
        writer.writeCharacters(chars);
    }

    public void endElement() throws XMLStreamException {
        writer.writeEndElement();
    }

    public void close() throws XMLStreamException {
        writer.writeEndDocument();
        writer.close();
    }

    private String newPrefix(String wanted) {
        return wanted.isEmpty() ? "ns" + (++generatedPrefixes) : wanted;
    }
}
