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
    /** The session store that a restore flushes (RestoreOptions.flushSession). */
    public static final SessionStore sessionStore = new SessionStore();

    /**
     * The session store a restore flushes: the watch progress that CacheManager keeps in memory
     * (resume positions, watched marks), read once from AppCache.playlistEntry. A restore writes
     * that slot anew, so the copy in memory is dropped and the next reader loads the restored one.
     */
    public static final class SessionStore {
        public void flush() {
            CacheManager.INSTANCE.resetState();
        }
    }

    static {
        PackageIds.register(4);
        INSTANCE = new AppState();
    }
}
