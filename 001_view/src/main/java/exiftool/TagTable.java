package exiftool;

import java.util.Map;

/** The tags exiftool read from one file, keyed "[Group] Tag" as `exiftool -G1 -s` prints them. */
public class TagTable {

    private final Map<String, String> values;

    public TagTable(Map<String, String> values) {
        this.values = values;
    }

    public final Map<String, String> getValues() {
        return values;
    }
}
