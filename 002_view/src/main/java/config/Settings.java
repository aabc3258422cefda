package config;

import java.util.HashMap;
import java.util.Map;

public class Settings {

    private String host = null;
    private String username = null;
    private String password = null;
    private String token = null;
    private String path = null;
    private String name = null;
    private String url = null;
    private String email = null;
    private long timeout = 0;
    private String userAgent = null;
    private String version = null;
    private String region = null;
    private String language = null;
    private String title = null;
    private String description = null;
    private String author = null;
    private String category = null;
    private String tag = null;
    private String label = null;
    private String note = null;
    private String summary = null;
    private Map properties = new HashMap();
    private boolean enabled = false;
    private String cookie = null;

    public Settings() {
    }

    public final String getHost() {
        return host;
    }

    public final void setHost(String s) {
        host = s;
    }

    public final String getUsername() {
        return username;
    }

    public final void setUsername(String s) {
        username = s;
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(String s) {
        password = s;
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String s) {
        token = s;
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

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String s) {
        url = s;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String s) {
        email = s;
    }

    public final long getTimeout() {
        return timeout;
    }

    public final void setTimeout(long l) {
        timeout = l;
    }

    public final String getUserAgent() {
        return userAgent;
    }

    public final void setUserAgent(String s) {
        userAgent = s;
    }

    public final String getVersion() {
        return version;
    }

    public final void setVersion(String s) {
        version = s;
    }

    public final String getRegion() {
        return region;
    }

    public final void setRegion(String s) {
        region = s;
    }

    public final String getLanguage() {
        return language;
    }

    public final void setLanguage(String s) {
        language = s;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String s) {
        title = s;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String s) {
        description = s;
    }

    public final String getAuthor() {
        return author;
    }

    public final void setAuthor(String s) {
        author = s;
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String s) {
        category = s;
    }

    public final String getTag() {
        return tag;
    }

    public final void setTag(String s) {
        tag = s;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String s) {
        label = s;
    }

    public final String getNote() {
        return note;
    }

    public final void setNote(String s) {
        note = s;
    }

    public final Map getProperties() {
        return properties;
    }

    public final void setProperties(Map m) {
        properties = m;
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

    public final String getSummary() {
        return summary;
    }

    public final void setSummary(String s) {
        summary = s;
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
