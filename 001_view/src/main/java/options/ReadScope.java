package options;

/** Which tags a read asks exiftool for. */
public enum ReadScope {
    ALL
}
