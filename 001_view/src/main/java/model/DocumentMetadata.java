/*
 * Holds one document's metadata as a flat set of fields that readers fill and writers consume.
 * Texts start as null, and numbers and flags start at -1, so a fresh object asks a writer for no
 * change until something is set. A read failure is carried by two separate fields: a boolean
 * tested with hasError, and a key fetched with getError. Every accessor stores and returns values
 * as given, with no copying or checking. This keeps null and "" distinct, as the writers need.
 */
package model;

import java.nio.file.attribute.FileTime;
import java.util.HashMap;
import java.util.Map;

/**
 * The metadata of one document, as the readers fill it and the writers apply it.
 * For the writers a null text leaves the field unchanged, "" removes it, and a text starting with
 * "xvfAppend" / "xvfPrepend" is added after / before the current value; a number of -1 leaves it
 * unchanged. Readers report a failure with setError(true) and the bundle key in setError(key).
 */
public class DocumentMetadata {

    private String title;
    private String subject;
    private String author;
    private String keywords;
    private String lastModifiedBy;
    private String comments;
    private String category;
    private String company;
    private String manager;
    private String template;
    private String contentStatus;
    private String contentType;
    private String application;
    private String producer;
    private String revision;
    private String printedBy;
    private String creationDate;
    private String modificationDate;
    private String lastPrinted;
    /**
     * Starts at -1, so a new object asks for no change. A reader must set it for a read value to
     * reach a writer.
     */
    private long editingTime = -1;
    /**
     * Starts as an empty map rather than null, so callers can add entries without first creating
     * one.
     */
    private Map<String, String> customProperties = new HashMap<String, String>();
    private String fileType;
    /**
     * Stored as given; nothing in this class reads it.
     */
    private boolean appendMode;
    // PDF: page layout (0..5), page mode (0..5) and the viewer preference flags (1 = set).
    private int printLevel = -1;
    private int modifyLevel = -1;
    /**
     * The five viewer-preference flags below share the -1 default. Any flag that no reader or
     * editor touches therefore asks for no change.
     */
    private int printFlag = -1;
    private int copyFlag = -1;
    private int assemblyFlag = -1;
    private int annotationFlag = -1;
    private int formFillFlag = -1;
    /**
     * The flag and the key are set by separate overloads. Setting one leaves the other as it was,
     * so a reader that fails sets both.
     */
    private boolean error;
    private String errorKey;
    /**
     * File-system times, kept as FileTime apart from the text dates above.
     */
    private FileTime creationTime;
    private FileTime modifiedTime;

    /**
     * The text accessors below keep null, "" and the append/prepend prefixes exactly as given,
     * because those values mean different things to a writer.
     */
    public final String getTitle() { return title; }

    public final void setTitle(String value) { title = value; }

    public final String getSubject() { return subject; }

    public final void setSubject(String value) { subject = value; }

    public final String getAuthor() { return author; }

    public final void setAuthor(String value) { author = value; }

    public final String getKeywords() { return keywords; }

    public final void setKeywords(String value) { keywords = value; }

    public final String getLastModifiedBy() { return lastModifiedBy; }

    public final void setLastModifiedBy(String value) { lastModifiedBy = value; }

    public final String getComments() { return comments; }

    public final void setComments(String value) { comments = value; }

    public final String getCategory() { return category; }

    public final void setCategory(String value) { category = value; }

    public final String getCompany() { return company; }

    public final void setCompany(String value) { company = value; }

    public final String getManager() { return manager; }

    public final void setManager(String value) { manager = value; }

    public final String getTemplate() { return template; }

    public final void setTemplate(String value) { template = value; }

    public final String getContentStatus() { return contentStatus; }

    public final void setContentStatus(String value) { contentStatus = value; }

    public final String getContentType() { return contentType; }

    public final void setContentType(String value) { contentType = value; }

    public final String getApplication() { return application; }

    public final void setApplication(String value) { application = value; }

    public final String getProducer() { return producer; }

    public final void setProducer(String value) { producer = value; }

    public final String getRevision() { return revision; }

    public final void setRevision(String value) { revision = value; }

    public final String getPrintedBy() { return printedBy; }

    public final void setPrintedBy(String value) { printedBy = value; }

    public final String getCreationDate() { return creationDate; }

    public final void setCreationDate(String value) { creationDate = value; }

    public final String getModificationDate() { return modificationDate; }

    public final void setModificationDate(String value) { modificationDate = value; }

    public final String getLastPrinted() { return lastPrinted; }

    public final void setLastPrinted(String value) { lastPrinted = value; }

    /** Editing time in minutes. */
    public final long getEditingTime() { return editingTime; }

    public final void setEditingTime(long value) { editingTime = value; }

    /**
     * Returns the stored map itself, so entries added through it are kept.
     */
    public final Map<String, String> getCustomProperties() { return customProperties; }

    /**
     * A null argument is stored, after which getCustomProperties returns null instead of an empty
     * map.
     */
    public final void setCustomProperties(Map<String, String> value) { customProperties = value; }

    public final String getFileType() { return fileType; }

    public final void setFileType(String value) { fileType = value; }

    public final boolean isAppendMode() { return appendMode; }

    public final void setAppendMode(boolean value) { appendMode = value; }

    public final int getPrintLevel() { return printLevel; }

    public final void setPrintLevel(int value) { printLevel = value; }

    public final int getModifyLevel() { return modifyLevel; }

    public final void setModifyLevel(int value) { modifyLevel = value; }

    public final int getPrintFlag() { return printFlag; }

    public final void setPrintFlag(int value) { printFlag = value; }

    public final int getCopyFlag() { return copyFlag; }

    public final void setCopyFlag(int value) { copyFlag = value; }

    public final int getAssemblyFlag() { return assemblyFlag; }

    public final void setAssemblyFlag(int value) { assemblyFlag = value; }

    public final int getAnnotationFlag() { return annotationFlag; }

    public final void setAnnotationFlag(int value) { annotationFlag = value; }

    public final int getFormFillFlag() { return formFillFlag; }

    public final void setFormFillFlag(int value) { formFillFlag = value; }

    /**
     * False until setError(true) is called; getError may still be null when this is false.
     */
    public final boolean hasError() { return error; }

    /**
     * A boolean argument selects this overload; a String goes to the one that stores the key.
     */
    public final void setError(boolean value) { error = value; }

    /** The bundle key (or message) of the failure. */
    public final String getError() { return errorKey; }

    /**
     * Overload of setError for the key; it leaves the boolean unchanged.
     */
    public final void setError(String value) { errorKey = value; }

    public final FileTime getCreationTime() { return creationTime; }

    public final void setCreationTime(FileTime value) { creationTime = value; }

    public final FileTime getModifiedTime() { return modifiedTime; }

    public final void setModifiedTime(FileTime value) { modifiedTime = value; }

    // The tags exiftool read from an image or media file (GenericMetadataReader).
    private exiftool.TagTable readResult;

    /**
     * Null until setReadResult stores a table.
     */
    public final exiftool.TagTable getReadResult() { return readResult; }

    public final void setReadResult(exiftool.TagTable value) { readResult = value; }
}
