/*
 * Runs a file search for a MetadataSearchFrame on its own thread. run disables the dialog's
 * controls and turns the checked boxes into three filter switches. It then walks the chosen
 * directory with a FileFinder stored in the dialog's visitor field, keeping names that match the
 * extension pattern. Each match is passed with the switches to the dialog's matchesFilter. With no
 * survivors it reports zero results; otherwise it installs them in the result list, closes the
 * dialog and brings back the main window. The finally block restores the dialog's controls.
 */
package view;

import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.EnumSet;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import activation.FileFinder;
import activation.SystemUtils;

/**
 *
 * Hilo para buscar los ficheros en el sistema de ficheros.
 * 
 * @see MetadataSearchFrame
 */
class FileSearchThread extends Thread {
    
    
    String directory, extensions;
    /**
     * The three switches handed to matchesFilter; they start false and the checks in run only ever
     * set them to true, never back to false.
     */
    private boolean appendFlag = false, getFlag = false, classFlag = false;
    final MetadataSearchFrame dialog;
    
    public FileSearchThread(final MetadataSearchFrame dialog , String directory, String extensions) {
        this.dialog = dialog;
        this.directory = directory;
        this.extensions = extensions;
    }
    
    @Override
    public final void run(){
        
        dialog.getStartButton().setEnabled(false);
        dialog.getProgressBar().setIndeterminate(true);
        dialog.getProgressBar().setStringPainted(false);
        dialog.getProgressBar().setVisible(true);
        dialog.getBrowseButton().setEnabled(false);
        
        // Se determinan los filtros a aplicar según las casillas marcadas.
        // El método MetadataSearchFrame.matchesFilter() los aplica.
        
        // Filtro fichero grupo
        if(!dialog.getImageCheckBox().isSelected() && !dialog.getAudioCheckBox().isSelected() && !dialog.getVideoCheckBox().isSelected() 
                && !dialog.getDocumentCheckBox().isSelected() && !dialog.getPdfCheckBox().isSelected() && !dialog.getOfficeCheckBox().isSelected() 
                && !dialog.getArchiveCheckBox().isSelected() && !dialog.getOtherCheckBox().isSelected()){
        } else{
            // Checking any file-group box turns on all three switches at once.
            appendFlag = true;
            getFlag = true;
            classFlag = true;
        } 
        
        // Filtro metadatos
        if(!dialog.getExifCheckBox().isSelected() && !dialog.getXmpCheckBox().isSelected() && !dialog.getIptcCheckBox().isSelected() 
                && !dialog.getGpsCheckBox().isSelected() && !dialog.getThumbCheckBox().isSelected()){
        } else{
            // Metadata boxes turn on only the get and class switches, and the custom-property
            // boxes below turn on only the class switch.
            getFlag = true;
            classFlag = true;
        }
        
         // Filtro propiedades custom
        if(!dialog.getTitleCheckBox().isSelected() && !dialog.getAuthorCheckBox().isSelected() && !dialog.getCommentCheckBox().isSelected() 
                && !dialog.getKeywordCheckBox().isSelected() && !dialog.getSoftwareCheckBox().isSelected()){
        } else{
            classFlag = true;
        }
        
        // Filtros agrupación
        if(dialog.getAppendCheckBox().isSelected()) appendFlag = true;
        if(dialog.getKeepCheckBox().isSelected()) getFlag = true;
        
        try{
            // Inicia la búsqueda de ficheros
            final Path path = Paths.get(directory);
            // The extensions text is placed inside an alternation group; for "jpg|png" the pattern
            // is ^.*\.(?i)(jpg|png)$. The inline (?i) makes the extension part case-insensitive,
            // so photo.JPG matches.
            final String regex = "^.*\\.(?i)(" + extensions + ")$";
            
            dialog.visitor = new FileFinder(regex, dialog.getMessages().getString("FindFicherosEscaneados"), "findMetaDocument");
            
            // A recursive search uses the default walk, with unlimited depth and links not
            // followed. Otherwise the depth is 1, so only the entries directly inside the
            // directory are visited, with symbolic links followed.
            if(dialog.getRecursiveCheckBox().isSelected())
                Files.walkFileTree(path, dialog.visitor);
            else
                Files.walkFileTree(path, EnumSet.of(FileVisitOption.FOLLOW_LINKS), 1, dialog.visitor); 
            
            // If the thread was interrupted during the walk, the filtering below is skipped and
            // only the finally block runs.
            DefaultListModel model = dialog.visitor.getResults();
            
            if(!isInterrupted()){
                
                // Lista con los resultados que pasan los filtros
                DefaultListModel mask = new DefaultListModel();
                
                // Filtrar la lista de resultados
                final int numFiles = model.getSize();
                // The maximum is the file count, while the loop sets values 0 to count minus 1;
                // with 10 files the bar stops at 9.
                dialog.getProgressBar().setMaximum(numFiles);
                dialog.getProgressBar().setValue(0);
                dialog.getProgressBar().setStringPainted(true);
                dialog.getProgressBar().setIndeterminate(false);
                dialog.getProgressBar().setString(null);
                
                for (int i = 0; i < model.getSize(); i++) {
                    dialog.getProgressBar().setValue(i);
                    // An interrupt stops filtering partway, and the partial list is then discarded
                    // by the check below.
                    if(isInterrupted()) break;
                    if(dialog.matchesFilter(model.getElementAt(i), appendFlag, getFlag, classFlag)){
                        mask.addElement(model.getElementAt(i));
                    }
                }
                
                // Si no se ha llegado a ningún resultado se muestra información
                if(mask.isEmpty() || isInterrupted()){
                    dialog.getProgressBar().setVisible(false);
                    dialog.statusLabel.setText(dialog.getMessages().getString("jLabelFicherosEncontrados") + " 0");
                    dialog.resetResults();
                    if(!isInterrupted()) JOptionPane.showMessageDialog(dialog, dialog.getMessages().getString("jLabelFicherosNoEncontrados"), dialog.getMessages().getString("seleccionaOtroDirectorioMsg"), JOptionPane.WARNING_MESSAGE);
                    return;
                } else{
                    // The filtered list replaces the result list's model before the dialog is
                    // disposed and the main window is enabled and shown.
                    dialog.getResultList().setModel(mask);
                    SystemUtils.updateTabTitle();
                    dialog.dispose();
                    MetaCleanMain.instance.setEnabled(true);
                    MetaCleanMain.instance.setVisible(true);
                    MetaCleanMain.attachSelectionListener(MetaCleanMain.fileList, false);   
                }
            } 
            
        } catch(Exception e){
            // Catches failures such as an invalid directory string in Paths.get or an I/O error
            // during the walk, and shows the exception message.
            JOptionPane.showMessageDialog(dialog,  e.getMessage(), dialog.getMessages().getString("seleccionaUnDirectorioMsg"), JOptionPane.WARNING_MESSAGE);
        } finally{
            // Also runs after the early return for an empty result, so the controls disabled at
            // the start are restored on every exit path.
            if(isAlive()) this.interrupt();
            dialog.getProgressBar().setVisible(false);
            dialog.getSearchButton().setEnabled(true);
            dialog.getStartButton().setEnabled(true);
            dialog.getSearchTextButton().setText(dialog.getMessages().getString("jButtonBuscaFicherosExt"));
            dialog.getSearchButton().setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/find.png")));
            dialog.getBrowseButton().setEnabled(true);
        }   
   
    }
}
