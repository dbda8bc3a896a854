package unnamed;

/** Types of the MP4 boxes StreamFormatProbe walks: the four letters of each as a big-endian int. */
public final class BoxTypes {
    /** "moov" */
    public static final int MOVIE = 0x6D6F6F76;
    /** "moof" */
    public static final int FRAGMENT = 0x6D6F6F66;
    /** "mvex" */
    public static final int FRAGMENT_EXTENSION = 0x6D766578;
    /** "ftyp" */
    public static final int FILE_TYPE = 0x66747970;

    private BoxTypes() {
    }
}
