/*
 * Static helpers used across the application: platform detection, number and extension checks,
 * date formatting and parsing between ctime-style, ISO and EXIF-style text, file-time marking,
 * file copying, disk-space and drive checks, an update downloader and a temp-file usage counter.
 * Many methods report their outcome as a status string, "correcto" on success and an error key or
 * exception message otherwise, rather than throwing, so callers compare the returned text. Several
 * methods read MetaCleanMain's static fields (licenseManager, bundle, checkTemplate, logger,
 * instance), which must be initialised before those methods run. The date parsers feed the
 * file-time writers: setFileTimesFromModified uses parseIsoCalendar, and setFileTimesFromConfig
 * uses parseCtimeCalendar and parseIsoMillisGmt, while isMarkedTimestamp and runOfficeToolCheck
 * read back the ".989Z" millisecond mark that setFileTimesFromConfig leaves on Windows.
 */
package activation;

import java.awt.Component;
import java.awt.Container;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributeView;
import java.nio.file.attribute.PosixFilePermission;
import java.security.SecureRandom;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;

import model.DocumentMetadata;
import updater.UpdateInstaller;
import view.MetaCleanMain;

/**
 * Holds no state of its own; every member is static, and any shared state lives in MetaCleanMain's
 * static fields.
 */
public class SystemUtils {

    public static final boolean isWindows() {

        // The os.name value is lower-cased first, so the prefix test ignores case.
        return (System.getProperty("os.name").toLowerCase().startsWith("win"));

    }

    public static final boolean isMac() {

        return (System.getProperty("os.name").toLowerCase().startsWith("mac"));

    }

    /**
     * Looks for "nux" anywhere in the lower-cased os.name rather than at the start; the three
     * platform checks are independent, and on other systems all three can be false.
     */
    public static final boolean isLinux() {

        return (System.getProperty("os.name").toLowerCase().indexOf("nux") >= 0);

    }

    /**
     * Accepts an optional sign, optional digits, at most one decimal separator and at least one
     * trailing digit; null or empty input gives false before the regex runs.
     */
    public static final boolean isNumeric(String strNum) {
        if (strNum == null || strNum.isEmpty()) {
            return false;
        }
        // Commas become dots first, so "3,5" is tested as "3.5" and matches, while "5." fails
        // because a digit must follow the separator and "1.2.3" fails because only one separator
        // is allowed.
        strNum = strNum.replace(",", ".");
        return strNum.matches("[+-]?[0-9]*\\.?,?[0-9]+");
    }

    /**
     * Reads the text as base 16, so "ff" gives 255; anything unparsable, including null, gives 0,
     * which callers cannot tell apart from a real "0".
     */
    public static final int parseHex(String hex) {
        try {
            return Integer.parseInt(hex, 16);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }

    /**
     * Passing null also lands in the NumberFormatException branch and gives false, as does a value
     * beyond int range such as 2147483648.
     */
    public static final boolean isInteger(String intString) {

        try {
            Integer.parseInt(intString);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The extension, dot included, is taken from the last dot anywhere in the absolute path and
     * matched as a substring of allowedExtensions; it must be longer than minExtLength and shorter
     * than 6 characters.
     */
    public static final boolean hasAllowedExtension(File file, int minExtLength, String allowedExtensions) {

        String fileExtension = null;

        if (file.getAbsolutePath().contains(".")) {
            // Lower-casing makes the match case-insensitive: "report.PDF" yields ".pdf", 4
            // characters, which passes with minExtLength 2 when allowedExtensions contains ".pdf".
            fileExtension = file.getAbsolutePath().toLowerCase().substring(file.getAbsolutePath().lastIndexOf("."), file.getAbsolutePath().length());
        }

        // With no dot in the path fileExtension stays null, StringUtils.contains returns false for
        // a null search and the length checks are never reached, so the method returns false.
        if (StringUtils.contains(allowedExtensions, fileExtension) == true && fileExtension.length() > minExtLength && fileExtension.length() < 6) {

            return true;

        }
        return false;

    }

    /**
     * Compares at day precision: true when the given yyyy-MM-dd text is today or later, false when
     * it is earlier or cannot be parsed.
     */
    public static final boolean isNotBeforeToday(String fechaAComprobar) {

        try {
            java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
            java.util.Date fecCompara = df.parse(fechaAComprobar);
            // Today is formatted and parsed back with the same pattern so that its time of day is
            // dropped, and an equal date compares as equal instead of earlier.
            java.util.Date fecActual = df.parse(df.format(Calendar.getInstance().getTime()));

            if (fecCompara.after(fecActual)) {
                return true;

            } else if (fecCompara.before(fecActual)) {
                return false;

            } else if (!fecCompara.equals(fecActual)) {
                return true;

            }

            return true;
        } catch (ParseException ex) {
            return false;

        }

    }

    /**
     * Checks that the three template files under installDir/activation can be created and given
     * owner and group read/write permissions, stopping at the first failure with the localized
     * "PermisosEscritura" message followed by that file's path.
     */
    public static final String checkActivationTemplates() {
        String template = "error";

        File templateFile = new File(MetaCleanMain.licenseManager.installDir + File.separator + "activation" + File.separator + "microsoftOfficeTemplate.properties");
        // The checks run only while MetaCleanMain.checkTemplate is set; after a full pass the flag
        // is cleared, and later calls skip the block and return the initial value "error".
        if (MetaCleanMain.checkTemplate) {
            if (!SystemUtils.applyFilePermissions(templateFile, true, true, false).contains("correcto")) {
                return MetaCleanMain.bundle.getString("PermisosEscritura") + ": " + templateFile.getAbsolutePath();
            } else {
                templateFile = new File(MetaCleanMain.licenseManager.installDir + File.separator + "activation" + File.separator + "pdfTemplate.properties");
                if (!SystemUtils.applyFilePermissions(templateFile, true, true, false).contains("correcto")) {
                    return MetaCleanMain.bundle.getString("PermisosEscritura") + ": " + templateFile.getAbsolutePath();
                } else {
                    templateFile = new File(MetaCleanMain.licenseManager.installDir + File.separator + "activation" + File.separator + "openOfficeTemplate.properties");
                    // The last file's result is kept as the return value, so a full pass returns
                    // "correcto".
                    template = SystemUtils.applyFilePermissions(templateFile, true, true, false);
                    if (!template.contains("correcto")) {
                        return MetaCleanMain.bundle.getString("PermisosEscritura") + ": " + templateFile.getAbsolutePath();
                    }
                }
            }

            // Cleared only when all three files passed; any failure leaves the flag set so the
            // check runs again on the next call.
            MetaCleanMain.checkTemplate = false;
        }

        return template;
    }

    /**
     * Creates the file if it is missing and replaces its POSIX permission set with the requested
     * owner and group bits; others get no bits. Returns "correcto" or the IOException message.
     */
    public static final String applyFilePermissions(File fullPath, boolean read, boolean write, boolean execute) {

        String resultado = "correcto";

        // On Windows nothing is created or changed and success is reported straight away.
        if (SystemUtils.isWindows()) {
            return resultado;
        }

        try {
            // createNewFile has no effect when the file already exists, so existing content is
            // kept.
            fullPath.createNewFile();

            Set<PosixFilePermission> perms = new HashSet<>();
            if (read) {
                perms.add(PosixFilePermission.OWNER_READ);
                perms.add(PosixFilePermission.GROUP_READ);
            }
            if (write) {
                perms.add(PosixFilePermission.OWNER_WRITE);
                perms.add(PosixFilePermission.GROUP_WRITE);
            }
            if (execute) {
                perms.add(PosixFilePermission.OWNER_EXECUTE);
                perms.add(PosixFilePermission.GROUP_EXECUTE);
            }

            // The set replaces all existing bits rather than adding to them, so passing
            // execute=false removes any execute permission the file had.
            Files.setPosixFilePermissions(fullPath.toPath(), perms);
        } catch (IOException ioe) {

            // The exception message replaces "correcto"; callers test the result with
            // contains("correcto"), so any message counts as a failure.
            resultado = ioe.getMessage();

        }

        return resultado;
    }

    /**
     * Sums the on-disk sizes of every file listed in fileList and compares the total with the
     * usable space of the partition that holds fullPath; the status becomes "error" when the files
     * would not fit.
     */
    public static final DiskSpaceResult checkDiskSpace(String fullPath, JList fileList) {

        final File diskPartition = new File(fullPath);

        // The result starts as "correcto" and is changed only when the space is too small.
        DiskSpaceResult result = new DiskSpaceResult("correcto", null, null, null, 0L, 0L);

        long freeSpace = diskPartition.getUsableSpace();

        result.setAvailableSpace(FileUtils.byteCountToDisplaySize(freeSpace));

        long sizeNeeded = 0;

        for (int i = 0; i < fileList.getModel().getSize(); i++) {
            // Each list element's toString() is used as a path; a file that does not exist has
            // length 0 and adds nothing to the total.
            sizeNeeded = sizeNeeded + (new File(fileList.getModel().getElementAt(i).toString())).length();
        }

        // byteCountToDisplaySize rounds down to whole units, so 1536 bytes is shown as "1 KB"; the
        // comparison below uses the exact byte counts, not these strings.
        result.setRequiredSpace(FileUtils.byteCountToDisplaySize(sizeNeeded));

        if (sizeNeeded > freeSpace) {
            result.setStatus("error");
        }

        return result;

    }

    /**
     * Rebuilds the first tab's title with the current file count, so a title "Files (3)" becomes
     * "Files (5)" when the list holds five entries.
     */
    public static final void updateTabTitle() {

        // The title must contain "(": without it indexOf returns -1 and substring throws.
        String title = MetaCleanMain.instance.tabbedPane.getTitleAt(0).substring(0, MetaCleanMain.instance.tabbedPane.getTitleAt(0).indexOf("("));

        // addTab is given the same scroll pane again; JTabbedPane removes a component that is
        // already present before it adds it as a new tab.
        MetaCleanMain.instance.tabbedPane.addTab(title + "(" + MetaCleanMain.fileList.getModel().getSize() + ")", MetaCleanMain.instance.loadedScrollPane);

    }

    /**
     * Checks for a newer version and, when one should be installed, downloads the zip into the
     * temp directory and hands it to UpdateInstaller. Returns "actualizacionRealizada" after
     * installing, "actualizar" or "NoHayNuevaVersion" when no download is made, an error key, or
     * an exception message.
     */
    public static final String downloadUpdate(String useractualVersion, Boolean foreUpdate) {

        String result = "actualizacionRealizada";
        String actualVersion = "";
        // The download always goes to this one fixed temp path and is deleted first, so only the
        // latest download is present there.
        String updatePath = System.getProperty("java.io.tmpdir") + File.separator + "MetaCleanUpdate.zip";
        final int WS_CONNECTION_TIMEOUT = 4000;

        try {
            // Installs a TLSv1.2 socket factory as the JVM-wide default, which affects every
            // HttpsURLConnection opened afterwards, not only the ones in this method.
            SSLContext sc = SSLContext.getInstance("TLSv1.2");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception E) {
            return E.getMessage();
        }

        try {

            // The time query parameter makes each request URL unique, so caches along the way do
            // not serve an older version file.
            URL url = new URL(MetaCleanMain.licenseManager.getUpdateUrl() + "/metacleanVersion.txt?time=" + System.currentTimeMillis());

            // On Windows with an http(s) dashboard URL, the version request is replaced by a call
            // to the activation path that sends the URL-encoded host name and the localized
            // "jPanelFuncionalidades" text.
            if (SystemUtils.isWindows() && MetaCleanMain.licenseManager.getDashboardUrl() != null && !MetaCleanMain.licenseManager.getDashboardUrl().isEmpty() && MetaCleanMain.licenseManager.getDashboardUrl().toLowerCase().startsWith("http")) {

                String hostName = null;
                if (SystemUtils.isWindows()) {
                    hostName = InetAddress.getLocalHost().getHostName();
                } else {
                    hostName = SystemUtils.getHostnameViaCommand();
                }
                String funcionalidades = MetaCleanMain.bundle.getString("jPanelFuncionalidades");
                String urlGet = MetaCleanMain.licenseManager.getDashboardUrl() + MetaCleanMain.licenseManager.getActivationPath() + "?" + "computerName=" + URLEncoder.encode(hostName, "UTF-8") + "&" + "metaCleanVersion=" + URLEncoder.encode(funcionalidades, "UTF-8");

                url = new URL(urlGet);

            }

            String updateUrl = "";

            HttpsURLConnection urlConnection = null;

            if (MetaCleanMain.licenseManager.getProxyHost() != null && !MetaCleanMain.licenseManager.getProxyHost().isEmpty()) {
                // The proxy settings are written as JVM-wide system properties, so they remain set
                // for later connections in the process.
                System.setProperty("http.proxyHost", MetaCleanMain.licenseManager.getProxyHost());
                System.setProperty("http.proxyPort", MetaCleanMain.licenseManager.getProxyPort());
                urlConnection = (HttpsURLConnection) url.openConnection();
                urlConnection.setConnectTimeout(WS_CONNECTION_TIMEOUT);
                urlConnection.setReadTimeout(WS_CONNECTION_TIMEOUT);
                // Builds HTTP Basic proxy credentials by Base64-encoding "user:password"; connect
                // and read timeouts of 4000 ms are applied only in this proxy branch.
                StringBuffer tempBuf = new StringBuffer(Base64.encodeBase64String((MetaCleanMain.licenseManager.getProxyUser() + ":" + MetaCleanMain.licenseManager.getProxyPassword()).getBytes()).toString());
                String basicAuth = "Basic " + tempBuf;
                urlConnection.setRequestProperty("Proxy-Authorization", basicAuth);
            } else {
                urlConnection = (HttpsURLConnection) url.openConnection();
            }

            urlConnection.setUseCaches(false);
            BufferedReader inputStream = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            String inputLine;
            // Lines are joined with no separator, so a multi-line response becomes one string
            // before it is parsed or compared.
            while ((inputLine = inputStream.readLine()) != null) {
                actualVersion = actualVersion + inputLine;
            }

            inputStream.close();
            urlConnection.disconnect();

            // Dashboard mode expects a JSON body holding "url_descarga"; without that key the
            // method returns "ErrorSalidaJsonUrlDescargaActualizacionDashboard" and downloads
            // nothing.
            if (SystemUtils.isWindows() && MetaCleanMain.licenseManager.getDashboardUrl() != null && MetaCleanMain.licenseManager.getDashboardUrl().length() > 10) {
                if (actualVersion.contains("url_descarga")) {
                    // Takes the text from the end of the 16-character marker "url_descarga":" up
                    // to two characters before the end, which assumes the body ends with the
                    // closing quote and brace.
                    updateUrl = actualVersion.substring(actualVersion.indexOf("\"url_descarga\":\"") + 16, actualVersion.length() - 2);

                    // Only a URL longer than 10 characters that starts with http and ends in .zip
                    // is downloaded; anything else is reported as no new version.
                    if (updateUrl != null && updateUrl.length() > 10 && updateUrl.toLowerCase().startsWith("http") && updateUrl.toLowerCase().endsWith(".zip")) {
                        url = new URL(updateUrl.trim() + "?time=" + System.currentTimeMillis());
                    } else {
                        return "NoHayNuevaVersion";
                    }
                } else {
                    return "ErrorSalidaJsonUrlDescargaActualizacionDashboard";
                }

            } else {
                // In version-file mode an identical version string, ignoring case, means nothing
                // to do, and an empty response returns an empty string.
                if (useractualVersion.equalsIgnoreCase(actualVersion)) {
                    return "NoHayNuevaVersion";
                }
                if (actualVersion.isEmpty()) {
                    return "";
                }
                // Every non-digit is removed before comparing, so "2.3.1" becomes 231 and "2.2.9"
                // becomes 229; a digit string beyond int range throws NumberFormatException, which
                // is not caught here and reaches the caller.
                int actualInt = Integer.parseInt(actualVersion.replaceAll("\\D+", ""));
                int userinteger = Integer.parseInt(useractualVersion.replaceAll("\\D+", ""));
                // When the user's version is lower and foreUpdate is true, "actualizar" is
                // returned without downloading; when it is lower and foreUpdate is false, the
                // method goes on to download and install.
                if (userinteger < actualInt && foreUpdate) {
                    return "actualizar";
                } else if (userinteger >= actualInt) {
                    return "NoHayNuevaVersion";
                }

            }

            // Without a dashboard-supplied URL, the platform-specific zip is fetched from the
            // update base URL.
            if (updateUrl.isEmpty()) {
                if (SystemUtils.isWindows()) {
                    url = new URL(MetaCleanMain.licenseManager.getUpdateUrl() + "/MetaCleanUpdateWin.zip?time=" + System.currentTimeMillis());
                } else {
                    url = new URL(MetaCleanMain.licenseManager.getUpdateUrl() + "/MetaCleanUpdate.zip?time=" + System.currentTimeMillis());
                }
            }

            ReadableByteChannel rbc = null;

            if (MetaCleanMain.licenseManager.getProxyHost() != null && !MetaCleanMain.licenseManager.getProxyHost().isEmpty()) {
                System.setProperty("http.proxyHost", MetaCleanMain.licenseManager.getProxyHost());
                System.setProperty("http.proxyPort", MetaCleanMain.licenseManager.getProxyPort());
                urlConnection = (HttpsURLConnection) url.openConnection();
                urlConnection.setConnectTimeout(WS_CONNECTION_TIMEOUT);
                urlConnection.setReadTimeout(WS_CONNECTION_TIMEOUT);
                StringBuffer tempBuf = new StringBuffer(Base64.encodeBase64String((MetaCleanMain.licenseManager.getProxyUser() + ":" + MetaCleanMain.licenseManager.getProxyPassword()).getBytes()).toString());
                String basicAuth = "Basic " + tempBuf;
                urlConnection.setRequestProperty("Proxy-Authorization", basicAuth);
                rbc = Channels.newChannel(urlConnection.getInputStream());
            } else {
                rbc = Channels.newChannel(url.openStream());
            }

            Path params = new File(updatePath).toPath();
            // Removes any earlier download so the transfer below writes a fresh file.
            Files.deleteIfExists(params);

            FileOutputStream fos = new FileOutputStream(updatePath);
            // transferFrom with Long.MAX_VALUE copies until the channel reaches end of stream, so
            // the whole zip is written in one call.
            fos.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);
            rbc.close();
            fos.close();
            urlConnection.disconnect();

            // Installation runs only after both streams are closed, so the zip is complete on disk
            // when UpdateInstaller reads it.
            new UpdateInstaller().install(updatePath, MetaCleanMain.licenseManager.installDir);

        } catch (java.io.IOException E) {

            // Corporate clients with a dashboard get the localized corporate-update message in
            // front of the exception text.
            if (!MetaCleanMain.licenseManager.getCorporateClient().isEmpty() && !MetaCleanMain.licenseManager.getDashboardUrl().isEmpty()) {
                result = MetaCleanMain.bundle.getString("ErrorActualizarLicenciaCorporativa") + " :::: " + E.getMessage();
            } else {
                result = E.getMessage();
            }

        }

        return result;

    }

    /**
     * Walks the component tree depth-first and disables every button whose icon is the
     * look-and-feel's new-folder icon, as shown in a file chooser.
     */
    public static final void disableNewFolderButtons(Container c) {

        final int compCount = c.getComponentCount();

        for (int i = 0; i < compCount; i++) {
            final Component comp = c.getComponent(i);
            if (comp instanceof JButton) {
                final JButton button = (JButton) comp;
                final Icon icon = button.getIcon();
                if (icon != null) {
                    // The icon is compared by identity with the UIManager entry, so it matches
                    // only buttons that use that exact icon object.
                    if (icon == UIManager.getIcon("FileChooser.newFolderIcon")) {
                        button.setEnabled(false);
                    }
                }
            } else if (comp instanceof Container) {
                disableNewFolderButtons((Container) comp);
            }
        }
    }

    /**
     * Like the other format helpers, a new SimpleDateFormat is built on each call and anything
     * that is not a Calendar, null included, gives null.
     */
    public static final String formatDateTimeAmPm(Object value) {
        if (value instanceof java.util.Calendar) {
            java.util.Calendar dt = (java.util.Calendar) value;
            // Uses the default locale for month names and pairs the 24-hour HH field with an AM/PM
            // marker; parseDateTimeAmPm reads the same pattern.
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd MMM yyyy, HH:mm:ss a");
            return sdf.format(dt.getTime());
        }
        return null;
    }

    public static final String formatCtimeDate(Object value) {
        if (value instanceof java.util.Calendar) {
            java.util.Calendar dt = (java.util.Calendar) value;
            // Matches the layout of java.util.Date.toString with English names, which
            // parseDefaultDate, parseCtimeCalendar and convertCtimeToExif read back.
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);
            return sdf.format(dt.getTime());
        }
        return null;
    }

    public static final String formatDateOnly(Object value) {
        if (value instanceof java.util.Calendar) {
            java.util.Calendar dt = (java.util.Calendar) value;
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd MMM yyyy");
            return sdf.format(dt.getTime());
        }
        return null;
    }

    public static final String formatExifDate(Object value) {
        if (value instanceof java.util.Calendar) {
            java.util.Calendar dt = (java.util.Calendar) value;
            // EXIF-style dates use colons between year, month and day; formatExifDateTime adds the
            // time with the same separators.
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy:MM:dd");
            return sdf.format(dt.getTime());
        }
        return null;
    }

    public static final String formatExifDateTime(Object value) {
        if (value instanceof java.util.Calendar) {
            java.util.Calendar dt = (java.util.Calendar) value;
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
            return sdf.format(dt.getTime());
        }
        return null;
    }

    /**
     * Reads ctime-style text in English with the default time zone; any failure, null input
     * included, gives null.
     */
    public static final java.util.Calendar parseDefaultDate(String cadena) {

        java.text.DateFormat formateador = null;
        java.util.Calendar calendario = null;
        java.util.Date date = null;

        try {

            formateador = new java.text.SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);
            formateador.setTimeZone(java.util.TimeZone.getDefault());
            date = formateador.parse(cadena);
            calendario = new java.util.GregorianCalendar();
            calendario.setTime(date);

        } catch (Exception e) {
            calendario = null;
        }

        return calendario;

    }

    /**
     * ParseException is declared but every exception is caught inside, so failures come back as
     * null rather than being thrown.
     */
    public static final java.util.Calendar parseDateTimeAmPm(String cadena) throws java.text.ParseException {

        java.text.DateFormat formateador = null;
        Date fecha = null;
        java.util.Calendar calendario = null;

        try {

            formateador = new java.text.SimpleDateFormat("dd MMM yyyy, HH:mm:ss a");
            formateador.setTimeZone(java.util.TimeZone.getDefault());
            fecha = formateador.parse(cadena);
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(fecha);

            return calendar;

        } catch (Exception e) {
            calendario = null;
        }

        return calendario;

    }

    /**
     * Reads EXIF date-time text in the default time zone; unparsable input gives null.
     */
    public static final java.util.Calendar parseExifDateTime(String cadena) throws java.text.ParseException {

        java.text.DateFormat formateador = null;
        Date fecha = null;
        java.util.Calendar calendario = null;

        try {

            formateador = new java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.ENGLISH);
            formateador.setTimeZone(java.util.TimeZone.getDefault());
            fecha = formateador.parse(cadena);
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(fecha);

            return calendar;

        } catch (Exception e) {
            calendario = null;
        }

        return calendario;

    }

    /**
     * Converts ctime-style text to EXIF date-time text, both in the default time zone; unparsable
     * text gives null.
     */
    public static final String convertCtimeToExif(String cadena) {

        java.text.DateFormat formateador = null;
        java.util.Date fecha = null;

        try {

            formateador = new java.text.SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);
            formateador.setTimeZone(java.util.TimeZone.getDefault());
            fecha = formateador.parse(cadena);
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
            return sdf.format(fecha);

        } catch (Exception e) {

            return null;
        }

    }

    /**
     * Converts ISO local date-time text to EXIF text, reading it as GMT and writing it in the
     * default time zone.
     */
    public static final String convertIsoToExif(String cadena) {

        java.text.DateFormat formateador = null;
        java.util.Date fecha = null;

        try {

            formateador = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // Because input is read as GMT and output written in local time, a zone two hours
            // ahead of GMT turns hour 10 into hour 12.
            formateador.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
            fecha = formateador.parse(cadena);
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
            return sdf.format(fecha);

        } catch (Exception e) {

            return null;
        }

    }

    /**
     * Parses and re-formats with the same pattern; the lenient parser rolls out-of-range fields
     * over, so 75 seconds becomes the next minute plus 15 seconds, and unparsable text gives null.
     */
    public static final String normalizeExifDate(String cadena) {

        java.text.DateFormat formateador = null;
        java.util.Date fecha = null;

        try {

            formateador = new java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
            formateador.setTimeZone(java.util.TimeZone.getDefault());
            fecha = formateador.parse(cadena);
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
            return sdf.format(fecha);

        } catch (Exception e) {

            return null;
        }

    }

    /**
     * DateFormat.parse reads from the start and ignores trailing text, so an ISO string ending in
     * "Z" or a fraction still parses; the fields are taken as default time zone.
     */
    public static final java.util.Calendar parseIsoCalendar(String cadena) {

        java.text.DateFormat formateador = null;
        Date fecha = null;
        java.util.Calendar calendario = null;

        try {

            formateador = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            formateador.setTimeZone(java.util.TimeZone.getDefault());
            fecha = formateador.parse(cadena);
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(fecha);

            return calendar;

        } catch (Exception e) {
            calendario = null;
        }

        return calendario;

    }

    // The seconds of the modification time are set to 23 to mark the file; with DiffTimestamp only the mark is checked
    public static final String setFileTimesFromModified(String ruta, boolean DiffTimestamp) {
        String error = "correcto";
        try {
            // Throws for a missing path inside the try, so the method returns the exception text
            // or "error" instead of throwing.
            BasicFileAttributeView attributes = Files.getFileAttributeView(Paths.get(ruta), BasicFileAttributeView.class);

            java.nio.file.attribute.FileTime creationTime = attributes.readAttributes().creationTime();

            // FileTime.toString yields ISO text in UTC, with a fractional part only when
            // sub-second digits exist; the check below needs whole seconds to see the mark.
            String lastModifiedTimeCalculated = attributes.readAttributes().lastModifiedTime().toString();

            if (DiffTimestamp) {
                if (lastModifiedTimeCalculated.endsWith(":23Z")) {
                    return error;
                } else {
                    return "error";
                }
            }

            // Everything after the last colon is cut and ":23Z" appended, so a time ending
            // "10:15:47.120Z" becomes "10:15:23Z"; parseIsoCalendar then turns it into
            // milliseconds.
            java.nio.file.attribute.FileTime lastModifiedTimes = java.nio.file.attribute.FileTime.fromMillis(parseIsoCalendar(lastModifiedTimeCalculated.substring(0, lastModifiedTimeCalculated.lastIndexOf(":")) + ":23Z").getTimeInMillis());

            if (!isWindows()) {
                attributes.setTimes(lastModifiedTimes, lastModifiedTimes, creationTime);
            }
            // Last-modified and last-access both get the marked value while the creation time read
            // earlier is kept.
            attributes.setTimes(lastModifiedTimes, lastModifiedTimes, creationTime);
        } catch (Exception e) {
            error = "error";
            if (e.getMessage() != null) {
                error = e.getMessage().toString();
            }
        }

        return error;

    }

    // On Windows the milliseconds are set to 989 to mark the file
    public static final String setFileTimesFromConfig(DocumentMetadata metadata, String ruta) {
        String error = "correcto";
        try {
            BasicFileAttributeView attributes = Files.getFileAttributeView(Paths.get(ruta), BasicFileAttributeView.class);

            java.nio.file.attribute.FileTime creationTime = null;
            java.nio.file.attribute.FileTime lastAccesTime = null;

            // A non-empty creation date string in ctime layout takes precedence over the stored
            // FileTime; an unparsable string makes parseCtimeCalendar return null, and the
            // resulting exception sends the method to the error branch.
            if (metadata.getCreationDate() != null && !metadata.getCreationDate().isEmpty()) {
                creationTime = java.nio.file.attribute.FileTime.fromMillis(parseCtimeCalendar(metadata.getCreationDate()).getTimeInMillis());
            } else {
                creationTime = metadata.getCreationTime();
            }

            String dateTimeFormatted = creationTime.toString();
            // Any fraction is replaced by ".989", and a time without one gets it inserted before
            // the "Z": "10:15:30Z" and "10:15:30.5Z" both become "10:15:30.989Z".
            if (dateTimeFormatted.contains(".")) {
                dateTimeFormatted = dateTimeFormatted.substring(0, dateTimeFormatted.lastIndexOf(".")) + ".989Z";
            } else {
                dateTimeFormatted = dateTimeFormatted.replace("Z", ".989Z");
            }

            // The modification time is chosen the same way, and the same value is later written as
            // both last-modified and last-access time.
            if (metadata.getModificationDate() != null && !metadata.getModificationDate().isEmpty()) {
                lastAccesTime = java.nio.file.attribute.FileTime.fromMillis(parseCtimeCalendar(metadata.getModificationDate()).getTimeInMillis());
            } else {
                lastAccesTime = metadata.getModifiedTime();
            }

            String dateTimeFormatted2 = lastAccesTime.toString();
            if (dateTimeFormatted2.contains(".")) {
                dateTimeFormatted2 = dateTimeFormatted2.substring(0, dateTimeFormatted2.lastIndexOf(".")) + ".989Z";
            } else {
                dateTimeFormatted2 = dateTimeFormatted2.replace("Z", ".989Z");
            }

            // Only on Windows are the marked strings parsed back (as GMT) and used; elsewhere the
            // unmarked times are written.
            if (SystemUtils.isWindows()) {
                java.util.Calendar cal = parseIsoMillisGmt(dateTimeFormatted);
                creationTime = java.nio.file.attribute.FileTime.fromMillis(cal.getTimeInMillis());
                java.util.Calendar cal2 = parseIsoMillisGmt(dateTimeFormatted2);
                lastAccesTime = java.nio.file.attribute.FileTime.fromMillis(cal2.getTimeInMillis());
            }

            attributes.setTimes(lastAccesTime, lastAccesTime, creationTime);
        } catch (Exception e) {
            error = "error";
            if (e.getMessage() != null) {
                error = e.getMessage().toString();
            }
        } finally {
            // Returning from finally means any throwable is swallowed and the caller always gets a
            // status string.
            return error;
        }

    }

    /**
     * Expects exactly three fraction digits, as produced by setFileTimesFromConfig, and reads the
     * text as GMT because FileTime.toString writes UTC.
     */
    public static final java.util.Calendar parseIsoMillisGmt(String cadena) {

        java.text.DateFormat formateador = null;
        Date fecha = null;
        java.util.Calendar calendario = null;

        try {

            formateador = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            formateador.setTimeZone(java.util.TimeZone.getDefault());
            // The second setTimeZone replaces the first, so GMT is the zone in effect for parsing.
            formateador.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
            fecha = formateador.parse(cadena);
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(fecha);

            return calendar;

        } catch (Exception e) {
            calendario = null;
        }

        return calendario;

    }

    /**
     * Same pattern and zone as parseDefaultDate; failures give null, so callers must handle a null
     * Calendar.
     */
    public static final java.util.Calendar parseCtimeCalendar(String cadena) {

        java.text.DateFormat formateador = null;
        Date fecha = null;
        java.util.Calendar calendario = null;

        try {

            formateador = new java.text.SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);
            formateador.setTimeZone(java.util.TimeZone.getDefault());
            fecha = formateador.parse(cadena);
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(fecha);

            return calendar;

        } catch (Exception e) {
            calendario = null;
        }

        return calendario;

    }

    /**
     * True only on Windows, and only when modification and creation times both end in ".989Z" or
     * both end in ".888Z"; other platforms and read errors give false.
     */
    public static final boolean isMarkedTimestamp(String ruta) {
        String mod = null;
        String create = null;
        try {
            // NOFOLLOW_LINKS reads the attributes of a symbolic link itself, not of its target.
            mod = Files.getAttribute(Paths.get(ruta), "basic:lastModifiedTime", LinkOption.NOFOLLOW_LINKS).toString();
            create = Files.getAttribute(Paths.get(ruta), "basic:creationTime", LinkOption.NOFOLLOW_LINKS).toString();

            if (SystemUtils.isWindows()) {
                if (mod.endsWith(".989Z") && create.endsWith(".989Z") || mod.endsWith(".888Z") && create.endsWith(".888Z")) {
                    return true;
                }
            }

        } catch (IOException ex) {
            return false;
        }

        return false;

    }

    /**
     * Moves sourceFile onto destFile by copying with overwrite and then deleting the source,
     * returning "correcto" or an error text; on some failures it waits and retries once with
     * commons-io.
     */
    public static final String replaceFile(String sourceFile, String destFile) {

        String result = "correcto";

        File source = new File(sourceFile);
        File dest = new File(destFile);

        try {
            java.nio.file.Files.copy(source.toPath(), dest.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            // forceDelete throws if the source cannot be removed, so a copy that succeeded can
            // still lead into the failure handling below.
            FileUtils.forceDelete(source);

        } catch (Exception ex) {

            if (ex.getMessage() != null) {
                result = ex.getMessage();
                MetaCleanMain.logger.log(Level.WARNING, "Excepcion-1 ocurrida al copiar el fichero: " + sourceFile + " en el destino: " + destFile + " :::: " + result + " :::: " + ex.toString());

                // A failed source delete while the source is still a file, or a localized "in use
                // by another process" message, ends the handling here after trying to remove the
                // source once more.
                if ((result.toLowerCase().contains("unable to delete file") && source.isFile()) || (result.toLowerCase().contains("siendo utilizado por otro proceso"))) {

                    java.nio.file.Files.deleteIfExists(source.toPath());

                    return "ficheroAbierto";

                }
                try {

                    // Waits the configured delaySeconds so another process holding the file can
                    // release it before the retry.
                    java.util.concurrent.TimeUnit.SECONDS.sleep(MetaCleanMain.licenseManager.delaySeconds);

                    // The destination is removed before the retry so FileUtils.copyFile writes a
                    // fresh file.
                    java.nio.file.Files.deleteIfExists(java.nio.file.Paths.get(destFile));

                    FileUtils.copyFile(source, dest);

                    FileUtils.forceDelete(source);

                    result = "correcto";

                } catch (Exception ex1) {

                    if (ex1.getMessage() != null) {
                        // Line breaks are removed from the message so the result stays on one
                        // line; the source path is appended for the caller.
                        result = "ErrorReemplazarFichero :::: " + ex1.getMessage().replace("\r\n", "") + " :::: " + source.toPath();
                        MetaCleanMain.logger.log(Level.WARNING, "Excepcion-2 ocurrida al copiar el fichero: " + sourceFile + " en el destino: " + destFile + " :::: " + ex1.getMessage() + " :::: " + ex1.toString());
                    } else {
                        result = "ErrorReemplazarFichero :::: " + ex1.toString().replace("\r\n", "") + " :::: " + source.toPath();
                        MetaCleanMain.logger.log(Level.WARNING, "Excepcion-2 ocurrida al copiar el fichero: " + sourceFile + " en el destino: " + destFile + " :::: " + ex1.toString());
                    }

                }

            } else {
                result = "ErrorReemplazarFichero :::: " + ex.toString().replace("\r\n", "") + " :::: " + source.toPath();
                MetaCleanMain.logger.log(Level.WARNING, "Excepcion-1 ocurrida al copiar el fichero: " + sourceFile + " en el destino: " + destFile + " :::: " + ex.toString());
            }

        } finally {
            // Returning from finally discards any exception thrown in the handlers, so the caller
            // always receives the result value.
            return result;
        }

    }

    /**
     * Copies with overwrite and leaves the source in place; returns "correcto", the exception
     * message, or "error" when the exception has no message.
     */
    public static final String copyFileReplace(File source, File dest) {

        String result = "correcto";

        try {
            java.nio.file.Files.copy(source.toPath(), dest.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);

        } catch (Exception ex) {
            if (ex.getMessage() != null) {
                result = ex.getMessage();
            } else {
                result = "error";
            }
        } finally {
            return result;
        }

    }

    // Usage counter kept encrypted in a file of the temporary directory. forceCheck renews the trial:
    // the counter starts again and xtcpmtc34.log is marked; once marked, the limit gives
    // "excedidoSegundaVuelta" and no further renewal is taken.
    public static final String checkTempUsageCounter(int increment, boolean forceCheck) {

        final String tempPath = System.getProperty("java.io.tmpdir");

        // Fixed trial limit: a stored count of up to 50 is accepted, and a count that reaches 51
        // or more is over the limit.
        int maxActivations = 50;

        if (tempPath != null && !tempPath.isEmpty()) {

            File archivo = new File(tempPath + File.separator + "xvf0032.log");
            File archivo2 = new File(tempPath + File.separator + "xtcpmtc34.log");
            BufferedReader bufferedReader = null;
            BufferedWriter writer = null;

            // A new counter file starts at the encrypted value of "0"; the FileWriter is closed
            // through the BufferedWriter that wraps it.
            if (!archivo.exists()) {
                try {
                    java.io.File logFile = new java.io.File(archivo.toString());
                    logFile.createNewFile();
                    FileWriter fw = new FileWriter(logFile, false);
                    writer = new BufferedWriter(fw);
                    fw.append(AesCipher.encrypt("0"));
                    writer.close();

                } catch (IOException e) {

                    return "errorCreacionFicherosTemporales";

                }
            }

            // The marker file is created empty; its length, not its content, tells the later
            // checks whether a renewal has already happened.
            if (!archivo2.exists()) {
                try {
                    java.io.File logFile2 = new java.io.File(archivo2.toString());
                    logFile2.createNewFile();

                } catch (IOException e) {

                    return "errorCreacionFicherosTemporales";

                }
            }

            String contenidoFichero = "";

            String numero = "";

            int totalForzado;

            try {
                bufferedReader = new BufferedReader(new FileReader(archivo));
                String linea;

                // Lines are concatenated without separators, so the whole file is treated as one
                // encrypted value.
                while ((linea = bufferedReader.readLine()) != null) {
                    contenidoFichero += linea;
                }

                bufferedReader.close();

                // An empty counter file counts as zero.
                if (contenidoFichero.isEmpty()) {
                    contenidoFichero = "0";
                }

                if (contenidoFichero.isEmpty()) {
                    if (MetaCleanMain.licenseManager != null) {
                        MetaCleanMain.licenseManager.setBlocked(true);
                    }
                    return "errorContenidoFichero";
                }

                // A plain "0" is accepted without decryption; any other content must decrypt to an
                // integer, otherwise the license manager is blocked and "errorContenidoFichero" is
                // returned.
                if (contenidoFichero.equals("0")) {
                    numero = "0";
                } else {
                    numero = AesCipher.decrypt(contenidoFichero);
                }

                if (!SystemUtils.isInteger(numero)) {
                    if (MetaCleanMain.licenseManager != null) {
                        MetaCleanMain.licenseManager.setBlocked(true);
                    }
                    return "errorContenidoFichero";
                }

                int totalLeido = Integer.parseInt(numero);

                totalForzado = totalLeido + increment;

                // Once the marker file has content, a renewal request or a count over the limit
                // both give "excedidoSegundaVuelta".
                if (archivo2.length() > 0 && (forceCheck || totalLeido > maxActivations)) {
                    return "excedidoSegundaVuelta";
                }
                // Over the limit without a renewal request, nothing is written and "excedido" is
                // returned.
                if (totalLeido > maxActivations && !forceCheck) {
                    return "excedido";
                }
                // An increment of 0 only reads the state; it passes the checks above and writes
                // nothing.
                if (increment == 0) {
                    return "correcto";
                }
            } catch (Exception e) {

                // Any read or decrypt failure is reported as "errorLecturaFicheroTemporal",
                // whatever its cause.
                return "errorLecturaFicheroTemporal";

            }

            try {
                // A renewal writes the counter as 0, not as the increment, and stores the
                // encrypted increment in the marker so the marker becomes non-empty.
                if (forceCheck) {
                    totalForzado = 0;
                    FileWriter fw2 = new FileWriter(archivo2, false);
                    fw2.append(AesCipher.encrypt(Integer.toString(increment)));
                    fw2.close();
                }
                FileWriter fw = new FileWriter(archivo, false);
                writer = new BufferedWriter(fw);
                fw.append(AesCipher.encrypt(Integer.toString(totalForzado)));
                writer.close();
                // The new total decides the result: a stored 49 plus an increment of 3 writes 52
                // and, with an empty marker, returns "excedido"; a total of exactly 50 is still
                // "correcto".
                if (totalForzado <= maxActivations) {

                    return "correcto";

                } else if (archivo2.length() > 0) {

                    return "excedidoSegundaVuelta";

                } else {

                    return "excedido";

                }

            } catch (IOException e) {

                return "errorEscrituraFicheroTemporal";

            }

        }

        return "errorRutaTemporal";

    }

    /**
     * Runs the hostname command and returns its trimmed standard output, or the IOException
     * message; an interrupted wait leaves the result null.
     */
    public static final String getHostnameViaCommand() {
        String command[] = new String[]{"hostname",};
        InputStream stderr = null;
        ByteArrayOutputStream baosError = null;
        String resultadoFinal = null;

        try {
            final Process pb = Runtime.getRuntime().exec(command);
            // The output is read only after the process has exited.
            pb.waitFor();
            stderr = pb.getInputStream();
            baosError = new ByteArrayOutputStream();
            int stderrRead = -1;
            while ((stderrRead = stderr.read()) != -1) {
                baosError.write(stderrRead);
            }
            resultadoFinal = new String(baosError.toByteArray()).trim();
        } catch (IOException e1) {
            resultadoFinal = e1.getMessage();
        } finally {
            if (stderr != null) {
                try {
                    stderr.close();
                } catch (IOException e) {
                    resultadoFinal = e.getMessage();
                }
            }
            if (baosError != null) {
                try {
                    baosError.close();
                } catch (IOException e) {
                    resultadoFinal = e.getMessage();
                }
            }
            // Returning from finally discards any exception not caught above, so callers must
            // handle a null result.
            return resultadoFinal;
        }
    }

    public static final String runOfficeToolCheck(String file, String file2) {
        // Runs the tool executable from the install directory's resources folder on file, with the
        // fixed arguments "2" and "metaclean".
        String command[] = new String[]{MetaCleanMain.licenseManager.installDir + File.separator + "resources" + File.separator + "MStool.exe",
            file,
            "2",
            "metaclean",};
        InputStream stderr = null;
        ByteArrayOutputStream baosError = null;
        String resultadoFinal = "";
        boolean isOpen = false;

        try {

            OPCPackage pkg = null;
            try {
                // Tries to open file2 as an OOXML package through Apache POI; despite its name,
                // isOpen becomes true when this open fails.
                pkg = OPCPackage.open(file2, PackageAccess.READ_WRITE);
            } catch (Exception e) {
                isOpen = true;
            } finally {
                if (pkg != null) {
                    pkg.close();
                }
            }
            // The external tool runs only when file2 is not a readable package and file does not
            // carry the timestamp mark; its trimmed output becomes the result.
            if (isOpen && !isMarkedTimestamp(file)) {
                final Process pb = Runtime.getRuntime().exec(command);
                pb.waitFor();
                stderr = pb.getInputStream();
                baosError = new ByteArrayOutputStream();
                int stderrRead = -1;
                while ((stderrRead = stderr.read()) != -1) {
                    baosError.write(stderrRead);
                }
                resultadoFinal = new String(baosError.toByteArray()).trim();
            } else {
                // A package that opened, or a file already marked, gives "correcto" here without
                // running the tool.
                resultadoFinal = "correcto";
            }
        } catch (Exception e1) {
            resultadoFinal = e1.getMessage();
        } finally {
            if (stderr != null) {
                try {
                    stderr.close();
                } catch (IOException e) {
                    resultadoFinal = e.getMessage();
                }
            }
            if (baosError != null) {
                try {
                    baosError.close();
                } catch (IOException e) {
                    resultadoFinal = e.getMessage();
                }
            }

            // A package that opened successfully turns "correcto" into "falsoOffice97", so the
            // outcomes are that key, "correcto" for a marked file, the tool's output, or an
            // exception message.
            if (resultadoFinal.equals("correcto") && isOpen == false) {

                resultadoFinal = "falsoOffice97";

            }

            return resultadoFinal;
        }
    }

    /**
     * Runs wmic to query the operating system caption and returns the trimmed standard output, or
     * an exception message on failure.
     */
    public static final String getWindowsOsCaption() {
        String command[] = null;
        command = new String[]{"wmic", "OS", "get", "Caption"};

        InputStream stderr = null;

        ByteArrayOutputStream baosError = null;

        String error = "";

        try {
            final Process pb = java.lang.Runtime.getRuntime().exec(command);

            pb.waitFor();
            stderr = pb.getInputStream();

            baosError = new ByteArrayOutputStream();
            int stderrRead = -1;
            while ((stderrRead = stderr.read()) != -1) {

                baosError.write(stderrRead);
            }

            error = new String(baosError.toByteArray()).toString();
            error = error.trim();

        } catch (Exception e1) {

            error = e1.getMessage();

        } finally {
            if (stderr != null) {
                try {

                    stderr.close();

                } catch (IOException e) {

                    error = e.getMessage();
                }
            }
            if (baosError != null) {
                try {

                    baosError.close();

                } catch (IOException e) {

                    error = e.getMessage();
                }
            }
            return error;
        }
    }

    /**
     * Gets the host name (by command off Windows, through InetAddress on Windows) and returns it
     * passed through AesCipher.encrypt; an empty name or any failure gives null.
     */
    public static final String getComputerNameHash() {
        String result = null;
        String dato1 = null;
        try {
            if (!SystemUtils.isWindows()) {
                dato1 = SystemUtils.getHostnameViaCommand();
            } else {
                dato1 = InetAddress.getLocalHost().getHostName();
            }

            // A null host name from the command throws here, and the return in finally turns that
            // into a null result.
            if (dato1.length() > 0) {
                result = AesCipher.encrypt(dato1);
            }
        } catch (java.net.UnknownHostException ex) {
            result = null;
        } finally {
            return result;
        }
    }

    /**
     * Starts as true and turns false only when fetching the configured test URL throws an
     * IOException, which includes unknown hosts and malformed URLs.
     */
    public static final boolean hasInternetConnection() {

        boolean result = true;

        URL url = null;
        try {

            final int WS_CONNECTION_TIMEOUT = 3000;

            url = new URL(MetaCleanMain.licenseManager.getConnectionTestUrl());
            HttpURLConnection urlconnection = null;

            // Timeouts of 3000 ms and proxy credentials are applied only when a proxy host is
            // configured; without a proxy the connection uses the default timeouts.
            if (MetaCleanMain.licenseManager.getProxyHost() != null && !MetaCleanMain.licenseManager.getProxyHost().isEmpty()) {
                System.setProperty("http.proxyHost", MetaCleanMain.licenseManager.getProxyHost());
                System.setProperty("http.proxyPort", MetaCleanMain.licenseManager.getProxyPort());
                urlconnection = (HttpURLConnection) url.openConnection();
                urlconnection.setConnectTimeout(WS_CONNECTION_TIMEOUT);
                urlconnection.setReadTimeout(WS_CONNECTION_TIMEOUT);
                StringBuffer tempBuf = new StringBuffer(Base64.encodeBase64String((MetaCleanMain.licenseManager.getProxyUser() + ":" + MetaCleanMain.licenseManager.getProxyPassword()).getBytes()).toString());
                String basicAuth = "Basic " + tempBuf;
                urlconnection.setRequestProperty("Proxy-Authorization", basicAuth);
            } else {
                urlconnection = (HttpURLConnection) url.openConnection();
            }

            // getContent forces the request to be sent and the response read; its return value is
            // not used.
            urlconnection.getContent();

        } catch (java.net.UnknownHostException ex) {
            result = false;

        } catch (IOException e) {
            result = false;
        }

        return result;

    }

    /**
     * Returns a buffer sized to the file's length at call time; a missing file has length 0 and
     * gives an empty array, and read errors are ignored.
     */
    public static final byte[] readFileBytes(String ruta) {
        File file = new File(ruta);
        // The long length is cast to int, so the file must be smaller than 2 GB for the buffer
        // size to be correct.
        byte[] buffer = new byte[(int) file.length()];
        InputStream fIn = null;

        try {
            fIn = new BufferedInputStream(new FileInputStream(file));

            int offset = 0;
            // Loops because a single read may return fewer bytes than requested.
            while (offset < buffer.length) {
                int readCnt = fIn.read(buffer, offset, buffer.length - offset);
                if (readCnt > 0) {
                    offset += readCnt;
                }
            }

        } catch (FileNotFoundException ex) {
        } catch (IOException ex) {
        } finally {
            if (fIn != null) {
                try {
                    fIn.close();
                } catch (IOException ex) {

                }
            }
        }

        return buffer;

    }

    /**
     * Restricts Windows paths to drives of the same kind as C:\, unless the license allows any
     * drive or its type is "25"; on other platforms every path is allowed.
     */
    public static final boolean isPathOnAllowedDrive(String inputPath) {
        if (isWindows() && !MetaCleanMain.licenseManager.isAnyDriveAllowed() && !MetaCleanMain.licenseManager.getLicenseType().equals("25")) {
            FileSystemView fsv = FileSystemView.getFileSystemView();
            File[] roots = File.listRoots();

            String tipoDisco = "";
            if (roots != null && roots.length > 0) {
                for (File root : roots) {
                    // The reference type is taken from C:\ when it is reached in the list of
                    // roots; roots listed before it are skipped because tipoDisco is still empty.
                    if (root.toString().contentEquals("C:\\")) {
                        tipoDisco = fsv.getSystemTypeDescription(root);
                    }
                    // A path is allowed when it starts with a root whose type description contains
                    // C:\'s; if C:\ is absent, no path matches and false is returned.
                    if (!tipoDisco.isEmpty() && (inputPath.startsWith(root.toString()) && fsv.getSystemTypeDescription(root).contains(tipoDisco))) {
                        return true;
                    }
                }
            }

            return false;
        }

        return true;
    }
    
    /**
     * Caps text at 32767 characters; null input throws because StringBuilder needs a string.
     */
    public static final String truncateForCell(String texto) {
        StringBuilder sb = new StringBuilder(texto);
        int max = 32767;
        if (sb.length() > max) {
            // Keeps 32764 characters and appends "...", so a truncated result is exactly 32767
            // characters long.
            sb.setLength(max - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
