/*
 * Makes real SOAP calls from ORAWSVPortClient to orawsv.OrawsvServer. startServer starts the
 * server once for the class on a free port, with the ORDERS table written into a temporary folder
 * and with the user oe and the password secret. client and xquery build a configured client and an
 * XQUERY query. The tests check the rows that come back, how a wrong password, an unknown table
 * and an unreachable endpoint fail, and whether a maintained session reuses one server session.
 * Every test reads the static endpoint field, which @BeforeAll sets before any of them runs.
 */
package nortavo.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;
import javax.xml.rpc.soap.SOAPFaultException;
import javax.xml.soap.SOAPElement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Calls the stand-in orawsv server, started here on a free port with a table written here. */
class XMLFromQueryTest {
    @TempDir
    static Path tables;
    static String endpoint;

    /**
     * Port 0 makes the system pick an unused port. The socket is closed on return, so nothing
     * listens there until someone binds it, which the server does in startServer and which no one
     * does in the unreachable-endpoint test.
     */
    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @BeforeAll
    static void startServer() throws Exception {
        // The two ROW elements hold R-1 and then R-2, the order the first test expects back.
        Files.writeString(tables.resolve("ORDERS.xml"), "<ROWSET>"
            + "<ROW><PurchaseOrder><Reference>R-1</Reference></PurchaseOrder></ROW>"
            + "<ROW><PurchaseOrder><Reference>R-2</Reference></PurchaseOrder></ROW></ROWSET>");
        int port = freePort();
        // The arguments are, in order, port, tables folder, user and password. main returns here
        // while the server goes on answering the calls made later.
        orawsv.OrawsvServer.main(new String[] { String.valueOf(port), tables.toString(), "oe", "secret" });
        endpoint = "http://localhost:" + port + "/orawsv";
    }

    private static ORAWSVPortClient client(String password) throws Exception {
        ORAWSVPortClient client = new ORAWSVPortClient();
        client.setEndpoint(endpoint);
        client.setUsername("oe");
        client.setPassword(password);
        return client;
    }

    private static Query xquery(String text) {
        Query_text queryText = new Query_text();
        queryText.setType(Query_textType.XQUERY);
        queryText.set_value(text);
        Query query = new Query();
        query.setQuery_text(queryText);
        return query;
    }

    @Test
    void xqueryReturnsTheTablesReferencesInOrder() throws Exception {
        // The path selects the Reference of each PurchaseOrder, so the two rows written in
        // startServer give two elements.
        Query query = xquery("ora:view(\"ORDERS\")/PurchaseOrder/Reference");
        // The optional fields are filled in so that the request carries them as well. The
        // assertions still expect exactly the two references, so none of these settings may drop
        // or add rows; for example, max_rows of ten is above the two rows.
        Bind bind = new Bind();
        bind.setName("b");
        bind.set_value("1");
        query.setBind(bind);
        query.setNull_handling(Null_handling.DROP_NULLS);
        query.setMax_rows(BigInteger.TEN);
        query.setPretty_print(Boolean.TRUE);
        query.setRowset_tag("ROWSET");

        SOAPElement queryOut = client("secret").XMLFromQuery(query);

        // The reply element must be queryOut in the orawsv namespace, and each of its children
        // must be a Reference, whose text is collected in document order.
        assertEquals(new QName("http://xmlns.oracle.com/orawsv", "queryOut"), queryOut.getElementQName());
        List<String> references = new ArrayList<>();
        for (Iterator<?> children = queryOut.getChildElements(); children.hasNext(); ) {
            SOAPElement reference = (SOAPElement) children.next();
            assertEquals("Reference", reference.getLocalName());
            references.add(reference.getValue());
        }
        assertEquals(List.of("R-1", "R-2"), references);
    }

    @Test
    void failedCallsRaiseRemoteOrFaultExceptions() throws Exception {
        // A wrong password must surface as RemoteException. An unknown table, below, must instead
        // come back as a SOAP fault with the Client fault code and the table name in its fault
        // string.
        assertThrows(RemoteException.class, () -> client("wrong").XMLFromQuery(xquery("ora:view(\"ORDERS\")")));

        SOAPFaultException fault = assertThrows(SOAPFaultException.class,
            () -> client("secret").XMLFromQuery(xquery("ora:view(\"NO_SUCH_TABLE\")/PurchaseOrder")));
        assertTrue(fault.getFaultString().contains("NO_SUCH_TABLE"), fault.getFaultString());
        assertEquals("Client", fault.getFaultCode().getLocalPart());

        // freePort returns a port whose socket is already closed, so nothing answers there, and
        // the failed transport must also surface as RemoteException.
        ORAWSVPortClient stopped = client("secret");
        stopped.setEndpoint("http://localhost:" + freePort() + "/orawsv");
        assertThrows(RemoteException.class, () -> stopped.XMLFromQuery(xquery("ora:view(\"ORDERS\")")));
    }

    @Test
    void aMaintainedSessionIsKeptAcrossCalls() throws Exception {
        // Two calls on one client with session maintenance on must show one server session; with
        // it off, each call must get its own.
        assertEquals(1, sessionsOfTwoCalls(true));
        assertEquals(2, sessionsOfTwoCalls(false));
    }

    /**
     * Counts the distinct sessions over two calls on one client. It captures System.out, where a
     * session=... token is printed for each call, and returns how many different tokens appear.
     */
    private static long sessionsOfTwoCalls(boolean maintain) throws Exception {
        ORAWSVPortClient client = client("secret");
        client.setMaintainSession(maintain);
        PrintStream console = System.out;
        ByteArrayOutputStream lines = new ByteArrayOutputStream();
        System.setOut(new PrintStream(lines, true));
        try {
            client.XMLFromQuery(xquery("ora:view(\"ORDERS\")"));
            client.XMLFromQuery(xquery("ora:view(\"ORDERS\")"));
        } finally {
            // Restoring System.out in finally keeps later output on the console even when a call
            // throws.
            System.setOut(console);
        }
        // \S+ takes the token up to the next whitespace. For example, tokens A and A count as 1,
        // while A and B count as 2.
        Matcher session = Pattern.compile("session=(\\S+)").matcher(lines.toString());
        List<String> sessions = new ArrayList<>();
        while (session.find()) {
            sessions.add(session.group(1));
        }
        // Exactly two tokens are required, one per call; the captured output is the failure
        // message when the count differs.
        assertEquals(2, sessions.size(), lines.toString());
        return sessions.stream().distinct().count();
    }
}
