package exiftool;

/** How the exiftool process is run: kept open between commands. */
public enum ExifToolMode {
    /**
     * This is the only constant. The runner always starts exiftool with -stay_open True.
     */
    STAY_OPEN
}
