package app.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import activation.ActivationManager;
import view.MetaCleanMain;

/**
 * Program 2's licence object. Program 1's ActivationManager reads activation/activation.key and the
 * trial counters for both programs: this object is the same manager (set as
 * MetaCleanMain.licenseManager, which the shared writers and SystemUtils read) under the names
 * program 2 calls, plus program 2's own setting, the auto-close of its splash window.
 */
public class LicenseActivator {

    private final ActivationManager manager = new ActivationManager();

    public final String installPath;

    private boolean nativeOfficeCleanEnabled;

    private boolean autoCloseEnabled;

    private String disallowedExtensionMessage = null;

    public LicenseActivator() {
        // Published before anything else, so the shared writers and SystemUtils read this same
        // manager.
        MetaCleanMain.licenseManager = manager;
        installPath = manager.getInstallDir();
        // Taken once. The setter changes it for this run only; nothing here saves it.
        nativeOfficeCleanEnabled = manager.isOffice97Purge();
        Properties properties = new Properties();
        // A missing or unreadable file leaves auto-close off.
        try (FileInputStream in = new FileInputStream(getKeyFile())) {
            properties.load(in);
        } catch (IOException ex) {
            // the manager has already kept the error as the licence message
        }
        // Only the exact text true turns it on.
        autoCloseEnabled = "true".equals(properties.getProperty("autoCloseOneClick"));
    }

    private File getKeyFile() {
        return new File(installPath + File.separator + "activation" + File.separator + "activation.key");
    }

    public final boolean isTrial() { return manager.isEnabled(); }

    public final boolean isTrialExpired() { return manager.isChecked(); }

    public final boolean areFilesInTempDir() { return manager.isValid(); }

    public final boolean areTempFilesTampered() { return manager.isBlocked(); }

    public final boolean shouldRecordUsage() { return manager.isReady(); }

    public final String getLicenseMessage() { return manager.getErrorMessage(); }

    public final boolean isUnrestricted() { return manager.isFullAccess(); }

    public final boolean allowsOffice() { return manager.isExportEnabled(); }

    public final boolean allowsOpenOffice() { return manager.isPrintEnabled(); }

    public final boolean allowsPdf() { return manager.getSuppressed(); }

    public final boolean allowsImages() { return manager.isReadOnly(); }

    public final boolean isNativeOfficeCleanEnabled() { return nativeOfficeCleanEnabled; }

    public final void setNativeOfficeCleanEnabled(boolean value) { nativeOfficeCleanEnabled = value; }

    /**
     * Nothing in this class assigns the message, so this stays false.
     */
    public final boolean hasDisallowedExtension() { return disallowedExtensionMessage != null; }

    public final String getDisallowedExtensionMessage() { return disallowedExtensionMessage; }

    public final boolean isAutoCloseEnabled() { return autoCloseEnabled; }

    public final void setAutoCloseEnabled(boolean value) { autoCloseEnabled = value; }

    /** Keeps the auto-close choice in activation.key, as ActivationFrame keeps the activation code. */
    public final void saveAutoClose() {
        File keyFile = getKeyFile();
        Properties properties = new Properties();
        try {
            // The file is read first so its other keys are kept. If the read fails, nothing is
            // written.
            try (FileInputStream in = new FileInputStream(keyFile)) {
                properties.load(in);
            }
            properties.setProperty("autoCloseOneClick", Boolean.toString(autoCloseEnabled));
            try (FileWriter out = new FileWriter(keyFile)) {
                // store rewrites the whole file, dropping its earlier comments.
                properties.store(out, "MetaClean Properties File");
            }
        } catch (IOException ex) {
            MetaCleanMain.logger.warning(ex.getMessage());
        }
    }
}
