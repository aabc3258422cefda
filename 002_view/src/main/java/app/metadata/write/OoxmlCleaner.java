package app.metadata.write;

import config.Settings;
import model.DocumentMetadata;

/**
 * Program 2's OOXML cleaning is program 1's writer (app.metadata.OfficeMetadataWriter), given the
 * settings as program 1's metadata object.
 */
public class OoxmlCleaner {

    public static final String clean(String infile, String outfile, Settings settings, boolean overwrite) {
        // Returns the writer's result text unchanged.
        return app.metadata.OfficeMetadataWriter.applyMetadata(infile, outfile, toDocumentMetadata(settings), overwrite);
    }

    /**
     * Each settings field copied here goes to program 1's metadata field of the same name, except
     * the description, which goes to the comments.
     */
    static final DocumentMetadata toDocumentMetadata(Settings settings) {
        // Package-level so OpenDocumentCleaner uses the same mapping. Fields not copied keep
        // whatever a new DocumentMetadata holds.
        DocumentMetadata metadata = new DocumentMetadata();
        metadata.setTitle(settings.getTitle());
        metadata.setSubject(settings.getSubject());
        metadata.setAuthor(settings.getAuthor());
        metadata.setKeywords(settings.getKeywords());
        metadata.setCreationDate(settings.getCreationDate());
        metadata.setModificationDate(settings.getModificationDate());
        metadata.setRevision(settings.getRevision());
        metadata.setContentType(settings.getContentType());
        metadata.setEditingTime(settings.getEditingTime());
        metadata.setApplication(settings.getApplication());
        metadata.setProducer(settings.getProducer());
        metadata.setLastModifiedBy(settings.getLastModifiedBy());
        metadata.setLastPrinted(settings.getLastPrinted());
        metadata.setPrintedBy(settings.getPrintedBy());
        // The one field whose name differs: the description becomes the comments.
        metadata.setComments(settings.getDescription());
        metadata.setTemplate(settings.getTemplate());
        metadata.setCategory(settings.getCategory());
        metadata.setCompany(settings.getCompany());
        metadata.setManager(settings.getManager());
        metadata.setContentStatus(settings.getContentStatus());
        metadata.setCustomProperties(settings.getCustomProperties());
        return metadata;
    }
}
