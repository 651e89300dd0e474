// Stand-in for Oracle's JAX-RPC client runtime: the base of generated stubs. It keeps the stub
// properties, writes the SOAP 1.1 envelope of a call, sends it through the stub's transport and
// hands the first body element of the reply to the generated stub.
package oracle.j2ee.ws.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.HandlerChain;
import javax.xml.rpc.soap.SOAPFaultException;
import javax.xml.stream.XMLStreamException;

import oracle.j2ee.ws.common.encoding.InternalTypeMappingRegistry;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationContext;
import oracle.j2ee.ws.common.encoding.SOAPSerializationContext;
import oracle.j2ee.ws.common.soap.SOAPEncodingConstants;
import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.soap.message.SOAPBlockInfo;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLWriter;
import oracle.webservices.OracleStub;
import oracle.webservices.transport.ClientTransport;

public abstract class StubBase implements OracleStub {
    protected HandlerChain _handlerChain;
    protected SOAPVersion soapVersion;
    private final Map<String, Object> properties = new HashMap<>();
    private final ClientTransport transport = new ClientTransport();

    protected StubBase(HandlerChain handlerChain) {
        _handlerChain = handlerChain;
        properties.put(SESSION_MAINTAIN_PROPERTY, Boolean.FALSE);
    }

    public void _setProperty(String name, Object value) {
        properties.put(name, value);
    }

    public Object _getProperty(String name) {
        return properties.get(name);
    }

    public Iterator _getPropertyNames() {
        return properties.keySet().iterator();
    }

    protected void setSoapVersion(SOAPVersion soapVersion) {
        this.soapVersion = soapVersion;
    }

    /** A stub here serves one port at the endpoint property, so its names change nothing. */
    protected void setServiceName(QName serviceName) {
    }

    protected void setPortName(QName portName) {
    }

    /** Sets the stub properties that the classpath resource lists as property elements with name and value. */
    protected void setupConfig(String resource) {
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new JAXRPCException("stub configuration not found: " + resource);
            }
            XMLReader reader = new XMLReader(in);
            while (reader.nextElementContent() != XMLReader.EOF) {
                if (reader.getState() == XMLReader.START && reader.getName().getLocalPart().equals("property")) {
                    _setProperty(reader.getAttributes().getValue(new QName("name")),
                        reader.getAttributes().getValue(new QName("value")));
                }
            }
        } catch (IOException | XMLStreamException e) {
            throw new JAXRPCException("cannot read stub configuration " + resource + ": " + e, e);
        }
    }

    protected ClientTransport _getTransport() {
        return transport;
    }

    /** The generated stub fetches its serializers; the base has none of its own. */
    public void _initialize(InternalTypeMappingRegistry registry) throws Exception {
    }

    protected StreamingSenderState _start(HandlerChain handlerChain) {
        return new StreamingSenderState(handlerChain);
    }

    protected void _send(String endpoint, StreamingSenderState state) throws Exception {
        StreamingSenderState.Context context = state.getMessageContext();
        state.getHandlerChain().handleRequest(context);
        String envelopeNamespace = SOAPEncodingConstants.getSOAPEncodingConstants(soapVersion).getURIEnvelope();
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        XMLWriter writer = new XMLWriter(request);
        writer.startElement(new QName(envelopeNamespace, "Envelope", "env"));
        String[] declarations = _getNamespaceDeclarations();
        for (int i = 0; i < declarations.length; i += 2) {
            writer.writeNamespaceDeclaration(declarations[i], declarations[i + 1]);
        }
        writer.startElement(new QName(envelopeNamespace, "Body", "env"));
        SOAPBlockInfo body = state.getRequest().getBody();
        body.getSerializer().serialize(body.getValue(), body.getName(), null, writer, new SOAPSerializationContext());
        writer.endElement();
        writer.endElement();
        writer.close();

        InputStream reply = transport.invoke(endpoint, request.toByteArray(),
            (String) context.getProperty("http.soap.action"), (String) _getProperty(USERNAME_PROPERTY),
            (String) _getProperty(PASSWORD_PROPERTY), Boolean.TRUE.equals(_getProperty(SESSION_MAINTAIN_PROPERTY)));
        try (reply) {
            XMLReader reader = new XMLReader(reply);
            reader.nextElementContent();
            if (reader.nextElementContent() == XMLReader.START && reader.getName().getLocalPart().equals("Header")) {
                reader.skipElement();
                reader.nextElementContent();
            }
            SOAPDeserializationContext deserializationContext = new SOAPDeserializationContext();
            if (reader.nextElementContent() != XMLReader.START) {
                _handleEmptyBody(reader, deserializationContext, state);
            } else if (reader.getName().equals(new QName(envelopeNamespace, "Fault"))) {
                state.getHandlerChain().handleFault(context);
                throw readFault(reader);
            } else {
                _readFirstBodyElement(reader, deserializationContext, state);
            }
        }
        state.getHandlerChain().handleResponse(context);
    }

    private static SOAPFaultException readFault(XMLReader reader) throws XMLStreamException {
        Map<String, String> parts = new HashMap<>();
        QName code = null;
        while (reader.nextElementContent() == XMLReader.START) {
            String part = reader.getName().getLocalPart();
            StringBuilder text = new StringBuilder();
            for (int depth = 1; depth > 0; ) {
                int state = reader.nextContent();
                if (state == XMLReader.CHARS && depth == 1) {
                    text.append(reader.getValue());
                }
                depth += state == XMLReader.START ? 1 : state == XMLReader.END ? -1 : 0;
            }
            parts.put(part, text.toString().trim());
            if (part.equals("faultcode")) {
                String[] prefixed = parts.get(part).split(":", 2);
                code = prefixed.length == 1 ? new QName(prefixed[0])
                    : new QName(reader.getStreamReader().getNamespaceURI(prefixed[0]), prefixed[1], prefixed[0]);
            }
        }
        // Any detail element is kept only as text in parts and then dropped, so getDetail on this
        // exception gives null; a JAX-RPC runtime passes the fault's detail on through
        // SOAPFaultException.getDetail.
        return new SOAPFaultException(code, parts.get("faultstring"), parts.get("faultactor"), null);
    }

    protected abstract void _readFirstBodyElement(XMLReader bodyReader,
        SOAPDeserializationContext deserializationContext, StreamingSenderState state) throws Exception;

    protected abstract void _handleEmptyBody(XMLReader reader, SOAPDeserializationContext deserializationContext,
        StreamingSenderState state) throws Exception;

    protected abstract String[] _getNamespaceDeclarations();
}
