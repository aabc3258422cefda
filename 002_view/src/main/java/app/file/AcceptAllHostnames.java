/*
 * Hostname verifier that hands every check to the platform's default HTTPS hostname verifier and
 * returns its answer; the owner reference is only stored.
 */
package app.file;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class AcceptAllHostnames implements HostnameVerifier {

    final LicenseActivator owner;

    AcceptAllHostnames(LicenseActivator o) {
        owner = o;
    }

    @Override
    public final boolean verify(String str, SSLSession sess) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sess);
    }
}
