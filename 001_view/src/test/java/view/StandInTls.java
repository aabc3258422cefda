package view;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

/** Makes a throwaway key for the HTTPS stand-ins and trusts it through javax.net.ssl.trustStore. */
final class StandInTls {

    /**
     * A new random password each run, used for both stores.
     */
    static final char[] PASSWORD = UUID.randomUUID().toString().toCharArray();

    static File keyStore;

    /**
     * Synchronized with a null check, so keytool runs and the properties are set only once; later
     * calls return the same file.
     */
    static synchronized File keyStore() throws Exception {
        if (keyStore == null) {
            Path dir = Files.createTempDirectory("standin-tls");
            File key = dir.resolve("standin.p12").toFile();
            File cert = dir.resolve("standin.pem").toFile();
            File trust = dir.resolve("trust.p12").toFile();
            String pw = new String(PASSWORD);
            keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", key.getPath(), "-storepass", pw);
            keytool("-exportcert", "-rfc", "-alias", "standin", "-keystore", key.getPath(), "-storepass", pw, "-file", cert.getPath());
            keytool("-importcert", "-noprompt", "-alias", "standin", "-file", cert.getPath(), "-storetype", "PKCS12",
                    "-keystore", trust.getPath(), "-storepass", pw);
            // Takes effect only if set before the JVM first builds its default SSL context.
            System.setProperty("javax.net.ssl.trustStore", trust.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", pw);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            keyStore = key;
        }
        return keyStore;
    }

    private static void keytool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        // Uses the keytool of the running JDK.
        command[0] = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        System.arraycopy(args, 0, command, 1, args.length);
        // Errors are merged into the output, and the output is read fully before waitFor so a full
        // pipe cannot stall the process. A nonzero exit throws with that output.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            throw new IllegalStateException(out);
        }
    }
}
