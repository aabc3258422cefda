package config;

import java.util.HashMap;
import java.util.Map;

public class Settings {

    private String title = null;
    private String subject = null;
    private String author = null;
    private String keywords = null;
    private String path = null;
    private String name = null;
    private String revision = null;
    private String contentType = null;
    private long editingTime = 0;
    private String application = null;
    private String producer = null;
    private String lastModifiedBy = null;
    private String language = null;
    private String printedBy = null;
    private String description = null;
    private String template = null;
    private String category = null;
    private String company = null;
    private String manager = null;
    private String contentStatus = null;
    private String creator = null;
    private Map customProperties = new HashMap();
    private boolean enabled = false;
    private String cookie = null;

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

    public final String getPath() {
        return path;
    }

    public final void setPath(String s) {
        path = s;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String s) {
        name = s;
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

    public final String getLanguage() {
        return language;
    }

    public final void setLanguage(String s) {
        language = s;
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

    public final Map getCustomProperties() {
        return customProperties;
    }

    public final void setCustomProperties(Map m) {
        customProperties = m;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean b) {
        enabled = b;
    }

    public final String getCookie() {
        return cookie;
    }

    public final void setCookie(String s) {
        cookie = s;
    }

    public final String getCreator() {
        return creator;
    }

    public final void setCreator(String s) {
        creator = s;
    }

    // The error flag is "enabled" and its text is kept in "cookie", as the readers set them.
    public final boolean hasError() {
        return enabled;
    }

    public final String getErrorMessage() {
        return cookie;
    }

    public final void setError(String s) {
        cookie = s;
    }

}
