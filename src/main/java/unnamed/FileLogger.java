package unnamed;

/** The crash-report uploader's logger object; callers only touch its instance. */
public final class FileLogger {
    public static final FileLogger INSTANCE = new FileLogger();

    private FileLogger() {
    }
}
