package activation;

class ConnectionTask implements Runnable {

   final ActivationManager manager;

   ConnectionTask(final ActivationManager manager) {
      super();
      this.manager = manager;
   }

   @Override
   public final void run() {
      ActivationManager.activateStatic(manager, Boolean.FALSE);
   }
}
