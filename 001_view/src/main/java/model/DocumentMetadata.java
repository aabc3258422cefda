package model;

import java.nio.file.attribute.FileTime;

/**
 * The metadata of one document, as the readers fill it and the writers apply it.
 */
public class DocumentMetadata {

    private String creationDateText;
    private String modifiedDateText;
    private FileTime creationTime;
    private FileTime modifiedTime;

    public final String getCreationDateText() { return creationDateText; }

    public final void setCreationDateText(String value) { creationDateText = value; }

    public final String getModifiedDateText() { return modifiedDateText; }

    public final void setModifiedDateText(String value) { modifiedDateText = value; }

    public final FileTime getCreationTime() { return creationTime; }

    public final void setCreationTime(FileTime value) { creationTime = value; }

    public final FileTime getModifiedTime() { return modifiedTime; }

    public final void setModifiedTime(FileTime value) { modifiedTime = value; }
}
