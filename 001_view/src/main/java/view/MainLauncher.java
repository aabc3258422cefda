package view;

/**
 * Runnable that creates and shows the main window.
 * 
 */
final class MainLauncher implements Runnable {
        @Override
        public final void run(){
            // The instance is assigned before it is shown, so code run while showing the window
            // can already reach MetaCleanMain.instance.
            MetaCleanMain.instance = new MetaCleanMain();
            MetaCleanMain.instance.setVisible(true);
        }
}
