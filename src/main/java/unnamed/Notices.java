package unnamed;

/**
 * Holds the listener for notices to the user; AppStd.setUp installs it until the app's date limit.
 */
public final class Notices {
    public static volatile NoticeListener listener;
}
