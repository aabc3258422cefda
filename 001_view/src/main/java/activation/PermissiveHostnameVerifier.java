package activation;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Keeps only its owner. verify refuses every hostname it is asked about, whatever the session
 * holds.
 */
class PermissiveHostnameVerifier implements HostnameVerifier {
   final ActivationManager owner;

   PermissiveHostnameVerifier(final ActivationManager owner) {
      super();
      this.owner = owner;
   }

   // Only consulted when the standard hostname check has failed, so the mismatch is rejected
   @Override
   public final boolean verify(final String hostname, final SSLSession session) {
      return false;
   }
}
