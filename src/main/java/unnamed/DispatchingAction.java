/*
 * Groups small static helpers for sign mapping, linear interpolation, casts, string building and
 * exception throwing with a ListenerSet event whose invoke calls LifecycleTarget callbacks chosen
 * by the final type field. The helpers share no state. The event part depends only on type, which
 * the constructor fixes, so one instance fires the same callbacks every time it is invoked.
 */
package unnamed;

import com.google.android.exoplayer2.util.ListenerSet;

import android.graphics.Insets;
import android.telephony.CellSignalStrengthNr;
import android.window.OnBackInvokedDispatcher;

import java.io.EOFException;
import java.io.IOException;

public final class DispatchingAction implements ListenerSet.Event {

    /**
     * Maps mode 1 to -1 and mode 2 to +1; any other mode runs throw null, which raises a
     * NullPointerException.
     */
    public static int mapModeToSign(int mode) {
        switch (mode) {
            case 1:
                return -1;
            case 2:
                return 1;
            default:
                throw null;
        }
    }

    /**
     * Shifts compFrac by x1F, scales the result by f and adds x1; for example compFrac 3, x1F 1, f
     * 2 and x1 5 give (3 - 1) * 2 + 5 = 9.
     */
    public static float lerp(float compFrac, float x1F, float f, float x1) {
        return (compFrac - x1F) * f + x1;
    }

    public static int getLeft(Insets insets) {
        return insets.left;
    }

    public static long offsetBy(int i, long id) {
        return StringUtils2.toLongValue(i) + id;
    }

    public static CellSignalStrengthNr asCellSignalStrengthNr(Object o) {
        return (CellSignalStrengthNr) o;
    }

    public static OnBackInvokedDispatcher asBackInvokedDispatcher(Object o) {
        return (OnBackInvokedDispatcher) o;
    }

    /**
     * Takes the characters from index i up to but not including i2, so i2 must lie between i and
     * the string length or substring throws; the slice then goes through StringUtils.trim.
     */
    public static String trimmedSubstring(int i, int i2, String str) {
        return StringUtils.trim(str.substring(i, i2)).toString();
    }

    public static String concatWithInt(int i, String str) {
        return str + i;
    }

    public static String concatLongs(long j, String str, String str2) {
        return str + j + str2;
    }

    /**
     * Appends to the caller's builder, so the builder keeps the added text after the call and the
     * returned string includes whatever it already held.
     */
    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(String mimeType) {
        return new StringBuilder().append(mimeType);
    }

    public static void throwTruncated(int i, int i2) throws EOFException {
        throw new EOFException("DEF length " + i + " object truncated by " + i2);
    }

    public static void writeAll(Digest digest2, String systemMessageByType, String customSystemMessage, String systemMessageTimezone, String systemMessageLocale) {
        digest2.update(systemMessageByType);
        digest2.update(customSystemMessage);
        digest2.update(systemMessageTimezone);
        digest2.update(systemMessageLocale);
    }

    public static void throwIllegalState(Object obj, Object calendar, Object obj2, Throwable th) {
        // The leading empty string makes the plus chain a string concatenation, so null arguments
        // appear as the text null instead of failing; th becomes the cause.
        throw new IllegalStateException("" + obj + calendar + obj2, th);
    }

    public static void throwIllegalArgument(Object message, String text) {
        throw new IllegalArgumentException(text + message);
    }

    public static void throwIllegalArgumentMessage(String text) {
        throw new IllegalArgumentException(text);
    }

    public static void throwIllegalArgumentWithIndex(String unsupportedEncodingPrefix, int index) {
        throw new IllegalArgumentException(unsupportedEncodingPrefix + index + '.');
    }

    /**
     * The message order is x, position, er, count rather than the parameter order, so x "at ",
     * position 10, er "/" and count 3 read "at 10/3".
     */
    public static void throwIoException(String x, int position, int count, Object er) throws IOException {
        throw new IOException(x + position + er + count);
    }

    public static void reportError(String reportPrefix, String reportMessage, String uniqueId) {
        CodeValidator.warn(uniqueId, reportPrefix + reportMessage);
    }

    public static void logException(String errShowLog, String text, Throwable th) {
        // Builds the message from errShowLog followed by the throwable's simple class name; a null
        // th fails with NullPointerException before anything is logged.
        com.huawei.hms.ads.fi.I(text, errShowLog.concat(th.getClass().getSimpleName()));
    }

    public static void throwNullPointer(String name) {
        throw new NullPointerException(name);
    }

    @Override
    public final void invoke(Object receiver) {
        // Any receiver that is not a LifecycleTarget throws ClassCastException here. Types 3, 4
        // and 6 fire one callback each, type 5 runs the three init callbacks in start, progress,
        // finish order, and every other value, including 1 or 2, falls to onDefaultEvent.
        LifecycleTarget lifecycleTarget = (LifecycleTarget) receiver;
        switch (this.type) {
            case 3:
                lifecycleTarget.onPrimaryEvent();
                break;
            case 4:
                lifecycleTarget.onSecondaryEvent();
                break;
            case 5:
                lifecycleTarget.onInitStarted();
                lifecycleTarget.onInitProgress();
                lifecycleTarget.onInitFinished();
                break;
            case 6:
                lifecycleTarget.onStatusEvent();
                break;
            default:
                lifecycleTarget.onDefaultEvent();
                break;
        }
    }

    /**
     * Selects the callback set used by invoke and never changes after construction.
     */
    public final int type;

    /**
     * Always sets type 5, the init sequence, whatever arguments are passed.
     */
    public DispatchingAction(LifecycleTarget.TargetBuilder builder, String str, long j, long j2) {
        this.type = 5;
    }

    public DispatchingAction(LifecycleTarget.TargetBuilder builder, int unused, int i) {
        this.type = i;
    }

    public DispatchingAction(LifecycleTarget.TargetBuilder builder, Object unused, int i) {
        this.type = i;
    }
}
