/*
 * Merges new values into an existing properties file in the installation's activation folder, on a
 * background thread, and reports problems through warning dialogs over the owning frame. run
 * checks that the file can be read and written, loads it, overlays the given properties, packs the
 * custom properties into one property and stores the result with the given header comment. On
 * every exit path the finally block hides the shared progress dialog, and it re-enables and shows
 * the frame if it was disabled.
 */
package view;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.JOptionPane;

/**
 * Clase que guarda en disco las propiedades indicadas.
 * <br>El fichero se encuentra en la carpeta "activation".
 * 
 *
 */
class ActivationSaveThread extends Thread{

    final String fileName;
    /**
     * Each entry replaces the same key in the loaded file; keys and values are cast to String, so
     * any other type throws and ends in the general catch.
     */
    final Map readProperties;
    /**
     * Packed into the single propPersonalizadas property instead of being written as separate
     * keys.
     */
    final Map customProperties;
    final String comments;
    final BatchProcessFrame frame;

    ActivationSaveThread(final BatchProcessFrame frame, final String fileName, final Map readProperties, final Map customProperties, final String comments){
        this.frame = frame;
        this.fileName = fileName;
        this.readProperties = readProperties;
        this.customProperties = customProperties;
        this.comments = comments;
    }
    
    @Override
    public final void run(){
        
        try{

            final File activationFile = new File(MetaCleanMain.licenseManager.installDir + File.separator + "activation" + File.separator + this.fileName);
            final Properties properties = new Properties();

            // File.canRead is also false when the file does not exist, so a missing file gets the
            // read-permission warning and nothing is created.
            if(!activationFile.canRead()){
               MetaCleanMain.progressDialog.setVisible(false);
               JOptionPane.showMessageDialog(frame, BatchProcessFrame.getResourceBundle(frame).getString("PermisosLectura"), BatchProcessFrame.getResourceBundle(frame).getString("errorLecturaMsg"), JOptionPane.WARNING_MESSAGE);
           } else if(!activationFile.canWrite()){
               MetaCleanMain.progressDialog.setVisible(false);
               JOptionPane.showMessageDialog(frame, BatchProcessFrame.getResourceBundle(frame).getString("PermisosEscritura"), BatchProcessFrame.getResourceBundle(frame).getString("errorGuardarFichero"), JOptionPane.WARNING_MESSAGE);
           } else{
               // Lectura del fichero de activación
               try {
                   properties.load(new FileInputStream(activationFile));

                   // Se actualizan los valores leídos
                   for (Map.Entry me : ((Set<Map.Entry>) this.readProperties.entrySet())) {
                       properties.setProperty((String) me.getKey(), (String) me.getValue());
                   }

                   // Se convierten las propiedades personalizadas a String y se escriben en el fichero de activación
                   if (this.customProperties.isEmpty()) {
                       // An empty map still writes the key with an empty value, which clears any
                       // custom values stored earlier.
                       properties.setProperty("propPersonalizadas", "");
                   } else {
                       String fileContent = "";
                       for (Map.Entry me : ((Set<Map.Entry>) this.customProperties.entrySet())) {
                           // Entries are joined in the map's iteration order; for {a=1, b=2} this
                           // builds a#sepValores#1#sepLineas#b#sepValores#2#sepLineas#, and the
                           // next line cuts off the trailing line separator.
                           fileContent += (String) me.getKey() + "#sepValores#" + (String) me.getValue() + "#sepLineas#";
                       }
                       fileContent = fileContent.substring(0, fileContent.lastIndexOf("#sepLineas#"));
                       // Set after the overlay above, so this value wins over a propPersonalizadas
                       // key passed in readProperties.
                       properties.setProperty("propPersonalizadas", fileContent);
                   }

                   // Persistencia en disco
                   properties.store(new FileWriter(activationFile), this.comments);

                   // An interrupt during the sleep throws InterruptedException, which the outer
                   // catch reports as a warning.
                   Thread.sleep(500);
               } catch (IOException e) {
                   MetaCleanMain.progressDialog.setVisible(false);
                   JOptionPane.showMessageDialog(frame, e.getMessage(), BatchProcessFrame.getResourceBundle(frame).getString("seleccionaUnDirectorioMsg"), JOptionPane.WARNING_MESSAGE);
               }
           }

        }catch(Exception e){
            MetaCleanMain.progressDialog.setVisible(false);
            JOptionPane.showMessageDialog(frame,  e.getMessage(), BatchProcessFrame.getResourceBundle(frame).getString("tituloVentanaCargando"), JOptionPane.WARNING_MESSAGE);
        }finally{
            // Runs after success and after each failure, including the permission warnings.
            if(!frame.isEnabled()){
         	frame.setEnabled(true);
         	frame.setVisible(true);
            }
            
            MetaCleanMain.progressDialog.setVisible(false);
            if(this.isAlive()) this.interrupt();
        }
    
    }
}
