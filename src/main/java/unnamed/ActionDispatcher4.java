/*
 * Pairs an int-tagged lifecycle callback with unrelated static helpers for casts, string joins,
 * logging and throwing exceptions. Each constructor fixes mode, to the value given or to 4, 5, 6,
 * 7, 8 or 15 by signature, and keeps none of its other arguments. invoke later casts its target to
 * LifecycleTarget and makes the callbacks that mode selects, while apply is a checked cast to
 * MappedValue. The static helpers hold no state and can be called in any order.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.graphics.Insets;

import com.applovin.mediation.MaxAdListener;
import okio.Path;
import com.google.android.exoplayer2.Format;

import java.util.stream.IntStream;

import java.nio.file.LinkOption;

import jcifs.smb.SmbException;

import org.xml.sax.Attributes;

public final class ActionDispatcher4 implements ListenerEvent, ValueMapper, TransformationList {
    /**
     * Selects the callbacks invoke makes; it is set once at construction and never changed.
     */
    public final int mode;

    public ActionDispatcher4(int mode) {
        this.mode = mode;
    }

    public ActionDispatcher4(LifecycleTarget.TargetBuilder builder, Format format, DecoderReuseResult value) {
        this.mode = 4;
    }

    public ActionDispatcher4(LifecycleTarget.TargetBuilder builder, boolean flag, int value) {
        this.mode = 5;
    }

    public ActionDispatcher4(int value1, long pts, LifecycleTarget.TargetBuilder builder) {
        this.mode = 6;
    }

    public ActionDispatcher4(LifecycleTarget.TargetBuilder builder, int value1, long pts, long value2) {
        this.mode = 7;
    }

    public ActionDispatcher4(LifecycleTarget.TargetBuilder builder, Exception error) {
        this.mode = 8;
    }

    public ActionDispatcher4(SourceConfig config) {
        this.mode = 15;
    }

    @Override
    public void invoke(Object target) {
        // A target that is not a LifecycleTarget fails here with ClassCastException before any
        // callback runs.
        LifecycleTarget lifecycleTarget = (LifecycleTarget) target;
        switch (this.mode) {
            // Mode 4 makes three format callbacks, always in this order: format, input format,
            // decoder format.
            case 4:
                lifecycleTarget.onFormatChanged();
                lifecycleTarget.onInputFormatChanged();
                lifecycleTarget.onDecoderFormatChanged();
                return;
            case 5:
                lifecycleTarget.onStateFlagChanged();
                return;
            case 6:
                lifecycleTarget.onCountReported();
                return;
            case 7:
                lifecycleTarget.onTransferSampled();
                return;
            // Every other mode ends up here, including 8, 15 and any value passed to the int
            // constructor.
            default:
                lifecycleTarget.onErrorReported();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        return (MappedValue) obj;
    }

    public static ApplicationExitInfo toApplicationExitInfo(Object obj) {
        return (ApplicationExitInfo) obj;
    }

    public static int bottomInset(Insets insets) {
        return insets.bottom;
    }

    public static String prefixPath(Path path, String prefix) {
        // String concatenation uses the path's string form, so prefix "a/" and a path printing as
        // "b" give "a/b".
        return prefix + path;
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return concat(first, second, third, fourth);
    }

    public static LinkOption noFollowLinks() {
        return LinkOption.NOFOLLOW_LINKS;
    }

    public static IntStream codePoints(CharSequence sequence) {
        return sequence.codePoints();
    }

    /** Logs a failure of the ad kit: the message followed by the kind of error. */
    public static void logError(String message, String tag, Throwable error) {
        // No separator is inserted, and the exception's own message and stack trace are not passed
        // to the logger.
        com.huawei.openalliance.ad.ppskit.AdLogger.error(tag, message + error.getClass().getSimpleName());
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwAssertionError(Object detail) {
        throw new AssertionError(detail);
    }

    public static void throwSmbException(String message) throws SmbException {
        throw new SmbException(message);
    }

    public static void throwIllegalArgument(String message, Object first, Object second, Object third) {
        // The three arguments are appended to the message with no separators, in the order first,
        // second, third.
        throw new IllegalArgumentException(message + first + second + third);
    }

    public static void logExceptionType(String prefix, String tag, Throwable error) {
        // String.concat throws NullPointerException when prefix is null, and the warning carries
        // only the simple class name of error.
        com.huawei.openalliance.ad.ppskit.AdLogger.warn(tag, prefix.concat(error.getClass().getSimpleName()));
    }

    public static void appendAndLog(StringBuilder sb, MaxAdListener maxAdListener, com.applovin.impl.sdk.n logger, String tag) {
        // The listener's string form is appended to sb itself, so the caller's builder keeps it
        // after the call; tag and the builder's full text then go to logger.a.
        sb.append(maxAdListener);
        logger.a(tag, sb.toString());
    }

    public static void throwIllegalStateWith(StringBuilder sb, Object first, Object second) {
        // The message is the builder's existing text followed by first and second, and sb is
        // changed before the throw.
        throw new IllegalStateException(sb.append(first).append(second).toString());
    }

    public static int parseElementType(Attributes attributes, int index) {
        // Maps the attribute's local name at index to an XmlElementTypes constant and returns that
        // constant's ordinal.
        return XmlElementTypes.fromName(attributes.getLocalName(index)).ordinal();
    }

    public static int toZeroBasedIndex(int value) {
        // Shifts a one-based value down by one, e.g. 3 gives 2; throw null raises
        // NullPointerException, so 0 fails as it does in checkedDecrement.
        if (value != 0) {
            return value - 1;
        }
        throw null;
    }

    /**
     * A copy of one of androidx.transition's own listener notifications (cancel, pause or resume;
     * which one is lost: resume is taken). The library's notification interface is package-private,
     * so this copy implements nothing and nothing calls it.
     */
    public void onRequest(androidx.transition.Transition.TransitionListener request, androidx.transition.Transition event, boolean flag) {
        request.onTransitionResume(event);
    }

    /**
     * The ordinal of an enum the shrinker stored as an int (ordinal + 1, 0 for null), as
     * RequestOptions2's hash reads its cache policies: value - 1; 0 (null) fails.
     */
    public static int checkedDecrement(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
