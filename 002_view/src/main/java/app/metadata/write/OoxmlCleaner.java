package app.metadata.write;

import config.Settings;
import model.DocumentMetadata;

/**
 * Program 2's OOXML cleaning is program 1's writer (app.metadata.OfficeMetadataWriter), given the
 * settings as program 1's metadata object.
 */
public class OoxmlCleaner {

    public static final String clean(String infile, String outfile, Settings settings, boolean overwrite) {
        return app.metadata.OfficeMetadataWriter.applyMetadata(infile, outfile, toDocumentMetadata(settings), overwrite);
    }

    /** Program 2's settings fields carry program 1's metadata fields under other names. */
    static final DocumentMetadata toDocumentMetadata(Settings settings) {
        DocumentMetadata metadata = new DocumentMetadata();
        metadata.setTitle(settings.getHost());
        metadata.setSubject(settings.getUsername());
        metadata.setAuthor(settings.getPassword());
        metadata.setKeywords(settings.getToken());
        metadata.setCreationDate(settings.getPath());
        metadata.setModificationDate(settings.getName());
        metadata.setRevision(settings.getUrl());
        metadata.setContentType(settings.getEmail());
        metadata.setEditingTime(settings.getTimeout());
        metadata.setApplication(settings.getUserAgent());
        metadata.setProducer(settings.getVersion());
        metadata.setLastModifiedBy(settings.getRegion());
        metadata.setLastPrinted(settings.getLanguage());
        metadata.setPrintedBy(settings.getTitle());
        metadata.setComments(settings.getDescription());
        metadata.setTemplate(settings.getAuthor());
        metadata.setCategory(settings.getCategory());
        metadata.setCompany(settings.getTag());
        metadata.setManager(settings.getLabel());
        metadata.setContentStatus(settings.getNote());
        metadata.setCustomProperties(settings.getProperties());
        return metadata;
    }
}
