/*
 * Mutable bean that carries one document's descriptive text fields, file facts, a free-form
 * attribute map, file timestamps, several integer counters and flags, a TagTable reference and a
 * password, with a plain getter and setter for each. No method validates or links fields; each
 * setter overwrites one field and each getter returns it as is, so keeping related fields
 * consistent is left to the caller.
 */
package metadata2;

import java.nio.file.attribute.FileTime;
import java.util.HashMap;
import java.util.Map;

import exiftool.TagTable;

public class DocumentMetadata {

    /**
     * All string fields start null, and their setters accept null or empty text without checks.
     */
    private String title;
    private String author;
    private String subject;
    private String creator;
    private String producer;
    private String keywords;
    private String creationDate;
    private String modifiedDate;
    /**
     * fileSize is a long while size below is an int; they are separate fields and setting one
     * leaves the other unchanged.
     */
    private long fileSize;
    private String path;
    private String name;
    private String extension;
    private String mimeType;
    private String checksum;
    private String location;
    private String owner;
    private String description;
    private String version;

    private String category;
    private String label;
    private String note;

    /**
     * Starts as an empty HashMap, so getAttributes returns a non-null map until setAttributes
     * replaces it.
     */
    private Map attributes = new HashMap<String, String>();

    /**
     * Both FileTime fields start null and are independent of the creationDate and modifiedDate
     * strings; nothing here converts between them.
     */
    private FileTime createdTime;
    private FileTime modifiedTime;

    /**
     * Numeric fields start at zero and their setters take any int, including negatives.
     */
    private int pageCount = 0;

    /**
     * count, depth and index are three separate ints with no link to pageCount or to each other in
     * this class.
     */
    private int count = 0;
    private int depth = 0;
    private int index = 0;

    private int offset = 0;
    private int size = 0;
    private int limit = 0;

    /**
     * Flags start false, and their setters just store the given value.
     */
    private boolean encrypted = false;

    /**
     * Null until setSession is called, so getSession returns null before that.
     */
    private TagTable session = null;

    private boolean dirty = false;

    /**
     * Kept as a plain String, null until set.
     */
    private String password = null;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String value) {
        title = value;
    }

    public final String getAuthor() {
        return author;
    }

    public final void setAuthor(String value) {
        author = value;
    }

    public final String getSubject() {
        return subject;
    }

    public final void setSubject(String value) {
        subject = value;
    }

    public final String getCreator() {
        return creator;
    }

    public final void setCreator(String value) {
        creator = value;
    }

    public final String getProducer() {
        return producer;
    }

    public final void setProducer(String value) {
        producer = value;
    }

    public final String getKeywords() {
        return keywords;
    }

    public final void setKeywords(String value) {
        keywords = value;
    }

    public final String getCreationDate() {
        return creationDate;
    }

    public final void setCreationDate(String value) {
        creationDate = value;
    }

    public final String getModifiedDate() {
        return modifiedDate;
    }

    public final void setModifiedDate(String value) {
        modifiedDate = value;
    }

    public final long getFileSize() {
        return fileSize;
    }

    public final void setFileSize(long value) {
        fileSize = value;
    }

    public final String getPath() {
        return path;
    }

    public final void setPath(String value) {
        path = value;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final String getExtension() {
        return extension;
    }

    public final void setExtension(String value) {
        extension = value;
    }

    public final String getMimeType() {
        return mimeType;
    }

    public final void setMimeType(String value) {
        mimeType = value;
    }

    public final String getChecksum() {
        return checksum;
    }

    public final void setChecksum(String value) {
        checksum = value;
    }

    public final String getLocation() {
        return location;
    }

    public final void setLocation(String value) {
        location = value;
    }

    public final String getOwner() {
        return owner;
    }

    public final void setOwner(String value) {
        owner = value;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String value) {
        description = value;
    }

    public final String getVersion() {
        return version;
    }

    public final void setVersion(String value) {
        version = value;
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String value) {
        category = value;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String value) {
        label = value;
    }

    public final String getNote() {
        return note;
    }

    public final void setNote(String value) {
        note = value;
    }

    /**
     * Returns the stored map itself, not a copy, so entries a caller puts in it change this
     * object; the raw Map type means no key or value type is checked at compile time.
     */
    public final Map getAttributes() {
        return attributes;
    }

    /**
     * Replaces the map reference entirely, so a null argument makes later getAttributes calls
     * return null.
     */
    public final void setAttributes(Map value) {
        attributes = value;
    }

    public final boolean isDirty() {
        return dirty;
    }

    /**
     * No other setter touches dirty, so a caller that edits fields has to call this to record the
     * change.
     */
    public final void setDirty(boolean value) {
        dirty = value;
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(String value) {
        password = value;
    }

    public final TagTable getSession() {
        return session;
    }

    /**
     * Stores the given reference without copying it.
     */
    public final void setSession(TagTable value) {
        session = value;
    }

    public final int getPageCount() {
        return pageCount;
    }

    public final void setPageCount(int value) {
        pageCount = value;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }

    public final int getDepth() {
        return depth;
    }

    public final void setDepth(int value) {
        depth = value;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int value) {
        index = value;
    }

    public final int getOffset() {
        return offset;
    }

    public final void setOffset(int value) {
        offset = value;
    }

    public final int getSize() {
        return size;
    }

    /**
     * Sets only the int size; getFileSize is unaffected.
     */
    public final void setSize(int value) {
        size = value;
    }

    public final int getLimit() {
        return limit;
    }

    public final void setLimit(int value) {
        limit = value;
    }

    public final boolean isEncrypted() {
        return encrypted;
    }

    public final void setEncrypted(boolean value) {
        encrypted = value;
    }

    public final FileTime getCreatedTime() {
        return createdTime;
    }

    public final void setCreatedTime(FileTime value) {
        createdTime = value;
    }

    public final FileTime getModifiedTime() {
        return modifiedTime;
    }

    /**
     * Overwrites modifiedTime only; modifiedDate keeps whatever string was set before.
     */
    public final void setModifiedTime(FileTime value) {
        modifiedTime = value;
    }
}
