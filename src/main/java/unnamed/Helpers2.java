/*
 * Gathers small static helpers and an adapter for player analytics events. Instances act as
 * ListenerSet events: each constructor fixes a kind, and invoke calls the matching
 * AnalyticsCallback methods on the listener it receives. The static methods build strings, map
 * small int codes to booleans, map report-type names to numbers, and throw exceptions whose
 * messages join their arguments.
 */
package unnamed;

import android.media.AudioFocusRequest;

import java.nio.file.StandardOpenOption;
import java.util.HashMap;

public final class Helpers2 implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final int kind;

    public Helpers2(int i, long j, AnalyticsCallback.EventContext eventContext) {
        this.kind = 5;
    }

    public Helpers2(AnalyticsCallback.EventContext eventContext) {
        this.kind = 9;
    }

    public Helpers2(AnalyticsCallback.EventContext eventContext, com.google.android.exoplayer2.source.LoadEventInfo loadInfo, com.google.android.exoplayer2.source.MediaLoadData mediaLoadInfo) {
        this.kind = 8;
    }

    public Helpers2(AnalyticsCallback.EventContext eventContext, Exception e2) {
        this.kind = 7;
    }

    public Helpers2(AnalyticsCallback.EventContext eventContext, String str, long j, long j2) {
        this.kind = 6;
    }

    /**
     * Codes 1, 3 and 4 give true and 2 gives false; any other code reaches throw null, which
     * throws NullPointerException.
     */
    public static boolean a(int i) {
        switch (i) {
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return true;
            case 4:
                return true;
            default:
                throw null;
        }
    }

    /**
     * Here only code 1 gives false and 2, 3 and 4 give true; other codes throw
     * NullPointerException as in a.
     */
    public static boolean b(int i) {
        switch (i) {
            case 1:
                return false;
            case 2:
            case 3:
                return true;
            case 4:
                return true;
            default:
                throw null;
        }
    }

    public static boolean s(Object obj) {
        return obj != null;
    }

    public static StandardOpenOption i() {
        return StandardOpenOption.CREATE;
    }

    /**
     * Appends to the given builder and returns its whole content, so earlier text in sb is part of
     * the result and sb stays changed.
     */
    public static String appendTwo(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static String concat5(String str, String str2, String str3, String str4, String str5) {
        return str + str2 + str3 + str4 + str5;
    }

    public static String concat2(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String appendTwo(StringBuilder sb, long j, String str) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Appends str2 from index i to its end; an i beyond str2's length makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public static String appendSubstring(StringBuilder sb, String str, String str2, int i) {
        sb.append(str);
        sb.append(str2.substring(i));
        return sb.toString();
    }

    /**
     * Calls o() on the first value, then combines that result with the second value and then the
     * third.
     */
    public static CombinableValue c(CombinableValue pd1Var, CombinableValue pd1Var2, CombinableValue pd1Var3) {
        return pd1Var.o().a(pd1Var2).a(pd1Var3);
    }

    /** Logs a sport word SportDetector refuses (not 4 to 12 characters, or with a space). */
    public static void reportInvalid(String word) {
        Clock.log("invalid sport word: " + word);
    }

    public static void throwConversion(Object obj, Object obj2, String message) {
        // The message is the given text followed by both objects, with no separator.
        throw new IllegalArgumentException(new StringBuilder(message).append(obj).append(obj2).toString());
    }

    public static void j(int i, String str, Object obj) {
        String message = new StringBuilder(str).append(i).append(obj).toString();
        throw new IllegalArgumentException(message);
    }

    public static void n(Object obj, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(obj).toString());
    }

    /**
     * Throws a WrappedRuntimeException built from the joined message and the original exception.
     */
    public static void k(Exception exc, String str, Object obj) {
        String message = new StringBuilder(str).append(obj).toString();
        throw new WrappedRuntimeException(message, exc);
    }

    /**
     * obj.toString() runs first, so a null obj throws NullPointerException instead.
     */
    public static void l(Object obj) {
        throw new IllegalStateException(obj.toString());
    }

    public static void o(String message) throws BadDataException {
        throw new BadDataException(message);
    }

    public static void p(String message, int i) {
        String text = new StringBuilder(message).append(i).toString();
        throw new IllegalStateException(text);
    }

    public static void throwRuntime(Throwable th) {
        throw new RuntimeException(th);
    }

    /**
     * Puts two entries; if str and str2 are equal, the second put, with i, wins.
     */
    public static void r(HashMap hashMap, String str, Integer num, int i, String str2) {
        hashMap.put(str, num);
        hashMap.put(str2, Integer.valueOf(i));
    }

    public static boolean t(Object obj) {
        return obj instanceof AudioFocusRequest;
    }

    /**
     * Maps the listed report-type names to 1 through 10 in switch order, CRASH giving 1 and
     * MINIDUMP 9. Unknown names go to Errors.illegalArgument and null to Errors.nullPointer, and 0
     * is returned if either call returns.
     */
    public static int u(String category) {
        if (category != null) {
            switch (category) {
                case "CRASH":
                    return 1;
                case "NON_FATAL":
                    return 2;
                case "FATAL":
                    return 3;
                case "ERROR":
                    return 4;
                case "WARNING":
                    return 5;
                case "NOTICE":
                    return 6;
                case "INFO":
                    return 7;
                case "DEBUG":
                    return 8;
                case "MINIDUMP":
                    return 9;
                case "":
                    return 10;
                default:
                    Errors.illegalArgument("No enum constant ru.ok.tracer.crash.report.ReportType.".concat(category));
                    return 0;
            }
        }
        Errors.nullPointer("Name is null");
        return 0;
    }

    @Override
    public void invoke(Object obj) {
        // Kind 6 calls the three decoder callbacks in a fixed order; kind 9, from the
        // single-argument constructor, reaches the default onEvent branch.
        switch (this.kind) {
            case 5:
                ((AnalyticsCallback) obj).onFramesDropped();
                return;
            case 6:
                AnalyticsCallback callback = (AnalyticsCallback) obj;
                callback.onDecoderInit();
                callback.onDecoderInitLegacy();
                callback.onDecoderNameReported();
                return;
            case 7:
                ((AnalyticsCallback) obj).onCodecError();
                return;
            case 8:
                ((AnalyticsCallback) obj).onLoadEvent();
                return;
            default:
                ((AnalyticsCallback) obj).onEvent();
                return;
        }
    }
}
