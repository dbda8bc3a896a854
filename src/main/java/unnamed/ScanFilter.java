package unnamed;

/** Which names the media scan of a network file server (FileScanTask) skips and which files it keeps. */
public final class ScanFilter {
    private ScanFilter() {
    }

    /** A name of FolderScanner.excludedNames is skipped, file or folder. */
    public static boolean isExcluded(String name) {
        return FolderScanner.excludedNames.contains(name);
    }

    /**
     * Whether a file is kept as a media file: its extension is one of the copy's video extensions
     * (XmlPlaylistParser.VIDEO_EXTENSIONS, as ParseCallbacks tells a video URL); the scan's own list is
     * lost in this copy, so this is judged.
     */
    public static boolean isAccepted(String name) {
        int dot = name.lastIndexOf('.');
        return dot >= 0 && XmlPlaylistParser.VIDEO_EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT));
    }
}
