package app.metadata.write;

import config.Settings;

/**
 * Program 2's OpenDocument cleaning is program 1's writer (app.metadata.OdfMetadataWriter), given
 * the settings as program 1's metadata object.
 */
public class OpenDocumentCleaner {

    public static final String clean(String infile, String outfile, Settings settings, boolean overwrite) {
        // Uses the OOXML mapping, so both formats get the same fields.
        return app.metadata.OdfMetadataWriter.writeMetadata(infile, outfile, OoxmlCleaner.toDocumentMetadata(settings), overwrite);
    }
}
