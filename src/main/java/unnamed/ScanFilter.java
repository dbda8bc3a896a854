package unnamed;

/** Which names the media scan of a network file server (FileScanTask) skips and which files it keeps. */
public final class ScanFilter {
    private ScanFilter() {
    }

    /** A name of FolderScanner.excludedNames is skipped, file or folder. */
    public static boolean isExcluded(String name) {
        return FolderScanner.excludedNames.contains(name);
    }

    /** Whether a file is kept as a media file; the rule (which extensions) is lost in this copy. */
    public static boolean isAccepted(String name) {
        throw new IllegalStateException("ScanFilter.isAccepted is lost in this copy");
    }
}
