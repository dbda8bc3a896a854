package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import java.util.Locale;

/**
 * A simple logger bound to one log tag, with an optional prefix for its messages.
 **/
public final class TagLogger {
    /**
     * A string placed before the log message.
     */
    public String prefix;

    /**
     * The log tag of this logger.
     */
    @RecentlyNonNull
    public final String tag;

    /**
     * Whether the tag is at most 23 chars long and may be checked with {@link Log#isLoggable}.
     */
    public final boolean loggable;

    /**
     * Creates a TagLogger for the given tag.
     *
     * @param tag A non-empty string which represents the log tag.
     */
    public TagLogger(@RecentlyNonNull String tag) {
        Preconditions.checkNotEmpty(tag, "The log tag cannot be null or empty.");
        this.tag = tag;
        // Log.isLoggable rejects tags longer than 23 characters on older Android versions, so
        // longer tags skip the check and never pass it.
        this.loggable = tag.length() <= 23;
    }

    /**
     * Formats the message if the tag is loggable at the DEBUG level; the result is not printed.
     *
     * @param message A string - that can have format arguments within - that holds the message.
     * @param args    The list of arguments to the message to be formatted.
     */
    public final void debug(@RecentlyNonNull String message, @RecentlyNonNull Object... args) {
        // Level 3 is Log.DEBUG.
        if (loggable && Log.isLoggable(tag, 3)) {
            format(message, args);
        }
    }

    /**
     * Formats the message if the tag is loggable at the DEBUG level; the result is not printed.
     *
     * @param message A string - that can have format arguments within - that holds the message.
     * @param args    The list of arguments to the message to be formatted.
     */
    public final void verbose(@RecentlyNonNull String message, @RecentlyNonNull Object... args) {
        if (loggable && Log.isLoggable(tag, 3)) {
            format(message, args);
        }
    }

    /**
     * Logs "Bundle is null" at the ERROR level with the log tag of this Logger.
     *
     * @param args The list of arguments to the message to be formatted.
     */
    public final void logError(@RecentlyNonNull Object... args) {
        // The fixed text has no format specifiers, so String.format ignores any args and the
        // message stays the same.
        Log.e(tag, format("Bundle is null", args));
    }

    @RecentlyNonNull
    public final String format(@RecentlyNonNull String message, @RecentlyNonNull Object... args) {
        // With no args the message skips String.format, so a literal '%' stays as it is instead of
        // throwing.
        boolean containArgs = args.length != 0;
        if (containArgs) {
            // Locale.ROOT keeps the formatting of numbers the same whatever the device locale is.
            message = String.format(Locale.ROOT, message, args);
        }
        // A null or empty prefix leaves the message unchanged; a prefix "[A] " with message "x"
        // gives "[A] x".
        if (!TextUtils.isEmpty(prefix)) {
            String valueOf = String.valueOf(prefix);
            message = message.length() != 0 ? valueOf.concat(message) : new String(valueOf);
        }
        return message;
    }

    /** Formats the message like debug (the cast analytics' plain messages); the result is not printed. */
    public final void log(@RecentlyNonNull String message) {
        debug(message);
    }
}
