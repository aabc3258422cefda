/*
 * Stand-in for the vendor's update download server that activation.SystemUtils.downloadUpdate
 * reads (setting urlUpdateServer): it serves, over HTTPS on 127.0.0.1, the files of one folder by
 * the last name of the requested path, e.g. metacleanVersion.txt (the newest version text) and
 * MetaCleanUpdate.zip / MetaCleanUpdateWin.zip (the update); other names get HTTP 404.
 * Run: java -cp stubs/target/classes stubs.UpdateServer <port> <folder> <keystore.p12> <password>
 */
package stubs;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

public final class UpdateServer implements AutoCloseable {

    private final HttpsServer server;
    private final File folder;

    public UpdateServer(int port, File folder, File keyStore, char[] password) throws Exception {
        this.folder = folder;
        server = LicenceServer.https(port, keyStore, password);
        server.createContext("/", this::serve);
        server.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
        if (exchange.getRequestMethod().equals("GET") && file.isFile()) {
            LicenceServer.answer(exchange, 200, Files.readAllBytes(file.toPath()));
        } else {
            LicenceServer.answer(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        new UpdateServer(Integer.parseInt(args[0]), new File(args[1]), new File(args[2]), args[3].toCharArray());
    }
}
