package unnamed;

/**
 * One crash report saved on disk: its directory, its kind, and the files in it that an upload
 * reads (description and data always, tags, thread dump and logs when they exist).
 */
public final class CrashReport {
    public final String directory;
    public final int type;
    public final String descriptionPath;
    public final String tagsPath;
    public final String dataPath;
    public final String threadsPath;
    public final String logsPath;

    public CrashReport(String directory, int type, String descriptionPath, String tagsPath, String dataPath,
                       String threadsPath, String logsPath) {
        this.directory = directory;
        this.type = type;
        this.descriptionPath = descriptionPath;
        this.tagsPath = tagsPath;
        this.dataPath = dataPath;
        this.threadsPath = threadsPath;
        this.logsPath = logsPath;
    }
}
