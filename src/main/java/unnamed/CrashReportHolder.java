package unnamed;

/** The owner of a crash report's upload (ActionRunnable4 case 1 uploads the report it is given). */
public final class CrashReportHolder {
    public final CrashReportUploader uploader;

    public CrashReportHolder(CrashReportUploader uploader) {
        this.uploader = uploader;
    }
}
