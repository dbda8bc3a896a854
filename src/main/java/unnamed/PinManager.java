package unnamed;

/**
 * The parental PIN. A PIN is set when the pin setting holds one. Each protected level (1: adult
 * channels and content, 2: settings and other protected actions) stays locked until it is
 * unlocked in this run.
 */
public final class PinManager {
    public static final PinManager INSTANCE = new PinManager();
    /** The holder callers load the manager through. */
    public static final Logger5<PinManager> logger = new Logger5<>(() -> INSTANCE);
    public static final Logger5<PinManager> instance = logger;
    public static final Logger5<PinManager> state = logger;

    /** Levels unlocked in this run, as bits 1 << level. */
    public static volatile int unlockedLevels;
    /** Failed entries and the time until which entry is refused; all reset when the app exits. */
    public static volatile long attempts;
    public static volatile long lockedUntil;
    public static volatile boolean locked;

    private PinManager() {
    }

    public static boolean isPinSet() {
        String pin = Settings2.pinSetting.get(true);
        return pin != null && !pin.isEmpty();
    }

    /** With no PIN every level is open. */
    public static boolean isUnlocked(int level) {
        return !isPinSet() || (unlockedLevels & (1 << level)) != 0;
    }

    /** Whether the lock of the level is in force. */
    public static boolean isEnabled(int level) {
        return !isUnlocked(level);
    }

    public static boolean isProtected(int level) {
        return isEnabled(level);
    }

    public static boolean isRequired(int level) {
        return isEnabled(level);
    }
}
