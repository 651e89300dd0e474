/*
 * Implements the port's single operation as a SOAP 1.1 client stub built on StubBase. XMLFromQuery
 * writes a Query into the request body with querySerializer and sends it to the endpoint held in
 * the stub's properties. It then reads back the body block that _readFirstBodyElement and
 * _deserialize_XMLFromQuery stored in the response. The operation code set on the request routes
 * the reply to its reader. The two serializer fields are assigned only in _initialize, so that
 * method must run before any call.
 */
package nortavo.proxy.runtime;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.HandlerChain;
import javax.xml.soap.SOAPElement;

import oracle.j2ee.ws.client.ClientTransportException;
import oracle.j2ee.ws.client.SenderException;
import oracle.j2ee.ws.client.StreamingSenderState;
import oracle.j2ee.ws.client.StubBase;
import oracle.j2ee.ws.common.encoding.CombinedSerializer;
import oracle.j2ee.ws.common.encoding.DeserializationException;
import oracle.j2ee.ws.common.encoding.InternalTypeMappingRegistry;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationContext;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationState;
import oracle.j2ee.ws.common.soap.SOAPEncodingConstants;
import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.soap.message.InternalSOAPMessage;
import oracle.j2ee.ws.common.soap.message.SOAPBlockInfo;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.webservices.transport.ClientTransport;

import nortavo.proxy.ORAWSVPortType;
import nortavo.proxy.Query;

public class ORAWSVBinding_Stub
    extends StubBase
    implements ORAWSVPortType
{
    private static final QName _portName = new QName("http://xmlns.oracle.com/orawsv","ORAWSVPort");
    /**
     * Stored on each request and read back in _readFirstBodyElement to choose the response reader;
     * it is the only code handled.
     */
    private static final int XMLFromQuery_OPCODE = 0;
    private static final QName ns1_XMLFromQuery_query_QNAME = new QName("http://xmlns.oracle.com/orawsv","query");
    private static final QName ns1_query_TYPE_QNAME = new QName("http://xmlns.oracle.com/orawsv","query");
    private CombinedSerializer querySerializer;
    private static final QName ns1_XMLFromQuery_queryOut_QNAME = new QName("http://xmlns.oracle.com/orawsv","queryOut");
    private static final QName ns1_queryOut_TYPE_QNAME = new QName("http://xmlns.oracle.com/orawsv","queryOut");
    private CombinedSerializer queryOutSerializer;
    private static final String[] myNamespace_declarations = {"ns0","http://xmlns.oracle.com/orawsv"};
    private static final QName[] understoodHeaderNames = {};

    public ORAWSVBinding_Stub(HandlerChain handlerChain) {
        super(handlerChain);
        // This is the default endpoint until a caller replaces the property.
        _setProperty("javax.xml.rpc.service.endpoint.address", "http://localhost:8080/orawsv");
        setSoapVersion(SOAPVersion.SOAP_11);
        setServiceName(new QName("http://xmlns.oracle.com/orawsv", "ORAWSVService"));
        setPortName(new QName("http://xmlns.oracle.com/orawsv", "ORAWSVPort"));
        setupConfig("nortavo/proxy/runtime/ORAWSVBinding_Stub.xml");
    }

    public SOAPElement XMLFromQuery(Query body)
        throws RemoteException
    {
        StreamingSenderState _state = null;
        try {
            _state = _start(_handlerChain);
            // The DIME setting is copied onto the outgoing message only when it was set on the
            // stub.
            if (_getProperty("oracle.webservices.dimeEncodeMessagesWithAttachments") != null) {
                _state.getMessageContext().getMessage().setProperty("DimeEncode", _getProperty("oracle.webservices.dimeEncodeMessagesWithAttachments"));
            }
            InternalSOAPMessage _request = _state.getRequest();
            // Records the operation so that _readFirstBodyElement can find the matching response
            // reader.
            _request.setOperationCode(XMLFromQuery_OPCODE);
            _state.getMessageContext().setProperty("oracle.j2ee.ws.mgmt.interceptor.operation-qname", new QName("", "XMLFromQuery"));
            // The body is one query element that carries the Query, written by querySerializer,
            // which stays null until _initialize has run.
            SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns1_XMLFromQuery_query_QNAME);
            _bodyBlock.setValue(body);
            _bodyBlock.setSerializer(querySerializer);
            _request.setBody(_bodyBlock);
            _state.getMessageContext().setProperty("http.soap.action", "http://localhost:8080/orawsv");
            // The endpoint is read at send time, so a change made through
            // ORAWSVPortClient.setEndpoint applies to this call.
            _send((String) _getProperty("javax.xml.rpc.service.endpoint.address"), _state);
            SOAPElement _result = null;
            InternalSOAPMessage _response = _state.getResponse();
            Object _responseObj = _response.getBody().getValue();
            // The body value is either a SOAPDeserializationState, whose instance is taken out, or
            // the element itself; both are cast to SOAPElement.
            if (_responseObj instanceof SOAPDeserializationState) {
                _result = (SOAPElement) ((SOAPDeserializationState)_responseObj).getInstance();
            } else {
                _result = (SOAPElement)_responseObj;
            }
            return _result;
        } catch (RemoteException e) {
            throw e;
        } catch (ClientTransportException e) {
            throw new RemoteException("", e);
        } catch (JAXRPCException e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof RuntimeException) throw (RuntimeException)e;
            throw new RemoteException(e.getMessage(), e);
        }
    }

    protected void _readFirstBodyElement(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingSenderState state)
        throws Exception
    {
        int opcode = state.getRequest().getOperationCode();
        switch (opcode)
        {
        case XMLFromQuery_OPCODE:
            _deserialize_XMLFromQuery(bodyReader, deserializationContext, state);
            return;
        default:
            // Reached only for an operation code this stub does not define; the code goes into the
            // error as text.
            throw new SenderException("sender.response.unrecognizedOperation", Integer.toString(opcode));
        }
    }

    private void _deserialize_XMLFromQuery(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingSenderState state)
        throws Exception
    {
        try {
            // Reads the queryOut element and stores it as the response body, where XMLFromQuery
            // picks it up after _send returns.
            Object mySOAPElementObj = queryOutSerializer.deserialize(ns1_XMLFromQuery_queryOut_QNAME, bodyReader, deserializationContext);
            InternalSOAPMessage response = state.getResponse();
            SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_XMLFromQuery_queryOut_QNAME);
            bodyBlock.setValue(mySOAPElementObj);
            response.setBody(bodyBlock);
        } catch (DeserializationException e) {
            throw e;
        }
    }

    public String _getEncodingStyle() {
        // Depends on soapVersion, which the constructor sets to SOAP 1.1.
        return SOAPEncodingConstants.getSOAPEncodingConstants(soapVersion).getURIEncoding();
    }

    public void _setEncodingStyle(String encodingStyle) {
        // The encoding style follows from the SOAP version, so every call throws.
        throw new UnsupportedOperationException("cannot set encoding style");
    }

    public ClientTransport getClientTransport() {
        return super._getTransport();
    }

    protected String[] _getNamespaceDeclarations() {
        return myNamespace_declarations;
    }

    public QName[] _getUnderstoodHeaders() {
        return understoodHeaderNames;
    }

    /**
     * Does nothing, so an empty reply body adds no body block to the response.
     */
    protected void _handleEmptyBody(XMLReader reader, SOAPDeserializationContext deserializationContext, StreamingSenderState state)
        throws Exception
    {
    }

    public void _initialize(InternalTypeMappingRegistry registry)
        throws Exception
    {
        // Lets the base class initialize first, then looks up both serializers by Java class and
        // schema type for use by XMLFromQuery and _deserialize_XMLFromQuery.
        super._initialize(registry);
        querySerializer = (CombinedSerializer)registry.getSerializer("",
                                                                     Query.class,
                                                                     ns1_query_TYPE_QNAME);
        queryOutSerializer = (CombinedSerializer)registry.getSerializer("",
                                                                        SOAPElement.class,
                                                                        ns1_queryOut_TYPE_QNAME);
    }
}
