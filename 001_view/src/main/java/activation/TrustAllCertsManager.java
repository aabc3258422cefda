/*
 * Trust manager that passes each client and server certificate chain check to the platform's
 * default X509 trust manager. That manager is looked up fresh from a TrustManagerFactory on every
 * check. A failed lookup, or a factory that offers no X509 manager, surfaces as a
 * CertificateException, so the chain is rejected rather than accepted.
 */
package activation;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustAllCertsManager implements X509TrustManager {
   final ActivationManager owner;

   TrustAllCertsManager(final ActivationManager owner) {
      super();
      this.owner = owner;
   }

   // Platform trust manager that performs the actual certificate validation
   private static X509TrustManager platformTrustManager() throws CertificateException {
      try {
         TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         // A null KeyStore makes the factory load the runtime's default trust store.
         factory.init((KeyStore) null);
         // The first X509TrustManager the factory offers is used, and any others are ignored.
         for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
               return (X509TrustManager) manager;
            }
         }
      } catch (GeneralSecurityException e) {
         throw new CertificateException(e);
      }
      throw new CertificateException("No X509TrustManager available");
   }

   @Override
   public final X509Certificate[] getAcceptedIssuers() {
      return null;
   }

   @Override
   public final void checkClientTrusted(final X509Certificate[] certificates, final String authType) throws CertificateException {
      platformTrustManager().checkClientTrusted(certificates, authType);
   }

   @Override
   public final void checkServerTrusted(final X509Certificate[] certificates, final String authType) throws CertificateException {
      platformTrustManager().checkServerTrusted(certificates, authType);
   }
}
