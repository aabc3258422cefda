/*
 * Mutable holder for document metadata (title, author, dates, revision, editing time and custom
 * properties), plus an error flag and an error message. All fields are private and are reached
 * only through the getters and setters. String fields start null, editingTime starts at 0 and
 * customProperties starts as an empty HashMap. The error flag and the message are separate fields:
 * each setError overload changes only one of them, and isError and hasError read the same flag.
 */
package config;

import java.util.HashMap;
import java.util.Map;

public class Settings {

    /**
     * Every metadata field is a plain String, dates included, with no parsing or format check;
     * null means the field has not been set.
     */
    private String title = null;
    private String subject = null;
    private String author = null;
    private String keywords = null;
    private String creationDate = null;
    private String modificationDate = null;
    private String revision = null;
    private String contentType = null;
    /**
     * Stored as a raw long with no unit enforced here; it is 0 until set.
     */
    private long editingTime = 0;
    private String application = null;
    private String producer = null;
    private String lastModifiedBy = null;
    private String lastPrinted = null;
    private String printedBy = null;
    private String description = null;
    private String template = null;
    private String category = null;
    private String company = null;
    private String manager = null;
    private String contentStatus = null;
    private String creator = null;
    /**
     * Raw Map with no key or value types enforced. It starts empty and is null only if
     * setCustomProperties is given null.
     */
    private Map customProperties = new HashMap();
    private boolean error = false;
    private String errorMessage = null;

    public Settings() {
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String s) {
        title = s;
    }

    public final String getSubject() {
        return subject;
    }

    public final void setSubject(String s) {
        subject = s;
    }

    public final String getAuthor() {
        return author;
    }

    public final void setAuthor(String s) {
        author = s;
    }

    public final String getKeywords() {
        return keywords;
    }

    public final void setKeywords(String s) {
        keywords = s;
    }

    public final String getCreationDate() {
        return creationDate;
    }

    public final void setCreationDate(String s) {
        creationDate = s;
    }

    public final String getModificationDate() {
        return modificationDate;
    }

    public final void setModificationDate(String s) {
        modificationDate = s;
    }

    public final String getRevision() {
        return revision;
    }

    public final void setRevision(String s) {
        revision = s;
    }

    public final String getContentType() {
        return contentType;
    }

    public final void setContentType(String s) {
        contentType = s;
    }

    public final long getEditingTime() {
        return editingTime;
    }

    public final void setEditingTime(long l) {
        editingTime = l;
    }

    public final String getApplication() {
        return application;
    }

    public final void setApplication(String s) {
        application = s;
    }

    public final String getProducer() {
        return producer;
    }

    public final void setProducer(String s) {
        producer = s;
    }

    public final String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public final void setLastModifiedBy(String s) {
        lastModifiedBy = s;
    }

    public final String getLastPrinted() {
        return lastPrinted;
    }

    public final void setLastPrinted(String s) {
        lastPrinted = s;
    }

    public final String getPrintedBy() {
        return printedBy;
    }

    public final void setPrintedBy(String s) {
        printedBy = s;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String s) {
        description = s;
    }

    public final String getTemplate() {
        return template;
    }

    public final void setTemplate(String s) {
        template = s;
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String s) {
        category = s;
    }

    public final String getCompany() {
        return company;
    }

    public final void setCompany(String s) {
        company = s;
    }

    public final String getManager() {
        return manager;
    }

    public final void setManager(String s) {
        manager = s;
    }

    public final String getContentStatus() {
        return contentStatus;
    }

    public final void setContentStatus(String s) {
        contentStatus = s;
    }

    /**
     * Returns the live map, not a copy, so a caller's put or remove changes this object's
     * properties.
     */
    public final Map getCustomProperties() {
        return customProperties;
    }

    /**
     * Stores the given reference as is; passing null makes getCustomProperties return null
     * afterwards.
     */
    public final void setCustomProperties(Map m) {
        customProperties = m;
    }

    /**
     * Reads the same field as hasError.
     */
    public final boolean isError() {
        return error;
    }

    /**
     * Only sets the flag; any message set by setError(String) stays as it was.
     */
    public final void setError(boolean b) {
        error = b;
    }

    // getCookie and setCookie are unused; they read and write the error text (errorMessage).
    public final String getCookie() {
        return errorMessage;
    }

    public final void setCookie(String s) {
        errorMessage = s;
    }

    public final String getCreator() {
        return creator;
    }

    public final void setCreator(String s) {
        creator = s;
    }

    // The error flag is "error" and its text is kept in "errorMessage", as the readers set them.
    public final boolean hasError() {
        return error;
    }

    /**
     * Stays null until setError(String) or setCookie sets it, even when the flag is true.
     */
    public final String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Sets only the text and leaves the flag unchanged, so hasError still returns false until
     * setError(true) is also called.
     */
    public final void setError(String s) {
        errorMessage = s;
    }

}
