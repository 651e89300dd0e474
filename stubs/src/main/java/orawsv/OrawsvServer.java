// Stand-in for the orawsv service of an Oracle database (XML DB native web services); the
// database itself is not rebuilt. It answers XMLFromQuery for XQUERY text that is an XPath 1.0
// expression, where ora:view(name) gives the ROW elements of TABLES_DIR/name.xml.
// Run: OrawsvServer PORT TABLES_DIR USER PASSWORD (listens on 127.0.0.1:PORT/orawsv).
package orawsv;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathEvaluationResult;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathFunctionException;
import javax.xml.xpath.XPathNodes;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class OrawsvServer {
    private static final String ORAWSV = "http://xmlns.oracle.com/orawsv";
    private static final String XDB = "http://xmlns.oracle.com/xdb";
    private static final String ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String COOKIE = "ORAWSV_SESSION";

    private final File tables;
    private final String user;
    private final String authorization;

    private OrawsvServer(File tables, String user, String password) {
        this.tables = tables;
        this.user = user;
        this.authorization = "Basic "
            + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 4) {
            System.err.println("usage: OrawsvServer PORT TABLES_DIR USER PASSWORD");
            System.exit(2);
        }
        OrawsvServer service = new OrawsvServer(new File(args[1]), args[2], args[3]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/orawsv", service::handle);
        server.start();
        System.out.println("orawsv stand-in listening on http://127.0.0.1:" + args[0] + "/orawsv");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                System.out.println("refused: no valid credentials for " + user);
                exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"orawsv\"");
                exchange.sendResponseHeaders(401, -1);
                return;
            }
            String session = session(exchange.getRequestHeaders().getFirst("Cookie"));
            if (session == null) {
                session = UUID.randomUUID().toString();
                exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + session + "; Path=/orawsv");
            }
            String line = "user=" + user + " session=" + session;
            Document reply;
            int status = 200;
            try {
                Document request = builder().parse(exchange.getRequestBody());
                Element queryText = (Element) request.getElementsByTagNameNS(ORAWSV, "query_text").item(0);
                if (queryText == null) {
                    throw new IllegalArgumentException("the request body holds no query/query_text");
                }
                String type = queryText.getAttribute("type");
                line += " type=" + type + " query=" + queryText.getTextContent();
                // This stub answers only a query_text of type XQUERY and sends a Client fault for
                // any other type, unlike the database's orawsv, which also runs query_text of type
                // SQL.
                if (!type.equals("XQUERY")) {
                    throw new IllegalArgumentException("query type " + type + " is not supported, only XQUERY");
                }
                reply = envelope();
                Element queryOut = reply.createElementNS(ORAWSV, "queryOut");
                reply.getDocumentElement().getFirstChild().appendChild(queryOut);
                line += " items=" + evaluate(queryText.getTextContent(), queryOut);
            } catch (Exception e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                line += " fault=" + cause.getMessage();
                reply = fault(cause.getMessage());
                status = 500;
            }
            System.out.println(line);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(reply), new StreamResult(body));
            exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(status, body.size());
            try (OutputStream out = exchange.getResponseBody()) {
                body.writeTo(out);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static String session(String cookies) {
        for (String cookie : cookies == null ? new String[0] : cookies.split(";")) {
            if (cookie.trim().startsWith(COOKIE + "=")) {
                return cookie.trim().substring(COOKIE.length() + 1);
            }
        }
        return null;
    }

    /** Adds copies of the result nodes, or the text of a string or number, to queryOut; returns how many. */
    private int evaluate(String expression, Element queryOut) throws Exception {
        XPath xpath = XPathFactory.newInstance().newXPath();
        xpath.setNamespaceContext(new NamespaceContext() {
            public String getNamespaceURI(String prefix) {
                return prefix.equals("ora") ? XDB : XMLConstants.NULL_NS_URI;
            }

            public String getPrefix(String uri) {
                return uri.equals(XDB) ? "ora" : null;
            }

            public Iterator<String> getPrefixes(String uri) {
                return uri.equals(XDB) ? List.of("ora").iterator() : Collections.emptyIterator();
            }
        });
        // Only the one-argument form of ora:view resolves in this stub, so ora:view with a schema
        // and a table name fails to resolve here. Oracle's ora:view also accepts that two-argument
        // form.
        xpath.setXPathFunctionResolver((name, arity) -> name.getNamespaceURI().equals(XDB)
            && name.getLocalPart().equals("view") && arity == 1 ? args -> view(String.valueOf(args.get(0))) : null);
        XPathEvaluationResult<?> result = xpath.evaluateExpression(expression, builder().newDocument());
        Document reply = queryOut.getOwnerDocument();
        switch (result.type()) {
        case NODESET:
            int count = 0;
            for (Node node : (XPathNodes) result.value()) {
                queryOut.appendChild(reply.importNode(node, true));
                count++;
            }
            return count;
        default:
            queryOut.setTextContent(String.valueOf(result.value()));
            return 1;
        }
    }

    /** The ROW elements of a table file, as a NodeList that is not itself a Node. */
    private NodeList view(String table) throws XPathFunctionException {
        File file = new File(tables, table + ".xml");
        if (!file.isFile()) {
            throw new XPathFunctionException("table " + table + " does not exist");
        }
        List<Node> rows = new ArrayList<>();
        try {
            NodeList children = builder().parse(file).getDocumentElement().getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                if (children.item(i).getNodeName().equals("ROW")) {
                    rows.add(children.item(i));
                }
            }
        } catch (Exception e) {
            throw new XPathFunctionException("table " + table + " cannot be read: " + e.getMessage());
        }
        return new NodeList() {
            public Node item(int index) {
                return index < rows.size() ? rows.get(index) : null;
            }

            public int getLength() {
                return rows.size();
            }
        };
    }

    private static DocumentBuilder builder() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder();
    }

    private static Document envelope() throws Exception {
        Document document = builder().newDocument();
        Element envelope = document.createElementNS(ENVELOPE, "soapenv:Envelope");
        document.appendChild(envelope);
        envelope.appendChild(document.createElementNS(ENVELOPE, "soapenv:Body"));
        return document;
    }

    private static Document fault(String message) throws Exception {
        Document document = envelope();
        Element fault = document.createElementNS(ENVELOPE, "soapenv:Fault");
        document.getDocumentElement().getFirstChild().appendChild(fault);
        fault.appendChild(document.createElement("faultcode")).setTextContent("soapenv:Client");
        fault.appendChild(document.createElement("faultstring")).setTextContent(message);
        return document;
    }
}
