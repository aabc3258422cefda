package exiftool;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tags exiftool read from one file, keyed "[Group] Tag" as `exiftool -G1 -s` prints them. The
 * main window keeps the last one read (MetaCleanMain.entryTable) and lists it by group.
 */
public class TagTable {

    private final Map<String, String> values;

    public TagTable(Map<String, String> values) {
        // The map is kept as given. getTags hands out this same map, so changes to it show in
        // every group view.
        this.values = values;
    }

    /** Every tag read, in exiftool's order; the GPS window puts the values it writes back in here. */
    public final Map<String, String> getTags() {
        return values;
    }

    /** The tags of the file system ([File], [System]). */
    public final Map<String, String> getFileMetadata() {
        return group("(File|System)");
    }

    /** The EXIF tags but GPS ([IFD0], [ExifIFD], [InteropIFD], [IFD1], [SubIFD]...). */
    public final Map<String, String> getExifMetadata() {
        // This covers IFD0, IFD1 and the other numbered IFDs, plus SubIFD with or without a
        // number.
        return group("(IFD\\d+|ExifIFD|InteropIFD|SubIFD\\d*)");
    }

    /** The EXIF GPS tags ([GPS]). */
    public final Map<String, String> getGpsTags() {
        return group("GPS");
    }

    /** Every tag about the position, whatever its group ([GPS], [Composite] GPSPosition, XMP GPS...). */
    public final Map<String, String> getGpsMetadata() {
        Map<String, String> tags = new LinkedHashMap<>();
        for (Map.Entry<String, String> tag : values.entrySet()) {
            // This matches any group whose tag name starts with GPS, for example "[XMP-exif]
            // GPSLatitude" or "[Composite] GPSPosition".
            if (tag.getKey().contains("] GPS")) {
                tags.put(tag.getKey(), tag.getValue());
            }
        }
        return tags;
    }

    public final Map<String, String> getIptcMetadata() {
        return group("IPTC");
    }

    /** The XMP tags of every namespace ([XMP-dc], [XMP-x], [XMP-exif]...). */
    public final Map<String, String> getXmpMetadata() {
        return group("XMP(-.+)?");
    }

    private Map<String, String> group(String pattern) {
        Map<String, String> tags = new LinkedHashMap<>();
        for (Map.Entry<String, String> tag : values.entrySet()) {
            // matches() must cover the whole key, so the pattern must match the whole group name.
            // For example, "IPTC" matches "[IPTC]" only.
            if (tag.getKey().matches("\\[" + pattern + "\\] .*")) {
                tags.put(tag.getKey(), tag.getValue());
            }
        }
        return tags;
    }
}
