/*
 * Static helpers for copying character and byte streams, reading a reader line by line, reading
 * numeric system properties with range checks, and reaching from a fragment to its parent host or
 * the main screen's BrowseFragment. readAll builds on copy(Reader, Writer), and getIntProperty
 * builds on getLongProperty.
 */
package unnamed;

import kotlin.Unit;

import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;

public final class StreamUtils {
    public static long cachedValue;

    public static long copy(Reader reader, Writer writer) {
        try {
            // Reads in 8192-char chunks until read returns -1, and a zero-length read just loops
            // again. Any exception, checked ones included, is rethrown unchanged through
            // sneakyThrow.
            char[] buffer = new char[8192];
            long count = 0;
            for (int n = reader.read(buffer); n >= 0; n = reader.read(buffer)) {
                writer.write(buffer, 0, n);
                count += n;
            }
            return count;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /** Copies the bytes of in to out until in ends; returns the count (a file body being written out). */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long count = 0;
        for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static final void refreshMainPanel(androidx.fragment.app.Fragment fragment) {
        MainActivity mainActivity;
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, and null fails instanceof, so nothing is refreshed.
        if (!(activity instanceof MainActivity)) mainActivity = null;
        else mainActivity = (MainActivity) activity;
        if (mainActivity != null) {
            BrowseFragment brF = mainActivity.getBrowseFragment();
            if (brF != null) {
                brF.refresh();
            }
        }
    }

    /**
     * The view of the main screen that takes the focus when a list inside it is left upwards (the
     * BrowseFragment's focus target), or null outside the main screen.
     */
    public static final android.view.View findFocusTarget(androidx.fragment.app.Fragment fragment) {
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        if (!(activity instanceof MainActivity)) {
            return null;
        }
        BrowseFragment browseFragment = ((MainActivity) activity).getBrowseFragment();
        if (browseFragment == null || browseFragment.views == null) {
            return null;
        }
        return browseFragment.views.focusTarget;
    }

    public static final void forEachLine(Reader reader, kotlin.jvm.functions.Function1 action) throws IOException {
        BufferedReader bufferedReader;
        // An existing BufferedReader is used directly rather than wrapped again.
        if (reader instanceof BufferedReader) bufferedReader = (BufferedReader) reader;
        else bufferedReader = new BufferedReader(reader, 8192);
        try {
            LineReaderSequence lines = new LineReaderSequence(bufferedReader);
            for (Iterator iterator = new SingleUseSequence(lines).iterator(); iterator.hasNext(); ) {
                Object element = iterator.next();
                action.invoke(element);
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            // On failure the reader is handed with the error to Closeables.closeSuppressed before
            // the error propagates; on success it is closed after the loop.
            try {
                throw e;
            } finally {
                Closeables.closeSuppressed(bufferedReader, e);
            }
        }
        bufferedReader.close();
    }

    public static final StreamHost getHostAs(androidx.fragment.app.Fragment fragment) {
        Object parent = fragment.getParentFragment();
        // Null when there is no parent fragment or the parent is not a StreamHost.
        return parent instanceof StreamHost ? (StreamHost) parent : null;
    }

    /** The parent fragment as the host type the caller needs, or null when the parent is not one. */
    public static final <T> T getHostAs(androidx.fragment.app.Fragment fragment, Class<T> hostType) {
        Object parent = fragment.getParentFragment();
        return hostType.isInstance(parent) ? hostType.cast(parent) : null;
    }

    public static boolean isFromSource(MotionEvent event, int source) {
        // True only when every bit of source is set in the event's source, so a multi-bit source
        // must match all of its bits.
        return (event.getSource() & source) == source;
    }

    public static final String readAll(Reader reader) {
        StringWriter writer = new StringWriter();
        copy(reader, writer);
        String string = writer.toString();
        return string;
    }

    /**
     * Returns defaultValue when the property is absent or reading it throws SecurityException.
     * Otherwise the value must parse as a long and lie within minValue..maxValue inclusive, or
     * IllegalStateException is thrown. With bounds 1..10, a value of 0 throws while 10 is
     * returned.
     */
    public static final long getLongProperty(long defaultValue, long minValue, long maxValue, String name) {
        Object raw = null;
        try {
            raw = System.getProperty(name);
        } catch (SecurityException e) {
        }
        if (raw == null) {
            return defaultValue;
        }
        Object value = NumberParser.parseLongOrNull((String) raw);
        if (value == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("System property '");
            sb.append(name);
            sb.append("' has unrecognized value '");
            sb.append((String) raw);
            sb.append('\'');
            throw new IllegalStateException(sb.toString().toString());
        }
        long longValue = ((Number) value).longValue();
        if (minValue <= longValue && longValue <= maxValue) {
            return longValue;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("System property '");
        sb.append(name);
        sb.append("' should be in range ");
        sb.append(minValue);
        sb.append("..").append(maxValue).append(", but is '");
        sb.append(longValue);
        sb.append('\'');
        throw new IllegalStateException(sb.toString().toString());
    }

    public static int getIntProperty(int defaultValue, int mask, String name) {
        long intMax;
        long defaultLong = (long) defaultValue;
        // Bit 8 of mask raises the upper bound to Integer.MAX_VALUE; otherwise it is 2097150. A
        // value of 3000000 passes with mask 8 but throws with mask 0, and the lower bound is
        // always 1. The default is returned unchecked when the property is absent.
        if ((mask & 8) != 0) {
            intMax = Integer.MAX_VALUE;
        } else {
            intMax = 2097150;
        }
        return (int) getLongProperty(defaultLong, 1L, intMax, name);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
