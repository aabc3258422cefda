/*
 * X.509 trust manager that passes every check, and the list of accepted issuers, to the platform's
 * default trust manager, which it finds once at construction. If none loads, it rejects all client
 * and server chains and reports no accepted issuers. The owner reference is only stored.
 */
package app.file;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustAllCertificates implements X509TrustManager {

    final LicenseActivator owner;

    private final X509TrustManager defaultTrustManager;

    TrustAllCertificates(LicenseActivator o) {
        owner = o;
        defaultTrustManager = findDefaultTrustManager();
    }

    // Platform trust manager; null if none could be loaded, in which case every check fails
    private static X509TrustManager findDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store. The first
            // X509TrustManager among the factory's managers is returned.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            return null;
        }
        return null;
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array rather than null when no platform manager exists.
        if (defaultTrustManager == null) {
            return new X509Certificate[0];
        }
        return defaultTrustManager.getAcceptedIssuers();
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
        if (defaultTrustManager == null) {
            throw new CertificateException("No trust manager available");
        }
        defaultTrustManager.checkClientTrusted(certs, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
        // The delegated check throws CertificateException when the chain does not validate;
        // returning normally means the chain is trusted.
        if (defaultTrustManager == null) {
            throw new CertificateException("No trust manager available");
        }
        defaultTrustManager.checkServerTrusted(certs, authType);
    }

}
