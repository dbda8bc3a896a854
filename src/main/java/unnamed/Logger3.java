/*
 * Base for the logger methods, with a lazily created shared instance and a helper that builds
 * prefixed tags.
 */
package unnamed;

public abstract class Logger3 {
    public static LogcatLogger instance;

    /**
     * Synchronized, so concurrent first calls create only one instance, which defaults to minimum
     * level 3.
     */
    public static synchronized Logger3 getInstance() {
        if (instance == null) {
            instance = new LogcatLogger(3);
        }
        return instance;
    }

    public abstract void debug(Throwable... args);

    public abstract void error(String tag, String msg, Throwable... args);

    public abstract void info(String tag, String msg, Throwable... args);

    public abstract void warn(String tag, String msg, Throwable... args);

    /**
     * Prefixes "WM-" and keeps at most 20 characters of the tag, so results are at most 23 long; a
     * 25-character tag keeps its first 20.
     */
    public static String makeTag(String tag) {
        int length = tag.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= 20) {
            length = 20;
        }
        sb.append(tag.substring(0, length));
        return sb.toString();
    }
}
