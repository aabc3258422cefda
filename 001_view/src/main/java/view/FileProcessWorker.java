package view;

import java.io.File;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import app.metadata.DocumentMetadataWriter;
import app.metadata.OdfMetadataWriter;
import app.metadata.OfficeMetadataWriter;
import app.metadata.PdfMetadataWriter;
import app.metadata.RtfMetadataCleaner;
import model.DocumentMetadata;

/**
 * Tarea en segundo plano del procesado por lotes: escribe los metadatos elegidos en cada fichero
 * de la lista con el escritor de su formato, en la carpeta de salida o sobre el original. Publica
 * cada fichero procesado, guarda un mensaje por fichero fallido y devuelve el número de fallos.
 */
class FileProcessWorker extends SwingWorker<Integer, String> {

    final BatchProcessFrame frame;
    private final DocumentMetadata metadata;

    FileProcessWorker(BatchProcessFrame frame, DocumentMetadata metadata) {
        this.frame = frame;
        this.metadata = metadata;
        // The first tab lists the files as they are processed.
        BatchProcessFrame.getMarginList(frame).setModel(frame.entries);
    }

    @Override
    protected final Integer doInBackground() {
        ResourceBundle bundle = BatchProcessFrame.getResourceBundle(frame);
        // An empty output folder means the originals are overwritten.
        String outputFolder = BatchProcessFrame.getFreeSpaceField(frame).getText();
        boolean replace = outputFolder.isEmpty();
        int numerrors = 0;
        int size = BatchProcessFrame.fileList.getModel().getSize();
        for (int i = 0; i < size && !isCancelled(); i++) {
            String path = BatchProcessFrame.fileList.getModel().getElementAt(i).toString();
            String extension = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
            File input = new File(path);
            String output;
            if (replace) {
                // The writer saves a sibling copy, e.g. "report_4821.pdf", then puts it over the
                // original.
                output = path.substring(0, path.lastIndexOf(".")) + "_"
                        + BatchProcessFrame.getRandom(frame).nextInt(10000) + "." + extension;
            } else {
                output = outputFolder + File.separator + input.getName();
            }
            String status;
            try {
                if (extension.equals("pdf")) {
                    status = PdfMetadataWriter.writeMetadata(path, output, metadata, replace);
                } else if (extension.equals("doc") || extension.equals("dot") || extension.equals("ppt")
                        || extension.equals("pot") || extension.equals("xls") || extension.equals("xlt")
                        || extension.equals("vsd")) {
                    status = DocumentMetadataWriter.writeMetadata(path, output, metadata, replace);
                } else if (extension.equals("odt") || extension.equals("ods") || extension.equals("odp")) {
                    status = OdfMetadataWriter.writeMetadata(path, output, metadata, replace);
                } else if (extension.equals("rtf")) {
                    status = RtfMetadataCleaner.cleanRtfMetadata(path, output, metadata, replace);
                } else {
                    status = OfficeMetadataWriter.applyMetadata(path, output, metadata, replace);
                }
            } catch (Exception e) {
                status = String.valueOf(e.getMessage());
            }
            if (status.contentEquals("correcto")) {
                publish(replace ? path : output);
            } else {
                numerrors++;
                // The writers answer with a bundle key; anything else is shown after the
                // general save error.
                String message;
                if (bundle.containsKey(status)) {
                    message = bundle.getString(status).replace("XXX", path)
                            .replace("YYY", extension + "x");
                } else {
                    message = bundle.getString("errorGuardarFichero")
                            .replace("XXX", path) + ", " + status;
                }
                // The list and the bar are shown: they change on the event thread.
                SwingUtilities.invokeLater(() -> frame.historyModel.addElement(message));
            }
            int done = i + 1;
            SwingUtilities.invokeLater(() -> BatchProcessFrame.getProgressBar(frame).setValue(done));
        }
        return numerrors;
    }

    @Override
    protected final void process(List<String> chunks) {
        for (String processed : chunks) {
            frame.entries.addElement(processed);
        }
    }
}
