/*
 * Stand-in for the vendor's licence server: the corporate activation (POST to the setting
 * urlActivationServer, or to <urlDashboardServer>/api/metacleanapp) and the dashboard check
 * (GET <urlDashboardServer>/api/metacleanapp) of program 1's activation.ActivationManager.
 * It listens on 127.0.0.1 over HTTPS and refuses every request: an activation is answered
 * "NumeroLicenciasExcedido" (no licence is left for any client), anything else HTTP 403.
 * Nothing it answers activates the program.
 * Run: java -cp stubs/target/classes stubs.LicenceServer <port> <keystore.p12> <password>
 */
package stubs;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public final class LicenceServer implements AutoCloseable {

    private final HttpsServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public LicenceServer(int port, File keyStore, char[] password) throws Exception {
        server = https(port, keyStore, password);
        server.createContext("/", this::refuse);
        server.start();
    }

    private void refuse(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
        boolean activation = exchange.getRequestMethod().equals("POST");
        answer(exchange, activation ? 200 : 403, (activation ? "NumeroLicenciasExcedido" : "refused").getBytes(StandardCharsets.UTF_8));
    }

    /** The requests received, each "METHOD uri body". */
    public List<String> requests() {
        return requests;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** An HTTPS server on 127.0.0.1 with the key of the given PKCS12 keystore. */
    static HttpsServer https(int port, File keyStore, char[] password) throws Exception {
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(KeyStore.getInstance(keyStore, password), password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        return server;
    }

    public static void main(String[] args) throws Exception {
        new LicenceServer(Integer.parseInt(args[0]), new File(args[1]), args[2].toCharArray());
    }
}
