/*
 * Runnable whose run calls ActivationManager.runActivation with its manager and Boolean.FALSE, on
 * whatever thread executes it.
 */
package activation;

class ConnectionTask implements Runnable {

   final ActivationManager manager;

   ConnectionTask(final ActivationManager manager) {
      super();
      this.manager = manager;
   }

   @Override
   public final void run() {
      ActivationManager.runActivation(manager, Boolean.FALSE);
   }
}
