package unnamed;

/** One media file a server scan found (FileScanTask): its path below the share, size and modification time. */
public final class ScanResult {
    public final String path;
    public final long size;
    public final long modified;

    public ScanResult(String path, long size, long modified) {
        this.path = path;
        this.size = size;
        this.modified = modified;
    }
}
