// Stand-in for Oracle's JAX-RPC client runtime: posts SOAP 1.1 requests over HTTP and keeps the
// session cookie that a reply sets.
package oracle.webservices.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import oracle.j2ee.ws.client.ClientTransportException;

public class ClientTransport {
    private String sessionCookie;

    /**
     * Returns the reply of a 200, or of a 500 that carries a fault; any other status, or a failed
     * connection, throws ClientTransportException.
     */
    public InputStream invoke(String endpoint, byte[] request, String soapAction, String username, String password,
        boolean maintainSession) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
            if (username != null) {
                String credentials = username + ":" + (password == null ? "" : password);
                connection.setRequestProperty("Authorization",
                    "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
            }
            if (maintainSession && sessionCookie != null) {
                connection.setRequestProperty("Cookie", sessionCookie);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request);
            }
            int status = connection.getResponseCode();
            String setCookie = connection.getHeaderField("Set-Cookie");
            if (setCookie != null) {
                sessionCookie = setCookie.split(";", 2)[0];
            }
            if (status == HttpURLConnection.HTTP_OK) {
                return connection.getInputStream();
            }
            String type = connection.getContentType();
            if (status == HttpURLConnection.HTTP_INTERNAL_ERROR && type != null && type.startsWith("text/xml")) {
                return connection.getErrorStream();
            }
            throw new ClientTransportException("transport.httpException: " + status + " "
                + connection.getResponseMessage() + " from " + endpoint, null);
        } catch (IOException e) {
            throw new ClientTransportException("transport.connectFailed: " + endpoint + ": " + e, e);
        }
    }
}
