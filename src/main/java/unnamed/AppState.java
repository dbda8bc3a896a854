package unnamed;

public final class AppState {
    public static boolean initialized = false;
    public static boolean enabled = false;
    /** Recording is switched off for this process; nothing sets it in this copy. */
    public static boolean recordingDisabled = false;
    public static final AppState INSTANCE;
    /** Settings backups are neither restored nor made while set (ConfigSync); nothing in this copy sets it. */
    public static volatile boolean syncDisabled;
    /** The app is read-only: no backup is restored or made (ConfigSync); nothing in this copy sets it. */
    public static volatile boolean readOnly;
    /** The EPG manager in use, if any (an EpgManager); nothing in this copy sets it. */
    public static final ValueHolder epgManager = new ValueHolder();
    /** The session store that a restore flushes (RestoreOptions.flushSession). */
    public static final SessionStore sessionStore = new SessionStore();

    /** The session store a restore flushes; what it held and how it was written out is lost in this copy. */
    public static final class SessionStore {
        public void flush() {
            throw new IllegalStateException("AppState.sessionStore is lost in this copy");
        }
    }

    static {
        PackageIds.register(4);
        INSTANCE = new AppState();
    }
}
