// Stand-in for Oracle's JAX-RPC client runtime: maps an XML element to a SAAJ SOAPElement with its
// attributes, namespaces, child elements and text. With a fragment wrapper name set on the
// context, the element travels inside a wrapper element of that name.
package oracle.j2ee.ws.common.encoding.literal;

import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPFactory;
import javax.xml.stream.XMLStreamReader;

import org.w3c.dom.Node;

import oracle.j2ee.ws.common.encoding.CombinedSerializer;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationContext;
import oracle.j2ee.ws.common.encoding.SOAPSerializationContext;
import oracle.j2ee.ws.common.encoding.SerializerConstants;
import oracle.j2ee.ws.common.streaming.Attributes;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLWriter;

public class LiteralFragmentSerializer implements CombinedSerializer {
    private boolean isNullable;

    /** Only isNullable changes what this stand-in does; the element's own name is what it writes. */
    public LiteralFragmentSerializer(QName type, boolean isNullable, boolean encodeType, QName elementName,
        String encodingStyle, boolean flag) {
        this.isNullable = isNullable;
    }

    public String getMechanismType() {
        return SerializerConstants.MECHANISM;
    }

    public void setNullable(boolean isNullable) {
        this.isNullable = isNullable;
    }

    public void serialize(Object obj, QName name, Object callback, XMLWriter writer, SOAPSerializationContext context)
        throws Exception {
        if (obj == null && !isNullable) {
            throw new JAXRPCException("literal.unexpectedNull: " + name);
        }
        QName wrapper = context.getXmlFragmentWrapperName();
        if (wrapper != null) {
            writer.startElement(wrapper);
        }
        if (obj != null) {
            write((SOAPElement) obj, writer);
        }
        if (wrapper != null) {
            writer.endElement();
        }
    }

    private static void write(SOAPElement element, XMLWriter writer) throws Exception {
        writer.startElement(element.getElementQName());
        for (Iterator<String> prefixes = element.getNamespacePrefixes(); prefixes.hasNext(); ) {
            String prefix = prefixes.next();
            if (!prefix.isEmpty() && !prefix.equals(element.getPrefix())) {
                writer.writeNamespaceDeclaration(prefix, element.getNamespaceURI(prefix));
            }
        }
        for (Iterator<QName> names = element.getAllAttributesAsQNames(); names.hasNext(); ) {
            QName name = names.next();
            writer.writeAttribute(name, element.getAttributeValue(name));
        }
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof SOAPElement) {
                write((SOAPElement) child, writer);
            } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                writer.writeChars(child.getNodeValue());
            }
        }
        writer.endElement();
    }

    /** Starts on the start tag and leaves the reader on the end tag of the same element. */
    public Object deserialize(QName name, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        if (context.getXmlFragmentWrapperName() == null) {
            return read(reader, SOAPFactory.newInstance());
        }
        if (reader.nextElementContent() == XMLReader.END) {
            return null;
        }
        SOAPElement element = read(reader, SOAPFactory.newInstance());
        reader.nextElementContent();
        return element;
    }

    private static SOAPElement read(XMLReader reader, SOAPFactory factory) throws Exception {
        QName name = reader.getName();
        SOAPElement element = factory.createElement(name);
        XMLStreamReader stream = reader.getStreamReader();
        for (int i = 0; i < stream.getNamespaceCount(); i++) {
            String prefix = stream.getNamespacePrefix(i);
            if (prefix != null && !prefix.isEmpty() && !prefix.equals(name.getPrefix())) {
                element.addNamespaceDeclaration(prefix, stream.getNamespaceURI(i));
            }
        }
        Attributes attributes = reader.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            element.addAttribute(attributes.getName(i), attributes.getValue(i));
        }
        while (reader.nextContent() != XMLReader.END) {
            if (reader.getState() == XMLReader.START) {
                element.addChildElement(read(reader, factory));
            } else {
                element.addTextNode(reader.getValue());
            }
        }
        return element;
    }
}
