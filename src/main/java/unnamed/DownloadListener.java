package unnamed;

/** What a segment download reports while it runs: log lines, errors, progress and gaps. */
public interface DownloadListener {
    void onLog(String line);

    /** The format found, once: the video file extension, or "multi" for indexed segments; and the log line. */
    void onError(String code, String line);

    /** segments and bytes loaded so far, and the bytes of the output file. */
    void onProgress(int segments, long bytes, long fileBytes);

    /** A gap of gapMs at positionMs before segment sequence, and why. */
    void onHole(long positionMs, long sequence, long gapMs, String reason);
}
